package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import app.util.ChoiceDialogListener;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import com.fenrofen.sdk.bean.LockUserDetailBean;

import java.util.List;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.LockConfigCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ResultListCallback;
import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.callback13.SuccessCallback;
import app.callback14.StatusCallback;
import app.ui.adapter.OnQuestionClickListener;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import logging.AppLogger;

/**
 * Shared callback object of the setting screens; [kind] names the owner that built it ([target])
 * and how each answer is handled:
 * 2 LockSettingActivity (the lock's settings keys), 5 SettingRequestCallback (account deleted),
 * 8 CloudPacketActivity (device info after paying), 11 FaceAddChooseActivity (storage permission),
 * 12 IntelligenceCareActivity (alarm push switch), 15 LockUserDetailActivity (user detail),
 * 16 LockUserPasswordActivity (device data after a password change), 18 NoGlitterActivity
 * (anti-flicker mode), 20 PetDetectionActivity (pet alarm switch), 21 ValviViaTimeAddActivity
 * (repeat choice), 23 PetVlogClickListener2 (vlog password), 24/25 PetVlogTask (vlog composed),
 * 29 PrivacyAreaActivity (privacy area switch).
 */
public final class SettingCallbackDispatcher2 implements ResultCallback, DeviceParamsCallback, TextCallback,
        ResultListCallback, LockConfigCallback, app.ResultCallback, SuccessCallback, StatusCallback,
        OnQuestionClickListener, ChoiceDialogListener, app.callback.device.IndexCallback {
    public final int kind;
    public final Object target;

    public SettingCallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 5: {
                // The account is gone: the session is closed before the login screen opens.
                DeviceManager.logout();
                CommonUtils2.clearUserData();
                Bundle bundleLogin = new Bundle();
                bundleLogin.putBoolean("token", false);
                bundleLogin.putInt("loginType", 1);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK.
                CommonUtils3.navigateWithFlagsAndBundle(268468224, "/app/login/activity", bundleLogin);
                return;
            }
            case 11:
                ((FaceAddChooseActivity) target).takePhoto.onPickFromGallery();
                return;
            case 12:
                ((IntelligenceCareActivity) target).onPushSwitchResult(true);
                return;
            case 18:
                ((NoGlitterActivity) target).handler.sendEmptyMessage(10001);
                return;
            case 20: {
                PetDetectionActivity activity = (PetDetectionActivity) target;
                activity.messageHandler.sendEmptyMessage(activity.msgSetSuccess);
                return;
            }
            case 29:
                ((PrivacyAreaActivity) target).handler.sendEmptyMessage(65537);
                return;
            default:
                ((BaseActivity) target).dismissLoading();
        }
    }

    @Override
    public final void onError2(int code, String message) {
        switch (kind) {
            case 12:
                ((IntelligenceCareActivity) target).onPushSwitchResult(false);
                return;
            case 18:
                ((NoGlitterActivity) target).handler.sendEmptyMessage(10002);
                return;
            case 20: {
                PetDetectionActivity activity = (PetDetectionActivity) target;
                activity.messageHandler.sendEmptyMessage(activity.msgSetFail);
                return;
            }
            case 29:
                ((PrivacyAreaActivity) target).handler.sendEmptyMessage(65538);
                return;
            case 5: {
                BaseActivity activity = ((SettingRequestCallback) target).activity;
                activity.dismissLoading();
                activity.showToastMessage(message);
                return;
            }
            case 16: {
                // The password is already set; only the refresh failed, so the screen still closes.
                LockUserPasswordActivity activity = (LockUserPasswordActivity) target;
                activity.dismissLoading();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default: {
                BaseActivity activity = (BaseActivity) target;
                activity.dismissLoading();
                activity.showToastMessage(activity.getString(R.string.toast_setting_fail));
            }
        }
    }

    public final void onError5(int code, String message) {
        onError2(code, message);
    }

    /**
     * Kind 5: the server's answer to the logout that follows the account deletion
     * (DeviceManager.logout(IndexCallback), 1001 or 1023), handled as its success.
     */
    @Override
    public final void onCode(int index) {
        onSuccess();
    }

    @Override
    public final void onFailure(int code, String message) {
        if (kind == 5) {
            onError2(code, message);
            return;
        }
        BaseActivity activity = (BaseActivity) target;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }

    @Override
    public final void onError() {
        // kind 11: without the storage permission the gallery stays closed.
        ((BaseActivity) target).showToastMessage(((BaseActivity) target).getString(R.string.toast_fail));
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        DeviceManager.getInstance().deviceParams = deviceParams;
        if (kind == 16) {
            LockUserPasswordActivity activity = (LockUserPasswordActivity) target;
            activity.dismissLoading();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        LockSettingActivity activity = (LockSettingActivity) target;
        activity.dismissLoading();
        activity.runAfterLoad();
    }

    @Override
    public final void onLockConfig(LockSetConfigBean lockSetConfigBean) {
        LockSettingActivity activity = (LockSettingActivity) target;
        activity.dismissLoading();
        activity.lockConfig = lockSetConfigBean;
    }

    /** Text answers: kind 8 the reloaded device info, kind 23 the vlog password typed in. */
    @Override
    public final void onSuccess(String result) {
        if (kind == 23) {
            PetVlogActivity activity = ((PetVlogClickListener2) target).activity;
            activity.customPassword = result;
            activity.showWrongPasswordHint = true;
            activity.loadVlogForDate();
            return;
        }
        CloudPacketActivity activity = (CloudPacketActivity) target;
        activity.dismissLoading();
        // finish() hands the payment result back to the caller.
        activity.finish();
    }

    @Override
    public final void onError(int code, String message) {
        CloudPacketActivity activity = (CloudPacketActivity) target;
        activity.dismissLoading();
        activity.finish();
    }

    @Override
    public final void onSuccess(List list) {
        LockUserDetailActivity activity = (LockUserDetailActivity) target;
        activity.dismissLoading();
        if (list == null || list.isEmpty()) {
            return;
        }
        LockUserDetailBean bean = (LockUserDetailBean) list.get(0);
        activity.tv_nick_name.setText(bean.getAlias());
        activity.tv_fingerprint.setText(String.valueOf(bean.getFingerprint() == null ? 0 : bean.getFingerprint().size()));
        activity.tv_nfc.setText(String.valueOf(bean.getIccard() == null ? 0 : bean.getIccard().size()));
        activity.tv_palm_vein.setText(String.valueOf(bean.getPalm() == null ? 0 : bean.getPalm().size()));
        LockUserDetailBean.UserinfoDTO userinfo = bean.getUserinfo();
        if (userinfo != null && userinfo.getStartDate() != null) {
            activity.tv_time.setText(userinfo.getStartDate() + " - " + userinfo.getEndDate());
        }
    }

    /** kinds 24 and 25: the vlog was composed; the UI handler plays the local file. */
    @Override
    public final void onResult(String key, String name) {
        ((PetVlogTask) target).activity.sendUpdateMessage();
    }

    @Override
    public final void error(String key) {
        PetVlogActivity activity = ((PetVlogTask) target).activity;
        AppLogger.logWarn("vlog----", "compose fail: " + key);
        activity.runOnUiThread(() -> activity.setPlayState(4));
    }

    /** kind 21: row 0 of the repeat popup is "once", row 1 "many times". */
    @Override
    public final void onItemClick(int position) {
        ValviViaTimeAddActivity activity = (ValviViaTimeAddActivity) target;
        activity.isSingle = position == 0;
        activity.daySelectLayout.setVisibility(activity.isSingle ? View.GONE : View.VISIBLE);
        activity.repeatText.setText(activity.getString(activity.isSingle ? R.string.device_tuya_once : R.string.com_many_times));
        activity.popupWindow.dismiss();
    }

    /** kind 27: the polygon screen's "save changes?" dialog was confirmed; the polygons are saved. */
    @Override
    public final void onChoice(DialogInterface dialog, String... params) {
        dialog.dismiss();
        ((PolygonRoiActivity) target).savePolygons();
    }
}
