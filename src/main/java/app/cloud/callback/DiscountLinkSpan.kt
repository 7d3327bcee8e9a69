package app.cloud.callback

import android.text.style.ClickableSpan
import android.view.View
import app.cloud.callback.CloudPackageUtils.openAutoRenewalProtocol
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity

/**
 * Type 0 opens the auto-renewal protocol; any other type shows loading and fetches the user agreement (the view model's phone code check).
 */
class DiscountLinkSpan(val activity: DiscountSelectDeviceActivity, val type: Int)
    : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> openAutoRenewalProtocol(activity)
            else -> {
                activity.apply {
                    setLoadingVisible(true)
                    getViewModel().checkPhoneCode()
                }
            }
        }

    }
}
