// Stand-in for PerfectTextView: a text view that holds click, long-click and double-click listeners
// for its compound drawables (left, top, right, bottom, start, end) and its text, and records the
// last touch-down. It routes no taps itself: app/gesture/ViewGestureListener (kind 7) does that.
package com.flyjingfish.perfecttextviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class PerfectTextView extends AppCompatTextView {
    /** The left drawable click listener. */
    public View.OnClickListener o00000;
    /** The left drawable long click listener. */
    public View.OnLongClickListener o0000Ooo;
    /** The left drawable double click listener. */
    public View.OnClickListener o0000oO;
    /** The top drawable click listener. */
    public View.OnClickListener o00000O0;
    /** The top drawable long click listener. */
    public View.OnLongClickListener o00000oO;
    /** The top drawable double click listener. */
    public View.OnClickListener o0000O0;
    /** The right drawable click listener. */
    public View.OnClickListener o00000O;
    /** The right drawable long click listener. */
    public View.OnLongClickListener o00000oo;
    /** The right drawable double click listener. */
    public View.OnClickListener o0000O0O;
    /** The bottom drawable click listener. */
    public View.OnClickListener o00000OO;
    /** The bottom drawable long click listener. */
    public View.OnLongClickListener o0000;
    /** The bottom drawable double click listener. */
    public View.OnClickListener o000OO;
    /** The start drawable click listener. */
    public View.OnClickListener o000000O;
    /** The start drawable long click listener. */
    public View.OnLongClickListener o00000Oo;
    /** The start drawable double click listener. */
    public View.OnClickListener o0000O00;
    /** The end drawable click listener. */
    public View.OnClickListener o000000o;
    /** The end drawable long click listener. */
    public View.OnLongClickListener o00000o0;
    /** The end drawable double click listener. */
    public View.OnClickListener o0000oo;
    /** The text click listener. */
    public View.OnClickListener o0O0O00;
    /** The text long click listener. */
    public View.OnLongClickListener o000OOo;
    /** The text double click listener. */
    public View.OnClickListener o000000;
    /** Where the text click counts: 1 inside the text only, 2 anywhere on the view. */
    public int o0000OO0 = 2;
    /** Where the text long click counts: 1 inside the text only, 2 anywhere on the view. */
    public int o0000OO = 2;
    /** Where the text double click counts: 1 inside the text only, 2 anywhere on the view. */
    public int o0000OOO = 2;
    private boolean touchDown;
    private float downX;
    private float downY;

    public PerfectTextView(Context context) {
        super(context);
    }

    public PerfectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets what a tap on the top drawable does. */
    public void setOnDrawableTopClickListener(View.OnClickListener listener) {
        o00000O0 = listener;
    }

    /** Sets what a tap on the right drawable does. */
    public void setOnDrawableRightClickListener(View.OnClickListener listener) {
        o00000O = listener;
    }

    /** Records a touch going down (down true) at the event's point, or its end. */
    public static void OooO0Oo(PerfectTextView view, boolean down, MotionEvent ev) {
        view.touchDown = down;
        if (down && ev != null) {
            view.downX = ev.getX();
            view.downY = ev.getY();
        }
    }
}
