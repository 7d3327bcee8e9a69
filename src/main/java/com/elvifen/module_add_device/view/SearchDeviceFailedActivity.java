/*
 * Shows the screen reached when adding a device fails. It reads the add-flow extras, picks the
 * title, description and button texts by device type and distribution type, reports the failure to
 * the server, and sends each button to a retry, another add method or a help page. It can also
 * pull a log from the device over Bluetooth and upload it. startLogUpload arms a two-minute
 * timeout, shows a progress dialog and either connects a passed BLE device first or calls
 * uploadDeviceLog, which names the file and requests the log. uploadLogData then uploads the
 * collected bytes under that name, and finishLogReceive and onDestroy end the session.
 */
package com.elvifen.module_add_device.view;

import app.dispatch3.DispatchRunnable;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import com.fenrofen.cloudconfig.CloudConfigLoader;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.cache2.EventReporter;

import app.ble.BleSessionManager;
import app.ble.NetConfigManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;

import api.config.ApiConfig;

import app.core.ScanCodeUtil;

import app.media.DialogCancelListener;

import app.device.FileLogger;

import app.callback11.DeviceManager;
import sdkcore.ServerConfig;


import app.devicesetup.adapter.CommonHelper;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.util.CommonUtils;
import app.util.DeviceResultCallback;
import app.util.StorageManager;
import app.util.CommonUtils3;

