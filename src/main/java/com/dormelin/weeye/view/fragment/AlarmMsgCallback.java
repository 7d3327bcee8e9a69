/*
 * Receives a camera's info plus its alarm message list and makes the same choice as
 * AlarmInfoSubscriber, but from these direct arguments. A failure passes its code and message
 * straight to notifyError. On a list, the loader's sourceType replaces the NVR channel id, and the
 * info is stored on the loader and given to any listener. Then either a token is requested by
 * cloud type or loadAlarmData runs at once. The owner, date, params, flag and two ints stored by
 * the constructor are passed through unchanged.
 */
package com.dormelin.weeye.view.fragment;

import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import app.callback.device.CameraAndListCallback;
import app.device.Logger2;
import app.util4.TypeDescriptor;
import app.util.CommonUtils2;

/**
 * The callback constructor stores a loader, date and query params in the shared slots. The other
 * use of the same fields, a class-file reader (a stream constructor and readParameterNames with its
 * readers), which nothing constructs or calls, is in the second copy in src/main/java-extra.
 */
public final class AlarmMsgCallback implements CameraAndListCallback {
    /**
     * Declared as Object; the constructor stores an AlarmLoader here, a Date in bytes and
     * AlarmQueryParams in offsets, matching the casts made in both callbacks.
     */
    public final Object owner;
    public final Object bytes;
    public final Object offsets;
    public final boolean flag;
    public final int maxUtf8Length;
    public final int endOffset;

    @Override
    public void onFailure(int code, String msg) {
        AlarmLoader.notifyError((AlarmLoader) this.owner, this.flag, (AlarmQueryParams) this.offsets, code, msg);
    }

    @Override
    public void onCameraList(CameraInfo cameraInfo, ArrayList arrayList) {
        AlarmQueryParams alarmQueryParams = (AlarmQueryParams) this.offsets;
        HashSet hashSet = AlarmLoader.seenItems;
        AlarmLoader alarmFragment = (AlarmLoader) this.owner;
        int sourceType = alarmFragment.sourceType;
        // Logs at error level the sourceType next to the channel id as received, before that id is
        // overwritten just below.
        Log.e("o00Oo0", sourceType + " onSuccess: " + cameraInfo.getNvrChannelId());
        cameraInfo.setNvrChannelId(sourceType);
        alarmFragment.cameraInfo = cameraInfo;
        CameraInfoCallback callback = alarmFragment.listener;
        if (callback != null) {
            callback.onCameraInfo(cameraInfo);
        }
        if (cameraInfo.getAlarmImgOSSState() == 1) {
            // Same 1,200,000 ms threshold as the subscriber; a zero requestTimestamp always takes
            // the token branch.
            if (alarmFragment.requestTimestamp == 0 || System.currentTimeMillis() - alarmFragment.requestTimestamp >= 1200000) {
                int cloudType = cameraInfo.getCloudType();
                if (cloudType == 2) {
                    Date paramDate = (Date) this.bytes;
                    int paramMaxUtf8 = maxUtf8Length;
                    int paramEndOffset = endOffset;
                    // Passes false and a null old camera info where the subscriber passes true and
                    // its old info; the received list serves as the message list.
                    AlarmLoader.requestStsToken(alarmFragment, false, null, arrayList, paramDate, alarmQueryParams, flag, paramMaxUtf8, paramEndOffset);
                } else if (cloudType == 1) {
                    Date paramDate = (Date) this.bytes;
                    int paramMaxUtf8 = maxUtf8Length;
                    int paramEndOffset = endOffset;
                    AlarmLoader.requestOssDownToken(alarmFragment, false, null, arrayList, paramDate, alarmQueryParams, flag, paramMaxUtf8, paramEndOffset);
                } else {
                    Logger2.logError("DeviceAlarmMsg", "error cameraDeviceId=" + cameraInfo.getDeviceID() + " cloudType=" + cloudType);
                    String result = CommonUtils2.getErrorMessage(1002, FenrofenApplication.instance);
                    AlarmLoader.notifyError(alarmFragment, flag, alarmQueryParams, 1002, result);
                }
            } else {
                Date paramDate = (Date) this.bytes;
                int paramMaxUtf8 = maxUtf8Length;
                int paramEndOffset = endOffset;
                // loadAlarmData takes the two ints first and the flag last, unlike the token
                // requests, which take the flag before the two ints.
                alarmFragment.loadAlarmData(paramMaxUtf8, paramEndOffset, alarmQueryParams, paramDate, arrayList, flag);
            }
        } else {
            Date paramDate = (Date) this.bytes;
            int paramMaxUtf8 = maxUtf8Length;
            int paramEndOffset = endOffset;
            alarmFragment.loadAlarmData(paramMaxUtf8, paramEndOffset, alarmQueryParams, paramDate, arrayList, flag);
        }
    }

    public AlarmMsgCallback(AlarmLoader alarmLoader, Date date, AlarmQueryParams alarmQueryParams, boolean flag, int maxUtf8Length, int endOffset) {
        this.owner = alarmLoader;
        this.bytes = date;
        this.offsets = alarmQueryParams;
        this.flag = flag;
        this.maxUtf8Length = maxUtf8Length;
        this.endOffset = endOffset;
    }
}
