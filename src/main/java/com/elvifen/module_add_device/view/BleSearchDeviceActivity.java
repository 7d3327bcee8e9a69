/*
 * Drives the screen that finds a camera over Bluetooth Low Energy and routes the user into the
 * next network-setup step. onCreate starts the BLE session, loads the layout, reads the intent
 * extras in onBeforeLoad and binds views in runAfterLoad. It then either shows a permission sheet
 * or requests Bluetooth permissions; permissionGranted starts a scan or connects straight to a
 * device passed in the extras. setScanState switches the visible scanning view and, for state 3,
 * picks the next activity. For 4G devices, checkApnInfo and handleApnInfo walk the per-SIM APN
 * entries in apnInfoList and choose the SIM, PIN or APN screen. The mutable intentExtras bundle
 * and the uiHandler queue are shared by all these steps.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.BleDeviceAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.GetApnInfoBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import app.ble.BleSessionManager;
import app.ble.NetConfigManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ui.click.ClickDispatchListener;
import api.config.ApiConfig;
import app.dialog2.DismissableDialog;
import app.text2.MiscUtils;
import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.core.BleDeviceParser;
import android.graphics.Point;
import app.zaldavo.ActionReceiver;
import app.AppSession;
import app.devicesetup.adapter.CommonHelper;
import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogButtonClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;
import com.vc.audio.AudioSettingManager;

/**
 * Ble search device
 */
public class BleSearchDeviceActivity extends BaseActivity {

    @BindView(R.id.fl_scanning)
    ConstraintLayout scanningDeviceParent;

    @BindView(R.id.tv1)
    TextView tipV;

    /**
     * runAfterLoad assigns stage0View and stage2View to this same view, so states 0, 1 and 2 all
     * show or hide one view and differ only in tip text, animation and list handling.
     */
    @BindView(R.id.ui_scanning)
    View scanningV;

    /**
     * Animated image whose Animatable is started and stopped by setLoadingAnimation; nothing
     * happens until its controller has loaded an animation.
     */
    @BindView(R.id.loading)
    SimpleDraweeView loading;

    public TextView tipText;
    public RecyclerView recyclerView;
    public BleDeviceAdapter deviceAdapter;
    public TextView timeText;
    public RelativeLayout noBtLayout;
    public TextView openBtText;
    public TextView anotherTypeText;
    /**
     * Starts at -1 so that the first setScanState(0) in onCreate differs from it and runs; after
     * that it only holds 0, 1 or 2, because state 3 is stored as 2.
     */
    public int scanState = -1;
    public static final int DEFAULT_FLAG;
    public MessageDialog confirmDialog;
    /**
     * Backing list of deviceAdapter; every clear in setScanState is followed by
     * notifyDataSetChanged so the RecyclerView does not show stale rows.
     */
    public final ArrayList deviceList = new ArrayList<>();
    /**
     * Reset to 130 in permissionGranted at the same time the scanner gets a 130000 ms timeout.
     */
    public int scanDuration = 130;
    public boolean isForeground = false;
    public boolean lockSwitchWifi = false;
    public boolean pendingFlag;
    /**
     * Set to false on the first pass through onCreate; onResume re-requests permissions only once
     * this is false.
     */
    public boolean firstLaunch = true;
    public String pendingText;
    public boolean singleApnMode;
    /**
     * When non-null, loadApnInfo returns without requesting a token; in state 3 a non-empty value
     * becomes the session key before the Wi-Fi list screen opens.
     */
    public String pendingScanCode;
    public boolean scanCodeMode;
    public boolean canAddToBase;
    public GetScanCodeDeviceStatus scanCodeDeviceStatus;
    /**
     * Per-SIM APN entries read by handleApnInfo: index 1 is checked as SIM 1 after SIM 0, and the
     * whole list is forwarded in the extras.
     */
    public ArrayList apnInfoList = new ArrayList<>();

