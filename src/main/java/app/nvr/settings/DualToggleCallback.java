/*
 * Reports the outcome of a command to NvrController in one of two shapes, chosen by kind. Kind 0
 * posts a result wrapper on progressLive, built by failResult with the code, the message and
 * false, or by successResult with true. Any other kind sets a plain boolean on commandLive.
 */
package app.nvr.settings;

import app.callback.device.ResultCallback;

public final class DualToggleCallback implements ResultCallback {
    public final int kind;
    public final NvrController presenter;

    public DualToggleCallback(NvrController watchPositionViewModel, int i) {
        this.kind = i;
        this.presenter = watchPositionViewModel;
    }

    @Override
    public final void onError2(int code, String message) {
        switch (this.kind) {
            case 0:
                NvrController watchPositionViewModel = this.presenter;
                watchPositionViewModel.progressLive.postValue(watchPositionViewModel.failResult(code, message, Boolean.FALSE));
                return;
            default:
                // On this path the code and message are dropped, so observers only see false.
                this.presenter.commandLive.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                NvrController watchPositionViewModel = this.presenter;
                Boolean bool = Boolean.TRUE;
                watchPositionViewModel.progressLive.postValue(watchPositionViewModel.successResult(bool));
                return;
            default:
                this.presenter.commandLive.setValue(Boolean.TRUE);
                return;
        }
    }
}
