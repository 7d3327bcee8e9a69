package app.cloud.callback;

import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;

import app.main.callback.DialogClickListener;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

// Click listener whose action is picked by mode: 0 continues after the agreement check,
// 1 asks to activate the cloud service, any other value dismisses the pay dialog.
public final class CloudOptionClickListener implements View.OnClickListener {
  /**
   * Chosen once at construction; onClick branches on it, so values other than 0 and 1 all fall to
   * the dismiss branch.
   */
  public final int mode;
  public final BasePaymentActivity owner;
  public CloudOptionClickListener(BasePaymentActivity owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }
  @Override public void onClick(View view) {
    switch (mode) {
      case 0: {
        // A rapid second tap is dropped silently, so no agreement dialog or payment step runs
        // twice.
        if (!CommonUtils3.isFastClick()) {
          // The agreement dialog opens only for a subscription (the view model's flag) and a checkbox exists
          // and is unchecked; a null checkbox skips the check.
          if (owner.getViewModel().getSubscribed() && owner.getPolicyCheckBox() != null && !owner.getPolicyCheckBox().isChecked()) {
            // Passing 1 appears to let the dialog resume with onPayTypeChosen after acceptance.
            owner.showAgreementDialog(1);
            return;
          }
          owner.onPayTypeChosen();
        }
        break;
      }
      case 1: {
        if (CommonUtils3.isFastClick()) return;
        // The dialog is stored in loadingView so the owner keeps a handle on it.
        owner.setLoadingView(CommonUtils2.showCustomTwoButton(
                owner,
                owner.getString(R.string.alert_tips),
                owner.getString(R.string.device_cloud_activation_please),
                owner.getString(R.string.alert_siren_activate),
                new ChimeDialogClickListener(owner, 17),
                owner.getString(R.string.com_cancel),
                new DialogClickListener(4),
                true));
        return;
      }
      default: {
        // A null payDialog makes this a no-op.
        if (owner.getPayDialog() != null) {
          owner.getPayDialog().dismiss();
        }
        return;
      }
    }
  }
}
