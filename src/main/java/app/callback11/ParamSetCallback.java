/*
 * Success callback that, after the device accepts a single integer setting, records value in the
 * cached DeviceParams and then forwards the raw reply to the wrapped TextCallback. Branch 0 writes
 * the laser switch and any other branch writes the tease mode. Errors pass through unchanged.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TextCallback;

public final class ParamSetCallback implements TextCallback {
    public final int branch;
    public final DeviceManager paramHolder;
    public final int value;
    public final TextCallback inner;

    public ParamSetCallback(DeviceManager paramHolder, int value, TextCallback inner, int branch) {
        this.branch = branch;
        this.paramHolder = paramHolder;
        this.value = value;
        this.inner = inner;
    }

    @Override
    public final void onSuccess(String responseText) {
        DeviceParams params;
        switch (branch) {
            case 0:
                params = paramHolder.deviceParams;
                // If no DeviceParams is cached the write is skipped, but inner still receives the
                // reply.
                if (params != null) {
                    params.setLaserSwitch(value);
                }
                // The cache is updated before inner runs, so inner can already read the new value
                // from DeviceParams.
                inner.onSuccess(responseText);
                break;
            default:
                params = paramHolder.deviceParams;
                if (params != null) {
                    params.setTeaseMode(value);
                }
                inner.onSuccess(responseText);
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // Every branch forwards the error to inner.onError with the same code and message.
        TextCallback sink = inner;
        switch (branch) {
            case 0:
            default:
                sink.onError(errorCode, errorMsg);
        }
    }
}
