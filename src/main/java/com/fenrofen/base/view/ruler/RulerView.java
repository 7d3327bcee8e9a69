/*
 * Draws a horizontally scrolling ruler for one day, built on a RecyclerView whose items each cover
 * ten minutes, and overlays an optional selected time range with a handle at each end.
 * currentTimeMillis runs one day ahead of the displayed day: values from 86400000 to 172800000
 * span midnight to midnight, and item 72 starts at that midnight. setZoom sets the item width (320
 * plus zoomLevel pixels) and the scale label. scrollToCurrentTime then scrolls the ruler so the
 * current time sits half a screen in from the left edge. The selected range is kept in seconds of
 * the day, drawn in draw, and passed to PlaybackTimeUpdater listeners when its whole-second ends
 * change.
 */
package com.fenrofen.base.view.ruler;

import app.gesture.ViewGestureListener;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.o000OOo0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o000OOo_2;

import com.dormelin.weeye.view.fragment.PlaybackTimeUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.TaskDispatcher;

import app.core.DensityUtils;

import app.attr.AttrIds;

import app.ruler.RulerViewConfig;
import app.ruler.RulerLayoutManager;

import app.schedule.TimeTickListener;
import app.schedule.TimeKey;
import app.schedule.TimeSlot;

import app.device.FileLogger;

