/*
 * Shows the failure screen after a device scan or add attempt fails, and picks its title,
 * description and button text from the device type, distribution type and error code in the
 * launching intent's extras. onCreate runs onBeforeLoad to copy those extras into fields, then
 * runAfterLoad to set up the views, start the AP check helper when the scan code resolves to page
 * type 2, and store a failure record, reporting it at once unless the page type is 2. Clicks lead
 * to a retry, the main page, help pages or a confirmed log upload. A log upload connects to the
 * passed BLE device first when there is one, with a 120-second timeout message pending, then
 * requests the logs and hands the bytes on for upload. onActivityResult starts a five-second
 * countdown timer for each handled request code, and onDestroy tears down the timers, the timeout
 * message, the log upload, the dialog, the helper and the shared BLE scanner.
 */
package com.elvifen.module_add_device.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.utils.DeviceNetConfigNet;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Timer;

import com.fenrofen.base.common.Preference;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ble.NetConfigManager;
import app.device.PreferenceStore;
import app.device.Logger2;

import app.media.DialogCancelListener;
import app.dispatch3.DispatchRunnable;
import app.cache2.EventReporter;
import com.fenrofen.sdk.FenrofenDeviceController;
import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.core.ScanCodeUtil;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ApConnectListener;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.ConfigUtils;
import app.util.StorageManager;
import app.util.DeviceResultCallback;

public class ScanSearchDeviceFailedActivity extends BaseActivity {

    /**
     * Shown in place of contentLayout only when the scan code resolves to page type 2.
     */
    @BindView(R.id.ll_to_ap)
    LinearLayout ll_to_ap;
    @BindView(R.id.ll_to_ap_search)
    LinearLayout ll_to_ap_search;

    @BindView(R.id.loadingDialogImg)
    ProgressBar loadingDialogImg;

