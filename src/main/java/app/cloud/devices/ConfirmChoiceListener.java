/*
 * Dialog choice callback bound to a CloudPayPresenter, whose behaviour is fixed by the constructor
 * that built it. Mode 0 dismisses the dialog, records policy acceptance in the view model and on
 * the check box, then resumes the payment step named by choice. Mode 1 dismisses the dialog and,
 * only for choice 2, shows loading and initialises the web view.
 */
package app.cloud.devices;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import app.util.ChoiceDialogListener;

//确认选择
public final class ConfirmChoiceListener implements ChoiceDialogListener {
    public final CloudPayPresenter owner;
    public final int choice;
    /**
     * Set to 1 by the (int, presenter) constructor and to 0 by the (presenter, int) constructor,
     * so argument order alone picks the mode.
     */
    public final int action;

    public ConfirmChoiceListener(int i, CloudPayPresenter cloudPayPresenter) {
        this.action = 1;
        this.choice = i;
        this.owner = cloudPayPresenter;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String[] strArr) {
        switch (action) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                CloudPayPresenter cloudPayPresenter = owner;
                cloudPayPresenter.getViewModel().setPolicyChecked(true);
                CompoundButton policyCheckBox = cloudPayPresenter.getUserPolicyCheckBox();
                if (policyCheckBox != null) {
                    policyCheckBox.setChecked(true);
                }
                // 0 reopens the pay dialog, 1 handles the pay type and 2 starts payment; any other
                // value stops once the box is ticked.
                int i = choice;
                if (i == 0) {
                    cloudPayPresenter.showPayDialog();
                    return;
                } else if (i == 1) {
                    cloudPayPresenter.handlePayType();
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    cloudPayPresenter.startPay();
                    return;
                }
            default:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                if (choice != 2) {
                    return;
                }
                CloudPayPresenter presenter = owner;
                presenter.showLoading();
                presenter.initWebView();
                return;
        }
    }

    public ConfirmChoiceListener(CloudPayPresenter cloudPayPresenter, int i) {
        this.action = 0;
        this.owner = cloudPayPresenter;
        this.choice = i;
    }
}
