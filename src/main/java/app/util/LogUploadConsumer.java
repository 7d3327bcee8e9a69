package app.util;

import app.callback.device.TextCallback;
import app.device.FileLogger;

import io.reactivex.functions.Consumer;

/**
 * The two consumers of a device log upload (DeviceResultCallback mode 0, after the OSS token
 * arrived): kind 0 takes the upload's result (SettingsStore reports success with an empty string)
 * and hands it to the screen's TextCallback held in the callback's listener field; kind 1 takes
 * the upload's error and reports it to the same callback as onError(0, message), as a failed token
 * request does.
 */
public final class LogUploadConsumer implements Consumer<Object> {
    public final DeviceResultCallback owner;
    public final int kind;

    public LogUploadConsumer(DeviceResultCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        TextCallback listener = (TextCallback) owner.listener;
        switch (kind) {
            case 0:
                FileLogger.logWarn("uploadDeviceZipEncryptedLog", "--->ossUploadLogFiles--success");
                listener.onSuccess((String) value);
                return;
            default:
                Throwable error = (Throwable) value;
                FileLogger.logWarn("uploadDeviceZipEncryptedLog", "--->ossUploadLogFiles--failed: " + error.getMessage());
                listener.onError(0, error.getMessage());
                return;
        }
    }
}
