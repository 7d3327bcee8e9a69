package app.device.callbacks

import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import android.widget.CompoundButton

/**
 * The listener type of SwitchCheckedListener that no file constructs: CLOUD_SERVICE_PLAN3 (14, the
 * plan screen's switch); kept out of the build.
 */
class SwitchCheckedListener(
    val target: Any,
    val listenerType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (listenerType) {
            CLOUD_SERVICE_PLAN3 -> {
                val activity = target as CloudServicePlan3Activity
                if (buttonView.isEnabled) {
                    activity.showLoading(true)
                    activity.getPlanViewModel().onPlanSwitchChanged(isChecked)
                }
            }
        }
    }
}
