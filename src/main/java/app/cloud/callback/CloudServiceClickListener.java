package app.cloud.callback;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;

import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity;

// Dialog callback: mode 0 accepts the agreement and runs the action given by index,
// mode 1 shows loading and initializes the web view when index is 2.
public final class CloudServiceClickListener implements ChoiceDialogListener {
  public final int mode;
  public final int index;
  public final CloudServiceSelectActivity activity;
  /**
   * This argument order sets mode 0; the swapped order sets mode 1.
   */
  public CloudServiceClickListener(CloudServiceSelectActivity activity, int index) {
    this.mode = 0;
    this.activity = activity;
    this.index = index;
  }
  public CloudServiceClickListener(int index, CloudServiceSelectActivity activity) {
    this.mode = 1;
    this.index = index;
    this.activity = activity;
  }
  @Override public void onChoice(DialogInterface dialog, String[] choices) {
    switch (mode) {
      case 0: {
        if (dialog != null) {
          dialog.dismiss();
        }
        // Unlike the payment activity variant, the checkbox is updated before the view model flag.
        if (activity.getPolicyCheckBox() != null) {
          activity.getPolicyCheckBox().setChecked(true);
        }
        activity.getViewModel().setAgreementChecked(true);
        // Index 0 is not handled, so it only records the agreement; 1 continues with the pay type
        // and 2 submits the order.
        switch (index) {
          case 1: {
            activity.onPayTypeChosen();
            return;
          }
          case 2: {
            activity.submitOrder();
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
        // Other indexes only dismiss the dialog.
        if (index == 2) {
          activity.setLoadingVisible(true);
          activity.initWebView();
        }
        return;
      }
    }
  }
}
