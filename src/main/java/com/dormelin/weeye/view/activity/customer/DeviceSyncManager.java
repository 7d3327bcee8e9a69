/*
 * Click listener that scrolls the customer service list to its last record, at index size minus
 * one. It does nothing when CommonUtils3.isFastClick reports a repeated tap.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;

import app.util.CommonUtils3;

public final class DeviceSyncManager implements View.OnClickListener {
    public final CustomerServiceActivity activity;

    public DeviceSyncManager(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (CommonUtils3.isFastClick()) {
            return;
        }
        this.activity.recyclerView.scrollToPosition(this.activity.adapter.records.size() - 1);
    }
}
