/*
 * Runs one deferred action on the object held in target, with taskId choosing both the action and
 * the type that target is cast to, so the two must be passed as matching pairs. The actions hide
 * playback toolbars, reset unlock icons, show one-time guide overlays and mark them as seen in
 * stored preferences, copy chime volumes into seek bars, and send device queries whose results
 * come back through callback objects. Others show or reuse an optimization dialog and record when
 * it was shown, or serialize a list into a key-value store. Several actions first check that the
 * fragment is still added and visible, or that its activity is not finishing, and do nothing
 * otherwise.
 */
package com.dormelin.weeye.view.fragment

import android.view.View
import app.util.CommandMessage as GuideListener
import com.binioter.guideview.GuideBuilder
import com.binioter.guideview.Guide
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.fenrofen.base.util.AppUtil as AppUtils
import app.util.CommonUtils2
import app.util.SettingsStore
import app.devicesetup.adapter.CommonHelper
import com.alibaba.fastjson.JSON
import kotlin.jvm.internal.Ref
import app.util.CommandMessage as GuideVisibilityListener
import app.player.callback.PlayerCallbackHub as StatusCallback
import app.callback11.DeviceManager as CameraSdk
import com.alibaba.fastjson.serializer.SerializerFeature
import app.guide.GuideTipPage as ActionTipComponent
import app.guide.GuideLayoutFactory as TipComponent
import app.device.PreferenceStore as MCache

class FragmentTaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {

    // The task id selects which action runs on the target object.
    override fun run() {
        // A target of the wrong type throws ClassCastException. Ids 10 and 14, and any other id
        // not listed, fall to the else branch and cast target to ValviViaFragment.
        when (taskId) {
            // Id 0 expects a DeferredActionTask whose own target is a BasePlayBackFragment, not
            // the fragment itself.
            0 -> runDeferredVideoTask()
            // Ids 1, 3 and 15 do the same thing on three different tool fragments: they put the
            // unlock icon back to its normal drawable.
            1 -> (target as HuntPreviewToolFragmentNew).iv_unlock_l.setImageResource(R.drawable.ic_unlock_n)
            2 -> (target as NewMsgSquareFragment).runGuideTask()
            3 -> (target as PreviewToolFragment).iv_unlock_l.setImageResource(R.drawable.ic_unlock_n)
            4 -> (target as AccountFragment).runMineGuideTask()
            5 -> (target as BabyMrdaFragment).runVolumeQueryTask()
            6 -> (target as ChimeAudioMotionFragment).runVolumeSyncTask()
            7 -> (target as ChimeAudioRingsFragment).runVolumeSyncTask()
            8 -> (target as ControlPlayBackCloudFragmentNew).runOptimizationDialogTask()
            9 -> (target as HomeDeviceFragment).runNpcPushRenewTask()
            // Id 11 takes a List rather than a fragment; its elements are only serialized, never
            // checked.
            11 -> (target as List<*>).runListStoreTask()
            12 -> (target as MessageDeviceFragment).runOptimizationDialogTask()
            13 -> (target as MessageDeviceHistoryFragment).runOptimizationDialogTask()
            15 -> (target as CameraLiveToolFragment).iv_unlock_l.setImageResource(R.drawable.ic_unlock_n)
            else -> (target as ValviViaFragment).runGuideTask()
        }
    }

    /**
     * Hides the landscape toolbar, the pause button and all three panels of the tool fragment,
     * then makes the host fragment's toolbar visible; nothing changes once the activity is gone or
     * finishing.
     */
    private fun runDeferredVideoTask() {
        ((target as DeferredActionTask).target as BasePlayBackFragment).let { fragment ->
            if (fragment.activity != null && fragment.activity?.isFinishing == false) {
                fragment.mToolbarLayoutLand.visibility = View.GONE
                fragment.setPauseButtonVisible(false)
                val toolFragment = fragment.playBackToolFragment
                // With no tool fragment attached, only the landscape toolbar and the pause button
                // change.
                if (toolFragment != null) {
                    toolFragment.mToolLand.visibility = View.GONE
                    toolFragment.mToolPortrait.visibility = View.GONE
                    toolFragment.mToolPortraitSimple.visibility = View.GONE
                    (toolFragment.host as BasePlayBackFragment).setToolbarVisible(true)
                }
            }
        }
    }

