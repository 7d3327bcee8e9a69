/*
 * Walks a BLE-connected camera through a list of APN candidates taken from the intent extras,
 * sending one entry at a time and showing which position is being tried out of how many. onCreate
 * builds the list, or a single current entry when the "SET_APN" extra is set, then either connects
 * to a passed BLE device first or starts with tryNextApn and posts a 10-second check on the
 * presenter. tryNextApn highlights the current row, updates the progress views and calls
 * sendApnInfo, which packs the entry into a short-keyed JSON command sent through
 * NetConfigManager. Once currentIndex reaches the list size, a confirm dialog is shown instead.
 * onDestroy drops pending handler work and unhooks the error listener if it is still this
 * screen's.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.GetApnInfoBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;
import java.util.List;

import app.AppSession;
import app.EventBus;
import app.adddevice.DelayedCheckTask;
import app.adddevice.SmartWiFiPresenter;
import app.base.callback.AddDeviceView;
import app.ble.NetConfigManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.devicesetup.adapter.ApnAdapter;
import params.CommandParams;
import app.text2.ConfigHandler;
import app.util.DialogUtils;

/**
 * APN 匹配页面 (apn_match)
 */
public class ApnMatchActivity extends BaseActivity implements AddDeviceView {
    /**
     * Created in onCreate and supplies scanCodeEnabled, cameraInfo, the delayed timeout task and
     * the UI handler this screen posts to.
     */
    public SmartWiFiPresenter presenter;

    public ProgressBar progressBar;
    public TextView progressText;
    public TextView progressTotalText;
    public RecyclerView apnListView;

    public String token;
    public GetApnInfoBean apnInfo;
    /**
     * Position in apnList of the candidate being sent; it is also sent to the device under "ta",
     * and any value at or past the list size makes tryNextApn stop sending.
     */
    public int currentIndex = 0;
    public int attemptCount = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Raw list of GetApnInfoBean.ApnsListDTO entries, cast on each read; onCreate always leaves it
     * non-null, empty when the extras carry no list.
     */
    public List apnList;
    public ApnAdapter apnAdapter;
    public BleConnectCallback bleConnectCallback;
    public Bundle arguments;
    public ApnMatchCallback connectCallback;

    public FenrofenBleDevice bleDevice;
    /**
     * Messages are handled by ApnMatchHandler; onDestroy clears every pending one.
     */
    public final Handler countdownHandler = new Handler(new ApnMatchHandler(this));

    public int countdownSeconds;


    /**
     * Read from the "SET_APN" extra; when true the list holds only the current APN and a countdown
     * replaces the matching loop.
     */
    public boolean setApnMode = false;

    @Override
    public final void stopSearch() {
    }

    @Override
    public final void setRoundProgress(int i) {
    }

    @Override
    public final void navigateToGuide(Bundle b) {
    }

    @Override
    public final void onSearchFinished() {
    }

    @Override
    public final void setSoundIcon(boolean z) {
    }

    /**
     * With scan-code enabled, the original extras plus cameraInfo go to room setup; otherwise the
     * passed bundle goes to device search with request code 35. Both branches finish this screen.
     */
    @Override
    public final void goToNextStep(Bundle bundle) {
        // 清除 ADD_DEVICE_TO_SERVER_LOADING 标记
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", "");
        if (presenter.scanCodeEnabled) {
            arguments.putSerializable("cameraInfo", presenter.cameraInfo);
            startActivityWithBundle(AddDeviceSetRoomActivity.class, arguments);
        } else {
            Intent intent = new Intent(this, SearchDeviceActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 35);
            // -1 is Activity.RESULT_OK, so the caller sees success even though this screen closes
            // right after starting the search.
            setResult(-1);
        }
        finish();
    }

    @Override
    public final void toSearchDeviceFailedActivity(Bundle b) {
    }

    @Override
    public final void openApnSettings(Bundle bundle, boolean z) {
    }

