package app.callbacks;

import app.callback.device.CompleteCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * The answer of the "mark the device's alarm messages read" request
 * (/ppstrongs/markAlarmMsg.action, AlertMessagePresenter.markAlarmMsgRead): result code 1001 is
 * success, any other code goes to onFailure with the server's message, as the SDK's
 * markDevicesAlarmMessage answers it.
 */
public final class ResponseCallbackAdapter implements NetworkClient {
    public final CompleteCallback callback;

    public ResponseCallbackAdapter(CompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.appendAndSend(responseData.body, "UserRequestManager", new StringBuilder("--->markAlarmMsg: "));
        if (responseData.resultCode == 1001) {
            this.callback.onSuccess();
            return;
        }
        this.callback.onFailure(responseData.resultCode, responseData.getMessage());
    }
}
