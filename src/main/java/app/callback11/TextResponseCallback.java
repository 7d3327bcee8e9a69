package app.callback11;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * The server's answer to DeviceManager.updateUserLanguage (the user's language): logged, then result code 1001 hands the body to the callback's
 * onSuccess and any other code goes to its onError with the server's message.
 */
public final class TextResponseCallback implements NetworkClient {
    public final int kind;
    public final TextCallback callback;

    public TextResponseCallback(int kind, TextCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.logResponse(responseData.body, "tag", new StringBuilder("--->updateUserLanguage: "));
        if (responseData.resultCode == 1001) {
            this.callback.onSuccess(responseData.body);
        } else {
            this.callback.onError(responseData.resultCode, responseData.getMessage());
        }
    }
}
