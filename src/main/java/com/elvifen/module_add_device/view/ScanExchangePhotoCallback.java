/*
 * Receives the photo-pick result for the exchange scan screen and the failure of a follow-up task.
 * A non-null Uri is opened through the content resolver, decoded to a Bitmap and passed to
 * processPickPhotoResult. A null Uri means nothing was chosen, so live image analysis is switched
 * back on. A failure is logged and passes an empty result to dealScanResult.
 */
package com.elvifen.module_add_device.view;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

import com.google.android.gms.tasks.OnFailureListener;
import app.device.FileLogger;
import androidx.activity.result.ActivityResultCallback;

public final class ScanExchangePhotoCallback implements ActivityResultCallback, OnFailureListener {
    public final ScanExchangeActivity activity;

    public ScanExchangePhotoCallback(ScanExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            ScanExchangeActivity activity = this.activity;
            Uri uri = (Uri) result;
            int i = ScanExchangeActivity.defaultValue;
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: " + uri);
                // try-with-resources closes the stream once decoding ends, even on error.
                // decodeStream returns null for data it cannot decode, and that null is passed on
                // as is.
                try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
                    activity.processPickPhotoResult(BitmapFactory.decodeStream(stream));
                }
                return;
            }
            Log.d("PhotoPicker", "No media selected");
            // Requires scanController to be non-null, since it re-enables the analysis paused when
            // the picker opened.
            activity.scanController.setAnalyzeImage(true);
        } catch (Throwable thrown) {
            // onActivityResult cannot declare checked exceptions such as those from
            // openInputStream, so they are rethrown unwrapped through sneakyThrow. The
            // RuntimeException return type only lets the call sit after throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(Exception error) {
        int i = ScanExchangeActivity.defaultValue;
        FileLogger.logWarn("processPickPhotoResult", "fail=" + error.getMessage());
        // An empty string is handed to dealScanResult, so the screen receives a result with no
        // content.
        activity.dealScanResult("");
    }

    // Rethrows any exception, including checked ones, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
