/*
 * Maps a switch toggle to a device setting according to type. Types 0 to 3 cast the fragment to
 * IntelligentDetectionFragment and write 1 for checked or 0 for unchecked. They write it under the
 * keys "enable", "142", "340" and "425" through updatePairConfig. The result goes out with
 * queryNewFeedPlan and a WrapperResultCallback carrying the new value and tags 2, 3, 0 and 1. Any
 * other type forwards the event to ImageSettingFragment.onRotateSwitchChecked.
 */
package com.dormelin.weeye.view.fragment

import android.widget.CompoundButton
import com.fenrofen.base.base.BaseFragment
import com.dormelin.weeye.view.activity.setting.WrapperResultCallback
import app.callback11.DeviceManager

class DetectionSwitchListener : CompoundButton.OnCheckedChangeListener {
    val type: Int
    /**
     * Nullable, but types 0 to 3 dereference it with !! and the default branch casts it to a
     * non-null type, so a null fragment throws on the first toggle.
     */
    val fragment: BaseFragment?

    constructor(parent: BaseFragment?, type: Int) {
        this.type = type
        this.fragment = parent
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            // The isEnabled check lets a disabled switch change state without sending anything to
            // the device; the default branch does not make this check.
            0 -> {
                val intellectFragment = fragment as IntelligentDetectionFragment?
                if (buttonView.isEnabled) {
                    val w = intellectFragment!!.viewModel
                    val s = w.updatePairConfig("enable", if (isChecked) 1 else 0)
                    DeviceManager.getInstance().queryNewFeedPlan(s, WrapperResultCallback(w, if (isChecked) 1 else 0, 2))
                }
            }
            1 -> {
                val intellectFragment = fragment as IntelligentDetectionFragment?
                if (buttonView.isEnabled) {
                    val w = intellectFragment!!.viewModel
                    val s = w.updatePairConfig("142", if (isChecked) 1 else 0)
                    DeviceManager.getInstance().queryNewFeedPlan(s, WrapperResultCallback(w, if (isChecked) 1 else 0, 3))
                }
            }
            2 -> {
                val intellectFragment = fragment as IntelligentDetectionFragment?
                if (buttonView.isEnabled) {
                    val w = intellectFragment!!.viewModel
                    val s = w.updatePairConfig("340", if (isChecked) 1 else 0)
                    DeviceManager.getInstance().queryNewFeedPlan(s, WrapperResultCallback(w, if (isChecked) 1 else 0, 0))
                }
            }
            3 -> {
                val intellectFragment = fragment as IntelligentDetectionFragment?
                if (buttonView.isEnabled) {
                    val w = intellectFragment!!.viewModel
                    val s = w.updatePairConfig("425", if (isChecked) 1 else 0)
                    DeviceManager.getInstance().queryNewFeedPlan(s, WrapperResultCallback(w, if (isChecked) 1 else 0, 1))
                }
            }
            else -> (fragment as ImageSettingFragment).onRotateSwitchChecked(
                buttonView,
                isChecked
            )
        }
    }
}
