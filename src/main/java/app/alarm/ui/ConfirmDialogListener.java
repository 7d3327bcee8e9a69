package app.alarm.ui;

import android.content.DialogInterface;

import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.EmptyStateB;

import app.callback11.DeviceManager;

import app.device.ui.DeviceActionHandler;

import app.playback.PlaybackCloudControlMode;

import app.util.ChoiceDialogListener;

import app.util.function.ValueConsumer;

/**
 * Deletes the cloud recordings of the selected day when a dialog choice is made,
 * and refreshes the alarm message list of the current playback mode when a
 * value is received.
 */
public final class ConfirmDialogListener implements ChoiceDialogListener, ValueConsumer {

    public final PlaybackCloudNewBlackFragment fragment;

    public ConfirmDialogListener(PlaybackCloudNewBlackFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a choice is made
     *
     * @param dialog the dialog that produced the choice
     * @param choices the choices made
     */
    @Override
    public void onChoice(DialogInterface dialog, String[] choices) {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        Date date = fragment.lastAlarmDate;
        if (date == null) {
            return;
        }
        String str = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        PlaybackCloudControlMode player = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
        boolean is20MinSegments = player.is20MinSegments;
        if (is20MinSegments) {
            DeviceManager.getInstance().deleteEventsByDay(fragment.playManager.getCameraInfo().getDeviceID(), str, new DeviceActionHandler(fragment, date, player, 29));
        } else {
            DeviceManager.getInstance().removeCloudVideoDay(fragment.playManager.getCameraInfo().getDeviceID(), str, new DeleteResultCallback(fragment, date, 1));
        }
        dialog.dismiss();
    }

    @Override
    public void accept(Object item) {
        EmptyStateB playModeMgr = (EmptyStateB) item;
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        if (fragment.alarmMsgLoader != null) {
            PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
            boolean is20MinSegments = cloudPlaybackPlayer.is20MinSegments;
            fragment.alarmMsgLoader.refresh(!is20MinSegments ? 1 : 2, fragment.alarmMsgAdapter.getData());
        }
    }
}