public class RulerView extends RecyclerView {
    public static final int HANDLE_WIDTH = DensityUtils.dpToPx(12.0F);
    public static final float HANDLE_LINE_HEIGHT = DensityUtils.dpToPx(7.0F);
    public static final float HANDLE_LINE_WIDTH = DensityUtils.dpToPx(1.0F);
    public static final float BAR_HEIGHT = DensityUtils.dpToPx(40.0F);
    public static final float INDICATOR_OFFSET = DensityUtils.dpToPx(30.0F);
    /**
     * Time span in milliseconds covered by half of screenWidth at the current item width; for a
     * 1080 px screen at zoom 0 it is 540 * 600000 / 320 = 1012500 ms.
     */
    public float viewScale;
    /**
     * Shorter side of the display in pixels, so it keeps its portrait value in landscape.
     */
    public int screenWidth;
    public GestureDetector gestureDetector;
    /**
     * Added to the base item width of 320 px; setZoom keeps it between -300 and 9600, giving
     * widths from 30 to 9920 px, or from 140 px when isMinZoomLimited is set.
     */
    public int zoomLevel;
    public boolean isSecondScale;
    public TimeKey timeScale;
    public RulerViewConfig timeAdapter;
    public RulerLayoutManager timeLayoutManager;
    public boolean isMinZoomLimited;
    public long currentTimeMillis;
    /**
     * Written together with currentTimeMillis by setCurrentTimeMillisNotUpdateUI; setZoom copies
     * it back into currentTimeMillis before scrolling.
     */
    public long rawTimeMillis;
    public final ArrayList alarmTimeSlots;
    public final ArrayList videoTimeSlots;
    public int lastDx;
    public float scrollBaseOffset;
    public int pendingScrollX;
    public boolean scrollEnabled;
    public final TaskDispatcher scrollCallback;
    public int pendingState;
    public float millisPerPixel;
    /**
     * With maxSelectedSpanSec, bounds the span in seconds that setSelectedAreaSecAroundCenter
     * accepts; the defaults allow one second up to one full day.
     */
    public int minSelectedSpanSec;
    public int maxSelectedSpanSec;
    /**
     * Start of the selected range in seconds of the day; -1 in both ends means no range, and draw
     * and getSelectedArea test only this field for that.
     */
    public float selectedStartSec;
    public float selectedEndSec;
    /**
     * Returned by getSelectedArea and overwritten on every call, so callers must copy the values
     * before calling again.
     */
    public final int[] selectedAreaBuffer;
    public final RectF barRect;
    public final RectF startHandleRect;
    public final RectF endHandleRect;
    public final Paint barPaint;
    public final Paint handlePaint;
    public final int topMargin;
    public final float barHeightPx;
    /**
     * setSelectedAreaOpMode sets bits 4 and 8 here together.
     */
    public int selectedAreaFlags;
    public TimeTickListener barMoveListener;
    /**
     * notifySelectedAreaChanged casts each entry to PlaybackTimeUpdater, so only that type may be
     * added.
     */
    public final ArrayList selectedAreaListeners;
    public int videoAreaBg;
    public int selectedColor;
    /**
     * As a color int, -1 is opaque white; it colours the grip outlines.
     */
    public int handleColor;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.screenWidth = 0;
        this.videoAreaBg = 0;
        this.isSecondScale = true;
        this.timeScale = TimeKey.KEY_MINUTE;
        this.isMinZoomLimited = false;
        this.alarmTimeSlots = new ArrayList();
        this.videoTimeSlots = new ArrayList();
        this.lastDx = 0;
        this.scrollCallback = new TaskDispatcher(this, 19);
        this.pendingState = 0;
        this.minSelectedSpanSec = 1;
        this.maxSelectedSpanSec = 86400;
        this.selectedStartSec = -1.0F;
        this.selectedEndSec = -1.0F;
        this.selectedAreaBuffer = new int[]{(int) -1.0F, (int) -1.0F};
        this.barRect = new RectF();
        this.startHandleRect = new RectF();
        this.endHandleRect = new RectF();
        this.barPaint = new Paint();
        this.handlePaint = new Paint();
        this.topMargin = DensityUtils.dpToPx(9.0F);
        this.barHeightPx = DensityUtils.dpToPx(40.0F);
        this.selectedAreaFlags = 0;
        this.selectedAreaListeners = new ArrayList();
        this.selectedColor = Color.parseColor("#FF945E");
        this.handleColor = -1;
        // In the layout editor only the fields above are set and no layout manager or adapter
        // exists, which is why the color setters and setIsCanScrollBar check for null.
        if (!this.isInEditMode()) {
            // The styled attributes are obtained and recycled without any value being read.
            TypedArray array = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.RulerView);
            this.setLayoutParams(new LayoutParams(-1, -1));
            array.recycle();
            this.timeLayoutManager = new RulerLayoutManager(this, 0);
            // Orientation 0 is horizontal, so items run left to right, one per ten minutes.
            this.timeLayoutManager.setOrientation(0);
            this.setLayoutManager(this.timeLayoutManager);
            this.timeAdapter = new RulerViewConfig(context);
            this.setAdapter(this.timeAdapter);
            WindowManager windowManager = (WindowManager)context.getSystemService("window");
            windowManager.getDefaultDisplay().getSize(new Point());
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            this.screenWidth = metrics.widthPixels;
            if (this.screenWidth > metrics.heightPixels) {
                this.screenWidth = metrics.heightPixels;
            }

