package app.callback11;

import app.callback.device.CompleteCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * The server's answer to DeviceManager.setTimeType (the user's 12/24-hour setting): logged, then
 * result code 1001 completes the callback and any other code goes to its onFailure with the
 * server's message.
 */
public final class CompleteCallbackWrapper implements NetworkClient {
    public final CompleteCallback callback;
    public final int kind;

    public CompleteCallbackWrapper(CompleteCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.logResponse(responseData.body, "tag", new StringBuilder("--->setTimeType: "));
        if (responseData.resultCode == 1001) {
            this.callback.onSuccess();
        } else {
            this.callback.onFailure(responseData.resultCode, responseData.getMessage());
        }
    }
}
