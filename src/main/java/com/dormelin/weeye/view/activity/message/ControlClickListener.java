/*
 * Handles clicks on the AI summary video screen, one listener per type code, each acting on the
 * same activity and its presenter. Depending on the type it opens the feedback, help, image pager
 * or playback screens, toggles sound, flips full screen, or opens a password dialog. The playback
 * cases fill the activity's shared args bundle and route to the pair playback screen for
 * multi-screen devices or to the single video screen otherwise.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.customer.PlayVideoFailedHelpActivity;

import java.util.ArrayList;

import app.EventBus;
import app.ListHolder;
import app.zaldavo.EventVideoPresenter;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.playback.MediaCaptureBase;
import app.util.CommonUtils3;

public final class ControlClickListener implements View.OnClickListener {
    public final int type;
    public final AiSummaryVideoActivity activity;

    public ControlClickListener(AiSummaryVideoActivity aiSummaryVideoActivity, int i) {
        this.type = i;
        this.activity = aiSummaryVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        AiSummaryVideoActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                EventVideoPresenter presenter = activity.presenter;
                // Dividing by 1.0F makes the width-to-height ratio a float, so a 1080x608 image
                // gives about 1.78 instead of the integer 1.
                ImageFeedbackActivity.startFromActivity(activity, presenter.alarmMessage, presenter.cloudServiceEnabled,
                        activity.sdvImage.getWidth() / 1.0F / activity.sdvImage.getHeight(), activity.isMultiScreen());
                return;
            }
            case 1: {
                // The tag must already hold a Boolean or this unboxing throws; each click flips
                // it.
                boolean muted = (Boolean) activity.ivVoice.getTag();
                boolean newMuted = !muted;
                activity.ivVoice.setTag(Boolean.valueOf(newMuted));
                // When the tag goes from false to true the closed-voice icon is shown, and the new
                // tag value is what setSoundEnabled receives.
                if (!muted) {
                    activity.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_close);
                } else {
                    activity.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_open);
                }
                activity.presenter.setSoundEnabled(newMuted);
                // The new mute state goes to onQualitySwitched as well as to the presenter, as in
                // CloudShortVideoClickListener's voice button.
                activity.onQualitySwitched(2, newMuted);
                return;
            }
            case 2: {
                Intent intent = new Intent(activity, PlayVideoFailedHelpActivity.class);
                Bundle bundle = new Bundle();
                BaseDeviceInfo info = activity.presenter.cameraInfo;
                // Device fields are added only when cameraInfo is present, while buildDefault is
                // always set.
                if (info != null) {
                    bundle.putString("device_sn", info.getSnNum());
                    bundle.putString("device_tp", info.getTp());
                    bundle.putString("device_name", info.getDeviceName());
                }
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 3:
                // The landscape back arrow (3) and full screen (8) flip full screen.
                activity.onVideoStopped();
                return;
            case 4:
                // The preview state is refreshed before leaving for playback.
                activity.presenter.refreshPreviewState();
                if (activity.isMultiScreen()) {
                    // Here type is 0 for multi-screen and 1 otherwise, unlike the 1 and 2 that
                    // type 6 sends to the same two screens.
                    activity.args.putInt("type", 0);
                    // This path needs both cameraInfo and alarmMessage to be set on the presenter.
                    activity.args.putLong("historyEventEnable", activity.presenter.cameraInfo.getHistoryEventEnable());
                    activity.args.putBoolean("isFromMessage", true);
                    activity.args.putString("time", activity.presenter.alarmMessage.getCreateDate());
                    activity.args.putSerializable("cameraInfo", activity.presenter.cameraInfo);
                    CommonUtils3.navigateWithBundle(activity.args, "/app/device/pair/PairVideoPlayBackActivity");
                } else {
                    activity.args.putInt("type", 1);
                    activity.args.putLong("historyEventEnable", activity.presenter.cameraInfo.getHistoryEventEnable());
                    activity.args.putBoolean("isFromMessage", true);
                    activity.args.putString("time", activity.presenter.alarmMessage.getCreateDate());
                    activity.args.putSerializable("cameraInfo", activity.presenter.cameraInfo);
                    CommonUtils3.navigateWithBundle(activity.args, "/app/device/single/video/activity");
                }
                return;
            case 5:
                // The encrypted image asks for the video password; the callback checks it.
                new MessageDialog(activity, new CustomerMessageCallback(this)).show();
                return;
            case 6: {
                // Type 6 is the only click here that stores the camera in DeviceManager before
                // navigating.
                DeviceManager.getInstance().cameraInfo = activity.presenter.cameraInfo;
                activity.args.putInt("type", activity.isMultiScreen() ? 1 : 2);
                activity.args.putLong("historyEventEnable", activity.presenter.cameraInfo.getHistoryEventEnable());
                activity.args.putBoolean("isFromMessage", true);
                activity.args.putString("time", activity.presenter.alarmMessage.getCreateDate());
                activity.args.putSerializable("cameraInfo", activity.presenter.cameraInfo);
                String path = activity.isMultiScreen() ? "/app/device/pair/PairVideoPlayBackActivity" : "/app/device/single/video/activity";
                CommonUtils3.navigateWithBundle(activity.args, path);
                return;
            }
            case 7: {
                ArrayList list = new ArrayList<>();
                list.add(activity.presenter.alarmMessage);
                String snNum = activity.presenter.cameraInfo.getSnNum();
                String extra = activity.presenter.cameraInfo.getExtra();
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                // The one-message list is published on the EventBus before the pager starts, and
                // the bundle carries only index 0 plus the device's serial and extra.
                EventBus.getInstance().publish(new ListHolder(new ArrayList<>(list)));
                bundle.putInt("image_index", 0);
                bundle.putString("sn", snNum);
                bundle.putString("extra", extra);
                intent.putExtras(bundle);
                // Request code 1001 lets the activity pick out the pager's result.
                activity.startActivityForResult(intent, 1001);
                return;
            }
            case 8:
                activity.onVideoStopped();
                return;
            default: {
                MediaCaptureBase controller = activity.presenter.videoController;
                if (controller != null) {
                    // The encrypted-video panel asks for the video password; MultiCallback2 kind 9
                    // checks it against the controller's key. Nothing happens when there is no
                    // controller.
                    new MessageDialog(activity, new MultiCallback2(controller, 9)).show();
                }
                return;
            }
        }
    }
}
