/*
 * Reacts to checkbox toggles on several playback and lock screens, picking a branch by type and
 * casting activity to the expected class. Playback branches pass the checked state straight to a
 * controller's setPaused, so checked means paused. They act only while the play/pause checkbox is
 * enabled. The lock branch sends a command through DeviceManager and hands the reply to
 * LockSwitchCallback2.
 */
package com.dormelin.weeye.view.activity.device

import android.widget.CompoundButton
import com.fenrofen.base.base.activity.BaseActivity
import app.callback11.DeviceManager
import app.camera.model.DeviceViewModel
import app.ui.binding2.VideoPlayerItemBinding
import app.json.SafeJsonObject

// type selects which activity this shared listener serves
class CheckedChangeListener(private val activity: BaseActivity, private val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val cameraPlayActivity = activity as CameraPlayActivity
                // Play mode 0 is skipped. For any other mode getPlayMode may return null, and then
                // the toggle does nothing.
                if (cameraPlayActivity.playMode != 0 && cameraPlayActivity.chk_playback_playing.isEnabled) {
                    cameraPlayActivity.deviceController.getPlayMode(cameraPlayActivity.playMode)?.setPaused(isChecked)
                }
            }
            1 -> {
                val cloudShortVideoActivity = activity as CloudShortVideoActivity
                if (cloudShortVideoActivity.chk_playback_playing.isEnabled) {
                    cloudShortVideoActivity.cloudModel.videoController?.setPaused(isChecked)
                }
            }
            2 -> {
                val singleVideoPlayActivity = activity as SingleVideoPlayActivity
                // getCurrentPosition plays the role of the play mode here: position 0 is skipped,
                // as mode 0 is above.
                if (singleVideoPlayActivity.getCurrentPosition() != 0 && singleVideoPlayActivity.chk_playback_playing.isEnabled) {
                    singleVideoPlayActivity.playController.getPlayMode(singleVideoPlayActivity.getCurrentPosition())?.setPaused(isChecked)
                }
            }
            3 -> {
                val myLockInfoActivity = activity as MyLockInfoActivity
                if (compoundButton.isEnabled) {
                    // The sent value is the inverse of the box: checked sends 0 and unchecked
                    // sends 1. A disabled box sends nothing. The loading indicator is shown before
                    // sending, and the callback is built with the same value plus the literal 1.
                    val intValue = if (!isChecked) 1 else 0
                    myLockInfoActivity.setLoadingVisible(true)
                    val deviceSdk = SafeJsonObject()
                    deviceSdk.put("5003", intValue)
                    DeviceManager.getInstance().sendCommand("5003", LockSwitchCallback2(myLockInfoActivity, intValue, 1), deviceSdk)
                }
            }
            else -> {
                val singleVideoPreviewActivity = activity as SingleVideoPreviewActivity
                val deviceViewModel = singleVideoPreviewActivity.getViewModel() as DeviceViewModel
                val intValue = deviceViewModel.deviceLiveData.value as Int?
                if (intValue == null || intValue != 0) {
                    val videoPlayerItemBinding = singleVideoPreviewActivity.binding as VideoPlayerItemBinding
                    videoPlayerItemBinding.checkBox.isEnabled
                }
            }
        }
    }
}
