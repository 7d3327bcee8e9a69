/*
 * Animates a zoom on a CropImageView over a fixed 200 ms by reposting itself each frame. Each
 * frame sets the scale to startScale plus an eased amount about focusX and focusY. When time runs
 * out it calls setImageToWrapCropBounds(true) once and stops. If the view has been collected, it
 * ends without doing anything.
 */
package app.crop.anim;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

import app.core.EasingUtils;

/**
 * 缩放动画 runnable
 */
public final class ZoomAnimationRunnable implements Runnable {

    public final WeakReference<CropImageView> viewRef;

    public final long duration;
    public final long startTime;
    public final float easeStart;
    public final float startScale;
    public final float focusX;
    public final float focusY;

    public ZoomAnimationRunnable(CropImageView view, float startScale, float easeStart, float focusX, float focusY) {
        this.viewRef = new WeakReference<>(view);
        this.startTime = System.currentTimeMillis();
        this.duration = 200L;
        this.startScale = startScale;
        this.easeStart = easeStart;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        CropImageView imageView = viewRef.get();
        if (imageView == null) return;

//时间经过
        long elapsedMillis = System.currentTimeMillis() - startTime;

        float remaining = Math.min((float) duration, (float) elapsedMillis);

        float currentScale = EasingUtils.easeInOutCubic(remaining, easeStart, (float) duration);

        if (remaining < duration) {
            imageView.OooOOOo(startScale + currentScale, focusX, focusY);
            imageView.post(this);//一帧一帧运动
        } else {
            // Reached on the first run at or after 200 ms. For example, 230 ms elapsed is capped
            // to 200, fails the check and lands here.
            imageView.setImageToWrapCropBounds(true);
        }
    }
}