    /**
     * Shows the AI search box guide only while the fragment is attached and the view exists, and
     * stores TIP_NEW_AI_SEARCH_BOX as true before the guide is built.
     */
    private fun NewMsgSquareFragment.runGuideTask() {
        val iv = iv_ai_search
        if (isAdded && !isDetached && iv != null) {
            MCache.putBoolean("TIP_NEW_AI_SEARCH_BOX", true)
            val component = GuideBuilder()
            component.setTargetView(this.iv_ai_search)
            component.setAutoDismiss(false)
            component.setAlpha(200)
            component.setHighTargetPadding(10)
            component.setHighTargetGraphStyle(1)
            component.setOnVisibilityChangedListener(GuideListener(10))
            component.addComponent(TipComponent(0))
            val guide = component.createGuide()
            // The guide is kept on the fragment in guideView, so the fragment can still reach it
            // after this runnable returns.
            guideView = guide
            guide.show(requireActivity())
        }
    }

    /**
     * Uses the same guide pattern for the feedback entry on the account page, but also requires
     * userVisibleHint, so an attached page that is not visible shows nothing. The page first
     * scrolls to y 200, and this guide is not stored on the fragment.
     */
    private fun AccountFragment.runMineGuideTask() {
        val mineView = feedbackView
        if (isAdded && !isDetached && mineView != null && userVisibleHint) {
            scrollView?.scrollTo(0, 200)
            SettingsStore.getCacheInstance()
            SettingsStore.init(requireActivity())
            SettingsStore.preferences.edit().putBoolean("show_mine_guide", true).apply()
            val component = GuideBuilder()
            component.setTargetView(mineView)
            component.setAlpha(200)
            component.setHighTargetCorner(20)
            component.setHighTargetPadding(10)
            component.setOnVisibilityChangedListener(GuideVisibilityListener(8))
            component.addComponent(TipComponent(20))
            component.createGuide().show(requireActivity())
        }
    }

    private fun BabyMrdaFragment.runVolumeQueryTask() {
        // The whole step is skipped while the SDK has no current camera info; then neither a
        // request is sent nor the buttons are refreshed.
        if (CameraSdk.getInstance().cameraInfo != null) {
            val headItem = presenter.getCameraInfo()
            // A positive mpf asks the playing track by URL (data point 1050), zero or negative by
            // music ID (1012), as the home list's DeviceMusicCallback kinds 5 and 2 do; both
            // report through BabyMusicCallback with codes 10 and 11.
            if (headItem.mpf > 0) {
                val sdk = CameraSdk.getInstance()
                sdk.sendDeviceInfoRequest(sdk.cameraInfo, BabyMusicCallback(this, 10))
            } else {
                val sdk = CameraSdk.getInstance()
                sdk.getDeviceSetting(sdk.cameraInfo, BabyMusicCallback(this, 11))
            }
            // The buttons are refreshed right after the request is sent, without waiting for the
            // callback.
            updateMusicButtons()
        }
    }

    /**
     * Copies the motion volume held in the SDK's deviceParams into the seek bar; the ring volume
     * below works the same way.
     */
    private fun ChimeAudioMotionFragment.runVolumeSyncTask() {
        seekBar.progress = CameraSdk.getInstance().deviceParams.chimeMotionVolume
    }

    private fun ChimeAudioRingsFragment.runVolumeSyncTask() {
        seekBar.progress = CameraSdk.getInstance().deviceParams.chimeRingVolume
    }

    /**
     * Reuses an existing dialog rather than creating a second one; the shown flag and show time
     * are stored under the presenter's device ID either way.
     */
    private fun ControlPlayBackCloudFragmentNew.runOptimizationDialogTask() {
        val dialog = optimizationDialog
        if (dialog == null) {
            optimizationDialog = CommonUtils2.createMessageDialog(
                context,
                getString(R.string.alert_message_oneclick_optimization),
                getString(R.string.alert_message_optimization_des),
                getString(R.string.com_ok),
                optimizationOkListener,
                getString(R.string.com_cancel),
                optimizationCancelListener,
                false
            )
        } else {
            dialog.show()
        }
        // The shown flag and the show time are written on every run, whether the dialog was just
        // created or an existing one was shown again.
        SettingsStore.getCacheInstance()
        SettingsStore.setDialogShown(presenter.cameraInfo.deviceID)
        SettingsStore.getCacheInstance()
        SettingsStore.setShowTime(System.currentTimeMillis(), presenter.cameraInfo.deviceID)
    }

