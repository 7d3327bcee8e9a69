package app.callback11;

import app.fenrofen.http.ResponseData;
import app.zaldavo.MessageGuideCallback;

/**
 * Second copy (outside the build): DeviceEventCallback's kind 0 (the code after the switch that only
 * case 0 reaches, for a MessageGuideCallback that exists nowhere), which no file of the app
 * constructs; moved unchanged from src/main/java/app/callback11/DeviceEventCallback.java.
 */
public final class DeviceEventCallback {
    public final Object tag;

    public final void onResponse(ResponseData responseData) {
        // Reached only from case 0; there is no logging on this path.
        MessageGuideCallback callback = (MessageGuideCallback) this.tag;
        int code = responseData.resultCode;
        if (code == 1001) {
            callback.onSuccess();
            return;
        }
        callback.onError(code, responseData.getMessage());
    }
}
