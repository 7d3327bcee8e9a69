package app.callback4;

import com.dormelin.weeye.view.pop.QuickEntranceDialog;

import app.callback.device.ResultCallback;

/**
 * Callback whose behaviour is chosen by kind; target is what the kind acts on. Kind 15 is
 * QuickEntranceDialog's down-detection switch answer (the dialog's icons are redrawn).
 */
public final class MultiCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 15) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, true);
        }
    }

    @Override
    public void onError2(int code, String message) {
        if (kind == 15) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, false);
        }
    }
}
