/*
 * Receives WeChat payment results and relays the errCode through a local broadcast before closing.
 * onCreate creates the API object without registering an app and passes in the launching intent.
 * The SDK then calls onResp, which reacts only to payment-type responses.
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

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    /**
     * Puts errCode into the bundle under "code", sends it with the pay action through the
     * application-wide LocalBroadcastManager, then finishes the activity.
     */
    public final void notifyPayResult(int errCode) {
        Bundle bundle = OooO00o_2.OooO0oO(errCode, "code");
        Intent action = new Intent();
        action.setAction("fenrofen.user.wechart.pay");
        action.putExtras(bundle);
        LocalBroadcastManager.getInstance(FenrofenApplication.instance).sendBroadcast(action);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // 5 is the payment response type
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            OooO00o_2.OooOOOo(errCode, "--->WeChart-ErrCode: ", "tag");
            // All three branches broadcast the errCode as received: -2 and 0 are passed as those
            // literal values, and any other code is passed through unchanged.
            if (errCode == -2) {
                notifyPayResult(-2);
            } else if (errCode == 0) {
                notifyPayResult(0);
            } else {
                notifyPayResult(errCode);
                finish();
            }
        }
    }
}
