/*
 * Stacks a horizontal RulerView and a VerticalRulerView in one FrameLayout and shows only one: the
 * vertical ruler in landscape, the horizontal one otherwise. Setters forward each value to both
 * rulers so the hidden one stays in step, while getters read only the visible one. setOrientation
 * swaps which ruler is shown and carries the current time across the switch.
 */
package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.schedule.TimeTickListener;
import app.schedule.TimeSlot;

public class IntegratedRulerView extends FrameLayout {
    public final RulerView horizontalRuler;


    public final VerticalRulerView verticalRuler;
    /**
     * Writing this field directly skips the visibility update and time hand-over that
     * setOrientation performs; it starts as portrait, so the horizontal ruler is shown first.
     */
    public int orientation= Configuration.ORIENTATION_PORTRAIT;

    public IntegratedRulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegratedRulerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalRuler = new RulerView(context, attrs);
        verticalRuler = new VerticalRulerView(context, attrs);
        // Lets the vertical ruler's children draw beyond its bounds and padding.
        verticalRuler.setClipChildren(false);
        verticalRuler.setClipToPadding(false);
        // Both rulers fill the whole layout on top of each other, which works because one of them
        // is always GONE.
        addView(horizontalRuler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(verticalRuler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateVisibility();
    }



    /**
     * Being final, it cannot be overridden, which matters because the constructor calls it before
     * any subclass fields are set. Any orientation other than landscape, including undefined,
     * shows the horizontal ruler.
     */
    public final void updateVisibility() {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            horizontalRuler.setVisibility(View.GONE);
            verticalRuler.setVisibility(View.VISIBLE);
        }else {
            horizontalRuler.setVisibility(View.VISIBLE);
            verticalRuler.setVisibility(View.GONE);
        }

    }

    public long getCurrentTimeMillis(){
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            return verticalRuler.getCurrentTimeMillis();
        }
        return horizontalRuler.getCurrentTimeMillis();
    }

    public int getZoom(){
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            return verticalRuler.getZoom();
        }
        return horizontalRuler.getZoom();
    }

    /**
     * Both rulers get the same value, so switching orientation needs no extra copying of these
     * settings.
     */
    public void setAlarmBg(int resourceId) {
        horizontalRuler.setAlarmBg(resourceId);
        verticalRuler.setAlarmBg(resourceId);
    }

    public void setAlarmTimeSlot(List<TimeSlot> alarmTimeSlot) {
        horizontalRuler.setAlarmTimeSlot(alarmTimeSlot);
        verticalRuler.setAlarmTimeSlot(alarmTimeSlot);
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        horizontalRuler.setCurrentTimeMillis(currentTimeMillis);
        verticalRuler.setCurrentTimeMillis(currentTimeMillis);
    }

    public void setCurrentTimeMillisNotUpdateUI(long currentTimeMillis){
        horizontalRuler.setCurrentTimeMillisNotUpdateUI(currentTimeMillis);
        verticalRuler.setCurrentTimeMillisNotUpdateUI(currentTimeMillis);
    }

    public void setOnBarMoveListener(TimeTickListener onBarMoveListener) {
        horizontalRuler.setOnBarMoveListener(onBarMoveListener);
        verticalRuler.setOnBarMoveListener(onBarMoveListener);
    }

    /**
     * The time is read before the field changes so it comes from the ruler still visible, and is
     * then set on both. For example, going from portrait to landscape reads the horizontal ruler's
     * time and the vertical ruler then shows it. Passing the current orientation does nothing.
     */
    public void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            long currentTimeMillis = getCurrentTimeMillis();
            this.orientation = orientation;
            updateVisibility();
            setCurrentTimeMillis(currentTimeMillis);
        }

    }

    public void setSelectedAreaOpMode(int selectedAreaOpMode) {
        horizontalRuler.setSelectedAreaOpMode(selectedAreaOpMode);
        verticalRuler.setSelectedAreaOpMode(selectedAreaOpMode);
    }

    public void setSelectedAreaSecAroundCenter(int secAroundCenter) {
        horizontalRuler.setSelectedAreaSecAroundCenter(secAroundCenter);
        verticalRuler.setSelectedAreaSecAroundCenter(secAroundCenter);
    }

    public void setVideoBg(int resourceId) {
        horizontalRuler.setVideoBg(resourceId);
        verticalRuler.setVideoBg(resourceId);
    }

    public void setVideoTimeSlot(List<TimeSlot> videoTimeSlot) {
        horizontalRuler.setVideoTimeSlot(videoTimeSlot);
        verticalRuler.setVideoTimeSlot(videoTimeSlot);
    }

    public void setVisitorBg(int resourceId) {
        horizontalRuler.setVisitorBg(resourceId);
        verticalRuler.setVisitorBg(resourceId);
    }

    public void setZoom(int zoom) {
        horizontalRuler.setZoom(zoom);
        verticalRuler.setZoom(zoom);
    }
}
