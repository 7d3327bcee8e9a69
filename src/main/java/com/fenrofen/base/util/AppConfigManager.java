/*
 * Loads account settings from a cloud endpoint and per-user settings from an IoT endpoint at the
 * same time, writes them into preferences and ConfigUtils, then decides whether resource files
 * must be fetched from object storage. getConfigurations zips two single-value Observables, where
 * a failed request becomes an empty string. It handles the pair on the main thread and may call
 * downloadResources. That method gets a temporary storage token, builds one OSS client on a new
 * thread and starts asynchronous downloads that save files through ConfigUtils. The
 * appConfigCallback field links the entry call to the later language-download completions.
 * uploadLocalToIot writes the user block under key "1000", the same key the IoT read takes apart.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.cloudconfig.AppCloudConfig;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetUserConfigCallback;
import com.fenrofen.sdk.callback.ISetUserConfigCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Process-wide singleton that is created lazily through getInstance; the class declares no
 * constructor, so callers reach the same object that way.
 */
public class AppConfigManager {

    final String TAG = getClass().getSimpleName();

    private static AppConfigManager instance;

    /**
     * Set by each getConfigurations call and read again when a language download finishes, so a
     * later call replaces the listener even for downloads that are still running.
     */
    private AppConfigCallback appConfigCallback;

    public interface AppConfigCallback {
        void onSuccess();
        void onFailed();
        void downloadLanguageComplete();
    }

    /**
     * Handle of the latest zip subscription; each getConfigurations call overwrites it.
     */
    private Disposable getConfigurationsDisposable;

    /**
     * Double-checked lock on the class object: the inner null test stops two threads that both
     * passed the outer test from creating two instances.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) instance = new AppConfigManager();
            }
        }
        return instance;
    }

    /**
     * Uses the application instance rather than an activity, so the context handed to ConfigUtils
     * and the OSS client is not tied to any screen.
     */
    private Context getContext() {
        return FenrofenApplication.getInstance();
    }

