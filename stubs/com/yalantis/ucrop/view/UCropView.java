// Stand-in for uCrop's UCropView: the crop image view with its overlay on top; the crop rectangle
// is the largest of the target aspect ratio that fits the view with a margin.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    /** The picture. */
    public final GestureCropImageView o000oOoO;
    private final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        o000oOoO = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(o000oOoO, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GestureCropImageView getCropImageView() {
        return o000oOoO;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutCropRect();
        }
    }

    /** Puts the crop rectangle in the middle of the view and fits the picture to it. */
    public void layoutCropRect() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        if (width <= 0 || height <= 0) {
            return;
        }
        float ratio = o000oOoO.getTargetAspectRatio();
        if (ratio <= 0 && o000oOoO.getViewBitmap() != null) {
            ratio = o000oOoO.getViewBitmap().getWidth() / (float) o000oOoO.getViewBitmap().getHeight();
        }
        if (ratio <= 0) {
            ratio = width / height;
        }
        float w = width;
        float h = w / ratio;
        if (h > height) {
            h = height;
            w = h * ratio;
        }
        RectF rect = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        overlayView.o000oOoO.set(rect);
        overlayView.OooO00o();
        overlayView.invalidate();
        o000oOoO.setCropRect(rect);
    }
}
