/*
 * Runs the add-device pairing flow. init reads the setup options from the Bundle, loads the saved
 * serial list and subscribes to DistributionHolder events. refreshData then picks one path from
 * the base-station flags, distribution type, doorbell flag and device type. For distribution type
 * 6 it arms delayed checks on a main-looper handler, prepares the BLE NetConfigManager, and either
 * connects the passed BLE device or calls sendWifiConfig, which sends APN JSON for device type 7
 * and Wi-Fi credentials otherwise. setState drives follow-up steps, addSearchedDevice sends found
 * devices one at a time, and navigateToResult opens the failure screen with error details.
 */
package app.adddevice;

import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.GetApnInfoBean;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.weeye.view.activity.debug.ConfigResultCallback;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import pendingState.DeviceListTask;

import app.devicecontrol.ConnectHelper;

import app.wifi.P2PReadyReceiver;

import app.util.CommonUtils;

import app.ble.NetConfigManager;

import app.callback11.IotQueryTask;
import app.callback11.DeviceManager;

import app.dispatch6.CallbackAdapter2;
import callback.BooleanResultHolder;

import app.device.FileLogger;
import app.device.PreferenceStore;

import schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import alarm.AlarmQueryParams;

import params.CommandParams;
import command.CommandParamsList;

import app.devicesetup.adapter.CommonHelper;

import app.base.callback.AddDeviceView;

import app.playback.ui.BaseLoadingActivity;

import com.elvifen.module_add_device.utils.DeviceBleHelper;

import app.AppSession;
import app.DistributionHolder;
import app.EventBus;

/**
 * Fields are public and helper objects such as DelayedCheckTask, SearchDeviceTask and the callback
 * adapters are built with this presenter passed in.
 */
public final class SmartWiFiPresenter extends DeviceSetupBase {
    private static final String TAG = "=====SmartWiFiPresenter";
    public Handler uiHandler;
    public int apnMode;
    public GetApnInfoBean apnInfo;
    public GetApnInfoBean.ApnsListDTO currentApn;
    public boolean apnFlag;
    public CameraInfo scannedCameraInfo;
    /**
     * Set to true by addSearchedDevice just before it calls DeviceManager.addDevice. While it is
     * true, later devices go into pendingCameras instead of starting a second request.
     */
    public boolean sendingIcon = false;
    /**
     * Holds CameraInfo entries from cameraMap that addSearchedDevice queued while a request was in
     * flight.
     */
    public final LinkedBlockingQueue pendingCameras = new LinkedBlockingQueue();
    public Bundle bundle;
    public boolean isDoorbell;

    /**
     * Repeating the current state is ignored, so setState(6) twice starts the auto connect only
     * once. State 4 is only stored. State 5 sends message 257 to handler, which the constructor
     * always sets, so the null check always passes. State 6 calls startBleAutoConnect unless the
     * receiver is adding a device. p2PReadyBroadcastReceiver is read without a null check, so it
     * must be set before state 6 is entered.
     */
    public final void setState(int i) {
        if (i != this.pairState) {
            this.pairState = i;
            if (i != 4) {
                if (i == 5) {
                    Handler scanHandler = this.handler;
                    if (scanHandler != null) {
                        scanHandler.sendEmptyMessage(257);
                        return;
                    }
                } else if (i == 6 && !this.p2PReadyBroadcastReceiver.addingDevice) {
                    this.startBleAutoConnect();
                }
            }
        }
    }

    public BaseActivity activity3;

    public String wifiName;

    public String wifiPwd;

    public int wifiMode;

    public boolean smartConfig;

    public int deviceTypeId2;

    public int distributionType2;

    public boolean chimeFlag;

    public int channelNum;

    public String addSnNum;

    public int bellTypeId;

    public CameraInfo cameraInfo;

    public CameraInfo cameraInfoExtra;

    public String deviceId;

    public boolean wifiConnected;

    public SoundPool soundPool;

    public int soundId;
    /** The stream of the playing voice prompt, stopped when the sound is switched off. */
    public int streamId;

    public int soundResId;

    public boolean soundEnabled = true;

    public boolean canAddToBase = false;

    public boolean canAddToBase5 = false;

    public boolean scanCodeEnabled;

    public int stepCount;

    public int pairState;

    public GetScanCodeDeviceStatus scanCodeStatus;

    public DelayedCheckTask retryTask;

    public SearchDeviceTask connectTask;

    public DelayedCheckTask timeoutTask;

