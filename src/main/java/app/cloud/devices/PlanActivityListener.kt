/*
 * Serves several callbacks of the cloud plan screen. A plain action shows the refund tips dialog
 * on the UI thread, a view action styles an agreement text, and tab clicks switch the plan that is
 * shown.
 */
package app.cloud.devices

import android.view.View
import android.widget.TextView
import app.callback7.ActionCallback
import app.ui.binding.HuntingPlanDetailBinding
import app.util.MultiViewAction
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.ActivityCallbackHandler
import com.fenrofen.base.view.widget.CloudTabLayout
import com.fenrofen.base.view.widget.EmptyMarkerB
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity

class PlanActivityListener(
    @JvmField val activity: CloudServicePlan3Activity,
    private val mode: Int
) : ActionCallback,
    ActivityCallbackHandler,
    MultiViewAction,
    EmptyMarkerB {

    override fun onAction() {
        activity.runOnUiThread(PlanActivityRunnable(activity, 3))
    }

    override fun apply(vararg targetViews: View?) {
        // Only the first view is used, and it must be a TextView or the cast throws.
        val textView = targetViews[0] as TextView
        activity.bindAgreementText(R.color.color_main, textView)
    }

    override fun onItemClick(position: Int) {
        when (mode) {
            else -> {
                activity.viewModel.setSelectedTabIndex(position)
                ((activity.binding.contentBinding as HuntingPlanDetailBinding).footerLayout as CloudTabLayout)
                    .setSelectedPosition(position)
                val vm = activity.viewModel
                val info = activity.tabItems[position] as BaseItemInfo
                vm.orderStatusData.setValue(info)
                // Cloud AI is switched on only when the pay item's type is 2. The list is
                // refreshed last, after the tab, the selected item and the type view have been
                // updated.
                activity.viewModel.setCloudAiEnabled(activity.viewModel.payItemInfo.getType() == 2)
                activity.updateForType(activity.viewModel.payItemInfo.getType())
                activity.refreshPlanList()
            }
        }
    }
}
