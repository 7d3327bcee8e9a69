/*
 * Reacts to a choice in a confirmation dialog; the order of the constructor arguments fixes the
 * mode.
 */
package app.cloud.select

import android.content.DialogInterface
import android.widget.CheckBox
import app.util.ChoiceDialogListener
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class DialogConfirmListener : ChoiceDialogListener {
    private val type: Int
    private val which: Int

    private val activity: CloudSelectDevice2Activity

    /**
     * Activity first gives mode 0: rawLive, the card checkbox and the policy checkbox are all
     * ticked. Then which 0 shows the pay dialog, 1 pays by the selected method and 2 creates the
     * order, while other values only tick.
     */
    constructor(activity: CloudSelectDevice2Activity, which: Int) {
        this.type = 0
        this.activity = activity
        this.which = which
    }

    /**
     * Which first gives mode 1: only which 2 acts, showing loading and starting the PayPal web
     * view.
     */
    constructor(which: Int, activity: CloudSelectDevice2Activity) {
        this.type = 1
        this.which = which
        this.activity = activity
    }

    override fun onChoice(di: DialogInterface?, vararg values: String?) {
        when (type) {
            0 -> {
                di?.dismiss()
                activity.viewModel.rawLive.value = true
                (activity.binding.cardLayout as CheckBox).isChecked = true
                activity.policyCheckBox?.isChecked = true
                when (which) {
                    0 -> {
                        activity.showPayDialog()
                    }
                    1 -> {
                        activity.payBySelectedMethod()
                    }
                    2 -> {
                        activity.createPaymentOrder()
                    }
                }
            }
            else -> {
                di?.dismiss()
                if (which == 2) {
                    activity.setLoadingVisible(true)
                    activity.initPayPalWebView()
                }
            }
        }
    }
}
