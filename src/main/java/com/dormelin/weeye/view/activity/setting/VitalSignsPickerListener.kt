/*
 * Saves a blood pressure threshold when a picker wheel settles on a position. type selects the
 * value: 0 is systolic min, 1 systolic max, 2 diastolic min and any other value diastolic max. The
 * string at that position in the matching activity list is parsed into the bean, isLoading is set,
 * and the whole bean is saved.
 */
package com.dormelin.weeye.view.activity.setting

import com.dormelin.weeye.view.pop.OnPositionChangeListener

class VitalSignsPickerListener(private val activity: VitalSignsDetectionActivity, private val type: Int) :
    OnPositionChangeListener {
    override fun onPositionChanged(currentPosition: Int, targetPosition: Int) {
        when (type) {
            0 -> {
                // A position past the end of the list is ignored: with 10 items, position 10 saves
                // nothing. The item must be non-null and numeric, or !! or toInt throws.
                if (currentPosition < activity.systolicMinList.size) {
                    activity.isLoading = true
                    val systolicBean = activity.systolicBean
                    systolicBean.min = activity.systolicMinList[currentPosition]!!.toInt()
                    activity.saveSystolic(systolicBean)
                }
            }

            1 -> {
                if (currentPosition < activity.systolicMaxList.size) {
                    activity.isLoading = true
                    val systolicBean = activity.systolicBean
                    systolicBean.max = activity.systolicMaxList[currentPosition]!!.toInt()
                    activity.saveSystolic(systolicBean)
                }
            }

            2 -> {
                if (currentPosition < activity.diastolicMinList.size) {
                    activity.isLoading = true
                    val diastolicBean = activity.diastolicBean
                    diastolicBean.min = activity.diastolicMinList[currentPosition]!!.toInt()
                    activity.saveDiastolic(diastolicBean)
                }
            }

            else -> {
                if (currentPosition < activity.diastolicMaxList.size) {
                    activity.isLoading = true
                    val diastolicBean = activity.diastolicBean
                    diastolicBean.max = activity.diastolicMaxList[currentPosition]!!.toInt()
                    activity.saveDiastolic(diastolicBean)
                }
            }
        }
    }
}
