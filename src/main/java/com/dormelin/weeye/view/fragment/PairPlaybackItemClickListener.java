/*
 * Handles a tap on an alarm message in the paired cloud playback list. A message with an image
 * seeks the cloud playback presenter, taken from the fragment's playback state at index 1, to the
 * time in the message's creation date. That time is then stored as the adapter's selected record
 * and the list is redrawn. A message without an image opens a message dialog whose
 * FragmentActionCallback carries the tapped position and action 6.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.adapter.PairPlaybackCloudAlarmMsgAdapterNew;

import app.device.FileLogger;
import app.playback.CloudPlaybackPresenter;
import android.text.TextUtils;

public final class PairPlaybackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PairCloudPlayBackFragment fragment;

    public PairPlaybackItemClickListener(PairCloudPlayBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceAlarmMessage msg = (DeviceAlarmMessage) this.fragment.alarmAdapter.getItem(position);

        if (!TextUtils.isEmpty(msg.getImageUrl1())) {
            // This concatenation logs the size of the video list, using 0 when the list is null.
            FileLogger.logDebug("wwk", "initAlarmMsgView " + msg.getVideoUrl() + " " + (msg.getVideoUrl() == null ? 0 : msg.getVideoUrl().size()) + " " + msg.getStorageType());

            CloudPlaybackPresenter localCloudPlaybackPresenter = (CloudPlaybackPresenter)this.fragment.playBackState.getController(1);
            // With a valid cloud version, a message that has no video URLs is skipped unless its
            // storage type is "1". For example, an empty URL list with type "0" returns here
            // without seeking.
            if (localCloudPlaybackPresenter.isCloudVersionValid && (msg.getVideoUrl() == null || msg.getVideoUrl().size() == 0) && !msg.getStorageType().equals("1"))
            {
                return;
            }
            String createDate = msg.getCreateDate();
            try {
                // The date is split on spaces, and the second token is split on colons. A token
                // "13:07:42" gives hour 13, minute 7 and second 42. With fewer than two tokens
                // nothing happens. A missing or non-numeric field throws before any state changes
                // and is only printed.
                String[] arr = createDate.split(" ");
                if (arr.length >= 2) {
                    int startHour = Integer.parseInt(arr[1].split(":")[0]);
                    int startMinute = Integer.parseInt(arr[1].split(":")[1]);
                    int startSecond = Integer.parseInt(arr[1].split(":")[2]);
                    this.fragment.setVideoViewStatus(0);
                    localCloudPlaybackPresenter.seekTo(startHour, startMinute, startSecond);
                    VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
                    videoTimeRecord.StartHour = startHour;
                    videoTimeRecord.StartMinute = startMinute;
                    videoTimeRecord.StartSecond = startSecond;
                    PairPlaybackCloudAlarmMsgAdapterNew oo0o0oo = this.fragment.alarmAdapter;
                    oo0o0oo.selectedRecord = videoTimeRecord;
                    oo0o0oo.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // Fragment.getContext returns null when the fragment is not attached, so the dialog is
            // shown only while a context exists.
            Context ctx = this.fragment.getContext();
            if (ctx != null) {
                (new MessageDialog(ctx, new FragmentActionCallback(this.fragment, position, 6))).show();
            }
        }

    }
}
