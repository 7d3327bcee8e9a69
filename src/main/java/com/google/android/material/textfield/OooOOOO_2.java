package com.google.android.material.textfield;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.FourImageTextureMotionLayout;
import com.dormelin.weeye.view.pop.AnimationCallback;
import com.dormelin.weeye.view.pop.BottomPopup;

import app.gesture.ViewGestureListener;

/**
 * Touch listener kept by its owner in OoooOOo. For the motion layouts' small windows (kinds 1 and
 * 2, set by the two-argument constructor) the touches go to a gesture detector whose
 * ViewGestureListener of the same kind acts on a rightward fling. For the photo picker popup (kind
 * 3) a tap released above its pop_layout slides the layout out, and AnimationCallback kind 0
 * dismisses the popup when that animation ends.
 */
public final class OooOOOO_2 implements View.OnTouchListener {
    public final Object OoooOOo;
    public final Context context;
    public final int kind;
    public final GestureDetector detector;

    /** Kind 1 for a FourImageTextureMotionLayout, kind 2 for a MultiTextureMotionLayout. */
    public OooOOOO_2(Object owner, Context context) {
        this(owner, context, owner instanceof FourImageTextureMotionLayout ? 1 : 2);
    }

    public OooOOOO_2(Object owner, Context context, int kind) {
        this.OoooOOo = owner;
        this.context = context;
        this.kind = kind;
        this.detector = kind == 3 ? null : new GestureDetector(context, new ViewGestureListener(this, kind));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.kind != 3) {
            return this.detector.onTouchEvent(event);
        }
        BottomPopup popup = (BottomPopup) this.OoooOOo;
        View layout = (View) popup.attachment;
        // Only the release counts, and only above the top of the sliding layout.
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null && event.getY() < layout.getTop()) {
            Animation out = AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_out);
            out.setAnimationListener(new AnimationCallback(this, 0));
            layout.startAnimation(out);
        }
        return true;
    }
}
