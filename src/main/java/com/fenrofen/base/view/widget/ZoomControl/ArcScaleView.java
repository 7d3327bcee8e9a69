/*
 * Draws a curved zoom scale that turns under a fixed indicator and lets the user pick a value
 * between minValue and maxValue in steps of 0.1. onMeasure picks the circle centre and radius from
 * the view size and orientation, and onDraw uses them to place each tick relative to currentValue
 * through valueToDegrees. onTouchEvent turns finger rotation about that centre into changes of
 * currentValue, clamps it, and passes it to applyRoundedValue. applyRoundedValue plays a haptic
 * tick and calls the listener only when the value rounded to 0.1 changes. On release a short
 * animation settles the value on the nearest 0.1, and setCurrentValue sets a value without firing
 * the callback.
 */
package com.fenrofen.base.view.widget.ZoomControl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velrizo.smarteye.R;

import o0OOooOO.ValueChangeListener;
import app.zoom.Orientation;

import app.device.FileLogger;

public class ArcScaleView extends View {

    // --- 弧形原点模式配置 ---
    public static final int INITIAL_FLAG = 0;
    /**
     * currentValue stays within minValue..maxValue but is an unrounded float while dragging; only
     * reported values are rounded to 0.1.
     */
    public float minValue = 1.0f;
    public float maxValue = 12.0f;
    public float currentValue = 1.0f;

    // --- 绘图工具 ---
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws the whole-number labels; onDraw rewrites its alpha for each label it draws.
     */
    public final Paint labelPaint;
    public final Paint zoomTextPaint;
    public final Paint indicatorPaint;
    /**
     * Stays null if the drawable cannot be loaded, and then onDraw draws neither the indicator nor
     * the value readout.
     */
    public Bitmap indicatorBitmap;
    public final Paint dialBackgroundPaint;
    public final Paint arcPaint;
    public final RectF arcBounds;

    // --- 布局参数 ---
    public int measuredWidth;
    public int measuredHeight;
    /**
     * Set in onMeasure; until then radius is 0, and onDraw falls back to 45° for its angles.
     */
    public float radius;
    public float centerX, centerY;
    public final int indicatorWidth;
    public final int indicatorHeight;

    // --- 触摸交互 ---
    public float lastTouchAngle;
    public ValueAnimator settleAnimator;
    public Orientation orientation = Orientation.VERTICAL;
    /**
     * In vertical mode, true keeps the raw drag direction instead of reversing it (see
     * ACTION_MOVE).
     */
    public boolean transferredTouch = false;
    /**
     * requestLayout is needed because onMeasure places the centre differently per orientation, and
     * onDraw also takes its reference angle from it.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }
    // --- 数据回调 ---
    public ValueChangeListener valueChangeListener;

    // 用于记录上一次回调的0.1步进值，防止每次移动都回调
    public float lastReportedValue = -1f;

    /**
     * 将当前值对齐到 0.1 的倍数，并且只有在对齐后的值发生变化时才触发回调。
     * 使用 Math.round(currentValue * 10) / 10.0f 实现四舍五入到0.1的倍数。
     */
    public final void applyRoundedValue(float currentRawValue) {
        // 1. 将原始值对齐到 0.1 的倍数 (四舍五入)
        // 例如: 1.04 -> 1.0, 1.96 -> 2.0
        float roundedValue = Math.round(currentRawValue * 10.0f) / 10.0f;

        // 2. 检查是否发生实质性变化 (即如果从1.0跳到1.1，或者从8.0跳到8.1)
        if (Float.compare(roundedValue, lastReportedValue) != 0) {
            // Stored before the callback, so a move that rounds to the same 0.1 as the last one
            // reports nothing; for example 1.06 and 1.14 both give 1.1, and that is reported once.
            lastReportedValue = roundedValue;

            // --- 在这里执行回调/命令发送 ---
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            if (valueChangeListener != null) {
                valueChangeListener.onValueChanged(roundedValue);
            }
            // --------------------------------
        }


    }

