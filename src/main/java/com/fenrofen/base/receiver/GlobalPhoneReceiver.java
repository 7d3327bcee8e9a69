/*
 * Broadcast receiver shared process-wide that tracks phone call state and pushes per-device
 * geofence modes to the server based on the Wi-Fi the phone is on. The constructor registers a
 * PhoneStateListener that records call state and closes the doorbell screen when a call goes
 * off-hook; onReceive closes it for outgoing calls. changeWifi(WifiInfo) splits devices into IoT
 * ones, sent as data point "120", and geographic-sleep ones, sent as dash-joined ID and mode
 * strings. The two requests are zipped, and a failed result schedules a delayed retry.
 * mCameraInfoStatusHas caches the last mode per serial number; setResendSleepData drops entries
 * from it.
 */
package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.util.DeviceMangerUtils;
import com.fenrofen.base.util.NetUtil;
import com.dormelin.weeye.statistic.StatInterface;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GlobalPhoneReceiver extends BroadcastReceiver implements ServerUrl, HttpRequestCallback {

    private Context context;
    private static GlobalPhoneReceiver globalPhoneReceiver;
    private static final String TAG="GlobalPhoneReceiver";
    private int mPhoneStatus = 0;

    private final String ON_TAG = "on";
    private final String OFF_TAG = "off";




    /**
     * Reported as "triggertype" in the statistics record written after each geofence request. The
     * default is "1", and callers can override it with setTriggerType.
     */
    String triggerType = "1";

    public void setTriggerType(String type) {
        this.triggerType = type;
    }

    /**
     * Set true when a zipped request succeeds, or when the no-argument changeWifi finds no
     * network. onReceive only logs it.
     */
    private boolean isSetGeofenceFinish = true;

    private static final int RETRY_MAX_COUNT = 5;

    private int retryCount = 0;

    /**
     * Lazily creates one instance; synchronized so concurrent first calls share it. onReceive
     * later replaces it with whichever instance received a broadcast.
     */
    public static synchronized GlobalPhoneReceiver getInstance() {
        if (globalPhoneReceiver == null) {
            globalPhoneReceiver = new GlobalPhoneReceiver();
        }
        return globalPhoneReceiver;
    }

    /**
     * Every construction registers another call-state listener on the application's
     * TelephonyManager. Any exception from listen is swallowed, which leaves the phone status at
     * 0.
     */
    public GlobalPhoneReceiver() {
        Context context = FenrofenApplication.getInstance();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Makes the receiving instance the shared one. It keeps the application context rather
        // than the receiver's context.
        globalPhoneReceiver = this;
        this.context = context.getApplicationContext();
        // Resolves the object behind route /app/bell/activity/finish on every broadcast; it is
        // used to close the doorbell screen.
        ZaldaVoActivitynterface bellActivitynterface = (ZaldaVoActivitynterface) ARouter.getInstance()
                .build("/app/bell/activity/finish").navigation();
        // The action must be non-null, because each branch calls equals on it.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            if (bellActivitynterface.isNotNull()) {
                bellActivitynterface.finish();
            }
        } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {

        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            Logger.i(TAG, "--->onReceive--changeAndConnected-isSetGeofenceFinish-" + isSetGeofenceFinish);
        }
    }

    public HashMap<String, String> mCameraInfoStatusHas = new HashMap<String, String>();

    private Disposable zipDisposable;

    /**
     * Goes on to changeWifi(info) when the Wi-Fi NetworkInfo is absent or connected, or when some
     * other network is connected. Otherwise it marks the geofence step finished without sending a
     * request.
     */
    private void changeWifi() {
        Context context = FenrofenApplication.getInstance();
        if (null == context) {
            return;
        }
        //Enabled state of Wifi device
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo connectWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//isConnected() method determines if the wifi is connected
        android.net.wifi.WifiInfo info = manager.getConnectionInfo();

        if (connectWifi == null || connectWifi.isConnected()) {
            changeWifi(info);
        } else {
            if (!NetUtil.isConnected(context)) {
                isSetGeofenceFinish = true;
            } else {
                changeWifi(info);
            }
        }
    }

    /**
     * Returns without a request when there is no network, no device list, or no logged-in user.
     */
    public void changeWifi(android.net.wifi.WifiInfo info) {
        if (!NetUtil.isConnected(FenrofenApplication.getInstance())) {
            return;
        }
        ArrayList<CameraInfo> devices = DeviceMangerUtils.getInstance().getList();
        if (devices == null || devices.size() == 0) {
            return;
        }
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String account = userInfo.getUserAccount();
        // deviceList and mode grow as parallel dash-joined strings. For example, device 11 on the
        // phone's Wi-Fi and device 12 elsewhere give "11-12" and "on-off".
        boolean isFirst = true;
        String deviceList = "";
        String mode = "";

        List<CameraIotsInfo> iotsInfoList = new ArrayList<>();

        for (CameraInfo device : devices) {
            Logger.i(TAG, "--->changeWifi--DeviceName: " + device.getDeviceName() + "; isIot: " + device.isIot() + "; sleep: " + device.getSleep());

            // An IoT device that is neither low-power nor shared gets "1" only when geographic
            // mode is enabled and the phone is on that device's Wi-Fi; otherwise it gets "0". The
            // device then skips the account and sleep checks below.
            if (device.isIot() && !device.isLowPowerDevice() && !device.isShare()) {
                CameraIotsInfo cameraIotsInfo = new CameraIotsInfo();
                cameraIotsInfo.setIotType(device.getIotType());
                cameraIotsInfo.setThingName(device.getAwsThingName());
                cameraIotsInfo.setSn(device.getSnNum());
                String enableGeographic = device.getIsGeographic() && isWifi(device, info) ? "1" : "0";
                cameraIotsInfo.addDp("120", enableGeographic);
                iotsInfoList.add(cameraIotsInfo);

                Logger.i(TAG, "--->changeWifi--DeviceName: " + device.getDeviceName() + "; enableGeographic: " + enableGeographic);
                continue;
            }

            // Non-IoT devices owned by another account are skipped. getUserAccount must be
            // non-null here.
            if (!device.getUserAccount().equals(account)) {
                continue;
            }
            if (device.getSleep().equals("geographic")) {
                String status = mCameraInfoStatusHas.get(device.getSnNum());

                if (isWifi(device, info)) {
                    mCameraInfoStatusHas.put(device.getSnNum(), ON_TAG);
                    status = ON_TAG;
                } else {
                    mCameraInfoStatusHas.put(device.getSnNum(), OFF_TAG);
                    status = OFF_TAG;
                }

                // status has just been set to ON_TAG or OFF_TAG, so the first branch is the one
                // taken.
                if (status != null && !status.isEmpty()) {
                    if (isFirst) {
                        isFirst = false;
                        deviceList += device.getDeviceID();
                        mode += status;
                    } else {
                        deviceList += "-" + device.getDeviceID();
                        mode += "-" + status;
                    }
                } else {
                    if (isFirst) {
                        isFirst = false;
                        deviceList += device.getDeviceID();
                        mode += status;
                    } else {
                        deviceList += "-" + device.getDeviceID();
                        mode += "-" + status;
                    }
                }
                Logger.i(TAG, "--->changeWifi--deviceList: " + deviceList + "; mode: " + mode);
            }
        }

        // Disposes the previous request so that only the latest result drives isSetGeofenceFinish
        // and the retry counter.
        if (zipDisposable != null && !zipDisposable.isDisposed()){
            zipDisposable.dispose();
        }

        // zip waits for one value from each source and yields true only when both requests
        // succeeded. Each source emits a single value and never completes.
        Observable<Boolean> observableZip = Observable.zip(getIotCameraObservable(iotsInfoList),
                getUnIotCameraObservable(deviceList, mode),
                (iotBoolean, unIotBoolean) -> iotBoolean && unIotBoolean);

        // On failure this retries after 5 s, up to RETRY_MAX_COUNT (5) times, then resets the
        // counter; a success also resets it.
        zipDisposable = observableZip.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(success -> {
            if (success){
                isSetGeofenceFinish = true;
                retryCount = 0;
            }else {
                if (retryCount < RETRY_MAX_COUNT){
                    // The retry reruns the whole changeWifi with the same WifiInfo, rebuilding
                    // both lists from the current device data.
                    Completable.timer(5, TimeUnit.SECONDS, Schedulers.io()).subscribe(() -> changeWifi(info));
                    retryCount++;
                }else {
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Emits true or false according to the setCamerasIots outcome. An empty list emits true at
     * once without sending a request.
     */
    private Observable<Boolean> getIotCameraObservable(List<CameraIotsInfo> iotsInfoList){
        return Observable.create(emitter -> {
            if (iotsInfoList.size() > 0) {
                FenrofenUser.getInstance().setCamerasIots("GlobalPhoneReceiver", iotsInfoList, new IStringResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        emitter.onNext(true);
                    }

                    @Override
                    public void onError(int code, String error) {
                        emitter.onNext(false);
                    }
                });
            }else {
                emitter.onNext(true);
            }
        });
    }

    /**
     * Emits the setGeofence outcome and logs statistics event "070401" with result 1001 on success
     * or the error code on failure. On failure it also removes the listed entries from the status
     * cache. An empty deviceList emits true without a request.
     */
    private Observable<Boolean> getUnIotCameraObservable(String deviceList, String mode){
        return Observable.create(emitter -> {
            if (!deviceList.isEmpty()) {
                FenrofenUser.getInstance().setGeofence(deviceList, mode, new IStringResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        HashMap<String, String> data2 = new HashMap<>();
                        data2.put("triggertype", triggerType);
                        data2.put("param", "deviceList: "+deviceList+",  modeList: " + mode);
                        data2.put("result", 1001 +"");
                        StatInterface.getInstance().addData(data2, "070401");
                        emitter.onNext(true);
                    }

                    @Override
                    public void onError(int code, String error) {
                        HashMap<String, String> data2 = new HashMap<>();
                        data2.put("triggertype", triggerType);
                        data2.put("param", "deviceList: "+deviceList+",  modeList: " + mode);
                        data2.put("result", code + "");
                        StatInterface.getInstance().addData(data2, "070401");
                        setResendSleepData(deviceList);
                        emitter.onNext(false);
                    }
                });
            }else {
                emitter.onNext(true);
            }
        });
    }

    /**
     * Returns false for a null camera or a camera with no stored Wi-Fi MAC or name; the MAC is
     * only checked for presence, never compared. Otherwise it drops the first and last characters
     * of the SSID, which are the quotes Android adds around UTF-8 names, so "\"Home\"" becomes
     * Home. The result must then equal the camera's Wi-Fi name exactly.
     */
    private boolean isWifi(CameraInfo cameraInfo, android.net.wifi.WifiInfo info) {
        if (cameraInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(cameraInfo.getWifiMac())
                || TextUtils.isEmpty(cameraInfo.getWifiName())) {
            return false;
        } else {
            String SSID = info.getSSID();

            Logger.i("tag", "--->isWifi: " + SSID);
            String name = SSID.substring(1, SSID.length() - 1);
            boolean flag = cameraInfo.getWifiName().equals(name);
            return flag;
        }
    }

    /**
     * Reads the "deviceList" parameter as a String, splits it on "-", and removes each piece as a
     * key from the status cache.
     */
    public void setResendSleepData(RequestParams params) {
        String[] devices = ((String) params.getParams().get("deviceList")).split("-");

        for (String mStr : devices) {
            if (mStr != null) {
                if (mCameraInfoStatusHas != null) {
                    mCameraInfoStatusHas.remove(mStr);
                }
            }
        }
    }

    /**
     * Same removal as above, taking the dash-joined list directly.
     */
    public void setResendSleepData(String sn) {
        String[] devices = sn.split("-");

        for (String mStr : devices) {
            if (mStr != null) {
                if (mCameraInfoStatusHas != null) {
                    mCameraInfoStatusHas.remove(mStr);
                }
            }
        }
    }

    /**
     * Response results are not acted on.
     */
    @Override
    public void callback(ResponseData data, int method) {
        if (data.isErrorCaught()) {
        }
    }

    /**
     * Returns 0 when idle, 1 when off-hook, and 2 when ringing, as set by the call-state listener.
     */
    public int getPhoneStatus() {
        return mPhoneStatus;
    }

    public void setPhoneStatus(int phoneStatus) {
        mPhoneStatus = phoneStatus;
    }

    PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    setPhoneStatus(0);
                    break;
                // When a call is answered or dialed, the doorbell screen is closed before the
                // status is recorded.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    ZaldaVoActivitynterface bellActivitynterface = (ZaldaVoActivitynterface) ARouter.getInstance()
                            .build("/app/bell/activity/finish").navigation();
                    bellActivitynterface.finish();
                    setPhoneStatus(1);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    setPhoneStatus(2);
                    break;
            }
        }

    };
}
