package app.callback11;

import app.callback.device.TextCallback;

/**
 * Answer of a device config query built as (kind, target); kind 0 (DeviceManager.checkDeviceFeature,
 * key "384") hands the reply JSON unchanged to the TextCallback in target.
 */
public final class AiSettingListener implements TextCallback {
    public final int kind;
    public final Object target;

    public AiSettingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(String result) {
        ((TextCallback) target).onSuccess(result);
    }

    @Override
    public final void onError(int code, String message) {
        ((TextCallback) target).onError(code, message);
    }
}
