package com.dormelin.weeye.view.activity.user;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import app.device.FileLogger;
import app.result.ActivityResultListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Callback for picking photo in ScanMainActivity
 */
public final class PickPhotoCallback implements ActivityResultListener, OnFailureListener {

    public final ScanMainActivity activity;

    public PickPhotoCallback(ScanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object resultData) {
        ScanMainActivity s = activity;
        Uri imageUri = (Uri) resultData;
        // A null Uri means the picker was cancelled, which falls through to resume image analysis.
        if (imageUri != null) {
            try (InputStream stream = s.getContentResolver().openInputStream(imageUri)) {
                s.processPickedPhoto(BitmapFactory.decodeStream(stream));
                return;
            } catch (IOException ioe) {
                // Rethrown unchanged, without a checked declaration
                throw rethrow(ioe);
            }
        }
        // No image was picked
        s.scanController.setAnalyzeImage(true);
    }

    @Override
    public void onFailure(Exception error) {
        FileLogger.logWarn("processPickPhotoResult", "fail=" + error.getMessage());
        // An empty result string is passed so the scan flow still finishes after a failure.
        activity.handleScanResult("");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
