/*
 * Serves as the shared result callback for many setting screens: the target and kind given at
 * construction decide which type the target is cast to. onSuccess and onError switch on kind, and
 * most branches first check that the screen's handler exists and that the activity isn't
 * finishing, then post a message code to that handler so the screen reacts on its own thread. The
 * other interface methods ignore kind and cast the target to one fixed type each, so an instance
 * must only be handed to a caller whose results match its target.
 */
package com.dormelin.weeye.view.activity.setting;

import app.EventBus;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import org.json.JSONException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.util.ChoiceDialogListener;
import app.util.ToastLogUploader;
import com.fenrofen.base.util.ToastUtils;
import app.EmptyStateE;
import app.encoding.StringFormatter;
import app.json.JsonObjectWrapper;
import app.callback.device.ActionCallback;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;

public final class SettingResultCallback implements ResultCallback, ChoiceDialogListener, ActionCallback, CompleteCallback, StringCallback, OnItemClickListener {
    /**
     * 0 RemainGrainDetectActivity, 1 RingSettingActivity, 3 SdDaysActivity, 5
     * SeniorSettingActivity, 6 SetMultiViewModel, 7 SetPassword2Activity, 8 TimeSettingActivity
     * (onSuccess only), 9 TimeZoneSettingActivity, 10 EncryptConfirmClickListener; any other value
     * is treated as WifiInfoActivity.
     */
    public final int kind;
    /**
     * Cast without a type check in every method, so its runtime type must match kind or the
     * interface method being called.
     */
    public final Object target;

