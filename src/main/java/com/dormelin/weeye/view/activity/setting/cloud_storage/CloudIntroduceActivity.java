/*
 * Shows a service-introduction screen for one camera. The screen has a web page served from the
 * SDK's API server, lists of single-device and multi-device service records, a buy button, a "my
 * order" link and, for some cameras, an upload-video switch. onCreate calls initData and then
 * initView. initData reads the camera and servicePackageType from the intent and starts an async
 * query, and its success callback fills the two adapters that initView creates. servicePackageType
 * picks both the query and the page: 1 selects one set and any other value the other.
 * onActivityResult reruns initData so that a child screen returning refresh "1" reloads the lists.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.push.PushUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GooglePayManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SingleDeviceServiceInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import app.device.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudOrderActivity;
import com.dormelin.weeye.view.adapter.MoreDeviceAdapter;
import com.dormelin.weeye.view.adapter.SingleDeviceAdapter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CloudIntroduceActivity extends BaseActivity {

    @BindView(R.id.layout_line)
    View layoutLine;

    @BindView(R.id.cv_upload_video)
    View cvUploadVideo;

    @BindView(R.id.switch_upload_video)
    SwitchButton switchUploadVideo;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tvCloudDes1)
    TextView tvCloudDes1;
    @BindView(R.id.tvCloudDes2)
    TextView tvCloudDes2;

    @BindView(R.id.tv_single)
    TextView tv_single;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.cardview_single)
    CardView cardview_single;
    @BindView(R.id.cardview_more)
    CardView cardview_more;
    @BindView(R.id.ll_sleep_view)
    LinearLayout ll_sleep_view;
    private SingleDeviceAdapter singleDeviceAdapter;
    @BindView(R.id.single_rv)
    RecyclerView single_rv;

    private MoreDeviceAdapter moreDeviceAdapter;
    @BindView(R.id.more_rv)
    RecyclerView more_rv;

    /**
     * Taken from the "cameraInfo" extra and may stay null, so every use in this class is guarded
     * except passing it on to the package-selection screen.
     */
    private CameraInfo mCameraInfo;
    /**
     * Stays 1 only when the intent has no extras at all; otherwise it takes the bundle's value.
     */
    private int servicePackageType = 1;
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_introduce);
        ButterKnife.bind(this);
        initData();
        initView();
        // The billing connection is started only on devices that report Google Play support, and
        // no listener is passed.
        if(PushUtils.isSupportGooglePlay(this)){
            GooglePayManager.getInstance().startConnection(this,null);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mCameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            if(mCameraInfo != null){
                deviceId = mCameraInfo.getDeviceID();
            }
            // Bundle.getInt returns 0 when the key is absent, so extras without
            // "servicePackageType" take the non-1 branches everywhere, while a missing bundle
            // keeps the default 1.
            servicePackageType = bundle.getInt("servicePackageType");
        }
        // Runs on every initData call, including the refresh triggered from onActivityResult.
        serviceInfo();
    }

    /**
     * Type 1 uses getAllDeviceAiInfoNew and any other value uses getAllDeviceCloudStorageInfoNew.
     * Both hand a success to initAllDeviceService, and on error they dismiss the loading indicator
     * and show the error code.
     */
    private void serviceInfo() {
        if(servicePackageType == 1){
            FenrofenUser.getInstance().getAllDeviceAiInfoNew(deviceId, new IAllDeviceServiceCallback() {
                @Override
                public void onSuccess(final AllDeviceServiceInfo allDeviceServiceInfo) {
                    initAllDeviceService(allDeviceServiceInfo);
                }

                @Override
                public void onError(int code, String error) {
                    dismissLoading();
                    showErrorCode(code);
                }
            });
        }else{
            FenrofenUser.getInstance().getAllDeviceCloudStorageInfoNew(deviceId, new IAllDeviceServiceCallback() {
                @Override
                public void onSuccess(final AllDeviceServiceInfo allDeviceServiceInfo) {
                    initAllDeviceService(allDeviceServiceInfo);
                }

                @Override
                public void onError(int code, String error) {
                    dismissLoading();
                    showErrorCode(code);
                }
            });
        }
    }

    /**
     * The single-device card is shown only when the expiry-filtered list is non-empty, and the
     * tv_single header ends GONE in every branch. For example, if three records arrive and all
     * have ended, the card is hidden and the adapter keeps whatever rows it had before. The
     * multi-device card and header are shown whenever the server list is non-empty, with no
     * filtering.
     */
    private void initAllDeviceService(final AllDeviceServiceInfo allDeviceServiceInfo){
        if(allDeviceServiceInfo.getSingleDeviceServiceInfoList() != null && allDeviceServiceInfo.getSingleDeviceServiceInfoList().size() > 0){
            tv_single.setVisibility(View.GONE);
            cardview_single.setVisibility(View.VISIBLE);
            List<SingleDeviceServiceInfo> list = filterDevice(allDeviceServiceInfo.getSingleDeviceServiceInfoList());
            if(list.size() > 0){
                singleDeviceAdapter.setNewData(list);
            }else{
                tv_single.setVisibility(View.GONE);
                cardview_single.setVisibility(View.GONE);
            }
        }else{
            tv_single.setVisibility(View.GONE);
            cardview_single.setVisibility(View.GONE);
        }

        if(allDeviceServiceInfo.getMoreDeviceServiceInfoList() != null && allDeviceServiceInfo.getMoreDeviceServiceInfoList().size() > 0){
            moreDeviceAdapter.setServiceDeviceList(allDeviceServiceInfo.getServiceDeviceList());
            moreDeviceAdapter.setDatas(allDeviceServiceInfo.getMoreDeviceServiceInfoList());
            tv_more.setVisibility(View.VISIBLE);
            cardview_more.setVisibility(View.VISIBLE);
        }else{
            tv_more.setVisibility(View.GONE);
            cardview_more.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps records whose getEndTime() is at or after System.currentTimeMillis(), so end times are
     * compared as epoch milliseconds. A record ending 1000 ms from now is kept, and one that ended
     * 1 ms ago is dropped. Null or empty input yields an empty list, never null.
     */
    private List<SingleDeviceServiceInfo> filterDevice(List<SingleDeviceServiceInfo> singleDeviceServiceInfoList){
        List<SingleDeviceServiceInfo> list = new ArrayList<>();
        if(singleDeviceServiceInfoList != null && singleDeviceServiceInfoList.size()>0){
            for (SingleDeviceServiceInfo singleDeviceServiceInfo : singleDeviceServiceInfoList) {
                if (singleDeviceServiceInfo.getEndTime() >= System.currentTimeMillis()){
                    list.add(singleDeviceServiceInfo);
                }
            }
        }
        return list;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        useDefaultToolbar = false;
        setStatusBarColorSingle(R.color.color_main);
        toolbarLayout.setBackground(getResources().getDrawable(R.color.color_main));
        title.setTextColor(getResources().getColor(R.color.white));
        ivBack.setColorFilter(getResources().getColor(R.color.white));
        rightText.setTextColor(getResources().getColor(R.color.white));
        String rightTxt = getString(R.string.cloud_pay_my_order);
        String titleStr;
        if(servicePackageType == 1){
            titleStr = getString(R.string.ai_intelligent_recognition);
        }else{
            titleStr = getString(R.string.cloud_storage_service);
        }
        // Measures the "my order" text so the title can be padded by that width on both sides.
        // Symmetric padding keeps a centred title clear of the right-hand text. For example, a 120
        // px text with 16 dp at density 2 gives 32 + 120 = 152 px of padding on each side.
        Rect bounds = new Rect();
        TextPaint paint = rightText.getPaint();
        paint.getTextBounds(rightTxt, 0, rightTxt.length(), bounds);
        int textwidth = bounds.width();
        title.setPadding(DisplayUtil.dpToPx(this,16) + textwidth,0,DisplayUtil.dpToPx(this,16) + textwidth,0);
        // Start and end margins are zeroed so that only the padding above sets the title's inset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        title.setLayoutParams(layoutParams);
        setTitle(titleStr);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.cloud_pay_my_order));
        // The order list receives only the package type, not the camera.
        rightText.setOnClickListener(v -> {
            Intent intent = new Intent(this, CloudOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType", servicePackageType);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        //用于控制下面的文字介绍是否展示
        if (servicePackageType == 1) {
            // For type 1 every introduction element and the upload switch are hidden. The texts
            // are still set but stay invisible.
            findViewById(R.id.layoutTopDes).setVisibility(View.GONE);
            tvCloudDes1.setVisibility(View.GONE);
            tvCloudDes2.setVisibility(View.GONE);
            cvUploadVideo.setVisibility(View.GONE);
            layoutLine.setVisibility(View.GONE);
            tvCloudDes1.setText(getString(R.string.ai_service_function_introduction));
            tvCloudDes2.setText(getString(R.string.ai_service_function_introduction_detail));
        } else {
            // The upload switch is offered only when camera info exists, getEvt2() is at least 1
            // and getCloudStatus() is not 3. Otherwise all introduction parts are hidden.
            if (mCameraInfo != null && mCameraInfo.getEvt2() >= 1&& mCameraInfo.getCloudStatus() !=3) {
                cvUploadVideo.setVisibility(View.VISIBLE);

                layoutLine.setVisibility(View.VISIBLE);

                tvCloudDes1.setVisibility(View.GONE);
                tvCloudDes2.setVisibility(View.GONE);
                // The switch is loaded from the cached params before the listener is attached.
                initUploadVideoStatus();
                switchUploadVideo.setOnCheckedChangeListener((button, checked) -> {
                    // Only an enabled switch sends the change; loading is shown and then cleared
                    // by setUploadVideoEnable's callbacks.
                    if (button.isEnabled()) {
                        showLoading();
                        setUploadVideoEnable(checked);
                    }
                });
            } else {
                findViewById(R.id.layoutTopDes).setVisibility(View.GONE);
                tvCloudDes1.setVisibility(View.GONE);
                tvCloudDes2.setVisibility(View.GONE);
                cvUploadVideo.setVisibility(View.GONE);
                layoutLine.setVisibility(View.GONE);
            }
        }

        initRecyMessageSingle();
        initRecyMessageMore();

        // Cameras whose isMaster() is false get a disabled buy button, though the click listener
        // is still attached below.
        if (mCameraInfo != null && !mCameraInfo.isMaster()) {
            tv_buy.setEnabled(false);
        }
        tv_buy.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(CloudIntroduceActivity.this, SelectPackageServiceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", mCameraInfo);
            bundle.putInt("servicePackageType", servicePackageType);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Web URLs stay in the WebView by returning false. Every other scheme is handed to other
        // apps, and the method returns true so the WebView never loads it itself.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The prefix test also matches http and https, and any other scheme spelled with
                // those leading letters.
                if (url.startsWith("http")) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // The mailto URL is split into recipient, subject, body and cc for a send intent.
                // cc is wrapped in an array only when present, and EXTRA_CC is null otherwise.
                if (url.startsWith("mailto:")) {
                    MailTo mailTo = MailTo.parse(url);
                    String to = mailTo.getTo();
                    String subject = mailTo.getSubject();
                    String body = mailTo.getBody();
                    String cc = mailTo.getCc();

                    Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(url));
                    intent.setType("application/octet-stream");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);
                    intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
                    startActivity(intent);
                    return true;
                }
                // Any other scheme is opened only if some activity resolves an ACTION_VIEW intent
                // for it.
                Uri uri = Uri.parse(url);
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("intent://")) {
                    try {
                        // Adding the browsable category and clearing the component and selector
                        // restrict matching to activities reachable from a browser, found by the
                        // URI's action, data and package.
                        Intent intent1 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent1.setComponent(null);
                        intent1.setSelector(null);
                        if (intent1.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent1);
                            return true;
                        }
                        // If no app matches, the page's http(s) browser_fallback_url is loaded. Failing
                        // that, the app-store page for the target package is offered.
                        String fallbackUrl = intent1.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                            webView.loadUrl(fallbackUrl);
                            return true;
                        }
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent1.getPackage()));
                        if (marketIntent.resolveActivity(packageManager) != null) {
                            startActivity(marketIntent);
                        }
                    } catch (URISyntaxException e) {
                    }
                }
                // Unmatched schemes and malformed intent URIs also end here, so they are consumed
                // without loading.
                return true;
            }

            // WebView calls this request-based overload on API 24 and later and the string
            // overload before that, so both carry the same routing. Here mailto and tel both go
            // out as ACTION_VIEW.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                if (url.startsWith("http")) {

                    return false;
                }
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                Uri uri = Uri.parse(url);
                PackageManager packageManager = getPackageManager();
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                    return true;
                }
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent1 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent1.setComponent(null);
                        intent1.setSelector(null);
                        if (intent1.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent1);
                            return true;
                        }
                        String fallbackUrl = intent1.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                            webView.loadUrl(fallbackUrl);
                            return true;
                        }
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent1.getPackage()));
                        if (marketIntent.resolveActivity(packageManager) != null) {
                            startActivity(marketIntent);
                        }
                    } catch (URISyntaxException e) {
                    }
                }
                return true;

            }
        });
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        // LOAD_DEFAULT lets HTTP cache headers decide whether cached content is used.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        // A wide viewport together with overview mode zooms the page out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
            /**
             * 指定视频播放时显示的图像。
             */
            public Bitmap getDefaultVideoPoster() {
                // The app icon is used as the video poster only when the default poster is null.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(CloudIntroduceActivity.this.getResources(), R.mipmap.ic_app);
                }
                return super.getDefaultVideoPoster();
            }

            // Returning true tells WebView the chooser is handled. The callback is never invoked,
            // so no file is picked.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            }
        };
        webView.setWebChromeClient(webChromeClient);
        String stringurl;
        if(servicePackageType == 1){
            // The page path depends on the package type, and the language parameter comes from
            // SdkUtils.getLangType.
            stringurl = FenrofenSmartSdk.apiServer + "/html/source_cloudstorage_new/dist/ai.html?sourceapp=8&language=" + SdkUtils.getLangType(this);
        }else{
            stringurl = FenrofenSmartSdk.apiServer + "/html/source_cloudstorage_new/dist/cloudStorage.html?sourceapp=8&language=" + SdkUtils.getLangType(this);
        }

        webView.loadUrl(stringurl);


        // The back icon steps back through web history first and finishes the activity only when
        // there is none.
        ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        // After 800 ms the covering ll_sleep_view is hidden and loading dismissed, whether or not
        // the page has finished.
        showLoading();
        handler.postDelayed(()->showView(),800);
    }

    private void showView() {
        ll_sleep_view.setVisibility(View.GONE);
        dismissLoading();
    }

    private void initRecyMessageSingle() {
        // The adapter starts with no rows; initAllDeviceService fills it later.
        singleDeviceAdapter = new SingleDeviceAdapter(R.layout.item_introd_single_device, null);
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(this);
        single_rv.setLayoutManager(fullyLinearLayoutManager);
        single_rv.setAdapter(singleDeviceAdapter);
    }

    private void initRecyMessageMore() {
        moreDeviceAdapter = new MoreDeviceAdapter(this);
        LinearLayoutManager fullyLinearLayoutManager = new LinearLayoutManager(this);
        more_rv.setLayoutManager(fullyLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical));
        more_rv.addItemDecoration(dividerItemDecoration);
        more_rv.setAdapter(moreDeviceAdapter);
        // Each order's add action opens BindDeviceToOrderActivity with request code 1, passing the
        // order number, its bound size and the package type. Returning null satisfies the
        // callback's return type.
        moreDeviceAdapter.setGoAddBtnClick((orderNum, orderBoundSize) -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderNum", orderNum);
            bundle.putInt("orderBoundSize", orderBoundSize);
            bundle.putInt("servicePackageType", servicePackageType);
            startActivityForResultWithBundle(BindDeviceToOrderActivity.class,bundle, 1);
            return null;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child result with RESULT_OK and refresh "1"
        // reloads the lists. initData re-reads the intent extras and reruns the query.
        if (resultCode == Activity.RESULT_OK && "1".equals(data.getStringExtra("refresh"))) {
            initData();
        }
    }

    /**
     * 初始化是否上传视频到官方后台
     */
    private void initUploadVideoStatus() {
        // With no cached device params, the switch is left in whatever state it already has.
        DeviceParams uploadVideo = FenrofenUser.getInstance().getCachedDeviceParams();
        if (uploadVideo == null) {
            return;
        }
        // The switch shows checked exactly when getUploadVideo() is 1.
        setSwitchStateSilently(switchUploadVideo, uploadVideo.getUploadVideo() == 1);
    }

    /**
     * 设置上传视频到官方功能
     */
    private void setUploadVideoEnable(boolean enable) {
        if (mCameraInfo == null) {
            return;
        }
        // The setting is sent using the camera's serial number, not deviceId.
        FenrofenUser.getInstance().setUploadVideoEnable(mCameraInfo.getSnNum(), enable, new IStringResultCallback() {
            @Override
            public void onSuccess(String ss) {
                // On success the cache is updated to 1 or 0, so a later initUploadVideoStatus
                // shows the new value.
                if (FenrofenUser.getInstance().getCachedDeviceParams() != null) {
                    FenrofenUser.getInstance().getCachedDeviceParams().setUploadVideo(enable ? 1 : 0);
                }

                dismissLoading();
            }

            @Override
            public void onError(int code, String error) {
                dismissLoading();
                showToast(getString(R.string.toast_setting_fail));
                // On failure the switch is reloaded from the unchanged cache, which undoes the
                // user's toggle.
                initUploadVideoStatus();
            }
        });
    }
}
