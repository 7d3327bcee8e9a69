/*
 * Receives device-binding results in two stages. First an MQTT add result arrives as JSON; then,
 * once msgid 170 has set addSuccess, broadcasts carrying connect_ipc_success report the connection
 * outcome to OnConnectIPCListener. msgid 172 and 177 report failures to OnBindFailedListener. The
 * matching listener must be set before its broadcast arrives. Each broadcast is handled under the
 * instance lock.
 */
package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.base.service.ConnectIPCService;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

public class P2PAllReadyReceiver extends BroadcastReceiver {

    private final String TAG = "=====P2PAllReadyReceiver" ;
    
    /**
     * Nothing in this class resets it, so once set it stays true for the life of the instance.
     */
    private boolean addSuccess;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null){
            return;
        }

        synchronized (this){
            // Both conditions are required. A connection result that arrives before msgid 170
            // falls through to JSON parsing instead.
            if (addSuccess && bundle.containsKey("connect_ipc_success")){ // 通知打洞的结果
                CameraInfo cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
                // Unboxing throws if the extra is absent or null.
                boolean connectipcsuccess = (Boolean) bundle.getSerializable("connect_ipc_success");
                if (connectipcsuccess) {
                    Logger.i(TAG, "设备打洞成功");
                    onConnectIPCListener.connectIPCSuccess(cameraInfo);
                } else {
                    Logger.i(TAG, "设备打洞失败");
                    onConnectIPCListener.connectIPCFail(cameraInfo);
                }
            }else { // MQTT 返回的添加结果
                // A null string, bad JSON, a missing data object, or an unset failure listener all
                // throw inside this try. The exception is caught and printed.
                String jsonStr = bundle.getString("jsonObject");
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(jsonStr);

                    String msgid = jsonObject.optString("msgid");
                    BaseJSONObject data = jsonObject.optBaseJSONObject("data");
                    String deviceID = data.optString("deviceID");
                    String deviceName = data.optString("deviceName");
                    String deviceIcon = data.optString("deviceTypeName");
                    String snNum = data.optString("snNum");

                    if ("170".equals(msgid)){ // 设备添加成功
                        Logger.i(TAG, "收到设备添加成功mqtt消息");
                        addSuccess = true;
                        // Reuses the incoming intent, retargeted to ConnectIPCService, so all of
                        // its extras are forwarded to the service.
                        intent.setClass(context, ConnectIPCService.class);
                        context.startService(intent);
                    }else if ("172".equals(msgid)){ // 设备强绑定添加失败
                        Logger.i(TAG, "收到设备强绑定添加失败mqtt消息");
                        CameraInfo cameraInfo = new CameraInfo();
                        cameraInfo.setDeviceID(deviceID);
                        cameraInfo.setDeviceName(deviceName);
                        cameraInfo.setSnNum(snNum);
                        cameraInfo.setDeviceIcon(deviceIcon);
                        onBindFailedListener.bindFailed(cameraInfo);
                    }else if ("177".equals(msgid)){ // 设备是4g设备的国家和当前用户的国家不匹配,添加失败
                        Logger.i(TAG, "收到设备4g设备的国家和当前用户的国家不匹配,添加失败");
                        CameraInfo cameraInfo = new CameraInfo();
                        cameraInfo.setDeviceID(deviceID);
                        cameraInfo.setDeviceName(deviceName);
                        cameraInfo.setSnNum(snNum);
                        cameraInfo.setDeviceIcon(deviceIcon);
                        onBindFailedListener.bindFailedNoMatchAreas(cameraInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports whether msgid 170 has been received.
     */
    public boolean getAutoBinded(){
        return addSuccess;
    }

    private OnConnectIPCListener onConnectIPCListener;
    private OnBindFailedListener onBindFailedListener;

    public void setOnConnectIPCListener(OnConnectIPCListener onConnectIPCListener) {
        this.onConnectIPCListener = onConnectIPCListener;
    }

    public void setOnBindFailedListener(OnBindFailedListener onBindFailedListener) {
        this.onBindFailedListener = onBindFailedListener;
    }

    public interface OnConnectIPCListener{
        void connectIPCSuccess(CameraInfo cameraInfo);

        void connectIPCFail(CameraInfo cameraInfo);
    }

    public interface OnBindFailedListener{
        void bindFailed(CameraInfo cameraInfo);

        void bindFailedNoMatchAreas(CameraInfo cameraInfo);
    }
}
