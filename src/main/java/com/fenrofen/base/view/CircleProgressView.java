/*
 * Draws a semicircular gauge and lets the user drag across it to pick one of seven positions. A
 * drag in onTouchEvent turns the touch point into an angle, the angle into a position, and
 * setPosition turns the position into a label name and a progress of position*100/7, which
 * setProgress animates through a CircleProgressUpdateListener. onDraw paints a grey half-arc, a
 * gradient arc covering sweepAngle degrees, evenly spaced tick lines and the current label. The
 * change listener is told only on ACTION_UP, and only if the position moved during that gesture.
 */
package com.fenrofen.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.google.android.material.appbar.CircleProgressUpdateListener;

import app.core.DensityUtil;

import app.attr.AttrIds;

import app.guide.IndexCallback;
import app.guide.Tag;

import app.device.FileLogger;

public class CircleProgressView extends View {

    // 8个等级 对应真实滑动的 数值
    private static final int LEVEL_0 = 0;
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;
    private static final int LEVEL_4 = 4;
    private static final int LEVEL_5 = 5;
    private static final int LEVEL_6 = 6;
    private static final int LEVEL_7 = 7;

    /**
     * Three names from string resources: index 0 covers positions 0–2, 1 covers 3–5, 2 covers 6–7.
     */
    public final String[] levelNames;

    public final float strokeWidth;
    public final int tickCount;
    public final int[] gradientColors;

    public String label;

    //布局的默认宽度
    public final int maxWidth = 800;

    public float sweepAngle; // 所绘制圆弧的度数
    public final Paint backgroundPaint; //背景弧线画笔
    public final Paint progressPaint; //进度条画笔
    public final RectF arcRect;
    public final Paint tickPaint;

    public final Paint textPaint;
    public final Rect textBounds;

    /**
     * Start value of the next animation in setProgress.
     */
    public float animatedProgress;  //滑动进度条的 大小值

    public IndexCallback changeListener;   //值变化 监听器

    /**
     * Current position; downPosition is its value when the last gesture began, used to decide
     * whether ACTION_UP notifies.
     */
    public int position = 0;
    public int downPosition = 0;


    //代表着从 进度条 -> 具体的数值
    public void setProgress(float progress) {
        FileLogger.logError("--> ", "" + progress);
        // 使用属性动画来创建进度变化动画，持续时间与进度的变化量成正比 ； animatedProgress 代表着开始值 progress - 结束值
        ValueAnimator animator = ValueAnimator.ofFloat(animatedProgress, progress);

        // 动画时长与进度的变化量成正比
        animator.setDuration((long) (Math.abs(animatedProgress - progress) * 5));

        // 更新监听
        animator.addUpdateListener(new CircleProgressUpdateListener(this,11));
        // 开始启动
        animator.start();
    }


