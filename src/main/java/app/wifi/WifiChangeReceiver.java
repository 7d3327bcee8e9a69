/*
 * Pushes geofence state for the cameras in TimeSlotManager's list whenever changeWifi is called
 * with the current connection. It builds IoT data points for IoT cameras and a dash-joined device
 * and on/off list for geographic-sleep cameras. It then zips a GeofenceIotTask and a
 * ModeStateUpdater and hands the result to WifiRetryTask, which may call changeWifi again.
 * snStates and retryCount are shared with ResultForwarder and WifiRetryTask. onReceive starts no
 * update: it finishes a routed activity on outgoing calls and logs on connectivity changes.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.common.ServerUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


import com.alibaba.android.arouter.launcher.ARouter;

import app.text2.MiscUtils;

import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import app.handler.CallbackHandler;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.util.CommonUtils;
import app.util.TimeSlotManager;

import download.task.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.Scheduler;


import provider.SchedulerProvider;

import app.callback17.ModeStateUpdater;

public final class WifiChangeReceiver extends BroadcastReceiver implements ServerUrl, NetworkClient {
    /**
     * Replaced by the system-created receiver in each onReceive, so getInstance returns that
     * object after the first broadcast.
     */
    public static WifiChangeReceiver instance;
    public String triggerType = "1";
    /**
     * Starts true and is set true again by WifiRetryTask on success.
     */
    public boolean geofenceFinished = true;
    /**
     * Counts the retries scheduled after failed updates; WifiRetryTask allows five and then resets
     * it to zero.
     */
    public int retryCount = 0;
    /**
     * Maps each serial number to the last on or off state computed for a geographic-sleep camera;
     * ResultForwarder removes entries on failure.
     */
    public final HashMap snStates = new HashMap();
    /**
     * The live subscription of the latest changeWifi run, disposed when a newer run starts.
     */
    public io.reactivex.disposables.Disposable scanTask;

    public static synchronized WifiChangeReceiver getInstance() {
        if (instance == null) {
            instance = new WifiChangeReceiver();
        }
        return instance;
    }

    @Override
    public void onResponse(ResponseData response) {}

    /**
     * Requires the camera to have both a stored Wi-Fi MAC and a Wi-Fi name, but compares only the
     * name.
     */
    public static boolean isSameWifi(CameraInfo wifiInfo, WifiInfo connectedWifi) {
        if (!TextUtils.isEmpty(wifiInfo.getWifiMac()) && !TextUtils.isEmpty(wifiInfo.getWifiName())) {
            String currentWifiName = connectedWifi.getSSID();
            FileLogger.logWarn("tag", "--->isWifi: " + currentWifiName);
            // strip the surrounding quotes of the SSID
            String cleanWifiName = currentWifiName.substring(1, currentWifiName.length()-1);
            return wifiInfo.getWifiName().equals(cleanWifiName);
        }
        return false;
    }

    public void changeWifi(WifiInfo wifiInfo) {
        // Each early return (no network, no time slots, no user info) leaves snStates and any
        // running scanTask untouched.
        if (!CommonUtils.isNetworkConnected(FenrofenApplication.instance)) {
            return;
        }
        ArrayList slots = TimeSlotManager.getInstance().timeSlots;
        if (slots == null || slots.size() == 0) {
            return;
        }
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo == null) {
            return;
        }
        String userAccount = userInfo.getUserAccount();
        ArrayList iotList = new ArrayList();
        String list = "";
        // count stays 1 until the first geographic camera is added and is 0 after that, so the '-'
        // goes only between entries.
        int count = 1;
        String states = "";

        Iterator it = slots.iterator();
        while (it.hasNext()) {
            CameraInfo cam = (CameraInfo) it.next();
            FileLogger.logWarn("GlobalPhoneReceiver", "--->changeWifi--DeviceName: " + cam.getDeviceName() + "; isIot: " + cam.isIot() + "; sleep: " + cam.getSleep());

            // IoT cameras that are neither low power nor shared get data point 120 set to 1 only
            // when geographic mode is on and the phone is on the camera's Wi-Fi; otherwise it is
            // set to 0.
            if (cam.isIot() && !cam.isLowPowerDevice() && !cam.isShare()) {
                CameraIotsInfo iot = new CameraIotsInfo();
                iot.setIotType(cam.getIotType());
                iot.setThingName(cam.getAwsThingName());
                iot.setSn(cam.getSnNum());
                String geoVal = (cam.getIsGeographic() && isSameWifi(cam, wifiInfo)) ? "1" : "0";
                iot.addDp("120", geoVal);
                iotList.add(iot);
                FileLogger.logWarn("GlobalPhoneReceiver", "--->changeWifi--DeviceName: " + cam.getDeviceName() + "; enableGeographic: " + geoVal);
            } else if (cam.getUserAccount().equals(userAccount) && cam.getSleep().equals("geographic")) {
                String sn = cam.getSnNum();
                String oldState = (String) this.snStates.get(sn);
                String newState;
                if (isSameWifi(cam, wifiInfo)) {
                    this.snStates.put(cam.getSnNum(), "on");
                    newState = "on";
                } else {
                    this.snStates.put(cam.getSnNum(), "off");
                    newState = "off";
                }

                if (oldState != null && !oldState.isEmpty()) {
                    // With two such cameras, the first on matching Wi-Fi, list holds their IDs
                    // joined by '-' and states becomes on-off.
                    if (count == 0) {
                        list = MiscUtils.newBuilderPair(list, "-").append(cam.getDeviceID()).toString();
                        states = MiscUtils.concat3(states, "-", newState);
                    } else {
                        list = MiscUtils.newBuilderOf(list).append(cam.getDeviceID()).toString();
                        states = MiscUtils.concat(states, newState);
                        count = 0;
                    }
                } else {
                    if (count == 0) {
                        list = MiscUtils.newBuilderPair(list, "-").append(cam.getDeviceID()).toString();
                        states = MiscUtils.concat3(states, "-", newState);
                    } else {
                        list = MiscUtils.newBuilderOf(list).append(cam.getDeviceID()).toString();
                        states = MiscUtils.concat(states, newState);
                        count = 0;
                    }
                }

                OooO0o_2.OooOoo0("--->changeWifi--deviceList: ", list, "; mode: ", states, "GlobalPhoneReceiver");
            }
        }

        // A previous subscription is disposed unless it is already disposed.
        if (this.scanTask != null && !this.scanTask.isDisposed()) {
            this.scanTask.dispose();
        }

        GeofenceIotTask task = new GeofenceIotTask(this, iotList);
        Observable delayedTask = Observable.create(task);
        ModeStateUpdater stateUpdater = new ModeStateUpdater(this, list, states, 21);
        Observable delayedTask2 = Observable.create(stateUpdater);
        CallbackHandler stateCallback = new CallbackHandler(2);
        // zip emits only after both observables have emitted and pairs their values through
        // CallbackHandler.apply; WifiRetryTask.accept receives that result as a Boolean.
        Observable combined = Observable.zip(delayedTask, delayedTask2, stateCallback::apply);
        Scheduler sch = SchedulerProvider.DEFAULT;
        Observable scheduled = combined.subscribeOn(sch);
        Observable observed = scheduled.observeOn(sch);
        WifiRetryTask consumer = new WifiRetryTask(this, wifiInfo);
        this.scanTask = observed.subscribe(consumer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        instance = this;
        context.getApplicationContext();
        ARouter.getInstance();
        // The route is resolved for every broadcast, but only an outgoing call uses it, finishing
        // the activity when isNotNull is true.
        ZaldaVoActivitynterface activityRoute = (ZaldaVoActivitynterface) ARouter.getInstance().build("/app/bell/activity/finish").navigation();
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            if (activityRoute.isNotNull()) {
                activityRoute.finish();
            }
        } else if (intent.getAction().equals("android.intent.action.TIME_TICK")) {
            // ignored
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            // ignored
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            // ignored
        } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            // ignored
        } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            StringBuilder sb = new StringBuilder();
            sb.append("--->onReceive--changeAndConnected-isSetGeofenceFinish-");
            CommonHelper.appendBoolAndSend(sb, this.geofenceFinished, "GlobalPhoneReceiver");
        }
    }
}
