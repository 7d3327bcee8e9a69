/*
 * Handles the result of one IntelligentDetectionActivity setting request, with mode picking which
 * setting the result belongs to. It implements Function1, so it can be passed wherever a Kotlin
 * (Any) -> Unit callback is expected. Every handler casts the result to BaseData and toasts
 * success or failure. On failure it puts the changed control back without firing that control's
 * listener. The sensitivity handler also ends loading and refreshes the view on both outcomes, and
 * the online handler shows or hides rowFirst on success.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.entity.app_bean.SettingItemInfo

class SettingResultHandler(
    val activity: IntelligentDetectionActivity,
    val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (mode) {
            0 -> handleBabyCry(result, activity)
            1 -> handleCrying(result, activity)
            2 -> handleSensitivity(result, activity)
            3 -> handleHumanInAlarm(result, activity)
            4 -> handleDingOnline(result, activity)
            else -> handleHumanOut(result, activity)
        }
    }

    private fun handleBabyCry(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
        } else {
            // On failure the switch is set to checked exactly when data.data is 0; 1, any other
            // number, or null leaves it unchecked.
            act.setSwitchStateSilently(
                act.binding.switchFourth,
                (data.data as Int?) == 0
            )
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }

    private fun handleCrying(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
        } else {
            act.setSwitchStateSilently(
                act.binding.switchFirst,
                (data.data as Int?) == 0
            )
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }

    private fun handleSensitivity(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        act.dismissLoading()
        act.refreshSettingView()
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
        } else {
            // Move the seek bar back to the last item matching the current level
            val list = act.getLevelList()
            var index = 0
            for (i in list.indices) {
                val bean = list[i] as SettingItemInfo
                if (bean.value == act.currentLevel) {
                    index = i
                }
            }
            val seekBar = act.binding.seekBar
            // Spreads the levels evenly over 0 to 100 using integer division. For example, 4
            // levels give 100 / 3 = 33 per step, so index 2 sets the bar to 66.
            seekBar.setProgress(100 / (list.size - 1) * index)
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }

    private fun handleHumanInAlarm(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
        } else {
            // Restore the check state of every AI item whose model matches the result's tag
            for ((index, item) in act.aiItemList.withIndex()) {
                val aiItem = item as SettingAiItemBean
                if (data.tag == aiItem.aiModel.localTag) {
                    val state = if (data.data as Int? == 0) true else false
                    (act.aiItemList[index] as SettingAiItemBean).check = state
                }
            }

            val headDetect = act.aiSwitchButton
            if (headDetect != null) {
                // Disabling the button around the change makes listeners that return on a disabled
                // button, as SwitchCheckListener's handlers do, ignore this programmatic toggle.
                headDetect.isEnabled = false
                headDetect.isChecked = data.data as Int? == 0
                headDetect.isEnabled = true
            }
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }

    private fun handleDingOnline(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
            // rowFirst is visible only when the result's data is 1; 0, any other value, or null
            // hides it.
            if (data.data as Int? == 1) {
                act.binding.rowFirst.visibility = View.VISIBLE
            } else {
                act.binding.rowFirst.visibility = View.GONE
            }
        } else {
            act.setSwitchStateSilently(
                act.binding.switchSecond,
                (data.data as Int?) == 0
            )
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }

    private fun handleHumanOut(result: Any, act: IntelligentDetectionActivity) {
        val data = result as BaseData<*>
        if (data.isSuccess) {
            act.showToast(act.getString(R.string.toast_set_success))
        } else {
            act.setSwitchStateSilently(
                act.binding.switchThird,
                (data.data as Int?) == 0
            )
            act.showToast(act.getString(R.string.toast_setting_fail))
        }
    }
}
