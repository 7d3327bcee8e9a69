/*
 * Handles a tap on a cloud playback alarm message. Every tap first reports the event type, device
 * id and AI JSON. A message with no first image URL shows a MessageDialog instead of playing.
 * Otherwise, when the message can be played, its creation time is split into hour, minute and
 * second, the player seeks there, and the adapter marks that time as the selected row.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.o00oO0o_2;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment;
import com.dormelin.weeye.view.adapter.PlaybackCloudAlarmMsgAdapter;

import app.core.ChannelUtils;

import app.cache2.EventReporter;

import app.util.CommonUtils;

import app.playback.PlaybackCloudControlMode;

/**
 * Click listener for alarm message items in the cloud playback list.
 */
public final class PlaybackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PlaybackCloudNewBlackFragment fragment;

    public final CameraInfo cameraInfo;

    public PlaybackItemClickListener(PlaybackCloudNewBlackFragment fragment, CameraInfo cameraInfo) {
        this.fragment = fragment;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlaybackCloudNewBlackFragment fragment = this.fragment;
        DeviceAlarmMessage deviceAlarmMessage = fragment.alarmMsgAdapter.getItem(position);
        String aiJson = ChannelUtils.INSTANCE.buildAiJson(deviceAlarmMessage);
        EventReporter.reportEventType(deviceAlarmMessage.getImageAlertType(), cameraInfo.getDeviceID(), aiJson);
        if (CommonUtils.isNullOrEmptyValue(deviceAlarmMessage.getImageUrl1())) {
            Context context = fragment.getContext();
            // getContext returns null when the fragment is detached, and in that case the tap
            // shows nothing.
            if (context != null) {
                MessageDialog messageDialog = new MessageDialog(context, new o00oO0o_2(fragment, position, 25));
                messageDialog.show();
            }
            return;
        } else {
            PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) fragment.playManager.getPlayModeAt(2);
            // Seeking is allowed for normal cloud recordings. In 20-minute-segment mode it is
            // allowed only when the message has at least one video URL or storage type "1";
            // otherwise the tap does nothing after reporting.
            if (!cloudPlaybackPlayer.is20MinSegments || (deviceAlarmMessage.getVideoUrl() != null && deviceAlarmMessage.getVideoUrl().size() != 0) || deviceAlarmMessage.getStorageType().equals("1")) {
                String createDate = deviceAlarmMessage.getCreateDate();
                try {
                    String[] dateParts = createDate.split(" ");
                    // createDate is split on the space, and its second part on colons, so a time
                    // part of 13:07:45 gives hour 13, minute 7 and second 45. Without a second
                    // part nothing happens. A time with fewer than three fields, or with
                    // non-numbers, throws into the catch, which skips the seek.
                    if (dateParts.length >= 2) {
                        String[] timeParts = dateParts[1].split(":");
                        int hour = Integer.parseInt(timeParts[0]);
                        int minute = Integer.parseInt(dateParts[1].split(":")[1]);
                        int second = Integer.parseInt(dateParts[1].split(":")[2]);
                        fragment.playbackListener.onStreamChanged(0);
                        cloudPlaybackPlayer.seek(hour, minute, second);

                        // Mark the selected alarm message in the list
                        VideoTimeRecord record = new VideoTimeRecord();
                        record.StartHour = hour;
                        record.StartMinute = minute;
                        record.StartSecond = second;

                        PlaybackCloudAlarmMsgAdapter alarmMsgAdapter = fragment.alarmMsgAdapter;
                        alarmMsgAdapter.selectedRecord = record;
                        alarmMsgAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
