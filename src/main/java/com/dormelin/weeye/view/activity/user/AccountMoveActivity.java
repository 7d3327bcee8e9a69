/*
 * Screen with one button that moves the current user's account through a signed request to
 * "/v1/app/user/migration". The tv_move click goes to SettingOptionClickListener (index 1).
 * migrateAccount shows the loading state, builds the URL from ApiConfig.userId and the path, and
 * signs the request with the params. The response is routed through ResponseDispatcher2 (with 15)
 * to an ActivityApiCallback on the activity. The handler field sends its messages to
 * AccountMoveHandlerCallback.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.AppConfig2;
import api.config.ApiConfig;
import app.callback11.DeviceManager;
import app.callback11.ResponseDispatcher2;
import app.callback11.UserRequestManager;

import app.text2.MiscUtils;

import http.HttpRequest;

import com.fenrofen.sdk.http.RequestParams;

import app.fenrofen.http.StringResponseHandler;

public class AccountMoveActivity extends BaseActivity {

    public final Handler handler = new Handler(new AccountMoveHandlerCallback(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_move);
        this.runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.com_account_move_title));
        ((TextView)this.findViewById(R.id.tv_move)).setOnClickListener(new SettingOptionClickListener(this, 1));
    }

    /**
     * Static and given the activity explicitly. It shows loading but never hides it, so hiding
     * must happen in the callback path.
     */
    public static void migrateAccount(final AccountMoveActivity activity) {
        activity.setLoadingVisible(true);
        DeviceManager deviceManager = DeviceManager.getInstance();

        final ActivityApiCallback callback = new ActivityApiCallback(activity, 0);

        UserRequestManager AppConfig = UserRequestManager.getInstance();
        RequestParams params =  OooO0o_2.OooOo0(AppConfig, 5);

        StringBuilder builder = new StringBuilder();

        String userId = ApiConfig.userId;

        // The URL is userId and the migration path combined by MiscUtils.appendTwo into a new,
        // empty builder.
        String url = MiscUtils.appendTwo(userId, "/v1/app/user/migration", builder);

        HttpRequest request = new HttpRequest(url);

        String pathTwo = "/v1/app/user/migration";

        // The signature uses the same path as the URL, together with the request and params, and
        // it is added before execute sends the request.
        request.addSignature(OooO0o_2.OooOo00(pathTwo, request, params));

        request.deviceManager = deviceManager;
        ResponseDispatcher2 r2 = new ResponseDispatcher2(AppConfig, callback, 15);

        StringResponseHandler handler = new StringResponseHandler(r2);
        request.execute(handler);
    }
}
