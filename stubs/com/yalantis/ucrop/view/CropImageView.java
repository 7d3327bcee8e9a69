// Stand-in for uCrop's CropImageView: a transform view with a crop rectangle (of a set aspect
// ratio) that the picture must always cover; it zooms, fits the picture back over the rectangle,
// and cuts out the part under it.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CropImageView extends TransformImageView {
    /** The crop rectangle, in view coordinates. */
    public final RectF o00Oo0 = new RectF();
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private float minScale = 1f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width / height of the crop (0: that of the picture). */
    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setMaxScaleMultiplier(float multiplier) {
        this.maxScaleMultiplier = multiplier;
    }

    public float getMaxScale() {
        return minScale * maxScaleMultiplier;
    }

    public float getMinScale() {
        return minScale;
    }

    /** Sets the crop rectangle and fits the picture to cover it. */
    public void setCropRect(RectF rect) {
        o00Oo0.set(rect);
        onImageLaidOut();
    }

    @Override
    protected void onImageLaidOut() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || o00Oo0.isEmpty()) {
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        minScale = Math.max(o00Oo0.width() / w, o00Oo0.height() / h);
        Matrix m = new Matrix();
        m.postScale(minScale, minScale);
        m.postTranslate(o00Oo0.centerX() - w * minScale / 2f, o00Oo0.centerY() - h * minScale / 2f);
        setImageMatrix(m);
    }

    /** Scales the picture about (cx, cy) to scale, within the minimum and maximum. */
    public void OooOOOo(float scale, float cx, float cy) {
        if (scale <= getMaxScale() && scale >= getMinScale()) {
            OooOOOO(scale / getCurrentScale(), cx, cy);
        }
    }

    /** Whether the picture (its corners) covers the whole crop rectangle. */
    public boolean OooOOO0(float[] corners) {
        RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i < corners.length; i += 2) {
            bounds.left = Math.min(bounds.left, corners[i]);
            bounds.right = Math.max(bounds.right, corners[i]);
            bounds.top = Math.min(bounds.top, corners[i + 1]);
            bounds.bottom = Math.max(bounds.bottom, corners[i + 1]);
        }
        return bounds.contains(o00Oo0);
    }

    /** Scales and moves the picture back so it covers the crop rectangle. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (getViewBitmap() == null || OooOOO0(o000oOoO)) {
            return;
        }
        if (getCurrentScale() < minScale) {
            OooOOOO(minScale / getCurrentScale(), o00Oo0.centerX(), o00Oo0.centerY());
        }
        float dx = 0;
        float dy = 0;
        float left = Math.min(Math.min(o000oOoO[0], o000oOoO[2]), Math.min(o000oOoO[4], o000oOoO[6]));
        float right = Math.max(Math.max(o000oOoO[0], o000oOoO[2]), Math.max(o000oOoO[4], o000oOoO[6]));
        float top = Math.min(Math.min(o000oOoO[1], o000oOoO[3]), Math.min(o000oOoO[5], o000oOoO[7]));
        float bottom = Math.max(Math.max(o000oOoO[1], o000oOoO[3]), Math.max(o000oOoO[5], o000oOoO[7]));
        if (left > o00Oo0.left) {
            dx = o00Oo0.left - left;
        } else if (right < o00Oo0.right) {
            dx = o00Oo0.right - right;
        }
        if (top > o00Oo0.top) {
            dy = o00Oo0.top - top;
        } else if (bottom < o00Oo0.bottom) {
            dy = o00Oo0.bottom - bottom;
        }
        OooO0o(dx, dy);
    }

    /** The part of the picture under the crop rectangle, at the picture's own resolution. */
    public Bitmap cropImage() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF src = new RectF(o00Oo0);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