    /**
     * 获取账号相关设置
     */
    public void getConfigurations(final AppConfigCallback appConfigCallback) {
       this.appConfigCallback = appConfigCallback;

        // zip waits for one item from each source and pairs them as [cloud, iot]. subscribeOn(io)
        // runs both create lambdas off the main thread, and observeOn hands the pair to the main
        // thread, where preferences are written and onSuccess is called.
        getConfigurationsDisposable = Observable.zip(getCloudConfigurationObservable(), getIotConfigurationObservable(),
                (cloudConfig, iotConfig) -> new String[]{cloudConfig, iotConfig})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> {

                    // Defaults used when the cloud reply is empty or lacks fields: with
                    // serverCloudVersion at -1, the version test below passes only if the local
                    // version is below -1, so normally no cloud update happens.
                    String appCloudConfig = null;
                    int serverCloudVersion = -1;

                    // An empty first element means the cloud request failed or returned nothing;
                    // the 12-hour flag is then reset to 0.
                    if (TextUtils.isEmpty(strings[0])) {
                        // 云端配置接口
                        PreferenceUtils.getInstance().setOpen12HourFormat(0);
                    } else {
                        try {
                            BaseJSONObject result = new BaseJSONObject(strings[0]).optBaseJSONObject("result");
                            if (result.has("timeType")) {
                                String timeType = result.optString("timeType");
                                // Only the exact string "12" stores 1; any other value, such as
                                // "24" or "", stores 0.
                                PreferenceUtils.getInstance().setOpen12HourFormat(timeType.equals("12") ? 1 : 0);
                            }
                            if (result.has("pushRingSwitch")) {
                                int pushRingSwitch = result.optInt("pushRingSwitch");
                                // Only the integer 1 turns the call ring on; every other value
                                // turns it off.
                                PreferenceUtils.getInstance().setOpenCallRing(pushRingSwitch == 1);
                            }

                            // The raw string is kept for updateCloudConfig and
                            // getCloudIssueVersion, while the same key is read again as an object
                            // only to find the server version, and each nested null check leaves
                            // the version at -1 when a level is missing.
                            appCloudConfig = result.optString("appCloudConfig");
                            if (!TextUtils.isEmpty(appCloudConfig)) {
                                BaseJSONObject appCloudConfigJson = result.optBaseJSONObject("appCloudConfig");
                                if (appCloudConfigJson != null) {
                                    BaseJSONObject app = appCloudConfigJson.optBaseJSONObject("app");
                                    if (app != null) {
                                        //云端现版本号
                                        serverCloudVersion = app.optInt("318", -1);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure keeps whatever values were read before it, and
                            // processing continues with the local version checks.
                            e.printStackTrace();
                        }
                    }

                    // The local cloud-config version is compared with the server one, for example
                    // local 5 against server 7.
                    int thisAppVersion = ConfigUtils.getInstance().getCloudConfigVersion(getContext());
                    //本地问题版本
                    int localIssueVersion = ConfigUtils.getInstance().getIssueVersion(getContext());
                    //远端问题版本
                    int serverIssueVersion = 0;

                    // In that example, 5 < 7, so the issue version is read from the new config and
                    // the config is stored; when the versions are equal or the server version is
                    // -1, serverIssueVersion stays 0.
                    if (thisAppVersion < serverCloudVersion) { //本地版本落后于云端
                        //获取问题版本
                        serverIssueVersion = ConfigUtils.getInstance().getCloudIssueVersion(getContext(), appCloudConfig);

                        Log.d("auto--", "本地" + localIssueVersion + "远端：" + serverIssueVersion);

                        //APP 配置更新
                        if (!TextUtils.isEmpty(appCloudConfig)) {
                            ConfigUtils.getInstance().updateCloudConfig(getContext(), appCloudConfig);
                        }
                    }

                    // user config 保存到本地
                    if (!TextUtils.isEmpty(strings[1])) {
                        // 设备配置接口
                        ConfigUtils.getInstance().updateIotConfig(getContext(), strings[1]);
                    }

                    // 判断是否需要下载相关资源
                    Map<String, String> imageMap = new HashMap<>();
                    boolean isImageNeedDownload = imageMap.size() > 0;
                    Logger.i(TAG, "--->AppConfig--Download--Language: " + false +",Image: " + isImageNeedDownload);
                    boolean isLanguageNeedDownload = false;
                    // Issue download is assumed needed and is cleared only when the local issue
                    // version is not behind the server's and issue data already exists for the
                    // device language. For example, local 0 against server 0 with no data for "fr"
                    // still downloads.
                    boolean isIssueNeedDownload = true;

                    if(localIssueVersion >= serverIssueVersion &&
                        ConfigUtils.isIssueData(getContext(), getContext().getResources().getConfiguration().locale.getLanguage())
                    ) { // 本地问题版本已是最新且已有问题数据时无需下载
                        isIssueNeedDownload = false;
                    }

                    // The storage token is requested only when at least one resource kind is
                    // flagged.
                    if (isLanguageNeedDownload || isImageNeedDownload || isIssueNeedDownload) {
                        // 获取下载文件临时token
                        downloadResources(
                                isIssueNeedDownload,
                                isLanguageNeedDownload,
                                isImageNeedDownload,
                                imageMap);
                    }
                    // Called as soon as the download chain is started, not after files arrive; the
                    // downloads keep running on other threads after this returns.
                    this.appConfigCallback.onSuccess();
                });
    }

    /**
     * 获取存储在云端的设置接口
     */
    private Observable<String> getCloudConfigurationObservable() {
        // The lambda runs once per subscription and emits a single value without completing; zip
        // needs only the first item from each source.
        return Observable.create(emitter -> {
            Logger.i("tag",
                    "--->AppConfig--getCloudConfig-version" + CustomUiManager.getCloudConfigVersion(getContext()));
            // 云端配置接口
            FenrofenUser.getInstance().getConfigurations(0, new IStringResultCallback() {
                @Override
                public void onError(int errorCode, String msg) {
                    Logger.i(TAG, "--->AppConfig--getCloudConfig--Failed: " + errorCode + "," + msg);
                    // The error is turned into an empty string, so zip still gets its item and the
                    // subscriber treats the cloud part as absent.
                    emitter.onNext("");
                }

                @Override
                public void onSuccess(String s) {
                    Logger.i("--->AppConfig--getCloudConfig:", s);
                    emitter.onNext(s);
                }
            });
        });
    }

    /**
     * 获取存储在route接口
     */
    private Observable<String> getIotConfigurationObservable() {
        // The user ID is read from the current user info when the Observable is subscribed, so a
        // user must be logged in by then.
        return Observable.create(emitter -> {

            // 设备配置接口
            FenrofenIotManager.getInstance().getUserConfig(String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()), null, new IGetUserConfigCallback() {
                @Override
                public void onSuccess(String s) {

                    Logger.i(TAG, "--->AppConfig--getIotConfig: received");
                    try {
                        BaseJSONObject jsonObject = new BaseJSONObject(s);
                        // Only the object under key "1000" is forwarded, serialized back to a
                        // string; a reply without that key emits "" and skips updateIotConfig.
                        if (jsonObject .has("1000")) {
                            emitter.onNext(jsonObject.optJSONObject("1000").toString());
                        } else {
                            emitter.onNext("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON is treated like a missing block, and "" is still emitted
                        // so zip can fire.
                        emitter.onNext("");
                    }
                }
                @Override
                public void onFailed(int errorCode, String msg) {
                    Logger.i(TAG, "--->AppConfig--getIotConfig--Failed: " + errorCode + "," + msg);
                    // As with the cloud source, failure emits "" rather than an error, so one
                    // failed request does not cancel the zip.
                    emitter.onNext("");
                }
            });
        });
    }

    /**
     * The flags and map are captured by the token callback and the worker thread, so they hold the
     * values seen when this method was called.
     */
    private void downloadResources(boolean isIssueNeedDownload, boolean isLanguageNeedDownload, boolean isImageNeedDownload, Map<String, String> imageMap) {
        // 获取下载文件临时token
        FenrofenUser.getInstance().getCloudResourceOssToken(new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "--->AppConfig--getCloudResourceOssToken: received");

                // The client is built and the requests are issued on a fresh thread, so the token
                // callback returns right away.
                new Thread(() -> {
                    String AccessKeyId = "";
                    String AccessKeySecret = "";
                    String SecurityToken = "";
                    String Bucket = "";
                    String Endpoint = "";
                    // The fields start as "" so that a parse failure still leaves non-null strings
                    // for the credential provider and client.
                    try {
                        BaseJSONObject result = new BaseJSONObject(s).optBaseJSONObject("result");
                        AccessKeyId = result.optString("ak");
                        AccessKeySecret = result.optString("sk");
                        SecurityToken = result.optString("token");
                        Endpoint = result.optString("endpoint");
                        Bucket = result.optString("bucket");
                    } catch (JSONException e) {
                        System.err.println(e.getMessage());
                    }
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    // Each connection and socket wait is limited to 15,000 ms, at most 5 requests
                    // run at once, and a failed request is retried up to 2 times.
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    // One client serves all downloads started in this run, and each download
                    // method receives it along with the same bucket.
                    OSSClient ossClient = new OSSClient(getContext(), Endpoint, credentialProvider, conf);
                    if (isLanguageNeedDownload) downloadLanguageFile(ossClient, Bucket);
                    if (isIssueNeedDownload) {

                        Log.d("auto---","需要下载文件");
                        downloadIssueFile(ossClient, Bucket);
                    }
                    if (isImageNeedDownload) downloadImage(ossClient, Bucket, imageMap);
                }).start();
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.i(TAG, "--->AppConfig--getCloudResourceOssToken--Failed: " + errorCode + "," + msg);
            }
        });
    }

