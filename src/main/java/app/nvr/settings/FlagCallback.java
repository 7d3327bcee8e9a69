/*
 * Maps a success or failure callback to a boolean on NvrController. Kind 0 reports through
 * updateLive and any other kind through presetLive, with true for success and false for error.
 */
package app.nvr.settings;

import app.callback.device.ResultCallback;

public final class FlagCallback implements ResultCallback {
    public final int kind;
    public final NvrController presenter;

    public FlagCallback(NvrController watchPositionViewModel, int i) {
        this.kind = i;
        this.presenter = watchPositionViewModel;
    }

    @Override
    public final void onError2(int code, String message) {
        switch (this.kind) {
            case 0:
                // The error code and message are not forwarded, so observers only see false.
                this.presenter.updateLive.setValue(Boolean.FALSE);
                return;
            default:
                this.presenter.presetLive.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                this.presenter.updateLive.setValue(Boolean.TRUE);
                return;
            default:
                this.presenter.presetLive.setValue(Boolean.TRUE);
                return;
        }
    }
}
