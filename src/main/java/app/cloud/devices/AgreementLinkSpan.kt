/*
 * Clickable span for agreement text on a CloudPayBaseActivity. Kind 0 opens the auto-renewal
 * protocol. Any other kind shows the loading indicator and starts the view model's phone-code
 * check.
 */
package app.cloud.devices

import android.text.style.ClickableSpan
import android.view.View
import app.cloud.callback.CloudPackageUtils

class AgreementLinkSpan(
    private val owner: CloudPayBaseActivity,
    private val kind: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                CloudPackageUtils.openAutoRenewalProtocol(owner)
            }

            else -> {
                owner.setLoadingVisible(true)
                owner.viewModel.checkPhoneCode()
            }
        }
    }
}
