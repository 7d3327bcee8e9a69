/*
 * Shows a vertically scrolling time ruler built on RecyclerView. Each adapter item covers 600
 * seconds and is zoom + 320 pixels tall, and an optional selected time range is drawn over the
 * items with a handle at each end. Time comes in through setCurrentTimeMillis, which stores the
 * current and anchor time and then scrolls the layout manager to the matching item and pixel
 * offset. setZoom changes the item height, scale mode and millisPerPixel, then scrolls again from
 * the anchor. Alarm and video slots are kept both here and in the adapter. The selection is held
 * in seconds of the day, set around the current time, sent to selectionListeners when it changes
 * and painted in draw.
 */
package com.fenrofen.base.view.ruler;

import app.gesture.ViewGestureListener;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.o000OOo0_2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o000OOo_2;

import com.dormelin.weeye.view.fragment.PlaybackTimeUpdater;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.TaskDispatcher;

import app.core.DensityUtils;

import app.attr.AttrIds;

import app.ruler.RulerLayoutManager;
import app.ruler.RulerAdapter;

import app.schedule.TimeTickListener;
import app.schedule.TimeKey;
import app.schedule.TimeSlot;

import app.device.FileLogger;

public class VerticalRulerView extends RecyclerView {
    public static final float DP_40 = DensityUtils.dpToPx(40.0F);
    /**
     * Width of each end handle block drawn in draw; HANDLE_HEIGHT and HANDLE_BORDER size the grip
     * inside it.
     */
    public static final int DP_12 = DensityUtils.dpToPx(12.0F);
    public static final float HANDLE_HEIGHT = DensityUtils.dpToPx(7.0F);
    public static final float HANDLE_BORDER = DensityUtils.dpToPx(1.0F);
    public static final float DP_30 = DensityUtils.dpToPx(30.0F);
    public RulerLayoutManager layoutManager;
    public RulerAdapter adapter;
    /**
     * Added to 320 to give the item height in pixels; setZoom keeps it between -300 and 9600.
     */
    public int zoom = 0;
    public final int baseZoomPx = DensityUtils.dpToPx(60.0F);
    /**
     * Copy of the last time stored by setCurrentTimeMillisNotUpdateUI; setZoom restores
     * currentTimeMillis from it before scrolling again.
     */
    public long anchorTimeMillis;
    public long currentTimeMillis;
    /*放大缩小状态*/
    public boolean isZoomOutAllowed = true;
    public TimeKey scaleMode = TimeKey.KEY_MINUTE; // 默认分钟模式
    /**
     * When true, setZoom stops hour mode at -180 instead of allowing values down to -290.
     */
    public boolean isZoomLocked = false;

    public TimeTickListener barMoveListener;
    public final ArrayList<TimeSlot> alarmTimeSlots = new ArrayList<>();
    public final ArrayList<TimeSlot> videoTimeSlots = new ArrayList<>();
    /*--------------多点触控放大处理--------------*/
    public int activePointerId = 0;
    public final TaskDispatcher taskDispatcher = new TaskDispatcher(this, 21);
    public float pendingOffsetY;
    public float pendingOffsetX;
    public int lastScrollX;
    public boolean isDragging;
    public int minSpanIndex = 0;
    public int minSelectedAreaSec = 1; // 1s
    public int maxSelectedAreaSec = 24 * 3600; // 1天
    /**
     * -1 means no selection: getSelectedArea returns null and draw paints nothing until
     * setSelectedAreaSecAroundCenter stores values between 0 and 86400.
     */
    public float selectedAreaStart = -1, selectedAreaEnd = -1; // 所点击坐标选择数据段的起始和结束时间，单位s
    public final int[] selectedAreaBuffer = new int[]{(int) selectedAreaStart, (int) selectedAreaEnd}; // 选择数据段的起始结束时间，单位s
    public final RectF strokeRect = new RectF();
    public final RectF startHandleRect = new RectF();
    public final RectF endHandleRect = new RectF();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final int topPadding = DensityUtils.dpToPx(9.0F);
    public final float areaHeight = DensityUtils.dpToPx(40.0F);
    // 选择数据段是否允许拉伸
    public int selectedAreaFlags = 0;
    /**
     * Computed as baseZoomPx * 600000 / (zoom + 320) in integer arithmetic, so it holds a whole
     * number; at zoom 0 with baseZoomPx 180 it is 337500.
     */
    public float millisPerPixel = 0f;
    /**
     * Each receives setTimeRange(start, end) from notifySelectedAreaChanged.
     */
    public final ArrayList<PlaybackTimeUpdater> selectionListeners = new ArrayList<>();
    public int selectedAreaColor = Color.parseColor("#FF945E");
    // 选择区域拉伸点
    public int handleColor = Color.WHITE;
    public GestureDetector gestureDetector;  // 添加手势检测器

