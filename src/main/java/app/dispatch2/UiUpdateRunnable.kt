/*
 * Takes a boolean outcome and applies it to one of many screens, presenters or camera objects,
 * choosing the action from the integer resolvedName. run casts target to the single type its
 * branch expects, so the caller must pair each resolvedName with a target of exactly that type, or
 * the cast throws ClassCastException. The branches fall into a few groups: forwarding the flag to
 * camera, playback or setup logic; dismissing a loading state and showing a success or failure
 * toast; building an HTML summary dialog; and resizing a payment web view between full screen and
 * a collapsed strip. One branch can also rewrite cached JSON in SettingsStore preferences.
 */
package app.dispatch2

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraInternal
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.nvr.MultiWatchPositionActivity
import com.fenrofen.sdk.bean.NonCoreInfo
import com.dormelin.weeye.view.activity.cloud.CloudFreeActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.setting.LightManualLightingTimeActivity
import com.dormelin.weeye.view.activity.setting.LightSettingActivity
import com.dormelin.weeye.view.activity.setting.RecordingDurationActivity
import com.dormelin.weeye.view.activity.setting.RecordingIntervalActivity
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction
import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew
import com.dormelin.weeye.view.fragment.DialogClickListener2
import com.dormelin.weeye.view.fragment.MessageDeviceFragment
import com.dormelin.weeye.view.fragment.MessageDeviceHistoryFragment

import app.adddevice.ApConnectPresenter

import app.core.GsonUtil

import app.util.CommonUtils2
import app.util.DisplayUtils
import app.util.SettingsStore

import app.playback.DeviceController2 as PlaybackController3
import app.playback.PlaybackPresenter
import app.playback.DeviceFragmentHost as DeviceController2

import app.cloud.callback.BasePaymentActivity

import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter

import app.device.Logger2

import app.text2.MiscUtils

import app.devicesetup.adapter.CommonHelper

/**
 * Applies a boolean result to one of several targets; [resolvedName] selects which target type and action.
 */
class UiUpdateRunnable(target: Any?, active: Boolean, resolvedName: Int) : Runnable {
    /**
     * Held untyped; each branch of run casts it to the one type that branch works on, and nothing
     * is applied before that cast succeeds.
     */
    @JvmField val target:Any? = target
    /**
     * The outcome to apply, copied into a local in most branches. In the setting screens it means
     * the write succeeded, in the pay web view branches it picks full screen over the collapsed
     * strip, and in branch 10 it is the switch state that gets reverted.
     */
    @JvmField val active:Boolean = active
    /**
     * Fixed at construction, so every run of one instance takes the same branch; any value not
     * matched below, including 14, falls into the final else and is cast to CloudPayPresenter.
     */
    @JvmField val resolvedName:Int = resolvedName

