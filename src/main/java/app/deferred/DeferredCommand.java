package app.deferred;

import app.callback13.StringCallback;
import app.task.DeviceCommandCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.RoiInfo;

/**
 * A controller command held until the controller has connected (FenrofenDeviceController
 * runWhenReady). Kind 20, the ROI of RoiActivity: once connected the ROI is sent with its answer;
 * a failed connect goes to that answer as error -1 with the reason.
 */
public final class DeferredCommand implements StringCallback {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final Object value;
    public final DeviceCommandCallback callback;

    public DeferredCommand(FenrofenDeviceController controller, Object value, DeviceCommandCallback callback, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String data) {
        this.controller.setRoi((RoiInfo) this.value, this.callback);
    }

    @Override
    public final void onName(String message) {
        this.callback.onError2(-1, message);
    }
}
