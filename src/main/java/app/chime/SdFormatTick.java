/*
 * Timer consumer for SD-format polling. Id 0 reconnects the device through route 7 to refresh its
 * params, and any other id reinstalls the owner's formatListener on DeviceManager.
 */
package app.chime;

import app.callback11.DeviceManager;

import app.zaldavo.CallbackRouter;

import app.util.function.ValueConsumer;

public final class SdFormatTick implements ValueConsumer {
    public final int dispatchId;
    public final ChimeSdFormatPresenter owner;

    public SdFormatTick(ChimeSdFormatPresenter chimeSdFormatPresenter, int i) {
        this.dispatchId = i;
        this.owner = chimeSdFormatPresenter;
    }

    @Override
    public final void accept(Object value) {
        // startPolling passes 0 for the 3 s one-shot timer and 1 for the 1 s interval; the emitted
        // tick value is ignored.
        switch (this.dispatchId) {
            case 0:
                DeviceManager.getInstance().connectDevice(new CallbackRouter(this.owner, 7));
                return;
            default:
                DeviceManager.getInstance().setProgressListener(this.owner.formatListener);
                return;
        }
    }
}
