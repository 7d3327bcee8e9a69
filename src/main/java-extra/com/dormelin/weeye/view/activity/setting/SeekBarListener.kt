package com.dormelin.weeye.view.activity.setting

import android.widget.SeekBar
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import app.callback11.DeviceManager

/**
 * The type of {@code SeekBarListener} (src/main/java) that no file of the program constructs: 12,
 * IntelligentDetectionActivity's sensitivity bar (that screen sets no SeekBarListener); kept here,
 * outside the build. Same fields and type switch as the class in src/main/java.
 */
class SeekBarListener(
    val activity: BaseActivity,
    val settingType: Int
) {
    /** The branch of the build's onStopTrackingTouch for type 12. */
    fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (settingType) {
            12 -> {
                val progress = seekBar!!.progress
                (activity as IntelligentDetectionActivity).apply {
                    for (i in 1..levelCount) {
                        if (progress <= 100 * i / levelCount) {
                            binding.seekBarSensitivity.progress = (i - 1) * (100 / (levelCount - 1))
                            // Recovers the 0-based index into the sensitivity list from the
                            // snapped bar position.
                            val level = (levelCount - 1) * binding.seekBarSensitivity.progress / 100
                            if (level < levelCount) {
                                setChanged(true)
                                val detectionPresenter = getPresenter()
                                val info = getSensitivityList()[level] as SettingItemInfo
                                // detectionType 0 and any other value send the same value,
                                // differing only in the type argument 0 or 1.
                                if (detectionPresenter.detectionType == 0) {
                                    DeviceManager.getInstance().setDeviceOptionB(
                                        0, info.value, SensitivityCallback(detectionPresenter, info, 0)
                                    )
                                } else {
                                    DeviceManager.getInstance().setDeviceOptionB(
                                        1, info.value, SensitivityCallback(detectionPresenter, info, 1)
                                    )
                                }
                            }
                            break
                        }
                    }
                }
            }

        }
    }
}
