package com.fenrofen.google.pay;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.o0Oo0oo_2;

import purchasehistory.HistoryResponseHandler;

/**
 * Second copy of GooglePayServiceImpl, outside the build: the member that nothing calls, written
 * against the billing library's internals.
 */
public class GooglePayServiceImpl {

    /**
     * The result goes to a HistoryResponseHandler with no caller-supplied callback. When the
     * client is not ready, only the client's own result reporting is updated.
     */
    public void queryPurchaseHistoryAsync() {
        BillingClient billingClient = this.billingClient;
        HistoryResponseHandler historyHandler = new HistoryResponseHandler(4);
        com.android.billingclient.api.OooO0OO_2 billingClientImpl = (com.android.billingclient.api.OooO0OO_2) billingClient;
        if (!billingClientImpl.OooO00o()) {
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(2, 11, o0Oo0oo_2.OooOO0));
        } else if (billingClientImpl.OooO0oO(new historytasks.HistoryQueryTask(billingClientImpl, historyHandler), 30000L, new timeouts.TimeoutTask(4, billingClientImpl, historyHandler), billingClientImpl.OooO0Oo()) == null) {
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(25, 11, billingClientImpl.OooO0o()));
        }

    }
}
