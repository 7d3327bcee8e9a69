/*
 * Handles view clicks on the cloud short video screen. One class serves many buttons, and the type
 * code passed at construction decides the action. Each branch reads the activity's cloudModel
 * (alarm message, camera info, video controller). It then updates views in place, opens a password
 * dialog, or starts another screen with data taken from that model. Types 0 and 1 run the same
 * code. Unknown types share the default branch with type 6.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.customer.PlayVideoFailedHelpActivity;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.playback.MediaCaptureBase;
import app.zaldavo.EventVideoPresenter;
import app.util.CommonUtils3;

public final class CloudShortVideoClickListener implements View.OnClickListener {
    public final int type;
    public final CloudShortVideoActivity activity;

    public CloudShortVideoClickListener(CloudShortVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                EventVideoPresenter model = activity.cloudModel;
                // The fourth argument is the preview's width-to-height ratio: a 1080 by 608 image
                // gives about 1.78. A zero height yields Infinity or NaN in float arithmetic
                // rather than an exception.
                ImageFeedbackActivity.startFromActivity(activity, model.alarmMessage, model.cloudServiceEnabled, (float) activity.sdvImage.getWidth() * 1.0F / (float) activity.sdvImage.getHeight(), activity.isMultiScreen());
                break;
            }
            case 1: {
                EventVideoPresenter model = activity.cloudModel;
                ImageFeedbackActivity.startFromActivity(activity, model.alarmMessage, model.cloudServiceEnabled, (float) activity.sdvImage.getWidth() * 1.0F / (float) activity.sdvImage.getHeight(), activity.isMultiScreen());
                break;
            }
            case 2:
                // This is the close button that CloudShortVideoCallbacks.onCapability wires up for
                // the AI feedback panel.
                activity.layout_ai_feedback.setVisibility(View.GONE);
                break;
            case 3: {
                EventVideoPresenter model = activity.cloudModel;
                // The voice icon's tag must already hold a Boolean. The negated value is stored
                // back, so each click flips the state again.
                boolean soundEnabled = !(Boolean) activity.ivVoice.getTag();
                activity.ivVoice.setTag(soundEnabled);
                if (soundEnabled) {
                    activity.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_close);
                } else {
                    activity.ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_open);
                }

                // The new state goes both to the model and to the activity through
                // onQualitySwitched with code 2.
                model.setSoundEnabled(soundEnabled);
                activity.onQualitySwitched(2, soundEnabled);
                break;
            }
            case 4: {
                // Nothing happens when the model has no video controller yet.
                MediaCaptureBase controller = activity.cloudModel.videoController;
                if (controller != null) {
                    // The encrypted-video panel asks for the video password; MultiCallback2 kind 9
                    // checks it against the controller's key.
                    new MessageDialog(activity, new MultiCallback2(controller, 9)).show();
                }
                break;
            }
            case 5: {
                // Device serial, type and name are added only when camera info exists.
                // buildDefault is always "N".
                Intent intent = new Intent(activity, PlayVideoFailedHelpActivity.class);
                Bundle bundle = new Bundle();
                BaseDeviceInfo info = activity.cloudModel.cameraInfo;
                if (info != null) {
                    bundle.putString("device_sn", info.getSnNum());
                    bundle.putString("device_tp", info.getTp());
                    bundle.putString("device_name", info.getDeviceName());
                }
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            // Type 6 (the landscape back arrow), 10 (full screen) and any unknown type flip
            // full screen, as the tool fragments' iv_full_screen does through onVideoStopped.
            case 6:
            default:
                activity.onVideoStopped();
                break;
            case 7: {
                // The encrypted image asks for the video password; the callback checks it.
                DeviceStatusCallback callback = new DeviceStatusCallback(this);
                new MessageDialog(activity, callback).show();
                break;
            }
            case 8:
                // Publishes the camera info on the DeviceManager singleton before navigating. The
                // activity's arguments bundle is reused, so earlier extras stay in it and these
                // keys overwrite their own entries.
                DeviceManager.getInstance().cameraInfo = activity.cloudModel.cameraInfo;
                // type is 1 for a multi-screen device and 2 otherwise. The same check picks the
                // pair playback route or the single video route, which gets the flag value
                // 872415232 as given.
                activity.arguments.putInt("type", activity.isMultiScreen() ? 1 : 2);
                activity.arguments.putLong("historyEventEnable", activity.cloudModel.cameraInfo.getHistoryEventEnable());
                activity.arguments.putBoolean("isFromMessage", true);
                activity.arguments.putString("time", activity.cloudModel.alarmMessage.getCreateDate());
                activity.arguments.putSerializable("cameraInfo", activity.cloudModel.cameraInfo);
                if (activity.isMultiScreen()) {
                    CommonUtils3.navigateWithBundle(activity.arguments, "/app/device/pair/PairVideoPlayBackActivity");
                } else {
                    CommonUtils3.navigateWithFlagsAndBundle(872415232, "/app/device/single/video/activity", activity.arguments);
                }
                break;
            case 9: {
                // The image pager gets a one-item list holding only this alarm message.
                ArrayList list = new ArrayList();
                list.add(activity.cloudModel.alarmMessage);
                ImagePagerActivity.start(activity, list, activity.cloudModel.cameraInfo.getSnNum(), activity.cloudModel.cameraInfo.getExtra(), activity.isMultiScreen());
            }
        }

    }
}
