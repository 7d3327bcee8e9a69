/*
 * Reports the outcome of a device request to NvrController. onCode sets watchSlotLive to true. On
 * failure, kind 0 posts a failResult wrapper with null data on errorLive, and any other kind sets
 * watchSlotLive false.
 */
package app.nvr.settings;

import app.callback.device.ErrorCallback;
import app.callback.device.VersionCallback;

public final class PresetCallback implements ErrorCallback, VersionCallback {
    public final int kind;
    public final NvrController presenter;

    public PresetCallback(NvrController presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public void onCode(int errorCode) {
        // errorCode is ignored, so every call publishes true.
        this.presenter.watchSlotLive.setValue(Boolean.TRUE);
    }

    @Override
    public final void onFailure(int code, String message) {
        switch (this.kind) {
            case 0:
                NvrController watchPositionViewModel = this.presenter;
                watchPositionViewModel.errorLive.postValue(watchPositionViewModel.failResult(code, message, null));
                return;
            default:
                this.presenter.watchSlotLive.setValue(Boolean.FALSE);
                return;
        }
    }
}
