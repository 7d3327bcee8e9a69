package app.callback11;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * The server's answer to DeviceManager.setDownDetEnable's IoT model set: logged, then result code 1001 hands the body to the callback's
 * onSuccess and any other code goes to its onError with the server's message.
 */
public final class DownDetResponseAdapter implements NetworkClient {
    public final int kind;
    public final TextCallback callback;

    public DownDetResponseAdapter(TextCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.logResponse(responseData.body, "tag", new StringBuilder("--->downDetEnable: "));
        if (responseData.resultCode == 1001) {
            this.callback.onSuccess(responseData.body);
        } else {
            this.callback.onError(responseData.resultCode, responseData.getMessage());
        }
    }
}
