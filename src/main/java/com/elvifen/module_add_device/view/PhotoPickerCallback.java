/*
 * Receives the photo picker's result for ScanAddDeviceActivity. It hands the chosen image to the
 * activity as a decoded bitmap, or turns image analysis back on when nothing was picked. As a
 * failure listener, it logs the error and reports an empty scan result.
 */
package com.elvifen.module_add_device.view;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

import app.device.FileLogger;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnFailureListener;

public final class PhotoPickerCallback implements ActivityResultCallback, OnFailureListener {
    public final ScanAddDeviceActivity activity;

    @Override
    public void onActivityResult(Object result) {
        try {
            Uri uri = (Uri) result;
            int defaultFlag2 = ScanAddDeviceActivity.defaultFlag2;
            // A null Uri means the picker closed without a choice, so the scan controller resumes
            // analysing images.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // The stream closes only after processPickPhotoResult returns. decodeStream yields
                // null for data it cannot decode, and that null is passed on as it is.
                try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                    activity.processPickPhotoResult(BitmapFactory.decodeStream(stream));
                }
            } else {
                Log.d("PhotoPicker", "No media selected");
                activity.scanController.setAnalyzeImage(true);
            }
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions, so I/O errors from opening,
            // reading or closing the stream are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public PhotoPickerCallback(ScanAddDeviceActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onFailure(Exception e) {
        int defaultFlag2 = ScanAddDeviceActivity.defaultFlag2;
        FileLogger.logWarn("processPickPhotoResult", "fail=" + e.getMessage());
        // The failure message is logged first, then the activity receives an empty string as the
        // scan result.
        activity.dealScanResult("");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
