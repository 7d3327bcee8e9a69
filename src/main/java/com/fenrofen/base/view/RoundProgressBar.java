/*
 * Draws a circular progress indicator: a background ring, centred text, and a progress arc from
 * the top, clockwise. Style 0 draws a stroked arc, and style 1 draws a filled wedge. The centred
 * text is the supplied content when showContent is set, content is non-null and the style is 0;
 * otherwise it is the percentage when showPercent is set. The constructor reads colours, sizes,
 * max and style from styled attributes. setProgress clamps its value and calls postInvalidate, so
 * it can be called from a background thread; max and progress are read and written under the
 * view's lock.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.velrizo.smarteye.R;

import app.core.DensityUtil;

import app.attr.AttrIds;

public class RoundProgressBar extends View {


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre comes from the width alone; the radius is inset by half the stroke so the
        // ring stays inside the view: width 200 with roundWidth 10 gives centre 100 and radius 95.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2);

        // 底部背景画板
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);  // 抗锯齿
        canvas.drawCircle(centre, centre, radius, paint);

        // 中间字体
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // A max of 0 makes this float division yield Infinity or NaN; the arc below is skipped in
        // that case.
        int percent = (int) (((float) progress / (float) max) * 100);
        float textWidth = paint.measureText(percent + "%");
        // The content's width is used only when the content is the text that is drawn.
        if (showContent && style == 0 && content != null) {
            textWidth = paint.measureText(content + "");
        }

        if (showContent && style == 0 && content != null) {
            // x centres the text on its measured width; the baseline is shifted by half the text
            // size, less the ring width.
            canvas.drawText(content + "", centre - textWidth / 2, centre + textSize / 2 - roundWidth, paint);
        } else if (showPercent) {
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2 - roundWidth, paint);
        }

        // 画进度
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(circleProgressColor); // 设置进度的颜色
        // Round caps also round the ends of the stroked progress arc.
        paint.setStrokeCap(Paint.Cap.ROUND);// 把每段弧改成圆角的
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  // 用于定义的圆弧的形状和大小的界限

        switch (style) {
            case 0: { // 空心
                paint.setStyle(Paint.Style.STROKE);
                if (max > 0) {
                    // The sweep uses integer division: progress 1 with max 7 gives 360 / 7 = 51
                    // degrees.
                    canvas.drawArc(oval, -90, ((360 * progress) / max), false, paint); // 根据进度画圆弧
                }
                break;
            }
            case 1: { // 实心
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The wedge (useCenter true) is skipped at zero progress, as well as when max is
                // 0.
                if (progress != 0 && max > 0) {
                    canvas.drawArc(oval, -90, ((360 * progress) / max), true, paint);
                }
                break;
            }
        }


    }

    /**
     * 画笔对象
     */
    public final Paint paint;

    /**
     * 字的颜色
     */
    public int textColor;

    /**
     * 中间显示的内容
     */
    public String content;

    /**
     * 是否显示传入的内容
     */
    public final boolean showContent;

    /**
     * 是否显示中间的百分比
     */
    public final boolean showPercent;

    /**
     * 字的大小
     */
    public float textSize;

    /**
     * 圆外环环的宽度
     */
    public float roundWidth;

    /**
     * 圆外环的底部颜色
     */
    public int circleColor;

    /**
     * 圆外环的进度颜色
     */
    public int circleProgressColor;

    /**
     * 圆外环的最大值
     */
    public int max;

    /**
     * 当前的进度 外环的进度
     */
    public int progress;

    /**
     * 进度的风格，实心或者空心
     */
    public final int style;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // These resource colours are the fallbacks when the layout sets no colour.
        int colorDef = getContext().getColor(R.color.light_gray);
        int color_main = getContext().getColor(R.color.color_main);

        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableSet15,
                defStyleAttr, defStyleRes);

        //获取自定义属性和默认值
        circleColor = mTypedArray.getColor(3, colorDef);
        circleProgressColor = mTypedArray.getColor(4, color_main);
        textColor = mTypedArray.getColor(7, color_main);
        // The text size default is 15 dp converted to pixels.
        textSize = mTypedArray.getDimension(9, DensityUtil.dpToPx(15, getContext()));
        // The default ring width of 10 is used as pixels, since getDimension returns the default
        // unchanged.
        roundWidth = mTypedArray.getDimension(5, 10);
        max = mTypedArray.getInteger(0, 100);
        showContent = mTypedArray.getBoolean(8, true);
        showPercent = mTypedArray.getBoolean(2, true);
        style = mTypedArray.getInt(6, 0);

        mTypedArray.recycle();
    }

    public int getCricleColor() {
        return circleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // Zero is accepted; onDraw then skips the arc.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        // Negative values are ignored, and the previous progress stays.
        if (progress < 0) {
            return;
        }

        // Values above max are capped: with max 100, setProgress(150) stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

}
