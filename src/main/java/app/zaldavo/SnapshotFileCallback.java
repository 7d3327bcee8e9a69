package app.zaldavo;

import java.io.File;

import app.callback13.StringCallback;

/**
 * One lens's snapshot of the pair preview (DeviceInfoHolder.captureSnapshots): the image is written
 * to a temporary file and takes its target name once the snapshot succeeded, so a half-written
 * file never stands under the target name; the result then goes on to the snapshot listener.
 */
public final class SnapshotFileCallback implements StringCallback {
    public final String tmpPath;
    public final String targetPath;
    public final StringCallback listener;

    public SnapshotFileCallback(String tmpPath, String targetPath, StringCallback listener) {
        this.tmpPath = tmpPath;
        this.targetPath = targetPath;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
        new File(tmpPath).renameTo(new File(targetPath));
        listener.onSuccess(data);
    }

    @Override
    public void onName(String message) {
        listener.onName(message);
    }
}
