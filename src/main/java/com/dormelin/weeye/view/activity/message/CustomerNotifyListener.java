/*
 * Reacts to a customer-notify config callback by calling onBeforeLoad on the held
 * CustomerMessageActivity. It does this only when the application's current activity is a
 * CustomerMessageActivity, and it ignores the notify payload.
 */
package com.dormelin.weeye.view.activity.message;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;

import app.callback11.LockConfigListener;

public final class CustomerNotifyListener implements LockConfigListener {
    public final CustomerMessageActivity activity;

    public CustomerNotifyListener(CustomerMessageActivity customerMessageActivity) {
        this.activity = customerMessageActivity;
    }

    @Override
    public final void onConfig(MeaiIotCustomerNotify meaiIotCustomerNotify) {
        int i = CustomerMessageActivity.DEFAULT_VALUE;
        CustomerMessageActivity customerMessageActivity = this.activity;
        if (FenrofenApplication.instance.getCurrentActivity() instanceof CustomerMessageActivity) {
            customerMessageActivity.onBeforeLoad();
        }
    }
}
