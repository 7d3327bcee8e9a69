/*
 * Presents a password form for the current device in either set mode or change mode, chosen by the
 * intent flag isReset. runAfterLoad binds the views, including a custom title, and then calls
 * onBeforeLoad, which resolves the camera and its serial and fills in the hints. submitPassword
 * first posts a UI action and then, for cameras with iotType 3, sends the Base64-encoded password
 * through IotCloudManager. The result returns through a ChimeSongCallback that forwards to
 * SetPasswordCallback. onDestroy disconnects any controller held in pendingRequest.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.device.Base64Codec;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;
import app.cache4.ResultCode;

public class SetPasswordActivity extends BaseActivity {
    public TextInputLayout oldPwdLayout;
    public EditText oldPwdInput;
    public TextInputLayout pwdLayout;
    public EditText pwdInput;
    public TextInputLayout confirmPwdLayout;
    public EditText confirmPwdInput;
    public TextView submitButton;
    public TextView titleText;
    /**
     * Serial number of the current camera, captured in onBeforeLoad.
     */
    public String deviceSn;
    public boolean isReset;
    public CameraInfo cameraInfo;
    /**
     * If this is non-null when the activity is destroyed, it is disconnected with ResultCode 8.
     */
    public FenrofenDeviceController pendingRequest;

    public static final int DEFAULT_VALUE = 0;

    public static void submitPassword(SetPasswordActivity activity, String str) {
        // Posted to the UI thread before any send check, so it runs even when nothing is sent.
        activity.runOnUiThread(new SettingActionRunnable(activity, 11));
        DeviceManager deviceManager = DeviceManager.getInstance();
        SetPasswordCallback callback = new SetPasswordCallback(activity, str);
        // A camera that fails canUseCameraFeature, or any iotType other than 3, results in no
        // request.
        if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
            UserRequestManager instance = UserRequestManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // The result comes back through ChimeSongCallback with selector 11, which forwards to
            // SetPasswordCallback holding the new password.
            ChimeSongCallback chimeSongCallback = new ChimeSongCallback(deviceManager, str, callback, 11);
            instance.getClass();
            if (iotType == 3) {
                SafeJsonObject safeJsonObject = new SafeJsonObject();
                // Key "217" carries the Base64 of the password's bytes in the platform default
                // charset, which is UTF-8 on Android.
                safeJsonObject.put("217", Base64Codec.encode(str.getBytes()));
                safeJsonObject.put("216", 1);
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, chimeSongCallback, safeJsonObject);
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly.
        isReset = getIntent().getExtras().getBoolean("isReset", false);
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        this.cameraInfo = cameraInfo;
        // With no current camera the screen closes before titles or the submit listener are set.
        if (cameraInfo == null) {
            finish();
            return;
        }
        deviceSn = cameraInfo.getSnNum();
        if (isReset) {
            titleText.setText(getString(R.string.user_change_password));
            oldPwdLayout.setHint("\u200e" + getString(R.string.device_old_pwd));
            oldPwdLayout.setVisibility(View.VISIBLE);
            pwdLayout.setHint("\u200e" + getString(R.string.user_new_password));
            confirmPwdLayout.setHint("\u200e" + getString(R.string.device_reset_new_pwd));
        } else {
            titleText.setText(getString(R.string.device_set_pwd));
            oldPwdLayout.setVisibility(View.GONE);
            pwdLayout.setHint("\u200e" + getString(R.string.user_password));
            confirmPwdLayout.setHint("\u200e" + getString(R.string.device_reset_pwd));
        }
        // Submission goes through SettingClickHandler with selector 10.
        submitButton.setOnClickListener(new SettingClickHandler(this, 10));
    }

    @Override
    public final void runAfterLoad() {
        oldPwdLayout = (TextInputLayout) findViewById(R.id.layout_old_pwd);
        oldPwdInput = (EditText) findViewById(R.id.clear_old_pwd);
        pwdLayout = (TextInputLayout) findViewById(R.id.layout_pwd);
        pwdInput = (EditText) findViewById(R.id.clear_pwd);
        confirmPwdLayout = (TextInputLayout) findViewById(R.id.layout_pwd_config);
        confirmPwdInput = (EditText) findViewById(R.id.clear_pwd_config);
        submitButton = (TextView) findViewById(R.id.pps_submit);
        titleText = (TextView) findViewById(R.id.tv_this_title);
        // Called last, because onBeforeLoad writes to the title, fields and button bound above.
        onBeforeLoad();
    }

    /**
     * Bound to the main looper; messages go to ActivityMessageHandler with selector 21.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 21));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_password);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is copied to a local so that the null check and the disconnect act on the same
        // reference.
        FenrofenDeviceController deviceController = pendingRequest;
        if (deviceController != null) {
            deviceController.disconnect(new ResultCode(8));
        }
    }
}
