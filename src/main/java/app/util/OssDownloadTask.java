/*
 * Runs on its own thread after TokenCallback receives an OSS token response. It reads STS
 * credentials, endpoint and bucket from the response's "result" object and builds an OSSClient
 * with 15-second timeouts, at most 5 concurrent requests and 2 retries. It then queues
 * asynchronous downloads: one issue document per listed language when downloadIssue is set and the
 * cloud config has a non-empty issue map, and one object per imageUrls entry when downloadImages
 * is set. OssDownloadCallback handles the results, in mode 0 for issues and mode 1 for images.
 */
package app.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.cloudconfig.AppCloudConfig;
import com.fenrofen.cloudconfig.CloudConfigLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.device.FileLogger;
import app.device.name.CallbackDispatcher;
import app.device.name.DateSeekTask;
import app.json.SafeJsonObject;
import app.text2.MiscUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OssDownloadTask implements Runnable {

    public final TokenCallback callback;
    public final String token;
    public final boolean downloadIssue;
    public final boolean downloadImages;
    public final HashMap imageUrls;

    public OssDownloadTask(TokenCallback tokenCallback, String token, boolean downloadIssue, boolean downloadImages, HashMap imageUrls) {
        this.callback = tokenCallback;
        this.token = token;
        this.downloadIssue = downloadIssue;
        this.downloadImages = downloadImages;
        this.imageUrls = imageUrls;
    }

    @Override
    public final void run() {
        String response = this.token;
        AppConfigManager appConfigManager = this.callback.manager;
        // on a parse error all credentials stay empty
        JSONObject result = new JSONObject();
        try {
            result = new SafeJsonObject(response, 0).optSafeJSONObject("result");
        } catch (JSONException e) {
            System.err.println(e.getMessage());
        }
        // optString also yields "" for any missing field, so the client is still built and the
        // requests still queued with whatever values were found.
        String accessKey = result.optString("ak");
        String secretKey = result.optString("sk");
        String securityToken = result.optString("token");
        String endpoint = result.optString("endpoint");
        String bucket = result.optString("bucket");
        OSSStsTokenCredentialProvider oSSStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, securityToken);
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(15000);
        clientConfiguration.setSocketTimeout(15000);
        clientConfiguration.setMaxConcurrentRequest(5);
        clientConfiguration.setMaxErrorRetry(2);
        String tag = appConfigManager.tag;
        FenrofenApplication instance = FenrofenApplication.instance;
        OSSClient oSSClient = new OSSClient(instance, endpoint, oSSStsTokenCredentialProvider, clientConfiguration);
        if (this.downloadIssue) {
            Log.d("auto---", "需要下载文件");
            // Each language listed here is downloaded, from its entry in the issue map or else from
            // the default path below; other keys in the map are ignored.
            String[] languages = {"en", "de", "es", "fr", "it", "ja", "ko", "nl", "pl", "pt-PT", "pt-BR", "ru", "zh-Hans", "zh-Hant-TW"};
            // With no issueMode, or a null or empty issue map, no issue document is requested at
            // all.
            if (CloudConfigLoader.loadCloudConfig(FenrofenApplication.instance).app.issueMode != null) {
                HashMap<String, AppCloudConfig.App.IssueMode.Issue> issue = CloudConfigLoader.loadCloudConfig(FenrofenApplication.instance).app.issueMode.issue;
                if (issue != null && issue.size() > 0) {
                    for (int i = 0; i < languages.length; i++) {
                        String localeDir = languages[i];
                        // Four codes are renamed to the form used for the saved file name and the
                        // default path: pt-PT to pt, pt-BR to pt-rBR, zh-Hans to zh and zh-Hant-TW
                        // to zh-rTW; the rest are used unchanged.
                        if ("pt-PT".equals(localeDir)) {
                            localeDir = "pt";
                        }
                        if ("pt-BR".equals(languages[i])) {
                            localeDir = "pt-rBR";
                        }
                        if ("zh-Hans".equals(languages[i])) {
                            localeDir = "zh";
                        }
                        if ("zh-Hant-TW".equals(languages[i])) {
                            localeDir = "zh-rTW";
                        }
                        String issueUrl = "";

                        // The lookup uses the original code, not localeDir: a "pt-BR" entry in the
                        // map supplies the URL, while without one the default path is built from
                        // localeDir and so contains pt-rBR.
                        if (issue.get(languages[i]) != null) {
                            issueUrl = issue.get(languages[i]).issueUrl;
                        } else {
                            issueUrl = MiscUtils.concatStrings3("common/app/config/issueDocuments/8/", localeDir, "/issue.json");
                        }
                        FileLogger.logWarn(tag, "--->AppConfig--Download--Issue--Start: " + localeDir + ", " + issueUrl);
                        GetObjectRequest getObjectRequest = new GetObjectRequest(bucket, issueUrl);
                        getObjectRequest.setProgressListener(new CallbackDispatcher(10, appConfigManager, issueUrl));
                        // The object key also serves as the label in the callback's log lines, and
                        // localeDir becomes the saved file name.
                        oSSClient.asyncGetObject(getObjectRequest, new OssDownloadCallback(appConfigManager, issueUrl, localeDir, 0));
                    }
                }
            }
        }
        if (this.downloadImages) {
            // Each map key is the saved image name and each value the bucket object key; requests
            // are queued without waiting, so downloads run concurrently up to the client's limit
            // of 5.
            for (Map.Entry entry : (Set<Map.Entry>) this.imageUrls.entrySet()) {
                String imageName = (String) entry.getKey();
                String objectKey = (String) entry.getValue();
                GetObjectRequest getObjectRequest2 = new GetObjectRequest(bucket, objectKey);
                getObjectRequest2.setProgressListener(new DateSeekTask(12, appConfigManager, objectKey, false));
                oSSClient.asyncGetObject(getObjectRequest2, new OssDownloadCallback(appConfigManager, objectKey, imageName, 1));
            }
        }
    }
}
