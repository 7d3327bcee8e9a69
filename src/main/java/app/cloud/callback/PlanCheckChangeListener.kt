/*
 * Reacts to a switch toggle on the plan screen. Every mode runs the same steps: when the button is
 * enabled, it shows loading and passes the new state to viewModel.setChecked. A disabled button's
 * change is ignored, so nothing loads or reaches the view model.
 */
package app.cloud.callback

import android.widget.CompoundButton
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity

/**
 * 开关状态变化监听器。
 */
class PlanCheckChangeListener(
    @JvmField val activity: CloudServicePlanActivity,
    @JvmField val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    activity.viewModel.setChecked(isChecked)
                }
            }
            1 -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    activity.viewModel.setChecked(isChecked)
                }
            }
            2 -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    activity.viewModel.setChecked(isChecked)
                }
            }
            else -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    activity.viewModel.setChecked(isChecked)
                }
            }
        }
    }
}
