/*
 * Answers choice dialogs on the cloud plan screen. Mode 0 treats the choice as accepting the user
 * policy: it ticks the agreement box and sets pendingFlag, then type 1 calls onPayClicked and type
 * 2 calls submitPayment. Any other mode only dismisses, except that type 2 reloads the paypal web
 * view with loading shown.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

public final class CloudPlanDialogListener implements ChoiceDialogListener {

    public final int type;
    public final int mode;
    public final CloudPlanActivity activity;

    public CloudPlanDialogListener(CloudPlanActivity activity, int type, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... selectedItems) {
        switch (this.mode) {
            case 0: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                dialog.dismiss();
                activity.agreementCheckBox.setChecked(true);
                // pendingFlag keeps the acceptance, so a payment dialog rebuilt by
                // CloudPlanClickListener mode 2 starts with the box already checked.
                activity.pendingFlag = true;
                if (this.type == 1) {
                    activity.onPayClicked();
                } else if (this.type == 2) {
                    activity.submitPayment();
                }
                break;
            }
            default: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                dialog.dismiss();
                if (this.type == 2) {
                    activity.setLoadingVisible(true);
                    activity.loadPaypalWebView();
                }
                break;
            }
        }
    }
}
