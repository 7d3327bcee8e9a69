/*
 * Maps an HTTP ResponseData onto a CompleteCallback: result code 1001 calls onSuccess(), and any
 * other code calls onFailure with that code and the response message.
 */
package app.callback11;

import app.callback.device.CompleteCallback;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class ResponseHandler implements NetworkClient {
    public final int type;
    public final CompleteCallback target;

    public ResponseHandler(CompleteCallback callback, int descriptor) {
        this.type = descriptor;
        this.target = callback;
    }

    @Override
    public final void onResponse(ResponseData response) {
        switch (type) {
            case 0:
                // Type 0 and every other type take identical paths, so the descriptor does not
                // change the outcome; e.g. code 1002 gives onFailure(1002, message).
                if (response.resultCode == 1001) {
                    target.onSuccess();
                } else {
                    target.onFailure(response.resultCode, response.getMessage());
                }
                break;
            default:
                if (response.resultCode == 1001) {
                    target.onSuccess();
                } else {
                    target.onFailure(response.resultCode, response.getMessage());
                }
                break;
        }
    }
}
