package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;

import app.callback11.LockConfigListener;

/**
 * Refreshes the message list of {@link CustomerServiceMsgFragment} when a
 * customer notify message arrives.
 */
public final class CustomerNotifyListener implements LockConfigListener {
    public final CustomerServiceMsgFragment fragment;

    public CustomerNotifyListener(CustomerServiceMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfig(MeaiIotCustomerNotify meaiIotCustomerNotify) {
        // Every notify reloads the whole list; the message content itself is not read.
        fragment.refreshMessages();
    }
}
