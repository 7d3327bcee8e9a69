/*
 * Handles the single result that carries a camera's alert info and routes it into AlarmLoader's
 * alarm loading. A failure reports code -1 with the error's message through notifyError. On
 * success the new camera info takes the loader's sourceType as its NVR channel id, is stored on
 * the loader and handed to any listener. The old camera info then decides the next step: a token
 * request by cloud type when its alarm image OSS state is 1 and the loader's requestTimestamp is
 * zero or stale, otherwise an immediate startAlarmLoad, with params, flag, mode and extra passed
 * on unchanged.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraAlertInfo;

import com.fenrofen.base.common.SingleObserver;
import app.device.Logger2;
import app.util.CommonUtils2;

public final class AlarmInfoSubscriber extends SingleObserver {
    public final int mode;
    public final AlarmLoader bytes;
    public final AlarmQueryParams callback;
    public final boolean flag;
    public final int extra;

    public AlarmInfoSubscriber(AlarmLoader alarmLoader, AlarmQueryParams alarmQueryParams, boolean flag, int mode, int extra) {
        this.bytes = alarmLoader;
        this.callback = alarmQueryParams;
        this.flag = flag;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final void onFailed(Throwable error) {
        Logger2.logWarn("newOld", "onFailed");
        AlarmLoader.notifyError(this.bytes, this.flag, this.callback, -1, error.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        CameraAlertInfo cameraAlertInfo = (CameraAlertInfo) obj;
        Logger2.logWarn("newOld", "onSuccess");
        AlarmLoader alarmFragment = this.bytes;
        int sourceType = alarmFragment.sourceType;
        // Set before the info is stored and published, so the listener sees the loader's
        // sourceType rather than the received channel id.
        cameraAlertInfo.cameraInfo.setNvrChannelId(sourceType);
        alarmFragment.cameraInfo = cameraAlertInfo.cameraInfo;
        CameraInfoCallback callback = alarmFragment.listener;
        if (callback != null) {
            callback.onCameraInfo(alarmFragment.cameraInfo);
        }
        AlarmQueryParams alarmQueryParams = this.callback;
        if (cameraAlertInfo.cameraInfoOld.getAlarmImgOSSState() == 1) {
            // Stale means at least 1,200,000 ms (20 minutes) since requestTimestamp; a timestamp
            // set 600,000 ms ago fails both tests and goes straight to startAlarmLoad.
            if (alarmFragment.requestTimestamp == 0 || System.currentTimeMillis() - alarmFragment.requestTimestamp >= 1200000) {
                int cloudType = cameraAlertInfo.cameraInfoOld.getCloudType();
                if (cloudType == 2) {
                    AlarmLoader.requestStsToken(alarmFragment, true, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, alarmFragment.selectedDate, alarmQueryParams, this.flag, this.mode, this.extra);
                } else if (cloudType == 1) {
                    AlarmLoader.requestOssDownToken(alarmFragment, true, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, alarmFragment.selectedDate, alarmQueryParams, this.flag, this.mode, this.extra);
                } else {
                    // Any cloud type other than 1 or 2 is logged and reported as error 1002 with
                    // the application's message for that code, and no load starts.
                    Logger2.logError("DeviceAlarmMsg", "error cameraDeviceId=" + alarmFragment.cameraInfo.getDeviceID() + " cloudType=" + cloudType);
                    String result = CommonUtils2.getErrorMessage(1002, FenrofenApplication.instance);
                    AlarmLoader.notifyError(alarmFragment, this.flag, alarmQueryParams, 1002, result);
                }
            } else {
                AlarmLoader.startAlarmLoad(alarmFragment, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, alarmFragment.selectedDate, alarmQueryParams, this.flag, this.mode, this.extra);
            }
        } else {
            AlarmLoader.startAlarmLoad(alarmFragment, cameraAlertInfo.cameraInfoOld, cameraAlertInfo.deviceAlarmMessage, alarmFragment.selectedDate, alarmQueryParams, this.flag, this.mode, this.extra);
        }
    }
}
