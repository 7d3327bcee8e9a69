/*
 * Routes callbacks from dialogs, PTZ direction buttons, value consumers and the alarm filter back
 * to CameraPlayActivity, one class standing in for many listeners. Each interface method switches
 * on kind, so one instance does one job. A kind not listed in a method falls to that method's
 * default branch, which finishes the activity, opens the cloud service list, or moves or stops the
 * camera to the right. The PTZ press and release handlers share the activity's isCloudPending
 * flag: presses are dropped while it is set, and releases are recorded in isPtzStopped. Device
 * data for the help, Wi-Fi and PTZ actions comes from activity.deviceController.cameraInfo.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.WifiSelectActivity2;

import java.util.ArrayList;
import java.util.List;

import app.util.ChoiceDialogListener;
import app.alarm.ui.FilterConfirmCallback;
import app.cloud.callback.CloudPackageUtils;
import app.device.CameraInfoUtils;
import app.IntHolderE;
import app.util.function.ValueConsumer;
import app.guide.OnFinishListener;
import app.devicesetup.adapter.CommonHelper;
import app.guide.DismissListener;

public final class CameraPlayListener implements OnFinishListener, DismissListener, ValueConsumer, ChoiceDialogListener, FilterConfirmCallback {
    // Selects which of the activity's callbacks this instance performs
    public final int kind;
    /**
     * Every branch acts on this activity, either reading or writing its deviceController,
     * uiHandler and flags, or starting screens from it.
     */
    public final CameraPlayActivity activity;

    /**
     * Kinds used below are 0, 1 and 5 in accept, 2 to 4 in onChoice, 8, 10 and 12 in onFinish, and
     * 9, 11 and 13 in onDismiss. Every other value reaches each method's default branch.
     */
    public CameraPlayListener(CameraPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0 initialises the controls, and kind 1 and any unlisted kind finish the activity. Kind
     * 5 switches view from the event it receives, and it is the only kind that reads the argument.
     */
    @Override
    public void accept(Object argument) {
        switch (kind) {
            case 0: {
                activity.initControls();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 5: {
                // A null event is skipped; the cast still fails on a non-IntHolderE argument.
                IntHolderE event = (IntHolderE) argument;
                if (event != null) {
                    // For example, a value of 1 calls switchFragment(1, 1) and then
                    // switchPlayMode(1).
                    int value = event.value;
                    // The same event value is passed as both fragment indexes, then used again for the
                    // play mode.
                    activity.switchFragment(value, value);
                    activity.switchPlayMode(value);
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }

    /**
     * Each branch dismisses the dialog before starting anything, and none reads the items. Kinds 2
     * and 4 run the same help-screen code, kind 3 opens Wi-Fi selection for a result, and any
     * other kind opens the cloud service list.
     */
    @Override
    public void onChoice(DialogInterface dialog, String... items) {
        switch (kind) {
            case 2: {
                dialog.dismiss();
                Intent seeHelpIntent = new Intent(activity, SeeHelpActivity.class);
                Bundle deviceArgs = new Bundle();
                BaseDeviceInfo activeDeviceInfo = activity.deviceController.cameraInfo;
                // With no device set, the help screen still starts, and its bundle holds only
                // buildDefault set to N.
                if (activeDeviceInfo != null) {
                    deviceArgs.putString("device_sn", activeDeviceInfo.getSnNum());
                    deviceArgs.putString("device_tp", activeDeviceInfo.getTp());
                    deviceArgs.putString("deviceId", activeDeviceInfo.getDeviceID());
                    deviceArgs.putString("device_name", activeDeviceInfo.getDeviceName());
                    deviceArgs.putInt("device_type_id", activeDeviceInfo.getDevTypeID());
                }
                deviceArgs.putString("buildDefault", "N");
                seeHelpIntent.putExtras(deviceArgs);
                activity.startActivity(seeHelpIntent);
                break;
            }
            case 3: {
                dialog.dismiss();
                Intent intent = new Intent(activity, WifiSelectActivity2.class);
                Bundle deviceArgs = new Bundle();
                // This branch needs cameraInfo to be set, because getSwi() is read from it
                // directly.
                deviceArgs.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                // wifi_num is one less than getSwi(), so 2 gives 1; it is stored as a boxed
                // Integer through putSerializable.
                deviceArgs.putSerializable("wifi_num", activity.deviceController.cameraInfo.getSwi() - 1);
                intent.putExtras(deviceArgs);
                // The chosen result returns to the activity under request code 100.
                activity.startActivityForResult(intent, 100);
                break;
            }
            case 4: {
                dialog.dismiss();
                Intent seeHelpIntent = new Intent(activity, SeeHelpActivity.class);
                Bundle deviceArgs = new Bundle();
                BaseDeviceInfo activeDeviceInfo = activity.deviceController.cameraInfo;
                if (activeDeviceInfo != null) {
                    deviceArgs.putString("device_sn", activeDeviceInfo.getSnNum());
                    deviceArgs.putString("device_tp", activeDeviceInfo.getTp());
                    deviceArgs.putString("deviceId", activeDeviceInfo.getDeviceID());
                    deviceArgs.putString("device_name", activeDeviceInfo.getDeviceName());
                    deviceArgs.putInt("device_type_id", activeDeviceInfo.getDevTypeID());
                }
                deviceArgs.putString("buildDefault", "N");
                seeHelpIntent.putExtras(deviceArgs);
                activity.startActivity(seeHelpIntent);
                break;
            }
            default: {
                dialog.dismiss();
                CloudPackageUtils.openCloudServiceList(activity);
                break;
            }
        }
    }

    // Pressing a PTZ direction starts moving the camera that way
    @Override
    public void onFinish() {
        switch (kind) {
            case 8: {
                // Each press first hands its direction label and the current pending flag to
                // CommonHelper, even when the press is then dropped.
                CommonHelper.appendBoolAndSend(new StringBuilder("down down->"), activity.isCloudPending, "initPTZCloudView");
                // While cloud work is pending, the press does nothing and is not queued, unlike a
                // release, which is remembered.
                if (!activity.isCloudPending) {
                    BaseDeviceInfo info = activity.deviceController.cameraInfo;
                    // The cast needs cameraInfo to be a CameraInfo. hasMscOrPtz picks
                    // startPtzContinue; otherwise startPtz gets the same direction string.
                    if (CameraInfoUtils.hasMscOrPtz((CameraInfo) info)) {
                        activity.startPtzContinue("down");
                    } else {
                        activity.startPtz("down");
                    }
                }
                break;
            }
            case 10: {
                CommonHelper.appendBoolAndSend(new StringBuilder("left down->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    BaseDeviceInfo info = activity.deviceController.cameraInfo;
                    if (CameraInfoUtils.hasMscOrPtz((CameraInfo) info)) {
                        activity.startPtzContinue("left");
                    } else {
                        activity.startPtz("left");
                    }
                }
                break;
            }
            case 12: {
                CommonHelper.appendBoolAndSend(new StringBuilder("up down->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    BaseDeviceInfo info = activity.deviceController.cameraInfo;
                    if (CameraInfoUtils.hasMscOrPtz((CameraInfo) info)) {
                        activity.startPtzContinue("up");
                    } else {
                        activity.startPtz("up");
                    }
                }
                break;
            }
            // Any kind not listed above lands here, so it moves the camera right.
            default: {
                CommonHelper.appendBoolAndSend(new StringBuilder("right down->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    BaseDeviceInfo info = activity.deviceController.cameraInfo;
                    if (CameraInfoUtils.hasMscOrPtz((CameraInfo) info)) {
                        activity.startPtzContinue("right");
                    } else {
                        activity.startPtz("right");
                    }
                }
                break;
            }
        }
    }

    // Releasing a PTZ direction stops the movement, or marks it to stop once pending work ends
    @Override
    public void onDismiss() {
        switch (kind) {
            // Kinds 9, 11 and 13 and the default differ only in the direction label passed to
            // CommonHelper; the stop itself names no direction.
            case 11: {
                CommonHelper.appendBoolAndSend(new StringBuilder("left up->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    // Drops any queued message with what 1002 from uiHandler, so it is not
                    // delivered after the stream is stopped.
                    activity.uiHandler.removeMessages(1002);
                    activity.deviceController.stopStream();
                } else {
                    // During pending cloud work no stop is sent, and only this flag records the
                    // release.
                    activity.isPtzStopped = true;
                }
                break;
            }
            case 13: {
                CommonHelper.appendBoolAndSend(new StringBuilder("up up->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    activity.uiHandler.removeMessages(1002);
                    activity.deviceController.stopStream();
                } else {
                    activity.isPtzStopped = true;
                }
                break;
            }
            case 9: {
                CommonHelper.appendBoolAndSend(new StringBuilder("down up->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    activity.uiHandler.removeMessages(1002);
                    activity.deviceController.stopStream();
                } else {
                    activity.isPtzStopped = true;
                }
                break;
            }
            default: {
                CommonHelper.appendBoolAndSend(new StringBuilder("right up->"), activity.isCloudPending, "initPTZCloudView");
                if (!activity.isCloudPending) {
                    activity.uiHandler.removeMessages(1002);
                    activity.deviceController.stopStream();
                } else {
                    activity.isPtzStopped = true;
                }
                break;
            }
        }
    }

    /**
     * Runs for any kind. The four filter values are stored on deviceController before
     * refreshRecordList, so the refresh reads the new selection. The lists are assigned as passed.
     */
    @Override
    public void onFilterConfirmed(int filterType, ArrayList msgTypeList, ArrayList deviceIdList, List selectedAlarms) {
        activity.deviceController.selectedFilter = filterType;
        activity.deviceController.objectList = msgTypeList;
        activity.deviceController.filterTypeList = deviceIdList;
        activity.deviceController.selectedAiTypes = selectedAlarms;
        activity.refreshRecordList();
    }

}
