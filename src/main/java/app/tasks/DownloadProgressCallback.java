package app.tasks;

import android.os.Handler;

import app.callback.device.CodeErrorCallback;
import app.device.FileLogger;

import com.dormelin.weeye.view.pop.DownloadVideoDialog;

/**
 * Answer of one SD-record download progress query that DownloadVideoDialog's update task
 * (ProgressRunnable type 22) makes: the progress goes to the dialog on its main-thread handler, and
 * the task asks again after POLL_INTERVAL_MS while the dialog shows and the download isn't done.
 * A failed query is logged and asked again the same way; the dialog's cancel button is the way out.
 */
public final class DownloadProgressCallback implements CodeErrorCallback {
    /** Time between two progress queries. */
    public static final long POLL_INTERVAL_MS = 1000L;

    public final ProgressRunnable updateTask;

    public DownloadProgressCallback(ProgressRunnable updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void onCode(int progress) {
        DownloadVideoDialog dialog = (DownloadVideoDialog) updateTask.target;
        Handler handler = dialog.handler;
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            // updateProgress reports the range and stops the updates once progress reaches 100.
            dialog.updateProgress(progress);
            if (progress < 100) {
                askAgain(dialog);
            }
        });
    }

    @Override
    public void onError2(int code, String message) {
        FileLogger.logError("DownloadVideoDialog", "download progress failed: " + code + " " + message);
        DownloadVideoDialog dialog = (DownloadVideoDialog) updateTask.target;
        if (dialog.handler != null) {
            dialog.handler.post(() -> askAgain(dialog));
        }
    }

    /** Posts the dialog's update task again, unless the dialog was closed or finished meanwhile. */
    private void askAgain(DownloadVideoDialog dialog) {
        if (dialog.isShowing() && dialog.updateRunnable == updateTask) {
            dialog.handler.postDelayed(updateTask, POLL_INTERVAL_MS);
        }
    }
}
