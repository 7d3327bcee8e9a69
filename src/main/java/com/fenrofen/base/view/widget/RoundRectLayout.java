/*
 * Clips the layout's drawing to a rounded rectangle whose rounded corners depend on roundMode.
 * Mode 0 draws unclipped, 1 rounds all corners, and 2 to 5 round the left, top, right or bottom
 * pair. The clip path is cached together with the width, height and radius it was built for, and
 * it is rebuilt only when one of these three differs.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.attr.AttrIds;
import app.core.DisplayUtils;

public class RoundRectLayout extends RelativeLayout {
    /**
     * Cached clip shape, reused across draws until the size or the radius changes.
     */
    public final Path clipPath;
    public int cornerRadius;
    public int roundMode;
    public int cachedWidth;
    public int cachedHeight;
    public int cachedRadius;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute 0 gives the corner radius in pixels (default 12 dp), and attribute 1 gives the
        // mode (default 1, all corners).
        TypedArray a = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.RoundRectLayout, defStyle, 0);
        this.cornerRadius = a.getDimensionPixelSize(0, DisplayUtils.dpToPxTypedValue(context, 12.0F));
        this.roundMode = a.getInteger(1, 1);
        a.recycle();
        // Giving the layout a background makes the view system call onDraw for this ViewGroup.
        this.setBackgroundDrawable(new ColorDrawable(16711680));
        this.clipPath = new Path();
        this.clipPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setRoundMode(int mode) {
        this.roundMode = mode;
    }

    /**
     * A new radius takes effect on the next draw, because onDraw compares it with cachedRadius;
     * nothing here requests a redraw.
     */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.roundMode != 0) {
            if(getWidth() != cachedWidth || getHeight() != cachedHeight || cachedRadius != cornerRadius){
                cachedWidth = getWidth();
                cachedHeight = getHeight();
                cachedRadius = cornerRadius;

                clipPath.reset();
                // Each radius array holds x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so mode 2 fills the first and last pairs. A mode outside 1
                // to 5 leaves the path empty after reset, and clipping to an empty path hides
                // everything.
                switch(this.roundMode) {
                    // 正常圆角
                    case 1:
                        clipPath.addRoundRect(new RectF(0.0F, 0.0F, (float) cachedWidth, (float) cachedHeight), (float) this.cornerRadius, (float) this.cornerRadius, Path.Direction.CW);
                        break;

                    // 左侧圆角
                    case 2:
                        this.clipPath.addRoundRect(new RectF(0.0F, 0.0F, (float) cachedWidth, (float) cachedHeight), new float[]{(float) this.cornerRadius, (float) this.cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F, (float) this.cornerRadius, (float) this.cornerRadius}, Path.Direction.CW);
                        break;

                    // 顶部圆角
                    case 3:
                        this.clipPath.addRoundRect(new RectF(0.0F, 0.0F, (float) cachedWidth, (float) cachedHeight), new float[]{(float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW);
                        break;

                    // 右侧圆角
                    case 4:
                        this.clipPath.addRoundRect(new RectF(0.0F, 0.0F, (float) cachedWidth, (float) cachedHeight), new float[]{0.0F, 0.0F, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, 0.0F, 0.0F}, Path.Direction.CW);
                        break;

                    // 底部圆角
                    case 5:
                        this.clipPath.addRoundRect(new RectF(0.0F, 0.0F, (float) cachedWidth, (float) cachedHeight), new float[]{0.0F, 0.0F, 0.0F, 0.0F, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius, (float) this.cornerRadius}, Path.Direction.CW);
                        break;
                }
            }

            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
        } else {
            super.onDraw(canvas);
        }

    }
}
