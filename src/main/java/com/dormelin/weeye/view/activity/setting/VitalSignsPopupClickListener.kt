/*
 * Toggles one of four threshold picker popups on the vital signs screen: 0 is systolic min, 1
 * systolic max, 2 diastolic min and any other value diastolic max. A popup that is showing is
 * dismissed. A closed one gets its index preselected from the activity's current bean and is shown
 * at the bottom of its matching row view.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.Gravity
import android.view.View

class VitalSignsPopupClickListener(private val activity: VitalSignsDetectionActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val systolicMinPopup = activity.systolicMinPopup()
                // setFocusable runs before the showing check, so it applies whether this tap opens
                // or closes the popup.
                systolicMinPopup.setFocusable(true)
                if (activity.systolicMinPopup().isShowing()) {
                    activity.systolicMinPopup().dismiss()
                } else {
                    // The min popup uses the stored min value itself as its index, so min 90
                    // selects index 90.
                    activity.systolicMinPopup().selectIndex(activity.systolicBean.min)
                    activity.systolicMinPopup().showAtLocation(
                        activity.binding.child8, Gravity.BOTTOM, 0, 0
                    )
                }
            }

            1 -> {
                val systolicMaxPopup = activity.systolicMaxPopup()
                systolicMaxPopup.setFocusable(true)
                if (activity.systolicMaxPopup().isShowing()) {
                    activity.systolicMaxPopup().dismiss()
                } else {
                    // The max popup index is max minus min: with min 90 and max 140 it selects
                    // index 50.
                    activity.systolicMaxPopup()
                        .selectIndex(activity.systolicBean.max - activity.systolicBean.min)
                    activity.systolicMaxPopup().showAtLocation(
                        activity.binding.child7,
                        Gravity.BOTTOM, 0, 0
                    )
                }
            }

            2 -> {
                val diastolicMinPopup = activity.diastolicMinPopup()
                diastolicMinPopup.setFocusable(true)
                if (activity.diastolicMinPopup().isShowing()) {
                    activity.diastolicMinPopup().dismiss()
                } else {
                    // Diastolic min follows the same rule, using the stored min directly as its
                    // index.
                    activity.diastolicMinPopup().selectIndex(activity.diastolicBean.min)
                    activity.diastolicMinPopup().showAtLocation(
                        activity.binding.child10,
                        Gravity.BOTTOM, 0, 0
                    )
                }
            }

            else -> {
                val systolicMaxPopup1 = activity.diastolicMaxPopup()
                systolicMaxPopup1.setFocusable(true)
                if (activity.diastolicMaxPopup().isShowing()) {
                    activity.diastolicMaxPopup().dismiss()
                } else {
                    // Diastolic max uses the same offset: min 60 and max 90 select index 30.
                    activity.diastolicMaxPopup()
                        .selectIndex(activity.diastolicBean.max - activity.diastolicBean.min)
                    activity.diastolicMaxPopup().showAtLocation(
                        activity.binding.child9, Gravity.BOTTOM, 0, 0
                    )
                }
            }
        }
    }
}
