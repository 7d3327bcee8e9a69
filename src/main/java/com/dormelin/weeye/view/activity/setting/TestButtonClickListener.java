package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.Toast;

import com.fenrofen.base.google.IGooglePayService;

import app.callback7.GooglePayHelper;

/**
 * The test buttons of GooglePayTestActivity; kind picks the billing service call: 0 connects the
 * billing client again, 1 queries the purchases, any other kind shows the service's current order
 * number. Nothing here buys or grants anything: every answer is the billing service's own.
 */
public final class TestButtonClickListener implements View.OnClickListener {

    public final GooglePayTestActivity activity;

    public final int kind;

    public TestButtonClickListener(GooglePayTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        IGooglePayService service = GooglePayHelper.getGooglePayService();
        // The billing service may be null, as in the screen itself.
        if (service == null) {
            return;
        }
        switch (kind) {
            case 0:
                service.startConnection(activity, activity.billingListener);
                return;
            case 1:
                service.queryPurchasesAsync();
                return;
            default:
                Toast.makeText(activity, service.getCurrencyOrderNum(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
