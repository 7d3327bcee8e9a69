/*
 * Draws one ten-minute segment of a time ruler: ticks and time labels along the bottom, a bar of
 * recording segments, rounded markers for alarm events, and optional stacked event icons with
 * count badges above the bar. The segment starts at curTime minutes, and each slot's millisecond
 * start and end are mapped to x by getWidth() / 600000. Callers set the scale mode, colours, icon
 * maps and slot lists, and onDraw reads all of that shared state on each pass. initIcons must run
 * before drawing for the icon rows and the taller view height to take effect. The slot setters and
 * setViewHeight request a redraw, while the colour, mode and time setters do not.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DensityUtils;
import app.core.GsonUtil;
import app.core.TimeFormatter;

import app.schedule.TimeKey;
import app.schedule.TimeSlot;

import app.device.FileLogger;

/**
 * The visible span is fixed at 600000 ms whatever the scale mode; only the tick layout changes
 * with the mode, and all sizes are pixel values from DensityUtils.dpToPx.
 */
public class  RulerItemView extends View {

    /**
     * Chooses the tick layout in onDraw; change it through setScaleMode so that scaleStep is
     * recomputed with it.
     */
    public TimeKey scaleMode;
    public final Paint tickPaint;  // 画笔用于刻度
    public final int majorTickLength = DensityUtils.dpToPx(5.0f);   // 刻度线的长度

    /**
     * Start of the visible window in minutes: setCurTimeIndex stores index * 10, and onDraw
     * converts it to milliseconds with * 60000.
     */
    public int curTime;  // 当前时间索引
    /**
     * Divides 600 to give the tick count in onDraw: 1 gives 600 ticks, 60 gives 10 and 600 gives
     * 1.
     */
    public int scaleStep;
    /**
     * Y of the tick bottoms and the baseline; initIcons raises it above the 60 dp default by four
     * icon heights when icons are shown.
     */
    public int viewHeight = DensityUtils.dpToPx(60.0f);  // 视图高度
    public final int baselineWidth = DensityUtils.dpToPx(1.0f);  // 基准线宽度
    public final Paint baselinePaint;  // 基准线画笔
    public final TextPaint labelPaint;  // 主标签画笔
    public final int labelTextSize = DensityUtils.dpToPx(10.0f);  // 标签字体大小
    public final float labelGap = DensityUtils.dpToPx(3.0f);  // 标签与刻度的间距
    public final Paint videoBgPaint;
    public int videoBgColor = 0xD81B60;
    public final RectF videoRect = new RectF();
    public final Paint videoAreaPaint;
    public int videoAreaColor = 0xD81B60;
    public final RectF videoAreaRect = new RectF();
    public final Paint alarmPaint;
    public int alarmBgColor;
    public final RectF alarmRect = new RectF();
    /**
     * Height of the recording bar; half of it is the largest corner radius any bar or marker is
     * drawn with.
     */
    public final float barHeight = DensityUtils.dpToPx(40.0f);
    /**
     * Top of the bar when no icons are shown; with icons the bar is pushed down by four icon rows.
     */
    public final int topPadding = DensityUtils.dpToPx(9.0f);
    public final Paint visitorPaint;
    public int visitorBgColor = 0xD81B60;
    public final ArrayList<TimeSlot> videoTimeSlots;//录像时间段
    public final ArrayList<TimeSlot> alarmTimeSlots;//告警时间段
    /**
     * Recomputed from the view width on every onDraw, so any value set here is overwritten before
     * it is used.
     */
    public float cornerRadius = DensityUtils.dpToPx(10.0f);
    public final Paint minorTickPaint;
    public boolean showIcons = false;

    /** Whether the highlighted (visitor) slots are shown, and those slots; set by the ruler's builder. */
    public boolean highLight;
    public HashMap highLightMap = new HashMap();
    /**
     * Maps the first hourValues entry of a slot to a drawable resource for the first icon of an
     * alarm marker.
     */
    public HashMap<Integer, Integer> iconResMap = new HashMap<>();
    /**
     * Maps getFirstItem() or the second itemValues entry of a slot to a drawable resource for the
     * second and third icons.
     */
    public HashMap<Integer, Integer> slotIconResMap = new HashMap<>();

