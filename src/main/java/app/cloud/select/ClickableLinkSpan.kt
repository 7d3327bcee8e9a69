/*
 * Handles taps on a clickable text span in the device selection screen: type 0 opens the
 * auto-renewal protocol, and any other type shows loading and starts a phone-region check.
 */
package app.cloud.select

import android.text.style.ClickableSpan
import android.view.View
import app.cloud.callback.CloudPackageUtils
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class ClickableLinkSpan(private val activity: CloudSelectDevice2Activity, private val type: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> CloudPackageUtils.openAutoRenewalProtocol(activity)
            else -> {
                activity.setLoadingVisible(true)
                activity.viewModel.verifyPhoneRegion()
            }
        }
    }
}
