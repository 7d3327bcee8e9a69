/*
 * Turns the release of a sensitivity seek bar into a discrete level and sends that level to the
 * device. A type of 0 drives the long-distance bar, using longDistanceLevelCount and config key
 * "346". Any other type drives the PIR bar, using sensitivityLevelCount and key "143". The chosen
 * level indexes the fragment's built item list, and its value goes through
 * viewModel.updatePairConfig. The result is sent with queryNewFeedPlan and a SettingItemCallback
 * tagged 0 or 1. Progress changes and the start of tracking do nothing.
 */
package com.dormelin.weeye.view.fragment

import android.widget.SeekBar
import com.dormelin.weeye.view.activity.setting.SettingItemCallback
import app.callback11.DeviceManager

class DetectionSeekBarListener : SeekBar.OnSeekBarChangeListener {
    val type: Int
    val fragment: IntelligentDetectionFragment

    constructor(fragment: IntelligentDetectionFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (type) {
            else -> {}
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (type) {
            else -> {}
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (type) {
            0 -> {
                val distanceProgress = seekBar.progress
                // The loop picks the first level i whose upper bound i*100/count is not below the
                // progress, then snaps the bar to the start of that level; with 3 levels and
                // progress 50, the bounds are 33, 66 and 100, so i=2, the bar snaps to
                // 1*(100/2)=50 and distanceTag is 50*2/100=1.
                for (i in 1..fragment.longDistanceLevelCount) {
                    if (distanceProgress > i * 100 / fragment.longDistanceLevelCount) {
                        continue
                    }
                    // Snap the bar to the start of the matched level
                    (fragment.binding.seekBarLongDistanceSensitivity as SeekBar).progress =
                        (i - 1) * (100 / (fragment.longDistanceLevelCount - 1))
                    // The level is derived from the bar's progress after snapping, not from the
                    // raw touch value, so what is sent matches what is drawn.
                    val progress = (fragment.binding.seekBarLongDistanceSensitivity as SeekBar).progress
                    val distanceTag =
                        progress * (fragment.longDistanceLevelCount - 1) / 100
                    // Bounds the index against the level count before it indexes the list from
                    // buildLongDistanceSensitivityItems.
                    if (distanceTag < fragment.longDistanceLevelCount) {
                        fragment.startProgressDialog()
                        val w = fragment.viewModel
                        val info = fragment.buildLongDistanceSensitivityItems()[distanceTag]
                        val s = w.updatePairConfig("346", info.value)
                        DeviceManager.getInstance().queryNewFeedPlan(s, SettingItemCallback(w, info, 0))
                    }
                    // Leaving after the first matching level ensures at most one request per
                    // release.
                    break
                }
            }
            else -> {
                val progress = seekBar.progress
                // Same snapping as the long-distance branch, using sensitivityLevelCount, the PIR
                // bar and buildSensitivityItems, with callback tag 1.
                for (k in 1..fragment.sensitivityLevelCount) {
                    if (progress > k * 100 / fragment.sensitivityLevelCount) {
                        continue
                    }
                    (fragment.binding.seekBarPirSensitivity as SeekBar).progress =
                        (k - 1) * (100 / (fragment.sensitivityLevelCount - 1))
                    val progress3 = (fragment.binding.seekBarPirSensitivity as SeekBar).progress
                    val tag =
                        progress3 * (fragment.sensitivityLevelCount - 1) / 100
                    if (tag < fragment.sensitivityLevelCount) {
                        fragment.startProgressDialog()
                        // 灵敏度
                        val w = fragment.viewModel
                        val info = fragment.buildSensitivityItems()[tag]
                        val s = w.updatePairConfig("143", info.value)
                        DeviceManager.getInstance().queryNewFeedPlan(s, SettingItemCallback(w, info, 1))
                    }
                    break
                }
            }
        }
    }
}
