package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.weeye.view.activity.device.DeviceRequestCallback;

/**
 * Second copy (outside the build): MultiResultCallbackAdapter's kind 8 in onSuccess (a follow-up
 * request through a controller member that exists nowhere), which no file of the app constructs
 * (DeviceManager.pausePlayback's not-ready path is SwitchMusicCallback's "pause"); moved unchanged
 * from src/main/java/app/callback11/MultiResultCallbackAdapter.java.
 */
public final class MultiResultCallbackAdapter {
    public final int kind;
    public final Object source;
    public final Object target;

    public MultiResultCallbackAdapter(int kind, Object target, Object source) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public void onSuccess(String msg) {
        switch (kind) {
            case 8:
                FenrofenDeviceController deviceController = (FenrofenDeviceController) this.target;
                DeviceRequestCallback sdkProgressCallback = (DeviceRequestCallback) source;
                deviceController.executeDeviceRequest(sdkProgressCallback);
                break;
        }
    }
}
