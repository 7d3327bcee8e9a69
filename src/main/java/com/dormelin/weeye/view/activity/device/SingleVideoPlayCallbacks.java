/*
 * Routes PTZ direction callbacks, choice dialog callbacks and value callbacks back into
 * SingleVideoPlayActivity. The int type, fixed at construction, chooses which branch each
 * interface method runs. onFinish sends a move for down, left, up or right. onDismiss handles the
 * same four directions under labels ending in "up": it clears queued handler messages and stops
 * the stream, or, while isVoiceOn is set, only sets ptzSending. onChoice dismisses the dialog and
 * opens help, Wi-Fi selection or the cloud service list, and accept moves the view pager, finishes
 * the screen or rebuilds the player views.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2;

import app.cloud.callback.CloudPackageUtils;
import app.util.ChoiceDialogListener;
import app.device.CameraInfoUtils;
import event.PageSelectEvent;
import app.util.function.ValueConsumer;
import app.guide.DismissListener;
import app.guide.OnFinishListener;
import app.devicesetup.adapter.CommonHelper;

public final class SingleVideoPlayCallbacks implements ValueConsumer, ChoiceDialogListener, OnFinishListener, DismissListener {

    // selects which of the activity's callbacks this instance performs
    public final int type;
    /**
     * The owning screen; every branch reads and writes its public fields and methods directly,
     * chiefly isVoiceOn, ptzSending and playController.cameraInfo.
     */
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayCallbacks(SingleVideoPlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        switch (type) {
            case 6: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("down down->"), activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    // Cameras for which CameraInfoUtils.hasMscOrPtz returns true take the
                    // continuePtz path, and the others get one sendPtzCommand call with the same
                    // direction string; the other three directions below follow the same split.
                    if (CameraInfoUtils.hasMscOrPtz(activity.playController.cameraInfo)) {
                        activity.continuePtz("down");
                    } else {
                        activity.sendPtzCommand("down");
                    }
                }
                return;
            }
            case 8: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("left down->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    if (CameraInfoUtils.hasMscOrPtz(activity.playController.cameraInfo)) {
                        activity.continuePtz("left");
                    } else {
                        activity.sendPtzCommand("left");
                    }
                }
                return;
            }
            case 10: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("up down->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    if (CameraInfoUtils.hasMscOrPtz(activity.playController.cameraInfo)) {
                        activity.continuePtz("up");
                    } else {
                        activity.sendPtzCommand("up");
                    }
                }
                return;
            }
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("right down->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    if (CameraInfoUtils.hasMscOrPtz(activity.playController.cameraInfo)) {
                        activity.continuePtz("right");
                    } else {
                        activity.sendPtzCommand("right");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onDismiss() {
        switch (type) {
            case 7: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("down up->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    activity.handler36.removeMessages(1002);
                    activity.playController.stopStream();
                } else {
                    activity.ptzSending = true;
                }
                return;
            }
            case 9: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("left up->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    activity.handler36.removeMessages(1002);
                    this.activity.playController.stopStream();
                } else {
                    this.activity.ptzSending = true;
                }
                return;
            }
            case 11: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("up up->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    activity.handler36.removeMessages(1002);
                    this.activity.playController.stopStream();
                } else {
                    this.activity.ptzSending = true;
                }
                return;
            }
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                CommonHelper.appendBoolAndSend(new StringBuilder("right up->"), this.activity.isVoiceOn, "initPTZCloudView");
                if (!activity.isVoiceOn) {
                    activity.handler36.removeMessages(1002);
                    this.activity.playController.stopStream();
                } else {
                    this.activity.ptzSending = true;
                }
                return;
            }
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] choices) {
        switch (type) {
            case 1: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                Intent intent = new Intent(activity, SeeHelpActivity.class);
                Bundle bundle = new Bundle();
                BaseDeviceInfo deviceInfo = activity.playController.cameraInfo;
                // A null cameraInfo leaves out the five device keys, but the help screen still
                // starts, with buildDefault set to "N".
                if (deviceInfo != null) {
                    bundle.putString("device_sn", deviceInfo.getSnNum());
                    bundle.putString("device_tp", deviceInfo.getTp());
                    bundle.putString("deviceId", deviceInfo.getDeviceID());
                    bundle.putString("device_name", deviceInfo.getDeviceName());
                    bundle.putInt("device_type_id", deviceInfo.getDevTypeID());
                }
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                Intent intent = new Intent(activity, WifiSelectActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.playController.cameraInfo);
                // wifi_num is one less than getSwi(); for example, getSwi() of 3 gives 2. This
                // branch requires cameraInfo to be non-null, since it calls getSwi() on it.
                bundle.putSerializable("wifi_num", activity.playController.cameraInfo.getSwi() - 1);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 100);
                return;
            }
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                CloudPackageUtils.openCloudServiceList(this.activity);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (type) {
            case 0: {
                PageSelectEvent value = (PageSelectEvent) obj;
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                // A null event, or a view pager that is not set, leaves the page unchanged; an
                // event with position 2 selects page 2 only when vp_single_play exists.
                if (value != null) {
                    int position = value.position;
                    ViewPager vp_single_play = this.activity.vp_single_play;
                    if (vp_single_play != null) {
                        vp_single_play.setCurrentItem(position);
                    }
                }
                return;
            }
            case 3: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                activity.finish();
                return;
            }
            case 4: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                activity.initPlayerViews();
                return;
            }
            default: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                activity.finish();
                return;
            }
        }
    }
}
