/*
 * Draws a soft drop shadow behind a FrameLayout's children by rendering it into a bitmap that
 * becomes the view's background. Both constructors read corner radius, shadow radius, offsets and
 * colour from styled attributes, falling back to resource defaults. They then pad the layout by
 * shadow radius plus absolute offset, so children sit inside the shadow. Each size change to a
 * positive width and height redraws the bitmap at the new size. The exception is when a background
 * already exists and invalidateShadow was turned off through setInvalidateShadowOnSizeChanged.
 */
package com.dd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velrizo.smarteye.R;

import attrs.CallbackTask;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The framework default also counts the background's minimum width; returning 0 keeps the
     * shadow bitmap, drawn at the last size, from holding the view at that width.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Same reason as the width: the previous shadow bitmap must not set a minimum height.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    public float cornerRadius;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    /**
     * True by default, so the shadow is redrawn on every size change, not only the first.
     */
    public boolean invalidateShadow = true;

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, CallbackTask.styleable, 0, 0);
        if (attr != null) {
            try {
                cornerRadius = attr.getDimension(18, getResources().getDimension(R.dimen.default_corner_radius));
                shadowRadius = attr.getDimension(22, getResources().getDimension(R.dimen.default_shadow_radius));
                shadowDx = attr.getDimension(19, 0);
                shadowDy = attr.getDimension(20, 0);
                shadowColor = attr.getColor(21, getResources().getColor(R.color.default_shadow_color));
            } finally {
                attr.recycle();
            }
        }
        // The padding makes room for the blur plus the offset; e.g. radius 10 and dx -4 give 14 px
        // on left and right, with the fraction dropped by the int cast.
        int xPadding = (int) (shadowRadius + Math.abs(shadowDx));
        int yPadding = (int) (shadowRadius + Math.abs(shadowDy));
        setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (getBackground() == null || invalidateShadow) {
                float _cornerRadius = cornerRadius;
                float _shadowRadius = shadowRadius;
                float _dx = shadowDx;
                float _dy = shadowDy;
                int _shadowColor = shadowColor;
                // ARGB_8888 stores the shadow colour as well as its coverage, so the bitmap
                // keeps the configured colour when drawn.
                Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                // The rect is inset by the blur radius, then by |dy| top and bottom and |dx| left
                // and right whatever their sign; with w 200, h 100, radius 10 and dy 5 it spans
                // top 15 to bottom 85.
                RectF rectF = new RectF(_shadowRadius, _shadowRadius, w - _shadowRadius, h - _shadowRadius);
                if (_dy > 0) {
                    rectF.top += _dy;
                    rectF.bottom -= _dy;
                } else if (_dy < 0) {
                    rectF.top += Math.abs(_dy);
                    rectF.bottom -= Math.abs(_dy);
                }

                if (_dx > 0) {
                    rectF.left += _dx;
                    rectF.right -= _dx;
                } else if (_dx < 0) {
                    rectF.left += Math.abs(_dx);
                    rectF.right -= Math.abs(_dx);
                }
                Paint shadowPaint = new Paint();
                shadowPaint.setAntiAlias(true);
                // The fill is fully transparent, so only the shadow layer shows in the bitmap.
                shadowPaint.setColor(0x00000000);
                shadowPaint.setStyle(Paint.Style.FILL);
                // In the layout editor the shadow layer is skipped, leaving a transparent
                // background.
                if (!isInEditMode()) {
                    shadowPaint.setShadowLayer(_shadowRadius, _dx, _dy, _shadowColor);
                }

                canvas.drawRoundRect(rectF, _cornerRadius, _cornerRadius, shadowPaint);
                setBackground(new BitmapDrawable(getResources(), output));
            }
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadow) {
        this.invalidateShadow = invalidateShadow;
    }
}