    @BindView(R.id.tv_fail_title)
    TextView tv_fail_title;
    @BindView(R.id.tv_fail_des)
    TextView tv_fail_des;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_help2)
    TextView tv_help2;
    @BindView(R.id.tv_check)
    TextView tv_check;

    @BindView(R.id.tv_other_method)
    TextView tvOtherMethod;

    /**
     * Stays 0 only when the intent has no extras; otherwise onBeforeLoad reads it with a default
     * of 2, and it chooses which failure-text branch runAfterLoad takes.
     */
    public int deviceTypeId = 0;

    /**
     * Read with a default of 1. The values 1 and 6 choose texts for some device types, and the
     * value is appended to the stored failure record.
     */
    public int distributionType;

    @BindView(R.id.iv_retry)
    ImageView ivRetry;

    /**
     * Its serial number decides whether a failure record is built, and startApConnect passes it to
     * the helper's check.
     */
    public GetScanCodeDeviceStatus deviceStatus;

    /**
     * Raw error code from the extras; when it is non-empty it becomes the report's code, and
     * errorMsg2 is attached as the report's net info.
     */
    public String errorMsg;
    public String errorMsg2;

    /**
     * Set only when errorMsg is non-empty. runAfterLoad applies it after the device-type branches,
     * so it replaces their description.
     */
    public String errorMessage;

    public String pendingText;
    public String extraText;

    /**
     * When it is non-null, startLogUpload connects to this device before requesting logs; when it
     * is null, the request goes out at once.
     */
    public FenrofenBleDevice bleDevice;

    public RelativeLayout contentLayout;

    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

    public static final int DEFAULT_FLAG = 0;

    /**
     * 是否显示上传日志入口
     */
    public boolean upLog = false;

    /**
     * 每隔1秒输出倒计时数字
     * 定时任务
     */
    public int countdownSeconds = 5;

    /**
     * Any earlier timer is cancelled before a new one is created, so only one countdown of this
     * kind runs at a time.
     */
    public Timer countdownTimer;

    /**
     * 连接ap
     */
    public int apCountdownSeconds = 5;

    public Timer apTimer;

    /**
     * Created lazily in runAfterLoad, onActivityResult and startApConnect. Its OoooOoO field is
     * cast to DeviceNetConfigNet for start, stop and requestDeviceFail, and its OoooOo0 field
     * holds a FenrofenDeviceController.
     */
    public com.google.firebase.messaging.o00Ooo_2 netConfigHelper;

    public Bundle bundle;

    /**
     * Assigned in startLogUpload; requestLogUpload and stopLogUpload go through its
     * connectManager, so they depend on startLogUpload having run first.
     */
    public NetConfigManager bleScanner;

    public BleConnectCallback bleConnectCallback;

    public Dialog progressDialog;

    /**
     * Reset to 0 at the start of each log upload.
     */
    public int uploadProgress = 0;


    @SuppressLint("NonConstantResourceId")
    @OnClick({
        R.id.tv_left_set,
        R.id.tv_right_text,
            R.id.tv_help,
            R.id.tv_help2,
            R.id.tv_other_method
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // A fresh bundle on every click; openHelpPage fills it only for the web help page of type
        // 16.
        Bundle helpBundle = new Bundle();

        switch (view.getId()) {

            case R.id.tv_left_set:
                // "Add again" goes back to PowerOnActivity with the same extras this screen
                // received.
                startActivityWithBundle(PowerOnActivity.class, bundle);
                break;

            case R.id.tv_right_text:
                CommonUtils3.navigate("/app/main/activity");
                break;

            case R.id.tv_other_method:
                // When the scan-code flag is 1, the DistributionType in the shared bundle is
                // replaced by the resolved status, so PowerOnActivity and any later reads of
                // bundle see the new value.
                if (bundle.getInt("SCAN_CODE", 0) == 1) {
                    String uuid = bundle.getString("SCAN_CODE_UUID", "");
                    int status = ScanCodeUtil.resolveDeviceStatus(distributionType, uuid);
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(status, "--->scan--", "tag");
                    bundle.putInt("DistributionType", status);
                }
                startActivityWithBundle(PowerOnActivity.class, bundle);
                break;

            case R.id.tv_help:
                // With the log entry enabled, a confirmation dialog comes up first; its confirm
                // and cancel listeners carry mode 2.
                if(upLog){
                    DialogUtils.showTwoButtonConfirmDialog(this, "", getString(R.string.com_upload_add_log_tip),
                            getString(R.string.com_comfirm),getString(R.string.com_cancel),
                            new ScanSearchFailedCallback(this, 2), new DialogCancelListener(2));
                }else {
                    openHelpPage(helpBundle);
                }
                break;
            case R.id.tv_help2:
                openHelpPage(helpBundle);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back-key event, down and up, so the system back action never runs; the
        // user leaves through the title-bar buttons.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * For special device types the SIM-type help page is started, and the method then returns.
     * That means no second page is opened for those types.
     */
    public void openHelpPage(Bundle bdl){
        if(ApiConfig.isSpecialDeviceType(deviceTypeId)){
            startActivityWithBundle(Camera4GHelpSelectSimTypeActivity.class, bundle);
            return;
        }
        // Type 16 opens the in-app web view on a help page built from ApiConfig.baseUrl and the
        // app language code. Every other type opens ScanQRFailedActivity with no extras.
        if (deviceTypeId == 16) {
            String language = CommonUtils2.getAppLanguageCode(this);
            bdl.putString("WEBVIEW_FILENAME",
                    ApiConfig.baseUrl + "/html/total_document/dist/index.html?page=huntingCameraHelp&sourceapp=8&language=" + language);
            bdl.putString("WEBVIEW_TITLE", getString(R.string.com_help));
            bdl.putInt("WEBVIEW_TYPE", 1);
            bdl.putInt("WEBVIEW_SHOW_TYPE", 0);
            CommonUtils3.navigateWithBundle(bdl,"/app/activity/webview");
        } else {
            startActivity(new Intent(this, ScanQRFailedActivity.class));
        }
    }

    @Override
    public void onBeforeLoad() {


        // When the extras are null, every field keeps its declared default.
        bundle = getIntent().getExtras();

        if (bundle != null) {

            deviceTypeId=bundle.getInt("deviceTypeID", 2);

            distributionType = bundle.getInt("DistributionType", 1);
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("--->scan--scanfail--initData--"), "tag",
                    distributionType);

            deviceStatus = (GetScanCodeDeviceStatus) bundle.getSerializable("SCAN_DEVICE_STATUS");

            errorMsg = bundle.getString("DEV_ADD_ERROR_MSG", "");
            errorMsg2 = bundle.getString("DEV_ADD_ERROR_MSG2", "");

            upLog = bundle.getBoolean("upLog", false);

            if (!TextUtils.isEmpty(errorMsg)) {
                // Turns the raw code into the message that runAfterLoad shows in red.
                errorMessage = CommonUtils2.getConnectErrorMessage(this, errorMsg);
            }

            bleDevice = bundle.getParcelable("data");
            // The device is cleared from the bundle after it is read, so the extras forwarded to
            // PowerOnActivity and the help pages no longer carry it.
            bundle.putParcelable("data",null);

        }
    }


    @Override
    public void runAfterLoad() {
        // The colon is removed from the string before it is used as the title; the same text is
        // reused as the failure title when an error message exists.
        setTitle2(getString(R.string.msg_cloudvideo_fail_reason).replace(":", ""));
        ivBack.setVisibility(View.GONE);
        tvLeftSet.setVisibility(View.VISIBLE);
        tvLeftSet.setText(getString(R.string.ty_add_device_again));

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.add_back_main_page);
        rightText.setTextSize(16);
        rightText.setTextColor(getResources().getColor(R.color.color_main));


        // The title gets a 48 dp left padding only when the default locale language is not "zh".
        if(!Locale.getDefault().getLanguage().equals("zh")){
            title.setPadding(DisplayUtils.dpToPx(this, 48), 0, 0, 0);//Padding单位px，所以需要进行dp到px转换
        }

        // 增加问题反馈
        if(com.fenrofen.cloudconfig.CloudConfigLoader.isProblemFeedbackEnabled(this)){
            tv_feedback.setVisibility(View.VISIBLE);
        }else {
            tv_feedback.setVisibility(View.GONE);
        }
        // The listener is attached even when the entry is hidden; the special device-type branch
        // may show it again later.
        tv_feedback.setOnClickListener(new ScanFailedClickListener(this, 0));

        tv_help.setVisibility(View.GONE);

        // The value defaults to "2.4G", and only an exact "5G" swaps the description text.
        boolean support_5g= bundle.getString("DEVICE_SUPPORT_2_5HZ", "2.4G").equals("5G");
        if(support_5g){
            tv_fail_des.setText(getString(R.string.add_fail_des3));
        }


        // 按设备类型显示失败提示
        if (deviceTypeId == 1 || deviceTypeId == 9) {

        } else if (ApiConfig.isSpecialDeviceType(deviceTypeId)) {
            tv_help.setVisibility(View.GONE);
            tv_fail_des.setText(getString(R.string.add_fail_des2) + "\n\u2022 " + getString(R.string.device_bind_other_user));
            // When the scan-code UUID has exactly one active status, the other-method button reads
            // "retry".
            if(ScanCodeUtil.getActiveStatusList(bundle.getString("SCAN_CODE_UUID", "")).size()==1) {
                tvOtherMethod.setText(getString(R.string.alert_retry));
            }
            tv_feedback.setText(getString(R.string.com_help));
            tv_feedback.setVisibility(View.VISIBLE);

        } else if (deviceTypeId == 16) {
            tv_help.setVisibility(View.VISIBLE);
            // Both cases show the "not found" title; distribution type 1 also gets the not-found
            // tips and a retry button, and any other value gets the failure tips and a
            // switch-method button.
            if(distributionType==1) {
                tv_fail_title.setText(getString(R.string.alert_device_not_found));
                String tip = getString(R.string.device_add_bluetooth_notfound_tips);
                tv_fail_des.setText(tip);
                tvOtherMethod.setText(getString(R.string.alert_retry));
            }else {
                tv_fail_title.setText(getString(R.string.alert_device_not_found));
                String tip = getString(R.string.device_add_bluetooth_fail_tips);
                tv_fail_des.setText(tip);
                tvOtherMethod.setText(getString(R.string.add_fail_change_other));
            }

        }else if (deviceTypeId == 11 || deviceTypeId==17 || deviceTypeId==104) { //NVR
            // All three types share one text. For type 17 "NVR" is replaced by "Base", and for
            // type 104 it is replaced by the wired-camera string; type 11 keeps it unchanged.
            tv_help.setVisibility(View.GONE);
            ivRetry.setVisibility(View.GONE);
            String tip = getString(R.string.add_nvr_fail_des);
            if (deviceTypeId==17){
                tip = tip.replace("NVR","Base");
            }else if (deviceTypeId==104){
                tip = tip.replace("NVR",getString(R.string.com_wired_camera));
            }
          tv_fail_des.setText(tip);
        }else if (deviceTypeId==22){
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            tvOtherMethod.setVisibility(View.INVISIBLE);
        }else if (deviceTypeId == 12 || deviceTypeId == 13 || deviceTypeId == 15){
            tv_help.setVisibility(View.GONE);
            // For these types the description changes only when the distribution type is 6.
            if(distributionType==6){
                String tip = getString(R.string.device_add_bluetooth_notfound_tips);
                tv_fail_des.setText(tip);
            }
        }else if(deviceTypeId==102){
            // Type 102 hides the submit, help and retry controls and shows the channel failure
            // text.
            ivSubmit.setVisibility(View.GONE);
            tv_help.setVisibility(View.GONE);
            ivRetry.setVisibility(View.GONE);
            tv_fail_des.setText(getString(R.string.add_nvr_channel_fail_des));
        }

        // This runs after all the type branches, so a converted error message always wins over
        // their texts.
        if (!TextUtils.isEmpty(errorMessage)) {
            tv_fail_des.setText(errorMessage);
            tv_fail_des.setTextColor(getResources().getColor(R.color.color_line_red));
            tv_fail_title.setText(getString(R.string.msg_cloudvideo_fail_reason).replace(":", ""));
        }

        contentLayout= (RelativeLayout) findViewById(R.id.layout_content);

        // Drops the content from 500 px above into place over 1000 ms with a bounce.
        TranslateAnimation animation =new TranslateAnimation(0f, 0f, -500f, 0f);
        //interpolator为动画变化的模式，我这里使用的是弹跳效果
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(1000);
        contentLayout.startAnimation(animation);


        String uuid = bundle.getString("SCAN_CODE_UUID", "");
        // A distribution type of -1 is passed here, unlike the click handler. Page type 2 swaps to
        // the AP view, starts the helper and holds back the immediate report below.
        int pageType= ScanCodeUtil.resolveDeviceStatus(-1,uuid);
        if(pageType==2){
            contentLayout.setVisibility(View.GONE);
            ll_to_ap.setVisibility(View.VISIBLE);
            netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(this);
            ((DeviceNetConfigNet) netConfigHelper.OoooOoO).start();
            // The check button's listener carries mode 1.
            tv_check.setOnClickListener(new ScanFailedClickListener(this, 1));
        }

        // A record is built only when the status has a non-empty serial. By default it carries
        // code "100" and the distribution type appended to a fixed text; with an error code, the
        // code becomes errorMsg and the text becomes errorMessage followed by "----" and the type,
        // so type 3 ends in "----3".
        if(deviceStatus!=null&&!TextUtils.isEmpty(deviceStatus.getSn())){
            ConnectFailToServerBean reportBean = new ConnectFailToServerBean(deviceStatus.getSn(), "100","\u5b89\u5353\u6dfb\u52a0\u5931\u8d25\uff0c\u6dfb\u52a0\u65b9\u5f0f-----"+distributionType,
                    System.currentTimeMillis(),ScanCodeUtil.invertStatusCode(distributionType));
            if(!TextUtils.isEmpty(errorMsg)){
                reportBean = new ConnectFailToServerBean(deviceStatus.getSn(), errorMsg,errorMessage+"----"+distributionType, System.currentTimeMillis(),ScanCodeUtil.invertStatusCode(distributionType));
                if(!TextUtils.isEmpty(errorMsg2))reportBean.setNetInfo(errorMsg2);
            }
            // The record is saved as JSON under a fixed key, so reportStoredFailCause can send it
            // now or later.
            PreferenceStore.putString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE", CommonUtils.toJsonOrNull(reportBean));
            if (pageType != 2) {
                reportStoredFailCause();
            }
        }

        // This comes last so it overrides the help visibility set by any device-type branch,
        // turning the help text into the log-upload entry.
        if(upLog){
            tv_help.setVisibility(View.VISIBLE);
            tv_help.setText(getString(R.string.user_setting_app_log_upload));
        }
    }


    public final RotateAnimation rotateAnimation=new RotateAnimation(0,360, RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
    /**
     * Messages go to ActivityMessageHandler with mode 0. Code 4114 is queued by startLogUpload and
     * removed in onDestroy.
     */
    public final Handler timeoutHandler = new Handler(new ActivityMessageHandler(this, 0));



    public BleLogDataCallback logDataCallback = null;
    /**
     * Decides whether stopLogUpload removes the listener and sends the stop packet.
     */
    public boolean bleLogCallbackRegistered = false;

    public byte[] logData;

    /**
     * Closed by stopLogUpload; closing a ByteArrayOutputStream has no effect, so it can still be
     * used afterwards.
     */
    public ByteArrayOutputStream logStream =  new ByteArrayOutputStream();

    public String logFileName;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 shows the loading state and runs CountdownTask mode 0 every second after
        // a one-second delay; code 524289 does the same with apTimer and mode 1.
        if (requestCode == 0) {
            setLoadingVisible(true);
            if (countdownTimer != null) countdownTimer.cancel();
            countdownTimer = new Timer();
            if (netConfigHelper == null) {
                netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(this);
            }
            countdownSeconds = 5;
            countdownTimer.schedule(new CountdownTask(this, 0), 1000,
                    1000);//延迟1s，每隔1s执行1次task

        }else if(requestCode == 524289) {
            Logger2.logWarn("tag", "--->ap---" + (15) + "----");
            setLoadingVisible(true);
            if (apTimer != null) apTimer.cancel();
            apTimer = new Timer();
            if (netConfigHelper == null) {
                netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(this);
            }
            apCountdownSeconds = 5;
            apTimer.schedule(new CountdownTask(this, 1), 1000,
                    1000);//延迟1s，每隔1s执行1次task
        } else {
            // Any other request code matters only on result -1 (RESULT_OK): the result is passed
            // back to this screen's caller and the screen closes.
            if (resultCode == -1) {
                setResult(-1, data);
                finish();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_search_device_failed);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad must run first, because runAfterLoad reads bundle and the fields it fills.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) countdownTimer.cancel();
        if (apTimer != null) apTimer.cancel();
        // Removes a pending timeout so it cannot be handled after the screen is gone.
        timeoutHandler.removeMessages(4114);
        // Passing true also sends the stop packet when a log listener is still registered.
        stopLogUpload(this, true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(netConfigHelper!=null)((DeviceNetConfigNet) netConfigHelper.OoooOoO).stop();
        // The scanner is a shared singleton, so auto-connect is turned off before it is released.
        DeviceBleHelper.getInstance().getScanner().setAutoConnect(false);
        DeviceBleHelper.getInstance().getScanner().release();
    }

    /**
     * 上报保存的添加失败原因
     */
    public static void reportStoredFailCause() {
        // Reads the saved record from the default MMKV store and returns at once when nothing is
        // stored.
        MMKV values = PreferenceStore.defaultStore;
        String strConfig = values.decodeString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE");
        if (TextUtils.isEmpty(strConfig)) return;
        // The stored string is decoded a second time and sent with a DeviceSettingCallback in mode
        // 2.
        DeviceManager.getInstance().setAddResult(
                values.decodeString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE"),
                new DeviceSettingCallback(2)
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        EventReporter.submitEvent(EventReporter.APP_START_TAG);
    }

    /**
     * 启动AP连接
     */
    public static void startApConnect(ScanSearchDeviceFailedActivity obj) {
        // The helper is created on first use; nothing happens unless its OoooOoO check on the
        // device status returns true.
        if (obj.netConfigHelper == null) {
            obj.netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(obj);
        }
        com.google.firebase.messaging.o00Ooo_2 helper = obj.netConfigHelper;
        if (helper.OoooOoO(com.google.firebase.messaging.o00Ooo_2.OooOoO0(obj.deviceStatus))) {
            com.google.firebase.messaging.o00Ooo_2 apHelper = obj.netConfigHelper;
            ScanSearchFailedCallback callback = new ScanSearchFailedCallback(obj, 3);
            // The controller is created once per helper, but its token is refreshed from
            // Preference on every call before requestDeviceFail starts.
            if ((FenrofenDeviceController) apHelper.OoooOo0 == null) {
                apHelper.OoooOo0 = new FenrofenDeviceController();
            }
            ((FenrofenDeviceController) apHelper.OoooOo0).updateToken(Preference.getPreference().getToken());
            Logger2.logWarn("TAG", "APConnect--setApRunnable--setAp--start");
            ((DeviceNetConfigNet) apHelper.OoooOoO).requestDeviceFail(new ApConnectListener(callback));
        }
    }

    // 设置超时并连接设备后导出日志
    public static void startLogUpload(ScanSearchDeviceFailedActivity obj) {
        // 设置超时
        obj.timeoutHandler.removeMessages(4114);
        // 120000 ms is two minutes; the old message is removed just before, so only one timeout is
        // ever pending.
        obj.timeoutHandler.sendEmptyMessageDelayed(4114, 120000L);
        obj.uploadProgress = 0;
        // The progress dialog's cancel listener carries mode 3.
        obj.progressDialog = DialogUtils.showProgressDialog(obj, obj.getString(R.string.com_upload_log_percent), obj.getString(R.string.com_cancel), new DialogCancelListener(3));
        obj.bleScanner = DeviceBleHelper.getInstance().getScanner();
        // With a device, auto-connect is enabled and the connection callback is created once and
        // reused, and the method returns without sending the log request.
        if (obj.bleDevice != null) {
            Logger2.logWarn(obj.className, "ble----- device[not support get-wifi] need connect first.");
            obj.bleScanner.setAutoConnect(true);
            //****以下是重连逻辑
            if (obj.bleConnectCallback == null) {
                obj.bleConnectCallback = new BleConnectCallback(obj, 4);
            }
            obj.bleScanner.connect(obj.bleDevice, obj.bleConnectCallback);
            //****以上是重连逻辑
            return;
        }
        // Without a device, UI code 10 is posted and the log request is sent at once over the
        // scanner's existing connection.
        Logger2.logWarn(obj.className, "ble----- bleDevice  is null");
        obj.runOnUiThreadCode(10);
        obj.requestLogUpload();
    }

    /**
     * Posts a DispatchRunnable with the given code and mode 3 to the main thread.
     */
    public void runOnUiThreadCode(int code) {
        runOnUiThread(new DispatchRunnable(this, code, 3));
    }

    public void requestLogUpload() {
        // Marking the flag lets stopLogUpload later remove the listener and send the stop packet.
        if (!bleLogCallbackRegistered) {
            bleLogCallbackRegistered = true;
        }

        // 生成唯一日志文件名
        logFileName = "common/app/config/log/device/default/" + System.currentTimeMillis() + ".tgz";
        // 发送日志导出请求命令
        bleScanner.connectManager.sendRequest(8196, null,new DeviceLogUploadCallback(this, 0));
    }

    /**
     * The UTF-8 decode is used only for logging, and a decode failure does not stop the upload.
     * The bytes, the activity and logFileName then go to the STS token request, whose callback
     * carries the data onward for storage.
     */
    public static void onLogDataReceived(ScanSearchDeviceFailedActivity activity, byte[] completeData) {
        Log.e("LOG", "ble-----Complete data received, total size: " + completeData.length);
        try {
            String logString = new String(completeData, "UTF-8");
            Log.d("LOG_CONTENT_STRING", "ble-----Log Data (String): \n" + logString);
        } catch (Exception e) {
            Log.e("LOG_CONTENT_STRING", "ble-----Failed to convert log data to string", e);
        }
        // 处理日志数据...
        DeviceManager.getInstance().getStsToken(new DeviceResultCallback(StorageManager.getInstance(), completeData, activity, activity.logFileName,
                new ScanSearchFailedCallback(activity, 0),
                new ActivityCallbackDispatcher2(activity, 4)));
    }

    /**
     * Closes the stream, then, only when the flag is set, removes the log listener and optionally
     * sends packet 8199 with a 6000 ms value. Clearing the flag makes a second call skip the BLE
     * steps.
     */
    public static void stopLogUpload(ScanSearchDeviceFailedActivity obj, boolean stopUpload) {
        // 注销回调
        if (obj.logStream != null) {
            try {
                obj.logStream.close();
            } catch (IOException e) {
                Log.e("LOG", "ble-----Error closing stream: " + e.getMessage());
            }
        }
        if (obj.bleLogCallbackRegistered) {
            obj.bleScanner.connectManager.listeners.remove(obj.logDataCallback);
            obj.logDataCallback = null;
            if (stopUpload) {
                obj.bleScanner.connectManager.sendPacket(8199, -1, null, 1000 * 6, null, true);
            }
            obj.bleLogCallbackRegistered = false;
        }
    }

}
