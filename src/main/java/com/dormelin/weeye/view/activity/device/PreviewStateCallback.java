package com.dormelin.weeye.view.activity.device;

import app.callback.device.ResultCallback;

/**
 * ResultCallback that clears the prefabrication adapter's loading flag on success.
 */
public final class PreviewStateCallback implements ResultCallback {

    public final int mode;
    public final PairPreviewCallback owner;

    public PreviewStateCallback(PairPreviewCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void reportFailure(int code, String message) {
    }

    private final void reportError(int code, String message) {
    }

    /**
     * Errors clear the adapter's loading flag as well, so the list leaves its loading state.
     */
    @Override
    public final void onError2(int code, String message) {
        int mode = this.mode;
        owner.activity.prefabricationAdapter.loading = false;
    }

    @Override
    public final void onSuccess() {
        // Both modes do the same thing. prefabricationAdapter must be non-null when success
        // arrives.
        switch (mode) {
            case 0: {
                owner.activity.prefabricationAdapter.loading = false;
                return;
            }
            default: {
                owner.activity.prefabricationAdapter.loading = false;
            }
        }
    }
}
