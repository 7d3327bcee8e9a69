/*
 * Handles the redirect response made during login and continues the login. A 1001 status with a
 * "result" object copies the returned server addresses into AppConfig2 static fields and calls
 * loginWithPassword. Any other outcome falls back to redirectAndLogin, using a value derived from
 * sessionKey. The remaining fields are the arguments of the original login, forwarded unchanged.
 */
package app.callback11;

import android.text.TextUtils;

import app.devicesetup.adapter.CommonHelper;

import app.device.name.CallbackDispatcher;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import org.json.JSONObject;

/**
 * Network callback that carries the original login arguments into the follow-up login call.
 */
public final class LoginRedirectHandler implements NetworkClient {
    public final UserRequestManager dispatcher;
    public final String apiPath;
    public final String phone;
    public final String ticket;
    public final String countryCode;
    public final boolean fromCache;
    public final CallbackDispatcher loginCallback;
    public final DeviceManager loginOptions;
    public final String sessionKey;

    public LoginRedirectHandler(UserRequestManager dispatcher, String apiPath, String phone, String ticket, String countryCode,
                                boolean fromCache, CallbackDispatcher loginCallback, DeviceManager loginOptions, String sessionKey) {
        this.dispatcher = dispatcher;
        this.apiPath = apiPath;
        this.phone = phone;
        this.ticket = ticket;
        this.countryCode = countryCode;
        this.fromCache = fromCache;
        this.loginCallback = loginCallback;
        this.loginOptions = loginOptions;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        UserRequestManager dispatcher = this.dispatcher;
        StringBuilder sb = new StringBuilder("--->login2-redirect: ");
        CommonHelper.appendAndLog(responseData.body, "tag", sb);
        int status = responseData.resultCode;
        String method = this.apiPath;
        String accessKey = this.phone;
        String serverUrl = this.ticket;
        String domainPrefix = this.countryCode;
        boolean z = this.fromCache;
        CallbackDispatcher listener = this.loginCallback;
        DeviceManager parseResult = this.loginOptions;
        String version = this.sessionKey;
        // Only status 1001 is treated as a usable redirect; anything else goes straight to the
        // fallback below.
        if (status == 1001) {
            if (responseData.getJson().has("result")) {
                JSONObject result = responseData.getJson().optJSONObject("result");
                String apiServer = result.optString("apiServer");
                String logServer = result.optString("pointUrl");
                result.optString("logConfig");
                String audioServer = result.optString("audioUrl");
                // The response's country code is passed second to loginWithPassword, while the
                // stored countryCode field goes fifth as domainPrefix.
                String countryCode = result.optString("countryCode");
                result.optInt("supportClient");
                result.optInt("pushPriority");
                if (result.has("partnerId")) {
                    // Written only when the key is present; the fallback "1" applies only if the
                    // value itself yields nothing.
                    AppConfig2.deviceType = result.optString("partnerId", "1");
                }
                String pointUrlNew = result.optString("pointUrlNew");
                // An empty pointUrlNew leaves the previous deviceName untouched.
                if (!TextUtils.isEmpty(pointUrlNew)) {
                    AppConfig2.deviceName = pointUrlNew;
                }
                // These three statics are overwritten even when the response omits the keys, since
                // optString then yields an empty string.
                AppConfig2.userId = apiServer;
                AppConfig2.deviceId = logServer;
                AppConfig2.token = audioServer;
                dispatcher.loginWithPassword(accessKey, countryCode, serverUrl, method, domainPrefix, z, listener, parseResult);
                return;
            } else {
                // A 1001 response without "result" takes the same fallback path as a failed
                // status.
                int i = UserRequestManager.checkDeviceValue(version);
                dispatcher.redirectAndLogin(i, accessKey, version, serverUrl, method, domainPrefix, z, listener, parseResult);
                return;
            }
        }
        // Fallback for every non-1001 status: checkDeviceValue(sessionKey) picks the value passed
        // first to redirectAndLogin.
        int i2 = UserRequestManager.checkDeviceValue(version);
        dispatcher.redirectAndLogin(i2, accessKey, version, serverUrl, method, domainPrefix, z, listener, parseResult);
    }
}
