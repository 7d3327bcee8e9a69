/*
 * Hosts a WebView whose page comes from the fragment's arguments. The arguments are set by
 * newInstance, or by onInflate from XML attributes. onCreateView chooses a layout by region, sets
 * up the WebView and then picks what to load. For special-region users on the shop or search tab,
 * a cached store URL is used while unexpired, and otherwise the server is asked. Everyone else
 * gets an asset file or a plain URL. onActivityResult returns file-chooser picks to the pending
 * callback, and onDestroy detaches and destroys the WebView.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.UserInfo;

import app.callback11.DeviceManager;
import app.core.WindowInsetsHelper;
import app.device.CloudTracker;
import app.device.Logger2;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonObject;
import app.main.AttrIds;
import app.util.ConfigUtils;

public class WebViewFragment extends BaseFragment {
    public WebView webView;
    public String title;
    /**
     * Receives the picked file URIs in onActivityResult for request 0x61 and is cleared after one
     * use.
     */
    public ValueCallback filePathCallback;
    public boolean firstLoad = true;

    /**
     * Sets the type to 1, so onCreateView loads the given string as a URL rather than as an asset
     * file name.
     */
    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = CommonHelper.createBundle(
                "WEBVIEW_FILENAME",  url,
                "WEBVIEW_TITLE",  title
        );
        args.putInt("WEBVIEW_TYPE", 1);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // Region 2 gets a different layout. The title bar is then hidden in every region except 5,
        // where the drawer button is shown if the layout has one.
        if (ConfigUtils.region == 2) {
            view = inflater.inflate(R.layout.common_webview_fragment, null);
        } else {
            view = inflater.inflate(R.layout.common_webview, null);
        }
        WindowInsetsHelper.applyInsetsListener(view);
        if (ConfigUtils.region != 5) {
            view.findViewById(R.id.settingTitles).setVisibility(View.GONE);
        } else {
            if (view.findViewById(R.id.btn_drawer) != null) {
                view.findViewById(R.id.btn_drawer).setVisibility(View.VISIBLE);
            }
        }

        // Needs arguments from newInstance or onInflate. Type 0 means an asset file name and any
        // other value means a URL.
        Bundle args = getArguments();
        String fileName = args.getString("WEBVIEW_FILENAME");
        title = args.getString("WEBVIEW_TITLE");
        int fileOrUrl = args.getInt("WEBVIEW_TYPE");

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        webView = view.findViewById(R.id.webview);

        webView.setOnKeyListener(new WebViewBackKeyListener(this));
        webView.setWebViewClient(new MultiModeWebViewClient(this, 0));
        webView.setWebChromeClient(new MultiModeWebChromeClient(this, 0));
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Insecure content is never loaded into a secure page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        // Shop and explore pages use the cached store URL while it is valid, otherwise ask the server
        if (ConfigUtils.isSpecialRegionUser() && title != null
                && (title.equals(getString(R.string.device_tab_shop)) || title.equals(getString(R.string.device_tab_search)))) {
            boolean loadedFromCache = false;
            String storeInfo = CloudTracker.defaultStore.decodeString("STORE_INFO");
            if (!TextUtils.isEmpty(storeInfo)) {
                try {
                    SafeJsonObject object = new SafeJsonObject(storeInfo, 0);
                    String url;
                    if (title.equals(getString(R.string.device_tab_shop))) {
                        url = object.getString("url");
                    } else {
                        url = object.getString("exploreUrl");
                    }
                    long expireTime = object.optLong("expireTime");
                    Logger2.logWarn("Store Url cache", "url=" + url + " expireTime=" + expireTime);
                    // The cache counts only while its expireTime is later than now. A cached entry
                    // with an empty URL loads the default URL and still counts as loaded, so the
                    // server is not asked.
                    if (expireTime > System.currentTimeMillis()) {
                        if (!TextUtils.isEmpty(url)) {
                            webView.loadUrl(url);
                        } else {
                            loadDefaultUrl();
                        }
                        loadedFromCache = true;
                    }
                } catch (Exception e) {

                }
            }
            if (!loadedFromCache) {
                DeviceManager.getStoreUrl(new DelayedCheckRunnable(this, 4));
            }
        } else if (fileOrUrl == 0) {
            webView.loadUrl("file:///android_asset/" + fileName);
        } else {
            webView.loadUrl(fileName);
        }

        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        return view;
    }


    /**
     * Needs title to be non-null. For the shop tab the URL is chosen by the user's country code:
     * for example, FR picks the French store. The code groups do not overlap, so at most one
     * branch sets it. An unlisted country or a missing user leaves the URL empty, and nothing is
     * loaded.
     */
    public void loadDefaultUrl() {
        String url = "";
        if (title.equals(getString(R.string.device_tab_shop))) {
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (userInfo != null) {
                if (userInfo.getCountryCode().equals("US") || userInfo.getCountryCode().equals("CA")) {
                    url = "https://shop.example/en/";
                }
                if (userInfo.getCountryCode().equals("DE") || userInfo.getCountryCode().equals("BE") || userInfo.getCountryCode().equals("AT")) {
                    url = "https://de.shop.example/";
                }
                if (userInfo.getCountryCode().equals("ES")) {
                    url = "https://de.shop.example/es/";
                }
                if (userInfo.getCountryCode().equals("FR")) {
                    url = "https://de.shop.example/fr/";
                }
                if (userInfo.getCountryCode().equals("IT")) {
                    url = "https://de.shop.example/it/";
                }
            }
        } else {
            url = ConfigUtils.getExploreUrl();
        }
        Logger2.logWarn("loadDefaultUrl", "url=".concat(url));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x61) {
            if (filePathCallback == null) {
                return;
            }
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A single data string replaces any URIs collected from clip data.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallback.onReceiveValue(results);
            // The callback is cleared so the same pick is never delivered twice.
            filePathCallback = null;
        }
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Index 0 is the title, 2 the file name and 1 the type. The type defaults to 0, an asset
        // file, unlike newInstance's 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.TEXT_ATTRS);
        title = typedArray.getString(0);
        String fileName = typedArray.getString(2);
        int fileOrUrl = typedArray.getInt(1, 0);
        typedArray.recycle();

        Bundle args = new Bundle();
        args.putString("WEBVIEW_FILENAME", fileName);
        args.putString("WEBVIEW_TITLE", title);
        args.putInt("WEBVIEW_TYPE", fileOrUrl);
        setArguments(args);
    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is taken out of its parent before loading stops, its settings change and
            // it is destroyed. It is then set to null so later calls skip it.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // The superclass is called last, after the WebView has been torn down.
        super.onDestroy();
    }

}
