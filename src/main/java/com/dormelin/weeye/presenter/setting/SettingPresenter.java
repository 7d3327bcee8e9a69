/*
 * Base for setting presenters such as the SD card and share presenters. initData takes the camera
 * from the bundle or the SDK singleton and derives the device type and low-power flag. Device
 * params and user info are read from the SDK singleton on each call.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

public class SettingPresenter implements BasePresenter {

    public String TAG = this.getClass().getSimpleName();
    public CameraInfo cameraInfo;
    public Context context;
    private Bundle bundle;
    private int deviceTypeId;
    private boolean isLowPowerDevice;

    /**
     * Stays -1 until setErrorCode is called.
     */
    private int errorCode = -1;


    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        }
        // The SDK's current camera is the fallback when the bundle has nothing under cameraInfo.
        if(cameraInfo == null) {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        // With no camera at all, deviceTypeId stays 0 and isLowPowerDevice stays false.
        if (cameraInfo != null){
            deviceTypeId = cameraInfo.getDevTypeID();
            isLowPowerDevice = FenrofenDeviceUtil.isLowPowerDevice(cameraInfo);
        }
    }

    public void getDeviceParams() {
    }

    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    /**
     * initData does not store its bundle here, so this returns only what setBundle last set.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Prefers the SDK's current camera over the field, the reverse of initData, so the result can
     * differ from cameraInfo.
     */
    public CameraInfo getCameraInfo(){
        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        if (cameraInfo != null) {
            return cameraInfo;
        }
        return this.cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo){
       this.cameraInfo = cameraInfo;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public UserInfo getUserInfo(){
        return FenrofenUser.getInstance().getUserInfo();
    }

    public boolean isLowPowerDevice() {
        return isLowPowerDevice;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
