/*
 * ARouter runs this interceptor at priority 1 on every navigation, and it gates two routes by the
 * CameraInfo stored under the cameraInfo extra. The single-video route is blocked for hunt
 * devices; while CommonUtils2.retryCount is 1 it is also blocked for devices lacking call/msc
 * features or pet control. The /app/device/set/activity route passes only for device type ids 12
 * and 13. Every other path continues, and every branch calls exactly one of onContinue or
 * onInterrupt, which ARouter waits on.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.CommonUtils2;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

@Interceptor(name = "Preview Interceptor", priority = 1)
public class PreviewInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    /**
     * 判断该设备是否使用单画面预览页面
     */
    private boolean isSingleVideoPlayDevice(Postcard postcard) {
        // Missing extras, or no camera under cameraInfo, give false, which blocks the single-video
        // route when the retry check applies.
        if (postcard.getExtras() != null) {
            android.os.Bundle bundle = postcard.getExtras();
            CameraInfo camera = (CameraInfo) bundle.getSerializable("cameraInfo");
            if (camera != null && (CameraInfoUtils.hasCallOrMscFeature(camera)
                    || CameraInfoUtils.hasPetControl(camera)))
                return true;
            else
                return false;

        }
        return false;
    }

    /**
     * 判断该设备是否使用狩猎相机界面
     */
    private boolean isHuntUiDevice(Postcard postcard) {
        if (postcard.getExtras() != null) {
            android.os.Bundle bundle = postcard.getExtras();
            CameraInfo camera = (CameraInfo) bundle.getSerializable("cameraInfo");
            // Only getHnt() equal to 2 counts; process runs this check first, so such devices are
            // blocked whatever retryCount is.
            if (camera != null && camera.getHnt() == 2) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * 判断该设备是否是老的预览模式
     */
    public static boolean isOld(Postcard postcard) {
        if (postcard.getExtras() != null) {
            android.os.Bundle bundle = postcard.getExtras();
            CameraInfo camera = (CameraInfo) bundle.getSerializable("cameraInfo");
            if (camera != null && (camera.getDevTypeID() == 12 || camera.getDevTypeID() == 13)) {
                return true;
            }
        }
        return false;
    }

    /**
     * route 跳转拦截器，统一判断使用老预览页面还是新预览页面
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        FileLogger.logInfo("onInterrupt", "5");
        if (postcard.getPath() != null && postcard.getPath().equals("/app/device/single/video/activity")) {
            if (isHuntUiDevice(postcard)) {
                // onInterrupt with a null exception stops the navigation.
                callback.onInterrupt(null);
                return;
            }
            // Devices are filtered by feature only when retryCount equals 1; any other value lets
            // every non-hunt device through.
            if (CommonUtils2.retryCount == 1){
                if (!isSingleVideoPlayDevice(postcard)) {
                    callback.onInterrupt(null);
                } else {
                    callback.onContinue(postcard);
                }
            } else {
                callback.onContinue(postcard);
            }
        } else if (postcard.getPath() != null && postcard.getPath().equals("/app/device/set/activity")) {
            FileLogger.logInfo("onInterrupt", "1");
            if (isOld(postcard)) {
                callback.onContinue(postcard);
            } else {
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }

    }
}
