/*
 * Relays a connect result to HuntingRecorder's handler as a message chosen by the type given at
 * construction: type 0 sends 4115 on success and 4116 on failure, while any other type first logs
 * the text and then sends 4099 or 4100.
 */
package app.zaldavo;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class PrtpConnectListener implements StringCallback {
    public final int type;
    public final HuntingRecorder controller;

    public PrtpConnectListener(HuntingRecorder controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void onName(String errorMsg) {
        switch(this.type) {
            case 0:
                this.controller.handler.sendEmptyMessage(4116);
                return;
            default:
                // Only non-zero types log the failure text.
                FileLogger.logWarn("PrtpDeviceController startConnect failed:", errorMsg);
                this.controller.handler.sendEmptyMessage(4100);
                return;
        }
    }

    @Override
    public final void onSuccess(String msg) {
        switch(this.type) {
            case 0:
                this.controller.handler.sendEmptyMessage(4115);
                return;
            default:
                FileLogger.logWarn("PrtpDeviceController startConnect:", msg);
                this.controller.handler.sendEmptyMessage(4099);
                return;
        }
    }
}
