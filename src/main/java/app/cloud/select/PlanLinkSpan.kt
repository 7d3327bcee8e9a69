package app.cloud.select

import android.text.style.ClickableSpan
import android.view.View
import app.cloud.callback.CloudPackageUtils as ProtocolNavigator
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

/**
 * 云服务 Plan2 链接文本点击
 */
class PlanLinkSpan(
    private val activity: CloudServicePlan2Activity,
    private val index: Int
) : ClickableSpan() {
    /**
     * Index 0 opens the auto-renewal protocol; any other index shows loading and starts the phone
     * region check (the user agreement's config).
     */
    override fun onClick(widget: View) {
        when (index) {
            0 -> {
                ProtocolNavigator.openAutoRenewalProtocol(activity)
            }
            else -> {
                activity.setLoadingVisible(true)
                activity.viewModel.verifyPhoneRegion()
            }
        }
    }
}