    /***
     * 构造方法，解析自定义属性
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableSet03, defStyleAttr, 0);
        // Attributes are read by index from AttrIds.styleableSet03; defaults are an 8 dp stroke
        // and 24 ticks.
        strokeWidth = typedArray.getDimension(0, DensityUtil.dpToPx(8,context));
        tickCount = typedArray.getInteger(6, 24);

        //默认 绿蓝渐变颜色
        gradientColors = new int[3];
        gradientColors[0] = typedArray.getColor(7, Color.parseColor("#3FC199"));
        // Entries 1 and 2 share one colour, so the sweep gradient runs from the start colour to
        // the end colour and then holds it.
        gradientColors[2] = gradientColors[1] = typedArray.getColor(1, Color.parseColor("#3294C1"));

        //3种等级的标识符
        label = typedArray.getString(3);
        int labelTextColor = typedArray.getColor(2, Color.parseColor("#4F5F6F"));
        float indicatorTextSize = typedArray.getDimension(5, 160);
        float labelTextSize = typedArray.getDimension(4, 64);

        typedArray.recycle();

        // 配置 灰色的弧线 画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        arcRect = new RectF();

        // 刻度画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStrokeWidth(DensityUtil.dpToPx(2, context));


        // indicatorTextSize text画笔
        Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(labelTextColor);
        indicatorPaint.setTextSize(indicatorTextSize);

        // 等级标识符画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelTextColor);
        textPaint.setTextSize(labelTextSize);

        textBounds = new Rect();

        levelNames = new String[]{context.getString(R.string.device_setting_motion_low),context.getString(R.string.device_setting_motion_medium),context.getString(R.string.device_setting_motion_high)};

    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画灰色的 半圆
        float radius = getWidth() - strokeWidth / 2;
        float bottom = 2 * getHeight() - strokeWidth / 2;
        arcRect.set(strokeWidth / 2, strokeWidth / 2, radius, bottom);
        canvas.drawArc(arcRect, 180, 180, false, backgroundPaint);

        // 进度条渐变
        LinearGradient linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        //对SweepGradient渐变进行旋转
        m.setRotate(180, getWidth() / 2, getWidth() / 2);
        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2, getWidth() / 2, gradientColors, new float[]{0, 0.5f, 1});
        sweepGradient.setLocalMatrix(m);
        progressPaint.setShader(sweepGradient);

        // 绘制进度条
        canvas.drawArc(arcRect, 180, sweepAngle, false, progressPaint);

        // 在 底部中心旋转绘制刻度
        int saveCount = canvas.save();
        // Each pass rotates a further 180/tickCount degrees about the bottom-centre and draws a
        // stroke-length line at the left end of the arc. With 24 ticks that is 23 lines at 7.5,
        // 15, ... 172.5 degrees, leaving both ends bare.
        for (int i = 0; i < tickCount - 1; i++) {
            // 一共180度 旋转 tickCount 个 刻度者获得刻度比例
            canvas.rotate( 180f / tickCount, getWidth() / 2f, getHeight());
            canvas.drawLine(0, getHeight(), strokeWidth, getHeight(), tickPaint);
        }
        canvas.restoreToCount(saveCount);


        // 绘制文本
        // 获取文本矩形
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        String label = this.label;
        // Centred horizontally, then 5 px left; baseline 10 px above the bottom.
        float x = getWidth() / 2f - textBounds.width() / 2f - 5;
        float y = getHeight() - 10;
        canvas.drawText(label, x, y, textPaint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = maxWidth;
        int height = width / 2;

        // Each dimension switches to the spec size independently, only for EXACTLY; wrap_content
        // keeps 800x400 even in a smaller parent.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);

    }

    //region 滑动处理



    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        //触摸型滑动条的SeekBar
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downPosition = position;
                float x = event.getX();
                float y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int lastX = (int) event.getX();
                int lastY = (int) event.getY();

                // Moves above or below the view are consumed but ignored.
                if (lastY < 0 || lastY > getHeight()) {
                    return true;
                }

                // 求 三角形
                double angle = Math.atan((getHeight() - lastY) / (getWidth() / 2d - lastX));


                angle = Math.toDegrees(angle);
                if (angle < 0) {
                    angle = 180 + angle;
                }


                // The half-circle is split into seven bands of 180/7 ≈ 25.71 degrees; the first
                // band whose lower edge is below the angle wins, so 135 degrees gives i = 5 and
                // position 6. An angle of exactly 0 matches no band and changes nothing.
                for (int i = 6; i >= 0; --i) {
                    if (angle > i * (180 / 7d)) {
                        if (position != i + 1) {
                            position = i + 1;
                            setPosition(i + 1);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //一般用于处理滑动结束时的监听
                float lcx = event.getX();
                float lcy = event.getY();
                // Only a gesture that ended on a different position than it started on notifies,
                // and only once.
                if (downPosition != position) {
                    //通知监听器最终的刻度
                    if (changeListener != null) {
                        changeListener.onIndexChanged(position);
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    public void setChangeListener(IndexCallback changeListener) {
        this.changeListener = changeListener;
    }

    public void setDismissListener(Tag dismissListener) {

    }

    public void setPosition(int position) {
        // Any other value leaves the label unchanged but is still stored and animated.
        switch (position) {
            case LEVEL_0:
            case LEVEL_1:
            case LEVEL_2:
                label = levelNames[0];
                break;
            case LEVEL_3:
            case LEVEL_4:
            case LEVEL_5:
                label = levelNames[1];
                break;
            case LEVEL_6:
            case LEVEL_7:
                label = levelNames[2];
                break;
        }
        this.position = position;
        // Maps 0..7 onto 0..100; position 4 gives 400/7 ≈ 57.14.
        float progress = position * 100f / 7;
        setProgress(progress);
    }

}