    public P2PReadyReceiver p2PReadyBroadcastReceiver;

    public AlarmQueryParams bleCallback;

    public LocalBroadcastManager eventListener;

    public ArrayList cameraList = new ArrayList();

    public final HashMap cameraMap = new HashMap();

    public boolean refreshing = false;

    public boolean finished;

    /** Set when the 130-second countdown of SmartWiFiActivity runs out. */
    public boolean timedOut;

    public int retryCount;

    public ArrayList mySnList;

    public final CompositeDisposable commandHandler;

    public ConnectHelper router;

    public String btErrorMsg;

    public String btErrorMsg2;

    /**
     * The view is cast to BaseActivity, so the caller must pass an activity that implements
     * AddDeviceView.
     */
    public SmartWiFiPresenter(AddDeviceView addDeviceView) {
        new ArrayList<>();
        this.wifiConnected = false;
        this.mySnList = new ArrayList();
        this.commandHandler = new CompositeDisposable();
        this.isDoorbell = false;
        this.bleAutoConnectStarted = false;
        this.hasPwd = "";
        this.resetStatus = "";
        this.scanCodeFlag = false;
        this.scanCodeEnabled = false;
        this.channelNum = 0;
        this.apnMode = 0;
        // Messages sent to this handler, such as 257, 258 and 259 from setState and refreshData,
        // go to the ChimeMessageHandler built with code 7.
        this.handler = new Handler(new com.elvifen.module_add_device.view.chime.ChimeMessageHandler(this, 7));
        this.baseActivity = (BaseActivity) addDeviceView;
    }

    public FenrofenBleDevice bleDevice;
    public ConnectCallbackAdapter bleConnectCallback;
    public String hasPwd;
    public String resetStatus;
    /** Set once the device being reset (serial resetStatus) answered that it was reset. */
    public boolean resetDone;
    public boolean bleAutoConnectStarted;
    public DelayedCheckTask delayedTimeoutTask;
    public boolean scanCodeFlag;
    public final Handler handler;
    public final BaseActivity baseActivity;

    /**
     * Looks up the stored CameraInfo by serial number, so a serial missing from cameraMap is
     * ignored silently. The icon from the incoming object is copied onto the stored one, and the
     * stored one is what gets added or queued. Being offline before the lookup shows the
     * server-error toast; being offline after the queue check shows the network-error toast.
     */
    public static void addSearchedDevice(SmartWiFiPresenter smartWiFiPresenter, CameraInfo cameraInfo) {
        BaseLoadingActivity baseLoadingActivity = smartWiFiPresenter.baseActivity;
        if (!CommonUtils.isNetworkConnected(smartWiFiPresenter.activity3)) {
            baseLoadingActivity.showToastMessage(smartWiFiPresenter.activity3.getString(R.string.toast_server_error));
            return;
        }
        CameraInfo cameraInfo2 = (CameraInfo) smartWiFiPresenter.cameraMap.get(cameraInfo.getSnNum());
        if (cameraInfo2 == null) {
            return;
        }
        cameraInfo2.setDeviceIcon(cameraInfo.getDeviceIcon());

        // Only one request at a time; later devices wait in the queue
        if (smartWiFiPresenter.sendingIcon) {
            smartWiFiPresenter.pendingCameras.add(cameraInfo2);
            return;
        }
        if (!CommonUtils.isNetworkConnected(smartWiFiPresenter.activity3)) {
            baseLoadingActivity.showToastMessage(smartWiFiPresenter.activity3.getString(R.string.toast_network_error));
            return;
        }
        smartWiFiPresenter.sendingIcon = true;
        // The false flag and the stored camera go to DeviceAddCallback, which handles the result
        // of the add request.
        DeviceManager.getInstance().addDevice(cameraInfo2, smartWiFiPresenter.deviceTypeId2, new DeviceAddCallback(smartWiFiPresenter, cameraInfo2, false));
    }

