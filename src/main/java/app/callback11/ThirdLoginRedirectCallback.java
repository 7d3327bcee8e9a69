/*
 * Handles the reply to the redirect lookup for a third-party login: on a 1001 reply that has
 * result, it stores the server addresses in AppConfig2 and continues with loginWithThirdParty,
 * passing on every input it holds. Any other reply, including a 1001 without result, goes to the
 * RequestTask's onFailure with the result code and raw body; unlike the password login redirect,
 * it never retries on another server.
 */
package app.callback11;

import android.text.TextUtils;

import app.devicesetup.adapter.CommonHelper;

import app.messaging.RequestTask;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import org.json.JSONObject;

public final class ThirdLoginRedirectCallback implements NetworkClient {

    public final UserRequestManager manager;
    public final String loginAccount;
    public final String loginPassword;
    public final String areaCode;
    public final String phoneNumber;
    public final String verifyCode;
    public final String clientId;
    public final String clientSecret;
    public final String sourceApp;
    public final DeviceManager session;
    public final RequestTask callback;

    public ThirdLoginRedirectCallback(UserRequestManager manager, String loginAccount, String loginPassword, String areaCode, String phoneNumber, String verifyCode, String clientId, String clientSecret, String sourceApp, DeviceManager session, RequestTask callback) {
        this.manager = manager;
        this.loginAccount = loginAccount;
        this.loginPassword = loginPassword;
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.sourceApp = sourceApp;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData response) {
        UserRequestManager manager = this.manager;
        String loginAccount = this.loginAccount;
        String loginPassword = this.loginPassword;
        String areaCode = this.areaCode;
        String phoneNumber = this.phoneNumber;
        String verifyCode = this.verifyCode;
        String clientId = this.clientId;
        String clientSecret = this.clientSecret;
        String sourceApp = this.sourceApp;
        DeviceManager session = this.session;
        RequestTask callback = this.callback;

        StringBuilder builder = new StringBuilder("--->loginWithThird-redirect: ");
        CommonHelper.appendAndLog(response.body, "tag", builder);
        if (response.resultCode == 1001) {
            if (response.getJson().has("result")) {
                JSONObject result = response.getJson().optSafeJSONObject("result");
                String loginURL = result.optString("apiServer");
                String loginURL2 = result.optString("pointUrl");
                result.optString("logConfig");
                String loginURL4 = result.optString("audioUrl");
                // The login below uses the caller's areaCode, not the reply's countryCode.
                result.optString("countryCode");
                if (result.has("partnerId")) {
                    AppConfig2.deviceType = result.optString("partnerId", "1");
                }
                String deviceName = result.optString("pointUrlNew", "");
                if (!TextUtils.isEmpty(deviceName)) {
                    AppConfig2.deviceName = deviceName;
                }
                // Written before loginWithThirdParty runs, and set to "" when the reply lacks the
                // key, since optString returns "" then.
                AppConfig2.userId = loginURL;
                AppConfig2.deviceId = loginURL2;
                AppConfig2.token = loginURL4;

                // The argument order differs from the field order: loginPassword comes before
                // loginAccount.
                manager.loginWithThirdParty(loginPassword, loginAccount, areaCode, phoneNumber, verifyCode, clientId, clientSecret, sourceApp, session, callback);
            } else {
                callback.onFailure(response.resultCode, response.body);
            }
        } else {
            callback.onFailure(response.resultCode, response.body);
        }
    }

}
