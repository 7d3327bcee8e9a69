/*
 * Reacts to a checkbox toggle on the account-input screen: clickType 0 stores the state in
 * promotionCheck as 1 when checked and 0 when not, while any other value enables or disables the
 * tvNext button to match the box.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.CompoundButton;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InputAccountActivity activity;
    public final int clickType;

    public AgreementCheckListener(InputAccountActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (clickType) {

            case 0:
                activity.promotionCheck = isChecked ? 1 : 0;
                break;
            default:
                activity.tvNext.setEnabled(isChecked);
        }
    }
}
