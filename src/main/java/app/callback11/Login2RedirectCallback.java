/*
 * Handles the reply to a login redirect lookup: on success it stores server addresses from the
 * reply in AppConfig2 and continues with a password login, and on failure it may move on to the
 * next regional server. All login inputs are kept in fields so they can be handed unchanged to
 * either loginWithPassword or redirectAndLogin. Errors reach the CallbackDispatcher through
 * onError5, carrying the raw body or, for result code 0, a message built from the two error
 * strings.
 */
package app.callback11;

import android.text.TextUtils;

import app.devicesetup.adapter.CommonHelper;

import app.device.name.CallbackDispatcher;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import api.config.ApiConfig;

import org.json.JSONObject;

// login2网络请求结果
public final class Login2RedirectCallback implements NetworkClient {

    public final UserRequestManager manager;
    public final String userName;
    public final String password;
    public final String openId;
    public final String accessToken;
    public final boolean rememberMe;
    public final CallbackDispatcher callback;
    public final DeviceManager session;
    /**
     * Index into ApiConfig.regionBaseUrls of the server being tried; the values -1 and 0 never
     * lead to a retry.
     */
    public final int serverIndex;
    /**
     * Joined with errorSuffix in the message sent when the result code is 0.
     */
    public final String errorPrefix;
    public final String errorSuffix;
    public final String countryCodeText;

    public Login2RedirectCallback(UserRequestManager manager, String userName, String password, String openId,
                           String accessToken, boolean rememberMe, CallbackDispatcher callback,
                           DeviceManager session, int serverIndex, String errorPrefix, String errorSuffix,
                           String countryCodeText) {
        this.manager = manager;
        this.userName = userName;
        this.password = password;
        this.openId = openId;
        this.accessToken = accessToken;
        this.rememberMe = rememberMe;
        this.callback = callback;
        this.session = session;
        this.serverIndex = serverIndex;
        this.errorPrefix = errorPrefix;
        this.errorSuffix = errorSuffix;
        this.countryCodeText = countryCodeText;
    }

    @Override
    public final void onResponse(ResponseData response) {
        StringBuilder builder = new StringBuilder("--->login2-redirect: ");
        CommonHelper.appendAndLog(response.body, "tag", builder);
        UserRequestManager manager = this.manager;
        String userName = this.userName;
        String password = this.password;
        String openId = this.openId;
        String accessToken = this.accessToken;
        boolean rememberMe = this.rememberMe;
        CallbackDispatcher callback = this.callback;
        DeviceManager session = this.session;
        int serverIndex = this.serverIndex;
        String errorPrefix = this.errorPrefix;
        String errorSuffix = this.errorSuffix;
        String countryCodeText = this.countryCodeText;

        if (response.resultCode == 1001) {
            if (response.getJson().has("result")) {
                JSONObject result = response.getJson().optSafeJSONObject("result");
                String loginURL = result.optString("apiServer");
                String loginURL2 = result.optString("pointUrl");
                result.optString("logConfig");
                String loginURL4 = result.optString("audioUrl");
                String countryCode = result.optString("countryCode");
                result.optInt("supportClient");
                result.optInt("pushPriority");
                // deviceType is written only when partnerId is present; otherwise its earlier
                // value stays.
                if (result.has("partnerId")) {
                    AppConfig2.deviceType = result.optString("partnerId", "1");
                }
                String deviceName = result.optString("pointUrlNew", "");
                // An empty or missing pointUrlNew leaves deviceName as it was.
                if (!TextUtils.isEmpty(deviceName)) {
                    AppConfig2.deviceName = deviceName;
                }
                // These three are overwritten even with "" when a key is missing, since optString
                // returns "" then, and they are set before loginWithPassword is called, so they
                // are already in place when it runs.
                AppConfig2.userId = loginURL;
                AppConfig2.deviceId = loginURL2;
                AppConfig2.token = loginURL4;

                // The country code from the reply is passed here, while the retry below passes the
                // caller's countryCodeText.
                manager.loginWithPassword(password, countryCode, openId, userName, accessToken, rememberMe, callback, session);
            } else {
                // A 1001 reply without result is still an error, reported with the raw body.
                callback.onError5(response.resultCode, response.body);
            }
        } else if (serverIndex != -1 && serverIndex != 0 && serverIndex + 1 < ApiConfig.regionBaseUrls.length) {
            // try the next regional server
            int i = serverIndex + 1;
            // Any non-1001 code retries while a next server exists: with five region URLs, index 3
            // moves to 4, but index 4 stops because 5 is out of range. The retry is checked before
            // the error branches, so a code-0 error only reaches the caller once no retry is
            // possible.
            manager.redirectAndLogin(i, password, countryCodeText, openId, userName, accessToken, rememberMe, callback, session);
        } else if (response.resultCode == 0) {
            // Result code 0 gets a message made from errorPrefix, errorSuffix and the reply's
            // message instead of the body.
            callback.onError5(response.resultCode, errorPrefix + errorSuffix + " error=" + response.getMessage());
        } else {
            callback.onError5(response.resultCode, response.body);
        }
    }

}
