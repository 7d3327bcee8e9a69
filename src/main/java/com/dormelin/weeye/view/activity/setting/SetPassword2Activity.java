/*
 * Presents a form for setting or changing a password, with old, new and confirm fields. The intent
 * flag isReset chooses between change mode, which shows the old-password field, and set mode,
 * which hides it. runAfterLoad binds the views and then calls onBeforeLoad, which sets titles and
 * hints and attaches the text watchers and the submit handler. submitPassword Base64-encodes both
 * passwords into a JSON string and sends it, together with an ONVIF enable value, through
 * IotCloudManager. The result arrives through an OnvifSettingCallback that wraps a
 * SettingResultCallback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.device.Base64Codec;
import app.device.CameraInfoUtils;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.OnvifSettingCallback;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;

public class SetPassword2Activity extends BaseActivity {

    public TextInputLayout oldPwdLayout;
    public EditText oldPwdInput;
    public TextInputLayout pwdLayout;
    public EditText pwdInput;
    public TextInputLayout confirmPwdLayout;
    public EditText confirmPwdInput;
    public TextView submitButton;

    /**
     * Read from the intent extra "isReset"; true selects change mode.
     */
    public boolean isReset;

    public static final int DEFAULT_VALUE = 0;



    /**
     * Shows loading first; if deviceParams is null, the device is invalid or iotType is not 3,
     * nothing is sent and loading is hidden again.
     */
    public static void submitPassword(SetPassword2Activity activity, String oldPwd, String newPwd) {
        activity.setLoadingVisible(true);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            // In set mode the enable value is always sent as 1; in change mode the device's
            // current onvifEnable is sent unchanged.
            int enable = 1;
            if (activity.isReset) {
                enable = deviceParams.getOnvifEnable();
            }

            DeviceManager deviceManager = DeviceManager.getInstance();
            SettingResultCallback callback = new SettingResultCallback(activity, 7);
            if (DeviceManager.canUseCameraFeature(deviceManager.cameraInfo)) {
                SafeJsonObject jsonObject = com.google.android.gms.common.internal.OooOo00.OooOO0o("sid", "12334");
                // Each password is Base64-encoded separately before going into the JSON.
                jsonObject.put("oldpwd", Base64Codec.encodeString(oldPwd));
                jsonObject.put("newpwd", Base64Codec.encodeString(newPwd));
                UserRequestManager instance = UserRequestManager.getInstance();
                int iotType = deviceManager.cameraInfo.getIotType();
                deviceManager.cameraInfo.getAwsThingName();
                String snNum = deviceManager.cameraInfo.getSnNum();
                String jsonString = jsonObject.toString();
                // Carries the enable value and the plain new password along with the result
                // callback.
                OnvifSettingCallback onvifSettingCallback = new OnvifSettingCallback(deviceManager, callback, enable, newPwd);
                instance.getClass();
                if (iotType == 3) {
                    SafeJsonObject jsonObject2 = new SafeJsonObject();
                    // Key "121" holds the enable value; key "865" holds the whole password JSON as
                    // a string, nested inside this outer object.
                    jsonObject2.put("121", enable);
                    jsonObject2.put("865", jsonString);
                    CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
                    // An NVR channel targets its own channel id; any other camera uses channel 0.
                    IotCloudManager.getInstance().setDeviceConfigOfCurrentChannel(snNum, jsonObject2, false, CameraInfoUtils.isNvrChannel(cameraInfo) ? cameraInfo.getNvrChannelId() : 0, onvifSettingCallback);
                    // Returning here skips dismissLoading below, leaving the loading indicator up.
                    // Only the paths that send nothing reach that call.
                    return;
                }
            }
        }
        activity.dismissLoading();
    }

    @Override
    public final void onBeforeLoad() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        isReset = getIntent().getExtras().getBoolean("isReset", false);
        DeviceManager.getInstance().cameraInfo.getSnNum();
        if (isReset) {
            setTitle2(getString(R.string.user_change_password));
            // Each hint is prefixed with U+200E, the left-to-right mark, which fixes the hint's
            // text direction at its start.
            oldPwdLayout.setHint("\u200e" + getString(R.string.device_old_pwd));
            oldPwdLayout.setVisibility(View.VISIBLE);
            pwdLayout.setHint("\u200e" + getString(R.string.user_new_password));
            confirmPwdLayout.setHint("\u200e" + getString(R.string.device_reset_new_pwd));
        } else {
            setTitle2(getString(R.string.com_password_set));
            oldPwdLayout.setVisibility(View.GONE);
            pwdLayout.setHint("\u200e" + getString(R.string.user_password));
            confirmPwdLayout.setHint("\u200e" + getString(R.string.device_reset_pwd));
        }
        // The same watcher type, selector 4, is attached to all three fields so that an edit in
        // any of them is handled alike.
        oldPwdInput.addTextChangedListener(new PasswordWatcher(this, 4));
        pwdInput.addTextChangedListener(new PasswordWatcher(this, 4));
        confirmPwdInput.addTextChangedListener(new PasswordWatcher(this, 4));
        submitButton.setOnClickListener(new SettingClickHandler(this, 9));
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
        // onBeforeLoad runs only after the views are bound, because it sets their hints and
        // listeners.
        onBeforeLoad();
    }

    /**
     * Bound to the main looper; messages go to ActivityMessageHandler with selector 20.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 20));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_password2);
        runAfterLoad();
    }
}
