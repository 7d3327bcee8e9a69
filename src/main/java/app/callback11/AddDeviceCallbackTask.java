package app.callback11;

import com.elvifen.module_add_device.view.CameraSettingItemHost;

import app.callback13.StringCallback;

/**
 * Runnable that delivers a stored message to the owner's callback. Kind 0 calls onSuccess and any
 * other kind calls onName.
 */
public final class AddDeviceCallbackTask implements Runnable {
    public final int kind;
    public final CameraSettingItemHost owner;
    public final String message;

    public AddDeviceCallbackTask(CameraSettingItemHost res, String str, int i) {
        this.kind = i;
        this.owner = res;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StringCallback) this.owner.callback).onSuccess(this.message);
                return;
            default:
                ((StringCallback) this.owner.callback).onName(this.message);
                return;
        }
    }
}
