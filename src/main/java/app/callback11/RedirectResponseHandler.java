/*
 * Handles a region redirect response and decides whether to use it, retry, or fall back to a
 * cached redirect. On 1001 with a "result" object, it sets the AppConfig2 server fields and builds
 * a RedirectInfo. That info is kept as a clone on dispatcher.userCache and saved as JSON under
 * "user_redirect_info", then onSuccess and requestIotInfo run. On other statuses it retries with
 * the next index into ApiConfig.regionBaseUrls until a stop condition holds. It then reports the
 * failure or restores the last stored RedirectInfo.
 */
package app.callback11;

import android.content.Context;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o000O00O_2;

import com.fenrofen.sdk.bean.RedirectInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.core.GsonUtil;

import holder.CountFunc;

import app.devicesetup.adapter.CommonHelper;

import app.settings.FlagProvider;

import app.device.CloudTracker;
import app.device.FileLogger;

import app.callback.device.CompleteCallback;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import api.config.ApiConfig;



import org.json.JSONObject;

/**
 * Each instance handles one redirect attempt; retryIndex selects which region base URL the next
 * attempt uses.
 */
public final class RedirectResponseHandler implements NetworkClient {
    public final UserRequestManager dispatcher;
    public final String apiPath;
    public final CompleteCallback callback;
    public final int retryIndex;
    public final String domain;
    public final String token;
    public final Object context;

    public RedirectResponseHandler(UserRequestManager dispatcher, String apiPath, CompleteCallback callback,
                                   int retryIndex, String domain, String token, Object context) {
        this.dispatcher = dispatcher;
        this.apiPath = apiPath;
        this.callback = callback;
        this.retryIndex = retryIndex;
        this.domain = domain;
        this.token = token;
        this.context = context;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        StringBuilder sb = new StringBuilder("--->redirect2: ");
        CommonHelper.appendAndLog(responseData.body, "tag", sb);
        int status = responseData.resultCode;
        UserRequestManager dispatcher = this.dispatcher;
        CompleteCallback callback = this.callback;
        if (status == 1001) {
            if (responseData.getJson().has("result")) {
                JSONObject result = responseData.getJson().optJSONObject("result");
                String apiServer = result.optString("apiServer");
                String logServer = result.optString("pointUrl");
                String logConfig = result.optString("logConfig");
                String audioServer = result.optString("audioUrl");
                result.optString("countryCode");
                int supportClient = result.optInt("supportClient");
                result.optInt("pushPriority");
                if (result.has("partnerId")) {
                    AppConfig2.deviceType = result.optString("partnerId", "1");
                }
                String logServerNew = result.optString("pointUrlNew");
                if (!TextUtils.isEmpty(logServerNew)) {
                    AppConfig2.deviceName = logServerNew;
                }
                // Defaults to 7200 when the response has no devVersionCache.
                int sessionTimeout = result.optInt("devVersionCache", 7200);
                AppConfig2.userId = apiServer;
                AppConfig2.deviceId = logServer;
                AppConfig2.token = audioServer;
                AppConfig2.sessionTimeout = sessionTimeout;
                // cacheEndTime defaults to 0 when absent, both in this log line and in the stored
                // RedirectInfo.
                FileLogger.logWarn("redirectRetry", "handle cache--save redirect cache:" + result.optLong("cacheEndTime", 0)
                        + " " + apiServer);
                RedirectInfo redirectInfo = new RedirectInfo();
                redirectInfo.setCacheEndTime(result.optLong("cacheEndTime", 0));
                redirectInfo.setApiServer(apiServer);
                redirectInfo.setLogServer(logServer);
                redirectInfo.setLogConfig(logConfig);
                redirectInfo.setAudioServer(audioServer);
                redirectInfo.setSupportClient(supportClient);
                redirectInfo.setLogServerNew(logServerNew);
                redirectInfo.setDevVersionCache(sessionTimeout);
                o000O00O_2 bleDeviceListener = dispatcher.userCache;
                // A clone is kept in memory, not the local object that is serialized below.
                bleDeviceListener.OoooOoO = (RedirectInfo) redirectInfo.clone();
                Context appContext = ((CountFunc) bleDeviceListener.Ooooo00).context;
                String redirectJson = GsonUtil.toJson(redirectInfo);
                // init must run before instance is used to persist the JSON.
                CloudTracker.init(appContext);
                CloudTracker.instance.putString("user_redirect_info", redirectJson);
                FileLogger.logWarn("tag", "尝试第二个域名 重定向到apiServer:" + AppConfig2.userId);
                // The callback is told of success before the IoT info request starts.
                callback.onSuccess();
                dispatcher.requestIotInfo(0, dispatcher, new FlagProvider(20));
                return;
            } else {
                // A 1001 status without "result" is reported as a failure but still triggers
                // requestIotInfo.
                callback.onFailure(status, responseData.body);
                dispatcher.requestIotInfo(0, dispatcher, new FlagProvider(20));
                return;
            }
        }
        int i = this.retryIndex;
        // No retry for index -1 or 0, or when no next URL exists. Example: with 3 URLs, index 1
        // retries with 2, while index 2 stops because 3 >= 3.
        if (i == -1 || i == 0 || i + 1 >= ApiConfig.regionBaseUrls.length) {
            // An HTTP 200 carrying a nonzero status is reported straight away without consulting
            // the cache; other errors try the cache first.
            if (responseData.httpStatus == 200 && status != 0) {
                callback.onFailure(status, responseData.body);
                return;
            }
            RedirectInfo redirectInfo = dispatcher.getRedirectInfo();
            StringBuilder sb2 = new StringBuilder("handle cache--fail then apply redirect cache:");
            sb2.append(responseData.httpStatus);
            sb2.append(" ");
            OooO00o_2.OooOo0o(sb2, "redirectRetry", status);
            // Unlike the fresh path, deviceName is overwritten with the cached value even if it is
            // empty.
            if (redirectInfo != null) {
                AppConfig2.userId = redirectInfo.getApiServer();
                AppConfig2.deviceId = redirectInfo.getLogServer();
                redirectInfo.getLogConfig();
                AppConfig2.token = redirectInfo.getAudioServer();
                redirectInfo.getSupportClient();
                AppConfig2.deviceName = redirectInfo.getLogServerNew();
                AppConfig2.sessionTimeout = redirectInfo.getDevVersionCache();
                callback.onSuccess();
                dispatcher.requestIotInfo(0, dispatcher, new FlagProvider(20));
                return;
            }
            // With no cached redirect the failure is reported, and requestIotInfo is not called.
            callback.onFailure(status, responseData.body);
            return;
        }
        // Retry the redirect against the next region base URL
        dispatcher.redirectRequest(i + 1, this.domain, this.token, this.apiPath, callback, this.context);
    }
}