    @Override
    public final void onDeviceFound() {
    }

    @Override
    public final void runAfterLoad() {
        // Looks up views, so it must run after setContentView; onCreate calls it before reading
        // extras so updateProgress finds the views ready.
        setTitle2(getString(R.string.device_no_apn_auto));
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        progressTotalText = findViewById(R.id.tv_progress2);
        apnListView = findViewById(R.id.rv_apn_list);

        androidx.core.provider.OooO0o_2.OooOoO0(apnListView);

        // With no item animator, the full refresh tryNextApn makes on each step redraws rows
        // without change animations.
        apnListView.setItemAnimator(null);

    }

    public final void sendApnInfo() { // 发送APN信息
        // Caller must keep currentIndex below apnList.size(); a null entry leaves every APN field
        // as an empty string.
        GetApnInfoBean.ApnsListDTO apnItem = (GetApnInfoBean.ApnsListDTO) apnList.get(currentIndex);
        NetConfigManager bleManager = DeviceBleHelper.getInstance().getScanner();
        String mcc = "";
        String mnc = "";
        String apn = "";
        String ptc = "";
        String auth = "";
        String us = "";
        String pwd = "";
        FileLogger.logWarn("ble---下发apn信息:", "1");
        if (apnItem != null) {
            FileLogger.logWarn("ble---下发apn信息:", "2");
            apn = apnItem.getApn();
            mcc = apnItem.getMcc();
            mnc = apnItem.getMnc();
            ptc = apnItem.getPtc();
            auth = apnItem.getAuth();
            us = apnItem.getUs();
            pwd = apnItem.getPwd();
        }

        // Defaults to SIM slot 0 when the extra is absent.
        int simIndex = arguments.getInt("SIM_INDEX", 0);
        FileLogger.logWarn("ble---下发apn信息:", "3");

        // apnInfo must be non-null here; the PIN is added only when non-empty, so an empty PIN
        // sends no "pi" key at all.
        String pin = apnInfo.getPin();
        // The device's reply goes to ResultCallback in mode 2.
        ResultCallback callback = new ResultCallback(this, 2);
        CommandParams params = new CommandParams();
        // put takes the value first and the key second, so the token goes out under "t", the MCC
        // under "mc" and so on.
        params.put(token, "t");
        params.put(mcc, "mc");
        params.put(mnc, "mn");
        params.put(apn, "ap");
        params.put(ptc, "pt");
        params.put(auth, "au");
        params.put(us, "u");
        params.put(pwd, "pw");
        params.put(currentIndex, "ta");
        if (!TextUtils.isEmpty(pin)) {
            params.put(pin, "pi");
        }
        params.put(simIndex, "i");
        String config = params.toJson();
        bleManager.connectManager.sendCommand(config, callback);
    }

    public final void tryNextApn() {
        // Example: with 3 entries and currentIndex 1, row 1 is highlighted, progress reads "2" and
        // "/3", and entry 1 is sent; at currentIndex 3 only the dialog appears and nothing is
        // sent.
        if (currentIndex >= apnList.size()) {
            DialogUtils.showTwoButtonConfirmDialog(this, "", getString(R.string.com_no_match_apn_tip), getString(R.string.com_wifi_input), getString(R.string.com_cancel), new ApnMatchCallback(this), new ConfigHandler(26));
            return;
        }
        apnAdapter.selectedIndex = currentIndex;
        apnAdapter.notifyDataSetChanged();
        updateProgress(currentIndex + 1);
        sendApnInfo();
    }

