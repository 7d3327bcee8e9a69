/*
 * Routes clicks for Hunting4gServicePlanActivity by the index given when the listener is built.
 * Index 0 goes on only when CommonUtils3.isFastClick reports no fast repeat. If
 * viewModel.subscribed is set and the rootLayout CheckBox is unchecked, it shows the agreement
 * dialog and stops; otherwise it shows the payment dialog. Index 1 sets packageSelectData to 0 and
 * any other index sets it to 1, each then calling selectTab, but only when the value differs. A
 * null value counts as 0, so index 1 does nothing then.
 */
package app.cloud.select

import android.view.View
import android.widget.CheckBox
import app.util.CommonUtils3
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity

/**
 * Hunting4gServicePlanActivity 的点击监听器
 *
 * <p>index 为 0 时提交支付，为 1 或其他值时切换选中项。
 */
class ServicePlanClickListener(
    val activity: Hunting4gServicePlanActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (!CommonUtils3.isFastClick()) {
                    if (activity.viewModel.subscribed) {
                        val checkBox = activity.binding.rootLayout as CheckBox
                        if (!checkBox.isChecked) {
                            activity.showAgreementDialog(0)
                            return
                        }
                    }
                    activity.showPaymentDialog()
                }
            }
            1 -> {
                val selectedIndex = activity.viewModel.packageSelectData.value
                if ((selectedIndex ?: 0) != 0) {
                    activity.viewModel.packageSelectData.value = 0
                    activity.selectTab(0)
                }
            }
            else -> {
                val selectedIndex = activity.viewModel.packageSelectData.value
                if ((selectedIndex ?: 0) != 1) {
                    activity.viewModel.packageSelectData.value = 1
                    activity.selectTab(1)
                }
            }
        }
    }
}
