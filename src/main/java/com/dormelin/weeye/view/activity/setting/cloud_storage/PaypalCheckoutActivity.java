package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient;
import com.dormelin.weeye.view.fragment.MultiModeWebViewClient;

import app.baby.ClickDispatcher;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

/**
 * The web checkout of a cloud, AI or traffic plan: the payment page ("url") runs in a WebView, and
 * once it returns to the app's capture address the order is captured here; the outcome goes back
 * to the caller as RESULT_OK with a "code" extra (1001 on success).
 */
public class PaypalCheckoutActivity extends BaseActivity {
    public WebView webView;
    public String url;
    public boolean subscribe;
    public int payType;
    public String orderId;
    /**
     * The plan kind that picks the capture endpoint: 0 cloud, 1 AI, 2 traffic.
     */
    public int servicePackageType;
    public String mealType;
    public String countryCode;
    public String couponId;
    public String activityId;

    /**
     * The value of key in url's query, or null when the url has none.
     */
    public static String extractQueryParam(String url, String key) {
        return Uri.parse(url).getQueryParameter(key);
    }

    /**
     * Captures the approved order (or subscription) id; the result closes the screen through
     * ResultCallback's checkout branch.
     */
    public static void startCapture(PaypalCheckoutActivity activity, String id) {
        activity.setLoadingVisible(true);
        final app.cloud.callback.ResultCallback result = new app.cloud.callback.ResultCallback(activity, 13);
        DeviceManager.getInstance().capturePayment(activity.servicePackageType, id, activity.payType, activity.activityId, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_checkout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            subscribe = extras.getBoolean("subscribe", false);
            payType = extras.getInt("payType", 2);
            orderId = extras.getString("orderId", "");
            servicePackageType = extras.getInt("servicePackageType", 0);
            mealType = extras.getString("mealType", "");
            activityId = extras.getString("activityId", "");
            couponId = extras.getString("saleCouponId", extras.getString("saleId", ""));
        }
        countryCode = AppConfig2.regionCode;
        setTitle2(getString(R.string.pay_paypal_review));
        ivBack.setOnClickListener(new ClickDispatcher(this, 14));
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 3));
        webView.setWebChromeClient(new MultiModeWebChromeClient(this, 8));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
