package app.cloud.callback

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span with two actions.
 * Kind 0 opens the auto-renewal protocol; any other kind shows loading and runs the view model's phone code check.
 */
class ActionClickSpan(val activity: BasePaymentActivity, val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                // Kind 0 only opens the protocol and shows no loading indicator.
                CloudPackageUtils.openAutoRenewalProtocol(activity)
            }
            else -> {
                activity.setLoadingVisible(true)
                // Loading is shown first; whatever handles the check result is expected to hide
                // it.
                activity.viewModel.checkPhoneCode()
            }
        }
    }
}
