/*
 * Handles the text result of a cloud delete for PlaybackCloudFragmentNew. An error shows the
 * returned message in a short toast. A success reloads the month at playManager's year and month,
 * clears isDeleting, seeks to the deleted day, refreshes the alarm list and calls
 * restoreAfterDelete. Type 0 stops there, while any other type also resets speed first and
 * disables the cloud controls at the end.
 */
package com.dormelin.weeye.view.fragment;

import android.widget.Toast;

import com.velrizo.smarteye.R;

import java.util.Date;

import app.callback.device.TextCallback;
import app.playback.PlaybackCloudControlMode;

public final class PlaybackCloudDeleteCallback implements TextCallback {
    public final int type;
    public final PlaybackCloudFragmentNew fragment;
    /**
     * The deleted day, used to seek playback once the month is reloaded.
     */
    public final Date date;

    public PlaybackCloudDeleteCallback(PlaybackCloudFragmentNew playbackCloudFragmentNew, Date date, int i) {
        this.type = i;
        this.fragment = playbackCloudFragmentNew;
        this.date = date;
    }
    @Override
    public void onError(int i, String str) {
        // Both branches do the same thing, so type makes no difference on error.
        switch (this.type) {
            case 0: {
                String str2 = str;
                Toast.makeText(this.fragment.getContext(), str2, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                String str3 = str;
                Toast.makeText(this.fragment.getContext(), str3, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        switch (this.type) {
            case 0: {
                String str = response;
                Toast.makeText(this.fragment.getContext(), R.string.toast_delete_success, 0).show();
                // The play mode at index 2 is cast to the cloud mode, so another mode there throws
                // ClassCastException.
                PlaybackCloudControlMode cloud = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
                cloud.loadMonth(fragment.playManager.year, fragment.playManager.month);
                // isDeleting is cleared only on success; onError leaves it unchanged.
                this.fragment.isDeleting = false;
                cloud.seekToDate(this.date);
                AlarmLoader playbackLoader = this.fragment.alarmLoader;
                // Refresh mode 2 is used for 20-minute segments, otherwise 1.
                int i2 = cloud.is20MinSegments ? 2 : 1;
                playbackLoader.refresh(i2, this.fragment.alarmMsgAdapter.getData());
                PlaybackCloudFragmentNew.restoreAfterDelete(this.fragment);
                break;
            }
            default: {
                String str2 = response;
                Toast.makeText(this.fragment.getContext(), R.string.toast_delete_success, 0).show();
                PlaybackCloudControlMode cloud2 = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
                // In the default branch playback speed is reset before reloading.
                cloud2.setSpeed(0);
                cloud2.loadMonth(fragment.playManager.year, fragment.playManager.month);
                this.fragment.isDeleting = false;
                cloud2.seekToDate(this.date);
                AlarmLoader playbackLoader2 = this.fragment.alarmLoader;
                int i4 = cloud2.is20MinSegments ? 2 : 1;
                playbackLoader2.refresh(i4, this.fragment.alarmMsgAdapter.getData());
                PlaybackCloudFragmentNew.restoreAfterDelete(this.fragment);
                // Runs after restoreAfterDelete, so the controls end up disabled only for this
                // type.
                this.fragment.setCloudControlsEnabled(false);
                break;
            }
        }
    }
}
