/*
 * Adapts several callback interfaces onto one RxJava ObservableEmitter, so each callback result
 * becomes an onNext or onError on that stream. The mode set at construction picks the branch in
 * the methods that switch on it. Most failures become an empty list sent through onNext, so the
 * stream keeps going. Only onFailure in mode 0 and accept outside modes 5 and 8 raise onError. A
 * camera info with its list is wrapped into a CameraAlertInfo before it is emitted.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraAlertInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

import java.util.ArrayList;
import java.util.List;

import app.callback.device.CameraAndListCallback;
import app.callback.device.CameraListCallback;
import app.callback.device.ItemListCallback;
import app.callback.device.ObjectCallback;
import app.util.function.ValueConsumer;
import io.reactivex.ObservableEmitter;

public final class AlarmResultAdapter implements CameraAndListCallback, CameraListCallback, ItemListCallback, ObjectCallback, ValueConsumer {
    public final ObservableEmitter target;
    public final int mode;

    public AlarmResultAdapter(ObservableEmitter resultCallback, int mode) {
        this.mode = mode;
        this.target = resultCallback;
    }

    @Override
    public void onFailure(int code, String str) {
        switch (mode) {
            case 0:
                // Mode 0 ends the stream with an error whose message starts with "getWithVideo
                // error:"; every other mode emits an empty list instead.
                this.target.onError(new Throwable("getWithVideo error:" + str));
                return;
            case 1: {
                ArrayList emptyList = new ArrayList();
                this.target.onNext(emptyList);
                return;
            }
            case 2: {
                ArrayList emptyList = new ArrayList();
                this.target.onNext(emptyList);
                return;
            }
            default: {
                ArrayList emptyList = new ArrayList();
                this.target.onNext(emptyList);
                return;
            }
        }
    }

    @Override
    public void onData(Object obj) {
        switch (mode) {
            case 4: {
                // obj must be a non-null list of DevicesWithNewestMsg. Entries are changed in
                // place: a null devLocalTime becomes an empty string and a null imageAlertType
                // becomes -1. The same list is then emitted, and both branches do the same.
                List<DevicesWithNewestMsg> list = (List) obj;
                for (DevicesWithNewestMsg message : list) {
                    if (message.devLocalTime == null) {
                        message.devLocalTime = "";
                    }
                    if (message.imageAlertType == null) {
                        message.imageAlertType = -1;
                    }
                }
                this.target.onNext(list);
                return;
            }
            default: {
                List<DevicesWithNewestMsg> list = (List) obj;
                for (DevicesWithNewestMsg message : list) {
                    if (message.devLocalTime == null) {
                        message.devLocalTime = "";
                    }
                    if (message.imageAlertType == null) {
                        message.imageAlertType = -1;
                    }
                }
                this.target.onNext(list);
                return;
            }
        }
    }

    @Override
    public void onCameraList(CameraInfo cameraInfo, ArrayList arrayList) {
        CameraAlertInfo cameraAlertInfo = new CameraAlertInfo();
        cameraAlertInfo.cameraInfo = cameraInfo;
        // Copies the received entries into the new info's message list rather than keeping the
        // list itself.
        cameraAlertInfo.deviceAlarmMessage.addAll(arrayList);
        this.target.onNext(cameraAlertInfo);
    }

    @Override
    public void onError2(int code, String str) {
        switch (mode) {
            case 4: {
                // Every mode emits an empty list, so this error never ends the stream.
                ArrayList emptyList = new ArrayList();
                this.target.onNext(emptyList);
                return;
            }
            default: {
                ArrayList emptyList = new ArrayList();
                this.target.onNext(emptyList);
                return;
            }
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        switch (mode) {
            case 1:
                // Both branches emit the list as received.
                this.target.onNext(arrayList);
                return;
            default:
                this.target.onNext(arrayList);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Modes 5 and 8 report TRUE; errors passed to mode 6 and the others are passed on as
        // errors.
        switch (mode) {
            case 5:
                this.target.onNext(Boolean.TRUE);
                return;
            case 6: {
                // In these modes obj must be a Throwable; anything else makes the cast throw.
                Throwable error = (Throwable) obj;
                this.target.onError(error);
                return;
            }
            case 8:
                this.target.onNext(Boolean.TRUE);
                return;
            default: {
                Throwable error = (Throwable) obj;
                this.target.onError(error);
                return;
            }
        }
    }

    @Override
    public void onSuccess(List list) {
        this.target.onNext(list);
    }
}