    public SettingResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onError(int i, String str) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                RemainGrainDetectActivity remainGrainDetectActivity = (RemainGrainDetectActivity) obj;
                // The same two steps as a kind 0 success, followed by a toast of the error
                // message.
                remainGrainDetectActivity.dismissLoading();
                remainGrainDetectActivity.refreshView();
                ToastUtils.showToast(str, true);
                return;
            case 1:
                RingSettingActivity ringSettingActivity = (RingSettingActivity) obj;
                Handler handler = ringSettingActivity.handler;
                // A result arriving after the screen has lost its handler or started closing is
                // dropped rather than posted.
                if (handler != null && !ringSettingActivity.isFinishingOrDestroyed()) {
                    // 2006 is the failure code; onSuccess sends 2005 to the same handler.
                    ringSettingActivity.handler.sendEmptyMessage(2006);
                    return;
                }
                return;
            case 3:
                SdDaysActivity sdDaysActivity = (SdDaysActivity) obj;
                Handler handler2 = sdDaysActivity.messageHandler;
                if (handler2 != null && !sdDaysActivity.isFinishingOrDestroyed()) {
                    // 1001 marks failure here; onSuccess sends 1000.
                    sdDaysActivity.messageHandler.sendEmptyMessage(1001);
                    return;
                }
                return;
            case 5:
                SeniorSettingActivity seniorSettingActivity = (SeniorSettingActivity) obj;
                if (!seniorSettingActivity.isFinishingOrDestroyed()) {
                    // The same call reports success with true.
                    seniorSettingActivity.onHomekitSetResult(false);
                    return;
                }
                return;
            case 6:
                SetMultiViewModel setMultiViewModel = (SetMultiViewModel) obj;
                // failResult packs the code, message and Boolean.FALSE; the success branch posts
                // successResult(TRUE) to the same LiveData.
                setMultiViewModel.getLoadingLiveData().postValue(setMultiViewModel.failResult(i, str, Boolean.FALSE));
                return;
            case 7:
                SetPassword2Activity setPassword2Activity = (SetPassword2Activity) obj;
                Handler handler3 = setPassword2Activity.handler;
                if (handler3 != null && !setPassword2Activity.isFinishingOrDestroyed()) {
                    // Unlike the other kinds, the error code travels in obj; onError(-3, msg), for
                    // example, sends what 2004 with obj -3.
                    Message obtain = Message.obtain();
                    obtain.what = 2004;
                    obtain.obj = Integer.valueOf(i);
                    setPassword2Activity.handler.sendMessage(obtain);
                    return;
                }
                return;
            case 9:
                TimeZoneSettingActivity timeZoneSettingActivity = (TimeZoneSettingActivity) obj;
                Handler handler4 = timeZoneSettingActivity.handler;
                if (handler4 != null && !timeZoneSettingActivity.isFinishingOrDestroyed()) {
                    // Loading is dismissed here, before the message, and the manual request code
                    // is used as the message what; success sends REQUEST_CODE_AUTO instead.
                    timeZoneSettingActivity.dismissLoading();
                    handler4.sendEmptyMessage(timeZoneSettingActivity.REQUEST_CODE_MANUAL);
                    return;
                }
                return;
            case 10:
                EncryptConfirmClickListener encryptConfirmClickListener = (EncryptConfirmClickListener) obj;
                // The target here is the dialog listener, so the activity is reached through its
                // holder.
                BooleanSettingCallback settingCheckedListener = encryptConfirmClickListener.holder;
                VideoEncryptActivity videoEncryptActivity = (VideoEncryptActivity) settingCheckedListener.activity;
                int defaultStatus = VideoEncryptActivity.DEFAULT_STATUS;
                Handler handler5 = videoEncryptActivity.handler;
                if (handler5 != null && !videoEncryptActivity.isFinishingOrDestroyed()) {
                    ((VideoEncryptActivity) settingCheckedListener.activity).dismissLoading();
                    // Flips the encryption switch back because the device didn't accept the
                    // change.
                    BaseActivity.toggleSwitch(((VideoEncryptActivity) settingCheckedListener.activity).switchEncrypt);
                    VideoEncryptActivity videoEncryptActivity2 = (VideoEncryptActivity) settingCheckedListener.activity;
                    videoEncryptActivity2.showToastMessage(videoEncryptActivity2.getString(R.string.toast_setting_fail));
                    return;
                }
                return;
            default:
                ((WifiInfoActivity) obj).runOnUiThread(new WifiSaveRunnable(this, 1));
                return;
        }
    }

    @Override
    public final void onName(String str) {
        // Ignores kind: the target must be a VideoEncryptActivity.
        VideoEncryptActivity videoEncryptActivity = (VideoEncryptActivity) this.target;
        videoEncryptActivity.dismissLoading();
        try {
            // optInt yields 0 when "code" is absent, so a reply without a code takes no action.
            int optInt = new JsonObjectWrapper(str, 0).optInt("code");
            Handler handler = videoEncryptActivity.handler64;
            // -18: wrong video encryption password
            if (handler != null && optInt == -18) {
                ToastLogUploader.getInstance().sendToastMessage(1, videoEncryptActivity.getString(R.string.device_setting_video_encryption_wrong_pwd));
                // Clears the stored video password for this device, keyed by the prefix plus its
                // serial number, before asking the screen to react with message 4097.
                PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + videoEncryptActivity.cameraInfo.getSnNum(), "");
                Message obtain = Message.obtain();
                obtain.what = 4097;
                handler.sendMessage(obtain);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        // Ignores kind: 3012 reports failure to TimeSettingActivity, whose success code from
        // onSuccess kind 8 is 3011.
        TimeSettingActivity timeSettingActivity = (TimeSettingActivity) this.target;
        if (timeSettingActivity.handler != null && !timeSettingActivity.isFinishingOrDestroyed()) {
            timeSettingActivity.handler.sendEmptyMessage(3012);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter checkableAdapter, View view, int i) {
        SelectDeviceActivity selectDeviceActivity = (SelectDeviceActivity) this.target;
        // Position i indexes cameraList directly, so the adapter must show cameras in that list's
        // order.
        CameraInfo cameraInfo = selectDeviceActivity.selectedCamera = (CameraInfo) selectDeviceActivity.cameraList.get(i);
        // Marks the chosen device for the adapter and redraws every row, then enables subscribing
        // once a device is chosen.
        selectDeviceActivity.deviceAdapter.selectedId = cameraInfo.getDeviceID();
        selectDeviceActivity.deviceAdapter.notifyDataSetChanged();
        selectDeviceActivity.subscribeButton.setEnabled(true);
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String... strArr) {
        // Whatever choices are passed in, this navigates to the work-mode screen and then closes
        // the dialog.
        SdCardActivity.navigateToWorkMode((SdCardActivity) this.target);
        dialogInterface.dismiss();
    }

    @Override
    public final void onSuccess(String str) {
        VideoEncryptActivity videoEncryptActivity = (VideoEncryptActivity) this.target;
        videoEncryptActivity.dismissLoading();
        // Dismisses loading and logs a warning line under the activity's class name.
        FileLogger.logWarn(videoEncryptActivity.className, "deviceController-start:1");
    }

    @Override
    public final void onSuccess() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RemainGrainDetectActivity remainGrainDetectActivity = (RemainGrainDetectActivity) obj;
                remainGrainDetectActivity.dismissLoading();
                remainGrainDetectActivity.refreshView();
                return;
            case 1:
                RingSettingActivity ringSettingActivity = (RingSettingActivity) obj;
                Handler handler = ringSettingActivity.handler;
                if (handler != null && !ringSettingActivity.isFinishingOrDestroyed()) {
                    ringSettingActivity.handler.sendEmptyMessage(2005);
                    return;
                }
                return;
            case 3:
                SdDaysActivity sdDaysActivity = (SdDaysActivity) obj;
                Handler handler2 = sdDaysActivity.messageHandler;
                if (handler2 != null && !sdDaysActivity.isFinishingOrDestroyed()) {
                    sdDaysActivity.messageHandler.sendEmptyMessage(1000);
                    return;
                }
                return;
            case 5:
                SeniorSettingActivity seniorSettingActivity = (SeniorSettingActivity) obj;
                if (!seniorSettingActivity.isFinishingOrDestroyed()) {
                    seniorSettingActivity.onHomekitSetResult(true);
                    return;
                }
                return;
            case 6:
                SetMultiViewModel setMultiViewModel = (SetMultiViewModel) obj;
                setMultiViewModel.getLoadingLiveData().postValue(setMultiViewModel.successResult(Boolean.TRUE));
                return;
            case 7:
                SetPassword2Activity setPassword2Activity = (SetPassword2Activity) obj;
                Handler handler3 = setPassword2Activity.handler;
                if (handler3 != null && !setPassword2Activity.isFinishingOrDestroyed()) {
                    setPassword2Activity.handler.sendEmptyMessage(2003);
                    return;
                }
                return;
            case 8:
                TimeSettingActivity timeSettingActivity = (TimeSettingActivity) obj;
                Handler handler4 = timeSettingActivity.handler;
                if (handler4 != null && !timeSettingActivity.isFinishingOrDestroyed()) {
                    timeSettingActivity.handler.sendEmptyMessage(3011);
                    return;
                }
                return;
            case 9:
                TimeZoneSettingActivity timeZoneSettingActivity = (TimeZoneSettingActivity) obj;
                Handler handler5 = timeZoneSettingActivity.handler;
                if (handler5 != null && !timeZoneSettingActivity.isFinishingOrDestroyed()) {
                    timeZoneSettingActivity.dismissLoading();
                    handler5.sendEmptyMessage(timeZoneSettingActivity.REQUEST_CODE_AUTO);
                    return;
                }
                return;
            case 10:
                EncryptConfirmClickListener encryptConfirmClickListener = (EncryptConfirmClickListener) obj;
                BooleanSettingCallback settingCheckedListener = encryptConfirmClickListener.holder;
                VideoEncryptActivity videoEncryptActivity = (VideoEncryptActivity) settingCheckedListener.activity;
                int defaultStatus = VideoEncryptActivity.DEFAULT_STATUS;
                Handler handler6 = videoEncryptActivity.handler;
                if (handler6 != null && !videoEncryptActivity.isFinishingOrDestroyed()) {
                    ((VideoEncryptActivity) settingCheckedListener.activity).dismissLoading();
                    // The event is posted before the stored password entries for this device are
                    // updated.
                    EventBus.getDefault().post(new EmptyStateE());
                    String str = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                    VideoEncryptActivity videoEncryptActivity2 = (VideoEncryptActivity) settingCheckedListener.activity;
                    // Records this device's password key in a comma-separated list, then stores 0
                    // under the password-set key for the same serial number.
                    PreferenceStore.appendToCommaList(str + videoEncryptActivity2.cameraInfo.getSnNum());
                    PreferenceStore.putInt(0, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + videoEncryptActivity2.cameraInfo.getSnNum());
                    StringBuilder builder = new StringBuilder().append(str);
                    StringFormatter.saveSerial(((VideoEncryptActivity) settingCheckedListener.activity).cameraInfo, builder, "");
                    VideoEncryptActivity videoEncryptActivity3 = (VideoEncryptActivity) settingCheckedListener.activity;
                    videoEncryptActivity3.showToastMessage(videoEncryptActivity3.getString(R.string.toast_set_success));
                    ((VideoEncryptActivity) settingCheckedListener.activity).resetPwdLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                ((WifiInfoActivity) obj).runOnUiThread(new WifiSaveRunnable(this, 0));
                return;
        }
    }

    // The result callback's failure takes the same path as onError.
    @Override
    public final void onError2(int i, String str) {
        onError(i, str);
    }

    // Failures handed on by TimeZoneAutoCallback and PtzTouchListener2 take the same path.
    public final void onError4(int i, String str) {
        onError(i, str);
    }
}
