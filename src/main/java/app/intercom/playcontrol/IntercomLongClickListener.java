/*
 * Forwards a long press on an intercom button to one of five intercom control views, chosen by the
 * integer kind given at construction: 0 FeedIntercomView, 1 BabyIntercomView, 2
 * PairIntercomLargeView, 3 PetIntercomView, anything else HuntIntercomView. Each branch casts the
 * shared playControlView to its type, logs, and calls getPlayControlImp().onIntercomLongClick()
 * when an implementation is set. The baby and hunt branches first mark the view as voice talking,
 * and the pair branch first swaps its label icon to the pressed drawable. Every path returns true,
 * so the long press is always reported as handled.
 */
package app.intercom.playcontrol;

import app.dispatch3.ThreadLocalHolder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.FeedIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairIntercomLargeView;
import com.fenrofen.base.view.widget.playcontrolview.petplaycontrol.PetIntercomView;

public final class IntercomLongClickListener implements View.OnLongClickListener {
    // Selects which intercom view type playControlView is
    public final int viewKind;
    /**
     * Shared by all branches; its runtime class must match viewKind, because each branch casts it
     * without checking and a mismatch throws ClassCastException.
     */
    public final BasePlayControlView playControlView;

    public IntercomLongClickListener(BasePlayControlView playControlView, int i) {
        this.viewKind = i;
        this.playControlView = playControlView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Resources resources;
        // Never reassigned, so every branch returns true whether or not a play-control
        // implementation is attached.
        boolean z = true;
        int i2 = this.viewKind;
        BasePlayControlView basePlayControlView = this.playControlView;
        switch (i2) {
            case 0:
                FeedIntercomView feedIntercomView = (FeedIntercomView) basePlayControlView;
                int i3 = FeedIntercomView.DEFAULT_STATE;
                Log.i("tag", "===>长按");
                if (feedIntercomView.getPlayControlImp() != null) {
                    feedIntercomView.getPlayControlImp().onIntercomLongClick();
                    return z;
                }
                return z;
            case 1:
                BabyIntercomView babyIntercomView = (BabyIntercomView) basePlayControlView;
                int i4 = BabyIntercomView.DEFAULT_STATE;
                Log.i("tag", "===>长按");
                // Set before the callback, so the view is already in talking state when
                // onIntercomLongClick runs, and set even when no implementation is attached.
                babyIntercomView.inVoiceTalking = z;
                if (babyIntercomView.getPlayControlImp() != null) {
                    babyIntercomView.getPlayControlImp().onIntercomLongClick();
                    return z;
                }
                return z;
            case 2:
                PairIntercomLargeView pairIntercomLargeView = (PairIntercomLargeView) basePlayControlView;
                int i5 = PairIntercomLargeView.DEFAULT_FLAG;
                Log.i("tag", "===>长按");
                // Replaces the label's compound drawables with the pressed icon on top only, so
                // any left, right or bottom drawable on the label is cleared.
                TextView textView = pairIntercomLargeView.tvPlayControl;
                resources = pairIntercomLargeView.getContext().getResources();
                ThreadLocal local = ThreadLocalHolder.threadLocal;
                Drawable drawable = resources.getDrawable(R.drawable.ic_pair_pronunciation_large_p, null);
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
                if (pairIntercomLargeView.getPlayControlImp() != null) {
                    pairIntercomLargeView.getPlayControlImp().onIntercomLongClick();
                    return z;
                }
                return z;
            case 3:
                PetIntercomView petIntercomView = (PetIntercomView) basePlayControlView;
                int i6 = PetIntercomView.DEFAULT_VALUE;
                Log.i("tag", "===>长按");
                if (petIntercomView.getPlayControlImp() != null) {
                    petIntercomView.getPlayControlImp().onIntercomLongClick();
                    return z;
                }
                return z;
            // Every viewKind other than 0 to 3, negative values included, is treated as a
            // HuntIntercomView.
            default:
                HuntIntercomView huntIntercomView = (HuntIntercomView) basePlayControlView;
                int i7 = HuntIntercomView.MODE_DEFAULT;
                Log.i("tag", "===>长按");
                huntIntercomView.inVoiceTalking = z;
                if (huntIntercomView.getPlayControlImp() != null) {
                    huntIntercomView.getPlayControlImp().onIntercomLongClick();
                    return z;
                }
                return z;
        }
    }
}
