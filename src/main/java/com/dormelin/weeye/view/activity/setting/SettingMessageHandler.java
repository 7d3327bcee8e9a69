/*
 * Handles the Handler messages of ten settings screens in one Handler.Callback, where the screen
 * number given at construction decides which activity type the held BaseActivity is cast to and
 * which message codes count. Screens 0 to 8 map to fixed activities and any other number to
 * RoiActivity, so a mismatched pair fails with ClassCastException when a message arrives. The
 * codes signal outcomes, for example 1017 and 1018 for a cloud-upload setting that succeeded or
 * failed, and 2003 and 2004 for saved time plans. Every branch returns false, so Handler still
 * passes the message on to its own handleMessage.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.util.CommonUtils2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;

/**
 * Handler proxy for multiple activities.
 * Routes Handler.Callback messages to the corresponding activity.
 */
public final class SettingMessageHandler implements Handler.Callback {
    /**
     * Cast on each message to the type chosen by screen, so it must be an instance of that type.
     */
    public final BaseActivity activity;
    /**
     * 0 CloudStatus2Activity, 1 CloudStatusActivity, 2 HomeTimeSetActivity, 3
     * ValviViaSettingActivity, 4 ValviViaTimeActivity, 5 ValviViaTimeAddActivity, 6
     * PetTeaseTimeActivity, 7 PetTeaseTimeAddActivity, 8 PrivacyAreaActivity, and any other value
     * RoiActivity.
     */
    public final int screen;

