/*
 * A horizontal time-ruler cell covering a ten-minute window starting at curTime minutes, drawing
 * tick marks and time labels along the bottom and coloured bars for recorded video and alarm
 * events above them. Callers set the window with setCurTimeIndex and the tick density with
 * setScaleMode, which recomputes scaleUnit through updateScaleUnit. They supply event lists with
 * setVideoTimeSlot and setAlarmTimeSlot, which both request a redraw. onDraw converts each slot's
 * millisecond times into x positions across the view width. The video list is copied in and read
 * under its own lock, so a draw never sees a half-replaced list.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.DensityUtils;
import app.core.TimeFormatter;

import app.schedule.TimeKey;
import app.schedule.TimeSlot;

public class RulerItemViewArenti extends View {

    /**
     * Baseline y for every tick; labels and upper ticks are placed by subtracting tickLength,
     * textMargin and textSize from it.
     */
    public int viewHeight = DensityUtils.dpToPx(60);  // 视图高度，刻度线从底部向上绘制
    public final Paint tickPaint; // 画笔，用于绘制刻度线
    public final Paint minorTickPaint;
    public final Paint alarmPaint;
    public final TextPaint textPaint;

    public final Paint videoPaint;
    // 刻度线间的间隔
    public int scaleUnit;
    // 当前起始时间（分钟），为时间索引的10倍
    public int curTime;
    public final int tickLength;
    public final int textSize;
    public final float textMargin;

    public final int barTop;

    public final float barHeight;
    public int videoBg = 14162784;

    public float cornerRadius;
    public final Paint visitorPaint;
    public int visitorBg = 14162784;
    public final RectF timelineRect;

    public TimeKey scaleMode = TimeKey.KEY_MINUTE;

    public final ArrayList<TimeSlot> videoTimeSlots;

    public final ArrayList<TimeSlot> alarmTimeSlots;

    static {
        DensityUtils.dpToPx(12);
        DensityUtils.dpToPx(5);
        DensityUtils.dpToPx(39);
        DensityUtils.dpToPx(6);
    }

    public RulerItemViewArenti(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerItemViewArenti(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化画笔
        tickPaint = new Paint();
        tickLength = DensityUtils.dpToPx(5);
        int tickWidth = DensityUtils.dpToPx(0.5f);
        minorTickPaint = new Paint();
        int minorTickLength = DensityUtils.dpToPx(20);
        int minorWidth = DensityUtils.dpToPx(0.5f);
        Paint thickTickPaint = new Paint();
        int thickTickWidth = DensityUtils.dpToPx(1);
        alarmPaint = new Paint();
        Paint fillPaint = new Paint();
        textPaint = new TextPaint();
        textSize = DensityUtils.dpToPx(10);
        textMargin = DensityUtils.dpToPx(3);
        videoPaint = new Paint();
        videoAreaPaint = new Paint();
        videoRect = new RectF();
        new RectF();
        timelineRect = new RectF();
        visitorPaint = new Paint();
        slotRect = new RectF();

        Paint coverPaint = new Paint();
        Paint coverBitmapPaint = new Paint();

        cornerRadius = DensityUtils.dpToPx(10);

        float coverStrokeWidth = DensityUtils.dpToPx(8);
        new HashMap<>();

        barTop = DensityUtils.dpToPx(9);
        barHeight = DensityUtils.dpToPx(40);

        videoTimeSlots = new ArrayList<>();
        alarmTimeSlots = new ArrayList<>();

        updateScaleUnit();

        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xffaaaaaa); // 刻度线颜色为灰色
        tickPaint.setStrokeWidth(tickWidth);

        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setColor(0xffaaaaaa); // 次级刻度线颜色为灰色
        minorTickPaint.setStrokeWidth(minorWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffaaaaaa); // 文本颜色为灰色
        textPaint.setTextSize(textSize);

        videoAreaPaint.setAntiAlias(true);
        // videoAreaBg is declared further down but its initializer still runs before this
        // constructor body, so the colour is already set here.
        videoAreaPaint.setColor(videoAreaBg);

        videoPaint.setAntiAlias(true);
        videoPaint.setColor(videoBg);

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(14162784);

        alarmPaint.setAntiAlias(true);
        // alarmBg has no initializer, so alarmPaint holds colour 0 until setAlarmBg is called.
        alarmPaint.setColor(alarmBg);

        visitorPaint.setAntiAlias(true);
        visitorPaint.setColor(visitorBg);

        thickTickPaint.setAntiAlias(true);
        thickTickPaint.setColor(0xffaaaaaa);
        thickTickPaint.setStrokeWidth(thickTickWidth);

        coverPaint.setColor(14162784);
        coverPaint.setAntiAlias(true);
        coverPaint.setStrokeCap(Paint.Cap.ROUND);
        coverPaint.setStyle(Paint.Style.STROKE);
        coverPaint.setStrokeWidth(coverStrokeWidth);

        coverBitmapPaint.setColor(14162784);
        coverBitmapPaint.setAntiAlias(true);
    }

    /**
     * Maps the enum ordinal to seconds per tick: ordinal 0 gives 1, 1 gives 60, 2 gives 600, and
     * any other ordinal falls back to 60.
     */
    public final void updateScaleUnit() {
        switch (scaleMode.ordinal()) {
            case 0:
                scaleUnit = 1;
                break;
            case 1:
                scaleUnit = 60;
                break;
            case 2:
                scaleUnit = 600;
                break;
            default:
                scaleUnit = 60;
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制刻度线和文本
        float unitWidth = (float) getWidth() / (600 / scaleUnit);
        if(scaleMode == TimeKey.KEY_HOUSE){
            // curTime is the index times 10, so this tests whether the index is a multiple of 6;
            // index 12 (curTime 120) gets a labelled tick and index 13 a plain one.
            if((curTime/10) % 6 == 0){
                float startX = 0;
                float startY = viewHeight - tickLength;
                float stopX = 0;
                canvas.drawLine(startX, startY, stopX, viewHeight, minorTickPaint);
                float textWidth = textPaint.measureText(TimeFormatter.formatMinutes(curTime));
                float textX = 0 - textWidth / 2;
                canvas.drawText(TimeFormatter.formatMinutes(curTime), textX, viewHeight - tickLength - textMargin, textPaint);
                // Draws a short tick of tickLength just above the label's text box, so the label
                // sits between two ticks.
                canvas.drawLine(0, viewHeight - tickLength * 2 -textMargin-textSize, 0, viewHeight - tickLength-textMargin -textSize, minorTickPaint);
            }else {
                float startX = 0;
                float startY = viewHeight - tickLength;
                float stopX = 0;
                canvas.drawLine(startX, startY, stopX, viewHeight, tickPaint);
            }
        }else if(scaleMode == TimeKey.KEY_MINUTE){
            float startX = 0;
            for (int i = 0; i < 60; i ++) {
               // Index 0 draws the labelled start tick, while index 59 falls into this branch but
               // draws nothing and does not advance startX.
               if ((i == 0) || (i == 59)){
                   if(i == 0){
                       float startY = viewHeight - tickLength;
                       float stopX = startX;
                       canvas.drawLine(startX, startY, stopX, viewHeight, tickPaint);
                       float textWidth = textPaint.measureText(TimeFormatter.formatMinutes(curTime));
                       float textX = 0 - textWidth / 2;
                       canvas.drawText(TimeFormatter.formatMinutes(curTime), textX, viewHeight - tickLength - textMargin, textPaint);
                       canvas.drawLine(0, viewHeight - tickLength * 2 -textMargin-textSize, 0, viewHeight - tickLength-textMargin -textSize, tickPaint);

                       startX += unitWidth;
                   }
               }else if ((i * 60) % scaleUnit == 0){
                   float startY = viewHeight - tickLength;
                   float stopX = startX;
                   canvas.drawLine(startX, startY, stopX, viewHeight, minorTickPaint);
                   startX += unitWidth;
               }
            }
        }else {
            float startX = 0;
            for (int i = 0; i < 600; i ++) {
               // Every 60th of the 600 steps is labelled, using formatMinutesWithOffset so each
               // label reflects its offset i from curTime.
               if (i % 60 == 0){
                   float startY = viewHeight - tickLength;
                   float stopX = startX;
                   canvas.drawLine(startX, startY, stopX, viewHeight, minorTickPaint);
                   float textWidth = textPaint.measureText(TimeFormatter.formatMinutes(curTime));
                   float textX = startX - textWidth / 2;
                   canvas.drawText(TimeFormatter.formatMinutesWithOffset(curTime, i), textX, viewHeight - tickLength - textMargin, textPaint);
                   canvas.drawLine(startX, viewHeight - tickLength * 2 -textMargin-textSize, startX, viewHeight - tickLength-textMargin -textSize, minorTickPaint);
                   startX += unitWidth;
               }else {
                   float startY = viewHeight - tickLength;
                   float stopX = startX;
                   canvas.drawLine(startX, startY, stopX, viewHeight, minorTickPaint);
                   startX += unitWidth;
               }
            }
        }

        // Bar corner radius scales with the view width (width / 360 passed to dpToPx), so a 720 px
        // view passes 2; if that gives 0 it is replaced by a quarter dp, and it is capped at 10
        // dp.
        float p10 = (float) (getWidth() / 360.0);
        cornerRadius = DensityUtils.dpToPx(p10);
        if (cornerRadius == 0) {
            cornerRadius = DensityUtils.dpToPx(0.25f);
        }
        if (cornerRadius > DensityUtils.dpToPx(10)) {
            cornerRadius = DensityUtils.dpToPx(10);
        }
        // Held for the whole loop, matching setVideoTimeSlot, so the list cannot be cleared or
        // refilled while slots are being drawn.
        synchronized (videoTimeSlots) {
        for (int index = 0; index < videoTimeSlots.size(); index++) {
            TimeSlot timeSlot = videoTimeSlots.get(index);
            // The window runs from curTime minutes, converted to milliseconds, for 600000 ms,
            // which is ten minutes.
            boolean a = TimeFormatter.isWithinRange(timeSlot, curTime * 60 * 1000, curTime * 60 * 1000 + 600000); // 判断该标签是否覆盖当前10分钟区间
            boolean startTime = TimeFormatter.isBetween(timeSlot.getStartTimeMillis(), curTime * 60 * 1000, curTime * 60 * 1000 + 600000); // 判断该标签的开始时间是否在当前10分钟内
            boolean endTime = TimeFormatter.isBetween(timeSlot.getEndTimeMillis(), curTime * 60 * 1000, curTime * 60 * 1000 + 600000); // 判断该标签的结束时间是否在当前10分钟内
            new Paint();
            if (a) { // 如果标签覆盖整个区间, 直接绘制矩形
                videoRect.set(0, barTop, getWidth(), barTop + barHeight);
                canvas.drawRect(videoRect, videoPaint);
            } else {
                // Milliseconds map to pixels as width / 600000 per ms; with a 600 px view, a slot
                // starting 180000 ms into the window gets x = 180.
                if (startTime && endTime) { // 如果标签的开始时间和结束时间都在当前10分钟内, 绘制圆角矩形
                    float xStart = timeSlot.getStartTimeMillis() - curTime * 60 * 1000;
                    xStart = getWidth() / 600000f * xStart;
                    float xEnd = timeSlot.getEndTimeMillis() - curTime * 60 * 1000;
                    xEnd = getWidth() / 600000f * xEnd;
                    videoRect.set(xStart, barTop, xEnd, barTop + barHeight);
                    // Radius is capped at half the bar height so the ends never become more than a
                    // semicircle.
                    if (cornerRadius > barHeight / 2) {
                        canvas.drawRoundRect(videoRect, barHeight / 2, barHeight / 2, videoPaint);
                    } else {
                        canvas.drawRoundRect(videoRect, cornerRadius, cornerRadius, videoPaint);
                    }
                } else if(startTime) {
                    float xStart = timeSlot.getStartTimeMillis() - curTime * 60 * 1000;
                    xStart = getWidth() / 600000f * xStart;
                    videoRect.set(xStart, barTop, getWidth(), barTop + barHeight);
                    float[] radii;
                    if (cornerRadius > barHeight / 2) {
                        radii = new float[]{barHeight / 2, barHeight / 2, 0, 0, 0, 0, barHeight / 2, barHeight / 2};
                    } else {
                        radii = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
                    }
                    Path path = new Path();
                    path.addRoundRect(videoRect, radii, Path.Direction.CW);
                    canvas.drawPath(path, videoPaint);
                }else if (endTime){
                    float xEnd = timeSlot.getEndTimeMillis() - curTime * 60 * 1000;
                    xEnd = getWidth() / 600000f * xEnd;
                    videoRect.set(0, barTop, xEnd, barTop + barHeight);
                    float[] radii;
                    if (cornerRadius > barHeight / 2) {
                        radii = new float[]{0, 0, barHeight / 2, barHeight / 2, barHeight / 2, barHeight / 2, 0, 0};
                    } else {
                        radii = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
                    }
                    Path path = new Path();
                    path.addRoundRect(videoRect, radii, Path.Direction.CW);
                    canvas.drawPath(path, videoPaint);
                }
            }
        }
        }

        // Only this rect's height is used below, as the cap for the alarm marker radius.
        timelineRect.set(0, barTop, getWidth(), barTop + barHeight);  // 设置矩形的位置和大小

        for (int i = 0; i < alarmTimeSlots.size(); i++) {
            TimeSlot slot = alarmTimeSlots.get(i);
            // w is the marker width (2 * cornerRadius px) converted back to milliseconds; with a
            // 720 px view and a 4 px radius, w is 8 * 600000 / 720, about 6667 ms.
            float w = cornerRadius * 2 * 600000 / getWidth();
            // Slots starting up to w ms before the window are kept, so a marker crossing the left
            // edge is still drawn in part; only the start time is checked, not the end.
            if(!(slot.getStartTimeMillis() >= curTime * 60 * 1000 - w && slot.getStartTimeMillis() < curTime * 60 * 1000 + 600000)) continue;
            float slotStart =( slot.getStartTimeMillis() - curTime * 60 * 1000) * getWidth() /600000f;
            // Alarm markers have a fixed width of twice the corner radius, whatever the slot's
            // duration.
            float slotEnd = slotStart + cornerRadius * 2 ; // 求新矩形的结束位置
            slotRect.set(slotStart, barTop, slotEnd, barTop + barHeight);
            // Slots with index 3 use visitorPaint; every other index uses alarmPaint.
            if(slot.index == 3){
                if (cornerRadius > timelineRect.height() / 2) {
                    canvas.drawRoundRect(slotRect, timelineRect.height() / 2, timelineRect.height() / 2, visitorPaint);  // 画圆角矩形
                } else {
                    canvas.drawRoundRect(slotRect, cornerRadius, cornerRadius, visitorPaint);  // 画圆角矩形
                }
            }else {
                if (cornerRadius > timelineRect.height() / 2) {
                    canvas.drawRoundRect(slotRect, timelineRect.height() / 2, timelineRect.height() / 2, alarmPaint);  // 画圆角矩形
                } else {
                    canvas.drawRoundRect(slotRect, cornerRadius, cornerRadius, alarmPaint);  // 画圆角矩形
                }
            }

        }
    }

    public void setCurTimeIndex(int curTime) {
        // The index is in ten-minute steps: index 7 sets curTime to 70, so the window covers
        // minutes 70 to 80.
        this.curTime = curTime * 10;
    }

    public void setScaleMode(TimeKey scaleMode) {
        // No invalidate is posted here, so the new tick density shows only on the next redraw.
        this.scaleMode = scaleMode;
        updateScaleUnit();
    }

    public TimeKey getScaleMode(){
        return scaleMode;
    }

    public void setVideoBg(int videoBg) {
        this.videoBg = videoBg;
        videoPaint.setColor(videoBg);
        // The alpha is applied after the colour, so any alpha in videoBg is replaced by 28.
        videoPaint.setAlpha(28);
    }

    public List<TimeSlot> getVideoTimeSlot() {
        // Returns the internal list itself, not a copy, so changes made through it bypass the lock
        // used by setVideoTimeSlot and onDraw.
        return videoTimeSlots;
    }

    public void setVideoTimeSlot(List<TimeSlot> tags) {
        // Clear and addAll run under the lock that onDraw holds, so a draw sees either the old
        // list or the new one in full.
        synchronized (videoTimeSlots) {
            videoTimeSlots.clear();
            videoTimeSlots.addAll(tags);
        }
        postInvalidate();
    }

    public int videoAreaBg = 14162784;
    public final Paint videoAreaPaint;
    public final RectF videoRect;
    public final RectF slotRect;

    public void setVideoAreaBg(int videoAreaBg) {
        this.videoAreaBg = videoAreaBg;
        videoAreaPaint.setColor(videoAreaBg);
    }

    public int alarmBg;

    public void setAlarmBg(int alarmBg) {
        this.alarmBg = alarmBg;
        alarmPaint.setColor(alarmBg);
    }

    public void setVisitorBg(int visitorBg) {
        this.visitorBg = visitorBg;
        visitorPaint.setColor(visitorBg);
    }

    public void setAlarmTimeSlot(List<TimeSlot> tags) {
        // This list is replaced without the lock that guards videoTimeSlots.
        alarmTimeSlots.clear();
        alarmTimeSlots.addAll(tags);
        postInvalidate();
    }


    public void setViewHeight(int viewHeight) {
        // Only the baseline for ticks and labels moves; the bar position set by barTop and
        // barHeight stays the same.
        this.viewHeight = viewHeight;
        postInvalidate();
    }
}
