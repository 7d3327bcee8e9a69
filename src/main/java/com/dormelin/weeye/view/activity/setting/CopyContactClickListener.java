/*
 * Copies one contact value from AfterSalesActivity's Bundle to the system clipboard and then shows
 * a copy-success toast. The constructor index picks the key: 0 reads "Facebook", 1 reads
 * "AfterSaleEmail" and any other index reads "AfterSalePhone". A click that
 * CommonUtils3.isFastClick reports as too quick does nothing at all.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import com.velrizo.smarteye.R;

import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class CopyContactClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AfterSalesActivity activity;
    /**
     * Source of the copied strings. A missing key falls back to the getString default, so an empty
     * string is copied rather than null.
     */
    public final Bundle bundle;

    public CopyContactClickListener(AfterSalesActivity afterSalesActivity, Bundle bundle, int i) {
        this.caseIndex = i;
        this.activity = afterSalesActivity;
        this.bundle = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    AfterSalesActivity afterSalesActivity = this.activity;
                    ((ClipboardManager) afterSalesActivity.getSystemService("clipboard")).setText(this.bundle.getString("Facebook", ""));
                    afterSalesActivity.showToastMessage(afterSalesActivity.getString(R.string.toast_copy_success));
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    AfterSalesActivity afterSalesActivity = this.activity;
                    ((ClipboardManager) afterSalesActivity.getSystemService("clipboard")).setText(this.bundle.getString("AfterSaleEmail", ""));
                    afterSalesActivity.showToastMessage(afterSalesActivity.getString(R.string.toast_copy_success));
                    return;
                }
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    AfterSalesActivity afterSalesActivity = this.activity;
                    ((ClipboardManager) afterSalesActivity.getSystemService("clipboard")).setText(this.bundle.getString("AfterSalePhone", ""));
                    afterSalesActivity.showToastMessage(afterSalesActivity.getString(R.string.toast_copy_success));
                    return;
                }
                return;
        }
    }
}
