/*
 * Runnable that scrolls the customer service message list to its last record, at index size minus
 * one, so the newest message is in view.
 */
package com.dormelin.weeye.view.activity.customer;

public final class ApnSaveCallback implements Runnable {
    public final CustomerServiceActivity activity;

    public ApnSaveCallback(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.recyclerView.scrollToPosition(this.activity.adapter.records.size() - 1);
    }
}
