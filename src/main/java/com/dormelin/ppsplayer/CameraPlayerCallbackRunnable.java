/*
 * Runnable posted to the main thread that forwards a message to a CameraPlayerListener. It calls
 * the success callback or the failure callback depending on taskType.
 */
package com.dormelin.ppsplayer;

final class CameraPlayerCallbackRunnable implements Runnable {
    public final CameraPlayerListener listener;
    private final String message;
    public final int taskType;

    public CameraPlayerCallbackRunnable(int taskType, String message, CameraPlayerListener listener) {
        this.taskType = taskType;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        // Type 0 means success; every other value is sent to the failure callback.
        switch (this.taskType) {
            case 0:
                CameraPlayerMainThreadListener.dispatchSuccess(this.listener, this.message);
                return;
            default:
                CameraPlayerMainThreadListener.dispatchFailure(this.listener, this.message);
                return;
        }
    }
}