    static {
        DensityUtils.dpToPx(12.0f);
        DensityUtils.dpToPx(5.0f);
        DensityUtils.dpToPx(39.0f);
        DensityUtils.dpToPx(6.0f);
    }

    public RulerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * scaleMode must be assigned before updateScaleStep runs, because that method reads its
     * ordinal; the bar colours set here are replaced later through the set...Bg methods.
     */
    public RulerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        alarmPaint = new Paint();
        videoTimeSlots = new ArrayList<>();
        alarmTimeSlots = new ArrayList<>();
        scaleMode = TimeKey.KEY_MINUTE;
        minorTickPaint = new Paint();
        labelPaint = new TextPaint();
        updateScaleStep();
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xFFAAAAAA);  // 設置刻度顏色
        tickPaint.setStrokeWidth(DensityUtils.dpToPx(0.5f));  // 設置刻度線的寬度
        int minorStrokeWidth = DensityUtils.dpToPx(0.5f);  // 次刻度線的寬度
        int topMargin = DensityUtils.dpToPx(20.0f);
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setColor(0xFFAAAAAA);  // 設置次刻度顏色
        minorTickPaint.setStrokeWidth(minorStrokeWidth);  // 設置次刻度線的寬度
        baselinePaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(0xFFAAAAAA);  // 設置標籤顏色
        labelPaint.setTextSize(labelTextSize);  // 設置標籤字體大小
        TextPaint titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(0xFFAAAAAA);
        titlePaint.setTextSize(25);  // 設置標題字體大小
        videoAreaPaint = new Paint();
        videoAreaPaint.setAntiAlias(true);
        videoAreaPaint.setColor(videoAreaColor);  // 設置視頻區域顏色
        videoBgPaint = new Paint();
        videoBgPaint.setAntiAlias(true);
        videoBgPaint.setColor(videoBgColor);  // 設置視頻背景顏色
        final Paint videoPaint = new Paint();
        videoPaint.setAntiAlias(true);
        videoPaint.setColor(0xD81B60);  // 設置視頻顏色
        alarmPaint.setAntiAlias(true);
        alarmPaint.setColor(alarmBgColor);
        visitorPaint = new Paint();
        visitorPaint.setAntiAlias(true);
        visitorPaint.setColor(visitorBgColor);
        baselinePaint.setAntiAlias(true);
        baselinePaint.setColor(0xFFAAAAAA);
        baselinePaint.setStrokeWidth(baselineWidth);
        final Paint storageMsgBgPaint = new Paint();
        storageMsgBgPaint.setColor(0xD81B60);
        storageMsgBgPaint.setAntiAlias(true);
        storageMsgBgPaint.setStrokeCap(Paint.Cap.ROUND);
        storageMsgBgPaint.setStyle(Paint.Style.STROKE);
        storageMsgBgPaint.setStrokeWidth(DensityUtils.dpToPx(8.0f));
        final Paint recordingPaint = new Paint();
        recordingPaint.setColor(0xD81B60);
        recordingPaint.setAntiAlias(true);
    }

    /**
     * 條形圖上方的圖標。
     * 每個位置最多顯示3個圖標，附近存在其他事件時顯示疊加個數。
     */
    public Bitmap filterIconBitmap;
    public int filterIconWidth;
    public int filterIconHeight;
    /**
     * onDraw subtracts half of this (15 dp) from the tick span when icons are shown.
     */
    public final int halfIconSpace = DensityUtils.dpToPx(30.0f);

    /**
     *
     * @param show  是否顯示時間軸上的圖標
     * @param iconResMap    圖標資源，key:TimeSlot 的第一個 hourValues
     * @param slotIconResMap    圖標資源，key:TimeSlot.getFirstItem() 或第二個 itemValues
     */
    public final void initIcons(boolean show, HashMap<Integer,Integer> iconResMap, HashMap<Integer, Integer> slotIconResMap) {
        // The maps are kept by reference, so later changes the caller makes to them show up on the
        // next draw.
        showIcons = show;
        this.iconResMap = iconResMap;
        this.slotIconResMap = slotIconResMap;
        if (showIcons) {
            // The decoded bitmap is used only for its width and height, which size the icon rows,
            // the collision checks and the badges.
            filterIconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_message_event_filter_motion_r_h);

            filterIconWidth = filterIconBitmap.getWidth();
            filterIconHeight = filterIconBitmap.getHeight();
            // Adds room for four icon heights above the default height; nothing is invalidated
            // here, so the caller must trigger a layout or redraw.
            viewHeight = DensityUtils.dpToPx(60.0f) + filterIconHeight * 4;
        } else {
            viewHeight = DensityUtils.dpToPx(60.0f);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        // Raising the line by its own stroke width keeps it fully inside the view's bottom edge.
        float baselineY = viewHeight - baselineWidth;
        canvas.drawLine(0, baselineY, viewWidth, baselineY, baselinePaint);  // 绘制基准線

        float totalScaleLengthPx = getWidth();
        if (showIcons) {
            // Narrows the span the ticks are spread across when icons are shown, for example a
            // 1000 px view with halfIconSpace of 90 px spreads ticks over 955 px.
            totalScaleLengthPx = getWidth() - halfIconSpace /2;
        }
        //总长度像素的一个刻度的长度
        float tickAverageLengthPx = totalScaleLengthPx / (600 / scaleStep);
        //当前刻度的横坐标
        float currentCenterTimePx = 0;
        // This mode draws only a single tick at x = 0 for the whole segment.
        if (scaleMode == TimeKey.KEY_HOUSE) {
            // curTime is always index * 10, so this holds when the index is a multiple of 6, for
            // example index 6 gives curTime 60 and a full-hour label.
            if ((curTime / 10) % 6 == 0) {
                canvas.drawLine(0, viewHeight - majorTickLength, 0, viewHeight, minorTickPaint);
                float labelTextWidth = labelPaint.measureText(TimeFormatter.formatMinutes(curTime));
                // The label is centred on x = 0, so its left half falls outside this view.
                canvas.drawText(TimeFormatter.formatMinutes(curTime), -(
                                labelTextWidth / 2),
                        viewHeight - majorTickLength - labelGap, labelPaint);
                // Short upper mark drawn above the label, one tick length high, at the segment's
                // left edge.
                canvas.drawLine(0, viewHeight - majorTickLength * 2 - labelGap - labelTextSize,
                        0, viewHeight - majorTickLength - labelGap - labelTextSize, minorTickPaint);
            } else {
                canvas.drawLine(0, viewHeight - majorTickLength, 0, viewHeight, tickPaint);
            }
        } else if (scaleMode == TimeKey.KEY_MINUTE) {
            // Sixty iterations are walked: i == 0 draws the labelled tick, i == 59 draws nothing,
            // and the others draw a tick only when 60 * i is a multiple of scaleStep.
            int secInterval = 60;
            for (int i = 0; i < secInterval; i++) {
                if (i == 0 || i == secInterval - 1) {
                    if (i == 0){
                        canvas.drawLine(currentCenterTimePx, viewHeight - majorTickLength,
                                currentCenterTimePx, viewHeight, tickPaint);
                        float labelTextWidth = labelPaint.measureText(TimeFormatter.formatMinutes(curTime));
                        canvas.drawText(TimeFormatter.formatMinutes(curTime), -
                                        (labelTextWidth / 2),
                                viewHeight - majorTickLength - labelGap, labelPaint);
                        canvas.drawLine(0, viewHeight - majorTickLength * 2 - labelGap - labelTextSize,
                                0, viewHeight - majorTickLength - labelGap - labelTextSize, tickPaint);
                        // x advances only when a tick is drawn, so spacing is tickAverageLengthPx
                        // per drawn tick, not per iteration.
                        currentCenterTimePx += tickAverageLengthPx;
                    }
                } else {
                    //可数整
                    if ((secInterval * i) % scaleStep == 0) {
                        canvas.drawLine(currentCenterTimePx, viewHeight - majorTickLength,
                                currentCenterTimePx, viewHeight, minorTickPaint);
                        currentCenterTimePx += tickAverageLengthPx;
                    }
                }
            }
        } else {
            // This mode draws 600 ticks, advancing tickAverageLengthPx after each, and puts a
            // label on every 60th (i = 0, 60, … 540).
            for (int i = 0; i < 600; i++) {
                if (i % 60 == 0) {
                    canvas.drawLine(currentCenterTimePx, viewHeight - majorTickLength,
                            currentCenterTimePx, viewHeight, minorTickPaint);
                    float labelTextWidth = labelPaint.measureText(TimeFormatter.formatMinutes(curTime));
                    // The label text includes offset i, but it is centred using the measured width
                    // of the curTime label from the line above.
                    canvas.drawText(TimeFormatter.formatMinutesWithOffset(curTime, i),
                            currentCenterTimePx - (labelTextWidth / 2),
                            viewHeight - majorTickLength - labelGap, labelPaint);
                    canvas.drawLine(0, viewHeight - majorTickLength * 2 - labelGap - labelTextSize,
                            0, viewHeight - majorTickLength - labelGap - labelTextSize, minorTickPaint);
                    currentCenterTimePx += tickAverageLengthPx;
                } else {
                    canvas.drawLine(currentCenterTimePx, viewHeight - majorTickLength,
                            currentCenterTimePx, viewHeight, minorTickPaint);
                    currentCenterTimePx += tickAverageLengthPx;
                }
            }
        }
        // Rebuilt from topPadding on every draw, so the icon shift below is applied once per pass
        // and does not accumulate.
        videoRect.top = topPadding;

        videoRect.bottom = videoRect.top + barHeight;
        if (showIcons) {
            // Moving top and bottom together keeps the bar at barHeight and leaves four rows of
            // filterIconHeight + 20 px above it.
            videoRect.bottom += 4 * (filterIconHeight + 20);
            videoRect.top += 4 * (filterIconHeight + 20);    // 為上方圖標留出空間
        }

        // The radius scales with width: for example a 1080 px view gives dpToPx(3.0). It is then
        // held between 0.25 dp and 10 dp.
        cornerRadius = DensityUtils.dpToPx((float) (getWidth() / 360.0));
        if (cornerRadius == 0) {
            cornerRadius = DensityUtils.dpToPx(0.25f);  // 如果圓角半徑為0，設置為默認值
        }
        if (cornerRadius > DensityUtils.dpToPx(10.0f)) {
            cornerRadius = DensityUtils.dpToPx(10.0f);  // 限制最大圓角半徑
        }
        for (int i = 0; i < videoTimeSlots.size(); i++) {
            final TimeSlot timeSlot = videoTimeSlots.get(i);
            // The window runs from curTime * 60000 to 600000 ms later, for example curTime 30
            // gives 1,800,000 to 2,400,000.
            int rangeStart = curTime * 60000;
            boolean currStartAt = TimeFormatter.isWithinRange(timeSlot, rangeStart, rangeStart + 600000);
            boolean startTimeInTenMinuteRange = TimeFormatter.isBetween(timeSlot.getStartTimeMillis(), curTime * 60000,
                    curTime * 60000 + 600000);
            boolean endTimeInTenMinuteRange = TimeFormatter.isBetween( timeSlot.getEndTimeMillis(), curTime * 60000,
                    curTime * 60000 + 600000);
            // Highlighting requires colorMap to hold key 1, because the Integer is unboxed. The
            // alpha is set after the colour so that setColor does not overwrite it; 0.11 * 255
            // truncates to 28.
            Paint p = new Paint();
            if (highlightEnabled && timeSlot.index > 0) {
                p.setColor(colorMap.get(1));
                p.setAlpha((int) (0.11f * 255));
            } else {
                p = videoBgPaint;
            }
            // This case is tested first, and when isWithinRange reports true the full width is
            // filled with a square-cornered rectangle.
            if (currStartAt) {
                float l = 0;
                float top = videoRect.top;
                float right = getWidth();
                float bottom = videoRect.bottom;
                videoAreaRect.set(l, top, right, bottom);
                canvas.drawRect(videoAreaRect, p);
            } else if (startTimeInTenMinuteRange && endTimeInTenMinuteRange) {

                // 计算相对于当前时间的开始时间
                float f = ((float) (timeSlot.getStartTimeMillis() - curTime * 60000));
                // 计算初始位置
                float left = getWidth() / 600000f * f;
                // 计算终点位置
                float f2 = ((float) (timeSlot.getEndTimeMillis() - curTime * 60000));

                // Example: with width 1000 and curTime 10, a slot from 630000 to 900000 ms maps to
                // left = 50 and right = 500.
                float right = getWidth() / 600000f * f2;

                float top = videoRect.top;
                float bottom = videoRect.bottom;

                videoAreaRect.set(left, top, right, bottom);
                // The radius is capped at half the bar height so that the rounded ends never
                // exceed the bar.
                if (cornerRadius > barHeight / 2f) {
                    canvas.drawRoundRect(videoAreaRect, barHeight / 2f, barHeight / 2f, p);
                } else {
                    canvas.drawRoundRect(videoAreaRect, cornerRadius, cornerRadius, p);
                }
            } else if (startTimeInTenMinuteRange) {
                //开始时间在范围内，绘制到右边缘
                float f = ((float) (timeSlot.getStartTimeMillis() - curTime * 60000));
                // Only the start is visible, so the bar runs to the right edge. Its right corners
                // stay square to show that the segment continues.
                float left = getWidth() / 600000f * f;
                float top = videoRect.top;
                float right = getWidth();
                float bottom = videoRect.bottom;

                videoAreaRect.set(left, top, right, bottom);
                float[] radii;
                if (cornerRadius > barHeight / 2f) {
                    // Path radii come in x,y pairs ordered top-left, top-right, bottom-right,
                    // bottom-left, so only the left corners are rounded here.
                    radii = new float[]{
                            barHeight / 2, barHeight / 2,
                            0, 0, 0, 0,
                            barHeight / 2, barHeight / 2
                    };
                } else {
                    radii = new float[]{
                            cornerRadius, cornerRadius,
                            0, 0, 0, 0,
                            cornerRadius, cornerRadius
                    };
                }
                Path path = new Path();
                path.addRoundRect(videoAreaRect, radii, Path.Direction.CW);
                canvas.drawPath(path, p);
            } else if (endTimeInTenMinuteRange) {
                //结束时间在范围内，从左边缘开始绘制
                float left = 0;
                // Only the end is visible, so the bar starts at x = 0 and rounds just its right
                // corners.
                float f2 = ((float) (timeSlot.getEndTimeMillis() - curTime * 60000));
                float right = getWidth() / 600000f * f2;
                float top = videoRect.top;
                float bottom = videoRect.bottom;
                videoAreaRect.set(left, top, right, bottom);

                float[] radii;
                if (cornerRadius > barHeight / 2f) {
                    // Non-zero pairs sit at the top-right and bottom-right positions, leaving the
                    // left edge square where the segment continues from earlier.
                    radii = new float[]{
                            0, 0, barHeight / 2,
                            barHeight / 2, barHeight / 2,
                            barHeight / 2, 0, 0
                    };
                } else {
                    radii = new float[]{
                            0, 0, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, 0, 0
                    };
                }
                Path path = new Path();
                path.addRoundRect(videoAreaRect, radii, Path.Direction.CW);
                canvas.drawPath(path, p);
            }
        }

        videoRect.right = getWidth();
        // This is the time span covered by one marker's width of 2 * cornerRadius. Slots starting
        // up to this long before the window are still drawn, so a marker cut at the left edge
        // shows partly. For example, width 1000 with radius 3 gives 3600 ms.
        float minuteCount = cornerRadius * 2.0f * 600000.0f / getWidth();
        ArrayList<Float> drawnIconPositions = new ArrayList<>();
        ArrayList<Float> validStartTimes = new ArrayList<>();
        HashMap<Float, List<Bitmap>> iconMap = new HashMap<>();
        HashMap<Float, Integer> iconIndexMap = new HashMap<>();
        List<Float> placedBadgePositions = new ArrayList<>();
        for (int i = 0; i < alarmTimeSlots.size(); i++) {
            final TimeSlot timeSlot = alarmTimeSlots.get(i);
            // 检查事件是否在显示范围内
            if (timeSlot.getStartTimeMillis() >= (curTime * 60000 - minuteCount) &&
                    timeSlot.getStartTimeMillis() < (curTime * 60000 + 600000)) {
                // 计算起始位置
                float startX = (timeSlot.getStartTimeMillis() - curTime * 60000) * getWidth() / 600000.0f;
                // 设置矩形宽度，方形直径为 2*cornerRadius
                float endX = startX + cornerRadius * 2;

                int iconW = filterIconWidth;
                // Centres the icon over the marker, for example radius 3 and icon width 30 give
                // iconX = startX - 12, which can fall left of zero.
                float iconX = startX + (endX - startX - iconW) / 2f;

                // The marker is a square as wide as twice the radius, so with the radius capped it
                // draws as a circle or a short pill on the bar.
                alarmRect.left = startX;
                alarmRect.top = videoRect.top;
                alarmRect.right = endX;
                alarmRect.bottom = videoRect.bottom;

                // 圆角不超过条形图一半高度
                if (timeSlot.index == 3) {  // 访客类型使用 visitorPaint
                    if (cornerRadius > videoRect.height() / 2f) {
                        canvas.drawRoundRect(alarmRect, videoRect.height() / 2f, videoRect.height() / 2f, visitorPaint);
                    } else {
                        canvas.drawRoundRect(alarmRect, cornerRadius, cornerRadius, visitorPaint);
                    }
                } else {
                    if (cornerRadius > videoRect.height() / 2f) {
                        canvas.drawRoundRect(alarmRect, videoRect.height() / 2f, videoRect.height() / 2f, alarmPaint);
                    } else {
                        canvas.drawRoundRect(alarmRect, cornerRadius, cornerRadius, alarmPaint);
                    }
                }
                if (showIcons) {
                    // Each in-range slot adds its iconX, duplicates included, and the badge count
                    // later reads these positions.
                    validStartTimes.add(iconX);

                    // Up to three icons per slot come from three lookups: hourValues[0] in
                    // iconResMap, getFirstItem() in slotIconResMap, and itemValues[1] in
                    // slotIconResMap.
                    Bitmap iconBitmap = getSlotBitmap(timeSlot, 0);
                    Bitmap iconBitmap2 = getSlotBitmap(timeSlot, 1);
                    Bitmap magneticIcon = null;
                    if (timeSlot.itemValues != null && timeSlot.itemValues.size() > 1
                            && slotIconResMap.containsKey(timeSlot.itemValues.get(1))) {
                        int resId = slotIconResMap.get(timeSlot.itemValues.get(1));
                        magneticIcon = BitmapFactory.decodeResource(getResources(), resId);
                    }

                    // Slots are grouped only when their iconX floats are exactly equal, and
                    // List.contains keeps a bitmap from being added twice to one group.
                    if (!iconMap.containsKey(iconX)) {
                        iconMap.put(iconX, new ArrayList<>());
                    }
                    List<Bitmap> value = iconMap.get(iconX);
                    if (iconBitmap != null && value != null && !value.contains(iconBitmap)) {
                        value.add(iconBitmap);
                    }
                    if (iconBitmap2 != null  && value != null &&!value.contains(iconBitmap2)) {
                        value.add(iconBitmap2);
                    }
                    if (magneticIcon != null && value != null && !value.contains(magneticIcon)) {
                        value.add(magneticIcon);
                    }
                }
            }
        }
        if (showIcons) {
            // HashMap iteration order is unspecified, so when two nearby groups compete, which one
            // is drawn first is not fixed.
            for (Map.Entry<Float, List<Bitmap>> posIcons : iconMap.entrySet()) {
                Float key = posIcons.getKey();
                float position = key;
                List<Bitmap> icons = posIcons.getValue();

                ArrayList<Float> tempUsedPositions = new ArrayList<>();
                int offset = 0;

                // 按照加入顺序处理每个icon
                for (Bitmap iconBitmap : icons) {
                    int nextOffset = offset + 1;
                    // Each icon in a group stacks one row higher, for example icon height 30 puts
                    // the first at top - 60 and the second at top - 100.
                    float usableTop = videoRect.top - (this.filterIconHeight + 10) * nextOffset - 20;

                    // 检查图标宽度范围内是否存在已绘制的位置
                    boolean collision = false;
                    // A group is blocked by any already drawn position closer than one icon width.
                    // Positions equal to its own are ignored, so a group never blocks itself.
                    for (float usedPos : drawnIconPositions) {
                        if (Math.abs(usedPos - position) < (filterIconWidth) && usedPos != position) {
                            collision = true;
                            break;
                        }
                    }

                    // The lookups give at most three icons per group. A blocked icon still takes
                    // up its row, so the badge height below is computed the same either way.
                    if (offset < 3) {    // 每个位置最多绘制3个图标
                        if (!collision) {
                            canvas.drawBitmap(iconBitmap, position, usableTop, null);
                            drawnIconPositions.add(key);  // 标记此位置已占
                        }
                        tempUsedPositions.add(key);
                        offset = nextOffset;
                    }
                }

                // Counts this group plus every recorded start within one icon width but not equal
                // to it. For example, positions 100, 110 and 200 with icon width 30 give 2 for the
                // group at 100.
                int timeCount = 1;

                for (float time : validStartTimes) {
                    // 统计图标宽度范围内的其他事件数量
                    if (Math.abs(time - position) < (filterIconWidth) && time != position) {
                        timeCount++;
                    }
                }

                // 附近存在其他事件时，绘制数量
                if (timeCount > 1) {
                    // Skips one empty row above the last icon row; after two icons, offset becomes
                    // 4.
                    offset += 2; // 计算高度偏移
                    // Integer division of the icon height, so an odd height loses half a pixel of
                    // radius.
                    float circleRadius = filterIconHeight /2;
                    float usableLeft = position + filterIconWidth /2;
                    // Adding the radius turns the row's top edge into the circle's centre.
                    float usableTop = videoRect.top - (this.filterIconHeight + 10) * offset - 20 + circleRadius ;

                    boolean overlapping = false;
                    for (Float placed : placedBadgePositions) {
                        // A badge is skipped when another badge centre lies within one diameter of
                        // it horizontally.
                        if (Math.abs(placed - usableLeft) < circleRadius * 2) {
                            overlapping = true;
                            break;
                        }
                    }
                    if (!overlapping) {
                        Paint paint2 = new Paint();
                        paint2.setColor(0xFFFFB450); // 设置背景颜色
                        paint2.setAntiAlias(true);
                        // Draw the badge circle centered at (usableLeft, usableTop)
                        canvas.drawCircle(usableLeft, usableTop, circleRadius, paint2);

                        // Draw the count number in the badge
                        String countText = timeCount + ""; // timeCount starts at 1
                        // These calls change the shared labelPaint, which is restored to the
                        // tick label settings once the count is drawn.
                        labelPaint.setColor(0xFFFFFFFF); // Text color
                        labelPaint.setTextAlign(Paint.Align.CENTER);
                        labelPaint.setTextSize(circleRadius * 1.5f); // Adjust text size relative to badge
                        // ascent is negative, so subtracting half of descent + ascent lowers the
                        // baseline so that the digits are vertically centred on the circle.
                        float textHeight = labelPaint.descent() + labelPaint.ascent();
                        float textOffset = (textHeight / 2);
                        canvas.drawText(countText, usableLeft, usableTop - textOffset, labelPaint);
                        labelPaint.setColor(0xFFAAAAAA);
                        labelPaint.setTextAlign(Paint.Align.LEFT);
                        labelPaint.setTextSize(labelTextSize);
                        placedBadgePositions.add(usableLeft);
                    }
                }
            }
        }
    }

    /**
     * The only setter besides the slot setters that requests a redraw; it overrides the height
     * chosen by initIcons.
     */
    public void setViewHeight(int height) {
        viewHeight = height;
        postInvalidate();
    }

    /**
     * Takes effect on the next draw, as it does not invalidate.
     */
    public void setVisitorBg(int visitBgR) {
        visitorBgColor = visitBgR;
        visitorPaint.setColor(visitBgR);
    }
    /**
     * The alpha must be set after setColor, which replaces the whole ARGB value including alpha.
     */
    public void setVideoBg(int videoBgR) {
        videoBgColor = videoBgR;
        videoBgPaint.setColor(videoBgR);
        videoBgPaint.setAlpha(50);
    }
    public void setAlarmBg(int alarmR) {
        alarmBgColor = alarmR;
        alarmPaint.setColor(alarmR);
    }

    /**
     * Each index step is ten minutes, matching the 600000 ms span drawn, for example index 3 gives
     * a window starting at minute 30.
     */
    public void setCurTimeIndex(int curTimeIndex) {
        this.curTime = curTimeIndex * 10;
    }

    public void setScaleMode(TimeKey scaleMode) {
        this.scaleMode = scaleMode;
        updateScaleStep();
    }

    /**
     * Maps the enum by position rather than by name, so reordering TimeKey constants changes the
     * tick layout; unknown ordinals fall back to 60.
     */
    public final void updateScaleStep() {
        switch (scaleMode.ordinal()) {
            case 0:
                scaleStep = 1;
                break;
            case 1:
                scaleStep = 60;
                break;
            case 2:
                scaleStep = 600;
                break;
            default:
                scaleStep = 60;
                break;
        }
    }
    public TimeKey getScaleMode() {
        return scaleMode;
    }

    /**
     * Only logs the value, and no drawing state changes.
     */
    public void setZoom(float value) {
        FileLogger.logInfo("rulerview---2", value + "");
    }

    public HashMap<Integer, Integer> colorMap = new HashMap<>();
    public boolean highlightEnabled = false;

    /**
     * Index 1 looks up getFirstItem() in slotIconResMap, and any other index looks up the first
     * hourValues entry in iconResMap. It returns null when the key is absent and decodes a new
     * Bitmap on every call.
     */
    public final Bitmap getSlotBitmap(TimeSlot timeSlot, int index) {
        Bitmap iconBitmap = null;
        if (index == 1) {
            FileLogger.logInfo("timeSlot---1----",  timeSlot.getFirstItem()+"");
            if (slotIconResMap.containsKey(timeSlot.getFirstItem())) {
                int resId = slotIconResMap.get(timeSlot.getFirstItem());
                iconBitmap = BitmapFactory.decodeResource(getResources(), resId);
            }
        } else {
            FileLogger.logInfo("timeSlot---0----", GsonUtil.toJson(timeSlot));
            if (timeSlot.hourValues != null && timeSlot.hourValues.size() > 0 && iconResMap.containsKey( timeSlot.hourValues.get(0))) {
                int resId =iconResMap.get( timeSlot.hourValues.get(0));
                iconBitmap = BitmapFactory.decodeResource(getResources(), resId);
            }
        }
        return iconBitmap;
    }

    /**
     * Copies the elements into the view's own list, so later adds or removes on the caller's list
     * are not seen until this is called again.
     */
    public void setVideoTimeSlot(List<TimeSlot> videoTimeSlot) {
        videoTimeSlots.clear();
        videoTimeSlots.addAll(videoTimeSlot);
        postInvalidate();
    }
    /**
     * Returns the view's live list, so changes made through it appear on the next draw without a
     * call to postInvalidate.
     */
    public List<TimeSlot> getVideoTimeSlot() {
        return videoTimeSlots;
    }

    /**
     * Replaces the alarm markers the same way the recording slots are replaced, then requests a
     * redraw.
     */
    public void setAlarmTimeSlot(List<TimeSlot> videoTimeSlot) {
        alarmTimeSlots.clear();
        alarmTimeSlots.addAll(videoTimeSlot);
        postInvalidate();
    }

    /**
     * Stores the colour in videoAreaPaint without invalidating the view.
     */
    public void setVideoAreaBg(int videoAreaBgR) {
        videoAreaColor = videoAreaBgR;
        videoAreaPaint.setColor(videoAreaBgR);
    }
}
