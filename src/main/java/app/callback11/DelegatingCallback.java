/*
 * Adapter that lets an UpgradePercentListener serve where a ProgressCallback is expected. Every
 * progress tick (current, total, percent) and every error passes through unchanged and in the
 * order received.
 */
package app.callback11;

import app.callback.device.ProgressCallback;
import app.dispatch6.UpgradePercentListener;

public final class DelegatingCallback implements ProgressCallback {
    public final UpgradePercentListener delegate;

    public DelegatingCallback(UpgradePercentListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onProgress(int current, int total, int percent) {
        delegate.onProgress(current, total, percent);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        delegate.onError(errorCode, errorMsg);
    }
}
