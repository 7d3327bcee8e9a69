/*
 * A started Service that, on each start intent, rearms a single 15-second Timer task and pulls a
 * device ID out of a JSON string extra. When the network is up, it then asks DeviceManager to
 * fetch device info through a callback adapter bound to this service. sendConnectSuccess ends a
 * run: it posts a local broadcast carrying the CameraInfo and a success flag, then stops the
 * service, and onDestroy cancels any pending timer. Binding is not supported, since onBind returns
 * null.
 */
package com.fenrofen.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.CommonUtils;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

import app.callback8.CallbackAdapter;

public class ConnectIPCService extends Service {
    public String deviceId;
    public boolean isHandled = false;
    public ArrayList deviceList;
    public Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it restarts a sticky service; this returns before any
        // timer is created or any extra is read.
        if (intent == null)
            return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
        // Cancelling the previous Timer before making a new one keeps only the latest 15000 ms
        // task pending, so repeated starts push the deadline back instead of stacking tasks.
        if (timer != null) timer.cancel();
        timer = new Timer();
        TimerTask timerTask = new DeferredActionTask(this, 20);
        timer.schedule(timerTask, 15000);
        Bundle bundle1 = intent.getExtras();
        // The timer is rearmed even when isHandled is set; only the parsing and fetch below are
        // skipped.
        if (isHandled) return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);

        if (bundle1 != null) {
            String device = bundle1.getString("jsonObject");
            try {
                // Any exception thrown while parsing is printed and leaves deviceId unchanged, and
                // the network check below still runs.
                SafeJsonObject jsonObject = new SafeJsonObject(device, 0);
                SafeJsonObject jsonObject1 = jsonObject.optSafeJSONObject("data");
                deviceId = jsonObject1.optString("deviceID");
            }catch (Exception e){
                e.printStackTrace();
            }

            // Without a network connection no fetch is made, so only the pending timer task
            // remains.
            if(CommonUtils.isNetworkConnected(getApplicationContext())){
                DeviceManager.getInstance().fetchDeviceInfo(new CallbackAdapter(this, 0));
            }
        }
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    /**
     * Static, taking the service explicitly, so a callback that holds the service can report the
     * result; receivers read the two Serializable extras under these keys and this action.
     */
    public static void sendConnectSuccess(ConnectIPCService connectIPCService,CameraInfo cameraInfo,boolean connectSuccess){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo",cameraInfo);
        bundle.putSerializable("connect_ipc_success",connectSuccess);
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        // LocalBroadcastManager delivers only within this process; stopSelf afterwards leads to
        // onDestroy, which cancels the timer.
        LocalBroadcastManager.getInstance(connectIPCService.getApplicationContext()).sendBroadcast(intent);
        connectIPCService.stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 服务以空intent启动时不会创建timer
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