    public SettingMessageHandler(BaseActivity activityInstance, int screenId) {
        this.screen = screenId;
        this.activity = activityInstance;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (screen) {
            case 0:
                // CloudStatus2Activity handleMessage
                CloudStatus2Activity cloudStatus2Activity = (CloudStatus2Activity) this.activity;
                // Messages are ignored once the activity is finishing or its callbackHandler field
                // is null.
                if (!cloudStatus2Activity.isFinishing() && cloudStatus2Activity.callbackHandler != null) {
                    switch (message.what) {
                        // 1002 means the device parameters are ready: the spinner is stopped and
                        // hidden, and the upload switch shows the device's flag, where 1 means on,
                        // set through setSwitchStateSilently.
                        case 1002:
                            cloudStatus2Activity.ll_cloud_upload.setVisibility(View.VISIBLE);
                            AnimationDrawable animationDrawable = cloudStatus2Activity.loadingAnimation;
                            if (animationDrawable != null) {
                                animationDrawable.stop();
                            }
                            cloudStatus2Activity.loading_upload_video.setVisibility(View.GONE);
                            cloudStatus2Activity.sb_upload_cloud.setVisibility(View.VISIBLE);
                            cloudStatus2Activity.setSwitchStateSilently(cloudStatus2Activity.sb_upload_cloud, cloudStatus2Activity.deviceParams.getCloudUploadEnable() == 1);
                            break;
                        // 1003 means the load failed; loadingAnimation must be non-null here, and
                        // the refresh icon is made clickable in place of the spinner.
                        case 1003:
                            cloudStatus2Activity.loadingAnimation.stop();
                            cloudStatus2Activity.loading_upload_video.setImageResource(R.drawable.img_set_refresh);
                            cloudStatus2Activity.loading_upload_video.setClickable(true);
                            CommonUtils2.showToast(cloudStatus2Activity.getString(R.string.toast_connect_fail), true);
                            break;
                        // 1017 carries the new upload flag in message.obj as an Integer, which
                        // becomes the stored value that later 1018 messages revert to.
                        case 1017:
                            cloudStatus2Activity.dismissLoading();
                            cloudStatus2Activity.showToast(R.string.toast_set_success);
                            cloudStatus2Activity.deviceParams.setCloudUploadEnable((Integer) message.obj);
                            break;
                        // 1018 puts the switch back to the last stored flag, undoing the on-screen
                        // toggle.
                        case 1018:
                            cloudStatus2Activity.dismissLoading();
                            cloudStatus2Activity.showToast(R.string.toast_setting_fail);
                            cloudStatus2Activity.setSwitchStateSilently(cloudStatus2Activity.sb_upload_cloud, cloudStatus2Activity.deviceParams.getCloudUploadEnable() == 1);
                            break;
                    }
                }
                return false;
                
            case 1:
                // CloudStatusActivity handleMessage
                CloudStatusActivity cloudStatusActivity = (CloudStatusActivity) this.activity;
                // Same codes and handling as screen 0, applied to CloudStatusActivity.
                if (!cloudStatusActivity.isFinishing() && cloudStatusActivity.callbackHandler != null) {
                    switch (message.what) {
                        case 1002:
                            cloudStatusActivity.ll_cloud_upload.setVisibility(View.VISIBLE);
                            AnimationDrawable loadingAnimation = cloudStatusActivity.loadingAnimation;
                            if (loadingAnimation != null) {
                                loadingAnimation.stop();
                            }
                            cloudStatusActivity.loading_upload_video.setVisibility(View.GONE);
                            cloudStatusActivity.sb_upload_cloud.setVisibility(View.VISIBLE);
                            cloudStatusActivity.setSwitchStateSilently(cloudStatusActivity.sb_upload_cloud, cloudStatusActivity.deviceParams.getCloudUploadEnable() == 1);
                            break;
                        case 1003:
                            cloudStatusActivity.loadingAnimation.stop();
                            cloudStatusActivity.loading_upload_video.setImageResource(R.drawable.img_set_refresh);
                            cloudStatusActivity.loading_upload_video.setClickable(true);
                            CommonUtils2.showToast(cloudStatusActivity.getString(R.string.toast_connect_fail), true);
                            break;
                        case 1017:
                            cloudStatusActivity.dismissLoading();
                            cloudStatusActivity.showToast(R.string.toast_set_success);
                            cloudStatusActivity.deviceParams.setCloudUploadEnable((Integer) message.obj);
                            break;
                        case 1018:
                            cloudStatusActivity.dismissLoading();
                            cloudStatusActivity.showToast(R.string.toast_setting_fail);
                            cloudStatusActivity.setSwitchStateSilently(cloudStatusActivity.sb_upload_cloud, cloudStatusActivity.deviceParams.getCloudUploadEnable() == 1);
                            break;
                    }
                }
                return false;
                
            case 2:
                // HomeTimeSetActivity handleMessage
                if (message.what == 1006) {
                    HomeTimeSetActivity homeTimeSetActivity = (HomeTimeSetActivity) this.activity;
                    CommonUtils2.showToast(homeTimeSetActivity.getString(R.string.toast_setting_fail), true);
                }
                return false;
                
            case 3:
                // ValviViaSettingActivity handleMessage
                ValviViaSettingActivity valviViaSettingActivity = (ValviViaSettingActivity) this.activity;
                // 1001 and 1003 both refresh all switches through updateSwitches; 1002 and 1004
                // are failures for feedSoundSwitch and petLockSwitch. No lifecycle check is made.
                switch (message.what) {
                    case 1001:
                        valviViaSettingActivity.showToast(R.string.toast_set_success);
                        valviViaSettingActivity.updateSwitches();
                        break;
                    case 1002:
                        valviViaSettingActivity.showToast(R.string.toast_setting_fail);
                        // Inverts the switch's checked state to undo the failed change, e.g.
                        // checked true becomes false, with each change wrapped between
                        // setEnabled(false) and setEnabled(true).
                        SwitchButton feedSoundSwitch = valviViaSettingActivity.feedSoundSwitch;
                        if (feedSoundSwitch.checked) {
                            feedSoundSwitch.setEnabled(false);
                            feedSoundSwitch.setChecked(false);
                            feedSoundSwitch.setEnabled(true);
                        } else {
                            feedSoundSwitch.setEnabled(false);
                            feedSoundSwitch.setChecked(true);
                            feedSoundSwitch.setEnabled(true);
                        }
                        break;
                    case 1003:
                        // Success
                        valviViaSettingActivity.showToast(R.string.toast_set_success);
                        valviViaSettingActivity.updateSwitches();
                        break;
                    case 1004:
                        valviViaSettingActivity.showToast(R.string.toast_setting_fail);
                        SwitchButton petLockSwitch = valviViaSettingActivity.petLockSwitch;
                        if (petLockSwitch.checked) {
                            petLockSwitch.setEnabled(false);
                            petLockSwitch.setChecked(false);
                            petLockSwitch.setEnabled(true);
                        } else {
                            petLockSwitch.setEnabled(false);
                            petLockSwitch.setChecked(true);
                            petLockSwitch.setEnabled(true);
                        }
                        break;
                }
                return false;
                
            case 4:
                // ValviViaTimeActivity handleMessage
                ValviViaTimeActivity valviViaTimeActivity = (ValviViaTimeActivity) this.activity;
                // On 2003 the plans are reloaded before the loading dialog closes and the view
                // refreshes; 2004 keeps the old plans but still refreshes the view.
                if (!valviViaTimeActivity.isFinishingOrDestroyed()) {
                    switch (message.what) {
                        case 2003:
                            valviViaTimeActivity.loadValviViaPlans();
                            valviViaTimeActivity.dismissLoading();
                            valviViaTimeActivity.showToast(R.string.toast_set_success);
                            valviViaTimeActivity.refreshViewState();
                            break;
                        case 2004:
                            valviViaTimeActivity.dismissLoading();
                            valviViaTimeActivity.showToast(R.string.toast_setting_fail);
                            valviViaTimeActivity.refreshViewState();
                            break;
                    }
                }
                return false;
                
            case 5:
                // ValviViaTimeAddActivity handleMessage
                ValviViaTimeAddActivity valviViaTimeAddActivity = (ValviViaTimeAddActivity) this.activity;
                if (!valviViaTimeAddActivity.isFinishingOrDestroyed()) {
                    switch (message.what) {
                        // On success the add screen closes with RESULT_OK for the activity that
                        // started it; on failure it stays open with a toast.
                        case 2003:
                            valviViaTimeAddActivity.loadValviViaPlans();
                            valviViaTimeAddActivity.dismissLoading();
                            valviViaTimeAddActivity.setResult(Activity.RESULT_OK);
                            valviViaTimeAddActivity.finish();
                            break;
                        case 2004:
                            valviViaTimeAddActivity.dismissLoading();
                            valviViaTimeAddActivity.showToast(R.string.toast_setting_fail);
                            break;
                    }
                }
                return false;
                
            case 6:
                // PetTeaseTimeActivity handleMessage
                PetTeaseTimeActivity petTeaseTimeActivity = (PetTeaseTimeActivity) this.activity;
                // Same pattern as screen 4, using loadTimePlans and refreshUi.
                if (!petTeaseTimeActivity.isFinishingOrDestroyed()) {
                    switch (message.what) {
                        case 2003:
                            petTeaseTimeActivity.loadTimePlans();
                            petTeaseTimeActivity.dismissLoading();
                            petTeaseTimeActivity.showToast(R.string.toast_set_success);
                            petTeaseTimeActivity.refreshUi();
                            break;
                        case 2004:
                            petTeaseTimeActivity.dismissLoading();
                            petTeaseTimeActivity.showToast(R.string.toast_setting_fail);
                            petTeaseTimeActivity.refreshUi();
                            break;
                    }
                }
                return false;
                
            case 7:
                // PetTeaseTimeAddActivity handleMessage
                PetTeaseTimeAddActivity petTeaseTimeAddActivity = (PetTeaseTimeAddActivity) this.activity;
                // Same pattern as screen 5: close with RESULT_OK on 2003, or stay open with a
                // toast on 2004.
                if (!petTeaseTimeAddActivity.isFinishingOrDestroyed()) {
                    switch (message.what) {
                        case 2003:
                            petTeaseTimeAddActivity.loadTeasePlan();
                            petTeaseTimeAddActivity.dismissLoading();
                            petTeaseTimeAddActivity.setResult(Activity.RESULT_OK);
                            petTeaseTimeAddActivity.finish();
                            break;
                        case 2004:
                            petTeaseTimeAddActivity.dismissLoading();
                            petTeaseTimeAddActivity.showToast(R.string.toast_setting_fail);
                            break;
                    }
                }
                return false;
                
            case 8:
                // PrivacyAreaActivity handleMessage
                PrivacyAreaActivity privacyAreaActivity = (PrivacyAreaActivity) this.activity;
                // 65537 is success and 65538 failure. Both close the loading dialog and redraw the
                // privacy area, differing only in the toast, and no lifecycle check is made.
                switch (message.what) {
                    case 65537:
                        int privacyMode2 = PrivacyAreaActivity.DEFAULT_MODE;
                        privacyAreaActivity.dismissLoading();
                        privacyAreaActivity.refreshPrivacyArea();
                        privacyAreaActivity.showToast(R.string.toast_set_success);
                        break;
                    case 65538:
                        int privacyMode = PrivacyAreaActivity.DEFAULT_MODE;
                        privacyAreaActivity.dismissLoading();
                        privacyAreaActivity.refreshPrivacyArea();
                        privacyAreaActivity.showToast(R.string.toast_setting_fail);
                        break;
                }
                return false;
                
            default:
                // RoiActivity handleMessage
                if (message.what == 1002) {
                    RoiActivity roiActivity = (RoiActivity) this.activity;
                    roiActivity.savePending = false;
                    if (roiActivity.saveDone) {
                        roiActivity.presenter.stopStream();
                    } else {
                        roiActivity.saveRoiWithData((String) message.obj);
                    }
                }
                return false;
        }
    }
}
