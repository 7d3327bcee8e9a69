/*
 * Handles the result of a choice dialog raised from a pet record row. It closes the dialog when
 * one is passed in. Only if the row's switch is still enabled does it ask the adapter to update
 * the plan's enable state, using the switch, flag, holder and data captured at creation.
 */
package com.dormelin.weeye.view.adapter;

import android.content.DialogInterface;

import app.ui.adapter.SparseViewHolder;
import app.util.ChoiceDialogListener;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.ValviViaListData;

public final class ValviViaDialogCallback implements ChoiceDialogListener {
    public final PetRecordAdapter adapter;
    public final SparseViewHolder holder;
    public final ValviViaListData feedData;
    public final SwitchButton switchButton;
    public final boolean flag;

    public ValviViaDialogCallback(SwitchButton switchButton, ValviViaListData feedData, PetRecordAdapter adapter, SparseViewHolder holder, boolean flag) {
        this.switchButton = switchButton;
        this.adapter = adapter;
        this.flag = flag;
        this.holder = holder;
        this.feedData = feedData;
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // With a disabled switch, only the dismiss above takes effect. The result array is not
        // read in either case.
        if (switchButton.isEnabled()) {
            adapter.updatePlanEnable(switchButton, flag, holder, feedData);
        }
    }
}