    /**
     * Refreshes the current camera's status only when the SDK reports the service as available for
     * it; the result goes to StatusCallback with code 9.
     */
    private fun HomeDeviceFragment.runNpcPushRenewTask() {
        if (CameraSdk.isServiceAvailable(currentCamera)) {
            CameraSdk.getInstance().refreshDeviceStatus(currentCamera.deviceID, StatusCallback(9))
        }
    }

    /**
     * Saves the list as JSON under FALIDA and the account under FALIDAU in the default store.
     */
    private fun List<*>.runListStoreTask() {
        // DisableCircularReferenceDetect makes fastjson write repeated objects out in full instead
        // of as $ref references.
        val listJson = JSON.toJSONString(this, SerializerFeature.DisableCircularReferenceDetect)
        val storage = MCache.defaultStore
        // When CommonHelper has no user info, the stored account is an empty string.
        val account = if (CommonHelper.getUserInfo() != null) {
            CameraSdk.getUserInfo().userAccount
        } else {
            ""
        }
        storage.encode("FALIDAU", account)
        storage.encode("FALIDA", listJson)
    }

    /**
     * Same flow as the cloud playback page: reuse or create the dialog, then record the shown
     * flag and show time under shareDeviceId.
     */
    private fun MessageDeviceFragment.runOptimizationDialogTask() {
        val dialog = optimizationDialog
        if (dialog == null) {
            optimizationDialog = CommonUtils2.createMessageDialog(
                context,
                getString(R.string.alert_message_oneclick_optimization),
                getString(R.string.alert_message_optimization_des),
                getString(R.string.com_ok),
                dialogListener,
                getString(R.string.com_cancel),
                cancelListener,
                false
            )
        } else {
            dialog.show()
        }
        SettingsStore.getCacheInstance()
        SettingsStore.setDialogShown(shareDeviceId)
        SettingsStore.getCacheInstance()
        SettingsStore.setShowTime(System.currentTimeMillis(), shareDeviceId)
    }

    /**
     * Same flow again for the device history page, recorded under deviceId.
     */
    private fun MessageDeviceHistoryFragment.runOptimizationDialogTask() {
        val dialog = optimizationDialog
        if (dialog == null) {
            optimizationDialog = CommonUtils2.createMessageDialog(
                context,
                getString(R.string.alert_message_oneclick_optimization),
                getString(R.string.alert_message_optimization_des),
                getString(R.string.com_ok),
                dialogConfirmListener,
                getString(R.string.com_cancel),
                dialogDismissListener,
                false
            )
        } else {
            dialog.show()
        }
        SettingsStore.getCacheInstance()
        SettingsStore.setDialogShown(deviceId)
        SettingsStore.getCacheInstance()
        SettingsStore.setShowTime(System.currentTimeMillis(), deviceId)
    }

    /**
     * Shows the feed guide at most once, and only when AppUtils.isDeviceNotSet() is false, the
     * view is initialised and the page is visible. guideShowing blocks overlapping runs, and
     * show_feed_guide is saved as true before the guide appears, so later runs find it set and
     * stop.
     */
    private fun ValviViaFragment.runGuideTask() {
        if (!AppUtils.isDeviceNotSet() && !guideShowing && isInitView && userVisibleHint) {
            SettingsStore.getCacheInstance()
            SettingsStore.init(context)
            val seen = SettingsStore.preferences.getBoolean("show_feed_guide", false)
            if (!seen) {
                guideShowing = true
                SettingsStore.getCacheInstance()
                SettingsStore.init(context)
                SettingsStore.preferences.edit().putBoolean("show_feed_guide", true).apply()
                val builder = GuideBuilder()
                // The Ref lets ValviViaRefHolder, which is created before the guide exists, reach
                // the guide; its element is filled in right after createGuide.
                val guideRef = Ref.ObjectRef<Guide>()
                // The host activity must be a SingleVideoPlayActivity, or the cast throws.
                builder.setTargetView((activity as SingleVideoPlayActivity).findViewByName("tv_left"))
                builder.setAlpha(200)
                builder.setHighTargetPadding(0)
                builder.setHighTargetGraphStyle(1)
                builder.setOnVisibilityChangedListener(ValviViaCallback(this, 6))
                val behavior = ValviViaRefHolder(this, guideRef)
                val direction = ActionTipComponent(0)
                // The tip component receives the holder through its context property.
                direction.context = behavior
                builder.addComponent(direction)
                val component = builder.createGuide()
                guideRef.element = component
                component.show(activity)
            }
        }
    }
}
