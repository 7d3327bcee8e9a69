/*
 * Moves the overlay's crop rectangle by a straight offset while a ValueAnimator runs, and moves
 * the view behind the overlay's listener by the same amount. Each update rebuilds the rectangle
 * from the fixed startRect plus deltaX and deltaY times the animated value. It then passes only
 * the step since the previous update to that view. lastFraction carries the previous value between
 * updates and is never reset, so one instance serves one run.
 */
package app.crop.anim;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import app.dispatch7.CallbackDispatcher;

import app.callback.ApnSaveCallback;

/**
 * 裁剪区域动画
 */
public final class CropRectAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final OverlayView overlayView;
    public final int deltaX;
    public final int deltaY;
    public final RectF startRect;
    public float lastFraction;

    public CropRectAnimator(OverlayView overlayView, int deltaX, int deltaY, RectF startRect) {
        this.overlayView = overlayView;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.startRect = startRect;
        lastFraction = 0f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float. For example, deltaX 100 at value 0.5 puts the
        // rectangle 50 px right of startRect.
        float currentX = deltaX * (float) animation.getAnimatedValue();
        float currentY = deltaY * (float) animation.getAnimatedValue();

        RectF newCropRect = new RectF(
                startRect.left + currentX,
                startRect.top + currentY,
                startRect.right + currentX,
                startRect.bottom + currentY);

        overlayView.o000oOoO.set(newCropRect);
        overlayView.OooO00o();
        overlayView.postInvalidate();

        ApnSaveCallback mOverlayViewChangeListener = overlayView.o0ooOOo;
        if (mOverlayViewChangeListener != null) {

            // Step since the last frame: with deltaX 100, lastFraction 0.3 and a current value of
            // 0.5, the view moves 20.
            float deltaXNew = deltaX * ((float) animation.getAnimatedValue() - lastFraction);
            float deltaYNew = deltaY * ((float) animation.getAnimatedValue() - lastFraction);
            //通过update 来更新值，记录并计算出上一次的值，进而计算出两次的差值，从而运动起来

            ((UCropView) ((CallbackDispatcher) mOverlayViewChangeListener).getTarget()).o000oOoO.OooO0o(deltaXNew, deltaYNew);
        }
        // Stored even when there is no listener, so the next step is always measured from this
        // frame.
        lastFraction = ((float) animation.getAnimatedValue());
    }

}
