/*
 * Handles the photo picker result on the scan screen. A chosen URI is opened, decoded to a bitmap
 * and passed to scanQrFromBitmap. A null URI, meaning nothing was picked, turns live image
 * analysis back on, undoing what HuntScanClickListener turned off before launching the picker. As
 * a failure listener, it logs the message and passes an empty scan result on.
 */
package app.ui.hunt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.elvifen.module_add_device.view.hunt.HuntScanActivity;

import java.io.InputStream;

import app.device.FileLogger;
import app.result.ActivityResultListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class PhotoPickCallback implements ActivityResultListener, OnFailureListener {

    public final HuntScanActivity activity;

    public PhotoPickCallback(HuntScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object uri2) {
        HuntScanActivity activity = this.activity;
        Uri uri = (Uri) uri2;
        int defaultIndex = HuntScanActivity.defaultIndex;
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            InputStream inputStream;
            try {
                // A missing or unreadable URI throws here, and the catch below lets that exception
                // propagate.
                inputStream = activity.getContentResolver().openInputStream(uri);
                // The stream is closed once decoded, and decodeStream returns null for data it
                // cannot decode.
                Bitmap bitmap;
                try (InputStream closing = inputStream) {
                    bitmap = BitmapFactory.decodeStream(closing);
                }
                // The bitmap may be null when the data is not an image.
                activity.scanQrFromBitmap(bitmap);
            } catch (Throwable th) {
                // rethrow never returns; its RuntimeException return type only lets this be a
                // throw statement, and the exception that propagates is the original one.
                throw rethrow(th);
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
            activity.scanController.setAnalyzeImage(true);
        }
    }

    @Override
    public void onFailure(Exception e) {
        int defaultIndex = HuntScanActivity.defaultIndex;
        FileLogger.logWarn("processPickPhotoResult", "fail=" + e.getMessage());
        // An empty string is handed on as the scan result after the failure is logged.
        activity.handleScanResult("");
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime and any Throwable, checked or not,
        // is thrown as it is.
        throw (T) thrown;
    }

}
