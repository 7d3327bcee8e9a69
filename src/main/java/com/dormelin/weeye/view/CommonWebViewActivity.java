package com.dormelin.weeye.view;

import contract.PickImageContract;

import androidx.activity.result.ActivityResultLauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.OooOOO0_2;
import androidx.core.provider.OooO0o_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.uitl.TImageFiles;
import com.jph.takephoto.uitl.TUriParse;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient;
import com.dormelin.weeye.view.fragment.MultiModeWebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.fenrofen.sdk.http.RequestParams;

import app.text2.MiscUtils;

import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import app.TextHolderA;

import app.util.ConfigUtils;
import app.util.OssUtils;
import app.util.StorageManager;

import app.hunting.listener.ClickDispatcher;
import app.hunting.listener.SettingMessageHandler;

import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.ApiResponseHandler2;
import app.callback11.UserRequestManager;

import app.fenrofen.http.StringResponseHandler;

import analytics.upload.BackgroundTask;

import http.HttpRequest;

import app.json.SafeJsonObject;

import app.listener2.ActivityCallbacks;

import app.dispatch6.TaskDispatcher;

import app.customer.CustomerRecordHolder;

import app.alarm.ui.WebCustomerNotifyListener;
import app.alarm.ui.WebJsBridge;

import app.device.FileLogger;

import tools.DeviceUtils;

import schedulers.Schedulers;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import com.fenrofen.base.common.RxBus;

import feedback.ClickListener;

@Route(path = "/app/activity/webview")
public class CommonWebViewActivity extends BaseActivity {

    /**
     * Type 0 loads a file from assets; any other type treats the file name as a remote URL.
     */
    public static final int DEFAULT_TYPE = 0;

    public WebView webView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public android.view.View customView;// 如果不为空，说明视频需要全屏展示
    public FrameLayout videoContainer;

    public int showType;//显示类型 0不显示 1 来自设置页面 2来自谷歌助理
    public RelativeLayout bottomLayout;
    public TextView feedbackText;
    public String deviceSn = "";//设备sn

    public String deviceTp = "";//设备型号
    public String webName;//webView标题

    public ViewGroup titleContainer;

    public boolean fixedTitle = false;

    public EventSubscriber subscription;

    private WebCustomerNotifyListener notifyListener;

