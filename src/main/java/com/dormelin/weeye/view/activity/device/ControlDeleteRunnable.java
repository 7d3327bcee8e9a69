/*
 * Posted work for the SD-card playback fragment on the control screen: type 0 only updates the
 * shown date, and any other type runs the steps that follow a successful delete for the given
 * date. Those steps turn motion display off, show a toast, reset the playback controller kept at
 * play-mode index 1, signal a stream change, reload the day and then refresh the control views.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;

import java.util.Calendar;

import app.playback.PlaybackController2;

/**
 * Runnable that refreshes the SD playback fragment for the given date; type selects the action.
 */
public final class ControlDeleteRunnable implements Runnable {
    public final int type;
    public final ControlPlaybackSdFragment fragment;
    /**
     * Year, month and day are one-based calendar values; month is shifted to Calendar's zero-based
     * months below.
     */
    public final int year;
    public final int month;
    public final int day;

    public ControlDeleteRunnable(ControlPlaybackSdFragment fragment, int year, int month, int day, int type) {
        this.type = type;
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override public final void run() {
        switch (type) {
            case 0:
                fragment.updateTimeDisplay(year, month, day);
                return;
            default: { ControlPlaybackSdFragment f = fragment;
        
                // playerListener is checked for null here, and it is checked again
                // before onStreamChanged below.
                if (f.playerListener != null) {
                    f.playerListener.onMotionChanged(false);
                }
                f.showToast(R.string.toast_delete_success);
                PlaybackController2 c = (PlaybackController2) f.presenter.getPlayModeAt(1);
                Calendar calendar = Calendar.getInstance();
                // Calendar months start at zero, so month 3 becomes index 2, March; the time of
                // day stays at the current time because only the date fields are set.
                calendar.set(year, month - 1, day);
                // The controller is reset before the stream change is signalled and the new date
                // is loaded, so changeDate starts from a cleared state.
                c.reset();
                if (f.playerListener != null){
                    f.playerListener.onStreamChanged(4);
                }
                c.changeDate(calendar.getTime());
                f.refreshControlViews();
            
                    return; }
        }
    }
}
