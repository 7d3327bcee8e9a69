package app.device;

import com.dormelin.weeye.view.pop.QuickEntranceDialog;

import app.callback.device.ResultCallback;

/**
 * Answer of a device setting request, by kind: 16 is QuickEntranceDialog's baby-monitor switch
 * (the dialog's icons are redrawn and the outcome toasted).
 */
public final class DeviceCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public DeviceCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 16) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, true);
        }
    }

    @Override
    public void onError2(int code, String message) {
        if (kind == 16) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, false);
        }
    }
}
