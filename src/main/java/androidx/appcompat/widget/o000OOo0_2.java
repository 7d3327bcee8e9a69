package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.view.pop.TagPop;
import com.velrizo.smarteye.R;

/**
 * Touch listener on a bottom popup's content view (FeedbackActivity's question popup, kind 1):
 * a tap released above the popup's pop_layout panel closes the popup, as BottomPopup's root
 * touch listener does for its own panel. Every touch on the content view is consumed.
 * Kinds 4 and 5 (RulerView, VerticalRulerView) are not written yet: their touches pass on.
 */
public final class o000OOo0_2 implements View.OnTouchListener {
    public final Object OoooOOO;
    public final int kind;

    public o000OOo0_2(Object popup, int kind) {
        this.OoooOOO = popup;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind != 1) {
            return false;
        }
        TagPop popup = (TagPop) this.OoooOOO;
        View layout = popup.anchorView.findViewById(R.id.pop_layout);
        // Only the release counts, and only above the top of the panel.
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null && event.getY() < layout.getTop()) {
            popup.dismiss();
        }
        return true;
    }
}