    public TextView permissionStatusText1;
    public TextView permissionStatusText2;
    public TextView permissionAllowText;
    public TextView allowText2;
    public DismissableDialog permissionDialog;
    public ActionReceiver bluetoothStateReceiver;
    public NetConfigManager bleManager;
    public FenrofenBleDevice bleDevice;
    public Bundle intentExtras;
    public int deviceTypeId;
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int soundStreamId;
    public int connectingVoiceRes;
    /**
     * Created just before audio is forced into in-call mode with the speakerphone on;
     * restoreAudioRouting resumes it once and clears it.
     */
    private AudioSettingManager savedAudio;
    public Dialog loadingDialog3;
    /**
     * Subtracted from the screen width before halving to get the horizontal position of the slot
     * points.
     */
    public final int horizontalMargin = 250;
    /**
     * Delayed messages posted by onCreate and permissionGranted go through ActivityMessageHandler;
     * onDestroy removes all pending callbacks and messages.
     */
    public final Handler uiHandler = new Handler(new ActivityMessageHandler(this, 6));
    public View stage0View;
    public View stage2View;
    /**
     * Created on first use in resetScanTimeout and removed from uiHandler there before any APN
     * request is sent.
     */
    public ActivityStepRunnable scanTimeoutTask;
    /**
     * Reused by every connectDevice call; onDestroy compares it with the scanner's deviceHolder so
     * it detaches only its own callback.
     */
    public BleSearchCallback connectCallback;
    /**
     * A new callback for each scan started in permissionGranted; dropped in onDestroy.
     */
    public BleSearchCallback connectListener;
    /**
     * cancelListener and okListener are the two button handlers of the location-warning dialog
     * built in permissionGranted.
     */
    public final BleSearchExitListener cancelListener = new BleSearchExitListener(this, 0);
    public final BleSearchExitListener okListener = new BleSearchExitListener(this, 1);
    /**
     * Six points filled in onBeforeLoad, one per 60-pixel row at a shared centred x.
     */
    public final HashSet bleSlots = new HashSet<>();
    public int maxRetries = 3;

