/*
 * Handles the reply to a registration redirect. It logs the body, and for a result code other than
 * 1001 or a reply without a result object it calls request.onRequestError. Otherwise it writes the
 * server settings from that object into the static AppConfig2 fields and then calls
 * registerAccount with the account details captured at construction, so that call starts after the
 * redirected values are in place.
 */
package app.callback11;

import android.text.TextUtils;

import app.device.wrapper.TaggedHolder;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import org.json.JSONObject;

public final class RegisterRedirectCallback implements NetworkClient {
    public final String clientId;
    public final String countryCode;
    public final int platform;
    public final DeviceManager2 context;
    public final String password;
    public final String phoneNumber;
    public final TaggedHolder request;
    public final UserRequestManager settingsManager;
    public final int type;
    public final String userName;
    public final String verifyCode;
    public final String appId;

    /**
     * Takes twelve arguments, seven of them Strings. registerAccount receives these in a different
     * order, so a positional mix-up here is not caught by the compiler.
     */
    public RegisterRedirectCallback(UserRequestManager userRequestManager, String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, int i2, TaggedHolder taggedHolder, DeviceManager2 deviceManager) {
        this.settingsManager = userRequestManager;
        this.userName = str;
        this.password = str2;
        this.phoneNumber = str3;
        this.countryCode = str4;
        this.verifyCode = str5;
        this.appId = str6;
        this.clientId = str7;
        this.type = i;
        this.platform = i2;
        this.request = taggedHolder;
        this.context = deviceManager;
    }

    @Override
    public final void onResponse(ResponseData response) {
        UserRequestManager callback;
        callback = this.settingsManager;
        callback.getClass();
        StringBuilder builder = new StringBuilder("--->register2-redirect: ");
        CommonHelper.appendAndSend(response.body, "tag", builder);
        if (response.resultCode != 1001) {
            this.request.onRequestError(response.resultCode, response.body);
            return;
        }
        if (response.getJson().has("result")) {
            JSONObject result = response.getJson().optSafeJSONObject("result");
            String apiServer = result.optString("apiServer");
            String pointUrl = result.optString("pointUrl");
            String audioUrl = result.optString("audioUrl");
            result.optString("countryCode");
            // partnerId is copied only when the key exists, so otherwise the previous deviceType
            // value stays.
            if (result.has("partnerId")) {
                AppConfig2.deviceType = result.optString("partnerId", "1");
            }
            String pointUrlNew = result.optString("pointUrlNew");
            // An empty pointUrlNew keeps the previous deviceName, while the three addresses below
            // are overwritten even when empty.
            if (!TextUtils.isEmpty(pointUrlNew)) {
                AppConfig2.deviceName = pointUrlNew;
            }
            AppConfig2.userId = apiServer;
            AppConfig2.deviceId = pointUrl;
            AppConfig2.token = audioUrl;
            callback.registerAccount(this.password, this.phoneNumber, this.countryCode, this.userName, this.verifyCode, this.appId, this.clientId, this.type, this.platform, this.request, this.context);
            return;
        }

        // Reached when the code is 1001 but no result object exists, so the caller receives 1001
        // as an error code.
        this.request.onRequestError(response.resultCode, response.body);
    }
}
