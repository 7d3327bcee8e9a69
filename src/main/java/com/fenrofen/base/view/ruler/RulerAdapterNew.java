package com.fenrofen.base.view.ruler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ruler.RulerViewConfig;
import app.schedule.TimeKey;
import app.schedule.TimeSlot;

/**
 * The items of RulerViewNew: the same ruler items as RulerView's adapter (RulerViewConfig), which
 * holds the settings, with setters that redraw the items.
 */
public class RulerAdapterNew extends RecyclerView.Adapter {
    private final RulerViewConfig config;

    public RulerAdapterNew(Context context) {
        this.config = new RulerViewConfig(context);
    }

    @Override
    public int getItemCount() {
        return config.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return config.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        config.onBindViewHolder(holder, position);
    }

    // The background colours reach the items created afterwards (RulerViewConfig sets them there).
    public void setAlarmBg(int color) {
        config.alarmBg = color;
    }

    public void setVideoAreaBg(int color) {
        config.videoAreaBg = color;
    }

    public void setVideoBg(int color) {
        config.videoBg = color;
    }

    public void setVisitorBg(int color) {
        config.visitorBg = color;
    }

    public void setVideoTimeSlot(List<TimeSlot> slots) {
        config.videoTimeSlots.clear();
        config.videoTimeSlots.addAll(slots);
        notifyDataSetChanged();
    }

    public void setAlarmTimeSlot(List<TimeSlot> slots) {
        config.alarmTimeSlots.clear();
        config.alarmTimeSlots.addAll(slots);
        notifyDataSetChanged();
    }

    /** Pixels added to each item's 320 px width. */
    public void setZoom(float zoom) {
        config.zoom = zoom;
        notifyDataSetChanged();
    }

    public void setScaleMode(TimeKey scaleMode) {
        config.scaleMode = scaleMode;
        notifyDataSetChanged();
    }
}
