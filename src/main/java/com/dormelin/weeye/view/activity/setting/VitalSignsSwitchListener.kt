/*
 * Turns a blood pressure alert on or off. Type 0 writes 1 or 0 into the diastolic bean's enable
 * field and saves it, and any other type does the same for the systolic bean.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton

class VitalSignsSwitchListener(private val activity: VitalSignsDetectionActivity, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Changes on a disabled switch are ignored, so no loading state or save starts.
                if (buttonView.isEnabled) {
                    activity.isLoading = true
                    val bean = activity.diastolicBean
                    bean.enable = if (isChecked) 1 else 0
                    activity.saveDiastolic(bean)
                }
            }

            else -> {
                if (buttonView.isEnabled) {
                    activity.isLoading = true
                    val bean = activity.systolicBean
                    bean.enable = if (isChecked) 1 else 0
                    activity.saveSystolic(bean)
                }
            }
        }
    }
}