    /**
     * The bar's maximum is the list size set in onCreate, so with 5 entries and progress 2 the
     * texts read "2" and "/5".
     */
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText("" + progress);
        progressTotalText.setText("/" + apnList.size());
    }

    @Override
    public final void showCountryMismatch() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apn_match);
        presenter = new SmartWiFiPresenter(this);
        runAfterLoad();

        arguments = getIntent().getExtras();
        // Saved state takes priority over the intent extras when the presenter restores.
        presenter.init(this, savedInstanceState != null ? savedInstanceState : arguments);
        token = AppSession.getInstance().sessionKey;
        if (arguments != null) {
            this.apnInfo = (GetApnInfoBean) arguments.getSerializable("apnInfo");
        }

        this.bleDevice = arguments.getParcelable("data");
        this.setApnMode = arguments.getBoolean("SET_APN");

        // A missing bean or list yields an empty list, in which case nothing is sent and no
        // delayed check is posted.
        if (apnInfo != null && apnInfo.getApnsList() != null) {
            apnList = apnInfo.getApnsList();
        } else {
            apnList = new ArrayList();
        }

        if (setApnMode) {
            // Replaces the whole list with the single entry from "currentapnInfo".
            GetApnInfoBean.ApnsListDTO currentApn = (GetApnInfoBean.ApnsListDTO) this.arguments.getSerializable("currentapnInfo");
            apnList = new ArrayList();
            apnList.add(currentApn);
        }

        apnAdapter = new ApnAdapter(R.layout.item_apn_match, apnList);
        apnAdapter.selectedIndex = DEFAULT_INDEX;
        apnListView.setAdapter(apnAdapter);

        if (!setApnMode) {
            // APN 匹配进度
            progressBar.setMax(apnList.size());
            updateProgress(0);

            NetConfigManager bleManager = DeviceBleHelper.getInstance().getScanner();
            if (connectCallback == null) {
                connectCallback = new ApnMatchCallback(this);
            }
            // Reused callback instance, so onDestroy can compare by identity before removing it.
            bleManager.setErrorListener(connectCallback);
            // 模式 1、2 时开启蓝牙自动连接
            if (bleManager.getRssi() == 1 || bleManager.getRssi() == 2) {
                bleManager.setAutoConnect(true);
                bleManager.autoGetErrorCode = true;
                FileLogger.logWarn(className, "enable bt auto connect! auto get errorCode");
            } else {
                FileLogger.logWarn(className, "not bt auto connect. mode=" + bleManager.getRssi());
            }
            // With a device passed in, the screen connects first and returns; the APN loop and the
            // 10-second check are not started on this path, and BleConnectCallback in mode 6
            // receives the result.
            if (bleDevice != null) {
                // 不支持 get-wifi 需要先连接
                FileLogger.logWarn(className, "ble device[not support get-wifi] need connect first.");
                bleManager.setAutoConnect(true);
                if (bleConnectCallback == null) {
                    bleConnectCallback = new BleConnectCallback(this, 6);
                }
                bleManager.connect(bleDevice, bleConnectCallback);
                return;
            }
            if (apnList != null && !apnList.isEmpty()) {
                tryNextApn();

                // 10 秒后执行延时检查任务
                if (presenter.delayedTimeoutTask == null) {
                    presenter.delayedTimeoutTask = new DelayedCheckTask(presenter, 0);
                }
                presenter.uiHandler.postDelayed(presenter.delayedTimeoutTask, 10000L);
            }
        } else {
            // SET_APN mode starts a 120-second countdown whose first 1003 message arrives after
            // one second.
            this.countdownSeconds = 120;
            countdownHandler.sendEmptyMessageDelayed(1003, 1000L);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the countdown so no message reaches the handler after the screen is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        if (presenter != null && presenter.delayedTimeoutTask != null) {
            presenter.uiHandler.removeCallbacks(presenter.delayedTimeoutTask);
        }
        // Clears the scanner's error listener only if it is still this screen's, leaving alone one
        // set by another screen since.
        if (connectCallback != null && DeviceBleHelper.getInstance().getScanner().errorListener == connectCallback) {
            DeviceBleHelper.getInstance().getScanner().setErrorListener(null);
        }
    }

    @Override
    public final void showBindFailed() {
    }

    @Override
    public final void release() {
    }
}
