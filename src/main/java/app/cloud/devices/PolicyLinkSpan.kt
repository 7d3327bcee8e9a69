/*
 * Clickable span for a CloudPayPresenter's agreement text. Kind 0 opens the auto-renewal protocol
 * with the presenter's context. Any other kind shows loading and starts the phone-code check.
 */
package app.cloud.devices

import android.text.style.ClickableSpan
import android.view.View
import app.cloud.callback.CloudPackageUtils

class PolicyLinkSpan(
    private val host: CloudPayPresenter,
    private val kind: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                CloudPackageUtils.openAutoRenewalProtocol(host.context)
            }

            else -> {
                host.showLoading()
                host.getViewModel().checkPhoneCode()
            }
        }
    }
}
