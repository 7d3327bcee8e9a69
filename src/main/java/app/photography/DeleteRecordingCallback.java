/*
 * Receives results for a TimeLapsePlayBackActivity. onName reports a failed delete. onSuccess
 * reports a successful delete, stores the deleted recording's ID in the shared DeviceState
 * singleton and closes the activity. onCode handles a playback-end code by sending message 300 to
 * the activity's handler.
 */
package app.photography;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.callback13.IntCallback;
import app.callback13.StringCallback;

import app.device.DeviceState;

/**
 * 延时摄影回放 删除结果及播放结束的回调
 */
public final class DeleteRecordingCallback implements StringCallback, IntCallback {

    public final TimeLapsePlayBackActivity playbackActivity;

    public DeleteRecordingCallback(TimeLapsePlayBackActivity activity) {
        this.playbackActivity = activity;
    }


    @Override
    public void onName(String action) {
        // The loading dismissed here is shown by the delete button before the request, and it is
        // dismissed on both outcomes before the toast.
        playbackActivity.dismissLoading();
        playbackActivity.showToastMessage(playbackActivity.getString(R.string.toast_delete_failure));
    }

    @Override
    public void onCode(int resultCode) {
        OooO00o_2.OooOOOo(resultCode, "播放结束啦", "TimeLapsePlayBackActivity");
        playbackActivity.messageHandler.sendEmptyMessage(300);
    }

    @Override
    public void onSuccess(String action) {
        playbackActivity.dismissLoading();
        playbackActivity.showToastMessage(playbackActivity.getString(R.string.toast_delete_success));

        DeviceState deviceState = DeviceState.INSTANCE;
        // The recording ID is written to DeviceState before finish(), so it stays available after
        // this screen closes.
        deviceState.uid = playbackActivity.recordingInfo.getId();
        playbackActivity.finish();
    }
};
