/*
 * Reacts to a pulled customer-message response by checking only its first entry. If that entry
 * came from someone other than sender and has status 2, it latches hasCustomerMessage and shows
 * customerMessageView; otherwise it hides the view unless the flag was already latched. An empty
 * data list and any error change nothing.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;

import app.callback.device.ObjectCallback;

public final class HomeMessageCallback implements ObjectCallback {
    public final GuideCallbackHandler host;
    public final String sender;

    public HomeMessageCallback(GuideCallbackHandler guideCallbackHandler, String str) {
        this.host = guideCallbackHandler;
        this.sender = str;
    }

    @Override // app.callback.device.ObjectCallback
    public final void onData(Object obj) {
        CustomerPullMsgResponse customerPullMsgResponse = (CustomerPullMsgResponse) obj;
        HomeFragment homeFragment = this.host.fragment;
        if (customerPullMsgResponse.params.data.size() > 0) {
            CustomerPullResponse customerPullResponse = customerPullMsgResponse.params.data.get(0);
            // Once hasCustomerMessage is true, this callback never clears it, so the view stays
            // visible even when a later first entry comes from sender.
            if (!customerPullResponse.from.equals(this.sender) && customerPullResponse.status == 2) {
                homeFragment.hasCustomerMessage = true;
                homeFragment.customerMessageView.setVisibility(0);
                return;
            }
            if (!homeFragment.hasCustomerMessage) {
                homeFragment.customerMessageView.setVisibility(8);
            }
        }
    }

    @Override // app.callback.device.ObjectCallback
    public final void onError2(int i, String str) {
    }
}