    /**
     * Opens a remote page from settings with show type 1, which shows the feedback bar with empty
     * device fields.
     */
    public static void startWebView(Context context, String fileName, String title) {
        Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", fileName,
                "WEBVIEW_TITLE", title);
        bundle.putInt("WEBVIEW_TYPE", 1);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 1);//来自设置页面
        bundle.putString("WEBVIEW_SN", "");
        bundle.putString("WEBVIEW_TP", "");
        bundle.putString("WEBVIEW_NAME", "");
        bundle.putString("buildDefault", "Y");
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Show type 0 leaves the bottom bar in its layout default state.
     */
    public static void startWebViewWithType(int type, Context context, String fileName, String title) {
        Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", fileName,
                "WEBVIEW_TITLE", title);
        bundle.putInt("WEBVIEW_TYPE", type);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Loads the bundled assistant page from assets; show type 2 with name "chrome" hides the
     * bottom bar.
     */
    public static void startChromeAssistant(BaseActivity context) {
        Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", "Google_Assistant.html",
                "WEBVIEW_TITLE", "Google Assistant");
        bundle.putInt("WEBVIEW_TYPE", 0);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 2);//来自谷歌助理
        bundle.putString("WEBVIEW_NAME", "chrome");
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startFeedbackWebView(HelpAndProblemFeedBackActivity context, String fileName, String title, String deviceSn, String deviceTp, String webName) {
        Bundle bundle = CommonHelper.createBundle("WEBVIEW_FILENAME", fileName, "WEBVIEW_TITLE", title);
        bundle.putInt("WEBVIEW_TYPE", 1);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 1);//来自设备设置页面
        bundle.putString("WEBVIEW_SN", deviceSn);
        bundle.putString("WEBVIEW_TP", deviceTp);
        bundle.putString("WEBVIEW_NAME", webName);
        bundle.putBoolean("WEBVIEW_FIXED", true);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void runAfterLoad() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        feedbackText = (TextView) findViewById(R.id.tv_feedback);
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        titleContainer = findViewById(R.id.settingTitles);
    }

    /**
     * Back presses step back through web history first; false lets the normal back handling close
     * the screen.
     */
    @Override
    public boolean isCloudPaySuccessPage() {
        //拦截返回按钮
        if (webView.canGoBack()) {
            FileLogger.logWarn("tag", "webView--canGoBack--2");
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void handleSelectedUri(Uri uri) {
        if (uri == null) {
            return;
        }

        File saveFile = null;
        String path = null;
        try {
            // Media documents URIs need their own path resolution; other URIs go through the
            // generic resolver.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String filePath = TUriParse.getFilePathWithDocumentsUri(uri, this);
                saveFile = new File(filePath);
                path = filePath;
            } else {
                saveFile = TUriParse.getFileWithUri(uri, this);
                if (saveFile != null) {
                    path = saveFile.getPath();
                }
            }
        } catch (TException e) {
            // 路径解析失败时不上传
        }

        if (saveFile != null) {
            FileLogger.logWarn("path----", path + "-----" + saveFile.getAbsolutePath());
            String mimeType = TImageFiles.getMimeType(this, uri);
            // Substring match against a joined list, so any lowercased MIME string contained in it
            // counts as an image.
            boolean isImage = (!TextUtils.isEmpty(mimeType) && ".jpg|.gif|.png|.bmp|.jpeg|.webp|".contains(mimeType.toLowerCase()));
            boolean isVideo = (!TextUtils.isEmpty(mimeType) && ".mp4".contains(mimeType.toLowerCase()));
            // 非图片文件限制为 20MB
            if (isImage || saveFile.length() <= 20 * 1024 * 1024) {
                if (isVideo) {
                    uploadFile(path, true);
                } else {
                    uploadFile(path, false);
                }
            } else {
                showToast(R.string.com_customer_service_video_limit);
                return;
            }
        }
    }


    public void uploadFile(String path, boolean isVideo) {
        // The current time in milliseconds serves as the id linking the page notification to the
        // upload callback.
        String uuid = "" + System.currentTimeMillis();
        String type = "image";
        if (isVideo) {
            type = "video";
        }

        String base64;
        File file = new File(path);
        try (FileInputStream fis = new FileInputStream(file)) {
            // The whole file is held in memory, and a size above Integer.MAX_VALUE overflows the
            // cast.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error nothing is sent to the page and no upload runs.
            return;
        }
        SafeJsonObject jsonObject = OooO0o_2.OooOo0o("type", type, "file", base64);
        jsonObject.put("id", uuid);
        // Mode 3 hands the JSON to the page through window.JSBridge.receiveAssets.
        runOnUiThread(new BackgroundTask(3, this, jsonObject));

        int bid = getIntent().getIntExtra("KEY_CUS_CLOUDTYPE", 1);

        String objectKey = OssUtils.buildObjectKey(path);
        // Any cloud type other than 1 selects storage type 2; a missing extra defaults to 1.
        final int mOssType = bid == 1 ? 1 : 2;
        FileLogger.logWarn("path----", "1");
        OssUtils.uploadFile(mOssType, new File(path), objectKey, new TaskDispatcher(8, this, uuid));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1 is the capture result and is always uploaded as video; 100001 is a picked
            // file whose type is checked first.
            if (requestCode == 1) {
                String filePath = StorageManager.createShortRecordPath(this);
                uploadFile(filePath, true);
            } else if (requestCode == 100001) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        handleSelectedUri(uri);
                    }
                }
            }
        }
    }

    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new PickImageContract(), new ActivityCallbacks(this, 16));

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            // Landscape hides the title and goes fullscreen for video; portrait restores both.
            case Configuration.ORIENTATION_LANDSCAPE://横向
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleContainer.setVisibility(View.GONE);
                break;

            case Configuration.ORIENTATION_PORTRAIT://竖向
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                titleContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final Handler handler32 = new Handler(new SettingMessageHandler(this, 26));

    @SuppressLint({"SetJavaScriptEnabled", "StringFormatInvalid"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        ConfigUtils.setDefaultStatusBar(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        Bundle bundle = getIntent().getExtras();
        // Assumes extras are always present; every start helper here puts them.
        String fileName = bundle.getString("WEBVIEW_FILENAME");
        String title = bundle.getString("WEBVIEW_TITLE");
        int type = bundle.getInt("WEBVIEW_TYPE");
        showType = bundle.getInt("WEBVIEW_SHOW_TYPE");
        setTitle2(title);

        fixedTitle = false;
        lastUrl = "";

        // Must run before the show-type branches, which use the views it finds.
        runAfterLoad();

        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new MultiModeWebViewClient(this, 1));
        webView.setWebChromeClient(new MultiModeWebChromeClient(this, 1));

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //启用支持javascript
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        //设置支持变焦
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合 webview 的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        FileLogger.logWarn("tag", "webView-type--" + type + "; fileName--" + fileName + "; showtype=" + showType);
        // Show type 100 alone gets the JS bridge, the notify listener and the event subscription.
        if (showType==100){
            new Handler().postDelayed(new OooOOO0_2(20), 500L);
            FenrofenIotManager iotManager = FenrofenIotManager.getInstance();
            notifyListener = new WebCustomerNotifyListener(this);
            iotManager.responseListeners.add(notifyListener);
            webView.addJavascriptInterface(new WebJsBridge(this), "take");

            // Any earlier subscription is disposed first so events are not delivered twice.
            if (subscription!=null){
                DeviceUtils.dispose(subscription);
                subscription = null;
            }
            subscription = new EventSubscriber(new CustomerRecordHolder(this, 2),
                    ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
            ((RxBus) EventBus.getInstance().delegate).toObservable(TextHolderA.class)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(subscription);
        }
        //加载assets目录下的网页
        if (type == 0) {
            webView.loadUrl("file:///android_asset/" + fileName);
        } else {
            String url;
            // Appends sourceApp with & or ? depending on whether a query already exists; a null
            // name yields "null?sourceApp=8".
            if (fileName != null && fileName.contains("?")) {
                url = fileName + "&sourceApp=8";
            } else {
                url = fileName + "?sourceApp=8";
            }
            webView.loadUrl(url);//远程url
        }

        //校验谷歌账号信息
        if (type == 2) {
            DeviceManager.getInstance();
            ResultCallbackDispatcher callback = new ResultCallbackDispatcher(this, 22);
            UserRequestManager requestManager = UserRequestManager.getInstance();
            RequestParams params = OooO0o_2.OooOo0(requestManager, 5);
            FileLogger.logWarn("UserRequestManager", "--->getUserInfo: url--" + ApiConfig.baseUrl + "/v1/app/user/info/get");
            params.put("encryStatus", "1");
            String url = ApiConfig.baseUrl + "/v1/app/user/info/get";
            HttpRequest request = new HttpRequest(url);
            request.setParams(OooO0o_2.OooOo00("/v1/app/user/info/get", request, params));
            request.tag = requestManager;
            request.execute(new StringResponseHandler(new ApiResponseHandler2(29, requestManager, callback)));
        }

        //意见反馈
        if (showType == 1) {
            deviceSn = bundle.getString("WEBVIEW_SN", "");
            deviceTp = bundle.getString("WEBVIEW_TP", "");
            webName = bundle.getString("WEBVIEW_NAME", "");
            bottomLayout.setVisibility(View.VISIBLE);
            feedbackText.setOnClickListener(new ClickListener(this, 7));
        } else if (showType == 2) {
            String name = bundle.getString("WEBVIEW_NAME", "");
            if (TextUtils.equals(name, "alexa")) {
                bottomLayout.setVisibility(View.VISIBLE);
                feedbackText.setText(R.string.alexa_link_title);
            } else if (TextUtils.equals(name, "chrome")) {
                bottomLayout.setVisibility(View.GONE);
                feedbackText.setText(getString(R.string.open) + "Chrome Home APP");
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
            feedbackText.setOnClickListener(new com.elvifen.module_add_device.view.ClickDispatcher(21, this, name));
        }

        ivBack.setOnClickListener(new ClickDispatcher(this, 20));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are detached before destroy so no callback reaches this finished activity.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
        if (notifyListener != null) {
            FenrofenIotManager.getInstance().responseListeners.remove(notifyListener);
            notifyListener = null;
        }
        // 解绑
        if (subscription != null && !subscription.isDisposed()) {
            DeviceUtils.dispose(subscription);
        }
    }

    public boolean firstResume = true;
    public String lastUrl = "";

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onCreate, so the page refresh is skipped until
        // returning to this screen.
        if (firstResume) {
            firstResume = false;
        }else {
            if (showType==100){
                new Handler().postDelayed(new OooOOO0_2(19), 500L);
            }
            if (webView != null && (showType==100)) {
                webView.evaluateJavascript("window.JSBridge.riggerRefresh()", null);
            }
        }

    }
}