    /**
     * Walks the translate map by index, pairing index i with the i-th code of the fixed list, so a
     * map of size n covers the first n codes, such as n = 3 for en, de and es. Each code is looked
     * up in the map, turned into an Android resource qualifier and fetched asynchronously.
     */
    private void downloadLanguageFile(OSSClient ossClient, String bucket) {
        // 下载语言包文件
        String[] language = new String[] { "en", "de", "es", "fr", "it", "ja", "ko", "nl", "pl", "pt-PT", "pt-BR", "ru", "zh-Hans", "zh-Hant-TW"};
        HashMap<String, AppCloudConfig.App.TranslateMode.TranslateUrl> translateUrlHashMap = ConfigUtils.getInstance().getCloudConfig(getContext()).app.translateMode.translate;
        if (translateUrlHashMap != null && translateUrlHashMap.size() > 0) {
            for(int i = 0; i < translateUrlHashMap.size(); i++) {
                final String lge = language[i];
                String objectKey;
                String ld = "";
                if ("pt-PT".equals(lge)) {//安卓没有这个语言，安卓葡萄牙语为pt，巴西为pt-rBR
                    ld = "pt";
                } else {
                    ld = lge;
                }
                // After this chain, pt-PT becomes pt, pt-BR becomes pt-rBR, zh-Hans becomes zh and
                // zh-Hant-TW becomes zh-rTW; other codes, such as "de", pass through unchanged.
                if("pt-BR".equals(lge)){
                    ld = "pt-rBR";
                }
                if("zh-Hans".equals(lge)){
                    ld = "zh";
                }
                if("zh-Hant-TW".equals(lge)){
                    ld = "zh-rTW";
                }

                // The map entry for the code supplies the object key when present; otherwise a
                // default path is built from the qualifier, for example "fr" gives
                // common/app/config/transDocuments/a/8/fr/fr.xml.
                if (translateUrlHashMap.get(lge) != null) {
                    objectKey = translateUrlHashMap.get(lge).andriod;
                } else {
                    objectKey = "common/app/config/transDocuments/a/8/" + ld + "/" + ld + ".xml";
                }
                Logger.i(TAG, "--->AppConfig--Download--Language--Start: " + ld + ", " + objectKey);
                GetObjectRequest get = new GetObjectRequest(bucket, objectKey);
                get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                    @Override
                    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                        Logger.i(TAG, "--->AppConfig--Download--Language:"+objectKey+"-下载进度:"+"currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                // A final copy is needed because the anonymous callback below captures it.
                final String finalLanguage = ld;
                // Requests overlap and finish in no fixed order. Each success clears the
                // incomplete-translate flag and each failure sets it, so the stored flag reflects
                // whichever callback ran last.
                ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        Logger.i(TAG, "--->AppConfig--Download--Language--Success: "+ objectKey+"--RequestId:"+result.getRequestId());
                        ConfigUtils.getInstance().saveTranslateFile(getContext(), result.getObjectContent(), finalLanguage);
                        ConfigUtils.getInstance().setHasInCompleteTranslate(getContext(), false);
                        // Fires once for each language file saved, not once for the whole batch,
                        // and uses whatever callback the field holds at that moment.
                        appConfigCallback.downloadLanguageComplete();
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            Logger.i(TAG, "--->AppConfig--Download--Language"+objectKey+"-下载失败：本地异常，如网络异常等，"+clientException.getMessage());
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Logger.i(TAG, "--->AppConfig--Download--Language"+objectKey+"-下载失败：服务异常，"+serviceException.getErrorCode());
                        }
                        ConfigUtils.getInstance().setHasInCompleteTranslate(getContext(), true);
                    }
                });
            }
        }

    }

    /**
     * Follows the same index-to-code pairing as the language download, but returns at once when
     * the stored cloud config has no issue section.
     */
    private void downloadIssueFile(OSSClient ossClient, String bucket) {
        // 下载问题文件
        String[] language = new String[] { "en", "de", "es", "fr", "it", "ja", "ko", "nl", "pl", "pt-PT", "pt-BR", "ru", "zh-Hans", "zh-Hant-TW"};
        if(ConfigUtils.getInstance().getCloudConfig(getContext()).app.issueMode == null) return;
        HashMap<String, AppCloudConfig.App.IssueMode.Issue> issueHashMap = ConfigUtils.getInstance().getCloudConfig(getContext()).app.issueMode.issue;
               if (issueHashMap != null && issueHashMap.size() > 0) {
            for(int i = 0; i < issueHashMap.size(); i++) {
                final String lge = language[i];
                String objectKey;
                String issueLanguage = "";
                if ("pt-PT".equals(lge)) {//安卓没有这个语言，安卓葡萄牙语为pt，巴西为pt-rBR
                    issueLanguage = "pt";
                } else {
                    issueLanguage = lge;
                }
                if("pt-BR".equals(lge)){
                    issueLanguage = "pt-rBR";
                }
                if("zh-Hans".equals(lge)){
                    issueLanguage = "zh";
                }
                if("zh-Hant-TW".equals(lge)){
                    issueLanguage = "zh-rTW";
                }

               // A per-language issue URL overrides the default path; without one, for example
               // "ja" gives common/app/config/issueDocuments/8/ja/issue.json.
               if (issueHashMap.get(lge) != null) {
                    objectKey = issueHashMap.get(lge).issueUrl;
                } else {
                    objectKey = "common/app/config/issueDocuments/8/" + issueLanguage + "/issue.json";
                }

                Logger.i(TAG, "--->AppConfig--Download--Issue--Start: " + issueLanguage + ", " + objectKey);
                GetObjectRequest get = new GetObjectRequest(bucket, objectKey);
                get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                    @Override
                    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                        Logger.i(TAG, "--->AppConfig--Download--Issue:"+objectKey+"-下载进度:"+"currentSize: " + currentSize + " totalSize: " + totalSize);
                    }
                });
                final String finalLanguage = issueLanguage;
                // As with translations, the incomplete-issue flag ends up with the result of the
                // last callback to finish, not the combined result of all files.
                ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        Logger.i(TAG, "--->AppConfig--Download--Issue--Success: "+ objectKey+"--RequestId:"+result.getRequestId());
                        ConfigUtils.getInstance().saveIssueFile(getContext(), result.getObjectContent(), finalLanguage);
                        ConfigUtils.getInstance().setHasInCompleteIssue(getContext(), false);
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            Logger.i(TAG, "--->AppConfig--Download--Issue"+objectKey+"-下载失败：本地异常，如网络异常等，"+clientException.getMessage());
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Logger.i(TAG, "--->AppConfig--Download--Issue"+objectKey+"-下载失败：服务异常，"+serviceException.getErrorCode());
                        }
                        ConfigUtils.getInstance().setHasInCompleteIssue(getContext(), true);
                    }
                });
            }
        }

    }

    /**
     * Each map key is the name the image is saved under, and each value is the storage object key
     * to fetch.
     */
    private void downloadImage(OSSClient ossClient, String bucket, Map<String, String> imageMap) {
        Iterator iterator = imageMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> map = (Map.Entry) iterator.next();
            final String key = map.getKey(), objectKey = map.getValue();

            GetObjectRequest get = new GetObjectRequest(bucket, objectKey);
            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    Logger.i(TAG, "ossDownloadImage:"+objectKey+"-下载进度:"+"currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    Logger.i(TAG, "ossDownloadImage:"+objectKey+"-下载成功"+":RequestId:"+result.getRequestId());
                    ConfigUtils.getInstance().saveImage(getContext(), result.getObjectContent(), key);
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (clientException != null) {
                        Logger.i(TAG, "ossDownloadImage"+objectKey+"-下载失败：本地异常，如网络异常等，"+clientException.getMessage());
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        Logger.i(TAG, "ossDownloadImage"+objectKey+"-下载失败：服务异常，"+serviceException.getErrorCode());
                    }
                }
            });
        }
    }

    /**
     * Sends the logged-in user's identity and several app-state values back to the IoT user config
     * under key "1000", the block that getIotConfigurationObservable reads.
     */
    public void uploadLocalToIot() {
        // The main activity is looked up by route path, and its isNotNull check gates the upload
        // together with the presence of user info.
        MainActivityInterface mainActivityInterface = (MainActivityInterface) ARouterUtil.getActivity("/app/main/activity/take");

        if (mainActivityInterface.isNotNull() && FenrofenUser.getInstance().getUserInfo() != null) {

            BaseJSONObject globalUserConfig = new BaseJSONObject();
            globalUserConfig .put("1", String .valueOf(FenrofenUser .getInstance() .getUserInfo() .getUserID()));
            globalUserConfig .put("2", FenrofenUser .getInstance()
                    .getUserInfo()
                    .getUserToken());
            globalUserConfig .put("3", FenrofenUser .getInstance()
                    .getUserInfo()
                    .getNickName());
            globalUserConfig .put("4", FenrofenUser
                    .getInstance()
                    .getUserInfo()
                    .getImageUrl());
            globalUserConfig .put("5", FenrofenUser .getInstance()
                    .getUserInfo()
                    .getUserAccount());
            globalUserConfig .put("6", FenrofenUser .getInstance()
                    .getUserInfo()
                    .getCountryCode());
            globalUserConfig .put("7", FenrofenUser .getInstance()
                    .getUserInfo()
                    .getLoginType());
            // The entries from 300 upward come from CustomUiManager state rather than from the
            // user record.
            globalUserConfig .put("300", CustomUiManager.getSourceApp(getContext()));
            globalUserConfig .put("304", CustomUiManager.getCurrentPush());
            globalUserConfig .put("311", CustomUiManager.getAppOnlineTime());
            globalUserConfig .put("629", CustomUiManager.getCustomUiType(getContext()));
            globalUserConfig .put("909", CustomUiManager.getAliMqttStatus());
            globalUserConfig .put("911", CustomUiManager.getFenrofenMqttStatus());
            BaseJSONObject object = new BaseJSONObject();
            object .put("1000", globalUserConfig);
            // If the serialized payload is longer than 1,024 characters, the method returns
            // without uploading or logging; a long nickname or image URL can push it past that
            // limit.
            if (object.toString().length() > 1024) return;
            Logger.i(TAG, "--->AppConfig--setUserConfig--start");
            // The outcome is only logged; nothing is retried and no caller is told the result.
            FenrofenIotManager .getInstance() .setUserConfig(String .valueOf(FenrofenUser .getInstance() .getUserInfo() .getUserID()), object, new ISetUserConfigCallback() {
                @Override
                public void onSuccess() {
                    Logger.i(TAG, "--->AppConfig--setUserConfig--Success");
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    Logger.i(TAG, "--->AppConfig--setUserConfig--Failed: " + errorCode + "," + msg);
                }
            });
        }
    }


}
