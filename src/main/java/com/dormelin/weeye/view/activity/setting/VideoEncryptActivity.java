/*
 * Manages one camera's video encryption setting. onCreate sets the layout and calls runAfterLoad,
 * which finds the views and then calls onBeforeLoad, so the views exist before onBeforeLoad
 * attaches listeners to them. onBeforeLoad picks the camera, closes the screen when there are no
 * device params, and records in PreferenceStore that a password is set. onResume sets the switch
 * and the reset row to match getIsVideoSetPwd. checkEncryptPassword connects a
 * FenrofenDeviceController when a password is cached and otherwise opens the password dialog;
 * onDestroy disconnects any controller it made.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import bitmappool.ReleaseCallback;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import app.encoding.StringFormatter;
import android.text.TextUtils;
import app.device.PreferenceStore;

@Route(path = "/app/device/video/encrypt")
public class VideoEncryptActivity extends BaseActivity {
    public SwitchButton switchEncrypt;
    public RelativeLayout resetPwdLayout;
    public FenrofenDeviceController encryptManager;
    public CameraInfo cameraInfo;
    public Dialog pwdDialog;

    /**
     * Bound to the main looper, so the messages it handles run on the UI thread.
     */
    public final Handler handler64 = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 25));
    public static final int DEFAULT_STATUS = 0;

    @Override
    public final void onBeforeLoad() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        // Camera info from the extras wins; DeviceManager's current camera is the fallback.
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            finish();
            // Returning here means the listeners below are not attached on a screen that is
            // closing.
            return;
        }
        // The flag is written under DEVICE_VIDEO_PASSWORD_SET_KEY followed by the camera's serial
        // number, so each camera has its own entry.
        if (deviceParams.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt( 1,
                PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
        }
        switchEncrypt.setOnCheckedChangeListener(new BooleanSettingCallback(this, 6));
        resetPwdLayout.setOnClickListener(new SettingClickHandler(this, 14));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_encrypt);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_video_encryption_enable));
        RelativeLayout rlEncrypt = findViewById(R.id.layout_video_encrypt);
        switchEncrypt = findViewById(R.id.switch_video_encrypt);
        resetPwdLayout = findViewById(R.id.layout_reset_pwd);
        // Runs after the views are found, because onBeforeLoad attaches listeners to switchEncrypt
        // and resetPwdLayout.
        onBeforeLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (switchEncrypt != null) {
            // The switch is on and the reset row is visible only when getIsVideoSetPwd() equals 1.
            boolean open = DeviceManager.getInstance().deviceParams.getIsVideoSetPwd() == 1 ? true : false;
            setSwitchStateSilently(switchEncrypt, open);
        }
        if (resetPwdLayout != null) {
            if (DeviceManager.getInstance().deviceParams.getIsVideoSetPwd() == 1) {
                resetPwdLayout.setVisibility(View.VISIBLE);
            } else {
                resetPwdLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the one held in pwdDialog.
     */
    public final void showPasswordDialog() {
        pwdDialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView tvNegative = dialogView.findViewById(R.id.negativeButton);
        TextView tvPositive = dialogView.findViewById(R.id.positiveButton);
        EditText etPassword = dialogView.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new PasswordEditorListener(this, etPassword, dialogView));
        tvNegative.setOnClickListener(new SettingClickListener2(5, this, etPassword));
        tvPositive.setOnClickListener(new PasswordConfirmClickListener(this, etPassword, dialogView ,2));
        // SettingTask runs on the password field 200 ms after the dialog opens.
        etPassword.postDelayed(new SettingTask(10, this, etPassword), 200L);
        // With cancelable false, neither the back key nor an outside touch closes the dialog.
        pwdDialog.setCancelable(false);
        Window dialogWindow = pwdDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        pwdDialog.setContentView(dialogView);
        pwdDialog.show();
    }

    /**
     * Does nothing unless the device reports a video password. If it does, it records that flag
     * and then looks up a cached password under a key made from DEVICE_VIDEO_PASSWORD_PREFIX and
     * the camera's serial number.
     */
    public static void checkEncryptPassword(VideoEncryptActivity activity) {
        if (DeviceManager.getInstance().deviceParams.getIsVideoSetPwd() != 1) {
            return;
        }
        PreferenceStore.putInt( 1,
            PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + activity.cameraInfo.getSnNum());
        StringBuilder keyBuilder = new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
        String cacheKey = StringFormatter.appendSerialNumber(activity.cameraInfo, keyBuilder);
        String cachePwd = PreferenceStore.defaultStore.decodeString(cacheKey);
        // a cached password is checked with the device, otherwise the user is asked for one
        if (!TextUtils.isEmpty(cachePwd)) {
            activity.setLoadingVisible(true);
            // The controller is kept on the activity so onDestroy can disconnect it.
            activity.encryptManager = new FenrofenDeviceController(activity.cameraInfo);
            activity.encryptManager.runWhenReady(new SettingResultCallback(activity, 11));
            return;
        }
        activity.showPasswordDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (encryptManager != null) {
            // Disconnects only when checkEncryptPassword created a controller.
            encryptManager.disconnect(new ReleaseCallback(8));
        }
    }
}
