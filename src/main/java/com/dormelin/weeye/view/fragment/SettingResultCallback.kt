/*
 * Handles the result of one setting write on the intelligent detection page, with caseId choosing
 * which control the result belongs to. Most cases show a success toast on success. On failure,
 * each case puts the matching switch, seek bar or AI item back to the state given by data.data or
 * by the fragment's stored value, then shows a failure toast. The last case also shows or hides
 * the intelligent item layout.
 */
package com.dormelin.weeye.view.fragment

import android.view.View
import android.widget.SeekBar
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.SwitchButton

class SettingResultCallback(
    val fragment: IntelligentDetectionFragment,
    val caseId: Int
) : (BaseData<*>?) -> Unit {

    override fun invoke(data: BaseData<*>?) {
        // The observed LiveData are nullable; a null value carries no result to show.
        if (data == null) return
        when (caseId) {
            0 -> {
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    // setSwitch gets true only when data.data is 0; null or any other Int gives
                    // false, and a value of another type throws on the cast.
                    fragment.setSwitch(fragment.binding.switchDetectionFrame as SwitchButton, (data.data as Int?) == 0)
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            1 -> {
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    fragment.setSwitch(fragment.binding.switchLongDistance as SwitchButton, (data.data as Int?) == 0)
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            2 -> {
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    fragment.setSwitch(fragment.binding.switchLongDistance2 as SwitchButton, (data.data as Int?) == 0)
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            3 -> {
                // The progress dialog is closed and the view refreshed on both outcomes, before
                // the result is checked.
                fragment.stopProgressDialog()
                fragment.refreshView()
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    // The bar is moved back to the stored value. With 5 items each step is 100 / 4
                    // = 25 in integer division, so a match at index 2 sets progress to 50.
                    val list = fragment.buildLongDistanceSensitivityItems()
                    var index = 0
                    // The loop keeps the last item whose value matches the stored sensitivity;
                    // with no match, index stays 0.
                    for (i in list.indices) if (list[i].value == fragment.longDistanceSensitivity) index = i
                    (fragment.binding.seekBarLongDistanceSensitivity as SeekBar).progress = 100 / (list.size - 1) * index
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            4 -> {
                fragment.stopProgressDialog()
                fragment.refreshView()
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    // The same rollback is applied to the PIR sensitivity bar, matched against
                    // fragment.sensitivity.
                    val list = fragment.buildSensitivityItems()
                    var index = 0
                    for (i in list.indices) if (list[i].value == fragment.sensitivity) index = i
                    (fragment.binding.seekBarPirSensitivity as SeekBar).progress = 100 / (list.size - 1) * index
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            5 -> {
                if (data.isSuccess) fragment.showToast(fragment.getString(R.string.toast_set_success))
                else {
                    val list = fragment.aiItems
                    var index = 0
                    // Only items whose model tag equals the result's tag change; they are
                    // unchecked unless data.data is 0. index follows the loop, so list[index] is
                    // the current item.
                    for (item in list) {
                        if (data.tag == item.aiModel.localTag) {
                            if (data.data == null || data.data as Int != 0) list[index].setCheck(false)
                            else list[index].setCheck(true)
                        }
                        index++
                    }
                    val button = fragment.switchButton
                    if (button != null) {
                        val isChecked = (data.data as Int?) == 0
                        button.setEnabled(false)
                        button.setChecked(isChecked)
                        button.setEnabled(true)
                    }
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
            else -> {
                // On success the item layout is shown only when data.data is 1; 0, null or any
                // other value hides it.
                if (data.isSuccess) {
                    fragment.showToast(fragment.getString(R.string.toast_set_success))
                    if ((data.data as Int?) != 1) {
                        fragment.binding.layoutIntelligentItem.visibility = View.GONE
                    } else {
                        fragment.binding.layoutIntelligentItem.visibility = View.VISIBLE
                    }
                } else {
                    // On failure the master switch gets the same rollback as cases 0 to 2, where
                    // true means data.data is 0.
                    fragment.setSwitch(fragment.binding.switchIntelligentDetection as SwitchButton, (data.data as Int?) == 0)
                    fragment.showToast(fragment.getString(R.string.toast_setting_fail))
                }
            }
        }
    }
}
