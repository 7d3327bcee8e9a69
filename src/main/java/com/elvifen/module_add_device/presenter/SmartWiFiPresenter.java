/*
 * Runs the device-discovery screen of add-device setup: it starts a search for a device that has
 * just been given WiFi details, watches the account's device list for the new device, and then
 * opens the next screen or the failure screen. There are three search routes: a scanner utility
 * that reports found cameras through searchHandler, a Bluetooth route (distribution type 6) that
 * writes ssid, password and token to the device and polls the list, and an NVR route that polls
 * for add results. Found devices go through a status check and then an add queue guarded by
 * isAdding. A device-list match then starts one RefreshAsyncTask, which fills the progress ring to
 * SEARCH_MAX_TIME before navigating. The view calls initData first and registP2PAllReadyReceiver
 * before searching, and calls activityFinish and unRegistP2PAllReadyReceiver when leaving.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.SmartWiFiContract;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.receiver.P2PAllReadyReceiver;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.NvrAddInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.ble.DeviceNetConfigBle;
import com.fenrofen.sdk.ble.DeviceNetConfigErrorListener;
import com.fenrofen.sdk.ble.FenrofenBleCallback;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.fenrofen.sdk.ble.FenrofenBleOpCallback;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.INVRGetAddResultCallback;
import com.fenrofen.sdk.callback.INVRSearchCallback;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.MangerCameraScanUtils;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

public class SmartWiFiPresenter extends BaseAddPresenter implements SmartWiFiContract.Presenter {
    private final String TAG = "=====SmartWiFiPresenter";
    /**
     * Message codes for searchHandler: ADD carries a found CameraInfo in obj, and FINISH reports
     * that the search timer has ended.
     */
    private final int HANDLER_MSG_ADD = 0x100;
    private final int HANDLER_MSG_FINISH = 0x101;
    private final SmartWiFiContract.View view;
    private MangerCameraScanUtils mangerCameraScan;
    private P2PAllReadyReceiver p2pAllReadyReceiver;
    private LocalBroadcastManager broadcastManager;
    private SoundPool soundPool;
    private RefreshAsyncTask refreshAsyncTask;
    private Context context;
    private Bundle bundle;
    private boolean isPlay = true;
    /**
     * soundID is the sample handle returned by SoundPool.load. streamID is the playing stream,
     * kept so clickSoundIcon can stop it.
     */
    private int soundResId, soundID, streamID;
    /**
     * curProgress is the highest value shown on the progress ring. The scanner callback and
     * RefreshAsyncTask both only move it forward.
     */
    private int progress, curProgress;
    private ArrayList<CameraInfo> cameraStatusInfos = new ArrayList<>();
    /**
     * Search results that passed the status check, keyed by serial number. postAddCameraData only
     * adds devices found here, and goAddActivity forwards all of them as searchInfos.
     */
    private HashMap<String, CameraInfo> hasMap = new HashMap<>();
    /**
     * Set by activityFinish. It stops progress updates from the scanner and blocks navigation in
     * goAddActivity.
     */
    private boolean isFinish = false;
    public boolean isAdding = false;
    /**
     * Devices waiting while another addDevice call is in flight. One is polled after each add
     * result.
     */
    private Queue<CameraInfo> cameraQueue = new LinkedBlockingQueue<>();
    private boolean isChimeSubDevice;
    private boolean hasConnected = false;
    /**
     * Serial numbers the account had before this setup began, loaded from MMKV. checkDeviceList
     * treats a master device missing from this list as the new one.
     */
    private ArrayList<String> myFirstSnList = new ArrayList<>();
    /**
     * Top of the progress ring, and also the Bluetooth result timeout in seconds.
     */
    public static final int SEARCH_MAX_TIME = 130;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String token;
    /**
     * Serial number expected to appear in the account list. It comes from the bundle, the
     * distribution event or a successful addDevice.
     */
    private String toAddSnNum;

    private int bellTypeID;
    private boolean isMonitor;
    private int model;

    private String ssid;
    private String pwd;

    private int deviceTypeID;
    public int distributionType;
    private FenrofenBleDevice bleDevice;

    //扫码
    public boolean isScan;
    public GetScanCodeDeviceStatus getScanCodeDeviceStatus;
    public boolean isFinishSearch;
    private String snNum = "";
    /**
     * Device chosen for the next screen. Once it is set, the search-finished message no longer
     * opens the failure screen.
     */
    public CameraInfo currentAddCameraInfo;
    public boolean isNvrChannel = false;

    /**
     * Bluetooth-route state. setWifiBT sets it to 4, and updateState acts when it changes to 5 or
     * 6.
     */
    private int btState;
    private Handler btHandler;
    private FenrofenBleCallback fenrofenBleCallback;
    private DeviceNetConfigErrorListener setWifiInfoErrorListener;
    private Runnable checkDeviceListRunnable;
    private Runnable setWifiInfoRunnable;
    private Runnable setWifiInfoTimeoutRunnable;
    /**
     * Error code and message from the BLE error listener. Only the code is passed on to the
     * failure screen.
     */
    private String btErrorCode;
    private String btErrorMsg;

    @Inject
    public SmartWiFiPresenter(SmartWiFiContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        this.context = context;
        this.bundle = bundle;
        ssid = bundle.getString("wifi_name");
        pwd = bundle.getString("wifi_pwd");
        model = bundle.getInt("wifi_mode");
        isMonitor = bundle.getBoolean("smartConfig");
        deviceTypeID = bundle.getInt("deviceTypeID", 2);
        bellTypeID = bundle.getInt("bellTypeID", 1);
        distributionType = bundle.getInt("DistributionType", 0);
        isChimeSubDevice = bundle.getBoolean("FLAG_CHIME", false);
        toAddSnNum = bundle.getString("addSnNum", "");
        isNvrChannel = bundle.getInt("deviceTypeID", 1) == 102;
        if (!TextUtils.isEmpty(toAddSnNum)) {
            getMyDeviceList();
        }
        // Scan-code entry carries the scanned device's status. Its license ID is matched against
        // serial numbers in checkDeviceList and in the status handler.
        if(bundle.getInt("SCAN_CODE")==1) {
            isScan=true;
            getScanCodeDeviceStatus = (GetScanCodeDeviceStatus) bundle.getSerializable("SCAN_DEVICE_STATUS");
        }
        if (distributionType == 6) {
            bleDevice = bundle.getParcelable("data");
        }
        token = Preference.getPreference().getToken();
        // Snapshot of the device list taken before this setup, used to spot a newly added device.
        myFirstSnList = MMKVUtil.getArray(context, MMKVUtil.DEVICE_LIST_FIRST);
        Logger.i("tag", "--->myFirstSnList: " + myFirstSnList.size());
        registerDistributionEvent();
    }

    /**
     * Listens on RxBus for distribution results. A successful result names the serial number to
     * look for and triggers one device-list poll on the main thread. The subscription is held in
     * compositeDisposable, which unRegistP2PAllReadyReceiver clears.
     */
    private void registerDistributionEvent() {
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.Distribution.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(distribution -> {
                    if (distribution.isSuccess) {
                        Logger.i("tag", "--->addDevice---this: 2");
                        toAddSnNum = distribution.distributionInfo.getData().getSnNum();
                        SmartWiFiPresenter.this.getMyDeviceList();
                    }
                }));
    }

    @Override
    public void initSearchDeviceParams() {
        if (distributionType == 6) {
            // Do not use searchTool
            return;
        }

        // Random value from 60 to 69.
        progress = new Random().nextInt(10) + 60;
        // The scanner reports finds, its end and a countdown through this listener. On the
        // Bluetooth route no scanner is built, and startSearchDevice does not use one on that
        // route.
        CameraSearchListener cameraSearchListener = new CameraSearchListener() {
            @Override
            public void onCameraSearchDetected(CameraInfo obj) {
                if (view.isViewClose()) return;

                // Finds are handed to searchHandler, so the status check and adding run on that
                // handler's thread.
                Message msg = Message.obtain();
                msg.what = HANDLER_MSG_ADD;
                msg.obj = obj;
                if (searchHandler != null) {
                    searchHandler.sendMessage(msg);
                }

                EventRecorder.recordActionSearchDevice(obj.getSnNum(), obj.getAutoBinding());
            }

            @Override
            public void onCameraSearchFinished() {
                if (searchHandler != null) {
                    //判断搜索结束了的UI逻辑
                    searchHandler.sendEmptyMessage(HANDLER_MSG_FINISH);
                }
            }

            @Override
            public void onRefreshProgress(int i) {
                Logger.i("tag", "rrrrr: " + i);
                if (view.isViewClose()) return;
                if (!isFinish) {
                    // i counts down, so the ring value is SEARCH_MAX_TIME minus i; for example i =
                    // 100 gives 30. A value below curProgress is dropped, so the ring never goes
                    // back.
                    int pro = SEARCH_MAX_TIME - i;
                    if (pro >= curProgress) {
                        curProgress = pro;
                        view.setRoundProgress(curProgress);
                        Logger.i("tag", "setRoundProgress-1: " + curProgress);
                    }
                    // Every tenth tick (i = 120, 110, … 10) polls the account device list unless
                    // the receiver already reports auto-binding. i = 0 is skipped.
                    if (i != 0 && i % 10 == 0) {
                        if (!p2pAllReadyReceiver.getAutoBinded()) {
                            getMyDeviceList();
                        }
                    }
                }
            }
        };

        mangerCameraScan = new MangerCameraScanUtils(ssid, pwd, model, cameraSearchListener, false);
    }

    /**
     * Starts the Bluetooth route. It sets state 4, polls the device list every 10 seconds, arms a
     * SEARCH_MAX_TIME-second timeout, and then writes the WiFi details either at once or after a
     * BLE connection. All timers and error handling run on btHandler, which is bound to the main
     * looper.
     */
    private void setWifiBT() {
        if (btHandler == null) {
            btHandler = new Handler(Looper.getMainLooper());
        }
        btState = 4;
        startCheckDeviceList();
        startWaitResult();
        DeviceNetConfigBle netConfigBle = DeviceBleHelper.getInstance().getDeviceNetConfigBle();
        if (setWifiInfoErrorListener == null) {
            setWifiInfoErrorListener = new DeviceNetConfigErrorListener() {
                @Override
                public void onError(int code, String msg) {
                    // Posting to btHandler moves the error fields and the failure navigation onto
                    // the main looper, whatever thread reports the error.
                    btHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            btErrorCode = code + "";
                            btErrorMsg = msg;
                            toSearchDeviceFailedActivity();
                        }
                    });
                }
            };
        }
        netConfigBle.setNetConfigErrorListener(setWifiInfoErrorListener);

        if (netConfigBle.getDeviceBtWifiMode() == 1 || netConfigBle.getDeviceBtWifiMode() == 2) {
            // can get error code via ble
            netConfigBle.enableAutoConnect(true);
            netConfigBle.enableGetLastSetWifiResultOnConnect(true);
            Logger.i(TAG, "enable bt auto connect! auto get errorCode");
        } else {
            Logger.i(TAG, "not bt auto connect. mode=" + netConfigBle.getDeviceBtWifiMode());
        }

        // The details are written at once when there is no device to connect to, or when the mode
        // is neither -1 nor 1. For example, mode 2 writes at once, while mode 1 or -1 with a
        // device connects first and writes from connect().
        if (bleDevice == null || (netConfigBle.getDeviceBtWifiMode() != -1 && netConfigBle.getDeviceBtWifiMode() != 1)) {
            setWifiInfo();
        } else {
            Logger.i(TAG, "ble device[not support get-wifi] need connect first.");
            netConfigBle.enableAutoConnect(true);

            if (fenrofenBleCallback == null) {
                fenrofenBleCallback = new FenrofenBleCallback() {
                    @Override
                    public void connect() {
                        // Auto-connect is switched off once connected, before the write starts.
                        netConfigBle.enableAutoConnect(false);
                        setWifiInfo();
                    }

                    @Override
                    public void disconnect() {

                    }

                    @Override
                    public void failed(String s) {
                        Logger.i(TAG, "ble connect error.");
                    }
                };
            }
            netConfigBle.startConnectByDevice(bleDevice, fenrofenBleCallback);
        }
    }

    /**
     * Cancels the pending poll and clears the field. run() returns when the field is null, so
     * nothing is rescheduled after a stop.
     */
    private void stopCheckDeviceList() {
        if (checkDeviceListRunnable != null) {
            btHandler.removeCallbacks(checkDeviceListRunnable);
            checkDeviceListRunnable = null;
        }
    }

    /**
     * The runnable polls the list and reposts itself 10 seconds later. It stops rescheduling once
     * the receiver reports auto-binding, or after stopCheckDeviceList.
     */
    private void startCheckDeviceList() {
        if (checkDeviceListRunnable == null) {
            checkDeviceListRunnable = new Runnable() {
                @Override
                public void run() {
                    if (checkDeviceListRunnable == null) {
                        return;
                    }
                    if (!p2pAllReadyReceiver.getAutoBinded()) {
                        getMyDeviceList();
                        btHandler.postDelayed(checkDeviceListRunnable, 1000 * 10);
                    }
                }
            };
        }
        btHandler.postDelayed(checkDeviceListRunnable, 1000 * 10);
    }

    /**
     * Applies each state change once, because repeated values are ignored. State 6 triggers one
     * device-list poll unless auto-bound. State 5 sends the finish message, which leads to the
     * failure screen unless a device has been chosen.
     */
    private void updateState(int state) {
        if (state == btState) {
            return;
        }
        btState = state;
        switch (btState) {
            case 6:
                if (!p2pAllReadyReceiver.getAutoBinded()) {
                    getMyDeviceList();
                }
                break;
            case 5:
                if (searchHandler != null) {
                    searchHandler.sendEmptyMessage(HANDLER_MSG_FINISH);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Removing the runnable before posting restarts the timeout instead of stacking a second one.
     * After SEARCH_MAX_TIME seconds (130 000 ms) the state moves to 5.
     */
    private void startWaitResult() {
        if (setWifiInfoTimeoutRunnable == null) {
            setWifiInfoTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    updateState(5);
                }
            };
        }
        btHandler.removeCallbacks(setWifiInfoTimeoutRunnable);
        btHandler.postDelayed(setWifiInfoTimeoutRunnable, 1000 * SEARCH_MAX_TIME);
    }

    private void stopWaitResult() {
        if (setWifiInfoTimeoutRunnable != null) {
            btHandler.removeCallbacks(setWifiInfoTimeoutRunnable);
        }
    }

    /**
     * Writes ssid, password and token over BLE while the state is 4. A failure retries 100 ms
     * later through setWifiInfoRunnable. Success moves the state to 6, so any later retry returns
     * at the first check.
     */
    private void setWifiInfo() {
        if (btState != 4) {
            return;
        }
        if (setWifiInfoRunnable == null) {
            setWifiInfoRunnable = new Runnable() {
                @Override
                public void run() {
                    setWifiInfo();
                }
            };
        }
        // Drops a retry queued by an earlier failure, so only one write is pending at a time.
        btHandler.removeCallbacks(setWifiInfoRunnable);
        DeviceBleHelper.getInstance().getDeviceNetConfigBle().setWifiInfo(
                ssid, pwd, token, new FenrofenBleOpCallback() {
                    @Override
                    public void onSuccess() {
                        updateState(6);
                        btHandler.removeCallbacks(setWifiInfoRunnable);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        btHandler.postDelayed(setWifiInfoRunnable, 100);
                    }
                }
        );
    }

    @Override
    public void startSearchDevice() {
        if (distributionType == 6) {
            setWifiBT();
            return;
        }

        if (isNvrChannel) {
            if (!isFinishSearch) {
                nvrGetAddResult();
            }
        } else {
            if (deviceTypeID == 1) {
                mangerCameraScan.startSearchDevice(false, -1, 130000, 26);
            } else if (distributionType == 0) {
                if (TextUtils.isEmpty(token)) {
                    mangerCameraScan.startSearchDevice(false, -1, 130000, 35);
                } else {
                    mangerCameraScan.startSearchDevice(false, -1, 130000, 35, token);
                }
            } else {
                if (TextUtils.isEmpty(token)) {
                    mangerCameraScan.startSearchDevice(false, -1, 130000, 35);
                } else {
                    mangerCameraScan.startSearchDevice(false, -1, 130000, 35, token);
                }
            }
        }
    }

    /**
     * Requests add results again after each empty result or error, until isFinishSearch is set.
     * The first non-empty filtered list releases the view and opens the NVR result screen with
     * that list in the bundle.
     */
    private void nvrGetAddResult() {
        FenrofenUser.getInstance().nvrGetAddResult(new INVRGetAddResultCallback() {
            @Override
            public void onSuccess(List<NvrAddInfo> addInfos) {
                List<NvrAddInfo> nvrAddInfos = filterOnvif(addInfos);
                if (nvrAddInfos.size() > 0) {
                    view.release();
                    bundle.putSerializable("NvrAddInfo", (Serializable) nvrAddInfos);
                    ARouterUtil.goActivity("/module_device/nvr/search/result", bundle);
                } else {
                    if (!isFinishSearch) {
                        nvrGetAddResult();
                    }
                }
            }

            @Override
            public void onError(int errno, String errorMessage) {
                if (!isFinishSearch) {
                    nvrGetAddResult();
                }
            }
        });
    }

    /**
     * Polls until the search flag is true. It then opens the NVR result screen, or restarts
     * through startSearchDevice when every result was filtered out. An error ends the polling.
     */
    private void nvrGetSearchResult() {
        FenrofenUser.getInstance().nvrGetSearchResult(new INVRSearchCallback() {
            @Override
            public void onSuccess(boolean search, List<NvrAddInfo> addInfos) {
                if (search) {
                    List<NvrAddInfo> nvrAddInfos = filterOnvif(addInfos);
                    if (nvrAddInfos.size() > 0) {
                        view.release();
                        bundle.putSerializable("NvrAddInfo", (Serializable) nvrAddInfos);
                        ARouterUtil.goActivity("/module_device/nvr/search/result", bundle);
                    } else {
                        startSearchDevice();
                    }
                } else {
                    nvrGetSearchResult();
                }
            }

            @Override
            public void onError(int errno, String errorMessage) {

            }
        });

    }

    /**
     * Returns a new list without entries of type 1. A null or empty input gives an empty list, so
     * callers can check the size directly.
     */
    private List<NvrAddInfo> filterOnvif(List<NvrAddInfo> list) {
        List<NvrAddInfo> addInfos = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (NvrAddInfo info : list) {
                if (info.getType() != 1) {
                    addInfos.add(info);
                }
            }
        }
        return addInfos;
    }

    /**
     * Fetches the account device list and hands it to checkDeviceList. New IoT device types use
     * the IoT list; other types use the regular list flattened by getAllDevices. Without a network
     * it returns without calling. Failures are ignored, and the periodic callers try again.
     */
    public void getMyDeviceList() {
        if (!NetUtil.isConnected(context)) {
            return;
        }
        if (FenrofenDeviceUtil.isNewIoTDevice(deviceTypeID)) {
            FenrofenUser.getInstance().getIoTDeviceList(new IBaseModelCallback<List<NewIoTDeviceInfo>>() {
                @Override
                public void onSuccess(List<NewIoTDeviceInfo> newIoTDeviceInfos) {
                    ArrayList<CameraInfo> mCameraList = new ArrayList<>(newIoTDeviceInfos);
                    checkDeviceList(mCameraList);
                }

                @Override
                public void onFailed(int error, String errorMsg) {

                }
            });
        } else {
            FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
                @Override
                public void onSuccess(FenrofenDevice fenrofenDevice) {
                    ArrayList<CameraInfo> mCameraList = new ArrayList<>();
                    FenrofenDeviceUtil.getAllDevices(mCameraList, fenrofenDevice);
                    checkDeviceList(mCameraList);
                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
        }
    }

    /**
     * Looks for the new device in this order: the scanned license ID, then toAddSnNum, then a
     * master device missing from the first snapshot. The first match starts RefreshAsyncTask and
     * returns. With no match, once the search timer has ended and the view is still open, the
     * failure screen opens.
     */
    private void checkDeviceList(List<CameraInfo> mCameraList) {
         if(isScan&& !TextUtils.isEmpty(getScanCodeDeviceStatus.getLicenseID())){
         for (CameraInfo info : mCameraList) {
            if(info.getSnNum().equals(getScanCodeDeviceStatus.getLicenseID())){
                Logger.i("tag", "--->addDevice---this: 8");
                excuteRefreshIPCTask(info, true);
                return;
            }
         }
         }else {
             if (toAddSnNum != null) {
                 for (CameraInfo info : mCameraList) {
                     if (info.getSnNum().equals(toAddSnNum)) {
                         Logger.i("tag", "--->addDevice---this: 5");
                         excuteRefreshIPCTask(info, true);
                         return;
                     }
                 }
             }
             Logger.i(TAG, "add---：" + myFirstSnList.size());
             Logger.i(TAG, "add---：" + mCameraList.size());
             // Only a list longer than the snapshot can hold a new device. With 3 saved serials
             // and 4 returned, the returned master device whose serial is not among the 3 is
             // taken; non-master devices are passed over.
             if (mCameraList.size() > myFirstSnList.size()) {
                 for (CameraInfo info : mCameraList) {
                     if (!myFirstSnList.contains(info.getSnNum())) {
                         Logger.i("tag", "--->addDevice---this: 4");
                         if (info.isMaster()) {
                             excuteRefreshIPCTask(info, true);
                             return;
                         }
                     }
                 }
             }
             if (isFinishSearch && !view.isViewClose() && !view.isDestroyed()) {
                 toSearchDeviceFailedActivity();
             }
         }

    }

    /**
     * Adds failure details to the shared bundle before opening the failure screen. Manual entry
     * adds the type ID, show_other, and distribution type 1 except on the Bluetooth route. On the
     * Bluetooth route, either entry adds the BLE error code when one was received.
     */
    private void toSearchDeviceFailedActivity() {
        if (!isScan) {
            // manual!
            bundle.putInt("deviceTypeID", deviceTypeID);
            if (distributionType == 6) {
                if (!TextUtils.isEmpty(btErrorCode)) {
                    Logger.i(TAG, "toSearchDeviceFailedActivity. btErrorMsg:" + btErrorCode);
                    bundle.putString("DEV_ADD_ERROR_MSG", btErrorCode);
                } else {
                    Logger.i(TAG, "toSearchDeviceFailedActivity. btErrorMsg: empty");
                }
            } else {
                bundle.putInt("DistributionType", 1);
            }
            bundle.putBoolean("show_other", true);
        } else {
            if (distributionType == 6) {
                if (!TextUtils.isEmpty(btErrorCode)) {
                    Logger.i(TAG, "toSearchDeviceFailedActivity. btErrorMsg:" + btErrorCode);
                    bundle.putString("DEV_ADD_ERROR_MSG", btErrorCode);
                } else {
                    Logger.i(TAG, "toSearchDeviceFailedActivity. btErrorMsg: empty");
                }
            }
        }
        view.goSearchDeviceFailedActivity(bundle);
    }

    /**
     * Fetches a fresh token for the bundle's device type, stores it in preferences and then binds
     * the wired device at the given IP. An error or a closed view ends the chain.
     */
    public void isToken(String ipAddress) {
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int timestampSeconds, int signature) {
                if(view.isViewClose()) return;

                Preference.getPreference().setToken(token);
                addWiredDevice(ipAddress);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, bundle.getInt("deviceTypeID", 2));
    }

    /**
     * Binding is only attempted while connected to WiFi, using the stored token.
     */
    public void addWiredDevice(String ip) {
        if (!NetUtil.isWifi(context)) {
            return;
        }
        new FenrofenDeviceController().bindDevice(ip, null, Preference.getPreference().getToken(), null);
    }

    /**
     * Adds the stored search result for the status entry's serial, after copying the icon from the
     * status entry onto it. Serials not in hasMap are ignored. While another add is in flight, the
     * device waits in cameraQueue.
     */
    private void postAddCameraData(CameraInfo add_camerainfo) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_server_error));
            return;
        }

        CameraInfo mCameraInfo = hasMap.get(add_camerainfo.getSnNum());
        if (mCameraInfo == null) {
            return;
        }

        mCameraInfo.setDeviceIcon(add_camerainfo.getDeviceIcon());
        if (!isAdding) {
            addDevice(mCameraInfo);
        } else {
            cameraQueue.add(mCameraInfo);
        }
    }

    /**
     * Registers the device with the account. isAdding stays true until a result arrives, so
     * postAddCameraData queues other devices in the meantime.
     */
    public void addDevice(CameraInfo cameraInfo) {
        if (!NetUtil.isConnected(context)) {
            view.showToast(context.getString(R.string.toast_network_error));
            return;
        }
        isAdding = true;
        FenrofenUser.getInstance().addDevice(cameraInfo, deviceTypeID, new IAddDeviceCallback() {
            @Override
            public void onSuccess(int code, String snNum, String deviceID) {
                isAdding = false;
                if(view.isViewClose()) return;

                EventRecorder.recordActionAddDevice(cameraInfo.getDeviceName(), "-", code);
                // With a serial returned, the device is marked added. If no refresh task exists
                // yet, the list is polled for this serial. Otherwise the running task is given the
                // device, so its onPostExecute navigates with it.
                if (!TextUtils.isEmpty(snNum)) {
                    cameraInfo.setSnNum(snNum);
                    cameraInfo.setAddStatus(1);
                    Logger.i(TAG, "addDevice--AddStatus--13--DeviceName: " + cameraInfo.getDeviceName());
                    cameraInfo.setDeviceID(deviceID);
                    if (refreshAsyncTask == null) {
                        toAddSnNum = snNum;
                        getMyDeviceList();
                    } else {
                        refreshAsyncTask.isAdd = true;
                        refreshAsyncTask.mCameraInfo = cameraInfo;
                    }
                } else {
                    // An empty serial is treated as not added here, so the next queued device is
                    // tried.
                    CameraInfo mCameraInfo = cameraQueue.poll();
                    if (mCameraInfo != null) {
                        postAddCameraData(mCameraInfo);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                EventRecorder.recordActionAddDevice(cameraInfo.getDeviceName(), "=", code);
                if (!view.isViewClose()) view.showToast(msg);
                isAdding = false;
                // Marks the device with status 6 and moves on to the next queued device.
                cameraInfo.setAddStatus(6);
                Logger.i(TAG, "addDevice--失败来添加2: ");
                CameraInfo mCameraInfo = cameraQueue.poll();
                if (mCameraInfo != null) {
                    postAddCameraData(mCameraInfo);
                }
            }
        });
    }

    /**
     * Starts RefreshAsyncTask at most once per presenter. The field is not cleared anywhere in
     * this class, so later calls are ignored.
     */
    public void excuteRefreshIPCTask(CameraInfo mCameraInfo, boolean isAdd) {
        if (refreshAsyncTask == null) {
            refreshAsyncTask = new RefreshAsyncTask(mCameraInfo, isAdd);
            refreshAsyncTask.execute();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores WiFi name, password, mode, smartConfig and the two type IDs under the same keys
        // initData reads.
        outState.putString("wifi_name", ssid);
        outState.putString("wifi_pwd", pwd);
        outState.putInt("wifi_mode", model);
        outState.putBoolean("smartConfig", isMonitor);
        outState.putInt("deviceTypeID", deviceTypeID);
        outState.putInt("bellTypeID", bellTypeID);
    }

    @Override
    public void activityFinish() {
        if (btHandler != null) {
            stopCheckDeviceList();
            btHandler.removeCallbacksAndMessages(null);
            DeviceBleHelper.getInstance().getDeviceNetConfigBle().enableAutoConnect(false);
            DeviceBleHelper.getInstance().getDeviceNetConfigBle().stopConnect();
        }
        isFinish = true;
        if (mangerCameraScan != null) mangerCameraScan.finish();
        if (cameraQueue != null) cameraQueue.clear();
        try {
            if (refreshAsyncTask != null) {
                refreshAsyncTask.cancel(true);
            }
        } catch (Exception e) {
            Logger.e(this.getClass().getName(), e.getMessage());
        }
    }


    @Override
    public void registP2PAllReadyReceiver() {
        p2pAllReadyReceiver = new P2PAllReadyReceiver();
        IntentFilter intentFilter = new IntentFilter("fenrofen.camera.p2pallready");
        broadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastManager.registerReceiver(p2pAllReadyReceiver, intentFilter);
        p2pAllReadyReceiver.setOnConnectIPCListener(new P2PAllReadyReceiver.OnConnectIPCListener() {
            @Override
            public void connectIPCSuccess(CameraInfo cameraInfo) {
                hasConnected = true;
                cameraInfo.setAddStatus(1);
                Logger.i(TAG, "addDevice--AddStatus--15--DeviceName: " + cameraInfo.getDeviceName());
            }

            @Override
            public void connectIPCFail(CameraInfo cameraInfo) {
                hasConnected = false;
                if (cameraInfo != null) {
                    cameraInfo.setAddStatus(1);
                    Logger.i(TAG, "addDevice--AddStatus--16--DeviceName: " + cameraInfo.getDeviceName());
                }
            }
        });

        p2pAllReadyReceiver.setOnBindFailedListener(new P2PAllReadyReceiver.OnBindFailedListener() {
            @Override
            public void bindFailed(CameraInfo cameraInfo) {
                Logger.i(TAG, "addDevice--AddStatus--17--OnBindFailed: 强绑定失败");
                if (cameraInfo != null) {
                    cameraInfo.setAddStatus(2);
                }

                view.showFailAlreadyBind(cameraInfo);
                excuteRefreshIPCTask(cameraInfo, false);
            }

            @Override
            public void bindFailedNoMatchAreas(CameraInfo cameraInfo) {
                if (cameraInfo != null) {
                    cameraInfo.setAddStatus(2);
                }

                view.showNoMatchAreaDialog(cameraInfo);
                excuteRefreshIPCTask(cameraInfo, false);
            }
        });
    }

    /**
     * Random step of 3 to 12 per tick for RefreshAsyncTask.
     */
    public int getAddProgress() {
        return new Random().nextInt(10) + 3;
    }

    //---------------------------------------声音提示---------------------------------------------

    @Override
    public void initSoundPlay() {
        // Loads the connecting prompt and reads the saved sound setting. The pool is built only
        // once, until releasePool clears it.
        soundResId = getSoundResId();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    /**
     * Also clears the RxBus subscription. broadcastManager is set together with the receiver, so
     * the null check covers both.
     */
    public void unRegistP2PAllReadyReceiver() {
        if (p2pAllReadyReceiver != null) {
            broadcastManager.unregisterReceiver(p2pAllReadyReceiver);
        }
        compositeDisposable.clear();
    }

    /**
     * Built with the Handler(Callback) constructor, so it uses the looper of the thread that
     * creates the presenter. Messages are ignored once the view is closed or destroyed.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (view.isViewClose() || view.isDestroyed()) {
                return false;
            }
            switch (msg.what) {
                case HANDLER_MSG_ADD:
                    if (!NetUtil.isConnected(context)) {
                        view.showToast(context.getString(R.string.toast_network_error));
                    }
                    CameraInfo mCameraInfo = (CameraInfo) msg.obj;
                    // Device type 1 skips the status check, so finds of that type are not added
                    // from here.
                    if (deviceTypeID != 1) {
                        if (cameraStatusInfos == null) {
                            cameraStatusInfos = new ArrayList<>();
                        }
                        // The list is reused and holds a single entry per find.
                        cameraStatusInfos.clear();
                        cameraStatusInfos.add(mCameraInfo);
                        FenrofenUser.getInstance().checkDeviceStatus(cameraStatusInfos, deviceTypeID, new IDeviceStatusCallback() {
                            @Override
                            public void onSuccess(ArrayList<CameraInfo> mDeviceListStatuses) {
                                hasMap.put(mCameraInfo.getSnNum(), mCameraInfo);
                                for (int i = 0; i < mDeviceListStatuses.size(); i++) {
                                    CameraInfo info = mDeviceListStatuses.get(i);
                                    if (mCameraInfo != null) {
                                        // Only the first returned status is examined. Status 3
                                        // shows the found state and queues the add, unless the
                                        // search result has auto-binding 1.
                                        if (info.getAddStatus() == 3) {
                                            view.findDevice();
                                            // auto-binding devices are not added from here
                                            if (mCameraInfo.getAutoBinding()!=1){
                                                postAddCameraData(info);
                                            }
                                            if(isScan&&info.isWireDevice()&&distributionType==8
                                                    && !TextUtils.isEmpty(getScanCodeDeviceStatus.getLicenseID())
                                                    && info.getSnNum().equals(getScanCodeDeviceStatus.getLicenseID())){
                                                // scanned wired device: fetch a token, then configure it over the LAN
                                                isToken(info.getWireConfigIp());
                                            }
                                        }
                                        return;
                                    }
                                }
                            }

                            @Override
                            public void onError(int errno, String errorMsg) {

                            }
                        });
                    }

                    break;

                case HANDLER_MSG_FINISH:
                    Logger.i(TAG, "addDevice--搜索计时器走结束了:判断失败 ");
                    // Marks the search as over, which stops the NVR polling and lets
                    // checkDeviceList open the failure screen. Here, the failure screen opens only
                    // when no device has been chosen.
                    isFinishSearch = true;
                    if (view.isViewClose() || view.isDestroyed()) return false;
                    if (currentAddCameraInfo != null) return false;
                    toSearchDeviceFailedActivity();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private int getSoundResId() {
        return R.raw.voice_0005_connecting;
    }

    /**
     * One stream only. Playback starts when loading completes, and only if sound was on when the
     * pool was built.
     */
    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            // Older platforms use the deprecated constructor on the system stream.
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        soundID = soundPool.load(context, soundResId, 1);
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> streamID = soundPool.play(soundID, 1, 1, 0, 0, 1));
        }
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void initSoundIcon() {
        isPlay = Preference.getPreference().isPlay();
        view.switchSoundIcon(isPlay);
    }

    @Override
    public void clickSoundIcon() {
        if (isPlay) {
            Preference.getPreference().setPlay(false);
            isPlay = false;
            view.switchSoundIcon(false);
            if (soundPool != null) soundPool.stop(streamID);
        } else {
            Preference.getPreference().setPlay(true);
            isPlay = true;
            view.switchSoundIcon(true); 
            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            }
        }
    }

    /**
     * Fills the ring from curProgress to SEARCH_MAX_TIME in random steps, then navigates when it
     * holds a device with isAdd true.
     */
    public class RefreshAsyncTask extends AsyncTask<Void, Integer, Void> {

        public CameraInfo mCameraInfo;
        public boolean isAdd;

        public RefreshAsyncTask(CameraInfo mCameraInfo, boolean isAdd) {
            this.mCameraInfo = mCameraInfo;
            this.isAdd = isAdd;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Trace: starting at 100 with steps 5, 8, 12 and 7 gives 105, 113, 125, then 132 ≥
            // 130, so 130 is published and the loop ends. Each step takes about 100 ms.
            int value = curProgress;
            Logger.i(TAG, "addDevice--doInBackground: " + value);
            while (true) {
                try {
                    // An interrupt from cancel(true) is logged and the loop carries on. The cancel
                    // takes effect in onProgressUpdate and onPostExecute through isCancelled.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                }

                value = value + getAddProgress();
                if (value >= SEARCH_MAX_TIME) {
                    publishProgress(SEARCH_MAX_TIME);
                    return null;
                }

                publishProgress(value);
                Logger.i(TAG, "搜索设备进度：" + value);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (isCancelled()) {
                return;
            }
            Logger.i(TAG, "addDevice--onProgressUpdate: " + curProgress);
            // Only in-range values that move forward are shown and stored. A value above the range
            // shows the maximum.
            if (values[0] <= SEARCH_MAX_TIME && values[0] >= 0) {
                if (values[0] >= curProgress) {
                    view.setRoundProgress(values[0]);
                    curProgress = values[0];
                    Logger.i(TAG, "setRoundProgress-2: " + values[0]);
                }
            } else if (values[0] > SEARCH_MAX_TIME) {
                view.setRoundProgress(SEARCH_MAX_TIME);
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (isCancelled()) {
                return;
            }
            // With isAdd false (bind failures) the task only fills the ring. addDevice can set
            // isAdd and the device while the task runs.
            if (mCameraInfo != null && isAdd) {
                view.registerCloud();
                view.initDevice();
                goAddActivity(mCameraInfo);
            }
        }

        /**
         * Builds a fresh bundle for the next screen from this presenter's state, the chosen device
         * and every status-checked search result. It then stops the scanner and navigates. Nothing
         * happens after activityFinish or when the view is closed.
         */
        public void goAddActivity(CameraInfo info) {
            if (!isFinish && !view.isViewClose()) {
                currentAddCameraInfo = info;
                view.setRoundProgress(SEARCH_MAX_TIME);
                view.findDevice();
                if (mangerCameraScan != null) mangerCameraScan.finish();
                Bundle bundle = new Bundle();
                bundle.putString("wifi_name", ssid);
                bundle.putString("wifi_pwd", pwd);
                bundle.putInt("wifi_mode", model);
                bundle.putInt("deviceTypeID", deviceTypeID);
                bundle.putInt("DistributionType", distributionType);
                bundle.putBoolean("FLAG_CHIME", isChimeSubDevice);
                bundle.putSerializable("cameraInfo", info);

                Iterator<String> keys = hasMap.keySet().iterator();
                ArrayList<CameraInfo> mCameraInfoList = new ArrayList<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    CameraInfo cameraInfo = hasMap.get(key);
                    mCameraInfoList.add(cameraInfo);
                }

                // searchInfos is left out when no search result passed the status check.
                if (mCameraInfoList.size() > 0) {
                    bundle.putSerializable("searchInfos", mCameraInfoList);
                }

                // This flag is set to true here whatever the launching bundle held.
                bundle.putBoolean("smartConfig", true);
                bundle.putBoolean("hasConnected", hasConnected);
                handleBtAdd(bundle, info);
                if (mangerCameraScan != null) {
                    mangerCameraScan.stopDevieceSearch();
                }
                view.goSearchDeviceActivity(bundle);
            }
        }
    }

    /**
     * On the Bluetooth route with type ID 0, takes the device's own type ID for both the field and
     * the outgoing bundle.
     */
    private void handleBtAdd(Bundle bundle, CameraInfo info) {
        if (info == null) {
            return;
        }

        if (deviceTypeID == 0 && distributionType == 6) {
            deviceTypeID = info.getDevTypeID();
            bundle.putInt("deviceTypeID", deviceTypeID);
            Logger.i(TAG, "fix auto bt-device-config! deviceTypeID=" + deviceTypeID);
        }
    }
}
