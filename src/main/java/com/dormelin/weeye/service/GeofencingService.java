/*
 * Tells cameras in "geographic" sleep mode whether the phone is on their Wi-Fi. Once created, the
 * service registers a WifiReceiver for connectivity changes and receives its callbacks. changeWifi
 * marks each geographic camera of the user "on" when the current SSID matches the camera's Wi-Fi
 * name and "off" otherwise, while connectTraffic marks them all "off". mCameraInfoStatusHas keeps
 * the last state sent for each serial number, so only cameras seen for the first time or changed
 * go to setGeofence, as dash-joined ID and status lists. setResendSleepData removes entries from
 * that map so they are sent again.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.IBinder;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.receiver.WifiReceiver;
import com.fenrofen.base.util.DeviceMangerUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeofencingService extends Service implements WifiReceiver.WifiChangeListener {

    /**
     * Set to the running service in onCreate.
     */
    private static GeofencingService instance = null;
    private final String ON_TAG = "on";
    private final String OFF_TAG = "off";
    private WifiReceiver mReceiver;

    public GeofencingService() {

    }

    /**
     * Keyed by camera serial number and holding the last reported "on" or "off"; an absent or
     * empty value means nothing has been reported yet.
     */
    public HashMap<String, String> mCameraInfoStatusHas = new HashMap<>();

    /**
     * Returns the instance stored by onCreate. If none exists yet, it creates one with the plain
     * constructor, which the system has not started and which has no receiver registered.
     */
    public static GeofencingService getInstance() {
        if (instance == null) {
            synchronized (GeofencingService.class) {
                if (instance == null) {
                    instance = new GeofencingService();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerWiFiChangeReceiver();
    }

    public HashMap<String, String> getDeciceStatus() {
        return mCameraInfoStatusHas;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) unregisterReceiver(mReceiver);
    }

    public void registerWiFiChangeReceiver() {
        mReceiver = new WifiReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * WiFi变换时处理WiFi休眠
     *
     * @param wifiInfo wifi信息
     */
    @Override
    public void changeWifi(WifiInfo wifiInfo) {
        // Without a network the method returns early and leaves the map unchanged.
        if (!NetUtil.isConnected(FenrofenApplication.getInstance()))
            return;
        // cctv 处理休眠
        ArrayList<CameraInfo> mCameraInfo = DeviceMangerUtils.getInstance().getList();

        if ((mCameraInfo == null || mCameraInfo.size() == 0)) {
            return;
        }

        // Only cameras owned by the logged-in account and set to "geographic" sleep take part.
        String userName = FenrofenUser.getInstance().getUserInfo().getUserAccount();

        String deviceIds = "";
        String status = "";
        // isFiretDevice records whether anything has been appended yet, so a "-" goes only between
        // entries and the two strings stay aligned by position.
        boolean isFiretDevice = true;
        for (CameraInfo info : mCameraInfo) {
            if (info.getUserAccount().equals(userName) && info.getSleep().equals("geographic")) {
                String preStatus = mCameraInfoStatusHas.get(info.getSnNum());
                // Example: camera 11 has never been reported and is on the home Wi-Fi. Camera 12
                // is already "on" and still on, and camera 13 was "on" but is now elsewhere. The
                // result is deviceIds "11-13" and status "on-off", and camera 12 is skipped by the
                // continue.
                if (isWifi(info, wifiInfo)) {
                    // The new state is stored before the request and whatever its result. A camera
                    // is sent again only when its state differs or setResendSleepData has removed
                    // its entry.
                    mCameraInfoStatusHas.put(info.getSnNum(), ON_TAG);
                    if (preStatus == null || preStatus.isEmpty()) {
                        if (!isFiretDevice) {
                            deviceIds = deviceIds + "-" + info.getDeviceID();
                            status = status + "-" + ON_TAG;
                        } else {
                            deviceIds = deviceIds + info.getDeviceID();
                            status = status + ON_TAG;
                        }
                        isFiretDevice = false;
                    } else {
                        if (preStatus.equals(ON_TAG)) {
                            continue;
                        }
                        if (!isFiretDevice) {
                            deviceIds = deviceIds + "-" + info.getDeviceID();
                            status = status + "-" + ON_TAG;
                        } else {
                            deviceIds = deviceIds + info.getDeviceID();
                            status = status + ON_TAG;
                        }
                        isFiretDevice = false;
                    }
                } else {
                    mCameraInfoStatusHas.put(info.getSnNum(), OFF_TAG);

                    if (preStatus == null || preStatus.isEmpty()) {
                        if (!isFiretDevice) {
                            deviceIds = deviceIds + "-" + info.getDeviceID();
                            status = status + "-" + OFF_TAG;
                        } else {
                            deviceIds = deviceIds + info.getDeviceID();
                            status = status + OFF_TAG;
                        }
                        isFiretDevice = false;
                    } else {
                        if (preStatus.equals(OFF_TAG)) {
                            continue;
                        }
                        if (!isFiretDevice) {
                            deviceIds = deviceIds + "-" + info.getDeviceID();
                            status = status + "-" + OFF_TAG;
                        } else {
                            deviceIds = deviceIds + info.getDeviceID();
                            status = status + OFF_TAG;
                        }
                        isFiretDevice = false;
                    }
                }
            }
        }

        // Nothing is sent when no camera changed, and the callbacks ignore both outcomes.
        if (deviceIds != null && !deviceIds.isEmpty()) {
            FenrofenUser.getInstance().setGeofence(deviceIds, status, new IStringResultCallback() {
                @Override
                public void onError(int errorCode, String message) {
                }

                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }

    /**
     * Marks every geographic camera of the user "off" whatever Wi-Fi is in use. Cameras already
     * "off" are skipped, so repeated calls send nothing new.
     */
    @Override
    public void connectTraffic() {
        if (!NetUtil.isConnected(FenrofenApplication.getInstance()))
            return;

        // cctv 处理休眠
        ArrayList<CameraInfo> mCameraInfo = DeviceMangerUtils.getInstance().getList();

        if ((mCameraInfo == null || mCameraInfo.size() == 0)) {
            return;
        }

        String userName = FenrofenUser.getInstance().getUserInfo().getUserAccount();
        String deviceIds = "";
        String status = "";
        boolean isFiretDevice = true;
        for (CameraInfo info : mCameraInfo) {
            if (info.getUserAccount().equals(userName) && info.getSleep().equals("geographic")) {
                String preStatus = mCameraInfoStatusHas.get(info.getSnNum());
                mCameraInfoStatusHas.put(info.getSnNum(), OFF_TAG);

                if (preStatus == null || preStatus.isEmpty()) {

                    if (!isFiretDevice) {
                        deviceIds = deviceIds + "-" + info.getDeviceID();
                        status = status + "-" + OFF_TAG;
                    } else {
                        deviceIds = deviceIds + info.getDeviceID();
                        status = status + OFF_TAG;
                    }
                    isFiretDevice = false;
                } else {
                    if (preStatus.equals(OFF_TAG)) {
                        continue;
                    }
                    if (!isFiretDevice) {
                        deviceIds = deviceIds + "-" + info.getDeviceID();
                        status = status + "-" + OFF_TAG;
                    } else {
                        deviceIds = deviceIds + info.getDeviceID();
                        status = status + OFF_TAG;
                    }
                    isFiretDevice = false;
                }
            }
        }

        if (deviceIds != null && !deviceIds.isEmpty()) {
            FenrofenUser.getInstance().setGeofence(deviceIds, status, new IStringResultCallback() {
                @Override
                public void onError(int errorCode, String message) {

                }

                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }

    @Override
    public void disPwd() {
    }

    @Override
    public void disConnected() {

    }

    /**
     * Only the Wi-Fi name is compared; the MAC must be non-null but is never matched.
     */
    private boolean isWifi(final CameraInfo cameraInfo, final WifiInfo wifiInfo) {
        if (cameraInfo == null)
            return false;

        if (cameraInfo.getWifiMac() == null || cameraInfo.getWifiName() == null)
            return false;
        // SSID is reported wrapped in quotes
        String ssid = wifiInfo.getSSID();
        // For example, a reported SSID of Home in quotes becomes Home before the comparison.
        ssid = ssid.substring(1, ssid.length() - 1);
        return cameraInfo.getWifiName().equals(ssid);
    }

    /**
     * Splits the deviceList parameter on "-", so "11-13" gives "11" and "13", and removes each one
     * as a key from the status map. Any camera stored under such a key then counts as seen for the
     * first time and is sent on the next change.
     */
    public void setResendSleepData(RequestParams params) {
        Map<String, String> mParams = params.getParams();
        String deviceList = (String) mParams.get("deviceList");
        String[] deviceids = deviceList.split("-");
        for (String deviceid : deviceids) {
            if (deviceid == null) {
                continue;
            }

            if (mCameraInfoStatusHas != null) {
                mCameraInfoStatusHas.remove(deviceid);
            }
        }
    }

}