    @Override
    public final void init(Context context, Bundle bundle) {
        super.init(context, bundle);
        this.activity3 = (BaseActivity) context;
        this.bundle = bundle;
        this.wifiName = bundle.getString("wifi_name");
        this.wifiPwd = bundle.getString("wifi_pwd");
        this.wifiMode = bundle.getInt("wifi_mode");
        this.smartConfig = bundle.getBoolean("smartConfig");
        this.deviceTypeId2 = bundle.getInt("deviceTypeID", 2);
        this.bellTypeId = bundle.getInt("bellTypeID", 1);
        this.distributionType2 = bundle.getInt("DistributionType", 0);
        this.chimeFlag = bundle.getBoolean("FLAG_CHIME", false);
        this.addSnNum = bundle.getString("addSnNum", "");
        this.isDoorbell = bundle.getInt("deviceTypeID", 1) == 102;
        this.hasPwd = bundle.getString("has_pwd", "");
        this.resetStatus = bundle.getString("ADD_DEVICE_RESET_STATUS", "");
        boolean z = bundle.getBoolean("isapnInfo", false);
        boolean z2 = bundle.getBoolean("isapnInfo2", false);
        this.channelNum = bundle.getInt("channel_num", 0);
        this.cameraInfoExtra = (CameraInfo) bundle.getSerializable("cameraInfo");
        this.canAddToBase = bundle.getBoolean("can_add_to_base", false);
        this.canAddToBase5 = bundle.getBoolean("can_add_to_base5", false);
        bundle.getInt("add_To_Base_Type", 1);
        bundle.getInt("RESET_CONNECT_DEVICE", 0);
        this.finished = false;
        // A non-empty addSnNum starts the device-info fetch right away. startBleAutoConnect does
        // nothing when the network is down.
        if (!TextUtils.isEmpty(this.addSnNum)) {
            this.startBleAutoConnect();
        }
        if (bundle.getInt("SCAN_CODE") == 1) {
            this.scanCodeEnabled = true;
            bundle.getString("SCAN_CODE_RESULT", "");
            this.scanCodeStatus = (GetScanCodeDeviceStatus) bundle.getSerializable("SCAN_DEVICE_STATUS");
        }
        // Only distribution type 6 carries a BLE device under "data". A non-null bleDevice later
        // makes refreshData connect before sending the config.
        if (this.distributionType2 == 6) {
            this.bleDevice = (FenrofenBleDevice) bundle.getParcelable("data");
        }
        // isapnInfo gives apnMode 1 and isapnInfo2 gives apnMode 2. When both are true, mode 2
        // wins, so sendWifiConfig skips the APN send.
        if (z || z2) {
            this.apnMode = 1;
            this.currentApn = (GetApnInfoBean.ApnsListDTO) bundle.getSerializable("currentapnInfo");
            this.apnInfo = (GetApnInfoBean) bundle.getSerializable("apnInfo");
            if (z2) {
                this.apnMode = 2;
            }
        }
        // The session key serves as the token "t" in the BLE config and chooses between
        // startWithToken and startPairing(35) in refreshData.
        this.deviceId = AppSession.getInstance().sessionKey;
        String str3 = PreferenceStore.DEVICE_LIST_FIRST_KEY;
        // Read from the store that saveStringList writes the list to.
        MMKV mmkv = PreferenceStore.defaultStore;
        ArrayList arrayList = new ArrayList();
        // The list is stored as a count under prefix+"size" plus one entry per index. Null entries
        // are skipped, so a count of 3 with index 1 missing yields a list of size 2.
        int i4 = mmkv.getInt(str3 + "size", 0);
        for (int i5 = 0; i5 < i4; i5++) {
            if (mmkv.getString(str3 + i5, null) != null) {
                try {
                    arrayList.add(mmkv.getString(str3 + i5, null));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }
        this.mySnList = arrayList;
        FileLogger.logWarn("=====SmartWiFiPresenter", "--->myFirstSnList: " + this.mySnList.size());
        // Events are received on the io scheduler and delivered on the main thread. The subscriber
        // goes into commandHandler so it can be disposed with the other subscriptions.
        Observable request = EventBus.getInstance().toObservable(DistributionHolder.class).subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread());
        DeviceListTask deviceListTask = new DeviceListTask(this, 3);
        EventSubscriber subscriber = new EventSubscriber(deviceListTask, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        request.subscribe(subscriber);
        this.commandHandler.add(subscriber);
    }

    /**
     * Only one SearchDeviceTask is ever started. Later calls do nothing while connectTask is
     * non-null.
     */
    public final void startConnectTask(CameraInfo cameraInfo, boolean z) {
        if (this.connectTask == null) {
            this.connectTask = new SearchDeviceTask(this, cameraInfo, z);
            this.connectTask.execute(new Void[0]);
        }
    }

    /**
     * Returns quietly when offline. Otherwise the fetch result goes to CallbackAdapter2 with code
     * 22.
     */
    public final void startBleAutoConnect() {
        if (!CommonUtils.isNetworkConnected(this.activity3)) {
            return;
        }
        DeviceManager.getInstance().fetchDeviceInfo(new CallbackAdapter2(this, 22));
    }

    /**
     * Only runs in pairState 4, which refreshData sets for distribution type 6 before calling
     * here. uiHandler is dereferenced, so refreshData's type-6 branch must have created it first.
     */
    public final void sendWifiConfig() {
        if (this.pairState != 4) {
            return;
        }
        if (this.retryTask == null) {
            this.retryTask = new DelayedCheckTask(this, 2);
        }
        // Removes any pending retry so it cannot fire while a new request is being sent.
        this.uiHandler.removeCallbacks(this.retryTask);
        NetConfigManager netConfigManager = DeviceBleHelper.getInstance().getScanner();
        // Device type 7 gets APN settings instead of Wi-Fi credentials
        if (this.deviceTypeId2 == 7) {
            int istrue = this.apnMode;
            // In mode 0 the SIM info is requested first through SimInfoCallback, and no APN is
            // sent here.
            if (istrue == 0) {
                netConfigManager.sendRequest(new com.dormelin.weeye.view.activity.debug.SimInfoCallback(this, 2));
                return;
            }
            // In mode 2 nothing is sent. The flow moves straight to state 6, which starts the BLE
            // auto connect unless a device is being added.
            if (istrue == 2) {
                setState(6);
                this.uiHandler.removeCallbacks(this.retryTask);
                return;
            }
            FileLogger.logWarn("ble---下发apn信息:", "1");
            GetApnInfoBean.ApnsListDTO apnsListDTO = this.currentApn;
            String apn = "";
            String mcc = "";
            String mnc = "";
            String protocol = "";
            String auth = "";
            String us = "";
            String pwd = "";
            // Without a chosen APN every single-APN value stays an empty string, which lets the
            // list fallback below apply.
            if (apnsListDTO != null) {
                FileLogger.logWarn("ble---下发apn信息:", "2");
                apn = apnsListDTO.getApn();
                mcc = this.currentApn.getMcc();
                mnc = this.currentApn.getMnc();
                protocol = this.currentApn.getPtc();
                auth = this.currentApn.getAuth();
                us = this.currentApn.getUs();
                pwd = this.currentApn.getPwd();
            }
            List<GetApnInfoBean.ApnsListDTO> arrayList = new ArrayList();
            // The full APN list is sent only when no APN was chosen, apnInfo has at least one
            // entry, and the SIM is not bound.
            if (TextUtils.isEmpty(apn)) {
                GetApnInfoBean getApnInfoBean = this.apnInfo;
                if (getApnInfoBean != null && getApnInfoBean.getApnsList() != null && this.apnInfo.getApnsList().size() > 0 && !this.apnInfo.isBindSim()) {
                    FileLogger.logWarn("ble---下发apn信息:", "3");
                    arrayList = this.apnInfo.getApnsList();
                }
            }
            int simIndex = this.bundle.getInt("SIM_INDEX", 0);
            GetApnInfoBean getApnInfoBean2 = this.apnInfo;
            // apnSs is 1 only when the SIM is bound and isApnSs is set. In that case the
            // single-APN keys mc, mn, ap, pt, au, u and pw are left out of the command.
            int apnSs = (getApnInfoBean2 == null || !getApnInfoBean2.isBindSim() || !this.apnInfo.isApnSs()) ? 0 : 1;
            GetApnInfoBean getApnInfoBean3 = this.apnInfo;
            // The PIN is taken only for an unbound SIM and is added under "pi" only when
            // non-empty.
            String pin = (getApnInfoBean3 == null || getApnInfoBean3.isBindSim()) ? "" : this.apnInfo.getPin();
            String token = this.deviceId;
            ConnectCallback connectCallback = new ConnectCallback(this, netConfigManager);
            CommandParams params = new CommandParams();
            // CommandParams.put takes the value first and the key second.
            params.put(token, "t");
            NetConfigManager configManager = netConfigManager;
            if (apnSs == 0) {
                params.put(mcc, "mc");
                params.put(mnc, "mn");
                params.put(apn, "ap");
                params.put(protocol, "pt");
                params.put(auth, "au");
                params.put(us, "u");
                params.put(pwd, "pw");
            }
            if (!TextUtils.isEmpty(pin)) {
                params.put(pin, "pi");
            }
            // The SIM index is always sent and defaults to 0 when SIM_INDEX is missing.
            params.put(simIndex, "i");
            if (arrayList != null && arrayList.size() > 0) {
                // Each list entry becomes an object with the same seven keys and is sent under
                // "arr". For example, two APNs give arr with two objects.
                CommandParamsList apnArray = new CommandParamsList();
                for (GetApnInfoBean.ApnsListDTO item : arrayList) {
                    CommandParams itemParams = new CommandParams();
                    itemParams.put(item.getApn(), "ap");
                    itemParams.put(item.getMcc(), "mc");
                    itemParams.put(item.getMnc(), "mn");
                    itemParams.put(item.getProtocol(), "pt");
                    itemParams.put(item.getAuth(), "au");
                    itemParams.put(item.getUs(), "u");
                    itemParams.put(item.getPwd(), "pw");
                    apnArray.add(itemParams);
                }
                params.put(apnArray, "arr");
            }
            String command = params.toJson();
            // The command goes out as JSON through connectManager, and the reply is handled by
            // ConnectCallback.
            configManager.connectManager.sendCommand(command, connectCallback);
            return;
        }
        // Every device type except 7 sends the Wi-Fi name, password and session token, with
        // ConfigResultCallback code 2 handling the result.
        netConfigManager.connectManager.sendKeyValueRequest(this.wifiName, this.wifiPwd, this.deviceId, new ConfigResultCallback(this, 2));
    }

    /**
     * The checks run in a fixed order: canAddToBase, then canAddToBase5, distribution type 6,
     * doorbell, device type 1, and finally the token search. When both base flags are true, only
     * message 258 is sent.
     */
    public final void refreshData() {
        StringBuilder myappname = new StringBuilder("刷新数据");
        boolean refresh5 = this.canAddToBase;
        CommonHelper.appendBoolAndSend(myappname, refresh5, TAG);
        boolean refreshData5 = this.canAddToBase;
        Handler scanHandler = this.handler;
        if (refreshData5) {
            FileLogger.logWarn(TAG, "刷新数据1");
            scanHandler.sendEmptyMessageDelayed(258, 3000L);
            return;
        }
        boolean refreshData2 = this.canAddToBase5;
        if (refreshData2) {
            FileLogger.logWarn(TAG, "刷新数据1");
            scanHandler.sendEmptyMessageDelayed(259, 3000L);
            return;
        }
        int distributionType = this.distributionType2;
        if (distributionType == 6) {
            if (this.uiHandler == null) {
                this.uiHandler = new Handler(Looper.getMainLooper());
            }

            // Sets pairState directly rather than through setState, so state 4 is reached without
            // any setState side effects, and sendWifiConfig's state check passes.
            this.pairState = 4;
            if (this.delayedTimeoutTask == null) {
                this.delayedTimeoutTask = new DelayedCheckTask(this, 0);
            }
            Handler handler = this.uiHandler;
            handler.postDelayed(this.delayedTimeoutTask, 10000L);
            if (this.timeoutTask == null) {
                this.timeoutTask = new DelayedCheckTask(this, 1);
            }
            // Removing before posting means that calling refreshData again restarts the 130-second
            // window instead of queuing a second timeout.
            handler.removeCallbacks(this.timeoutTask);
            handler.postDelayed(this.timeoutTask, 130000L);
            NetConfigManager netConfigManager = DeviceBleHelper.getInstance().getScanner();
            if (this.bleCallback == null) {
                this.bleCallback = new AlarmQueryParams(26, this, netConfigManager);
            }
            netConfigManager.setErrorListener(this.bleCallback);
            // Auto connect and automatic error-code fetching are enabled only when getRssi returns
            // 1 or 2. Other values are only logged.
            if (netConfigManager.getRssi() != 1 && netConfigManager.getRssi() != 2) {
                FileLogger.logWarn("=====SmartWiFiPresenter", "not bt auto connect. mode=" + netConfigManager.getRssi());
            } else {
                netConfigManager.setAutoConnect(true);
                netConfigManager.autoGetErrorCode = true;
                FileLogger.logWarn("=====SmartWiFiPresenter", "enable bt auto connect! auto get errorCode");
            }
            // With a BLE device from the bundle, this method connects first and returns without
            // calling sendWifiConfig. The bleConnectCallback is created once and then reused.
            if (this.bleDevice != null) {
                FileLogger.logWarn("=====SmartWiFiPresenter", "ble device[not support get-wifi] need connect first.");
                netConfigManager.setAutoConnect(true);
                if (this.bleConnectCallback == null) {
                    this.bleConnectCallback = new ConnectCallbackAdapter(this, 0);
                }
                netConfigManager.connect(this.bleDevice, this.bleConnectCallback);
                return;
            }
            sendWifiConfig();
            return;
        }
        if (this.isDoorbell) {
            // Skipped once bleAutoConnectStarted is set. Otherwise the IoT query runs once after 5
            // seconds on the Timer thread, not the main thread.
            if (!this.bleAutoConnectStarted) {
                DeviceManager deviceManager = DeviceManager.getInstance();
                BooleanResultHolder holder = new BooleanResultHolder(this, 25);
                final Timer timer = new Timer();
                final IotQueryTask queryTask = new IotQueryTask(deviceManager, holder, 1);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            queryTask.run();
                        } finally {
                            // Cancelling in finally ends the Timer thread even if the query
                            // throws.
                            timer.cancel();
                        }
                    }
                }, 5000);
            }
            return;
        }
        if (this.deviceTypeId2 == 1) {
            // router is used without a null check, so it must be assigned before this path runs.
            this.router.startPairing(26);
            return;
        }

        // Distribution type 0 and every other type follow the same path. An empty session key
        // starts the search in mode 35 without a token.
        if (distributionType == 0) {
            String deviceId = this.deviceId;
            if (TextUtils.isEmpty(deviceId)) {
                this.router.startPairing(35);
                return;
            } else {
                this.router.startWithToken(deviceId);
                return;
            }
        }
        String deviceId2 = this.deviceId;
        if (TextUtils.isEmpty(deviceId2)) {
            this.router.startPairing(35);
        } else {
            this.router.startWithToken(deviceId2);
        }
    }

    public final void navigateToResult() {
        // Does nothing once finished is set. The Bundle from init is changed in place and then
        // passed on.
        if (this.finished) {
            return;
        }
        boolean scanCode = this.scanCodeEnabled;
        Bundle bundle = this.bundle;
        // Without a scan code, deviceTypeID and show_other are always written. Distribution types
        // other than 6 are rewritten to 1 before the failure screen opens.
        if (!scanCode) {
            bundle.putInt("deviceTypeID", this.deviceTypeId2);
            if (this.distributionType2 == 6) {
                String string = this.btErrorMsg;
                if (!TextUtils.isEmpty(string)) {
                    StringBuilder myappname = new StringBuilder("toSearchDeviceFailedActivity. btErrorMsg:");
                    CommonHelper.appendAndSend(this.btErrorMsg, TAG, myappname);
                    bundle.putString("DEV_ADD_ERROR_MSG", this.btErrorMsg);
                    // The second message is added only when it differs from the first. btErrorMsg2
                    // must be non-null whenever btErrorMsg is non-empty, because equals is called
                    // on it.
                    if (!this.btErrorMsg2.equals(this.btErrorMsg)) {
                        bundle.putString("DEV_ADD_ERROR_MSG2", this.btErrorMsg2);
                    }
                } else {
                    FileLogger.logWarn(TAG, "toSearchDeviceFailedActivity. btErrorMsg: empty");
                }
            } else {
                bundle.putInt("DistributionType", 1);
            }
            bundle.putBoolean("show_other", true);
        } else if (this.distributionType2 == 6) {
            String string2 = this.btErrorMsg;
            if (!TextUtils.isEmpty(string2)) {
                StringBuilder myappname = new StringBuilder("toSearchDeviceFailedActivity. btErrorMsg:");
                CommonHelper.appendAndSend(this.btErrorMsg, TAG, myappname);
                bundle.putString("DEV_ADD_ERROR_MSG", this.btErrorMsg);
                if (!this.btErrorMsg2.equals(this.btErrorMsg)) {
                    bundle.putString("DEV_ADD_ERROR_MSG2", this.btErrorMsg2);
                }
            } else {
                FileLogger.logWarn(TAG, "toSearchDeviceFailedActivity. btErrorMsg: empty");
            }
        }
        ((AddDeviceView) this.baseActivity).toSearchDeviceFailedActivity(bundle);
    }

    /**
     * soundResId must be set before this is called. The load-complete listener is attached only
     * when soundEnabled is true, so with sound off the loaded sample is never handled.
     */
    public final void loadSound() {
        SoundPool soundPool2 = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundPool = soundPool2;
        this.soundId = soundPool2.load(this.activity3, this.soundResId, 1);
        if (this.soundEnabled) {
            this.soundPool.setOnLoadCompleteListener(new com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener(this, 13));
        }
    }

}
