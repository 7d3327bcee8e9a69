package callback;

import android.text.TextUtils;
import android.view.View;

import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.fragment.HuntPlaybackCloudFragmentNew;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import app.playback.MediaCaptureBase;
import app.playback.PlaybackCloudControlMode;

/**
 * Item click of the cloud play mode's own alarm list on the hunting camera's cloud page (kind 10):
 * the clicked message of that list is played as the page's list does it (PlaybackAlarmItemClickListener2):
 * a message without an image opens the page's action dialog; otherwise the cloud player seeks to
 * the message's time ("date HH:mm:ss") and the list marks it. In 20-minute segment mode a message
 * without video URLs whose storage type is not "1" has nothing to play and is ignored.
 */
public final class CloudAlarmItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final NewPlaybackCloudAlarmMsgAdapter adapter;
    public final HuntPlaybackCloudFragmentNew fragment;
    public final MediaCaptureBase playMode;

    public CloudAlarmItemClickListener(NewPlaybackCloudAlarmMsgAdapter adapter, HuntPlaybackCloudFragmentNew fragment, MediaCaptureBase playMode, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
        this.playMode = playMode;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DeviceAlarmMessage message = adapter.getItem(position);
        if (message == null) {
            return;
        }
        if (TextUtils.isEmpty(message.getImageUrl1())) {
            fragment.showActionDialog(position);
            return;
        }
        PlaybackCloudControlMode player = (PlaybackCloudControlMode) playMode;
        if (player.is20MinSegments && (message.getVideoUrl() == null || message.getVideoUrl().isEmpty())
                && !"1".equals(message.getStorageType())) {
            return;
        }
        try {
            String[] split = message.getCreateDate().split(" ");
            if (split.length >= 2) {
                String[] time = split[1].split(":");
                int hour = Integer.parseInt(time[0]);
                int minute = Integer.parseInt(time[1]);
                int second = Integer.parseInt(time[2]);
                fragment.playbackListener.onStreamChanged(0);
                player.seek(hour, minute, second);
                VideoTimeRecord record = new VideoTimeRecord();
                record.StartHour = hour;
                record.StartMinute = minute;
                record.StartSecond = second;
                adapter.selectedRecord = record;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
