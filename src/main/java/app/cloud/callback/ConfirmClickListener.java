/*
 * A dialog callback for a payment activity whose constructor argument order picks the mode: owner
 * first gives mode 0, index first gives mode 1. Both modes dismiss a non-null dialog before
 * acting, and the choices array is never read.
 */
package app.cloud.callback;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

// Dialog callback: mode 0 accepts the agreement and runs the action given by index,
// mode 1 shows loading and initializes the web view when index is 2.
public final class ConfirmClickListener implements ChoiceDialogListener {
  public final int mode;
  public final int index;
  public final BasePaymentActivity owner;
  public ConfirmClickListener(BasePaymentActivity owner, int index) {
    this.mode = 0;
    this.owner = owner;
    this.index = index;
  }
  public ConfirmClickListener(int index, BasePaymentActivity owner) {
    this.mode = 1;
    this.index = index;
    this.owner = owner;
  }
  @Override public void onChoice(DialogInterface dialog, String[] choices) {
    switch (mode) {
      case 0: {
        if (dialog != null) {
          dialog.dismiss();
        }
        // The flag is set before the checkbox is ticked. Index 0 shows the payment dialog, 1
        // continues with the pay type, 2 submits the order, and any other index only records
        // acceptance.
        owner.getViewModel().setAgreementChecked(true);
        if (owner.getPolicyCheckBox() != null) {
          owner.getPolicyCheckBox().setChecked(true);
        }
        switch (index) {
          case 0: {
            owner.showPaymentDialog();
            return;
          }
          case 1: {
            owner.onPayTypeChosen();
            return;
          }
          case 2: {
            owner.submitOrder();
            return;
          }
          default: {
            return;
          }
        }
      }
      default: {
        if (dialog != null) {
          dialog.dismiss();
        }
        // Only index 2 starts loading and the web view; any other index just closes the dialog.
        if (index == 2) {
          owner.setLoadingVisible(true);
          owner.initWebView();
        }
        return;
      }
    }
  }
}
