/*
 * Handles device-add broadcasts in two phases, under a lock on the receiver. A broadcast whose
 * JSON msgid is 170 sets addingDevice and re-targets the same intent, extras included, at
 * ConnectIPCService. Ids 172 and 177 turn the message's device fields into a CameraInfo for the
 * listener. Once addingDevice is set, a broadcast carrying connect_ipc_success is read as the
 * connection result and written to the SmartWiFiPresenter behind deviceSource.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.base.service.ConnectIPCService;
import com.fenrofen.sdk.bean.CameraInfo;

import app.adddevice.SmartWiFiPresenter;
import app.device.FileLogger;
import app.dispatch.ActionDispatcher;
import app.json.SafeJsonObject;

import org.json.JSONObject;

public final class P2PReadyReceiver extends BroadcastReceiver {
    /**
     * Must be set before a 172 or 177 message arrives; a null listener throws inside the try, and
     * the message is then dropped with a printed trace.
     */
    public DeviceAddListener listener;
    /**
     * Switches the receiver into result mode: once message 170 sets it, broadcasts carrying
     * connect_ipc_success skip JSON parsing.
     */
    public boolean addingDevice;
    /**
     * Its target must be a SmartWiFiPresenter, because the result branch casts it in order to set
     * wifiConnected.
     */
    public ActionDispatcher deviceSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Holding the receiver's monitor makes checking and setting addingDevice one step
            // across overlapping onReceive calls.
            synchronized (this) {
                // Parsing runs unless addingDevice is set and the result key is also present; for
                // example, a connect_ipc_success broadcast that arrives before any 170 message is
                // still parsed as JSON.
                if (!this.addingDevice || !extras.containsKey("connect_ipc_success")) {
                    String jsonString = extras.getString("jsonObject");
                    try {
                        // Any exception from parsing or from the listener calls falls to the
                        // catch, which only prints the stack trace; other message ids pass through
                        // with no effect.
                        SafeJsonObject json = new SafeJsonObject(jsonString, 0);
                        String msgId = json.optString("msgid");
                        JSONObject data = json.optSafeJSONObject("data");
                        String deviceId = data.optString("deviceID");
                        String deviceName = data.optString("deviceName");
                        String typeName = data.optString("deviceTypeName");
                        String snNum = data.optString("snNum");
                        if ("170".equals(msgId)) {
                            FileLogger.logWarn("=====P2PAllReadyReceiver",
                                    "\u6536\u5230\u8bbe\u5907\u6dfb\u52a0\u6210\u529fmqtt\u6d88\u606f");
                            // Set before the service starts, so a later broadcast carrying
                            // connect_ipc_success takes the result branch.
                            this.addingDevice = true;
                            intent.setClass(context, ConnectIPCService.class);
                            context.startService(intent);
                        } else if ("172".equals(msgId)) {
                            FileLogger.logWarn("=====P2PAllReadyReceiver",
                                    "\u6536\u5230\u8bbe\u5907\u5f3a\u7ed1\u5b9a\u6dfb\u52a0\u5931\u8d25mqtt\u6d88\u606f");
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setDeviceID(deviceId);
                            cameraInfo.setDeviceName(deviceName);
                            cameraInfo.setSnNum(snNum);
                            // The device type name is stored as the icon value.
                            cameraInfo.setDeviceIcon(typeName);
                            this.listener.onBindFailed(cameraInfo);
                        } else if ("177".equals(msgId)) {
                            FileLogger.logWarn("=====P2PAllReadyReceiver",
                                    "\u6536\u5230\u8bbe\u59074g\u8bbe\u5907\u7684\u56fd\u5bb6\u548c\u5f53\u524d\u7528\u6237\u7684\u56fd\u5bb6\u4e0d\u5339\u914d,\u6dfb\u52a0\u5931\u8d25");
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setDeviceID(deviceId);
                            cameraInfo.setDeviceName(deviceName);
                            cameraInfo.setSnNum(snNum);
                            cameraInfo.setDeviceIcon(typeName);
                            this.listener.onCountryMismatch(cameraInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CameraInfo cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
                    // The key's presence was checked above, so the value is unboxed directly; both
                    // outcomes record add status 1 on cameraInfo and differ only in the
                    // wifiConnected flag.
                    Boolean success = (Boolean) extras.getSerializable("connect_ipc_success");
                    if (success.booleanValue()) {
                        FileLogger.logWarn("=====P2PAllReadyReceiver", "设备打洞成功");
                        ((SmartWiFiPresenter) this.deviceSource.getTarget()).wifiConnected = true;
                        cameraInfo.setAddStatus(1);
                        FileLogger.logWarn("=====SmartWiFiPresenter", "addDevice--AddStatus--15--DeviceName: " + cameraInfo.getDeviceName());
                    } else {
                        FileLogger.logWarn("=====P2PAllReadyReceiver", "设备打洞失败");
                        ((SmartWiFiPresenter) this.deviceSource.getTarget()).wifiConnected = false;
                        if (cameraInfo != null) {
                            cameraInfo.setAddStatus(1);
                            FileLogger.logWarn("=====SmartWiFiPresenter", "addDevice--AddStatus--16--DeviceName: " + cameraInfo.getDeviceName());
                        }
                    }
                }
            }
        }
    }
}
