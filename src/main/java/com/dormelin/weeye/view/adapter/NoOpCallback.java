/*
 * Completion callback that ignores both success and failure, used for the fire-and-forget remote
 * wake-up in ChimeMainClickListener.
 */
package com.dormelin.weeye.view.adapter;

import app.callback.device.CompleteCallback;

public final class NoOpCallback implements CompleteCallback {
    @Override // app.callback.device.CompleteCallback
    public final void onFailure(int code, String msg) {}

    @Override // app.callback.device.CompleteCallback
    public final void onSuccess() {}
}
