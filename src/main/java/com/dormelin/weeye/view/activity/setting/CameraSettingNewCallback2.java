/*
 * Handles the confirm button of text-input dialogs on three screens. Types 0 and 1 check the
 * entered admin password against the expected one, encrypt it with the lock's key and send it to
 * the device in a JSON object; they differ only in the activity class and the result callback. Any
 * other type renames a face entry through an HTTP request. Invalid input is reported in the dialog
 * or as a toast and leaves the dialog open, and the dialog is dismissed only once the input
 * passes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.LockControlInfo;

import java.io.Serializable;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.RequestResponseHandler;
import app.callback11.SettingsHelper;
import app.device.FileLogger;
import app.core.TripleDesCipher;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.text2.MiscUtils;
import app.dispatch6.FaceDownloadState;
import com.fenrofen.sdk.http.RequestParams;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.StringResponseHandler;
import task.DayRecordTask;
import app.util.CommonUtils;

public final class CameraSettingNewCallback2 implements DialogInterface.OnClickListener {

    public final int type;
    public final BaseActivity activity;
    /**
     * Holds the expected admin password for types 0 and 1. For the rename type it holds the face's
     * current name.
     */
    public final String password;
    /**
     * Holds a LockControlInfo for types 0 and 1, and the face ID String for the rename type.
     */
    public final Serializable info;

    public CameraSettingNewCallback2(BaseActivity activity, String password, Serializable info, int type) {
        this.type = type;
        this.activity = activity;
        this.password = password;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        switch (this.type) {
            case 0:
                CameraSettingActivity activity = (CameraSettingActivity) this.activity;
                LockControlInfo lockControlInfo = (LockControlInfo) this.info;
                // Logs a fixed mask rather than the entered text.
                FileLogger.logWarn("====>管理员密码", "******");
                // An empty entry is caught before the equality check, so the user sees the
                // empty-password tip instead of the wrong-password one.
                if (TextUtils.isEmpty(activity.passwordDialog.getInputText())) {
                    activity.passwordDialog.setTipText(activity.getString(R.string.toast_null_password));
                    return;
                }
                // The check is an exact, case-sensitive String.equals against the stored password.
                // On a mismatch the dialog stays open with the error tip.
                if (!activity.passwordDialog.getInputText().equals(this.password)) {
                    activity.passwordDialog.setTipText(activity.getString(R.string.device_admin_psd_error));
                    return;
                }
                dialogInterface.dismiss();
                String encryptedPassword;
                try {
                    String key = lockControlInfo.getKey();
                    // The input is encrypted with the key from LockControlInfo, and only the
                    // ciphertext is placed under "password" in the command.
                    encryptedPassword = TripleDesCipher.encryptWithKey(key, activity.passwordDialog.getInputText());
                    activity.showLoadingDialog("", true);
                    SafeJsonObject passwordJson = new SafeJsonObject();
                    passwordJson.put("password", encryptedPassword);
                    DeviceManager.getInstance()
                            .sendDeviceCommand(passwordJson, new CameraSettingCallback3(activity, 1));
                    return;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 1:
                // Same flow as type 0, but for CameraSettingNewActivity, with
                // CameraSettingCallback2 and code 2 receiving the device result.
                CameraSettingNewActivity activity2 = (CameraSettingNewActivity) this.activity;
                LockControlInfo secondLockInfo = (LockControlInfo) this.info;
                FileLogger.logWarn("====>管理员密码", "******");
                if (TextUtils.isEmpty(activity2.passwordDialog.getInputText())) {
                    activity2.passwordDialog.setTipText(activity2.getString(R.string.toast_null_password));
                    return;
                }
                if (!activity2.passwordDialog.getInputText().equals(this.password)) {
                    activity2.passwordDialog.setTipText(activity2.getString(R.string.device_admin_psd_error));
                    return;
                }
                dialogInterface.dismiss();
                String cipheredPassword2;
                try {
                    String key2 = secondLockInfo.getKey();
                    cipheredPassword2 = TripleDesCipher.encryptWithKey(key2, activity2.passwordDialog.getInputText());
                    activity2.showLoadingDialog("", true);
                    SafeJsonObject passwordJson2 = new SafeJsonObject();
                    passwordJson2.put("password", cipheredPassword2);
                    DeviceManager.getInstance()
                            .sendDeviceCommand(passwordJson2, new CameraSettingCallback2(activity2, 2));
                    return;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            default:
                FaceManageActivity faceActivity = (FaceManageActivity) this.activity;
                String faceId = (String) this.info;
                String newName = faceActivity.manageDialog.getInputText();
                if (TextUtils.isEmpty(newName)) {
                    faceActivity.showToast(R.string.toast_null_content);
                    return;
                }
                // Names longer than 15 characters are refused: a 16-character name gets the
                // too-long toast and the dialog stays open, while exactly 15 passes.
                if (newName.length() > 15) {
                    faceActivity.showToast(R.string.toast_hostmsg_title_long);
                    return;
                }
                dialogInterface.dismiss();
                String oldName = this.password;
                // An unchanged name closes the dialog without sending any request.
                if (newName.equals(oldName)) return;

                FaceDownloadState presenter = faceActivity.facePresenter;
                FaceManageActivity faceView = (FaceManageActivity) presenter.faceList;
                String tag = presenter.tag;
                Context ctx = presenter.context;
                // Without a network, the presenter's view gets both the failed-rename call and an
                // error with the network message, and nothing is sent.
                boolean networkConnected = CommonUtils.isNetworkConnected(ctx);
                if (!networkConnected) {
                    faceView.showNicknameFailed();
                    Context ctx2 = presenter.context;
                    String networkError = ctx2.getString(R.string.toast_network_error);
                    faceView.showErrorState(networkError);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                String prefix1 = "修改昵称-faceID:";
                String prefix2 = "修改昵称-旧昵称:";
                sb.append(prefix1);
                sb.append(faceId);
                // Face ID, old name and new name are logged as three separate lines under the
                // presenter's tag.
                FileLogger.logWarn(tag, sb.toString());
                sb = new StringBuilder();
                sb.append(prefix2);
                sb.append(oldName);
                FileLogger.logWarn(tag, sb.toString());
                FileLogger.logWarn(tag, "修改昵称-新昵称:" + newName);

                DeviceManager deviceMgr = DeviceManager.getInstance();
                int requestCode = 26;
                // The task is built with the face ID and the new name and is wrapped into the
                // RequestResponseHandler below.
                DayRecordTask faceTask = new DayRecordTask(presenter, faceId, newName, requestCode);

                // The body carries faceID and faceName; the 5 is passed through as given.
                RequestParams p = SettingsHelper.createWithPairs(
                        "faceID", faceId,
                        5, "faceName", newName);
                String sep = "/v1/app/face/name/update";

                StringBuilder prefixBuilder = new StringBuilder();
                String userId = AppConfig2.userId;
                // The URL is built from the user ID and the update path. The same path is given to
                // sendAndGetMap to produce the request parameters.
                String url = MiscUtils.appendTwo(userId, sep, prefixBuilder);
                HttpRequest2 httpRequest = new HttpRequest2(url);
                httpRequest.setParams(CommonHelper.sendAndGetMap(sep, httpRequest, p));
                // The same DeviceManager is set on the request and given to the response handler
                // with type 9.
                httpRequest.deviceManager = deviceMgr;
                int sendType = 9;
                StringResponseHandler handler = new StringResponseHandler(new RequestResponseHandler(sendType, deviceMgr, faceTask));
                httpRequest.send(handler);
                return;
        }
    }
}
