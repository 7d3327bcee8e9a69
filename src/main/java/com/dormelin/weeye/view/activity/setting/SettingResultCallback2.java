/*
 * Carries the outcome of one settings or payment request back to the object that made it. The
 * constructor's third argument picks which of nine branches runs, the first is that object, cast
 * inside the branch, and the second is the value the request tried to set. onSuccess commits that
 * value into the screen's fields and widgets. onError mostly redraws widgets from the state kept
 * before the request and shows the error text, leaving that state unchanged, so a failed toggle
 * snaps back.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.util.CommonUtils3;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity;

import app.callback.device.TextCallback;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.util.ToastLogUploader;
import app.EventBus;
import app.callback11.DeviceManager;
import app.cache4.ResultCode;
import app.json.JsonObjectWrapper;
import app.core.WeChatPayHelper;

import org.json.JSONObject;

/** Handles the result of a setting request for one of several screens, selected by {@code type}. */
public final class SettingResultCallback2 implements TextCallback {
    public final int type;

    public final Object target;

    public final int value;

    /**
     * Arguments arrive as target, value, type, which differs from the field order. For example,
     * (activity, 1, 3) makes a transit-password callback whose value is 1.
     */
    public SettingResultCallback2(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void onSuccess(String str) {
        // The target's class must match the branch, since each case casts it without a check and a
        // mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                CameraSettingActivity cameraSettingActivity = (CameraSettingActivity) this.target;
                cameraSettingActivity.dismissLoading();
                // Value 0 means video is allowed: both live switches turn on only for 0, and
                // videoDisabled becomes true for any other value.
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live, this.value == 0);
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live_gone, this.value == 0);
                cameraSettingActivity.updateLiveViews(this.value);
                CameraSettingPresenter cameraSettingModel = cameraSettingActivity.cameraSettingModel;
                cameraSettingModel.videoDisabled = this.value != 0;
                cameraSettingModel.lockControlInfo.setVideoDisable(this.value);
                // The event goes out only after the presenter and the lock info hold the new
                // value.
                EventBus.getDefault().post(new ResultCode(18));
                return;
            case 1:
                LockFastUnlockActivity lockFastUnlockActivity = (LockFastUnlockActivity) this.target;
                lockFastUnlockActivity.dismissLoading();
                lockFastUnlockActivity.showToastMessage(lockFastUnlockActivity.getString(R.string.toast_set_success));
                lockFastUnlockActivity.resultChanged = true;
                // lockState is stored before the switch is redrawn from it. onError redraws from
                // the same field, so after a failure the switch returns to the last confirmed
                // state.
                lockFastUnlockActivity.lockState = this.value;
                lockFastUnlockActivity.setSwitchStateSilently(lockFastUnlockActivity.switchButton, lockFastUnlockActivity.lockState == 1);
                return;
            case 2:
                LockLockedActivity lockLockedActivity = (LockLockedActivity) this.target;
                lockLockedActivity.dismissLoading();
                lockLockedActivity.showToastMessage(lockLockedActivity.getString(R.string.toast_set_success));
                lockLockedActivity.resultChanged = true;
                // The bar and the status text both take the requested value, matching what case 2
                // of onError does for code 2012.
                lockLockedActivity.lockSwitchProgressBar.setSwitchResult(this.value);
                lockLockedActivity.tv_lock_switch_status.setText(lockLockedActivity.getHoldHintText(this.value));
                return;
            case 3:
                LockTransitPasswordActivity lockTransitPasswordActivity = (LockTransitPasswordActivity) this.target;
                lockTransitPasswordActivity.dismissLoading();
                lockTransitPasswordActivity.showToastMessage(lockTransitPasswordActivity.getString(R.string.toast_set_success));
                lockTransitPasswordActivity.hasChanged = true;
                // Same pattern as case 1: the stored state drives both this redraw and the
                // rollback in onError.
                lockTransitPasswordActivity.transitPasswordState = this.value;
                lockTransitPasswordActivity.setSwitchStateSilently(lockTransitPasswordActivity.switchButton, lockTransitPasswordActivity.transitPasswordState == 1);
                return;
            case 4:
                CameraSettingNewActivity cameraSettingNewActivity = (CameraSettingNewActivity) this.target;
                cameraSettingNewActivity.dismissLoading();
                // Same rule as case 0, for the newer settings screen, where a single list item
                // stands in for the two switches.
                cameraSettingNewActivity.lockPreviewItem.setSwitchValue(this.value == 0);
                CameraSettingPresenter cameraSettingModel2 = cameraSettingNewActivity.presenter;
                cameraSettingModel2.videoDisabled = this.value != 0;
                cameraSettingModel2.lockControlInfo.setVideoDisable(this.value);
                EventBus.getDefault().post(new ResultCode(18));
                return;
            case 5:
                CloudPlanActivity cloudPlanActivity = (CloudPlanActivity) this.target;
                cloudPlanActivity.dismissLoading();
                // Value 7 takes the WeChat path and treats str as JSON. Value 2 opens
                // PaypalCheckoutActivity only when str is a non-empty link starting with http. Any
                // other value, or a value 2 reply without such a link, just closes the loading
                // dialog.
                if (this.value != 7) {
                    if (this.value == 2 && !TextUtils.isEmpty(str) && str.startsWith("http")) {
                        Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("url", str);
                        // The checkout screen also gets isSubscribe, a service package type of 0
                        // and the mealType, and its result returns under request code 100.
                        bundle.putBoolean("subscribe", cloudPlanActivity.isSubscribe);
                        bundle.putInt("servicePackageType", 0);
                        bundle.putString("mealType", cloudPlanActivity.mealType);
                        cloudPlanActivity.startActivityForResultWithBundle(PaypalCheckoutActivity.class, bundle, 100);
                    }
                    return;
                }
                try {
                    WeChatPayHelper.initWxApi(cloudPlanActivity);
                    // A parse failure or any exception from the WeChat helpers is caught and only
                    // printed, after loading has already been dismissed.
                    JSONObject jsonObject = new JsonObjectWrapper(str, 0);
                    // thirdOrderId is kept in pendingText before payment starts. Keys are read
                    // exactly as spelled, so a missing key yields an empty string, or 0 for
                    // timeStamp.
                    cloudPlanActivity.pendingText = jsonObject.optString("thirdOrderId");
                    String partnerId = jsonObject.optString("partnerId");
                    String prepayId = jsonObject.optString("prepayId");
                    String nonceStr = jsonObject.optString("noncestr");
                    WeChatPayHelper.payWithWeChat(jsonObject.optLong("timeStamp"), partnerId, prepayId, nonceStr, jsonObject.optString("sign"));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 6:
                LockUserPasswordActivity lockUserPasswordActivity = (LockUserPasswordActivity) this.target;
                lockUserPasswordActivity.dismissLoading();
                // Value 1 posts the change event and re-queries device state through
                // SettingCallbackDispatcher2 with type 16. Value 2 routes to the lock user manager
                // path. Any other value only closes the loading dialog.
                if (this.value == 1) {
                    DeviceManager.getInstance().cameraInfo.getSnNum();
                    EventBus.getDefault().post(new ResultCode(18));
                    DeviceManager.getInstance().queryDeviceState(new SettingCallbackDispatcher2(lockUserPasswordActivity, 16));
                    return;
                }
                if (this.value == 2) {
                    CommonUtils3.navigate("/app/activity/setting/LockUserManagerActivity");
                    return;
                }
                return;
            case 7:
                PetTeaseSettingActivity petTeaseSettingActivity = (PetTeaseSettingActivity) this.target;
                // value is used as an index into durationOptions, so it must lie within that list,
                // and the text is set before loading closes.
                String str2 = (String) petTeaseSettingActivity.durationOptions.get(this.value);
                petTeaseSettingActivity.teaseDurationText.setText(str2);
                petTeaseSettingActivity.dismissLoading();
                return;
            default:
                AiSettingViewModel aiSettingViewModel = (AiSettingViewModel) this.target;
                // postValue on the LiveData hands successData(value) to observers on the main
                // thread, so this branch can run from any thread.
                aiSettingViewModel.getAddTagData().postValue(aiSettingViewModel.successData(this.value));
                return;
        }
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            case 0:
                CameraSettingActivity cameraSettingActivity = (CameraSettingActivity) this.target;
                cameraSettingActivity.dismissLoading();
                // Both switches are redrawn from videoDisable, which a failed request leaves
                // unchanged, so they return to their state before the request.
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live, cameraSettingActivity.cameraSettingModel.lockControlInfo.getVideoDisable().intValue() == 0);
                cameraSettingActivity.setSwitchStateSilently(cameraSettingActivity.switch_real_time_live_gone, cameraSettingActivity.cameraSettingModel.lockControlInfo.getVideoDisable().intValue() == 0);
                cameraSettingActivity.showToastMessage(str);
                return;
            case 1:
                LockFastUnlockActivity lockFastUnlockActivity = (LockFastUnlockActivity) this.target;
                lockFastUnlockActivity.dismissLoading();
                lockFastUnlockActivity.setSwitchStateSilently(lockFastUnlockActivity.switchButton, lockFastUnlockActivity.lockState == 1);
                lockFastUnlockActivity.showToastMessage(str);
                return;
            case 2:
                LockLockedActivity lockLockedActivity = (LockLockedActivity) this.target;
                lockLockedActivity.dismissLoading();
                // The switch is reset first. Code 2012 is then handled like a success but without
                // a toast, while any other code shows the message.
                lockLockedActivity.lockSwitchProgressBar.resetSwitch();
                if (i == 2012) {
                    lockLockedActivity.resultChanged = true;
                    lockLockedActivity.lockSwitchProgressBar.setSwitchResult(this.value);
                    lockLockedActivity.tv_lock_switch_status.setText(lockLockedActivity.getHoldHintText(this.value));
                    return;
                } else {
                    lockLockedActivity.showToastMessage(str);
                    return;
                }
            case 3:
                LockTransitPasswordActivity lockTransitPasswordActivity = (LockTransitPasswordActivity) this.target;
                lockTransitPasswordActivity.dismissLoading();
                lockTransitPasswordActivity.setSwitchStateSilently(lockTransitPasswordActivity.switchButton, lockTransitPasswordActivity.transitPasswordState == 1);
                lockTransitPasswordActivity.showToastMessage(str);
                return;
            case 4:
                CameraSettingNewActivity cameraSettingNewActivity = (CameraSettingNewActivity) this.target;
                cameraSettingNewActivity.dismissLoading();
                cameraSettingNewActivity.lockPreviewItem.setSwitchValue(cameraSettingNewActivity.presenter.lockControlInfo.getVideoDisable().intValue() == 0);
                cameraSettingNewActivity.showToastMessage(str);
                return;
            case 5:
                CloudPlanActivity cloudPlanActivity = (CloudPlanActivity) this.target;
                cloudPlanActivity.dismissLoading();
                // Only code 1241 on a value 2 order gets its own text. Every other failure shows
                // the generic order-creation message and ignores str.
                if (this.value == 2 && i == 1241) {
                    cloudPlanActivity.showToast(R.string.error_1241);
                    return;
                } else {
                    cloudPlanActivity.showToast(R.string.apple_pay_create_order_failed);
                    return;
                }
            case 6:
                LockUserPasswordActivity lockUserPasswordActivity = (LockUserPasswordActivity) this.target;
                lockUserPasswordActivity.dismissLoading();
                // The code goes to the file log and str is sent through ToastLogUploader with type
                // 0. Apart from closing the loading dialog, the screen is not changed.
                FileLogger.logError("tag", "onError errorCode = " + i);
                ToastLogUploader.getInstance().sendToastMessage(0, str);
                return;
            case 7:
                ((PetTeaseSettingActivity) this.target).dismissLoading();
                return;
            default:
                AiSettingViewModel aiSettingViewModel = (AiSettingViewModel) this.target;
                // failData receives the code, the message and the requested value, so observers
                // get the attempted value along with the error.
                aiSettingViewModel.getAddTagData().postValue(aiSettingViewModel.failData(i, str, this.value));
                return;
        }
    }
}
