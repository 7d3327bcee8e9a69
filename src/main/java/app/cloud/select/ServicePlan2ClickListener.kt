/*
 * Handles a click for one of three controls on Hunting4gServicePlan2Activity, chosen by the index
 * it was built with. Index 0 drops fast repeat clicks. For a subscribed package with the
 * rootLayout CheckBox unchecked, it shows the auto deduction dialog instead of the payment dialog.
 * Index 1 selects tab 0 and any other index selects tab 1, and nothing happens when that tab is
 * already selected.
 */
package app.cloud.select

import android.view.View
import android.widget.CheckBox
import app.util.CommonUtils3
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity

/**
 * Hunting4gServicePlan2Activity 的点击监听器
 *
 * <p>index 为 0 时提交支付，为 1 或其他值时切换选中项。
 */
class ServicePlan2ClickListener(
    val activity: Hunting4gServicePlan2Activity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (CommonUtils3.isFastClick()) return
                
                if (activity.viewModel.isPackageSubscribed()) {
                    val checkBox = activity.binding.rootLayout as CheckBox
                    if (!checkBox.isChecked) {
                        activity.showAutoDeductionDialog(0)
                        return
                    }
                }
                activity.showPaymentDialog()
            }
            1 -> {
                if (activity.viewModel.selectedIndex  != 0) {
                    activity.viewModel.selectedIndex  = 0
                    activity.switchTab(0)
                }
            }
            else -> {
                if (activity.viewModel.selectedIndex  != 1) {
                    activity.viewModel.selectedIndex  = 1
                    activity.switchTab(1)
                }
            }
        }
    }
}