    /**
     * Runs on whatever thread executes it and does no thread switching of its own. The branches
     * that touch views need the main thread, as Android requires, and branch 9 sleeps on that same
     * thread.
     */
    override fun run() {
        when (resolvedName) {
            0 -> {
                (target as Camera2CameraControl).let { handler ->
                    // Camera2CameraControl's active state (its pending update and in-flight
                    // completer are the library's own): setActive applies it on the control's
                    // executor.
                    handler.setActive(active)
                }
            }
            1 -> {
                (target as CameraInternal).let { stateMachine ->
                    // The camera's active-resuming mode; the library reopens a pending camera
                    // when it is turned on.
                    stateMachine.setActiveResumingMode(active)
                }
            }
            2 -> {
                (target as LightManualLightingTimeActivity).let { activity ->
                    val z = active
                    // The loading state is dismissed first, whatever the outcome.
                    activity.dismissLoading()
                    val settingItemInfo = activity.selectedItem
                    // Unlike branches 4 and 5, the adapter selection changes whenever selectedItem
                    // is non-null, even after a failure; notifyDataSetChanged then redraws the
                    // whole list.
                    if (settingItemInfo != null) {
                        activity.adapter.selectedSetting = settingItemInfo
                        activity.adapter.notifyDataSetChanged()
                    }
                    // Only the toast text depends on the outcome here.
                    if (z) {
                        activity.showToastMessage(activity.getString(R.string.toast_set_success))
                    } else {
                        activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    }
                }
            }
            3 -> {
                (target as LightSettingActivity).let {
                    val flag = active
                    // This branch only hides loading and reports the outcome; it keeps no
                    // selection state.
                    it.dismissLoading()
                    if (flag) {
                        it.showToastMessage(it.getString(R.string.toast_set_success))
                    } else {
                        it.showToastMessage(it.getString(R.string.toast_setting_fail))
                    }
                    Unit
                }
            }
            4 -> {
                (target as RecordingDurationActivity).let {
                    val flag = active
                    // Loading is dismissed before the outcome is checked, so it also goes away on
                    // failure.
                    it.dismissLoading()
                    if (flag) {
                        // The selection is applied only on success and is assigned as it stands,
                        // so a null selectedItem passes straight to the adapter.
                        it.adapter.selectedSetting = it.selectedItem
                        it.adapter.notifyDataSetChanged()
                        it.showToastMessage(it.getString(R.string.toast_set_success))
                    } else {
                        it.showToastMessage(it.getString(R.string.toast_setting_fail))
                    }
                    Unit
                }
            }
            5 -> {
                (target as RecordingIntervalActivity).let {
                    val flag: Boolean = active
                    // Same flow as branch 4: loading hidden, selection and full list refresh only
                    // on success, then the matching toast.
                    it.dismissLoading()
                        if (flag) {
                            it.adapter.selectedSetting = it.selectedItem
                            it.adapter.notifyDataSetChanged()
                            it.showToastMessage(it.getString(R.string.toast_set_success))
                        } else {
                            it.showToastMessage(it.getString(R.string.toast_setting_fail))
                        }
                }
            }
            6 -> {
                (target as ControlPlayBackCloudFragmentNew).let { fragment ->
                    val z = active
                    // The progress dialog stops in every case; the summary dialog follows only
                    // when the call succeeded and at least one of the two flags is set.
                    fragment.stopProgressDialog()
                    if (z && (fragment.isPlaybackLoaded || fragment.isDurationOptimized)) {
                        // The body is built in up to two parts. For example, with both flags set
                        // it reads: alarm-interval text, alarm name, <br>, SD-card text, duration
                        // name, <br>, followed by the grey reset hint.
                        var resultStrb: String = ""
                        if (fragment.isPlaybackLoaded) {
                            val alarmFrequencyName = CommonUtils2.getAlarmFrequencyName(
                                fragment.context,
                                fragment.presenter.cameraInfo,
                                fragment.deviceParams.alarmFrequency
                            )
                            // The alarm frequency name is resolved from the presenter's cameraInfo
                            // and the current deviceParams value.
                            resultStrb = fragment.getString(R.string.alert_message_alarm_changeinterval) + alarmFrequencyName + "<br>"
                        }
                        if (fragment.isDurationOptimized) {
                            val lowPowerEventName = CommonUtils2.getLowPowerEventName(
                                fragment.context,
                                fragment.presenter.cameraInfo,
                                fragment.deviceParams.sdRecordDuration
                            )
                            // This appends to any alarm line already built, so the SD-card line
                            // always comes second.
                            resultStrb =
                                MiscUtils.newBuilderOf(resultStrb).append(fragment.getString(R.string.alert_message_sdcard_time))
                                    .append(lowPowerEventName).append("<br>").toString()
                        }
                        // Html.fromHtml turns the markup into styled text, so the <br> tags become
                        // line breaks and the hint shows in grey (#999999).
                        val fromHtml = Html.fromHtml(
                            resultStrb + MiscUtils.concatStrings3(
                                "<font color=\"#999999\">",
                                fragment.getString(R.string.alert_message_oneclick_reset),
                                "</font>"
                            )
                        )
                        // A one-button message dialog; the two nulls leave out a second button and
                        // its action, and the click action receives the code 25.
                        CommonUtils2.createMessageDialog(
                            fragment.context,
                            fragment.getString(R.string.alert_message_oneclick_success),
                            fromHtml,
                            fragment.getString(R.string.com_ok),
                            DialogClickAction(
                                25
                            ),
                            null,
                            null,
                            false
                        )
                    }

                }
            }
            7 -> {
                (target as MessageDeviceFragment).let { fragment ->
                    val z: Boolean = active
                    // Same logic as branch 6, but with pendingFlag and messagePresenter, and the
                    // summary appears only after a success.
                    fragment.stopProgressDialog()
                    if (z) {
                        if (fragment.pendingFlag || fragment.isDurationOptimized) {
                            var resultStrb: String = ""
                            if (fragment.pendingFlag) {
                                // deviceParams is nullable here, and !! throws
                                // NullPointerException if it is still null when a flag is set.
                                val alarmFrequencyName = CommonUtils2.getAlarmFrequencyName(
                                    fragment.context,
                                    fragment.messagePresenter.cameraInfo,
                                    fragment.deviceParams!!.alarmFrequency
                                )
                                resultStrb = fragment.getString(R.string.alert_message_alarm_changeinterval) + alarmFrequencyName + "<br>"
                            }
                            if (fragment.isDurationOptimized) {
                                val lowPowerEventName = CommonUtils2.getLowPowerEventName(
                                    fragment.context,
                                    fragment.messagePresenter.cameraInfo,
                                    fragment.deviceParams!!.sdRecordDuration
                                )
                                resultStrb =
                                    MiscUtils.newBuilderOf(resultStrb).append(fragment.getString(R.string.alert_message_sdcard_time))
                                        .append(lowPowerEventName).append("<br>").toString()
                            }
                            val fromHtml = Html.fromHtml(
                                resultStrb + MiscUtils.concatStrings3(
                                    "<font color=\"#999999\">",
                                    fragment.getString(R.string.alert_message_oneclick_reset),
                                    "</font>"
                                )
                            )
                            // Uses DialogClickListener2 rather than the DialogClickAction of
                            // branch 6, passing the same code.
                            CommonUtils2.createMessageDialog(
                                fragment.context,
                                fragment.getString(R.string.alert_message_oneclick_success),
                                fromHtml,
                                fragment.getString(R.string.com_ok),
                                DialogClickListener2(
                                    25
                                ),
                                null,
                                null,
                                false
                            )
                        }
                    }
                }
            }
            8 -> {
                (target as MessageDeviceHistoryFragment).let { fragment ->
                    val z: Boolean = active
                    // Same logic as branch 7, but the flags are pendingRefresh and
                    // durationOptimized and deviceParams is read without !!.
                    fragment.stopProgressDialog()
                    if (z) {
                        if (fragment.pendingRefresh || fragment.durationOptimized) {

                            var resultStrb: String = ""
                            if (fragment.pendingRefresh) {
                                val alarmFrequencyName = CommonUtils2.getAlarmFrequencyName(
                                    fragment.context,
                                    fragment.presenter.cameraInfo,
                                    fragment.deviceParams.alarmFrequency
                                )
                                resultStrb = fragment.getString(R.string.alert_message_alarm_changeinterval) + alarmFrequencyName + "<br>"
                            }
                            if (fragment.durationOptimized) {
                                val lowPowerEventName = CommonUtils2.getLowPowerEventName(
                                    fragment.context,
                                    fragment.presenter.cameraInfo,
                                    fragment.deviceParams.sdRecordDuration
                                )
                                resultStrb =
                                    MiscUtils.newBuilderOf(resultStrb).append(fragment.getString(R.string.alert_message_sdcard_time))
                                        .append(lowPowerEventName).append("<br>").toString()
                            }
                            val fromHtml = Html.fromHtml(
                                resultStrb + MiscUtils.concatStrings3(
                                    "<font color=\"#999999\">",
                                    fragment.getString(R.string.alert_message_oneclick_reset),
                                    "</font>"
                                )
                            )
                            // The listener receives a different code (29) from the one branch 7
                            // passes.
                            CommonUtils2.createMessageDialog(
                                fragment.context,
                                fragment.getString(R.string.alert_message_oneclick_success),
                                fromHtml,
                                fragment.getString(R.string.com_ok),
                                DialogClickListener2(
                                    29
                                ),
                                null,
                                null,
                                false
                            )
                        }

                    }
                }
            }
            9 -> {
                (target as ApConnectPresenter).let { presenter ->
                    val z = active
                    // On success the presenter waits for the phone to join the expected network
                    // before moving on; on failure it shows the connect-failed screen at once.
                    if (z) {
                        // Polls the current SSID up to four times until it starts with the expected prefix
                        var result: String =
                            MiscUtils.substringTrimmed(1, 1, presenter.wifiManagerHolder.wifiManager.connectionInfo.ssid)
                        // At most four sleeps of 500 ms, so the wait is capped at about two
                        // seconds of sleeping.
                        var i = 0
                        // The prefix test comes before each sleep, so a match on the first read
                        // skips sleeping altogether; strnPrefix!! throws if the prefix is null.
                        while (i < 4 && !result.startsWith(presenter.strnPrefix!!)) {
                            try {
                                // An interruption is only logged and the loop goes on to the next
                                // read. Thread.sleep clears the thread's interrupt status when it
                                // throws.
                                Thread.sleep(500)
                            } catch (e: InterruptedException) {
                                Logger2.logError(
                                    ApConnectPresenter::class.java.name,
                                    e.message
                                )
                            }
                            // The SSID is read again after every pause, because the connection can
                            // change while the thread sleeps.
                            result = MiscUtils.substringTrimmed(1, 1, presenter.wifiManagerHolder.wifiManager.connectionInfo.ssid)
                            i++
                        }
                        // clickNext runs after the loop whether or not the prefix ever matched.
                        presenter.clickNext()
                    } else {
                        // Without a successful result no SSID polling happens.
                        presenter.activity.showConnectFailed()
                    }
                }
            }
            10 -> {
                (target as MultiWatchPositionActivity).let { activity ->
                    val isActive = active
                    // The failure toast is shown whatever active is. This branch reverts the
                    // switch to the opposite of the requested state.
                    activity.showToast(R.string.toast_setting_fail)
                    // For example, active = true sets the switch off and, below, makes the
                    // recycler view visible; active = false sets it on and hides the list.
                    activity.setSwitchStateSilently(
                        activity.binding.switchButton as SwitchButton,
                        !isActive
                    )
                    (activity.binding.recyclerView as RecyclerView).visibility =
                        if (!isActive) View.VISIBLE else View.GONE
                }
            }
            11 -> {
                (target as PlaybackPresenter).let { presenter ->
                    val z: Boolean = active
                    // Playback starts only while the presenter has not finished.
                    if (!presenter.isFinished) {
                        presenter.startPlayback(z)
                    }
                }
            }
            12 -> {
                (target as PlaybackController3).let { controller ->
                    val z: Boolean = active
                    // The == false comparison lets playback through only while dayChanging is
                    // false.
                    if (controller.dayChanging == false) {
                        // The second argument is always false on this path.
                        controller.playLocalRecord(z, false)
                    }
                }
            }
            13 -> {
                (target as DeviceController2).let { controller ->
                    val z: Boolean = active
                    // Playback starts only while the host has not stopped.
                    if (controller.stopped == false) {
                        controller.startPlaybackFromRecords(z)
                    }
                }
            }
            15 -> {
                (target as BasePaymentActivity).let {
                    val z: Boolean = active
                    // 0 is View.VISIBLE; the web view is shown in both outcomes, and only its size
                    // and background change.
                    it.webView.visibility = 0
                    val layoutParams = it.webView.layoutParams as ViewGroup.MarginLayoutParams
                    // When true the view takes the full parent: an opaque white background,
                    // MATCH_PARENT (-1) in both dimensions and no margins.
                    if (z) {
                        it.webView.setBackgroundColor(it.resources.getColor(R.color.bg_color_white, null))
                        it.webView.background.alpha = 255
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        // Values are in dp and converted to pixels for the current display. For
                        // example, on a 3x density screen the collapsed strip is 150 px tall, with
                        // a bottom margin of 150 px if a discount package applies or 48 px
                        // otherwise.
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(
                            f,
                            it
                        )
                        // The == true comparison treats a null isDiscountPackage as no discount.
                        if (it.viewModel.isDiscountPackage == true) {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    f,
                                    it
                                )
                            )
                        } else {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    16,
                                    it
                                )
                            )
                        }
                        // A colour of 0 is fully transparent; the background alpha is also set to
                        // 0.
                        it.webView.setBackgroundColor(0)
                        it.webView.background.alpha = 0
                    }
                    // Assigning the params back is needed for the new size and margins to take
                    // effect, since it makes the view lay itself out again.
                    it.webView.layoutParams = layoutParams
                }
            }
            16 -> {
                (target as CloudFreeActivity).let {
                    val z: Boolean = active
                    // Loading is dismissed before the outcome is checked.
                    it.dismissLoading()
                    if (z) {
                        (it.binding.extra as TextView).visibility = View.VISIBLE
                        (it.binding.holder as TextView).visibility = View.GONE
                        // On success the extra view is shown and holder is hidden before the
                        // toast.
                        it.showToastMessage(it.getString(R.string.com_device_service_activated))
                        // The cached JSON is updated only when a deviceId is known.
                        val str: String? = it.deviceId
                        if (str != null) {
                            // With no logged-in user, j stays 0 and the cache key becomes
                            // "0non_core_info".
                            var j: Long = 0
                            if (CommonHelper.getUserInfo() != null) {
                                j = CommonHelper.getUserId()
                            }
                            SettingsStore.getCacheInstance()
                            // The per-user cached JSON is read as a string and then parsed into
                            // NonCoreInfo with Gson.
                            val nonCoreInfo: String? = SettingsStore.getNonCoreInfo(j)
                            Logger2.logWarn("tag", "NonCore--data: $nonCoreInfo")
                            val fromJson: NonCoreInfo? = GsonUtil.fromJson(
                                NonCoreInfo::class.java,
                                nonCoreInfo
                            ) as NonCoreInfo?
                            var nonCoreBean: NonCoreInfo.NonCoreBean? = null
                            if (fromJson != null) {
                                val deviceList = fromJson.deviceList
                                if (!deviceList.isEmpty()) {
                                    // The loop has no break, so if several entries share the
                                    // deviceID the last one wins; IDs are compared as strings.
                                    for (nonCoreBean2 in deviceList) {
                                        if (str == nonCoreBean2.deviceID.toString()) {
                                            nonCoreBean = nonCoreBean2
                                        }
                                    }
                                }
                            }
                            val cloudFreeInfo: NonCoreInfo.NonCoreBean.CloudFreeInfo? =
                                nonCoreBean?.cloudFreeInfo

                            if (cloudFreeInfo != null) {
                                // The change is made on the parsed object graph, so the whole
                                // fromJson tree is serialized again with the updated entry and
                                // written under the same "${j}non_core_info" key; apply() writes
                                // to disk in the background.
                                cloudFreeInfo.type = 1
                                SettingsStore.getCacheInstance()
                                val json = GsonUtil.toJson(fromJson)
                                SettingsStore.preferences.edit().putString(
                                    "${j}non_core_info", json
                                ).apply()
                            }
                        }
                        // Because let is inline, this return leaves run itself; without it,
                        // execution would fall through to the failure toast.
                        return
                    }
                    // Reached only when active is false.
                    it.showToastMessage(it.getString(R.string.toast_fail))
                    return
                }
            }
            17 -> {
                (target as CloudServiceSelectActivity).let { activity ->
                    val isActive = this.active
                    // The same full-screen versus collapsed-strip layout as branch 15, applied to
                    // this activity's web view.
                    activity.webView.visibility = View.VISIBLE
                    val layoutParams = activity.webView.layoutParams as ViewGroup.MarginLayoutParams
                    if (isActive) {
                        activity.webView.setBackgroundColor(activity.resources.getColor(R.color.bg_color_white, null))
                        activity.webView.background.alpha = 255
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(
                            f,
                            activity
                        )
                        // As in branch 15, a null or false isDiscountPackage gives the 16 dp
                        // bottom margin.
                        if (activity.viewModel.isDiscountPackage == true) {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    f,
                                    activity
                                )
                            )
                        } else {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    16,
                                    activity
                                )
                            )
                        }
                        activity.webView.setBackgroundColor(0)
                        activity.webView.background.alpha = 0
                    }
                    activity.webView.layoutParams = layoutParams
                }
            }
            18 -> {
                (target as DiscountSelectDeviceActivity).let {
                    val z: Boolean = active
                    // 0 is View.VISIBLE. This branch repeats the branch 15 layout on
                    // DiscountSelectDeviceActivity's web view.
                    it.webView.visibility = 0
                    val layoutParams =
                        it.webView.layoutParams as ViewGroup.MarginLayoutParams
                    if (z) {
                        it.webView.setBackgroundColor(
                            it.resources.getColor(
                                R.color.bg_color_white,
                                null
                            )
                        )
                        // getBackground() is used directly here; it assumes setBackgroundColor
                        // just above has installed a background.
                        it.webView.getBackground().setAlpha(255)
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(
                            f,
                            it
                        )
                        if (it.viewModel.isDiscountPackage == true) {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    f,
                                    it
                                )
                            )
                        } else {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    16,
                                    it
                                )
                            )
                        }
                        it.webView.setBackgroundColor(0)
                        it.webView.getBackground().setAlpha(0)
                    }
                    it.webView.layoutParams = layoutParams
                }
            }
            19 -> {
                (target as CloudSelectDevice2Activity).let {
                    val z: Boolean = active
                    it.webView.visibility = View.VISIBLE
                    val layoutParams = it.webView.layoutParams as ViewGroup.MarginLayoutParams
                    if (z) {
                        it.webView.setBackgroundColor(it.resources.getColor(R.color.bg_color_white, null))
                        it.webView.background.alpha = 255
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(
                            f,
                            it
                        )
                        // The discount check calls hasDiscount() on the view model instead of
                        // reading isDiscountPackage, and the == true test again treats null as
                        // false.
                        if (it.viewModel.hasDiscount() == true) {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    f,
                                    it
                                )
                            )
                        } else {
                            layoutParams.setMargins(
                                0,
                                0,
                                0,
                                DisplayUtils.dpToPxInt(
                                    16,
                                    it
                                )
                            )
                        }
                        it.webView.setBackgroundColor(0)
                        it.webView.background.alpha = 0
                    }
                    it.webView.layoutParams = layoutParams
                }
            }
            20 -> {
                (target as CloudPayBaseActivity).let {
                    val z: Boolean = active
                    // This branch differs from branch 15 only in how the collapsed strip is sized:
                    // getPayWebView() is read on each access, and no discount check is made.
                    it.getPayWebView().visibility = 0
                    val layoutParams = it.getPayWebView().layoutParams as ViewGroup.MarginLayoutParams
                    if (z) {
                        it.getPayWebView().setBackgroundColor(it.resources.getColor(R.color.bg_color_white, null))
                        it.getPayWebView().getBackground().setAlpha(255)
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(
                            f,
                            it
                        )
                        // The bottom margin is always 50 dp here, for example 150 px on a 3x
                        // density screen.
                        layoutParams.setMargins(
                            0,
                            0,
                            0,
                            DisplayUtils.dpToPxInt(
                                f,
                                it
                            )
                        )
                        it.getPayWebView().setBackgroundColor(0)
                        it.getPayWebView().getBackground().setAlpha(0)
                    }
                    it.getPayWebView().layoutParams = layoutParams
                }
            }
            else -> {
                (target as CloudPayPresenter).let {
                    val z: Boolean = active
                    // The presenter's context supplies both the white colour resource and the
                    // dp-to-pixel conversion, since a presenter is not a Context itself.
                    val context: Context = it.context
                    it.payWebView.visibility = 0
                    val layoutParams =
                        it.payWebView.layoutParams as ViewGroup.MarginLayoutParams
                    if (z) {
                        it.payWebView.setBackgroundColor(
                            context.getResources().getColor(R.color.bg_color_white, null)
                        )
                        it.payWebView.getBackground().setAlpha(255)
                        layoutParams.width = -1
                        layoutParams.height = -1
                        layoutParams.setMargins(0, 0, 0, 0)
                    } else {
                        layoutParams.width = -1
                        val f = 50
                        layoutParams.height = DisplayUtils.dpToPxInt(f, context)
                        // As in branch 20, the collapsed strip always gets the 50 dp bottom margin
                        // and no discount check is made.
                        layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(f, context))
                        it.payWebView.setBackgroundColor(0)
                        it.payWebView.getBackground().setAlpha(0)
                    }
                    it.payWebView.layoutParams = layoutParams
                }
            }
        }
    }

}
