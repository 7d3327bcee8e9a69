/*
 * Click listener for the solved or unsolved buttons on a help message row. Which constructor is
 * used fixes mode. On each click it updates the record's solved status, writes the record back
 * into adapter.records at its position, updates the row views, and reports the record through
 * adapter.listener.onSuccess. Repeated fast clicks and a missing listener are both ignored.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CustomerRecord;

import app.util.CommonUtils3;

public final class SolvedStatusClickListener implements View.OnClickListener {
    public final CustomerServiceAdapter adapter;
    public final CustomerRecord record;
    public final int position;
    public final DelayedClickListener holder;
    // 0 marks the record with status "2", any other value with status "1"
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The fast-click guard is checked first, then the listener; if either check fails,
                // the record is left unchanged. The thanks view is shown before the status is set.
                if (!CommonUtils3.isFastClick() && adapter.listener != null) {
                    adapter.showFeedbackThanks(holder);
                    record.setSolvedStatus("2");
                    adapter.records.set(position, record);
                    adapter.listener.onSuccess(record);
                }
                return;
            default:
                if (!CommonUtils3.isFastClick() && adapter.listener != null) {
                    record.setSolvedStatus("1");
                    adapter.records.set(position, record);
                    // showUnsolvedState runs before the feedback label is handled, so the label
                    // text and visibility below are applied last. The label is shown only when
                    // adapter.enabled is true.
                    adapter.showUnsolvedState(holder);
                    TextView tvFeedback = holder.feedbackText;
                    if (adapter.enabled) {
                        tvFeedback.setVisibility(View.VISIBLE);
                        tvFeedback.setText(adapter.activity.getResources().getString(R.string.user_help_feedback_accessed));
                    }
                    adapter.listener.onSuccess(record);
                }
                return;
        }
    }

    /**
     * Selects mode 0 only by its parameter order: holder comes before record.
     */
    public SolvedStatusClickListener(CustomerServiceAdapter adapter, DelayedClickListener holder, CustomerRecord record, int position) {
        super();
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
        this.position = position;
    }

    /**
     * Selects mode 1 with the order record, position, holder. The two overloads differ only in
     * argument order, so swapping arguments at a call site changes the behaviour.
     */
    public SolvedStatusClickListener(CustomerServiceAdapter adapter, CustomerRecord record, int position, DelayedClickListener holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.record = record;
        this.position = position;
        this.holder = holder;
    }
}
