/*
 * Serves two callbacks chosen by kind: kind 0 shows a success toast, and any other kind saves the
 * received value as a Uri to the gallery through the owner's context. In both paths mode 2 selects
 * recording and any other mode selects screenshot.
 */
package app.playback;

import android.net.Uri;

import com.velrizo.smarteye.R;

import app.util.StorageManager;
import app.util.ToastLogUploader;

import app.util.function.ValueConsumer;

public final class MediaSaveCallback implements ValueConsumer {
    public final int mode;
    public final DeviceController2 owner;
    public final int kind;

    public MediaSaveCallback(DeviceController2 s, int i, int i1) {
        kind = i1;
        owner = s;
        mode = i;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                if (mode == 2) {
                    ToastLogUploader.getInstance().showToastResource(R.string.toast_recording_successful);
                } else {
                    ToastLogUploader.getInstance().showToastResource(R.string.toast_screenshot_successful);
                }
                break;
            default:
                // The value is cast to Uri, so any other type throws here, and the saved name is
                // the current time in milliseconds as a string.
                StorageManager.saveMediaToGallery(
                        owner.context,
                        mode == 2,
                        (Uri) value,
                        "" + System.currentTimeMillis());
        }

    }
}
