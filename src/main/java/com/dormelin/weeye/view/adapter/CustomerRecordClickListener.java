/*
 * Handles a tap on a customer-service record row. It gives the row's record status 4 and stores it
 * back into the adapter's list at the row's position. It then redraws the list and passes the
 * record to the adapter's item listener through submitFeedback.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CustomerRecord;

import app.util.CommonUtils3;

public final class CustomerRecordClickListener implements View.OnClickListener {

    public final CustomerServiceAdapter adapter;
    public final CustomerRecord record;
    public final int position;
    public final int mode;

    @Override
    public void onClick(View view) {
        // Either value of mode runs the same steps. A tap that CommonUtils3.isFastClick() flags,
        // or a null itemListener, leaves the record unchanged.
        if (mode != 0) {
            if (!CommonUtils3.isFastClick()) {
                CustomerServiceAdapter adapter = this.adapter;

                if (adapter.itemListener != null) {
                    CustomerRecord record = this.record;
                    // The status changes before notifyDataSetChanged so the redrawn row already
                    // shows it. position must still index this record in adapter.records, or set()
                    // overwrites another row or throws.
                    record.setStatus(4);
                    adapter.records.set(position, record);
                    adapter.notifyDataSetChanged();
                    adapter.itemListener.submitFeedback(record);
                }
            }
        } else {
            if (!CommonUtils3.isFastClick()) {
                CustomerServiceAdapter adapter = this.adapter;

                if (adapter.itemListener != null) {
                    CustomerRecord record = this.record;
                    record.setStatus(4);
                    adapter.records.set(position, record);
                    adapter.notifyDataSetChanged();
                    adapter.itemListener.submitFeedback(record);
                }
            }
        }
    }

    public CustomerRecordClickListener(CustomerServiceAdapter adapter, CustomerRecord record, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }
}
