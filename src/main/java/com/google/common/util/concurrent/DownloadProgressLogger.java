package com.google.common.util.concurrent;

import app.device.FileLogger;
import download.task.DownloadTask;

/**
 * A file download's progress, posted on the main thread by app.callback11.FileDownloadTask at
 * most every 100 ms and once the file is complete: the bytes written so far, the total (-1 when
 * the server sent no length) and the speed in bytes a second. The download's FileCallback has no
 * progress member, so the progress goes to the log under the file's name.
 */
public final class DownloadProgressLogger implements Runnable {
    public final DownloadTask task;
    public final long currentSize;
    public final long totalSize;
    public final long speed;

    public DownloadProgressLogger(DownloadTask task, long currentSize, long totalSize, long speed) {
        this.task = task;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.speed = speed;
    }

    @Override
    public void run() {
        FileLogger.logInfo("FileDownloadTask", task.filePath + ": " + currentSize + "/" + totalSize + " bytes, " + speed + " B/s");
    }
}
