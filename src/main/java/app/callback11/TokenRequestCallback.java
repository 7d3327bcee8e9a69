/*
 * Reads the HTTP response of a token request and passes the outcome to a RangeCallback. It first
 * logs the response body under the UserRequestManager tag. On result code 1001 it reads token,
 * expire and smart_switch from the response JSON and calls onRange. On any other code it calls
 * onFailure with that code and the response message.
 */
package app.callback11;

import app.callback.device.RangeCallback;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class TokenRequestCallback implements NetworkClient {
    public final int type;
    /**
     * Receives either onRange or onFailure, exactly once per onResponse call.
     */
    public final RangeCallback callback;

    public TokenRequestCallback(UserRequestManager manager, RangeCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData data) {
        // Both branches run identical steps, so the value of type does not change the outcome.
        switch (type) {
            case 0: {
                StringBuilder builder = new StringBuilder("--->getToken2: ");
                CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
                int resultCode = data.resultCode;
                RangeCallback callback = this.callback;
                // Only 1001 counts as success. For example, a response with code 1002 leads to
                // onFailure(1002, message) and no JSON is read.
                if (resultCode == 1001) {
                    String token = data.getJson().optString("token", "");
                    // Missing keys take defaults: expire becomes 18000 and smart_switch becomes 0.
                    // Token is read first but passed last, after expire and smart_switch.
                    callback.onRange(data.getJson().optInt("expire", 18000),
                                     data.getJson().optInt("smart_switch", 0),
                                     token);
                } else {
                    callback.onFailure(resultCode, data.getMessage());
                }
                break;
            }

            default: {
                StringBuilder builder = new StringBuilder("--->getToken2: ");
                CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
                int resultCode = data.resultCode;
                RangeCallback callback = this.callback;
                if (resultCode == 1001) {
                    String token = data.getJson().optString("token", "");
                    callback.onRange(data.getJson().optInt("expire", 18000),
                                     data.getJson().optInt("smart_switch", 0),
                                     token);
                } else {
                    callback.onFailure(resultCode, data.getMessage());
                }
                break;
            }
        }
    }
}
