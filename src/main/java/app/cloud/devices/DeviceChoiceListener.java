/*
 * Dialog choice callback bound to a CloudPayBaseActivity, with its mode picked by constructor
 * argument order. Mode 0 dismisses the dialog, records policy acceptance in the view model, ticks
 * each of the three policy check boxes that exist, then continues with the payment step named by
 * choice. Mode 1 dismisses the dialog and, only for choice 2, shows loading and initialises the
 * payment web view.
 */
package app.cloud.devices;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import app.util.ChoiceDialogListener;

//确认函数
public final class DeviceChoiceListener implements ChoiceDialogListener {
    /**
     * 0 from the (activity, int) constructor and 1 from the (int, activity) one, the reverse of
     * ConfirmChoiceListener's argument order.
     */
    public final int action;
    public final CloudPayBaseActivity owner;
    public final int choice;

    public DeviceChoiceListener(CloudPayBaseActivity cloudPayBaseActivity, int i) {
        this.action = 0;
        this.owner = cloudPayBaseActivity;
        this.choice = i;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String[] strArr) {
        switch (action) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                CloudPayBaseActivity cloudPayBaseActivity = owner;
                cloudPayBaseActivity.getViewModel().setPolicyChecked(true);
                // Each box is null-checked on its own, so a screen lacking some of the boxes still
                // ticks the others.
                CompoundButton termsCheckBox = cloudPayBaseActivity.getFirstPolicyCheckBox();
                if (termsCheckBox != null) {
                    termsCheckBox.setChecked(true);
                }
                CompoundButton privacyCheckBox = cloudPayBaseActivity.getSecondPolicyCheckBox();
                if (privacyCheckBox != null) {
                    privacyCheckBox.setChecked(true);
                }
                CompoundButton policyCheckBox = cloudPayBaseActivity.getUserPolicyCheckBox();
                if (policyCheckBox != null) {
                    policyCheckBox.setChecked(true);
                }
                // For example, choice 2 calls confirmPayment; values outside 0 to 2 end here with
                // nothing further done.
                int i = choice;
                if (i == 0) {
                    cloudPayBaseActivity.showPaymentDialog();
                    return;
                } else if (i == 1) {
                    cloudPayBaseActivity.processPayType();
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    cloudPayBaseActivity.confirmPayment();
                    return;
                }
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (choice != 2) {
                    return;
                }
                CloudPayBaseActivity payActivity = owner;
                payActivity.setLoadingVisible(true);
                payActivity.initPayWebView();
                return;
        }
    }

    public DeviceChoiceListener(int i, CloudPayBaseActivity cloudPayBaseActivity) {
        this.action = 1;
        this.choice = i;
        this.owner = cloudPayBaseActivity;
    }
}
