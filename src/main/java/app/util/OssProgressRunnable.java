/*
 * Delivers one download progress value to a StatusCallback as a whole percentage.
 */
package app.util;

import app.callback.device.StatusCallback;

public final class OssProgressRunnable implements Runnable {
    public final StatusCallback listener;
    public final long currentSize;
    public final long totalSize;

    public OssProgressRunnable(StatusCallback statusCallback, long j, long j2) {
        this.listener = statusCallback;
        this.currentSize = j;
        this.totalSize = j2;
    }

    @Override
    public final void run() {
        // Multiplying before dividing keeps precision, and the integer division truncates: 1536 of
        // 4096 bytes gives 153600 / 4096 = 37.
        this.listener.onCode2((int) ((this.currentSize * 100) / this.totalSize));
    }
}
