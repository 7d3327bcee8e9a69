/*
 * Drives the Alexa account-link screen. After a login check it asks the server for Alexa link
 * data. When the activity is reopened by a deep link that carries an authorization code, it posts
 * that code to enable the skill. Both requests are signed with their endpoint path, and their
 * responses go through SettingResponseHandler to an AlexaCallbacks instance. openAlexaApp and
 * updateViewByState work from the shared alexaInfo field and the bound views.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import app.text2.MiscUtils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.AlexaInfo;

import com.fenrofen.sdk.http.RequestParams;
import app.callback11.UserRequestManager;
import app.callback11.DeviceManager;
import app.callback11.SettingResponseHandler;
import logging.AppLogger;
import httpcallback.ResponseCallback;
import http.HttpRequest;
import sign.RequestSigner;

public class AlexaActivity extends BaseActivity {


    /**
     * Injected by AlexaActivity_ViewBinding; updateViewByState assumes all three views are bound.
     */
    @BindView(R.id.tv)
    TextView        tv;
    @BindView(R.id.btn)
    Button          btn;
    @BindView(R.id.iv)
    ImageView       iv;
    /**
     * Holds the two URLs that openAlexaApp chooses between, so it must be non-null before that
     * method runs.
     */
    public AlexaInfo alexaInfo;
    /**
     * Last non-empty code parsed from an Intent; a later Intent without a code leaves it unchanged
     * unless onNewIntent has cleared it first.
     */
    public String       authCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alexa);
        DeviceManager.getInstance().getClass();
        // On an expired login the screen closes before any request is built or sent.
        if (!DeviceManager.isLoggedIn()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        onBeforeLoad();
        runAfterLoad();
    }

    /**
     * 帳號連結回調：重新解析 Intent 中的授權碼並啟用技能
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DeviceManager.getInstance().getClass();
        if (!DeviceManager.isLoggedIn()) {
            showToast(R.string.toast_login_expire);
            finish();
            return;
        }
        // Cleared first because parseAuthCodeFromIntent only overwrites the field when a code is
        // present, so a new link without one would otherwise re-send the previous code.
        authCode = null;
        parseAuthCodeFromIntent();
        if (!TextUtils.isEmpty(authCode)) {
            enableAlexaSkill(authCode);
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Parsing comes first, so a code from the launching link is stored before the link-data
        // request goes out.
        parseAuthCodeFromIntent();
        setLoadingVisible(true);
        // 請求 Alexa 連結地址
        DeviceManager deviceManager = DeviceManager.getInstance();
        AlexaCallbacks callbacks = new AlexaCallbacks(this, 1);
        deviceManager.getClass();
        UserRequestManager apiHelper = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0(apiHelper, 5);
        StringBuilder builder = new StringBuilder();
        // This path and the one passed to RequestSigner.sign below must stay identical if either
        // is changed.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/api/thirdDevice/apptoapp/getAlexaUrl", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(RequestSigner.sign("/api/thirdDevice/apptoapp/getAlexaUrl", request, params));
        request.tag = deviceManager;
        // The response goes through SettingResponseHandler with code 23 to callbacks built with
        // argument 1; enableAlexaSkill uses 7 and 2 instead.
        request.execute(new ResponseCallback(new SettingResponseHandler(23, apiHelper, callbacks)));
    }

    public final void parseAuthCodeFromIntent() {
        Uri uri = getIntent().getData();
        AppLogger.log("app_link", String.valueOf(uri));
        String errorMsg = null;
        String authCode = null;
        // Reads code first and falls back to error only when code is missing. For example,
        // ?error=server_error toasts server_error, ?error=access_denied shows nothing, and a null
        // URI changes nothing.
        if (uri != null) {
            authCode = uri.getQueryParameter("code");
            if (TextUtils.isEmpty(authCode)) {
                errorMsg = uri.getQueryParameter("error");
            }
        }
        if (!TextUtils.isEmpty(authCode)) {
            this.authCode = authCode;
        } else if (!TextUtils.isEmpty(errorMsg) && !TextUtils.equals("access_denied", errorMsg)) {
            showToastMessage(errorMsg);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitleRes(R.string.alexa_link_title);
        iv.setImageResource(R.drawable.ic_alexa);
    }

    /**
     * Only 0 is named; updateViewByState treats 1 as unlinked and any other value as disabled.
     */
    public static final int STATE_LINKED                  = 0;

    /**
     * Each state sets the image, the text and the button visibility. The click listener gets 0
     * when linked and 1 when unlinked. The disabled state makes the button invisible, so it keeps
     * its space and its earlier listener.
     */
    public static void updateViewByState(AlexaActivity activity, int state) {
        if (state == STATE_LINKED) {
            activity.iv.setImageResource(R.drawable.ic_alexa_1);
            activity.btn.setText(R.string.device_setting_chime_unbind);
            activity.tv.setText(String.format(activity.getString(R.string.alexa_linked_desc), activity.getString(R.string.real_app_name)));
            activity.btn.setVisibility(View.VISIBLE);
            activity.btn.setOnClickListener(new AlexaClickListener(activity, 0));
        } else if (state == 1) {
            activity.iv.setImageResource(R.drawable.ic_alexa);
            activity.tv.setText(R.string.alexa_unlink_desc);
            activity.btn.setText(R.string.com_allow);
            activity.btn.setVisibility(View.VISIBLE);
            activity.btn.setOnClickListener(new AlexaClickListener(activity, 1));
        } else {
            activity.iv.setImageResource(R.drawable.ic_alexa);
            activity.tv.setText(R.string.alexa_disabled_desc);
            activity.btn.setVisibility(View.INVISIBLE);
        }
    }

    public static void openAlexaApp(AlexaActivity activity) {
        boolean useAlexaApp = false;
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.amazon.dee.app", 0);
            // From API 28 on, the installed Alexa app must also report a long version code above a
            // fixed threshold; on older releases being installed is enough. A missing package
            // throws and leaves useAlexaApp false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (packageInfo.getLongVersionCode() > 866607211L) {
                    useAlexaApp = true;
                }
            } else {
                if (packageInfo != null) {
                    useAlexaApp = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the Alexa app qualifies, its deep link opens; otherwise lwaFallbackUrl opens through
        // a plain VIEW intent with the default category.
        if (useAlexaApp) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.alexaInfo.alexaAppUrl)));
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(activity.alexaInfo.lwaFallbackUrl));
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the loading indicator, then posts the authorization code as awsAuthorizationCode. The
     * result goes through handler code 7 to callbacks built with argument 2.
     */
    public final void enableAlexaSkill(String authCode) {
        setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();
        AlexaCallbacks callbacks = new AlexaCallbacks(this, 2);
        deviceManager.getClass();
        UserRequestManager apiHelper = UserRequestManager.getInstance();
        RequestParams params = androidx.core.provider.OooO0o_2.OooOo0O(apiHelper, 5, "awsAuthorizationCode", authCode);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/api/thirdDevice/apptoapp/enableAlexaSkill",
                builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(RequestSigner.sign("/api/thirdDevice/apptoapp/enableAlexaSkill", request, params));
        request.tag = deviceManager;
        request.execute(new ResponseCallback(new SettingResponseHandler(7, apiHelper, callbacks)));
    }

}
