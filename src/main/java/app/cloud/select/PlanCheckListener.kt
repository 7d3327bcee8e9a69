package app.cloud.select

import android.widget.CompoundButton
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

/**
 * 云服务 Plan2 开关监听
 */
class PlanCheckListener(
    private val activity: CloudServicePlan2Activity,
    private val index: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Only enabled switches act, so setting checked state in code while disabled does not fire a
     * request.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> {
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)  // 显示加载
                    // The loading shown here is dismissed by the result handler, which also rolls
                    // the switch back on failure.
                    activity.viewModel.updateDeviceSubscribe(isChecked) //  设置自动续订
                }
            }
            else -> {
                if (buttonView.isEnabled) {
                    // This branch only updates LiveData and shows no loading.
                    activity.viewModel.cloudAiLiveData.value = isChecked
                }
            }
        }
    }
}
