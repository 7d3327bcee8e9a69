package app.cloud.callback

import android.text.style.ClickableSpan
import android.view.View
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity

/**
 * Mode 0 opens the auto-renewal terms; any other mode shows loading and fetches the user agreement (the view model's phone code check).
 */
class CloudServiceLinkSpan(private val activity: CloudServiceSelectActivity, private val mode: Int) : ClickableSpan() {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                CloudPackageUtils.openAutoRenewalProtocol(activity)
            }
            else -> {
                activity.setLoadingVisible(true)
                activity.viewModel.checkPhoneCode()
            }
        }
    }
}
