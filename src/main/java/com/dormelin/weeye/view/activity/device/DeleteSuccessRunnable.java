/*
 * Posted work that refreshes a playback fragment for a given date, with the type choosing both the
 * class the held BaseFragment is cast to and the refresh. Type 0 moves a cloud playback fragment
 * to the date. Type 1 closes the paired SD fragment's loading state, shows a toast and notifies
 * its main controller. Any other type clears motion display, shows a toast, resets the SD play
 * mode at index 1 and reloads that date.
 */
package com.dormelin.weeye.view.activity.device;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PairSdPlayBackFragment;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment;

import java.util.Calendar;

import app.playback.PlaybackController2;
import app.playback.DeviceController2;

/**
 * Runnable that refreshes a playback fragment for the given date; type selects the fragment.
 */
public final class DeleteSuccessRunnable implements Runnable {
    public final int type;
    public final BaseFragment fragment;
    public final int year;
    public final int month;
    public final int day;

    public DeleteSuccessRunnable(BaseFragment fragment, int year, int month, int day, int type) {
        this.type = type;
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override public final void run() {
        switch (type) {
            case 0: { ControlPlayBackCloudFragmentNew f = (ControlPlayBackCloudFragmentNew) fragment;
        
                f.onPlayTimeChanged(year, month, day);
            
                    return; }
            case 1: { PairSdPlayBackFragment f = (PairSdPlayBackFragment) fragment;
        
                    // The host activity may be absent; then only the loading dismissal is skipped
                    // and the toast and date change still run.
                    if (f.getPlayBackActivity() != null) {
                        f.getPlayBackActivity().dismissLoading();
                    }
                    f.showToast(R.string.toast_delete_success);
                    DeviceController2 c = f.playBackState.mainController;
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, so a one-based month of 12 becomes 11,
                    // December, and the time of day keeps its current value.
                    calendar.set(year, month - 1, day);
                    c.notifyDateChanged(calendar.getTime());
                
                    return; }
            default: { PlaybackSdFragment f = (PlaybackSdFragment) fragment;
        
                f.playbackListener.onMotionChanged(false);
                f.showToast(R.string.toast_delete_success);
                PlaybackController2 c = (PlaybackController2) f.playManager.getPlayModeAt(1);
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, day);
                // Reset comes before changeDate so the controller loads the new date from a
                // cleared state.
                c.reset();
                c.changeDate(calendar.getTime());
            
                    return; }
        }
    }
}
