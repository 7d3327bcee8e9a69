/*
 * Ties two playback-screen callbacks to the fragment. onChoice runs when the user confirms
 * deleting a day's cloud recordings, and accept refreshes the alarm list when new control-mode
 * data arrives. Both read the control mode at play-mode index 2 and pick a branch by
 * is20MinSegments.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import app.EmptyStateB;
import app.callback11.DeviceManager;
import app.playback.PlaybackCloudControlMode;
import app.util.ChoiceDialogListener;
import app.util.function.ValueConsumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PlaybackCloudCallback2 implements ValueConsumer, ChoiceDialogListener {
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackCloudCallback2(PlaybackCloudFragmentNew playbackCloudFragmentNew) {
        this.fragment = playbackCloudFragmentNew;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        PlaybackCloudFragmentNew playbackCloudFragmentNew = this.fragment;
        Date date = playbackCloudFragmentNew.cachedDate;
        // Without a cached date nothing is deleted, and the dialog is left open.
        if (date == null) {
            return;
        }
        // The selected day is sent as yyyyMMdd, for example 20240131 style, with ASCII
        // digits regardless of the device locale.
        String format = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        PlaybackCloudControlMode playbackCloudControlMode = (PlaybackCloudControlMode) playbackCloudFragmentNew.playManager.getPlayModeAt(2);
        // In 20-minute-segment mode the day's events are deleted, and otherwise the whole
        // cloud-video day is removed. Each path uses its own result callback carrying the date and
        // the fragment.
        if (playbackCloudControlMode.is20MinSegments) {
            DeviceManager.getInstance().deleteEventsByDay(playbackCloudFragmentNew.playManager.getCameraInfo().getDeviceID(), format, new DeleteResultCallback(playbackCloudFragmentNew, date, playbackCloudControlMode, 4));
        } else {
            DeviceManager.getInstance().removeCloudVideoDay(playbackCloudFragmentNew.playManager.getCameraInfo().getDeviceID(), format, new PlaybackCloudDeleteCallback(playbackCloudFragmentNew, date, 1));
        }
        // The dialog is dismissed right after the request is sent, without waiting for its result.
        dialogInterface.dismiss();
    }

    @Override
    public final void accept(Object obj) {
        // The cast fails fast on an unexpected type, but the value itself is not used afterwards.
        EmptyStateB controlModeData = (EmptyStateB) obj;
        PlaybackCloudFragmentNew playbackCloudFragmentNew = this.fragment;
        if (playbackCloudFragmentNew.alarmLoader != null) {
            PlaybackCloudControlMode playbackCloudControlMode = (PlaybackCloudControlMode) playbackCloudFragmentNew.playManager.getPlayModeAt(2);
            // The loader is refreshed with 2 in 20-minute-segment mode and with 1 otherwise, along
            // with the adapter's current items. Nothing happens if no alarmLoader exists.
            playbackCloudFragmentNew.alarmLoader.refresh(!playbackCloudControlMode.is20MinSegments ? 1 : 2, playbackCloudFragmentNew.alarmMsgAdapter.getData());
        }
    }
}
