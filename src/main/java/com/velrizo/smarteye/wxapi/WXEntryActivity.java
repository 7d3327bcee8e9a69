/*
 * Receives WeChat SDK results for a login and turns a successful one into a local broadcast
 * carrying the response's code. onCreate creates and registers the API object and hands it the
 * launching intent, and the SDK then calls back onResp. onActivityResult forwards later intents
 * the same way. Every branch of onResp ends by finishing the activity.
 */
package com.velrizo.smarteye.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.base.app.FenrofenApplication;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;

import app.device.FileLogger;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // An intent the SDK does not handle closes the activity at once; an exception from
            // handleIntent is only printed, and the activity stays open.
            if (!this.api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        OooO00o_2.OooOo0o(new StringBuilder("--->WeChart-ErrCode: "), "tag", baseResp.errCode);
        int i = baseResp.errCode;
        // Any nonzero errCode, listed or not, closes the activity without broadcasting.
        if (i == -5 || i == -4 || i == -3 || i == -2 || i == -1) {
            finish();
        } else if (i != 0) {
            finish();
        } else {
            // Round-tripping through JSON reads the code property from whichever response subclass
            // arrived, without casting; getString yields null if the property is absent.
            String code = JSON.parseObject(JSON.toJSONString(baseResp)).getString("code");
            FileLogger.logInfo("tag", "--->WeChart-code received");
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            Intent intent = new Intent();
            intent.setAction("fenrofen.user.wechart.login");
            intent.putExtras(bundle);
            // Sent through the application instance's LocalBroadcastManager, so only receivers in
            // this process that are registered for this action get the code.
            LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(intent);
            finish();
        }
    }
}
