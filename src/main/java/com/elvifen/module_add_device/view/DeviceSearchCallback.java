/*
 * Handles camera-search events for ConnectDeviceActivity. Each wired camera that is reported is
 * sent to the server in a device-status request. When the search ends and the activity's list
 * holds no cameras, a dialog offers to rescan or to cancel. The dialog buttons are
 * DialogClickListener instances that hold this callback, and the status reply reaches an
 * AddDeviceCallback through a CallbackRouter.
 */
package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.callback13.CameraCallback;

import callbacks.CallbackRouter;

import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;

import http.HttpRequest2;

import app.fenrofen.http.StringResponseHandler;

import com.fenrofen.sdk.http.RequestParams;

import app.text2.MiscUtils;

import app.util.CommonUtils2;

public final class DeviceSearchCallback implements CameraCallback
{
    public final ConnectDeviceActivity activity;
    public DeviceSearchCallback(ConnectDeviceActivity cameraSearchActivity)
    {
        this.activity = cameraSearchActivity;
    }

    /**
     * Status changes are ignored; only found cameras and the end of the search cause any action.
     */
    @Override
    public void onStatusChanged(int result)
    {

    }

    @Override
    public void onCameraInfo(CameraInfo camera)
    {
        ConnectDeviceActivity scanActittvity = activity;
        FileLogger.logWarn(scanActittvity.className, "--->search-Detected: " + camera.getDeviceName());
        // A camera that is not a wired device is only logged, and no request is sent for it.
        if (camera.isWireDevice())
        {
            // The list holds only this one camera, so each detected wired camera gets its own
            // status request.
            ArrayList arrayList = new ArrayList();
            arrayList.add(camera);
            DeviceManager deviceManager = DeviceManager.getInstance();
            int deviceType = activity.deviceTypeId;
            AddDeviceCallback addDeviceCallback = new AddDeviceCallback(this, 5);
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(userRequestManager, 5);
            HashMap cameraInfoMap = new HashMap<>();

            params.put("deviceTypeID", String.valueOf(deviceType));
            // The device-list JSON is built from the one-camera list and cameraInfoMap. The same
            // map instance is later given to the CallbackRouter, so the request step and the reply
            // handler share it.
            params.put("deviceList", UserRequestManager.buildDeviceJsonArray(arrayList, cameraInfoMap));

            // The JSON is built a second time here, only for the log line.
            FileLogger.logWarn("UserRequestManager", "--->checkDeviceStatus--deviceTypeID: " + deviceType + "; deviceList" + UserRequestManager.buildDeviceJsonArray(arrayList, cameraInfoMap));

            StringBuilder stringBuilder = new StringBuilder();
            String userId = AppConfig2.userId;
            String api = "/v1/app/device/status/get";
            // The request URL joins the user id and the status API path through a StringBuilder.
            String url = MiscUtils.appendTwo(userId, api, stringBuilder);
            HttpRequest2 httpRequest2 = new HttpRequest2(url);

            // The request is sent with the parameters returned by CommonHelper.sendAndGetMap for
            // this API path, not with the raw params object.
            httpRequest2.setParams(CommonHelper.sendAndGetMap(api, httpRequest2, params));
            httpRequest2.tag = deviceManager;
            // Selector 16 chooses how CallbackRouter handles the reply with userRequestManager,
            // cameraInfoMap and addDeviceCallback.
            httpRequest2.enqueue(new StringResponseHandler(new CallbackRouter(userRequestManager, cameraInfoMap, addDeviceCallback, 16)));
        }
    }

    @Override
    public void onComplete()
    {
        ConnectDeviceActivity baseActivity = this.activity;
        ArrayList arrayList = baseActivity.cameraList;
        // The dialog appears only when cameraList is null or empty; with one or more cameras the
        // search ends without a dialog. Listener 0 is attached to the rescan button and listener 1
        // to the cancel button.
        if (arrayList == null || arrayList.size() <= 0)
        {
            CommonUtils2.createMessageDialog(this.activity, this.activity.getString(R.string.alert_tips), this.activity.getString(R.string.alert_search_bluetooth_unfound), this.activity.getString(R.string.alert_search_bluetooth_rescan), new DialogClickListener(this, 0), this.activity.getString(R.string.com_cancel), new DialogClickListener(this, 1), false);
        }
    }
}
