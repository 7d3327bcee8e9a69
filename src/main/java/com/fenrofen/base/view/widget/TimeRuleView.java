/*
 * Draws a horizontal 24-hour time ruler whose center line marks the current time, with video and
 * alarm ranges painted as colored bars above the ticks. Dragging shifts scrollX, and a fling
 * animates it through the Scroller and computeScroll. Pinching steps zoomLevel, which picks the
 * tick spacing, tick seconds and label spacing from parallel tables. updateCurrentTime turns
 * scrollX into seconds after clamping it to the ruler's length, and setCurrentTimeMillis goes the
 * other way, from a time to scrollX.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.List;

import app.attr.AttrIds;
import app.schedule.TimeSlot;

public class TimeRuleView extends View {

    /**
     * Seconds between adjacent ticks, one entry per zoom level and indexed by zoomLevel. Levels 0
     * to 3 tick every 10 s, and the last six levels tick every 15 min.
     */
    public static final int[] tickIntervals = {10, 10, 10, 10, 60, 60, 5 * 60, 5 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60, 15 * 60};
    /**
     * Seconds between text labels for each zoom level. At the default level 4 the ruler ticks
     * every 60 s and labels every 300 s, so every fifth tick gets a label.
     */
    public static final int[] labelIntervals = {60, 60, 120, 4 * 60, 5 * 60, 10 * 60, 20 * 60, 30 * 60, 60 * 60, 2 * 60 * 60, 3 * 60 * 60, 4 * 60 * 60, 5 * 60 * 60, 6 * 60 * 60};

    public final int backgroundColor;
    public final int tickColor;
    public final float barHeight;
    public final int videoColor;
    public final int alarmColor;
    public final float tickStrokeWidth;
    public final float smallTickLength;
    public final float mediumTickLength;
    public final float largeTickLength;
    public final int textColor;
    public final float textSize;
    public final float textTopMargin;
    public final float indicatorWidth;
    public final float centerLineWidth;
    public final int centerLineColor;

    /**
     * Half the width of "00:00". Every label is shifted left by this amount to sit centered on its
     * tick.
     */
    public final float halfLabelWidth;

    public final Paint paint;
    public final TextPaint textPaint;
    public final Path indicatorPath;
    public final Scroller scroller;
    public final ScaleGestureDetector scaleDetector;

    /**
     * Raw lists whose items are cast to TimeSlot when drawn. A null list means no bars of that
     * kind are painted.
     */
    public List videoTimeSlots;
    public List alarmTimeSlots;

    /**
     * Divisor of the tick spacing for each zoom level, so larger values give narrower spacing. At
     * level 0 the spacing is 12dp / 6 = 2dp per 10 s tick, and at level 13 it is 12dp / 0.015 =
     * 800dp per 15 min tick.
     */
    public final float[] zoomScales = {6,3.6f,1.8f,1.5f,0.8f,0.4f,0.25f,0.125f,0.07f,0.04f,0.03f,0.025f,0.02f,0.015f};
    /**
     * onScale only compares this with 1 and resets it to 1, so the scale factor of the current
     * event alone decides the zoom direction.
     */
    public float zoom = 1f;
    /**
     * 12dp divided by 60, the base from which onScale derives the tick spacing.
     */
    public final float pixelsPerSecond;
    /**
     * Pixel distance between two adjacent ticks at the current zoom, with each tick covering
     * tickSeconds seconds. Pixels per second is this value divided by tickSeconds.
     */
    public float pixelsPerMinute;
    public int zoomLevel = 4;

    // Accumulated scroll distance, unit: pixels
    public float scrollX;
    /**
     * X of the center line and the triangle, where currentTime is drawn.
     */
    public int centerX;
    public int width;
    public int height;
    /**
     * Seconds from the ruler's start (0 to 86400) shown under the center line.
     */
    public int currentTime;
    public int tickSeconds;
    public int lastTouchX;
    public int lastTouchY;
    /**
     * True once a single-finger move has passed the touch slop. Only then do moves scroll the
     * ruler and a release start a fling.
     */
    public boolean dragging;
    /**
     * X from which the slop of a single-finger drag is measured. It is reset to the remaining
     * finger when a second finger lifts.
     */
    public int touchDownX;
    /**
     * Set by a second finger or a pinch, and blocks both dragging and flinging.
     */
    public boolean multiTouch;

    public VelocityTracker velocityTracker;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public TimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index from the styleable set, and each default applies when the
        // layout leaves that attribute unset.
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.styleableSet21);
        backgroundColor = ta.getColor(12, Color.parseColor("#EEEEEE"));
        tickColor = ta.getColor(13, Color.GRAY);
        barHeight = ta.getDimension(10, dpToPx(60));
        videoColor = ta.getColor(9, Color.parseColor("#F58D24"));
        alarmColor = ta.getColor(0, Color.parseColor("#ff00ff"));
        tickStrokeWidth = ta.getDimension(5, 1f);
        smallTickLength = ta.getDimension(11, dpToPx(3));
        mediumTickLength = ta.getDimension(8, dpToPx(5));
        largeTickLength = ta.getDimension(6, dpToPx(10));
        textColor = ta.getColor(2, Color.GRAY);
        textSize = ta.getDimension(4, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
        textTopMargin = ta.getDimension(3, dpToPx(2f));
        currentTime = ta.getInt(1, 0);
        indicatorWidth = ta.getDimension(7, dpToPx(15f));
        centerLineWidth = ta.getDimension(15, dpToPx(1));
        centerLineColor = ta.getColor(14, Color.RED);
        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        indicatorPath = new Path();
        scroller = new Scroller(context);
        scaleDetector =new ScaleGestureDetector(context,new ZoomGestureListener());
        // Uses reflection to lower the scale detector's private minimum finger span to the touch
        // slop, so small pinches register. If the field is missing or inaccessible, the trace is
        // printed and the default span stays.
        int minSpan = ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            Field mMinSpan = ScaleGestureDetector.class.getDeclaredField("mMinSpan");
            mMinSpan.setAccessible(true);
            mMinSpan.set(scaleDetector, minSpan);
            mMinSpan.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // Gives 12dp of ruler per tick at construction. This starting spacing does not apply the
        // zoomScales divisor that onScale later uses.
        pixelsPerSecond = dpToPx(12) / 60f;
        pixelsPerMinute = pixelsPerSecond * 60;
        tickSeconds = tickIntervals[zoomLevel];
        // 文本统一使用00:00的宽度
        float labelWidth = textPaint.measureText("00:00");
        halfLabelWidth = labelWidth * 0.5f;

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // The integer division counts whole ticks before converting to pixels. For example,
        // currentTime 3725 with 60 s ticks gives 62 ticks, so scrollX is 62 times the tick
        // spacing.
        scrollX = currentTime / tickSeconds * pixelsPerMinute;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // A wrap-content height falls back to 60dp, while the width is always taken as given.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = dpToPx(60);
        }
        centerX = width >> 1;
        setMeasuredDimension(width, height);
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final void computeScroll() {
        // Returns true while a fling runs. updateCurrentTime invalidates, the redraw calls
        // computeScroll again, and the cycle ends when the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            updateCurrentTime();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // Ticks and labels are drawn below the slot bar band. The matching restore returns the
        // slot bars, center line and triangle to untranslated coordinates.
        canvas.save();
        // 向下平移底部标尺高度
        canvas.translate(0, barHeight);
        paint.setColor(tickColor);
        paint.setStrokeWidth(tickStrokeWidth);
        // 绘制刻度
        float pixelsPerTick = pixelsPerMinute;
        // 第一个刻度x坐标
        float startX = centerX - scrollX;
        float endY = 0;
        int labelInterval = labelIntervals[zoomLevel];
        int tickInterval = tickSeconds;
        int time = 0;
        // Walks every tick of the day up to and including 86400, whether on screen or not.
        while (time <= 86400) {
            int hours;
            int minutes;
            // Hour marks get the long tick, whole minutes the medium tick and the rest the short
            // tick. At levels with ticks of 60 s or more, no short ticks appear.
            if (time % 3600 == 0) {
                canvas.drawLine(startX, endY, startX, largeTickLength, paint);
            } else if (time % 60 == 0) {
                canvas.drawLine(startX, endY, startX, mediumTickLength, paint);
            } else {
                canvas.drawLine(startX, endY, startX, smallTickLength, paint);
            }

            // Labels appear only at multiples of labelInterval, as zero-padded HH:MM text. 86400
            // prints as 24:00 when it falls on a label.
            if (time % labelInterval == 0) {
                // 文本显示
                int labelTime = time < 0 ? 0 : time;
                hours = labelTime / 3600;
                minutes = labelTime % 3600 / 60;
                StringBuilder labelBuilder = new StringBuilder();
                if (hours < 10) {
                    labelBuilder.append('0');
                }
                labelBuilder.append(hours);
                labelBuilder.append(':');
                if (minutes < 10) {
                    labelBuilder.append('0');
                }
                labelBuilder.append(minutes);
                // The baseline sits below the long tick by the margin plus the text size, so the
                // top of the text lands roughly at the margin.
                canvas.drawText(labelBuilder.toString(), startX - halfLabelWidth, largeTickLength + textTopMargin + textSize, textPaint);
            }

            time += tickInterval;
            startX += pixelsPerTick;
        }
        canvas.restore();
        // 绘制视频时间
        if (videoTimeSlots != null) {
            paint.setStrokeWidth(barHeight);
            paint.setColor(videoColor);
            float posX1;
            float posX2;
            float videoHalfHeight = barHeight * 0.5f;
            // Pixels per second at the current zoom: the tick spacing divided by tickSeconds.
            float scale = pixelsPerMinute / (float) tickSeconds;
            for (int i = 0, count = videoTimeSlots.size(); i < count; i++) {
                TimeSlot timeSlot = (TimeSlot) videoTimeSlots.get(i);
                long startTime = timeSlot.startTime;
                long endTime = timeSlot.endTime;
                long limitTime = timeSlot.limitTime;
                // Both ends are offsets from time 0, taken in seconds relative to the slot's
                // startTime. endTime − startTime gives one end, limitTime − startTime the other,
                // and each is 0 when negative. For example, at 0.5 px/s a gap of 60000 ms lands 30
                // px right of time 0.
                posX1 = centerX - scrollX + (startTime > endTime ? 0 : (endTime - startTime) / 1000) * scale;
                posX2 = centerX - scrollX + (startTime > limitTime ? 0 : (limitTime - startTime) / 1000) * scale;
                canvas.drawLine(posX1, videoHalfHeight, posX2, videoHalfHeight, paint);
            }
        }
        if (alarmTimeSlots != null) {
            paint.setStrokeWidth(barHeight);
            paint.setColor(alarmColor);
            float alarmHalfHeight = barHeight * 0.5f;
            float scale = pixelsPerMinute / (float) tickSeconds;
            for (int i = 0, size = alarmTimeSlots.size(); i < size; i++) {
                TimeSlot timeSlot = (TimeSlot) alarmTimeSlots.get(i);
                long startTime = timeSlot.startTime;
                long endTime = timeSlot.endTime;
                long limitTime = timeSlot.limitTime;
                // Uses the same geometry as the video bars, but since alarm bars are drawn later
                // they cover video bars where the two overlap.
                float slotStartX = centerX - scrollX + (startTime > endTime ? 0 : (endTime - startTime) / 1000) * scale;
                float slotEndX = centerX - scrollX + (startTime > limitTime ? 0 : (limitTime - startTime) / 1000) * scale;
                canvas.drawLine(slotStartX, alarmHalfHeight, slotEndX, alarmHalfHeight, paint);
            }
        }
        paint.setColor(centerLineColor);
        paint.setStrokeWidth(centerLineWidth);
        canvas.drawLine(centerX, 0, centerX, height, paint);

        // 绘制三角形当前时间指示箭头
        if (indicatorPath.isEmpty()) {
            float triangleHalfWidth = indicatorWidth * 0.5f;
            float leftX = centerX - triangleHalfWidth;
            indicatorPath.moveTo(leftX, 0);
            indicatorPath.rLineTo(indicatorWidth, 0);
            // 根据底边和顶角计算三角形高
            float measureY = (float) (Math.sin(Math.toRadians(60)) * triangleHalfWidth);
            indicatorPath.rLineTo(-triangleHalfWidth, measureY);
            indicatorPath.close();
        }
        paint.setStrokeWidth(1);
        // The triangle is filled in the center line color, and the style then returns to STROKE
        // for the next frame's lines.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(indicatorPath, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        int action = event.getActionMasked();
        int myAction=event.getAction();
        int pointerCount = event.getPointerCount();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Every event goes to the scale detector first, so a pinch can set multiTouch before the
        // move handling below runs.
        scaleDetector.onTouchEvent(event);
        if(velocityTracker==null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // The tracker collects every event so the fling velocity is available on release.
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                touchDownX = x;
                // A new touch stops a running fling so the ruler stays under the finger.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                multiTouch = false;
                // After one finger lifts, the slop is measured from the remaining finger: if index
                // 0 lifted, pointer 1 is used, otherwise pointer 0.
                touchDownX = (int) event.getX(index == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
                // 单指滑动且超过最小滑动距离才做惯性滑动
                if (!multiTouch && dragging) {
                    // Velocity is in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000,maxFlingVelocity);
                    int vel = (int) velocityTracker.getXVelocity();
                    if (Math.abs(vel) >= minFlingVelocity) {
                        int startX = (int) scrollX;
                        float min = pixelsPerMinute;
                        float max = 86400 / tickSeconds * min;

                        // The velocity is negated because moving the finger right lowers scrollX.
                        // The fling is bounded to 0 through the ruler length, the same range
                        // updateCurrentTime clamps to.
                        scroller.fling(startX, 0, -vel, 0, 0, (int) max, 0, 0);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!multiTouch) {
                    int dx = x - lastTouchX;
                    if (!dragging) {
                        int dy = y - lastTouchY;
                        // Dragging begins only when the finger is more than the touch slop from
                        // where it went down and this step is more horizontal than vertical.
                        if (Math.abs(x - touchDownX) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Scrolling runs opposite to the finger: a drag of +30 px lowers
                            // scrollX by 30 and shows earlier times.
                            scrollX -= dx;
                            updateCurrentTime();
                        }
                    } else {
                        scrollX -= dx;
                        updateCurrentTime();
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                dragging = false;
                break;
        }
        // Recorded for every event, so each move's dx is measured from the previous event.
        lastTouchX = x;
        lastTouchY = y;
        // Claims the whole gesture so the later move and up events arrive here.
        return true;
    }

    /**
     * Clamps scrollX to the ruler length, which is 86400 / tickSeconds ticks times the tick
     * spacing, and derives currentTime from it. For example, 60 s ticks at 24 px spacing give a
     * limit of 1440 × 24 = 34560 px, and scrollX 240 is 10 ticks, so currentTime becomes 600.
     */
    public final void updateCurrentTime() {
        float min = pixelsPerMinute;
        float max = 86400 / tickSeconds * min;
        scrollX = Math.min(max, Math.max(0f, scrollX));
        float scale = scrollX / min;
        int seconds= (int) (scale * tickSeconds);
        currentTime =seconds;
        invalidate();
    }

    /**
     * Stores the time in whole seconds and repositions the ruler, and postInvalidate allows the
     * call from outside the UI thread. An unchanged second returns without a redraw, and scrollX
     * is not clamped here.
     */
    public synchronized void setCurrentTimeMillis(long timeMillis) {
        long seconds = timeMillis / 1000L;
        if (currentTime == seconds) {
            return;
        }
        currentTime = (int) seconds;
        scrollX = currentTime / tickSeconds * pixelsPerMinute;
        postInvalidate();
    }

    public void setVideoTimeSlot(List<TimeSlot> videoTimeSlots) {
        // Keeps the caller's list and redraws. Passing null hides the video bars.
        this.videoTimeSlots = videoTimeSlots;
        postInvalidate();
    }

    public void setAlarmTimeSlot(List<TimeSlot> alarmTimeSlots) {
        // Keeps the caller's list and redraws. Passing null hides the alarm bars.
        this.alarmTimeSlots = alarmTimeSlots;
        postInvalidate();
    }

    public int[] getSelectedArea() {
        return null;
    }

    public int getZoom() {
        return 0;
    }

    public void setAlarmBg(int alarmBg) {
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {

    }

    public void setSelectedAreaAroundCenter(int i) {
    }

    public void setSelectedAreaSecAroundCenter(float v) {
    }

    public void setSelectedAreaOpMode(int i) {
    }

    public void setVideoAreaBg(int normalVideoBg) {
    }

    public void setVideoBg(int i) {
    }

    public void setVisitorBg(int i) {
    }

    public void setZoom(int i) {
    }

    /**
     * Turns pinches into single steps of zoomLevel while keeping currentTime under the center
     * line.
     */
    private class ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        private int nextlevel;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float newZoom=zoom*detector.getScaleFactor();
           // Spreading the fingers (a factor above 1) moves to a lower level, which spreads fewer
           // seconds over more pixels. Any other factor moves to a higher level, and a target
           // outside the tables keeps the current level.
           nextlevel= newZoom>1?zoomLevel-1:zoomLevel+1;
            if(nextlevel<0) {
                nextlevel=zoomLevel;
            }else if(nextlevel>zoomScales.length-1){
                nextlevel=zoomLevel;
            }
            // Only one level change per gesture: isStop is set at scale begin and cleared by the
            // first level change.
            if(isStop&&nextlevel!=zoomLevel) {
                isStop=false;
                zoomLevel=nextlevel;
                zoom=1;
                // Recomputes the spacing and scrollX so the same second stays centered. For
                // example, level 4 gives 12dp / 0.8 = 15dp per 60 s tick (0.25dp per second), and
                // level 3 gives 12dp / 1.5 = 8dp per 10 s tick (0.8dp per second).
                pixelsPerMinute=pixelsPerSecond*60/zoomScales[zoomLevel];
                tickSeconds = tickIntervals[zoomLevel];
                scrollX=pixelsPerMinute*currentTime/tickSeconds;
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Cancels any drag and marks multi-touch, so the pinch neither scrolls nor flings on
            // release.
            isStop=true;
            dragging = false;
            multiTouch = true;
            return true;
        }
        private boolean isStop;

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Re-arms the step here as well, so the next pinch can change the level again.
            isStop=true;
        }

    }
}
