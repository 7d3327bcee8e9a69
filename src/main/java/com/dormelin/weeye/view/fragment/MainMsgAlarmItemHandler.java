package com.dormelin.weeye.view.fragment;

import android.content.Context;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.util.db.AlertMsgDb;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;

import app.util.CommonUtils2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Per-device step after the alarm list's devices had their messages deleted on the server
 * (DeleteAlarmMessageCallback; kind 0 MainMsgAlarmFragment, kind 1 MainMsgAlarmFragment_1): the
 * device's stored alarm messages are removed from the local database as well. The ID has the
 * channel folded in (channel * 10000000), as the stored rows hold it; the camera is found by the
 * plain device ID. The user IDs are those MessageDevicePresenter.deleteAlertMsgByDevice uses: the
 * camera's owner, and the signed-in user for a shared camera (0 for an own one).
 */
public final class MainMsgAlarmItemHandler implements Function<Object, Observable<Object>> {
    public final int kind;
    public final BaseRecyclerViewFragment fragment;

    public MainMsgAlarmItemHandler(BaseRecyclerViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Observable<Object> apply(Object value) {
        long deviceId = (Long) value;
        Context context = fragment.getContext();
        CameraInfo cameraInfo = CommonUtils2.getCameraById(String.valueOf(deviceId % 10000000L));
        if (context != null && cameraInfo != null) {
            long userIds = cameraInfo.isMaster() ? 0 : FenrofenUser.getInstance().getUserInfo().getUserID();
            AlertMsgDb.getInstance(context).deleteAlertMsgByDevice(deviceId, cameraInfo.getUserID(), userIds);
        }
        return Observable.just(value);
    }
}
