package androidx.constraintlayout.widget;

import android.content.Context;

/**
 * The constraint set that the app's split-screen and picture-in-picture layouts rearrange, under
 * the short names those layouts call.
 */
public class Oooo000_2 extends ConstraintSet {

    /** Takes the constraints of the layout's children. */
    public void OooO0oO(ConstraintLayout layout) {
        clone(layout);
    }

    /** Takes the constraints of the children of the layout resource. */
    public void OooO0o(int layoutRes, Context context) {
        clone(context, layoutRes);
    }

    /** Applies the constraints to the layout's children. */
    public void OooO0O0(ConstraintLayout layout) {
        applyTo(layout);
    }

    /** Removes every constraint of the view. */
    public void OooO0o0(int viewId) {
        clear(viewId);
    }

    public void OooO0oo(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    public void OooOO0(int viewId, int height) {
        constrainHeight(viewId, height);
    }

    public void OooOO0o(int viewId, int width) {
        constrainWidth(viewId, width);
    }

    public void OooOo0o(int viewId, String ratio) {
        setDimensionRatio(viewId, ratio);
    }

    public void OooOo(int viewId, float bias) {
        setHorizontalBias(viewId, bias);
    }

    public void OooOoOO(int viewId, float bias) {
        setVerticalBias(viewId, bias);
    }

    public void OooOoO(int viewId, int translationX) {
        setTranslationX(viewId, translationX);
    }
}
