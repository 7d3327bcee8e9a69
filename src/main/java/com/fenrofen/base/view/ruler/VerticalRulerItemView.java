/*
 * Draws one ten-minute slice of a vertical time ruler: ticks and time labels, a tinted background
 * column, recorded-video spans as rounded bars, and alarm events as short bars with optional icon
 * or count badges beside them. Callers feed state through setters: setCurTimeIndex picks the
 * window, setVideoTimeSlot and setAlarmTimeSlot copy slots into the view's own lists and request a
 * redraw, and the colour setters update shared paints. onDraw turns that state into pixels on each
 * pass. Time runs upward, with the bottom edge at the window start and the top edge 600000 ms
 * later. Icon badges appear only after configureIcons has enabled them and recorded the icon size.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.camera2.internal.o000Oo0_2;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.DensityUtils;
import app.core.TimeFormatter;
import app.core.GsonUtil;

import app.util.CommonUtils2;

import app.ruler.RulerRangeCopy;
import app.ruler.RulerRange;

import app.schedule.TimeKey;
import app.schedule.TimeSlot;

import app.device.FileLogger;

public class VerticalRulerItemView
        extends View {
    /**
     * Colour of the background column; applied to videoAreaPaint by setVideoAreaBg, which also
     * forces alpha 20.
     */
    public int videoAreaColor = 0;
    public int alarmBgColor;
    public final TextPaint labelPaint = new TextPaint();
    public final Paint videoAreaPaint = new Paint();
    /**
     * The alpha byte of this initial value is zero, so videoBgPaint draws nothing visible until
     * setVideoBg sets a colour and forces alpha 30.
     */
    public int videoBgColor = 0xD81B60;
    /**
     * Minimum view height (30 dp) below which alarm icon and count badges are skipped entirely.
     */
    public final int minIconHeight;
    /**
     * Step multiplier used by onDraw: tick spacing is height * scaleRange / 600; set by
     * updateScaleRange from scaleMode.
     */
    public int scaleRange;
    /**
     * Window start in minutes; setCurTimeIndex stores ten times its argument, so each item covers
     * ten minutes and the window begins at curTimeIndex * 60000 ms.
     */
    public int curTimeIndex;
    /**
     * Shared between the count circle (FILL) and the outlined pill (STROKE), so each branch in
     * onDraw sets its own style before drawing.
     */
    public final Paint badgePaint;
    /**
     * Reset and reconfigured in each badge branch of onDraw, so no text setting carries over
     * between groups.
     */
    public final TextPaint badgeTextPaint;
    public TimeKey scaleMode;
    public static final int DEFAULT_VALUE = 0;

    public final int videoAlpha = 30;
    public int visitorBgColor = 0xD81B60;
    public final Paint videoBgPaint = new Paint();
    public final Paint alarmBgPaint = new Paint();
    public final Paint visitorPaint = new Paint();
    /**
     * Filled in place by setVideoTimeSlot; getVideoTimeSlot hands out this same list.
     */
    public final ArrayList<TimeSlot> videoTimeSlots;
    public final ArrayList<TimeSlot> alarmTimeSlots;
    public final int areaAlpha = 20;
    /**
     * Recomputed on every onDraw from the view width; also sets the fixed height of each alarm bar
     * (2 * barRadius) and the corner rounding of video bars.
     */
    public float barRadius = DensityUtils.dpToPx(10);

    // 缓存对象
    public final RectF videoSlotRect = new RectF();
    public final RectF alarmRect = new RectF();
    public final RectF barRect = new RectF();
    public final RectF videoAreaRect = new RectF();
    public final int tickStartX = DensityUtils.dpToPx(40);
    public final int tickEndX = DensityUtils.dpToPx(53);
    public final Paint hourTickPaint = new Paint();
    public final Paint minuteTickPaint = new Paint();
    /**
     * When true, video slots whose index is above zero are tinted with alarmColorMap's entry for
     * key 1 instead of videoBgPaint.
     */
    public boolean alarmColorEnabled = false;
    public HashMap<Integer, Integer> alarmColorMap = new HashMap<>();
    /**
     * Horizontal width of both video and alarm bars; corner radii are capped at half of it.
     */
    public final float slotWidth = DensityUtils.dpToPx(34);
    public Bitmap motionIcon;
    /**
     * Width and height of the motion icon decoded in configureIcons; badge layout uses them for
     * every icon, so they stay zero unless icons were enabled there.
     */
    public int iconWidth;
    public int iconHeight;
    public boolean showIcons = false;

    /**
     * Values are passed to BitmapFactory.decodeResource as resource ids; keys are matched against
     * a slot's first hourValues entry or its index.
     */
    public HashMap<Integer, Integer> typeIconMap = new HashMap<>();
    /**
     * Keys are matched against each entry of a slot's itemValues to add extra icons after the type
     * icon.
     */
    public HashMap<Integer, Integer> subIconMap = new HashMap<>();

    static {
        DensityUtils.dpToPx(12.0f);
        DensityUtils.dpToPx(5.0f);
        DensityUtils.dpToPx(39.0f);
        DensityUtils.dpToPx(6.0f);
    }

    public VerticalRulerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * scaleMode must be assigned before updateScaleRange runs, because the switch reads its
     * ordinal.
     */
    public VerticalRulerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int viewWidth = getWidth();

        final int iconWidth = DensityUtils.dpToPx(30);

        minIconHeight = iconWidth;

        // 添加默认参数
        final int hourLineWidth = DensityUtils.dpToPx(0.5f);
        final int hourLineLength = DensityUtils.dpToPx(5);
        final int minuteLineWidth = DensityUtils.dpToPx(0.5f);
        final int minuteLineLength = DensityUtils.dpToPx(20);
        final int lineColor = 0xFFAAAAAA;
        final int textColor = 0xFFAAAAAA;
        final int dividerWidth = DensityUtils.dpToPx(1);
        final int textSize = (int) DensityUtils.dpToPx(10);
        final float strokeWidth = DensityUtils.dpToPx(8F);
        Paint iconPaint = new Paint();
        Paint circlePaint = new Paint();
        Paint textPaint = new Paint();
        scaleMode = TimeKey.KEY_MINUTE;
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        videoTimeSlots = new ArrayList<>();
        alarmTimeSlots = new ArrayList<>();
        updateScaleRange();

        // 小时刻度线初始化
        hourTickPaint.setAntiAlias(true);
        hourTickPaint.setColor(lineColor);
        hourTickPaint.setStrokeWidth(hourLineWidth);

        minuteTickPaint.setAntiAlias(true);
        minuteTickPaint.setColor(lineColor);
        minuteTickPaint.setStrokeWidth(minuteLineWidth);


        // 文本画笔初始化
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);


        videoAreaPaint.setAntiAlias(true);
        videoAreaPaint.setColor(videoAreaColor);

        videoBgPaint.setAntiAlias(true);
        videoBgPaint.setColor(videoBgColor);

        iconPaint.setAntiAlias(true);
        iconPaint.setColor(0xD81B60);

        alarmBgPaint.setAntiAlias(true);
        alarmBgPaint.setColor(alarmBgColor);

        visitorPaint.setAntiAlias(true);
        visitorPaint.setColor(visitorBgColor);

        Paint dividerPaint = new Paint(); // 使用灰色画笔

        dividerPaint.setColor(0xFFAAAAAA);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth); // 分割线的宽度
        circlePaint.setColor(videoBgColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(videoBgColor);
        textPaint.setAntiAlias(true);


    }

    /**
     * Maps the scale mode's ordinal to the tick multiplier: ordinal 0 gives 1, ordinal 1 gives 60,
     * ordinal 2 gives 600, and any other ordinal falls back to 60.
     */
    public final void updateScaleRange() {
        switch (scaleMode.ordinal()) {
            case 0:
                scaleRange = 1;
                break;
            case 1:
                scaleRange = 60;
                break;
            case 2:
                scaleRange = 600;
                break;
            default:
                scaleRange = 60;
                break;
        }
    }


    /**
     * Stores the icon maps by reference, so later changes the caller makes to them show up on the
     * next draw; when icons are on, the motion icon is decoded only to learn the badge icon size.
     */
    public final void configureIcons(boolean showIcons, HashMap<Integer, Integer> typeIconMap, HashMap<Integer, Integer> subIconMap) {
        this.showIcons = showIcons;
        this.typeIconMap = typeIconMap;
        this.subIconMap = subIconMap;
        if (showIcons) {
            motionIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_message_event_filter_motion_r);
            // 记录图标尺寸
            iconWidth = motionIcon.getWidth();
            iconHeight = motionIcon.getHeight();
        }

    }

    public TimeKey getScaleMode() {
        return scaleMode;
    }

    public List<TimeSlot> getVideoTimeSlot() {
        return videoTimeSlots;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Spacing between ticks; for example a 600 px tall view with scaleRange 1 gives 1 px per
        // step, so the 600-step loop below spans the full height.
        float interval = getHeight() * (float) scaleRange / 600;
        // Ticks start at the bottom edge and move up by interval, matching the upward time axis
        // used for the bars.
        float y = getHeight();
        if (scaleMode == TimeKey.KEY_HOUSE) {
            if (curTimeIndex / 10 % 6 == 0) {
                float textWidth = labelPaint.measureText(TimeFormatter.formatMinutes(curTimeIndex));
                Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
                canvas.drawText(TimeFormatter.formatMinutes(curTimeIndex), tickEndX - textWidth, y + fontMetrics.bottom, labelPaint);
            } else {
                canvas.drawLine(tickStartX, y, tickEndX, y, hourTickPaint);
            }
        } else if (scaleMode == TimeKey.KEY_MINUTE) {
            // Index i is an offset in minutes; formatMinutesWithOffset gets i * 60 for the label
            // text.
            for (int i = 0; i < 60; i++) {
                if (i == 0 || i == 5) {
                    float textWidth = labelPaint.measureText(TimeFormatter.formatMinutesWithOffset(curTimeIndex, i * 60));
                    Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
                    canvas.drawText(TimeFormatter.formatMinutesWithOffset(curTimeIndex, i * 60), tickEndX - textWidth, y + fontMetrics.bottom, labelPaint);
                    y = y - interval;
                    continue;
                }
                if (i % 5 != 0) {
                    canvas.drawLine(tickStartX, y, tickEndX, y, minuteTickPaint);
                }
                y = y - interval;
            }
        } else {
            for (int i = 0; i < 600; i++) {
                if (i % 60 == 0) {
                    float textWidth = labelPaint.measureText(TimeFormatter.formatMinutes(curTimeIndex));
                    Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
                    canvas.drawText(TimeFormatter.formatMinutesWithOffset(curTimeIndex, i), tickEndX - textWidth, y + fontMetrics.bottom, labelPaint);
                } else {
                    canvas.drawLine(tickStartX, y, tickEndX, y, minuteTickPaint);
                }
                y = y - interval;
            }
        }


        // Background column spans 50 dp ending 16 dp from the right edge and covers the full
        // height.
        float rightX = getWidth() - DensityUtils.dpToPx(16);


        float leftX = rightX - DensityUtils.dpToPx(50);

        videoAreaRect.set(leftX, 0f, rightX, getHeight());
        canvas.drawRect(videoAreaRect, videoAreaPaint);

        // 定义video时间段的绘制
        float startX = getWidth() - DensityUtils.dpToPx(24);

        float endX = startX - slotWidth;

        // Radius scales with width: a 1080 px wide view asks dpToPx for 3 dp; the result is then
        // clamped between 0.25 dp and 10 dp.
        barRadius = DensityUtils.dpToPx((float) (getWidth() / 360.0));
        // A zero radius occurs when the width is small, for example a zero width before layout, so
        // a minimum of 0.25 dp is used instead.
        if (barRadius == 0) {
            barRadius = DensityUtils.dpToPx(0.25f);
        }
        if (barRadius > DensityUtils.dpToPx(10)) {
            barRadius = DensityUtils.dpToPx(10);
        }

        for (int i = 0; i < videoTimeSlots.size(); i++) {
            TimeSlot timeSlot = videoTimeSlots.get(i);

            // Each slot falls into one case: covering the whole window (full-height bar), both
            // ends inside (bar between them), only the start inside (bar from start to the top
            // edge), or only the end inside (bar from the bottom edge to end); other slots are not
            // drawn.
            boolean isInRange = TimeFormatter.isWithinRange(timeSlot, curTimeIndex * 1000 * 60, 600000 + curTimeIndex * 1000 * 60);
            boolean isBetweenStart = TimeFormatter.isBetween(timeSlot.getStartTimeMillis(), curTimeIndex * 1000 * 60, 600000 + curTimeIndex * 1000 * 60);
            boolean isBetweenEnd = TimeFormatter.isBetween(timeSlot.getEndTimeMillis(), curTimeIndex * 1000 * 60, 600000 + curTimeIndex * 1000 * 60);
            // A fresh Paint per slot keeps the alarm tint from altering the shared videoBgPaint.
            Paint paintTemp = new Paint();
            if (alarmColorEnabled && timeSlot.index > 0) {
                paintTemp.setColor(alarmColorMap.get(1));
                paintTemp.setAlpha(videoAlpha);
            } else {
                paintTemp = videoBgPaint;
            }
            if (isInRange) {
                // 如果 video 是一整块时间段
                videoSlotRect.set(endX, 0, startX, getHeight()); // 设置绘制的矩形区域
                canvas.drawRoundRect(videoSlotRect, barRadius, barRadius, paintTemp); // 绘制圆角矩形
            } else if (isBetweenStart && isBetweenEnd) {

                // Converts a millisecond offset into pixels from the bottom: with height 600 px, a
                // start 150000 ms into the window gives 150 px, so the rect top is 450 px.
                float longTop = getHeight() / 600000f * (timeSlot.getStartTimeMillis() - curTimeIndex * 1000 * 60);
                float longBottom = getHeight() / 600000f * (timeSlot.getEndTimeMillis() - curTimeIndex * 1000 * 60);
                videoSlotRect.set(endX, getHeight() - longBottom, startX, getHeight() - longTop); // 设置绘制的矩形区域
                if (barRadius > slotWidth / 2) {
                    canvas.drawRoundRect(videoSlotRect, slotWidth / 2, slotWidth / 2, paintTemp);
                } else {
                    canvas.drawRoundRect(videoSlotRect, barRadius, barRadius, paintTemp);
                }
            } else if (isBetweenStart) {
                float longTop = getHeight() / 600000f * (timeSlot.getStartTimeMillis() - curTimeIndex * 1000 * 60);
                videoSlotRect.set(endX, 0, startX, getHeight() - longTop); // 设置绘制的矩形区域
                float radii[];
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left;
                // only the corners given non-zero values here are rounded.
                if (barRadius > slotWidth / 2) {
                    radii = new float[]{slotWidth / 2, slotWidth / 2, 0, 0, 0, 0, slotWidth / 2, slotWidth / 2};
                } else {
                    radii = new float[]{barRadius, barRadius, 0, 0, 0, 0, barRadius, barRadius};
                }

                Path path = new Path();  // 创建路径对象
                path.addRoundRect(videoSlotRect, radii, Path.Direction.CW);  // 添加具有圆角的矩形到路径
                canvas.drawPath(path, paintTemp);
            } else if (isBetweenEnd) {
                float longBottom = getHeight() / 600000f * (timeSlot.getEndTimeMillis() - curTimeIndex * 1000 * 60);
                videoSlotRect.set(endX, getHeight() - longBottom, startX, getHeight()); // 设置绘制的矩形区域

                float radii[];
                if (barRadius > slotWidth / 2) {
                    radii = new float[]{0, 0, slotWidth / 2, slotWidth / 2, slotWidth / 2, slotWidth / 2, 0, 0};
                } else {
                    radii = new float[]{0, 0, barRadius, barRadius, barRadius, barRadius, 0, 0};
                }

                Path path = new Path();  // 创建路径对象
                path.addRoundRect(videoSlotRect, radii, Path.Direction.CW);  // 添加具有圆角的矩形到路径
                canvas.drawPath(path, paintTemp);
            }

        }
        //alarm
        {
            // 定义alarm时间段的绘制
            float startXAlarm = getWidth() - DensityUtils.dpToPx(24);


            float endXAlarm = startXAlarm - slotWidth;

            // Horizontal gap between neighbouring badge icons.
            float interval2 = DensityUtils.dpToPx(6);

            // Height of a count pill; barHeight plus barSpacing also gives the distance within
            // which badge centres are merged.
            float barHeight = DensityUtils.dpToPx(30);

            float barSpacing = DensityUtils.dpToPx(20);
            float areaHeight = getHeight();

            alarmRect.set(endXAlarm, 0f, startXAlarm, areaHeight);

            //画报警事件
            long windowStart = curTimeIndex * 60 * 1000L; // 当前窗口开始时间
            long windowEnd = windowStart + 600000; // 当前窗口结束时间

            // Alarm slots may start up to this many milliseconds before the window and still be
            // drawn, so a bar that straddles the window's lower edge is not cut off. Example:
            // barRadius 10 px and height 360 px give 2 * 10 * 600000 / 360 ≈ 33333 ms.
            float verticalNoiseGate = 2 * barRadius * 600000 / getHeight();
            List<RulerRange> tempSlots = new ArrayList<>();
            for (int i = 0; i < alarmTimeSlots.size(); i++) {
                TimeSlot timeSlot = alarmTimeSlots.get(i);
                // Slots beginning too early or at or after the window end are dropped, so an alarm
                // is drawn only in the item where its start falls.
                if (timeSlot.getStartTimeMillis() < windowStart - verticalNoiseGate) {
                    continue;
                }
                if (timeSlot.getStartTimeMillis() >= windowEnd) {
                    continue;
                }
                // 计算原始segment的缩放高度（保持原始比例）
                long Top = timeSlot.getStartTimeMillis() - windowStart;
                float longTop = getHeight() * Top / 600000f;

                // 在方块外部应用缩放高度，保持segment大小恒定
                float effectiveLongTop = longTop + 2 * barRadius;
                float finalTop = getHeight() - effectiveLongTop;
                float finalBottom = getHeight() - longTop;


                barRect.set(endXAlarm, finalTop, startXAlarm, finalBottom);
                // alarmRect spans the full height, so this min only matters on views shorter than
                // 2 * barRadius.
                float cornerRadius = Math.min(barRadius, alarmRect.height() / 2);
                // Slots with index 3 use the visitor colour; all others use the alarm colour.
                final Paint backgroundPaint = timeSlot.index == 3
                        ? visitorPaint   // 访客时使用
                        : alarmBgPaint;

                canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, backgroundPaint);

                // 绘制图标
                if (showIcons) {
                    // 计算中心点位置
                    float centerY = finalTop + (finalBottom - finalTop) / 2;

                    // 创建图标列表
                    ArrayList<Bitmap> icons = new ArrayList<>();

                    FileLogger.logInfo("timeSlot---0----", GsonUtil.toJson(timeSlot));

                    // 根据AlarmTimeSlot的属性设置图标
                    Bitmap iconBitmap = null;
                    // The type icon comes from the first hourValues entry when the map knows it,
                    // otherwise from the slot index; at most one type icon is added.
                    if (timeSlot.hourValues != null && timeSlot.hourValues.size() > 0 && typeIconMap.containsKey(timeSlot.hourValues.get(0))) {
                        iconBitmap = BitmapFactory.decodeResource(getResources(), typeIconMap.get(timeSlot.hourValues.get(0)));
                    } else {
                        FileLogger.logInfo("timeSlot---0----", timeSlot.index + "");
                        if (typeIconMap.containsKey(timeSlot.index)) {
                            iconBitmap = BitmapFactory.decodeResource(getResources(), typeIconMap.get(timeSlot.index));
                        }
                    }
                    if (iconBitmap != null && !icons.contains(iconBitmap)) {
                        icons.add(iconBitmap);
                    }

                    if (timeSlot.itemValues != null) {
                        for (Integer type : (List<Integer>) timeSlot.itemValues) {
                            if (subIconMap.containsKey(type)) {
                                iconBitmap = BitmapFactory.decodeResource(getResources(), subIconMap.get(type));
                                if (iconBitmap != null && !icons.contains(iconBitmap)) {
                                    icons.add(iconBitmap);
                                }
                            }
                        }
                    }
                    // One entry is recorded per drawn alarm, even when it found no icons, so it
                    // still counts toward grouping.
                    tempSlots.add(new RulerRange(centerY, icons));
                }

            }

            // Badges are skipped when the view is shorter than minIconHeight.
            if (showIcons && !tempSlots.isEmpty() && getHeight() >= minIconHeight) {
                // 排序
                Collections.sort(tempSlots, new o000Oo0_2(14));
                // 合并逻辑：不同事件叠加成组
                List<RulerRangeCopy> combinedGroups = new ArrayList<>();
                if (!tempSlots.isEmpty()) {
                    // 设置合并阈值，可以根据barHeight调整
                    float mergeThreshold = barHeight + barSpacing;
                    RulerRangeCopy currentGroup = new RulerRangeCopy(tempSlots.get(0));
                    for (int i = 1; i < tempSlots.size(); i++) {
                        RulerRange nextEvent = tempSlots.get(i);
                        // 检查是否应该合并到当前组（基于中心位置接近度）
                        if (Math.abs(nextEvent.scale - currentGroup.scale) <= mergeThreshold) {
                            // 合并到当前组，更新中心位置为平均值
                            int newCount = currentGroup.level + 1;
                            float newScale = (currentGroup.scale * currentGroup.level + nextEvent.scale) / newCount;
                            currentGroup.level = newCount;
                            currentGroup.scale = newScale;

                            for (Bitmap bitmap : (List<Bitmap>) nextEvent.segments) {
                                if (!currentGroup.segments.contains(bitmap)) {
                                    currentGroup.segments.add(bitmap);
                                }
                            }
                        } else {
                            // 创建新组
                            combinedGroups.add(currentGroup);
                            currentGroup = new RulerRangeCopy(nextEvent);
                        }
                    }
                    // 添加最后一组
                    combinedGroups.add(currentGroup);

                    // 二次合并：检查相邻组之间是否可以合并
                    if (combinedGroups.size() > 1) {
                        List<RulerRangeCopy> finalGroups = new ArrayList<>();
                        RulerRangeCopy currentFinalGroup = combinedGroups.get(0);

                        for (int i = 1; i < combinedGroups.size(); i++) {
                            RulerRangeCopy nextGroup = combinedGroups.get(i);

                            if (Math.abs(nextGroup.scale - currentFinalGroup.scale) <= mergeThreshold) {

                                int newCount = currentFinalGroup.level + nextGroup.level;
                                // Example: groups of 2 at 150 and 1 at 260 merge into 3 at (300 +
                                // 260) / 3 ≈ 186.7.
                                float newScale = (currentFinalGroup.scale * currentFinalGroup.level + nextGroup.scale * nextGroup.level) / newCount;

                                currentFinalGroup.level = newCount;
                                currentFinalGroup.scale = newScale;


                                for (Bitmap segment : (List<Bitmap>) nextGroup.segments) {
                                    if (!currentFinalGroup.segments.contains(segment)) {
                                        currentFinalGroup.segments.add(segment);
                                    }
                                }
                            } else {

                                finalGroups.add(currentFinalGroup);
                                currentFinalGroup = nextGroup;
                            }
                        }

                        finalGroups.add(currentFinalGroup);

                        // 使用最终合并后的组列表
                        combinedGroups = finalGroups;

                        // 调试日志输出
                        FileLogger.logInfo("AlarmView", "原始事件数: " + tempSlots.size() +
                                ", 合并后分组数: " + finalGroups.size());

                        for (int i = 0; i < finalGroups.size(); i++) {
                            RulerRangeCopy group = finalGroups.get(i);
                            FileLogger.logInfo("AlarmView",
                                    "第" + i + "组: 事件数=" + group.level +
                                            ", 中心Y=" + group.scale);
                        }
                    }
                }

                // 使用组合后的分组进行绘制
                FileLogger.logInfo("AlarmView", "【关键】原始事件数: " + tempSlots.size() +
                        ", 合并后分组数: " + combinedGroups.size());

                // Badges start 68 dp from the left edge, to the right of the tick labels.
                float currentX = DensityUtils.dpToPx(68);
                for (RulerRangeCopy group : combinedGroups) {
                    int count = group.level;
                    TextPaint textPaint = badgeTextPaint;
                    Paint borderPaint = badgePaint;

                    // 如果事件数量少于等于1，显示图标
                    if (count <= 1) {
                        float scale = group.scale;
                        ArrayList<Bitmap> iconsChoose = group.segments;
                        int maxDisplayIcons = 4;
                        // Icons are vertically centred on the group centre and laid out left to
                        // right.
                        float startY = scale - iconHeight / 2.0f; // 垂直居中对齐
                        float iconX = currentX; // 图标起始位置

                        // 绘制图标
                        int displayedCount = 0;
                        for (Bitmap iconBitmapChoose : iconsChoose) {

                            if (displayedCount >= maxDisplayIcons) break;
                            // 绘制图标（横向排列）
                            canvas.drawBitmap(iconBitmapChoose, iconX, startY, null);

                            // 更新X位置，为下一个图标准备
                            iconX += iconWidth + interval2;
                            displayedCount++;
                        }

                        // 如果还有更多图标，显示数量标识
                        if (iconsChoose.size() > maxDisplayIcons) {
                            float centerX = iconX + iconWidth / 2.0f;
                            float centerYCircle = scale;

                            // 绘制圆形背景
                            float outerCircleRadius = iconHeight / 2.0f;
                            borderPaint.setStyle(Paint.Style.FILL);
                            borderPaint.setColor(getContext().getColor(R.color.color_main));
                            canvas.drawCircle(centerX, centerYCircle, outerCircleRadius, borderPaint);

                            // 绘制数量文本（白色字体）
                            String countText = String.valueOf(iconsChoose.size());
                            textPaint.reset();
                            textPaint.setAntiAlias(true);
                            textPaint.setColor(Color.WHITE); // 白色字体
                            textPaint.setTextAlign(Paint.Align.CENTER);
                            // Text size is three quarters of the icon height, so the number fits
                            // inside the circle of radius iconHeight / 2.
                            textPaint.setTextSize(iconHeight / 2.0f * 1.5f);

                            // 计算文本居中位置
                            float textCenterYCircle = (textPaint.descent() + textPaint.ascent()) / 2;
                            canvas.drawText(countText, centerX, centerYCircle - textCenterYCircle, textPaint);
                            iconX += iconWidth;
                        }

                        // 记录最后一个图标的位置
                        RectF lastIconRect = new RectF(currentX, startY, iconX, startY + iconHeight);

                    } else {
                        // 如果事件数量大于1，显示文本标识
                        float scale = group.scale;
                        String text = count + " " + getContext().getString(R.string.general_preview_incident);

                        // 设置矩形尺寸和位置
                        float textPadding = DensityUtils.dpToPx(15);
                        float horizontalPadding = DensityUtils.dpToPx(12);
                        float strokeWidthInner = DensityUtils.dpToPx(0.5f);
                        float arcCircle = textPadding;

                        // 设置文本画笔
                        textPaint.reset();
                        textPaint.setAntiAlias(true);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTextSize(DensityUtils.dpToPx(13.5f));
                        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; in
                        // landscape, or when CommonUtils2.pageCount is 1, the count text is white,
                        // otherwise dark.
                        if (getResources().getConfiguration().orientation == 2 || CommonUtils2.pageCount == 1) {
                            textPaint.setColor(getContext().getColor(R.color.white)); // 白色字体
                        } else {
                            textPaint.setColor(getContext().getColor(R.color.font_new_dark_2)); // 黑色字体
                        }

                        // 计算文本宽度
                        float fontCircle = textPaint.measureText(text);
                        float fontHeight = textPaint.descent() + textPaint.ascent();


                        float rectLeftCircle = currentX;
                        // Pill width is the text width plus 12 dp padding on each side; its height
                        // is barHeight centred on the group centre.
                        float rectRightCircle = rectLeftCircle + fontCircle + 2 * horizontalPadding;
                        float centerY = scale;
                        float rectTopCircle = centerY - barHeight / 2;
                        float rectBottomCircle = centerY + barHeight / 2;

                        // 绘制边框
                        RectF textRectCircle = new RectF(rectLeftCircle, rectTopCircle, rectRightCircle, rectBottomCircle);
                        borderPaint.setStyle(Paint.Style.STROKE);
                        borderPaint.setStrokeWidth(strokeWidthInner);
                        borderPaint.setColor(getContext().getColor(R.color.color_main));
                        canvas.drawRoundRect(textRectCircle, arcCircle, arcCircle, borderPaint);

                        // 绘制文本（始终水平显示）
                        float textXCircle = rectLeftCircle + horizontalPadding + fontCircle / 2;
                        // Same baseline-centring trick as the count circle: subtracting half of
                        // ascent plus descent places the text's middle on centerY.
                        float textYCircle = centerY - fontHeight / 2;
                        canvas.drawText(text, textXCircle, textYCircle, textPaint);

                    }
                }
            }
        }

    }


    /**
     * Keeps the colour's own alpha, unlike setVideoBg and setVideoAreaBg.
     */
    public void setAlarmBg(int color) {
        this.alarmBgColor = color;
        alarmBgPaint.setColor(color);
    }

    /**
     * Copies the slots into the view's own list, so later changes to the caller's list are not
     * seen, and schedules a redraw that may be requested from any thread.
     */
    public void setAlarmTimeSlot(List<TimeSlot> segmentTimeSlots) {

        alarmTimeSlots.clear();
        alarmTimeSlots.addAll(segmentTimeSlots);
        postInvalidate();
    }
    /**
     * Stores ten minutes per index: index 3 gives 30, so the window runs from 1800000 ms to
     * 2400000 ms. No redraw is requested here.
     */
    public void setCurTimeIndex(int curTimeIndex) {
        this.curTimeIndex = curTimeIndex * 10;
    }

    /**
     * Recomputes scaleRange right away so the next onDraw uses spacing that matches the new mode.
     */
    public void setScaleMode(TimeKey mode) {
        scaleMode = mode;
        updateScaleRange();
    }

    /**
     * setColor replaces the paint's alpha too, so the fixed alpha must be applied after it.
     */
    public void setVideoAreaBg(int color) {
        this.videoAreaColor = color;
        videoAreaPaint.setColor(videoAreaColor);
        videoAreaPaint.setAlpha(areaAlpha);
    }

    /**
     * Same order as setVideoAreaBg: colour first, then the fixed alpha of 30.
     */
    public void setVideoBg(int color) {
        this.videoBgColor = color;
        videoBgPaint.setColor(videoBgColor);
        videoBgPaint.setAlpha(videoAlpha);
    }

    /**
     * Replaces the video slots with a copy of the given list and schedules a redraw.
     */
    public void setVideoTimeSlot(List<TimeSlot> rulerView) {

        videoTimeSlots.clear();
        videoTimeSlots.addAll(rulerView);
        postInvalidate();
    }

    /**
     * Applies to alarm slots whose index is 3; the colour's own alpha is kept.
     */
    public void setVisitorBg(int color) {
        this.visitorBgColor = color;
        visitorPaint.setColor(visitorBgColor);
    }

    /**
     * Only logs the value; the drawing does not depend on it.
     */
    public void setZoom(float scale) {
        FileLogger.logInfo("rulerview---2", scale + "");
    }
}