            // Same formula as in setZoom; zoomLevel is still 0 here, so the base 320 px item width
            // is used.
            this.viewScale = (float)this.screenWidth / 2.0F * 600000.0F / (float)(320 + this.zoomLevel);
            this.addOnScrollListener(new o000OOo_2(this, 8));
            this.gestureDetector = new GestureDetector(this.getContext(), new ViewGestureListener(this, 14));
            this.setOnTouchListener(new o000OOo0_2(this, 4));
        }

    }

    /**
     * Euclidean distance between the first two pointers of the event, which must carry at least
     * two pointers.
     */
    public static float getPointerSpacing(RulerView view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    public static int itemWidthOf(RulerView view) {
        return view.getCurItemWidth();
    }

    /**
     * Width in pixels of one ten-minute item: 320 at zoom 0, 1280 at zoom 960.
     */
    private int getCurItemWidth() {
        return 320 + this.zoomLevel;
    }

    public List<TimeSlot> getvideoTimeSlot() {
        return this.videoTimeSlots;
    }

    /**
     * Copies the slots into both this view's list and the adapter's list, so later changes to the
     * caller's list reach neither; notifyDataSetChanged then rebinds every item.
     */
    public void setVideoTimeSlot(List<TimeSlot> slots) {
        this.videoTimeSlots.clear();
        this.videoTimeSlots.addAll(slots);
        RulerViewConfig adapter = this.timeAdapter;
        adapter.videoTimeSlots.clear();
        adapter.videoTimeSlots.addAll(slots);
        this.timeAdapter.notifyDataSetChanged();
    }

    /**
     * Same copying as setVideoTimeSlot; the adapter's item height also becomes 180 dp when its
     * elevated flag is set and 71 dp otherwise.
     */
    public void setAlarmTimeSlot(List<TimeSlot> slots) {
        this.alarmTimeSlots.clear();
        this.alarmTimeSlots.addAll(slots);
        RulerViewConfig adapter = this.timeAdapter;
        adapter.alarmTimeSlots.clear();
        adapter.alarmTimeSlots.addAll(slots);
        if (adapter.elevated) {
            adapter.itemHeight = DensityUtils.dpToPx(180.0F);
        } else {
            adapter.itemHeight = DensityUtils.dpToPx(71.0F);
        }

        this.timeAdapter.notifyDataSetChanged();
    }

    /**
     * Clamps the zoom and picks the scale label in this order: below -160 is the hour scale, 1280
     * to 9599 the second scale, -160 to 1279 the minute scale, and 9600 or more is clamped to 9600
     * on the second scale. Example: zoom 2000 gives a 2320 px item and KEY_SECOND.
     */
    public void setZoom(int zoom) {
        if (zoom < -300) {
            zoom = -300;
        }

        if (zoom < -160) {
            this.timeScale = TimeKey.KEY_HOUSE;
            if (this.isMinZoomLimited) {
                if (zoom < -180) {
                    zoom = -180;
                }
            } else if (Math.abs(320 + zoom) < 30) {
                zoom = -290;
            }
        } else if (zoom >= 1280 && zoom < 9600) {
            this.timeScale = TimeKey.KEY_SECOND;
            this.isSecondScale = false;
        } else if (zoom < 1280) {
            this.timeScale = TimeKey.KEY_MINUTE;
        } else {
            this.timeScale = TimeKey.KEY_SECOND;
            zoom = 9600;
        }

        this.viewScale = (float)this.screenWidth / 2.0F * 600000.0F / (float)(zoom + 320);
        this.zoomLevel = zoom;
        // Restores the last time set from outside, so the zoom re-centres on that time rather than
        // on any later value of currentTimeMillis.
        this.currentTimeMillis = this.rawTimeMillis;
        this.scrollToCurrentTime();
        float zoomValue = (float) zoom;
        FileLogger.logInfo("rulerview---", "" + zoomValue);
        // The adapter receives the new zoom and then the scale mode, each followed by a full
        // rebind.
        RulerViewConfig adapter = this.timeAdapter;
        adapter.zoom = zoomValue;
        adapter.notifyDataSetChanged();
        TimeKey timeKey = this.timeScale;
        adapter = this.timeAdapter;
        adapter.scaleMode = timeKey;
        this.timeAdapter.notifyDataSetChanged();
    }

    public void setOnBarMoveListener(TimeTickListener listener) {
        this.barMoveListener = listener;
    }

    public void setVisitorBg(int color) {
        RulerViewConfig adapter = this.timeAdapter;
        if (adapter != null) {
            adapter.visitorBg = color;
        }

    }

    public void setVideoBg(int color) {
        RulerViewConfig adapter = this.timeAdapter;
        if (adapter != null) {
            adapter.videoBg = color;
        }

    }

    public void setVideoAreaBg(int color) {
        RulerViewConfig adapter = this.timeAdapter;
        if (adapter != null) {
            adapter.videoAreaBg = color;
        }

    }

    public void setAlarmBg(int color) {
        RulerViewConfig adapter = this.timeAdapter;
        if (adapter != null) {
            adapter.alarmBg = color;
        }

    }

    /**
     * Builds a range of spanSec seconds centred on the current time of day. The span is clamped to
     * the min and max, then the centre is moved inward so the range fits between 0 and 86400.
     * Example: current time 86400000 + 100000 ms gives a centre of 100 s; a 600 s span moves the
     * centre to 300, so the range is 0 to 600. If maxSelectedSpanSec exceeds 86400, the range ends
     * past midnight and this throws IllegalArgumentException.
     */
    public void setSelectedAreaSecAroundCenter(float spanSec) {
        float limit = (float) this.maxSelectedSpanSec;
        spanSec = Math.min(limit, spanSec);
        limit = (float) this.minSelectedSpanSec;
        spanSec = Math.max(limit, spanSec);
        float halfSpan = spanSec / 2.0F;
        float center = (float) this.getCurrentTimeMillis() * 1.0F / 1000.0F - 86400.0F;
        center = Math.min(center, 86400.0F - halfSpan);
        center = Math.max(center, 0.0F + halfSpan);
        float start = center - halfSpan;
        float end = center + halfSpan;
        float length = end - start;
        // Logs the outcome of each of the five checks before they are enforced.
        StringBuilder builder = (new StringBuilder("checkArea: ")).append(length >= (float) this.minSelectedSpanSec).append(length <= (float) this.maxSelectedSpanSec).append(start >= 0.0F).append(end <= 86400.0F);
        CommonHelper.appendBoolAndSend(builder, start <= end, "RulerView");
        if (length >= (float) this.minSelectedSpanSec && length <= (float) this.maxSelectedSpanSec && start >= 0.0F && end <= 86400.0F && start <= end) {
            // The previous ends are truncated to ints, so listeners see only whole-second changes.
            int previousStart = (int)this.selectedStartSec;
            int previousEnd = (int)this.selectedEndSec;
            this.selectedStartSec = start;
            this.selectedEndSec = end;
            this.postInvalidateOnAnimation();
            this.notifySelectedAreaChanged(previousStart, previousEnd);
        } else {
            throw new IllegalArgumentException(start + "_" + end + "\nMAX_SELECTED_AREA_TIME_END_SEC_IN_DAY=" + 86400 + "\nMIN_SELECTED_AREA_TIME_START_SEC_IN_DAY=" + 0 + "\nMAX_SELECTED_AREA_TIME_SPACE_SEC=" + this.maxSelectedSpanSec + "\nMIN_SELECTED_AREA_TIME_SPACE_SEC=" + this.minSelectedSpanSec);
        }
    }

    /**
     * The pixel width becomes seconds at the current item width: 320 px at zoom 0 is 600 s.
     */
    public void setSelectedAreaAroundCenter(int px) {
        this.setSelectedAreaSecAroundCenter(this.pxToTime((float) px));
    }

    /**
     * Only mode 1 has an effect; nothing in this class clears the bits it sets.
     */
    public void setSelectedAreaOpMode(int mode) {
        if (mode == 1) {
            this.selectedAreaFlags |= 12;
        }

    }

    /**
     * Listeners are not told that the range was cleared.
     */
    public final void clearSelectedArea() {
        this.selectedStartSec = this.selectedEndSec = -1.0F;
        this.postInvalidateOnAnimation();
    }

    /**
     * Returns false and calls no listener when the whole-second start and end equal the previous
     * pair; otherwise passes the new pair to each listener in list order and returns true.
     */
    public final boolean notifySelectedAreaChanged(int previousStart, int previousEnd) {
        int start = (int)this.selectedStartSec;
        int end = (int)this.selectedEndSec;
        if (start == previousStart && end == previousEnd) {
            return false;
        } else {
            Iterator iterator = this.selectedAreaListeners.iterator();

            while(iterator.hasNext()) {
                ((PlaybackTimeUpdater)iterator.next()).setTimeRange(start, end);
            }

            return true;
        }
    }

    /**
     * The comparison and the update both run under this view's lock; repeating the current value
     * does nothing, not even a scroll.
     */
    public void setCurrentTimeMillis(long timeMillis) {
        synchronized (this) {
            if (this.currentTimeMillis != timeMillis) {
                this.setCurrentTimeMillisNotUpdateUI(timeMillis);
                this.scrollToCurrentTime();
            }

        }
    }

    // One ruler item covers 600 seconds.
    public final float timeToPx(float seconds) {
        // At zoom 0, 60 s maps to 60 * 320 / 600 = 32 px; pxToTime is the inverse.
        return seconds * (float)this.getCurItemWidth() / 600.0F;
    }

    public final float pxToTime(float px) {
        return px * 600.0F / (float)this.getCurItemWidth();
    }

    /**
     * Turns the time, moved back half a screen by viewScale, into an item position (six items per
     * hour) and a pixel offset inside that item. Times below 86400000 belong to the previous day
     * and fall below item 72: 23:00 on that day gives 23 * 6 + 0 - 72 = 66.
     */
    public final void scrollToCurrentTime() {
        long time = (long)((float)this.currentTimeMillis - this.viewScale);
        int hourItems = (int)(time / 1000L % 86400L / 3600L) * 72 / 12;
        int minuteItems = (int)(time / 1000L % 3600L / 60L) / 10;
        int position = hourItems + minuteItems;
        if (time < 86400000L) {
            position = hourItems + minuteItems - 72;
        } else {
            position += 72;
        }

        int zoom = this.zoomLevel;
        // Negative offset of the current moment inside its item
        int offset = (int)(-((zoom + 320.0F) * (int)(time % 3600000L) / 600000.0F) % (zoom + 320));
        // Example: zoom 0 at 10:25:00 is 1500000 ms into the hour, 320 * 1500000 / 600000 = 800
        // px, and 800 % 320 = 160, so the offset is -160, halfway into the 10:20 item.
        this.timeLayoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Draws the selected range over the ruler items: a stroked bar from start to end, plus a
     * filled handle outside each end. Positions are measured from the first visible item, which
     * starts at firstPosition * 600 - 43200 seconds of the day, since item 72 is midnight.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.selectedStartSec >= 0.0F) {
            int firstPosition = this.timeLayoutManager.findFirstVisibleItemPosition();
            View firstView = this.timeLayoutManager.findViewByPosition(firstPosition);
            int firstLeft = firstView.getLeft();
            float firstItemSec = (float)(firstPosition * 600);
            float itemLeft = (float)firstLeft;
            // Example: zoom 0, first item 72 with its left edge at -100, selected start 300 s:
            // timeToPx(300 + 43200 - 43200) = 160, so startX = 60 px.
            float startX = this.timeToPx(this.selectedStartSec + 43200.0F - firstItemSec) + itemLeft;
            float endX = this.timeToPx(this.selectedEndSec + 43200.0F - firstItemSec) + itemLeft;
            this.barPaint.setColor(this.selectedColor);
            this.barPaint.setAntiAlias(true);
            this.barPaint.setStrokeWidth(10.0F);
            this.barPaint.setStyle(Paint.Style.STROKE);
            float top = (float)this.topMargin;
            // The 10 px stroke is centred on the rectangle edges, so the 5 px insets put its inner
            // sides at startX and endX and its outer top at topMargin.
            float barTop = top + 5.0F;
            RectF bar = this.barRect;
            bar.top = barTop;
            bar.bottom = barTop + this.barHeightPx - 5.0F;
            bar.left = startX - 5.0F;
            bar.right = endX + 5.0F;
            canvas.drawRect(bar, this.barPaint);
            Paint paint = this.handlePaint;
            paint.setColor(this.selectedColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(0.0F);
            paint.setStyle(Paint.Style.FILL);
            RectF startHandle = this.startHandleRect;
            startHandle.top = top;
            // Handles reach from topMargin down to the bar stroke's outer bottom edge, so both
            // shapes line up.
            startHandle.bottom = bar.top + this.barHeightPx;
            float handleWidth = (float)HANDLE_WIDTH;
            // The start handle lies entirely left of startX and the end handle right of endX, so
            // neither covers the selection.
            startHandle.left = startX - handleWidth;
            startHandle.right = startX;
            canvas.drawRect(startHandle, paint);
            // Each handle gets a short grip line in its middle, outlined with handleColor
            float halfHandle = 1.0F * handleWidth / 2.0F;
            float startCenter = startX - halfHandle;
            // The grip line is centred vertically within barHeightPx below the handle top and
            // horizontally on the handle's middle.
            float lineTop = this.barHeightPx / 2.0F + startHandle.top - HANDLE_LINE_HEIGHT / 2.0F;
            paint.setColor(this.handleColor);
            float halfLine = HANDLE_LINE_WIDTH / 2.0F;
            float lineLeft = startCenter - halfLine;
            float lineBottom = HANDLE_LINE_HEIGHT + lineTop;
            float lineRight = halfLine + startCenter;
            canvas.drawRect(lineLeft - HANDLE_LINE_WIDTH, lineTop, lineRight + HANDLE_LINE_WIDTH, lineBottom, paint);
            paint.setColor(this.selectedColor);
            canvas.drawRect(lineLeft, lineTop, lineRight, lineBottom, paint);
            paint.setColor(this.selectedColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(0.0F);
            paint.setStyle(Paint.Style.FILL);
            RectF endHandle = this.endHandleRect;
            endHandle.top = top;
            endHandle.bottom = bar.top + this.barHeightPx;
            endHandle.left = endX;
            endHandle.right = handleWidth + endX;
            canvas.drawRect(endHandle, paint);
            float endCenter = halfHandle + endX;
            paint.setColor(this.handleColor);
            lineLeft = endCenter - halfLine;
            lineRight = halfLine + endCenter;
            canvas.drawRect(lineLeft - HANDLE_LINE_WIDTH, lineTop, lineRight + HANDLE_LINE_WIDTH, lineBottom, paint);
            paint.setColor(this.selectedColor);
            canvas.drawRect(lineLeft, lineTop, lineRight, lineBottom, paint);
        }

    }

    public long getCurrentTimeMillis() {
        return this.currentTimeMillis;
    }

    /**
     * Sets both the live and the raw time without scrolling; setZoom later scrolls back to this
     * raw value.
     */
    public void setCurrentTimeMillisNotUpdateUI(long timeMillis) {
        if (this.currentTimeMillis != timeMillis) {
            this.currentTimeMillis = timeMillis;
            this.rawTimeMillis = timeMillis;
        }

    }

    /**
     * Returns null when no range is set; otherwise the shared buffer, with both ends truncated to
     * whole seconds.
     */
    public int[] getSelectedArea() {
        if (this.selectedStartSec >= 0.0F) {
            this.selectedAreaBuffer[0] = (int)this.selectedStartSec;
            this.selectedAreaBuffer[1] = (int)this.selectedEndSec;
            return this.selectedAreaBuffer;
        } else {
            return null;
        }
    }

    public void setOrientation(Configuration configuration) {
        this.onConfigurationChanged(configuration);
    }

    /**
     * Stores the flag on the layout manager; in edit mode there is none, so nothing happens.
     */
    public void setIsCanScrollBar(boolean canScroll) {
        RulerLayoutManager layoutManager = this.timeLayoutManager;
        if (layoutManager != null) {
            layoutManager.scrollEnabled = canScroll;
        }

    }

    public int getZoom() {
        return this.zoomLevel;
    }
}
