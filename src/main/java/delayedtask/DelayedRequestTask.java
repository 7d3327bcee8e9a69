package delayedtask;

import android.os.Handler;
import android.os.Looper;

import app.callback.device.CompleteCallback;
import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.json.SafeJsonObject;

/**
 * A device setting sent a moment after its dialog closed (ClickDispatcher 13 posts it one second
 * later on the main thread). Kind 5 is PowerProtectionActivity's power limit: the value goes to the
 * current camera through DeviceManager.setDeviceParams, the settings written by name; the key
 * follows DeviceParams' field (powerProtection). The answer reaches callback on the main thread:
 * onSuccess(), or onFailure(code, message).
 */
public final class DelayedRequestTask implements Runnable {
    public final CompleteCallback callback;
    public final String snNum;
    public final int value;
    public final int kind;

    public DelayedRequestTask(CompleteCallback callback, String snNum, int value, int kind) {
        this.callback = callback;
        this.snNum = snNum;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SafeJsonObject params = new SafeJsonObject();
        params.put("powerProtection", value);
        FileLogger.logWarn("DelayedRequestTask", "--->setPowerProtection: snNum: " + snNum + "; value: " + value);
        final Handler main = new Handler(Looper.getMainLooper());
        DeviceManager.getInstance().setDeviceParams(params.toString(), new TextCallback() {
            @Override
            public void onSuccess(String result) {
                main.post(callback::onSuccess);
            }

            @Override
            public void onError(int code, String message) {
                main.post(() -> callback.onFailure(code, message));
            }
        });
    }
}
