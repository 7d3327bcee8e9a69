/*
 * Handles a tap on an alarm message in the cloud playback list. Every tap first reports the
 * message's alert type, the device ID and a JSON built from the message. A message without an
 * image then opens the fragment's action dialog for that position. A message with an image seeks
 * the cloud play mode, taken from the play manager at index 2, to the message's creation time and
 * makes that time the adapter's selected record.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.adapter.PlaybackCloudAlarmMsgAdapter;

import app.core.ChannelUtils;
import app.playback.PlaybackCloudControlMode;
import app.cache2.EventReporter;
import android.text.TextUtils;

public final class PlaybackAlarmItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CameraInfo cameraInfo;
    public final PlaybackCloudFragmentNew fragment;

    public PlaybackAlarmItemClickListener(PlaybackCloudFragmentNew fragment, CameraInfo cameraInfo) {
        this.fragment = fragment;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceAlarmMessage item = this.fragment.alarmMsgAdapter.getItem(position);
        String jsonResult = ChannelUtils.INSTANCE.buildAiJson(item);
        String deviceID = this.cameraInfo.getDeviceID();
        // Reporting runs before the image check, so taps that end in the dialog, or that are
        // skipped below, are still reported.
        EventReporter.reportEventType(item.getImageAlertType(), deviceID, jsonResult);
        if (TextUtils.isEmpty(item.getImageUrl1())) {
            this.fragment.showActionDialog(position);
        } else {
            PlaybackCloudControlMode cloudPlaybackPresenter = (PlaybackCloudControlMode) this.fragment.playManager.getPlayModeAt(2);
            // When 20-minute segments are in use, a message with no video URLs and a storage type
            // other than "1" is ignored after it has been reported.
            if (cloudPlaybackPresenter.is20MinSegments && (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                return;
            }
            String createDate = item.getCreateDate();
            try {
                // The second space-separated token is read as H:M:S, e.g. "08:30:05" seeks to 8,
                // 30, 5. All three fields are parsed before the stream listener, the seek or the
                // selection are touched, so a malformed time changes nothing and is only printed.
                String[] arr = createDate.split(" ");
                if (arr.length >= 2) {
                    int startHour = Integer.parseInt(arr[1].split(":")[0]);
                    int startMinute = Integer.parseInt(arr[1].split(":")[1]);
                    int startSecond = Integer.parseInt(arr[1].split(":")[2]);
                    this.fragment.playbackListener.onStreamChanged(0);
                    cloudPlaybackPresenter.seekTo(startHour, startMinute, startSecond);
                    VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                    videoTimeRecord.StartHour = startHour;
                    videoTimeRecord.StartMinute = startMinute;
                    videoTimeRecord.StartSecond = startSecond;
                    PlaybackCloudAlarmMsgAdapter oo0o0oo = this.fragment.alarmMsgAdapter;
                    oo0o0oo.selectedRecord = videoTimeRecord;
                    oo0o0oo.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
