/*
 * Animates a CropImageView frame by frame by reposting itself. Each run moves the image toward
 * targetX and targetY from the start point on an ease-out curve and, unless keepAngle is set, adds
 * an eased amount to startScale. The view is held weakly, so the animation stops once the view is
 * collected. Timing uses the wall-clock startTime taken at construction, not the first run.
 */
package app.crop.anim;

import android.graphics.RectF;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

import app.core.EasingUtils;

/**
 * 移动动画 runnable
 */
public final class ImageAnimationRunnable implements Runnable {

    public final WeakReference<CropImageView> viewRef;

    public final long duration;
    public final long startTime;
    public final float easeStart;
    public final float startX;
    public final float startY;
    public final float startScale;
    public final float targetY;
    public final float targetX;
    public final boolean keepAngle;

    public ImageAnimationRunnable(CropImageView view, long duration, float startX, float startY, float targetX, float targetY, float startScale, float easeStart, boolean keepAngle) {
        this.viewRef = new WeakReference<>(view);
        this.duration = duration;
        this.startTime = System.currentTimeMillis();//开始时间
        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.startScale = startScale;
        this.easeStart = easeStart;
        this.keepAngle = keepAngle;
    }

    @Override
    public void run() {
        CropImageView imageView = viewRef.get();
        if (imageView == null) return;

        //矩形
        RectF targetRect = imageView.o00Oo0;



//时间经过
        long elapsedMillis = System.currentTimeMillis() - startTime;

//        remaining 最大只能是 时长
        float remaining = Math.min((float) duration, (float) elapsedMillis);//0-duration

//        设置每次的位移,用当前时间戳做插值器可以改变位移的快慢,随着时间的增长,变得越来越慢
        var ratio = remaining / (float) duration - 1f;

        //t^3 + b
        float currentX = 0 + targetX * (ratio * ratio * ratio + 1f);

        // ratio runs from -1 to 0, so ratio³+1 rises from 0 to 1, fast at first and then slowly.
        // With duration 500 and 250 ms elapsed, ratio is -0.5 and the factor is 0.875, so targetX
        // 100 gives 87.5.
        float currentY = 0 + targetY * (ratio * ratio * ratio + 1f);

        float currentScale = EasingUtils.easeInOutCubic(remaining, easeStart, (float) duration);


        // Once elapsed time reaches duration, nothing more is applied and no frame is posted. With
        // a duration of 0 this check fails on the first run.
        if (remaining < duration) {
            var imageViewCoords = imageView.OoooOOO;//左上角点
            //计算出来的差距
            float deltaX = currentX - (imageViewCoords[0] - startX);
            float deltaY = currentY - (imageViewCoords[1] - startY);
            // Each offset is the total eased displacement minus how far the image already sits
            // from startX and startY. Each call therefore moves only the remaining step, and the
            // image lands on the eased position even if frames are skipped.
            imageView.OooO0o(deltaX, deltaY);

            if (!keepAngle) {
                // Scales about the crop rectangle's centre, with the eased amount added to
                // startScale rather than multiplied.
                imageView.OooOOOo(startScale + currentScale, targetRect.centerX(), targetRect.centerY());
            }

            //图片还未填满裁剪区域时继续下一帧
            if (!imageView.OooOOO0(imageView.o000oOoO)) {
                imageView.post(this);
            }
        }
    }
}