    /**
     * Sets up the paints and turns the indicator drawable into a bitmap at its intrinsic size,
     * then scales it to 5×20 dp; the drawable has to report a positive intrinsic size, because
     * createBitmap rejects zero.
     */
    public ArcScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 默认刻度画笔配置
        tickPaint.setColor(Color.WHITE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        // 标签画笔（倍数）
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE); // 默认白色
        labelPaint.setTextSize((int) (12 * getResources().getDisplayMetrics().scaledDensity + 0.5f));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 当前缩放文本画笔
        zoomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zoomTextPaint.setColor(Color.WHITE); // 初始为白色，绘制时改为青色
        zoomTextPaint.setTextSize((int) (12 * getResources().getDisplayMetrics().scaledDensity + 0.5f));
        zoomTextPaint.setTextAlign(Paint.Align.CENTER);
        zoomTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 指示线画笔
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(0xFF00FFF0); // 青色 (#00FFF0)
        indicatorPaint.setStrokeWidth(dpToPx(2.5f));
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);


        // 扇形背景画笔
        dialBackgroundPaint = new Paint();
        dialBackgroundPaint.setColor(0x33000000);
        dialBackgroundPaint.setStyle(Paint.Style.FILL);

        // 扇形区域画笔和 RectF
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(0x33000000);
        arcPaint.setStyle(Paint.Style.FILL);
        arcBounds = new RectF();

        // 加载指示符（三角形）
        Drawable drawable = getContext().getDrawable(R.drawable.ic_arc_scale_indicator);
        indicatorBitmap = null;
        if (drawable != null) {
            indicatorBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(indicatorBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        int indicatorMargin = dpToPx(24);
        indicatorWidth = dpToPx(5);
        indicatorHeight = dpToPx(20);
        if (indicatorBitmap != null) {
            indicatorBitmap = Bitmap.createScaledBitmap(indicatorBitmap, indicatorWidth, indicatorHeight, true);
        }
    }

    // ========================= 绘图 (onDraw) =========================

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All later geometry is in coordinates centred on the circle; the matching restore is at
        // the end of onDraw.
        canvas.save();
        canvas.translate(centerX, centerY);

        // Canvas y grows downward, so -90° points straight up, to the top of a circle centred
        // below the view; 0° points right, away from a centre on the left edge.
        float rotateReference = (orientation == Orientation.VERTICAL) ? -90f : 0f;

        // 绘制扇形区域
        float arcRadius = radius + dpToPx(3f);
        arcBounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
        float viewLength = (orientation == Orientation.VERTICAL) ? measuredWidth : measuredHeight;
        float halfViewLength = viewLength / 2.0f;
        // Half the angle that the view's chord takes up on the circle; with radius 1.12 × half
        // length, asin(1/1.12) ≈ 63.2°.
        double radianAngle1 = Math.asin(Math.min(1.0, halfViewLength / radius));
        float angle1 = (float) Math.toDegrees(radianAngle1);
        // NaN arises only when both lengths are 0 before measuring (0/0); a radius of 0 with a
        // nonzero length gives asin(1) = 90° instead.
        if (Float.isNaN(angle1)) {
            angle1 = 45f;
        }

        float yfloat = angle1 * 2;
        // The background wedge is 1.1 × the full chord angle, about 139° for 63.2°, centred on the
        // reference and drawn 3 dp beyond the radius.
        float y = yfloat * 1.1f;
        canvas.drawArc(arcBounds, rotateReference - y / 2f, y, true, arcPaint);

        // 绘制刻度和标签
        float viewLength1 = (orientation == Orientation.VERTICAL) ? measuredWidth : measuredHeight;
        float halfViewLength1 = viewLength1 / 2.0f;
        float safeRadius = radius;
        double radianAngle = Math.asin(Math.min(1.0, halfViewLength1 / safeRadius));
        // 可见角度取切线角的 95%
        float tangentAngle = (float) Math.toDegrees(radianAngle * 0.95);
        if (Float.isNaN(tangentAngle)) {
            tangentAngle = 45f;
        }

        float maxAngle = tangentAngle;
        float minAngle = -maxAngle;

        float startDegree = rotateReference + minAngle;
        float endDegree = rotateReference + maxAngle;
        float step = 0.1f;
        float epsilon = 0.05f;

        // One pass per 0.1 step, 111 passes for 1..12; epsilon lets the last value count even if
        // the summed float ends slightly above maxValue.
        for (float value = minValue; value <= maxValue + epsilon; value += step) {

            // 使用 Math.round() 消除浮点数累积误差
            float roundedValue = Math.round(value * 10.0f) / 10.0f;

            float currentAbsoluteDegree = valueToDegrees(roundedValue);
            float baseDegree = valueToDegrees(currentValue);

            // 实时计算角度，不使用任何平滑/延迟
            float degree = currentAbsoluteDegree - baseDegree + rotateReference;

            if (degree < startDegree || degree > endDegree) {
                continue;
            }

            // Values carry one decimal, so the 0.01 tolerance picks out whole numbers despite
            // float noise.
            boolean isMajor = Math.abs(roundedValue - Math.round(roundedValue)) < 0.01f;

            // 背景渐隐
            float distFromCenter = Math.abs(degree - rotateReference);
            // Full opacity up to 80% of maxAngle, then a linear fade to 0 at the edge; with
            // maxAngle 60, a tick at 54° gets 0.5.
            float fadeStartDegree = maxAngle * 0.8f;
            float fadeEndDegree = maxAngle;

            float alphaFactor = 1f;
            if (distFromCenter > fadeStartDegree) {
                alphaFactor = 1f - ((distFromCenter - fadeStartDegree) / (fadeEndDegree - fadeStartDegree));
            }
            alphaFactor = Math.max(0f, alphaFactor);

            // 数字文字和动画核心计算（向中心会聚）
            float textAlphaFactor = 1f;
            float textScaleFactor = 1f;
            final float shrinkZone = 10f;

            // Labels within 10° of the indicator fade by the square of the distance ratio and
            // shrink to as little as 0.6; at 5° that is alpha 0.25 and scale 0.8, and at 0° the
            // label vanishes, leaving room for the readout.
            if (distFromCenter < shrinkZone) {
                float distRatio = distFromCenter / shrinkZone;
                textAlphaFactor = distRatio * distRatio;
                textScaleFactor = 0.6f + 0.4f * distRatio;
            }

            int alpha = (int) (255 * alphaFactor);
            if (alpha == 0) continue;

            float rad = (float) Math.toRadians(degree);

            int tickHeight = dpToPx(16);
            float strokeWidth = isMajor ? dpToPx(1) : dpToPx(0.5f);

            tickPaint.setStrokeWidth(strokeWidth);

            if (isMajor) {
                tickPaint.setColor(Color.WHITE);
            } else {
                tickPaint.setColor(Color.parseColor("#66FFFFFF"));
            }
            // Scales the colour's own alpha by the fade, so a minor tick (alpha 0x66 = 102) at
            // factor 0.5 gets 102 × 127 / 255 = 50.
            tickPaint.setAlpha(tickPaint.getAlpha() * alpha / 255);

            float innerR = radius - dpToPx(4) - tickHeight;
            float outerR = radius - dpToPx(4);
            float startX = (float) (innerR * Math.cos(rad));
            float startY = (float) (innerR * Math.sin(rad));
            float stopX = (float) (outerR * Math.cos(rad));
            float stopY = (float) (outerR * Math.sin(rad));
            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);

            if (isMajor) {
                int labelAlpha = (int) (255 * alphaFactor * textAlphaFactor);
                // Labels whose alpha is 5 or below are skipped rather than drawn almost invisible.
                if (labelAlpha > 5) {
                    labelPaint.setAlpha(labelAlpha);
                    float labelR = innerR - dpToPx(20);

                    float lx = (float) (labelR * Math.cos(rad));
                    float ly = (float) (labelR * Math.sin(rad));

                    canvas.save();
                    // Rotating by degree + 90 sets the label tangent to the circle; at the top
                    // (−90°) that is 0°, so the label stands upright.
                    canvas.rotate(degree + 90, lx, ly);
                    canvas.scale(textScaleFactor, textScaleFactor, lx, ly);
                    canvas.drawText(String.valueOf((int) roundedValue), lx, ly, labelPaint);
                    canvas.restore();
                }
            }
        }

        // --- 指示器绘制 ---
        if (indicatorBitmap != null) {
            // 1. 几何与位置配置 (可调整偏移量 offset 以改变距离)
            float indicatorOffset = dpToPx(12); // 偏向 ArcScale 的距离
            // The indicator never moves: it sits on the reference angle, 12 dp inside the radius,
            // inside the band where the ticks are drawn.
            float indicatorR = radius - indicatorOffset;
            float indicatorRad = (float) Math.toRadians(rotateReference);

            float ix = (float) (indicatorR * Math.cos(indicatorRad));
            float iy = (float) (indicatorR * Math.sin(indicatorRad));

            // 2. 绘制指示符图片
            canvas.save();
            canvas.translate(ix, iy);
            // 保持垂直于滚轴的旋转逻辑
            canvas.rotate(rotateReference + 90f);

            // 直接居中绘制
            float dstLeft = -indicatorWidth / 2f;
            float dstTop = -indicatorHeight / 2f;

            canvas.drawBitmap(indicatorBitmap, dstLeft, dstTop, null);
            canvas.restore();

            // 3. 绘制当前倍数文字
            String scaleText = String.format("%.1fx", currentValue);
            zoomTextPaint.setColor(0xFF00FFF0); // 青色
            int textSize = (int) (12 * getResources().getDisplayMetrics().scaledDensity + 0.5f);
            zoomTextPaint.setTextSize(textSize);

            // 文字位于指示符内侧 30dp 处
            float labelROffset = dpToPx(30);
            // The readout sits on the same ray as the indicator, 30 dp closer to the centre, and
            // is rotated the same way so it reads upright at the top.
            float labelR = indicatorR - labelROffset;

            float tx = (float) (labelR * Math.cos(indicatorRad));
            float ty = (float) (labelR * Math.sin(indicatorRad));

            canvas.save();
            // 文字跟随滚轴方向旋转
            canvas.rotate(rotateReference + 90f, tx, ty);
            // 文字在原位绘制
            canvas.drawText(scaleText, tx, ty, zoomTextPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    // ========================= 辅助方法 =========================



    // 将数值映射为相对 minValue 的转动角度（分段步长）
    public final float valueToDegrees(float v) {
        float deg = 0f;
        final float zoom5x = 4f;    // 4x 位置 (过渡点，缩小弧度步长)
        final float zoom8x = 8f;    // 8x 位置 (过渡点，缩小弧度步长)

        // --- 第一段：从 minValue 到 4x (步长 5度/0.1x) ---
        if (v > minValue) {
            float currentV = Math.min(v, zoom5x);
            if (currentV > minValue) {
                float scaledSteps = (currentV - minValue) * 10f;
                deg += scaledSteps * 5f;
            }
        }

        // --- 第二段：从 4x 到 8x (步长 3度/0.1x) ---
        if (v > zoom5x) {
            // If minValue is above 4, this segment starts at minValue, so no part of the range is
            // counted twice.
            float segmentStart = Math.max(minValue, zoom5x);
            float currentV = Math.min(v, zoom8x);
            if (currentV > segmentStart) {
                float scaledSteps = (currentV - segmentStart) * 10f;
                deg += scaledSteps * 3f;
            }
        }

        // --- 第三段：8x 以上 (步长约 1.8度/0.1x) ---
        if (v > zoom8x) {
            float segmentStart = Math.max(minValue, zoom8x);
            if (v > segmentStart) {
                float scaledSteps = (v - segmentStart) * 10f;
                deg += scaledSteps * 1.8000001f;
            }
        }

        return deg;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        if (orientation == Orientation.VERTICAL) {
        // --- 强力开圆模式 ---
        // 半径取半弦长的 1.12 倍，圆心位于视图下方
        float halfViewLength = measuredWidth / 2.0f;
        radius = halfViewLength * 1.12f;

            float halfViewLength1 = measuredWidth / 2.0f;
            // 根据 radius (半径)，用勾股定理计算圆心到弦的垂直距离 (a)
            float distanceA = (float) Math.sqrt(Math.abs(Math.pow(radius, 2) - Math.pow(halfViewLength1, 2)));

            centerX = measuredWidth / 2.0f;
            centerY = measuredHeight + distanceA;

            float tangentAngle = (float) Math.toDegrees(Math.asin(halfViewLength1 / radius));
    } else {
        // --- 横屏模式：根据屏幕高度定位圆心 ---
        // 使用系统 DisplayMetrics 获取屏幕高度
        measuredHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        // 获取当前 halfViewLength (基于屏幕高度截取的弦)
        float halfViewLength = measuredHeight / 2.0f;

        // 计算固定 radius (1.12 倍放大逻辑)
        radius = halfViewLength * 1.12f;

        // 计算三角形的第三边 a (勾股定理)
        float distanceA = (float) Math.sqrt(Math.abs(Math.pow(radius, 2) - Math.pow(halfViewLength, 2)));

        // 圆心位于画布左边缘
        centerX = 0.0f;               // 水平位移
        // The centre lies on the left edge halfway down the screen height, so the scale bulges to
        // the right.
        centerY = measuredHeight / 2.0f;           // 垂直均分
    }

    }

    public void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    // ========================= Touch 事件处理与吸附动画 =========================

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = x - centerX;
        float dy = y - centerY;

        // For touches inside the view, the angle stays clear of the ±180° seam in both layouts: dy
        // < 0 when the centre is below, dx ≥ 0 when it is on the left edge.
        float degree = (float) Math.toDegrees(Math.atan2(dy, dx));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops an earlier settle animation so it does not fight the new drag;
                // currentValue stays wherever the animation stopped it.
                if (settleAnimator != null && settleAnimator.isRunning()) {
                    settleAnimator.cancel();
                }
                lastTouchAngle = degree;
                // Stops parent views from taking over the gesture; this is undone on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaDeg = degree - lastTouchAngle;
                // 只有竖屏且触摸被转移时保持原方向，其余情况反向
                if (!(orientation == Orientation.VERTICAL && transferredTouch)) deltaDeg = -deltaDeg;

                FileLogger.logError("ArcScale", "isTransferredTouch: " + transferredTouch + " realDeltaDeg = " + deltaDeg);

                float valueDelta;
                float degreesPerStep; // 每 0.1x 对应的转动角度

                // Finger degrees per 0.1 depend on the current value and are kept apart from the
                // step sizes in valueToDegrees; a 10° drag adds 0.2 at value 2 and about 0.31 at
                // value 9.
                if (currentValue < 4f) {
                    degreesPerStep = 5.0f;
                } else if (currentValue < 8f) {
                    degreesPerStep = 4.0f;
                } else {
                    degreesPerStep = 3.1999998f;
                }

                valueDelta = deltaDeg / degreesPerStep * 0.1f;
                currentValue += valueDelta;

                // 限制在 min/max 范围内
                if (currentValue < minValue) currentValue = minValue;
                if (currentValue > maxValue) currentValue = maxValue;

                // 按 0.1 步进值回调
                applyRoundedValue(currentValue);

                lastTouchAngle = degree;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 目标值是 currentValue 四舍五入到最近的 0.1
                float targetValue = Math.round(currentValue * 10f) / 10f;

                // Differences under 0.001 are treated as already settled, and no animation starts.
                if (Math.abs(currentValue - targetValue) >= 0.001f) {
                    if (settleAnimator != null) settleAnimator.cancel();

                    settleAnimator = ValueAnimator.ofFloat(currentValue, targetValue);
                    settleAnimator.setDuration(200);
                    settleAnimator.setInterpolator(new DecelerateInterpolator());
                    settleAnimator.addUpdateListener(animation -> {
                        currentValue = (float) animation.getAnimatedValue();
                        // 动画更新时，直接将当前值对齐并回调 (这将决定动画的每一步是否触发命令)
                        applyRoundedValue(currentValue);

                        invalidate();
                    });
                    settleAnimator.start();

                }

                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    // ========================= 外部控制接口 =========================

    /**
     * 设置当前值并刷新显示
     */
    public void setCurrentValue(float value) {
        // 将值限制在 min/max 范围内
        float clampedValue = Math.max(minValue, Math.min(value, maxValue));
        this.currentValue = clampedValue;
        // 强制更新 lastReportedValue，确保初始值不会立即触发回调
        this.lastReportedValue = Math.round(clampedValue * 10.0f) / 10.0f;
        invalidate();
    }

    /**
     * 设置扇形背景颜色
     */
    public void setDialBackgroundColor(int color) {
        // Colours both paints, though onDraw only draws arcPaint.
        if (dialBackgroundPaint != null) {
            dialBackgroundPaint.setColor(color);
            arcPaint.setColor(color);
            invalidate();
        }
    }

    // ========================= 内部工具方法 =========================

    public final int dpToPx(float dp) {
        // Rounds half up; at density 2.75, 2.5 dp gives 6.875 + 0.5 → 7 px.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Read only during ACTION_MOVE, and only changes the drag direction in vertical mode.
     */
    public  void setTransferredTouch(boolean isTransferredTouch){
        this.transferredTouch = isTransferredTouch;
    }
}
