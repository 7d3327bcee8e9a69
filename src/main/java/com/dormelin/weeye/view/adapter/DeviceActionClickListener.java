/*
 * Handles clicks on a device entry according to an action code. Codes 0, 3, 4 and 5 make this
 * camera the manager's current one, build a map of its info and the app language, and open a
 * Flutter page through AlarmModeCallback. Codes 0 and 5 open "/wsq/settings", and codes 3 and 4
 * open "/wsq/home". Codes 1 and 2 open the device settings activity with the camera in a bundle,
 * and code 1 also writes a log line. Any other code only shows a toast with the device name.
 */
package com.dormelin.weeye.view.adapter;

import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.bridge.AlarmModeCallback;
import app.camera.response.NativePubActions;
import app.camera.response.ResponseBuilder;
import app.device.FileLogger;
import app.messaging.RequestTask;
import app.device.wrapper.TaggedHolder;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DeviceActionClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is created, so one instance always runs the same branch.
     */
    public final int action;
    public final CameraInfo cameraInfo;


    public DeviceActionClickListener(int action, CameraInfo cameraInfo) {
        this.action = action;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // The chained assignment stores this camera in the shared DeviceManager and reuses
                // the same object for the request, so the current camera is already switched when
                // the page opens.
                CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                HashMap<String, Object> hashMap = new HashMap<>();
                // Throws if the companion is null, before any request is built.
                NativePubActions.Companion.getClass();
                // A LinkedHashMap keeps the device fields in the order ResponseBuilder inserted
                // them, and the logged JSON shows that same order.
                LinkedHashMap<String, Object> deviceInfo = ResponseBuilder.deviceInfo(cameraInfo);
                FileLogger.logWarn("tag", "MapDataUtils: " + CommonUtils.toJsonOrNull(deviceInfo));
                hashMap.put("info", deviceInfo);
                // The page receives exactly two entries: "info" holds the device map and "lang"
                // holds the app's language code.
                hashMap.put("lang", CommonUtils2.getAppLanguageCode((FenrofenApplication) app.callback11.AppManager.getInstance().application));

                RequestTask request = new RequestTask(8);
                request.source = "/wsq/settings";
                request.extra = hashMap;
                request.index = 1111;

                // The wrapper carries the request together with the source, extras and index set
                // above.
                TaggedHolder wrapper = new TaggedHolder(request);


                AlarmModeCallback.openFlutterPage(wrapper);
                return;
            }

            case 1: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", this.cameraInfo);
                FileLogger.logInfo("onInterrupt", "4");
                // The camera must be serializable to go into the bundle, and the destination finds
                // it under the key "cameraInfo".
                app.util.CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                return;
            }

            case 2: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", this.cameraInfo);
                app.util.CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity");
                return;
            }

            case 3: {
                CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                HashMap<String, Object> hashMap = new HashMap<>();
                NativePubActions.Companion.getClass();
                LinkedHashMap<String, Object> deviceInfo = ResponseBuilder.deviceInfo(cameraInfo);
                FileLogger.logWarn("tag", "MapDataUtils: " + CommonUtils.toJsonOrNull(deviceInfo));
                hashMap.put("info", deviceInfo);
                hashMap.put("lang", CommonUtils2.getAppLanguageCode((FenrofenApplication) app.callback11.AppManager.getInstance().application));

                RequestTask request = new RequestTask(8);
                request.source = "/wsq/home";
                request.extra = hashMap;
                request.index = 1111;

                TaggedHolder wrapper = new TaggedHolder(request);


                AlarmModeCallback.openFlutterPage(wrapper);
                return;
            }

            case 4: {
                CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                HashMap<String, Object> hashMap = new HashMap<>();
                NativePubActions.Companion.getClass();
                LinkedHashMap<String, Object> deviceInfo = ResponseBuilder.deviceInfo(cameraInfo);
                FileLogger.logWarn("tag", "MapDataUtils: " + CommonUtils.toJsonOrNull(deviceInfo));
                hashMap.put("info", deviceInfo);
                hashMap.put("lang", CommonUtils2.getAppLanguageCode((FenrofenApplication) app.callback11.AppManager.getInstance().application));
                RequestTask request = new RequestTask(8);
                request.source = "/wsq/home";
                request.extra = hashMap;
                request.index = 1111;

                TaggedHolder wrapper = new TaggedHolder(request);

                AlarmModeCallback.openFlutterPage(wrapper);

                return;
            }

            case 5: {
                CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo = this.cameraInfo;
                HashMap<String, Object> hashMap = new HashMap<>();
                NativePubActions.Companion.getClass();
                LinkedHashMap<String, Object> deviceInfo = ResponseBuilder.deviceInfo(cameraInfo);
                FileLogger.logWarn("tag", "MapDataUtils: " + CommonUtils.toJsonOrNull(deviceInfo));
                hashMap.put("info", deviceInfo);
                hashMap.put("lang", CommonUtils2.getAppLanguageCode((FenrofenApplication) app.callback11.AppManager.getInstance().application));

                RequestTask request = new RequestTask(8);
                request.source = "/wsq/settings";
                request.extra = hashMap;
                request.index = 1111;

                TaggedHolder wrapper = new TaggedHolder(request);

                AlarmModeCallback.openFlutterPage(wrapper);
                // Ends the switch just as return does in the other cases, so no branch falls
                // through to the toast.
                break;
            }

            default:
                // Reached for any code below 0 or above 5.
                CommonUtils2.showToast(this.cameraInfo.getDeviceName(), true);
        }

    }


}