    /**
     * In edit mode nothing below runs, so layoutManager and adapter stay null; setAlarmTimeSlot,
     * setVideoTimeSlot, setZoom and draw use them without a null check.
     */
    public VerticalRulerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, com.velrizo.smarteye.R.styleable.VerticalRulerView);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ta.recycle();
            layoutManager = new RulerLayoutManager(VerticalRulerView.this, 1);
            layoutManager.setOrientation(RulerLayoutManager.VERTICAL);
            setLayoutManager(layoutManager);
            adapter = new RulerAdapter(context);
            setAdapter(adapter);
            // Uses zoom 0 here, giving 320 px items; setZoom recomputes the value with the same
            // formula.
            millisPerPixel = baseZoomPx * 600000 / (zoom + 320);
            addOnScrollListener(new o000OOo_2(this, 9));
            // 在构造函数中初始化gestureDetector
            gestureDetector = new GestureDetector(getContext(), new ViewGestureListener((Object) VerticalRulerView.this, 15));
            setOnTouchListener(new o000OOo0_2(this, 5));
        }
    }

    /**
     * Multiplies by 600 / (zoom + 320), the seconds that one pixel spans; at zoom 0 an input of
     * 160 gives 300.
     */
    public final float secondsToPixel(float sec) {
        return 600 * sec / getCurItemHeight();
    }

    /**
     * Scales by the inverse, (zoom + 320) / 600; draw passes it seconds to get pixel distances, so
     * at zoom 0 an input of 600 gives 320.
     */
    public final float pixelToSeconds(float pixel) {
        return getCurItemHeight() * pixel / 600;
    }

    private int getCurItemHeight() {
        return zoom + 320;
    }

    // 供外部获取当前每个条目的高度
    public static int getItemHeight(VerticalRulerView verticalRulerView) {
        return verticalRulerView.getCurItemHeight();
    }

    // 两指之间的距离
    public static float getTouchSpacing(VerticalRulerView verticalRulerView, MotionEvent motionEvent) {
        // Needs at least two pointers in the event; the result is the straight-line distance
        // between pointers 0 and 1.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    public long getCurrentTimeMillis() {
        return this.currentTimeMillis;
    }

    public int[] getSelectedArea() {
        // A negative start, such as the initial -1, means there is no selection.
        if (selectedAreaStart < 0) {
            return null;
        }
        // Every call refills and returns the same array, so an array returned earlier is
        // overwritten by the next call.
        selectedAreaBuffer[0] = (int) selectedAreaStart;
        selectedAreaBuffer[1] = (int) selectedAreaEnd;
        return selectedAreaBuffer;
    }

    public int getZoom() {
        return this.zoom;
    }


    public List<TimeSlot> getvideoTimeSlot() {
        return this.videoTimeSlots;
    }

    /**
     * Only stores the value in the adapter, with no notifyDataSetChanged, unlike the slot setters;
     * nothing happens when adapter is null.
     */
    public void setAlarmBg(int i) {
        if (this.adapter != null) {
            this.adapter.alarmBg = i;
        }
    }

    /**
     * Needs a non-null adapter; the slots are copied into this view and into the adapter, then
     * every adapter item is rebound.
     */
    public void setAlarmTimeSlot(List<TimeSlot> slots) {
        this.alarmTimeSlots.clear();
        this.alarmTimeSlots.addAll(slots);
        this.adapter.alarmTimeSlots.clear();
        this.adapter.alarmTimeSlots.addAll(slots);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Skipped when the time is unchanged; otherwise stores the current and anchor time, then
     * scrolls to it.
     */
    public synchronized void setCurrentTimeMillis(long time) {
        if (this.currentTimeMillis != time) {
            setCurrentTimeMillisNotUpdateUI(time);
            this.scrollToCurrentTime();
        }
    }

    public void setCurrentTimeMillisNotUpdateUI(long time) {
        if (this.currentTimeMillis != time) {
            this.currentTimeMillis = time;
            this.anchorTimeMillis = time;
        }
    }

    /**
     * Ignored when the layout manager does not exist.
     */
    public void setIsCanScrollBar(boolean boolean1) {
        if (this.layoutManager != null) {
            this.layoutManager.scrollEnabled = boolean1;
        }
    }

    public void setOnBarMoveListener(TimeTickListener timeTickListener) {
        this.barMoveListener = timeTickListener;
    }

    public void setOrientation(Configuration configuration) {
        onConfigurationChanged(configuration);
    }

    /**
     * Treats the argument as a pixel length, turns it into seconds with secondsToPixel and centres
     * a selection of that length on the current time.
     */
    public void setSelectedAreaAroundCenter(int pixel) {
        this.setSelectedAreaSecAroundCenter(secondsToPixel(pixel));
    }

    /**
     * Mode 1 sets bits 0x4 and 0x8 in selectedAreaFlags; other modes leave the flags unchanged,
     * and no mode clears them.
     */
    public void setSelectedAreaOpMode(int OP_MODE) {
        switch (OP_MODE) {
            case 1:
                selectedAreaFlags |= 0xc;
                break;
            default:
        }
    }



    public void setSelectedAreaSecAroundCenter(float areaSec) {
        // Clamps the span to [minSelectedAreaSec, maxSelectedAreaSec] and halves it; a NaN span
        // stays NaN and reaches the exception below.
        float areaHalfSec = Math.max(this.minSelectedAreaSec, Math.min((float) this.maxSelectedAreaSec, areaSec)) / 2f;
        // The centre is the current time in seconds minus one day, kept within [half, 86400 -
        // half]. For example, a span of 600 at 86400000 + 43200000 ms gives centre 43200, start
        // 42900 and end 43500; a time before that day clamps the range to 0..600.
        float centerSec = Math.max(Math.min(this.getCurrentTimeMillis() * 1.0f / 1000f - 86400f, 86400f - areaHalfSec), 0f + areaHalfSec);
        float newStart = centerSec - areaHalfSec;
        float newEnd = centerSec + areaHalfSec;
        float newSpan = newEnd - newStart;
        // Logs each bound check as a boolean; the same checks then decide below.
        CommonHelper.appendBoolAndSend((new StringBuilder("checkArea: ")).append(
                newSpan >= this.minSelectedAreaSec).append(
                (newSpan) <= this.maxSelectedAreaSec).append(
                newStart >= 0f).append(
                newEnd <= 86400f),
                newStart <= newEnd, "VerticalRulerView");
        if (!((newSpan >= this.minSelectedAreaSec) && (newSpan <= this.maxSelectedAreaSec) && (newStart >= 0f) && (newEnd <= 86400f) && (newStart <= newEnd))) {
            StringBuilder exception = new StringBuilder()
                    .append(newStart)
                    .append("_")
                    .append(newEnd)
                    .append("\nMAX_SELECTED_AREA_TIME_END_SEC_IN_DAY=").append(86400)
                    .append("\nMIN_SELECTED_AREA_TIME_START_SEC_IN_DAY=").append(0)
                    .append("\nMAX_SELECTED_AREA_TIME_SPACE_SEC=").append(this.maxSelectedAreaSec)
                    .append("\nMIN_SELECTED_AREA_TIME_SPACE_SEC=").append(this.minSelectedAreaSec);
            throw new IllegalArgumentException(exception.toString());
        } else {
            // The old values are truncated to int, as in notifySelectedAreaChanged, so a change
            // smaller than one second notifies no listener.
            int oldStart = (int) this.selectedAreaStart;
            int oldEnd = (int) this.selectedAreaEnd;
            this.selectedAreaStart = newStart;
            this.selectedAreaEnd = newEnd;
            // The redraw is posted for the next frame before the listeners are told about the new
            // range.
            ViewCompat.postInvalidateOnAnimation(this);
            this.notifySelectedAreaChanged(oldStart, oldEnd);
        }
    }

    public void setVideoAreaBg(int i) {
        if (this.adapter != null) {
            this.adapter.videoAreaBg = i;
        }
    }

    public void setVideoBg(int i) {
        if (this.adapter != null) {
            this.adapter.videoBg = i;
        }
    }

    /**
     * Same double refill as setAlarmTimeSlot, for video slots; it also needs a non-null adapter.
     */
    public void setVideoTimeSlot(List<TimeSlot> slots) {
        this.videoTimeSlots.clear();
        this.videoTimeSlots.addAll(slots);
        this.adapter.videoTimeSlots.clear();
        this.adapter.videoTimeSlots.addAll(slots);
        this.adapter.notifyDataSetChanged();
    }

    public void setVisitorBg(int i) {
        if (this.adapter != null) {
            this.adapter.visitorBg = i;
        }
    }


    /**
     * Bands: below -160 is hour mode, below 1280 is minute mode, below 9600 is second mode, and
     * higher values are pinned to 9600.
     */
    public void setZoom(int toZoom) {
        if (toZoom < -300) {
            toZoom = -300;
        }
        if (toZoom < -160) {
            this.scaleMode = TimeKey.KEY_HOUSE;
            if (this.isZoomLocked) {
                if (toZoom < -180) {
                    toZoom = -180;
                }
            } else if (Math.abs(toZoom + 320) < 30) {
                toZoom = -290;
            }
        } else if (toZoom < 1280) {
            this.scaleMode = TimeKey.KEY_MINUTE;
        } else if (toZoom < 9600) {
            this.scaleMode = TimeKey.KEY_SECOND;
            // Entering this band clears isZoomOutAllowed; setZoom never sets it back to true.
            this.isZoomOutAllowed = false;
        } else {
            this.scaleMode = TimeKey.KEY_SECOND;
            toZoom = 9600;
        }
        // Must be recomputed before scrollToCurrentTime, which adds millisPerPixel to the time it
        // scrolls to.
        this.millisPerPixel = this.baseZoomPx * 600000 / (toZoom + 320);
        this.zoom = toZoom;
        // The scroll starts from anchorTimeMillis, whatever currentTimeMillis held before.
        this.currentTimeMillis = this.anchorTimeMillis;
        this.scrollToCurrentTime();
        float zoom1 = (float) toZoom;
        RulerAdapter adapter = this.adapter;
        // The adapter gets zoom and scale mode separately, and each is followed by a full rebind.
        adapter.zoom = zoom1;
        FileLogger.logInfo("rulerview---", "" + zoom1);
        adapter.notifyDataSetChanged();
        RulerAdapter adapter1 = this.adapter;
        adapter1.scaleMode = this.scaleMode;
        adapter1.notifyDataSetChanged();
    }

    public final void scrollToCurrentTime() {
        // 时间转换逻辑：换算成每10分钟一个条目的位置及偏移
        long timeOffset = (long) (this.currentTimeMillis + this.millisPerPixel);
        long seconds = timeOffset / 1000L;
        int hours = (int) ((seconds % 86400L) / 3600L);
        int minutes = (int) ((seconds % 3600L) / 60L);
        // Index of the ten-minute slot within the day, 0 to 143, with 6 slots per hour.
        int halfHourSlots = (6 * hours + minutes / 10);
        // Shifts by day: times before 86400000 ms move back 72 slots, times past 172799000 ms move
        // forward 216, and times in between move forward 72. With timeOffset 90000000: seconds
        // 90000, hours 1, minutes 0, slot 6, plus 72 gives 78, so adapterIndex is 209.
        if (timeOffset < 86400000L) {
            halfHourSlots -= 72;
        } else if (timeOffset > 172799000L) {
            halfHourSlots += 216;
        } else {
            halfHourSlots += 72;
        }
        // Positions run backwards in time, so a later slot maps to a smaller index.
        int adapterIndex = 287 - halfHourSlots;
        // Milliseconds left until the next slot boundary, from 1 to 600000.
        long remainingMillis = 600000L - timeOffset % 600000L;
        // The offset is that remainder converted to pixels of one item, negated and taken modulo
        // the item height; a full 600000 at zoom 0 gives -320 % 320, so the offset is 0.
        layoutManager.scrollToPositionWithOffset(
                adapterIndex,
                (int) (-(((zoom + 320.0f) * remainingMillis) / 600000f) % (zoom + 320))
        );
    }


    /**
     * Compares the stored range, truncated to int, with the old values. If they are equal it
     * returns false with no callbacks; otherwise it calls every listener with the new start and
     * end and returns true.
     */
    public final boolean notifySelectedAreaChanged(int startSec, int endSec) {
        int newStart = (int) this.selectedAreaStart;
        int newEnd = (int) this.selectedAreaEnd;
        if ((newStart == startSec) && (newEnd == endSec)) {
            return false;
        } else {
            for (PlaybackTimeUpdater listener : this.selectionListeners) {
                listener.setTimeRange(newStart, newEnd);
            }
            return true;
        }
    }

    //绘制选中区域及两端的拉伸点
    @Override
    public final void draw(Canvas canvas) {
        // The range is painted after the items so it appears on top of them.
        super.draw(canvas);
        if (selectedAreaStart >= 0) {
            // Positions are measured from the first visible item's left edge. Each item index
            // covers 600 s, and the 43200 added to the range matches the 72-slot shift in
            // scrollToCurrentTime. With zoom 0, first index 72, left 0 and start 600, the result
            // is 320. The values named top and bottom serve as x coordinates below.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstVisiblePosition);
            int paddingLeft = view.getLeft();
            int firstItemSeconds = firstVisiblePosition * 600;
            float top = pixelToSeconds(selectedAreaStart + 43200 - ((float) firstItemSeconds)) + ((float) paddingLeft);
            float bottom = (pixelToSeconds(selectedAreaEnd + 43200 - ((float) firstItemSeconds)) + ((float) paddingLeft));


            int color = this.selectedAreaColor;
            Paint paint = this.strokePaint;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(10.0f);
            paint.setStyle(Paint.Style.STROKE);
            float unit = 5f;
            // The outline spans the range padded by 5 px on each side and runs from topPadding + 5
            // to topPadding + areaHeight, drawn with a 10 px stroke.
            strokeRect.top = topPadding + unit;
            strokeRect.bottom = strokeRect.top + areaHeight - unit;
            strokeRect.left = top - unit;
            strokeRect.right = unit + bottom;
            canvas.drawRect(strokeRect, paint);
            int color2 = this.selectedAreaColor;
            Paint paint2 = this.fillPaint;
            paint2.setColor(color2);
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(0f);
            paint2.setStyle(Paint.Style.FILL);
            // Start handle: a filled block DP_12 wide that ends at the range start and reaches
            // from topPadding down to topPadding + 5 + areaHeight.
            startHandleRect.top = topPadding;
            startHandleRect.bottom = strokeRect.top + areaHeight;
            startHandleRect.left = top - DP_12;
            startHandleRect.right = top;
            canvas.drawRect(startHandleRect, paint2);
            // The grip is centred in the handle and in areaHeight: a handleColor bar three
            // HANDLE_BORDER wide, covered by a one-HANDLE_BORDER bar in selectedAreaColor, both
            // HANDLE_HEIGHT tall.
            float left = top - (((float) (1f * DP_12)) / 2f);
            float topC = (startHandleRect.top + (areaHeight / 2f)) - (HANDLE_HEIGHT / 2f);
            int color3 = handleColor;
            paint2.setColor(color3);
            float width = HANDLE_HEIGHT;
            float width2 = HANDLE_BORDER;
            float paddingLeft2 = width2 / 2f;
            float handleLeft = left - paddingLeft2;
            float top2 = topC + width;
            float right = paddingLeft2 + left;
            canvas.drawRect(handleLeft - width2, topC, right + width2, top2, paint2);
            int color4 = this.selectedAreaColor;
            paint2.setColor(color4);
            canvas.drawRect(handleLeft, topC, right, top2, paint2);
            int color5 = this.selectedAreaColor;
            paint2.setColor(color5);
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(0f);
            paint2.setStyle(Paint.Style.FILL);
            // The end handle mirrors the start handle: DP_12 wide, starting at the range end, and
            // reusing the grip's top and bottom.
            endHandleRect.top = topPadding;
            endHandleRect.bottom = strokeRect.top + areaHeight;
            endHandleRect.left = bottom;
            endHandleRect.right = bottom + DP_12;
            canvas.drawRect(endHandleRect, paint2);
            float left2 = (((float) (1f * DP_12)) / 2f) + bottom;
            int color6 = handleColor;
            paint2.setColor(color6);
            float width4 = HANDLE_BORDER;
            float paddingLeft3 = width4 / 2f;
            float handleLeft2 = left2 - paddingLeft3;
            float right2 = left2 + paddingLeft3;
            canvas.drawRect(handleLeft2 - width4, topC, right2 + width4, top2, paint2);
            int color7 = this.selectedAreaColor;
            paint2.setColor(color7);
            canvas.drawRect(handleLeft2, topC, right2, top2, paint2);
        }
    }


}
