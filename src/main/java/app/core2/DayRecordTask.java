package app.core2;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback.device.TextCallback;
import app.callback13.StringCallback;

/**
 * The connection step of DeviceManager.setSleepTimeList's local path (kind 18): once the
 * controller is connected, the sleep time list ("119") is sent with the same answer that the
 * connected path uses; a failed connection is reported to that answer with code 102, as the other
 * connection steps report it.
 */
public final class DayRecordTask implements StringCallback {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final String timeList;
    public final TextCallback callback;

    public DayRecordTask(FenrofenDeviceController controller, String timeList, TextCallback callback, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.timeList = timeList;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        this.controller.setSleepTimeList(this.timeList, this.callback);
    }

    @Override
    public void onName(String message) {
        this.callback.onError(102, message);
    }
}
