/*
 * Downloads SD-card files for SdShotsFragment one at a time. test starts the download of one
 * FileInfo, then parks the calling thread until DownloadFileCallback wakes it, and reports the
 * outcome through a shared one-element flag. accept handles the final result: type 1 receives a
 * list and shows the success toast only when it is empty, and the default branch logs a Throwable.
 * Both branches close the progress dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.net.Uri;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FileInfo;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import app.callback11.DeviceManager;
import app.util.function.ValueConsumer;
import app.util.function.ValuePredicate;
import app.device.FileLogger;
import app.util.ToastLogUploader;

public final class SdShotsDownloadHandler implements ValuePredicate, ValueConsumer {
    public final int type;
    public final SdShotsFragment fragment;
    public SdShotsDownloadHandler(SdShotsFragment sdShotsFragment, int type) {
        this.type = type;
        this.fragment = sdShotsFragment;
    }
    @Override
    public void accept(Object value) {
        switch (this.type) {
            case 1: {
                var list = (List) value;
                final SdShotsFragment sdShotsFragment = fragment;
                sdShotsFragment.stopProgressDialog();
                // A non-empty list only closes the progress dialog, with no toast or log.
                if (list.size() == 0) {
                    FileLogger.logWarn("downloadFilesByOrder", "success");
                    ToastLogUploader.getInstance().sendToastMessage(0, sdShotsFragment.getString(R.string.save_success));
                }
                break;
            }
            default: {
                Throwable throwable = (Throwable) value;
                fragment.stopProgressDialog();
                FileLogger.logWarn("downloadFilesByOrder", "failed: " + throwable);
                break;
            }
        }
    }

    @Override
    public boolean test(Object value) {
        // A one-element array lets DownloadFileCallback write a result this method reads after
        // waking; if the callback sets it to true, test returns false.
        var lockFlagXd = new boolean[]{false};
        var current = Thread.currentThread();

        FileInfo fileInfo = (FileInfo) value;
        // Status 0 is rejected at once and no download is started.
        if (fileInfo.getStatus() == 0) {
            return false;
        }
        {
            var isVideo = fileInfo.getPath().contains(".mp4");
            // Takes the path from index 13 up to the first hyphen; a tail of "abc-1.jpg" gives
            // "abc", and a path shorter than 13 characters throws.
            String fileName = fileInfo.getPath().substring(13).split("-")[0];
            String[] filePath = new String[1];
            String[] outName = new String[1];
            Uri[] uri = {null};
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            DeviceManager.getInstance().cameraController.downloadSource(fileName, new DownloadFileCallback(fragment, fileName, filePath, outName, isVideo, uri, outputStream, lockFlagXd, current));
            // Wait here until the download callback resumes this thread
            try {
                // The thread stays blocked until DownloadFileCallback unparks `current`, so the
                // callback must be given this same thread.
                LockSupport.park(current);
            } catch (Exception e) {
                return true;
            }
            return !lockFlagXd[0];
        }
    }

}
