/*
 * Serves the details screen's bottom menu and its confirmation dialog as one listener. onSave,
 * from the menu popup, opens a confirmation dialog that uses a new instance of this class as its
 * choice listener, then dismisses the popup. onChoice, from that dialog, shows loading and asks
 * the view model to cancel the subscription for the current order.
 */
package app.cloud.callback

import android.content.DialogInterface
import app.chime.DialogActionHandler
import app.util.ChoiceDialogListener
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.pop.ApnSaveCallback as PopupCancelCallback

class CloudServiceDialogListener(
    val activity: CloudServiceDetailsActivity,
) : PopupCancelCallback, ChoiceDialogListener {

    override fun onSave() {
        DialogUtils.showLayoutDialog(activity, activity.getString(
            R.string.alert_tips),
            activity.getString(R.string.com_cancel_subscription_confirm),"",
            activity.getString(R.string.com_ok), CloudServiceDialogListener(activity),
            null, null, DialogActionHandler(16),
            R.layout.dialog_util_confirm_5_1_2)
        // The assertion relies on menuPopup having been created by the menu listener before this
        // popup could call back.
        activity.menuPopup!!.dismiss()
    }

    override fun onChoice(dialog: DialogInterface?, vararg message: String?) {
        activity.showLoading(true)
        val info = activity.getViewModel().orderInfo
        // With no order info the loading indicator is still shown, but no cancel request is made.
        if (info != null) {
            activity.getViewModel().cancelPaypalSubscription(info.packageType, info.orderNum, info.subID)
        }
        dialog?.dismiss()
    }

}
