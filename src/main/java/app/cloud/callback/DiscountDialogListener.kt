/*
 * Reacts to a dialog choice for DiscountSelectDeviceActivity, with requestCode picking the
 * follow-up action.
 */
package app.cloud.callback

import android.content.DialogInterface
import android.widget.CheckBox
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import app.util.ChoiceDialogListener

class DiscountDialogListener private constructor(private val mode: Int, val requestCode: Int, private val activity: DiscountSelectDeviceActivity): ChoiceDialogListener {
    /**
     * The two public constructors differ only in argument order: (requestCode, activity) gives
     * mode 1 and (activity, requestCode) gives mode 0.
     */
    constructor(requestCode: Int, activity: DiscountSelectDeviceActivity): this(1, requestCode, activity)
    constructor(activity: DiscountSelectDeviceActivity, requestCode: Int): this(0, requestCode, activity)
    override fun onChoice(dialog: DialogInterface?, vararg options: String?) {
        when(mode) {
            0 -> {
                dialog?.dismiss()
                // Both boxes are ticked and subscribed set before the action, so the click checks
                // on them then pass. Codes other than 0, 1 and 2 do nothing more.
                activity.previewLoadingView?.isChecked = true
                val binding = activity.binding
                val agreeCheckBox = binding.OoooOo0
                (agreeCheckBox as CheckBox).isChecked = true
                activity.viewModel.subscribed = true
                when (requestCode) {
                    0 -> activity.confirmDiscount()
                    1 -> activity.startScan()
                    2 -> activity.openCloudService()
                }
            }
            else -> {
                dialog?.dismiss()
                // Mode 1 only dismisses, except for request code 2, which shows loading and
                // finishes with a refresh.
                if (requestCode == 2) {
                    activity.setLoadingVisible(true)
                    activity.finishAndRefresh()
                }
            }
        }
    }
}
