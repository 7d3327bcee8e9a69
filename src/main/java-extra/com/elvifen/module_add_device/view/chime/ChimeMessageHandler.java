package com.elvifen.module_add_device.view.chime;

import app.pay.wechat.ActionCallback;
import ui.overlay.ControlStateEvent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import androidx.camera.camera2.internal.o00O0O_2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import java.util.ArrayList;
import java.util.Iterator;
import app.devicecontrol.ConnectHelper;
import app.adddevice.SearchDevicePresenter;
import app.adddevice.SmartWiFiPresenter;
import app.bridge.AlarmModeCallback;
import messaging.BaseActivity2;
import app.device.CameraSearcher;
import app.device.FileLogger;
import app.util.CommonUtils;
import app.handler2.TaskDispatcher;
import app.callback11.DeviceManager2;
import app.playback.ui.BaseLoadingActivity;
import app.mqtt.ListCallback;
import record.QueueRecord;
import status.DeviceStatusCallback;
import app.base.callback.AddDeviceView;
import loader.LoadTarget;
import loader.TargetLoader;

/**
 * Second copy of ChimeMessageHandler, outside the build: the kinds that nothing constructs (1, a
 * loader's target queue; 10, a Play services messenger reply; 11, a snackbar queue's record
 * timeout).
 */
public final class ChimeMessageHandler implements Handler.Callback {

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        boolean result = true;
        switch (this.kind) {
            case 1: {
                TargetLoader targetLoader = (TargetLoader) this.target;
                int what = message.what;
                // what 1 reports a ready target and is consumed. what 2 clears that target from
                // the manager but, like any other code, returns false so the Handler may also act
                // on it.
                if (what == 1) {
                    targetLoader.onTargetReady((LoadTarget) message.obj);
                } else {
                    if (what == 2) {
                        LoadTarget loadTarget = (LoadTarget) message.obj;
                        targetLoader.targetManager.clear(loadTarget);
                    }
                    result = false;
                }
                return result;
            }
            case 10: {
                int requestId = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    o00O0O_2.OooOO0O(requestId, "Received response to request: ", "MessengerIpcClient");
                }
                BaseActivity2 baseActivity2 = (BaseActivity2) this.target;
                AlarmModeCallback alarmModeCallback;
                // The lookup and removal of the pending request happen under the activity's lock,
                // so each response completes its request at most once. The callback itself runs
                // outside the lock.
                synchronized (baseActivity2) {
                    alarmModeCallback = (AlarmModeCallback) baseActivity2.pendingRequests.get(requestId);
                    if (alarmModeCallback == null) {
                        Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                        // A response whose ID is unknown (late, or already completed) is logged
                        // and consumed without further action.
                        return true;
                    }
                    baseActivity2.pendingRequests.remove(requestId);
                    baseActivity2.onRequestFinished();
                }
                Bundle data = message.getData();
                if (data.getBoolean("unsupported", false)) {
                    alarmModeCallback.fail(new ControlStateEvent(9, "Not supported by GmsCore", null));
                } else {
                    // Request type 0 is one-way and needs the ack flag. Any other type succeeds
                    // with the data bundle, or Bundle.EMPTY when there is none, so callers never
                    // receive null.
                    switch (alarmModeCallback.requestType) {
                        case 0:
                            if (data.getBoolean("ack", false)) {
                                alarmModeCallback.succeed(null);
                                break;
                            }
                            alarmModeCallback.fail(new ControlStateEvent(9, "Invalid response to one way request", null));
                            break;
                        default: {
                            Bundle bundle4 = data.getBundle("data");
                            alarmModeCallback.succeed(bundle4 == null ? Bundle.EMPTY : bundle4);
                            break;
                        }
                    }
                }
                return true;
            }
            case 11: {
                if (message.what != 0) {
                    return false;
                }
                ListCallback listCallback = (ListCallback) this.target;
                QueueRecord queueRecord = (QueueRecord) message.obj;
                synchronized (listCallback.lock) {
                    // A record is cancelled only if it is still the current or the next record; a
                    // stale timeout for an older record has no effect.
                    if ((QueueRecord) listCallback.currentRecord == queueRecord || (QueueRecord) listCallback.nextRecord == queueRecord) {
                        listCallback.cancelRecord(queueRecord, 2);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