    @Override
    public final void onBeforeLoad() {
        // The shared scanner instance; onDestroy fetches the same instance again to clear the scan
        // and detach the callback.
        bleManager = DeviceBleHelper.getInstance().getScanner();
        // The activity must be started with extras, because the calls below read this bundle
        // directly; the same bundle is later changed and passed to the next activity.
        intentExtras = this.getIntent().getExtras();
        lockSwitchWifi = intentExtras.getBoolean("lock_switch_wifi", false);
        // Defaults to 2; the values 7 and 16 select different APN request paths in
        // resetScanTimeout and setScanState.
        deviceTypeId = intentExtras.getInt("deviceTypeID", 2);
        canAddToBase = intentExtras.getBoolean("can_add_to_base", false);
        // SCAN_CODE equal to 1 turns on scan-code mode, which hides the device list in
        // runAfterLoad and skips the plain loading dialog in connectDevice.
        if (intentExtras.getInt("SCAN_CODE", 0) == 1) {
            scanCodeMode = true;
            scanCodeDeviceStatus = (GetScanCodeDeviceStatus) intentExtras.getSerializable("SCAN_DEVICE_STATUS");
        }
        FileLogger.logWarn("aaaa---blesearch", "" + deviceTypeId);
        // horizontal start of the slots, centred on the screen
        int slotX = (BleSearchDeviceActivity.this.getResources().getDisplayMetrics().widthPixels - horizontalMargin) >> 1;
        // Example: on a 1080 px wide screen slotX is (1080 - 250) >> 1 = 415, giving points
        // (415,0), (415,60) up to (415,300).
        for (int slot = 0; slot < 6; slot++) {
            Point slotPos;
            slotPos = new Point(slotX, slot * 60);
            bleSlots.add(slotPos);
        }
        // Listens for adapter state changes for as long as the activity lives and is unregistered
        // in onDestroy.
        bluetoothStateReceiver = new ActionReceiver(this, 5);
        IntentFilter filter = MiscUtils.intentFilterForAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    @Override
    public final void runAfterLoad() {
        BleSearchDeviceActivity.this.setTitle2(getString(R.string.com_connect_camera));
        stage0View = scanningV;
        recyclerView = findViewById(R.id.recycler_view);
        tipText = findViewById(R.id.tv_tip);
        timeText = findViewById(R.id.tv_time);
        noBtLayout = findViewById(R.id.rl_no_bt);
        openBtText = findViewById(R.id.tv_open_bt);
        anotherTypeText = findViewById(R.id.tv_another_type);
        // Both texts dispatch through BleSearchClickListener, with index 4 for the open-Bluetooth
        // text and 5 for the other-type text.
        openBtText.setOnClickListener(new BleSearchClickListener(this, 4));
        anotherTypeText.setOnClickListener(new BleSearchClickListener(this, 5));
        // The can_add_to_base extra is read again from the intent here; only scan-code mode
        // without that flag hides the list and tip.
        if (scanCodeMode && !getIntent().getBooleanExtra("can_add_to_base", false)) {
            recyclerView.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares deviceList directly, so scan results added to that list appear once
        // it is notified.
        deviceAdapter = new BleDeviceAdapter(R.layout.item_single_hunt_device, deviceList);
        deviceAdapter.bindToRecyclerView(recyclerView);
        deviceAdapter.setOnItemChildClickListener(new BleSearchDeviceChildClickListener(this));
        stage2View = scanningV;

        findViewById(R.id.btn_restart_scan).setOnClickListener(new BleSearchClickListener(this, 6));
    }

    /**
     * Shows one of two progress UIs, then connects: special device types get the spinner dialog,
     * other types get the text loading dialog unless in scan-code mode, where no dialog is shown.
     */
    public final void connectDevice(FenrofenBleDevice device) {
        // 检查设备类型是否为特殊设备类型
        int deviceType = BleDeviceParser.parseDeviceType(device);
        if (ApiConfig.isSpecialDeviceType(deviceType)) {
            showConnectingDialog(true);
        } else if (!this.scanCodeMode) {
            showLoadingDialog(BleSearchDeviceActivity.this.getString(R.string.device_connecting), true);
        }

        bleDevice = device;
        // The connecting flag is set on the scanner before connect is called, so it is already
        // true when the callback runs.
        bleManager.connecting = true;
        if (connectCallback == null) {
            connectCallback = new BleSearchCallback(this, 2);
        }

        bleManager.connect(device, connectCallback);
    }

    /**
     * Chooses the permission set by platform level: below Android 12 (API 31) only the legacy
     * BLUETOOTH permission, from 12 on the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN pair; the
     * outcome goes to BleSearchCallback index 5.
     */
    public final void requestBlePermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH};
        } else {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        }
        BleSearchDeviceActivity.this.subscribeAfterPermission(new BleSearchCallback(this, 5), permissions);
    }

    /**
     * Cancels any pending timeout task and, only for device type 7, sends an APN request to the
     * device; it is reached from state 3 for special device types.
     */
    public final void resetScanTimeout() {
        if (scanTimeoutTask == null) {
            scanTimeoutTask = new ActivityStepRunnable(this, 5);
        }
        uiHandler.removeCallbacks(scanTimeoutTask);
        if (deviceTypeId == 7) {
            bleManager.sendRequest(new BleApnInfoCallback(this, 1));
        }
    }

    /**
     * A server lookup needs both ICCID and IMSI; if either is empty, the locally read bean goes
     * straight to handleApnInfo. For example, a bean with an ICCID but an empty IMSI skips the
     * network call.
     */
    public final void checkApnInfo(GetApnInfoBean apnInfo, int sim) {
        if (!TextUtils.isEmpty(apnInfo.getIccid()) && !TextUtils.isEmpty(apnInfo.getImsi())) {
            DeviceManager iotApi = DeviceManager.getInstance();
            String imsi = apnInfo.getImsi();
            String iccid = apnInfo.getIccid();
            ResultDispatcher callback = new ResultDispatcher(this, apnInfo, sim, 0);
            iotApi.getApnInfo(imsi, iccid, callback);
        } else {
            handleApnInfo(apnInfo, sim);
        }
    }

    /**
     * Shows or hides a spinner dialog held in loadingDialog3; showing does nothing while one is
     * already visible, and hiding stops the rotation before dismissing.
     */
    public final void showConnectingDialog(boolean show) {
        if (show) {
            if (loadingDialog3 == null || !loadingDialog3.isShowing()) {
                Dialog dialog;
                String tip;
                tip = BleSearchDeviceActivity.this.getString(R.string.com_connect_ble_tip);
                BleSearchCallback okListener = new BleSearchCallback(this, 3);
                // No dialog is built once the activity is finishing; loadingDialog3 then becomes
                // null and the animation step below is skipped.
                if (!BleSearchDeviceActivity.this.isFinishing()) {
                    dialog = new Dialog(BleSearchDeviceActivity.this, R.style.PPSDialog);

                    LayoutInflater inflater = LayoutInflater.from(BleSearchDeviceActivity.this);
                    int layout = R.layout.dialog_util_confirm_icon_3;
                    @SuppressLint("InflateParams") View contentView = inflater.inflate(layout, null);
                    TextView title = contentView.findViewById(R.id.tvTitle);
                    TextView content = contentView.findViewById(R.id.tvContent);
                    TextView notice = contentView.findViewById(R.id.tvNotice);
                    ImageView iv_icon = contentView.findViewById(R.id.iv_pic);
                    TextView btn = contentView.findViewById(R.id.tvOk);
                    TextView btn2 = contentView.findViewById(R.id.tvOk2);
                    if (!TextUtils.isEmpty("")) {
                        title.setVisibility(View.VISIBLE);
                        title.setText("");
                    } else {
                        title.setVisibility(View.GONE);
                    }
                    if (iv_icon != null) {
                        iv_icon.setVisibility(View.VISIBLE);
                        CommonUtils3.loadResourceNoOptions(iv_icon, R.drawable.ic_blue_progress);
                    }

                    if (!TextUtils.isEmpty(tip)) {
                        content.setText(tip);
                    }
                    if (btn != null) {
                        if (!TextUtils.isEmpty("")) {
                            btn.setVisibility(View.VISIBLE);
                            btn.setText("");
                        } else {
                            btn.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty("")) {
                        if (notice != null) {
                            notice.setVisibility(View.VISIBLE);
                            notice.setText("");
                        }
                    }

                    if (btn != null) {
                        btn.setOnClickListener(new DialogButtonClickListener(dialog, 25));
                    }
                    if (btn2 != null) {
                        if (!TextUtils.isEmpty("")) {
                            btn2.setText("");
                        }
                        btn2.setOnClickListener(new ClickDispatchListener(26, okListener, dialog));
                    }
                    // The Back key cannot close the dialog, so showConnectingDialog(false) or its
                    // buttons must dismiss it.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams lp = ((Window) window).getAttributes();
                        // -2 is WRAP_CONTENT, so the window sizes itself to the inflated content.
                        lp.width = -2;
                        lp.height = -2;
                        window.setAttributes(lp);
                    }
                    dialog.setContentView(contentView);
                    dialog.show();
                } else {
                    dialog = null;
                }
                loadingDialog3 = dialog;
                ImageView image = loadingDialog3 == null ? null : loadingDialog3.findViewById(R.id.iv_pic);
                if (image != null) {
                    // Rotates the icon about its own centre, one turn per 1000 ms, with repeat
                    // count -1 (INFINITE) so it spins until clearAnimation in the hide branch.
                    Animation an = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    an.setDuration(1000);
                    an.setRepeatCount(-1);
                    an.setInterpolator(new LinearInterpolator());
                    image.startAnimation(an);
                }
            }
        } else {
            if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                ImageView image = loadingDialog3.findViewById(R.id.iv_pic);
                if (image != null) {
                    image.clearAnimation();
                }
                loadingDialog3.dismiss();
            }
        }
    }

    /**
     * Requests an API token through BleSearchCallback index 4, unless a scan code is already
     * pending.
     */
    public final void loadApnInfo() {
        if (pendingScanCode != null) {
            return;
        }

        DeviceManager iotApi = DeviceManager.getInstance();
        BleSearchCallback callback = new BleSearchCallback(this, 4);
        iotApi.getApiToken(callback);
    }

    /**
     * Hides the spinner, writes the APN flags and list into intentExtras, then routes. With
     * singleApnMode and exactly one entry: a bound SIM goes to SmartWiFiActivity with its first
     * APN, a PIN goes to DealPinActivity, known APNs go to the selector, and otherwise manual
     * entry opens.
     */
    public final void handleApnInfo(GetApnInfoBean apnInfoBean, int sim) {
        showConnectingDialog(false);
        intentExtras.putBoolean("isapnInfo", true);
        intentExtras.putBoolean("isapnInfo2", false);
        intentExtras.putSerializable("apnInfoList", apnInfoList);
        if (singleApnMode && apnInfoList.size() == 1) {
            intentExtras.putSerializable("apnInfo", apnInfoBean);
            if (apnInfoBean != null && apnInfoBean.isBindSim()) {
                if (apnInfoBean.getApnsList() != null && apnInfoBean.getApnsList().size() > 0) {
                    intentExtras.putSerializable("currentapnInfo", (Serializable) apnInfoBean.getApnsList().get(0));
                }
                startActivityWithBundle(SmartWiFiActivity.class, intentExtras);
            } else {
                intentExtras.putSerializable("apnInfo", apnInfoBean);
                if (apnInfoBean != null && apnInfoBean.isPin()) {
                    startActivityWithBundle(DealPinActivity.class, intentExtras);
                } else if (apnInfoBean != null && apnInfoBean.getApnsList() != null && apnInfoBean.getApnsList().size() > 0) {
                    startActivityWithBundle(ApnInfoSelectActivity.class, intentExtras);
                } else {
                    intentExtras.putBoolean("isapnInfo", true);
                    startActivityWithBundle(ApnInfoActivity.class, intentExtras);
                }
            }
        } else if (sim == 0 && apnInfoList.size() > 1) {
            GetApnInfoBean sim2Info = (GetApnInfoBean) apnInfoList.get(1);
            checkApnInfo(sim2Info, 1);
        } else {
            startActivityWithBundle(Camera4GSelectSimActivity.class, intentExtras);
        }
    }

    /**
     * Does nothing when the state is unchanged; otherwise hides the old state's view, stores the
     * new state and applies it. Because state 3 is stored as 2, a later call with 2 is ignored,
     * while calling 3 again repeats the add flow.
     */
    public final void setScanState(int state) {
        if (state != this.scanState) {
            // 清理旧状态的视图
            if (this.scanState == 0) {
                stage0View.setVisibility(View.GONE);
            } else if (this.scanState == 1) {
                scanningV.setVisibility(View.GONE);
            } else if (this.scanState == 2) {
                stage2View.setVisibility(View.GONE);
            }

            this.scanState = state;

            // State 0 is the idle rescan state: stops the animation and empties the list.
            if (state == 0) {
                setLoadingAnimation(false);
                tipV.setText(R.string.rescan_bt);
                stage0View.setVisibility(View.VISIBLE);
                setLoadingAnimation(false);
                deviceList.clear();
                deviceAdapter.notifyDataSetChanged();
            } else if (state == 1) {
                tipV.setText(R.string.com_search_device);
                scanningV.setVisibility(View.VISIBLE);
                setLoadingAnimation(true);
                deviceList.clear();
                deviceAdapter.notifyDataSetChanged();
                showConnectingDialog(false);
            } else if (state == 2) {
                stage2View.setVisibility(View.VISIBLE);
            } else if (state == 3) {
                // state 3 is shown as state 2 and then continues the add flow
                this.scanState = 2;
                stage2View.setVisibility(View.VISIBLE);

                // Device type 16 asks the device directly for APN data with request 268; other
                // types continue with the pending scan code.
                if (deviceTypeId == 16) {
                    bleManager.connectManager.sendRequest(268, null, new BleApnInfoCallback(this, 0));
                } else {
                    // With no scan code, a token is requested again and an empty-list toast is
                    // shown.
                    if (TextUtils.isEmpty(pendingScanCode)) {
                        loadApnInfo();

                        showToast(R.string.com_list_no_data);
                    } else {
                        AppSession.getInstance().sessionKey = (pendingScanCode);
                        BleSearchDeviceActivity.this.getIntent();
                        // DistributionType 6 travels in the extras to the next screen; special
                        // device types first go through resetScanTimeout instead of opening the
                        // Wi-Fi list.
                        intentExtras.putInt("DistributionType", 6);
                        if (ApiConfig.isSpecialDeviceType(deviceTypeId)) {
                            resetScanTimeout();
                        } else {
                            startActivityDelayed(AddDeviceGetWifiListActivity.class, intentExtras, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts or stops the image's animation when its controller exposes an Animatable; with no
     * controller or a still image it does nothing.
     */
    public final void setLoadingAnimation(boolean start) {
        com.facebook.drawee.interfaces.DraweeController controller = loading.getController();
        if (controller != null) {
            Object anim = ((com.facebook.drawee.controller.AbstractDraweeController) controller).getAnimatable();
            Animatable an;
            if (anim instanceof Animatable) {
                an = (Animatable) anim;
            } else {
                an = null;
            }
            if (an != null) {
                if (start) {
                    an.start();
                } else {
                    an.stop();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // BLE is set up before super.onCreate; setContentView must come before onBeforeLoad and
        // runAfterLoad, which look up views from the layout.
        BleSessionManager.initBle(BleSearchDeviceActivity.this.getApplication());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_search_device);
        onBeforeLoad();
        runAfterLoad();
        loadApnInfo();
        if (firstLaunch) {
            firstLaunch = false;
            boolean hasPermission;
            // Uses the same platform split as requestBlePermissions to decide whether the
            // permissions are already held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                hasPermission = tokenReceiver.isGranted(Manifest.permission.BLUETOOTH_CONNECT) &&
                        tokenReceiver.isGranted(Manifest.permission.BLUETOOTH_SCAN);
            } else {
                hasPermission = tokenReceiver.isGranted(Manifest.permission.BLUETOOTH);
            }
            // A missing permission or Bluetooth turned off shows the permission sheet, which is
            // built only once and then reused, together with the no-Bluetooth layout, and posts
            // message 10001 after 10 s; otherwise permissions are requested at once.
            if (!hasPermission || !BleSessionManager.isBluetoothEnabled()) {
                if (permissionDialog == null) {
                    LayoutInflater inflater = LayoutInflater.from(BleSearchDeviceActivity.this);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.bottom_dialog_permissons, null);
                    permissionDialog = new DismissableDialog(this, dialogView, true);
                    ImageView close = (ImageView) dialogView.findViewById(R.id.iv_x);

                    LinearLayout ll1 = (LinearLayout) dialogView.findViewById(R.id.ll_1);
                    ll1.setVisibility(View.GONE);

                    permissionStatusText1 = (TextView) dialogView.findViewById(R.id.tv_permisssons_status_1);
                    permissionStatusText2 = (TextView) dialogView.findViewById(R.id.tv_permisssons_status_2);
                    permissionAllowText = (TextView) dialogView.findViewById(R.id.tv_permisssons_status_allow);
                    allowText2 = (TextView) dialogView.findViewById(R.id.tv_permisssons_status_allow2);
                    permissionAllowText.setText(this.getString(R.string.com_permissons_allow) + "√");
                    allowText2.setText(this.getString(R.string.com_permissons_allow) + "√");
                    {
                        // BleSearchClickListener indices 0 to 3 cover the backdrop, the close icon
                        // and the two status rows.
                        dialogView.findViewById(R.id.v_tran).setOnClickListener(new BleSearchClickListener(this, 0));
                        close.setOnClickListener(new BleSearchClickListener(this, 1));
                        permissionStatusText1.setOnClickListener(new BleSearchClickListener(this, 2));
                        permissionStatusText2.setOnClickListener(new BleSearchClickListener(this, 3));
                    }
                    permissionDialog.setOnDismissListener(new EmptyDismissListener());
                }
                if (permissionDialog == null || !permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
                noBtLayout.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(10001, 10000L);
            } else {
                requestBlePermissions();
            }
        } else {
            requestBlePermissions();
        }
        // Runs last so the screen always opens in the idle rescan state, whichever branch ran
        // above.
        setScanState(0);
    }

    /**
     * Releases in reverse of setup: clears the scan, detaches the scanner's holder only if it is
     * still this activity's callback, unregisters the receiver, drops all handler work and
     * restores audio.
     */
    @Override
    public final void onDestroy() {
        if (connectListener != null) {
            connectListener = null;
        }
        DeviceBleHelper.getInstance().getScanner().clearScan();
        NetConfigManager bleSdkApi = DeviceBleHelper.getInstance().getScanner();
        if (bleSdkApi.deviceHolder == this.connectCallback) {
            bleSdkApi.deviceHolder = null;
        }
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        restoreAudioRouting();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isForeground = false;
        // The sound pool is released only when voice prompts are on (setting value 1);
        // permissionGranted rebuilds it.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1 && soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        restoreAudioRouting();

    }

    /**
     * Does nothing if nothing was saved; failures while resuming are printed, and the field is
     * cleared either way, so the onPause and onDestroy calls restore audio at most once.
     */
    private void restoreAudioRouting() {
        if (savedAudio == null) {
            return;
        }
        try {
            savedAudio.resumeAudioConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        savedAudio = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isForeground = true;
        soundEnabled = AppSession.getInstance().playEnabled;
        // Permissions are re-checked on resume only after the first launch and once the state is
        // past searching.
        if (scanState > 1 && !firstLaunch) {
            requestBlePermissions();
        }
    }

    /**
     * Runs after permissions are granted. If coarse location is held but location is off, it shows
     * the warning dialog (built once) and stops. Otherwise it asks the system to enable Bluetooth
     * when it is off, or else prepares the voice prompt and starts the scan.
     */
    public final void permissionGranted() {
        if (AppUtils.createGuestLoginHelper(BleSearchDeviceActivity.this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && !isLocationEnabled()) {
            if (!isLocationEnabled()) {
                if (confirmDialog == null) {
                    String alertTitle = BleSearchDeviceActivity.this.getString(R.string.alert_tips);;
                    String locationWarning;
                    locationWarning = BleSearchDeviceActivity.this.getString(R.string.device_location_warning);
                    String okText = BleSearchDeviceActivity.this.getString(R.string.com_ok);
                    String cancelText = BleSearchDeviceActivity.this.getString(R.string.com_cancel);
                    BleSearchExitListener localOkListener = this.okListener;
                    confirmDialog = CommonUtils2.createMessageDialog(BleSearchDeviceActivity.this, alertTitle, locationWarning, okText, this.cancelListener, cancelText, localOkListener, false);
                }
                confirmDialog.show();
                return;
            }
        } else {
            if (!BleSessionManager.isBluetoothEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Passes the package name as an extra so the system Bluetooth prompt can name the
                // requesting app.
                enableIntent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
                BleSearchDeviceActivity.this.startActivity(enableIntent);
                noBtLayout.setVisibility(View.VISIBLE);
                tipV.setText(R.string.rescan_bt);
            } else {
                noBtLayout.setVisibility(View.GONE);
                // Any old pool is released first so that repeated calls never hold two; the load
                // listener is set only when playback is enabled.
                if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
                    if (soundPool != null) {
                        soundPool.release();
                        soundPool = null;
                    }
                    connectingVoiceRes = R.raw.voice_0005_connecting;
                    soundEnabled = AppSession.getInstance().playEnabled;
                    if (soundPool == null) {
                        soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(AudioAttributes.USAGE_MEDIA));
                        soundStreamId = soundPool.load(this, connectingVoiceRes, 1);
                        if (soundEnabled) {
                            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 1));
                        }

                        // Switches audio to in-call mode with the speakerphone on; savedAudio is
                        // created first so restoreAudioRouting can undo it, and failures are only
                        // printed.
                        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        try {
                            if (savedAudio == null) {
                                savedAudio = new AudioSettingManager(this);
                            }
                            audioManager.setMode(AudioManager.MODE_IN_CALL);
                            if (!audioManager.isSpeakerphoneOn()) {
                                audioManager.setMode(AudioManager.MODE_IN_CALL);
                                audioManager.setSpeakerphoneOn(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                scanDuration = 130;
                // Clears every pending handler message, including the 10 s message from onCreate
                // and the timeout task, before posting message 300 after one second.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.sendEmptyMessageDelayed(300, 1000);
                // A device passed in as data with a special type skips scanning: the list is
                // hidden and connectDevice is called directly; any other case starts a 130000 ms
                // scan.
                FenrofenBleDevice parcelable = intentExtras.getParcelable("data");
                if (parcelable != null && ApiConfig.isSpecialDeviceType(BleDeviceParser.parseDeviceType(parcelable))) {
                    bleDevice = parcelable;
                    tipText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    connectDevice(bleDevice);
                } else {
                    bleManager.setScanTimeout(130000);
                    connectListener = new BleSearchCallback(this, 1);
                    bleManager.startScan(connectListener);
                }
            }
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }


    /**
     * Reads LOCATION_MODE from secure settings, where 0 is LOCATION_MODE_OFF; a missing setting is
     * logged and counted as disabled.
     */
    public final boolean isLocationEnabled() {
        int locationMode;

        try {
            locationMode = Settings.Secure.getInt(
                    BleSearchDeviceActivity.this.getContentResolver(),
                    Settings.Secure.LOCATION_MODE
            );
        } catch (Settings.SettingNotFoundException ex) {
            FileLogger.logError(this.getClass().getName(), ex.getMessage());
            return false;
        }

        return locationMode != 0;
    }

}
