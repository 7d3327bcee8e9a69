/*
 * Reports the result of a string-result operation back to the owning ZaldaVoPresenter, with kind
 * choosing the reaction. Kind 0 treats success and failure the same way: it hands the presenter's
 * device info to the preview manager and then opens the device. Any other kind turns the result
 * into messages on the presenter's handler. Every path first checks that handler, so a result that
 * arrives while it is null is dropped without effect.
 */
package app.zaldavo;

import android.os.Handler;
import android.os.Message;

import app.callback13.StringCallback;

public final class HandlerMessageCallback implements StringCallback {
    public final int kind;
    public final ZaldaVoPresenter owner;

    public HandlerMessageCallback(ZaldaVoPresenter zaldaVoPresenter, int i) {
        this.kind = i;
        owner = zaldaVoPresenter;
    }

    @Override
    public final void onName(String str) {
        switch (this.kind) {
            case 0:
                if (this.owner.handler != null) {
                    this.owner.previewManager.setCameraInfo(this.owner.deviceInfo);
                    this.owner.openDevice();
                    return;
                }
                return;
            default:
                // Failure sends 4103 and then 4113, which carries the error text in obj and 3 in
                // arg1. Success, below, sends only 4112.
                if (this.owner.handler != null) {
                    this.owner.handler.sendEmptyMessage(4103);
                    Message obtain = Message.obtain();
                    obtain.what = 4113;
                    obtain.obj = str;
                    obtain.arg1 = 3;
                    this.owner.handler.sendMessage(obtain);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.kind) {
            case 0:
                if (this.owner.handler != null) {
                    this.owner.previewManager.setCameraInfo(this.owner.deviceInfo);
                    this.owner.openDevice();
                    return;
                }
                return;
            default:
                if (this.owner.handler != null) {
                    this.owner.handler.sendEmptyMessage(4112);
                    return;
                }
                return;
        }
    }
}
