/*
 * Forwards pinch gestures to a GestureCropImageView by passing each scale factor, with the view's
 * fields o000OOo and o000000, to its OooOOOO method.
 */
package app.crop.anim;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final GestureCropImageView cropView;

    public ScaleListener(GestureCropImageView view) {
        this.cropView = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        //放大的系数和中心点直接执行放大
        GestureCropImageView cropImageView = this.cropView;
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        cropImageView.OooOOOO(scaleFactor, cropImageView.o000OOo, cropImageView.o000000);
        // Returning true marks the event handled, so the detector resets its span and each factor
        // is relative to the previous callback rather than the gesture start.
        return true;
    }
}
