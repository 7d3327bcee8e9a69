package app.callback11;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * The server's answer to DeviceManager.setFlightLinkSirenEnable2's IoT model set (sent for the
 * UserRequestManager): logged, then result code 1001 hands the body to the callback's onSuccess and
 * any other code goes to its onError with the server's message.
 */
public final class ManagerResponseDispatcher implements NetworkClient {
    public final int kind;
    public final UserRequestManager manager;
    public final TextCallback callback;

    public ManagerResponseDispatcher(int kind, UserRequestManager manager, TextCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.logResponse(responseData.body, "tag", new StringBuilder("--->setFlightLinkSirenEnable--IOT: "));
        if (responseData.resultCode == 1001) {
            this.callback.onSuccess(responseData.body);
        } else {
            this.callback.onError(responseData.resultCode, responseData.getMessage());
        }
    }
}
