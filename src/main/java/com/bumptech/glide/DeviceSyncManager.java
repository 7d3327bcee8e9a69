package com.bumptech.glide;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for activity_add_photography_task: the four clickable setting rows and the texts
 * that show the task name, start/end time, interval and video duration.
 */
public final class DeviceSyncManager implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout layoutEndTime;
    public final RelativeLayout layoutSetInterval;
    public final RelativeLayout layoutStartTime;
    public final RelativeLayout layoutTaskName;
    public final TextView endTimeText;
    public final TextView intervalText;
    public final TextView startTimeText;
    public final TextView tvTaskName;
    public final TextView durationText;

    /** The trailing layout variant is accepted like the other bindings' kind; nothing reads it. */
    public DeviceSyncManager(RelativeLayout root, RelativeLayout layoutEndTime, RelativeLayout layoutSetInterval,
            RelativeLayout layoutStartTime, RelativeLayout layoutTaskName, TextView tvEndTime,
            TextView tvIntervalTime, TextView tvStartTime, TextView tvTaskName, TextView tvVideoDuration, int kind) {
        this.rootLayout = root;
        this.layoutEndTime = layoutEndTime;
        this.layoutSetInterval = layoutSetInterval;
        this.layoutStartTime = layoutStartTime;
        this.layoutTaskName = layoutTaskName;
        this.endTimeText = tvEndTime;
        this.intervalText = tvIntervalTime;
        this.startTimeText = tvStartTime;
        this.tvTaskName = tvTaskName;
        this.durationText = tvVideoDuration;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