@Route(path = "/module_add_device/add/failed")
public class SearchDeviceFailedActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.tv_fail_title)
    TextView tv_fail_title;

    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

    @BindView(R.id.tv_other_method)
    TextView tvOtherMethod;

    @BindView(R.id.ivRetry)
    ImageView ivRetry;

    @BindView(R.id.tv_help)
    TextView tv_help;

    @BindView(R.id.tv_help2)
    TextView tv_help2;

    @BindView(R.id.tv_fail_des)
    TextView tv_fail_des;

    /**
     * Device type code from the "deviceTypeID" extra, 2 when absent. It selects the text branches
     * in runAfterLoad and the targets in openHelp and onViewClicked.
     */
    public int deviceType;
    /**
     * Base-add mode from "add_To_Base_Type", 1 when absent. onViewClicked reads it only when the
     * "can_add_to_base" extra is true.
     */
    public int addToBaseType;
    /**
     * Raw Bluetooth error from "DEV_ADD_ERROR_MSG". When non-empty it is logged, turned into
     * localizedErrorMsg and sent as the error in the failure report.
     */
    public String btErrorMsg;
    /**
     * Second error text, attached to the failure report as net info only when btErrorMsg is also
     * non-empty.
     */
    public String netErrorMsg;
    /**
     * Readable form of btErrorMsg. When set, it replaces whatever description the device-type
     * branches chose.
     */
    public String localizedErrorMsg;
    /**
     * From "DistributionType", 0 when absent. For most device types onViewClicked swaps it between
     * 1 and 2 before retrying with another method.
     */
    public int distributionType;
    /**
     * Incoming extras kept for the screen's lifetime; onViewClicked edits them in place and
     * forwards them to the next screen.
     */
    public Bundle extras;
    /**
     * BLE device taken from the "data" extra; when non-null, startLogUpload connects to it instead
     * of requesting the log at once.
     */
    public FenrofenBleDevice bleDevice;
    public Dialog progressDialog;
    /**
     * Set only by startLogUpload; uploadDeviceLog and finishLogReceive reach the Bluetooth channel
     * through its connectManager, so startLogUpload must run first.
     */
    public NetConfigManager btConnectManager;
    public BleConnectCallback bleCallback;

    /**
     * From the "upLog" extra. When true, tv_help is relabeled as a log-upload entry and tapping it
     * asks for confirmation instead of opening help.
     */
    public boolean uploadLogEnabled = false;
    public int uploadProgress = 0;
    public BleLogDataCallback logListener = null;
    /**
     * True while a log request is active; finishLogReceive detaches the listener and may send the
     * stop packet only while it is set.
     */
    public boolean logUploading = false;
    /**
     * Collects the received log bytes. Closing a ByteArrayOutputStream has no effect on its
     * contents.
     */
    public ByteArrayOutputStream logBuffer = new ByteArrayOutputStream();
    /**
     * Remote path for the upload; it stays empty until uploadDeviceLog sets it.
     */
    public String logFileName = "";
    public byte[] logData;
    public String pendingName;
    public String pendingTag;
    /**
     * Carries the upload timeout message 4114; onDestroy drops every pending message on it.
     */
    public final Handler timeoutHandler = new Handler(new ActivityMessageHandler(this, 12));

    /**
     * Logs the whole payload as UTF-8 text before uploading. A decode failure is only logged, so
     * the upload still runs on the raw bytes. The upload starts with DeviceManager's storage token
     * request and uses the name held in logFileName, which uploadDeviceLog sets, so that must run
     * first.
     */
    public static void uploadLogData(SearchDeviceFailedActivity activity, byte[] data) {
        Log.e("LOG", "Complete data received, total size: " + data.length);
        try {
            Log.d("LOG_CONTENT_STRING", "Log Data (String): \n".concat(new String(data, "UTF-8")));
        } catch (Exception e) {
            Log.e("LOG_CONTENT_STRING", "Failed to convert log data to string", e);
        }
        StorageManager uploader = StorageManager.getInstance();
        // Read at call time, so the upload uses whatever name the latest uploadDeviceLog call set.
        String fileName = activity.logFileName;
        ActivityCallbackDispatcher2 resultListener = new ActivityCallbackDispatcher2(activity, 5);
        SearchDeviceFailedDialogListener dialogListener = new SearchDeviceFailedDialogListener(activity, 2);
        // The uploader, bytes, file name and both listeners go into the callback given to
        // getStsToken, so the upload runs only after the token request answers.
        DeviceManager.getInstance().getStsToken(new DeviceResultCallback(uploader, data, activity, fileName, dialogListener, resultListener));
    }

    /**
     * Begins a log upload: it resets the progress to 0, shows the progress dialog and takes the
     * shared scanner from DeviceBleHelper before deciding how to reach the device.
     */
    public static void startLogUpload(SearchDeviceFailedActivity activity) {
        String tag = activity.className;
        Handler handler = activity.timeoutHandler;
        // Restart the two-minute upload timeout.
        handler.removeMessages(4114);
        handler.sendEmptyMessageDelayed(4114, 120000L);
        activity.uploadProgress = 0;
        activity.progressDialog = DialogUtils.showProgressDialog(activity, activity.getString(R.string.com_upload_log_percent),
                activity.getString(R.string.com_cancel), new DialogCancelListener(3));
        activity.btConnectManager = DeviceBleHelper.getInstance().getScanner();
        // Auto-connect and automatic error-code fetch are enabled only when getRssi returns 1 or
        // 2; any other value is just logged.
        if (activity.btConnectManager.getRssi() != 1 && activity.btConnectManager.getRssi() != 2) {
            FileLogger.log(tag, "not bt auto connect. mode=" + activity.btConnectManager.getRssi());
        } else {
            activity.btConnectManager.setAutoConnect(true);
            activity.btConnectManager.autoGetErrorCode = true;
            FileLogger.log(tag, "enable bt auto connect! auto get errorCode");
        }
        // With a BLE device the method returns after connect, and uploadDeviceLog is not called on
        // this path.
        if (activity.bleDevice != null) {
            FileLogger.log(tag, "ble device[not support get-wifi] need connect first.");
            activity.btConnectManager.setAutoConnect(true);
            // The callback is created once and reused by later uploads from this screen.
            if (activity.bleCallback == null) {
                activity.bleCallback = new BleConnectCallback(activity, 5);
            }
            activity.btConnectManager.connect(activity.bleDevice, activity.bleCallback);
            return;
        }
        activity.uploadDeviceLog();
    }

    public static void postProgress(SearchDeviceFailedActivity activity, int progress) {
        // runOnUiThread lets callers on any thread post a progress value for the UI.
        activity.runOnUiThread(new DispatchRunnable(activity, progress, 4));
    }

    /**
     * Ends a log session. The listener removal and the optional stop packet run only while
     * logUploading is true, so a second call only repeats the harmless close.
     */
    public static void finishLogReceive(SearchDeviceFailedActivity activity, boolean sendStop) {
        ByteArrayOutputStream buffer = activity.logBuffer;
        if (buffer != null) {
            try {
                buffer.close();
            } catch (IOException e) {
                Log.e("LOG", "Error closing stream: " + e.getMessage());
            }
        }
        if (activity.logUploading) {
            BleSessionManager channel = activity.btConnectManager.connectManager;
            BleLogDataCallback listener = activity.logListener;
            // The listener is removed from the channel before the field is cleared, so the channel
            // no longer delivers log data to this screen.
            channel.listeners.remove(listener);
            activity.logListener = null;
            if (sendStop) {
                // Only callers passing sendStop = true, such as onDestroy, send packet 8199 to the
                // device.
                activity.btConnectManager.connectManager.sendPacket(8199, -1, null, 6000, null, true);
            }
            activity.logUploading = false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Every Back key event is consumed, so Back never closes this screen; leaving goes through
        // the buttons handled in onViewClicked.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_device_failed);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad must come first because runAfterLoad reads extras and the fields it fills.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        extras = getIntent().getExtras();
        if (extras != null) {
            deviceType = extras.getInt("deviceTypeID", 2);
            addToBaseType = extras.getInt("add_To_Base_Type", 1);
            distributionType = extras.getInt("DistributionType", 0);
            btErrorMsg = extras.getString("DEV_ADD_ERROR_MSG", "");
            netErrorMsg = extras.getString("DEV_ADD_ERROR_MSG2", "");
            uploadLogEnabled = extras.getBoolean("upLog", false);
            if (!TextUtils.isEmpty(btErrorMsg)) {
                CommonHelper.appendAndSend(btErrorMsg, className, new StringBuilder("toSearchDeviceFailedActivity. btErrorMsg:"));
                localizedErrorMsg = CommonUtils2.getConnectErrorMessage(this, btErrorMsg);
            }
            // The device is read from the bundle and its slot cleared, so bundles forwarded to
            // later screens no longer carry it.
            bleDevice = (FenrofenBleDevice) extras.getParcelable("data");
            extras.putParcelable("data", null);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.msg_cloudvideo_fail_reason).replace(":", ""));
        DialogSettingsClickListener listener2 = new DialogSettingsClickListener(this, 3);
        String str_title = getString(R.string.alert_tips);
        String str_msg2 = getString(R.string.add_connect_fail);
        String str_msg3 = getString(R.string.add_back_main_page);
        Dialog dialog = null;
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(this);
            builder.title = str_title;
            builder.message = str_msg2;
            if (str_msg3 != null) {
                builder.positiveText = str_msg3;
                builder.positiveListener = listener2;
            }
            dialog = builder.build();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            dialog = null;
        }
        // The exit dialog shows only for type 8 with distribution 0, or for any other type with
        // distribution 2.
        if (deviceType == 8) {
            if (distributionType == 0) {
                dialog.show();
            }
        } else if (distributionType == 2) {
            dialog.show();
        }
        ivBack.setVisibility(View.GONE);
        tvLeftSet.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        tvLeftSet.setText(getString(R.string.ty_add_device_again));
        rightText.setText(R.string.add_back_main_page);
        rightText.setTextSize(16.0f);
        rightText.setTextColor(getResources().getColor(R.color.color_main));
        // Rules 17 and 16 are RelativeLayout END_OF and START_OF, placing the title between the
        // left and right texts with no margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params.addRule(17, R.id.tv_left_set);
        params.addRule(16, R.id.tv_right_text);
        params.setMargins(0, 0, 0, 0);
        if (CloudConfigLoader.isProblemFeedbackEnabled(this)) {
            tv_feedback.setVisibility(View.VISIBLE);
        } else {
            tv_feedback.setVisibility(View.GONE);
        }
        tv_feedback.setOnClickListener(new MultiActionClickListener(this, 10));
        // The band extra defaults to "2.4G", and only the exact value "5G" swaps in the 5 GHz
        // description.
        CharSequence band = extras.getString("DEVICE_SUPPORT_2_5HZ", "2.4G");
        if (band.equals("5G")) {
            tv_fail_des.setText(getString(R.string.add_fail_des3));
        }


        // Example: deviceType 17 takes the 11/17/104 branch; its description is add_nvr_fail_des
        // with "NVR" replaced by "Base", and help and retry are hidden.
        int i = deviceType;
        if (i == 1 || i == 9) {
            tv_help.setVisibility(View.GONE);
            tvOtherMethod.setVisibility(View.GONE);
        } else if (ApiConfig.isSpecialDeviceType(i)) {
            tv_help.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.add_fail_des2));
            sb.append("\n\u2022 ");
            sb.append(getString(R.string.device_bind_other_user));
            tv_fail_des.setText(sb.toString());
            tv_feedback.setText(getString(R.string.com_help));
            tv_feedback.setVisibility(View.VISIBLE);
        } else {
            String tips2;
            String tips5;
            // Type 16 always gets the "not found" title; distribution 1 offers a retry, and any
            // other distribution offers another method.
            if (i == 16) {
                if (distributionType == 1) {
                    tv_fail_title.setText(getString(R.string.alert_device_not_found));
                    tips5 = getString(R.string.device_add_bluetooth_notfound_tips);
                    tv_fail_des.setText(tips5);
                    tvOtherMethod.setText(getString(R.string.alert_retry));
                } else {
                    tv_fail_title.setText(getString(R.string.alert_device_not_found));
                    tips5 = getString(R.string.device_add_bluetooth_fail_tips);
                    tv_fail_des.setText(tips5);
                    tvOtherMethod.setText(getString(R.string.add_fail_change_other));
                }
            } else if (i == 102) {
                ivSubmit.setVisibility(View.GONE);
                tv_help.setVisibility(View.GONE);
                ivRetry.setVisibility(View.GONE);
                tv_fail_des.setText(getString(R.string.add_nvr_channel_fail_des));
                tvOtherMethod.setText(getString(R.string.alert_retry));
            } else if (i == 11 || i == 17 || i == 104) {
                tv_help.setVisibility(View.GONE);
                ivRetry.setVisibility(View.GONE);
                tips2 = getString(R.string.add_nvr_fail_des);
                i = deviceType;
                if (i == 17) {
                    tips5 = tips2.replace("NVR", "Base");
                } else if (i == 104) {
                    String replace_tpis = "NVR";
                    tips5 = tips2.replace(replace_tpis, getString(R.string.com_wired_camera));
                } else {
                    tips5 = tips2;
                }
                tv_fail_des.setText(tips5);
                tvOtherMethod.setText(getString(R.string.alert_retry));
            } else if (i == 22) {
                tv_help.setVisibility(View.GONE);
                tvOtherMethod.setVisibility(View.INVISIBLE);
            } else if (i == 12 || i == 13 || i == 15) {
                tv_help.setVisibility(View.GONE);
                
                if (distributionType == 6) {
                    tips2 = getString(R.string.device_add_bluetooth_notfound_tips);
                    tv_fail_des.setText(tips2);
                }
            } else if (distributionType != 1) {
                tv_help.setVisibility(View.GONE);
            }
        }
        // The localized error replaces any description set above, though the base-add block below
        // can still replace it.
        if (!TextUtils.isEmpty(localizedErrorMsg)) {
            tv_fail_des.setText(localizedErrorMsg);
        }
        RelativeLayout layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        // The content drops in from 500 pixels above and bounces into place over one second.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -500.0f, 0.0f);
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(1000L);
        layoutContent.startAnimation(animation);
        GetScanCodeDeviceStatus status = (GetScanCodeDeviceStatus) extras.getSerializable("SCAN_DEVICE_STATUS");
        // The serial is an empty string when the status extra is missing or its serial is empty.
        String snCode = (status != null && !TextUtils.isEmpty(status.getSn())) ? status.getSn() : "";
        ConnectFailToServerBean data;
        // With a Bluetooth error, the report carries the raw and localized texts; without one, it
        // carries the fixed code "2000" and a fixed message. Both record the current time, the
        // device type and the converted distribution type.
        if (!TextUtils.isEmpty(btErrorMsg)) {
            data = new ConnectFailToServerBean(snCode, btErrorMsg, localizedErrorMsg, System.currentTimeMillis(), deviceType, ScanCodeUtil.invertStatusCode(distributionType));
            if (!TextUtils.isEmpty(netErrorMsg)) {
                data.setNetInfo(netErrorMsg);
            }
        } else {
            data = new ConnectFailToServerBean(snCode, "2000", "\u914d\u7f51\u7b49\u5f85\u8d85\u65f6", System.currentTimeMillis(), deviceType, ScanCodeUtil.invertStatusCode(distributionType));
        }
        String jsonStr = CommonUtils.toJsonOrNull(data);
        DeviceManager.getInstance().setAddResult(jsonStr, new DeviceSettingCallback(3));
        // A base-add failure overrides the title, description and buttons chosen above, including
        // the localized error.
        if (extras.getBoolean("can_add_to_base", false)) {
            setTitle2(getString(R.string.com_add_failed));
            tv_fail_title.setVisibility(View.GONE);
            tvLeftSet.setVisibility(View.VISIBLE);
            tvLeftSet.setText(getString(R.string.ty_add_device_again));
            tv_help.setVisibility(View.GONE);
            tvOtherMethod.setText(getString(R.string.add_fail_change_other));
            if (extras.getBoolean("child_of_jingle_base", false)) {
                tv_fail_des.setText(getString(R.string.connect_device_error_code_msg9));
            } else {
                tv_fail_des.setText(getString(R.string.com_add_to_base_failed_des));
            }
        }
        // Placed last so that upload mode shows tv_help even when a branch above hid it.
        if (uploadLogEnabled) {
            tv_help.setVisibility(View.VISIBLE);
            tv_help.setText(getString(R.string.user_setting_app_log_upload));
        }
    }

    /**
     * Marks the upload active and names the file after the current time in milliseconds with a
     * .tgz suffix, then sends request 8196 over the channel that startLogUpload set up.
     */
    public final void uploadDeviceLog() {
        if (!logUploading) {
            logUploading = true;
        }
        logFileName = "common/app/config/log/device/default/" + System.currentTimeMillis() + ".tgz";
        // Ask the device for its log over the Bluetooth channel.
        btConnectManager.connectManager.sendRequest(8196, null, new DeviceLogUploadCallback(this, 1));
    }

    /**
     * Opens one of three help targets: the SIM help screen for special types, a web help page for
     * type 16, or the QR-failure screen for all others.
     */
    public final void openHelp() {
        // A special type opens only the SIM help screen.
        if (ApiConfig.isSpecialDeviceType(deviceType)) {
            startActivityWithBundle(Camera4GHelpSelectSimTypeActivity.class, extras);
            return;
        }
        if (deviceType == 16) {
            Bundle help_bundle = new Bundle();
            String strLang = CommonUtils2.getAppLanguageCode(this);
            StringBuilder url = new StringBuilder();
            // The page address joins the web base URL, fixed page parameters and the app's
            // language code.
            url.append(ApiConfig.webBaseUrl).append("/html/total_document/dist/index.html?page=huntingCameraHelp&sourceapp=8&language=");
            url.append(strLang);
            help_bundle.putString("WEBVIEW_FILENAME", url.toString());
            help_bundle.putString("WEBVIEW_TITLE", getString(R.string.com_help));
            help_bundle.putInt("WEBVIEW_TYPE", 1);
            help_bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
            CommonUtils3.navigateWithBundle(help_bundle, "/app/activity/webview");
            return;
        }
        Intent help_intent = new Intent(this, ScanQRFailedActivity.class);
        startActivity(help_intent);
    }

    @Override
    public final void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // RESULT_OK (-1) from any screen started for a result is passed back up with the same
        // intent, and this screen closes.
        if (i1 == -1) {
            setResult(-1, intent);
            finish();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.tv_left_set) {
            // When base-add is possible, "add again" restarts PowerOnActivity in base mode 2.
            if (extras.getBoolean("can_add_to_base", false)) {
                extras.putInt("add_To_Base_Type", 2);
            }
            startActivityWithBundle(PowerOnActivity.class, extras);
        } else if (id == R.id.tv_right_text) {
            CommonUtils3.navigate("/app/main/activity");
        } else if (id == R.id.layout_retry) {
            // Retry returns the extras with back_home set to 3 as RESULT_OK and closes this
            // screen.
            extras.putInt("back_home", 3);
            intent.putExtras(extras);
            setResult(-1, intent);
            finish();
        } else if (id == R.id.tv_help) {
            // In upload mode the confirm dialog's listeners decide what happens next, and help is
            // not opened on this path.
            if (uploadLogEnabled) {
                DialogUtils.showTwoButtonConfirmDialog(SearchDeviceFailedActivity.this, "", getString(R.string.com_upload_add_log_tip), getString(R.string.com_ok),
                        getString(R.string.com_cancel), new SearchDeviceFailedDialogListener(this, 1), new CallbackDispatcher(4));
            } else {
                openHelp();
            }
        } else if (id == R.id.tv_help2) {
            openHelp();
        } else if (id == R.id.tv_other_method) {
            if (extras.getBoolean("can_add_to_base", false)) {
                // Each of modes 1, 2 and 3 switches to mode 3 and opens PowerOnActivity; any other
                // mode does nothing.
                if (addToBaseType == 1) {
                    extras.putInt("add_To_Base_Type", 3);
                    startActivityWithBundle(PowerOnActivity.class, extras);
                } else if (addToBaseType == 2) {
                    extras.putInt("add_To_Base_Type", 3);
                    startActivityWithBundle(PowerOnActivity.class, extras);
                } else if (addToBaseType == 3) {
                    extras.putInt("add_To_Base_Type", 3);
                    startActivityWithBundle(PowerOnActivity.class, extras);
                }
                return;
            } else if (ApiConfig.isSpecialDeviceType(deviceType)) {
                startActivityWithBundle(ScanAddDeviceActivity.class, extras);
            } else if (deviceType == 11 || deviceType == 17 || deviceType == 104) {
                startActivityTo(ConnectDeviceActivity.class);
            } else if (deviceType == 16) {
                finish();
                return;
            } else if (deviceType == 102) {
                startActivityWithBundle(PowerOnActivity.class, extras);
            } else if (deviceType == 12) {
                startActivityWithBundle(PowerOnActivity.class, extras);
            } else {
                // Switches the add method: distribution 1 becomes 2 with ApMode set, and any other
                // value becomes 1. Request code 37 brings the outcome back through
                // onActivityResult.
                if (distributionType == 1) {
                    extras.putBoolean("ApMode", true);
                    extras.putInt("DistributionType", 2);
                } else {
                    extras.putInt("DistributionType", 1);
                }
                intent.setClass(this, PowerOnActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, 37);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so returning from another screen
        // reports the failure event again.
        EventReporter.submitEvent(EventReporter.ADD_DEVICE_FAILED);
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending timeout messages are dropped first, so none can fire after the screen is gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        finishLogReceive(this, true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetConfigManager connectManager = DeviceBleHelper.getInstance().getScanner();
        // Auto-connect is turned off and the shared scanner released whether or not an upload was
        // ever started.
        connectManager.setAutoConnect(false);
        DeviceBleHelper.getInstance().getScanner().release();
    }
}
