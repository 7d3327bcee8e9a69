/*
 * Turns a network ResponseData into onSuccess or onFailure on a CompleteCallback, with result code
 * 1001 as success.
 */
package app.callback11;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.callback.device.CompleteCallback;

public final class ResultCallback implements NetworkClient {
    /**
     * Selects a switch branch, but both branches do the same thing, so every kind gives the same
     * result.
     */
    public final int kind;
    public final CompleteCallback target;

    public ResultCallback(CompleteCallback completeCallback, int i) {
        this.kind = i;
        this.target = completeCallback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        switch (this.kind) {
            case 0:
                int i = responseData.resultCode;
                CompleteCallback completeCallback = this.target;
                // 1001 is the success result code
                if (i == 1001) {
                    completeCallback.onSuccess();
                    return;
                } else {
                    // Any code other than 1001 is passed on, e.g. 1002 calls onFailure(1002,
                    // message) with the message taken from the same response.
                    completeCallback.onFailure(i, responseData.getMessage());
                    return;
                }
            default:
                int i2 = responseData.resultCode;
                CompleteCallback completeCallback2 = this.target;
                if (i2 == 1001) {
                    completeCallback2.onSuccess();
                    return;
                } else {
                    completeCallback2.onFailure(i2, responseData.getMessage());
                    return;
                }
        }
    }
}
