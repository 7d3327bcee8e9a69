/*
 * Handles the outcome of a cloud recording delete for the playback fragment. On success it shows a
 * toast and reloads the fragment's current year and month into the cloud play mode at index 2. It
 * then seeks to the stored date, refreshes the alarm list and re-enters cloud playback. Mode 0
 * does only that; every other mode also resets the speed to 0 first and disables the controls at
 * the end. On error both modes toast the server's message.
 */
package app.alarm.ui;

import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;

import java.util.Date;

import app.zaldavo.PlayVideoControlMode;
import app.callback.device.TextCallback;
import app.playback.PlaybackCloudControlMode;

/**
 * Callback for delete video operation results.
 * Reloads the month, seeks to the target date and refreshes the alarm messages.
 */
public final class DeleteResultCallback implements TextCallback {

    /**
     * Selects the success branch: 0 takes the plain path, and any other value takes the path that
     * also resets the speed and disables the controls. ConfirmDialogListener passes 1.
     */
    public final int mode;
    public final PlaybackCloudNewBlackFragment fragment;
    public final Date date;

    public DeleteResultCallback(PlaybackCloudNewBlackFragment fragment, Date date, int type) {
        this.mode = type;
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public final void onSuccess(String result) {
        switch (mode) {
            case 0:
                PlaybackCloudNewBlackFragment fragment = this.fragment;
                Toast.makeText(fragment.getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                PlaybackCloudControlMode player = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
                PlayVideoControlMode controlMode = fragment.playManager;
                player.loadMonth(controlMode.year, controlMode.month);
                fragment.pendingCloudRefresh = false;
                player.seekToDate(date);
                boolean is20MinSegments = player.is20MinSegments;
                // The refresh op is 1 for normal cloud recordings and 2 when the player uses
                // 20-minute segments; LoadMoreListener and ConfirmDialogListener choose the op the
                // same way.
                int op = !is20MinSegments ? 1 : 2;
                fragment.alarmMsgLoader.refresh(op, fragment.alarmMsgAdapter.getData());
                PlaybackCloudNewBlackFragment.enterCloudPlayback(fragment);
                break;

            default:
                PlaybackCloudNewBlackFragment fragment1 = this.fragment;
                Toast.makeText(fragment1.getContext(), R.string.toast_delete_success, Toast.LENGTH_SHORT).show();
                PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) fragment1.playManager.getPlayModeAt(2);
                cloudPlaybackPlayer.setSpeed(0);
                PlayVideoControlMode c2 = fragment1.playManager;
                cloudPlaybackPlayer.loadMonth(c2.year, c2.month);
                fragment1.pendingCloudRefresh = false;
                cloudPlaybackPlayer.seekToDate(date);
                boolean is20MinSegments1 = cloudPlaybackPlayer.is20MinSegments;
                fragment1.alarmMsgLoader.refresh(!is20MinSegments1 ? 1 : 2, fragment1.alarmMsgAdapter.getData());
                PlaybackCloudNewBlackFragment.enterCloudPlayback(fragment1);
                // Only this branch disables the controls, and it does so after cloud playback has
                // been re-entered.
                fragment1.setControlsEnabled(false);
                break;
        }
    }

    @Override
    public final void onError(int code, String message) {
        switch (mode) {
            case 0:
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
