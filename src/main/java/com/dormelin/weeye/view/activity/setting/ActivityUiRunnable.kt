/*
 * Performs deferred UI work for several setting screens from one Runnable: the kind number fixed
 * at construction picks a branch, and that branch casts the target to the one activity or callback
 * type it expects, so a mismatched pair throws ClassCastException when run. Some branches focus a
 * text field and raise the soft keyboard, some refresh cloud-service data only while the activity
 * is alive, and others toggle video controls, measure a layout, or end a repair attempt with a
 * toast or a dialog. Nothing happens until run is called.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.BooleanHolderA
import app.EventBus
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.DeferredActionTask
import com.elvifen.module_add_device.view.SpanClickHandler

// Runs one of several deferred UI actions on the target, chosen by kind.
class ActivityUiRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Every kind outside 0 to 14 lands in the last branch, which expects a
     * StuckFeedRepairActivity.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val self = target as LockUserInfoEditActivity
                // The field is made focusable, including in touch mode, before requestFocus,
                // because in touch mode focus is refused to views that are not focusable in touch
                // mode; showSoftInput then targets that focused field.
                self.edit_nickname.setFocusable(true)
                self.edit_nickname.setFocusableInTouchMode(true)
                self.edit_nickname.requestFocus()
                (self.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(self.edit_nickname, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val self = target as LockUserPasswordActivity
                self.edit_layout.setFocusable(true)
                self.edit_layout.setFocusableInTouchMode(true)
                self.edit_layout.requestFocus()
                (self.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(self.edit_layout, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                val self = target as OnvifSettingActivity
                self.edtPwd.setFocusable(true)
                self.edtPwd.setFocusableInTouchMode(true)
                self.edtPwd.requestFocus()
                // The password field is cleared before the keyboard opens so typing starts from an
                // empty value, and SHOW_FORCED keeps the keyboard up until it is hidden
                // explicitly.
                self.edtPwd.setText("")
                (self.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(self.edtPwd, InputMethodManager.SHOW_FORCED)
            }
            3 -> {
                val self = target as CloudPlanActivity
                val localZeroValue = CloudPlanActivity.ZERO_VALUE
                self.showAgreementDialog(2)
            }
            4 -> {
                val self = target as CloudStatus2Activity
                val what = CloudStatus2Activity.HANDLER_WHAT_DEFAULT
                // The refresh is skipped once the activity is finishing or destroyed, so no
                // request starts for a screen being torn down.
                if (!self.isDestroyed() && !self.isFinishing()) {
                    self.fetchCloudServiceInfo()
                    self.refreshDeviceList()
                }
            }
            5 -> {
                val self = (target as CloudStatus2Callback).activity
                // Here the device list refresh runs before the liveness check, and only the
                // cloud-service fetch is guarded.
                self.refreshDeviceList()
                if (!self.isDestroyed() && !self.isFinishing()) {
                    self.fetchCloudServiceInfo()
                }
            }
            6 -> {
                val self = target as CloudStatusActivity
                val what = CloudStatusActivity.HANDLER_WHAT_DEFAULT
                if (!self.isDestroyed() && !self.isFinishing()) {
                    self.fetchCloudServiceInfo()
                }
            }
            7 -> {
                val self = (target as CloudStatusCallback).activity
                val what = CloudStatusActivity.HANDLER_WHAT_DEFAULT
                // The event goes out before the liveness check, so subscribers get it even when
                // the activity is already finishing.
                EventBus.getDefault().post(BooleanHolderA(true))
                if (!self.isDestroyed() && !self.isFinishing()) {
                    self.fetchCloudServiceInfo()
                }
            }
            8 -> {
                val self = target as GuidePetManualRepairActivity
                val what = GuidePetManualRepairActivity.HANDLER_WHAT_DEFAULT
                self.dismissLoading()
                // Removing actionRunnable drops any pending run of it from the handler queue, so
                // it cannot fire after the failure toast.
                self.handler.removeCallbacks(self.actionRunnable)
                CommonUtils2.showToastRes(R.string.com_manual_fix_failed)
            }
            9 -> {
                val self = target as LockUserManageActivity
                // The pull-to-refresh spinner is shown first; queryUsers on the presenter starts
                // the reload.
                self.refreshLayout.setRefreshing(true)
                val presenter = self.presenter
                val cameraInfo = presenter.cameraInfo
                presenter.queryUsers()
            }
            10 -> {
                val self = (target as LockPasswordCallback).activity
                val defaultId = LockUserPasswordActivity.DEFAULT_ID
                self.initPasswordInput()
            }
            11 -> {
                val self = target as NightLightSettingActivity
                self.dismissLoading()
            }
            12 -> {
                // The activity is reached through the callback's host; only a GONE video view is
                // made visible, so an INVISIBLE one stays as it is.
                val self = (target as PetVlogMediaCallback).host.activity
                if (!self.isFinishing()) {
                    val videoView = self.videoView
                    if (videoView != null && videoView.getVisibility() == View.GONE) {
                        videoView.setVisibility(View.VISIBLE)
                    }
                }
            }
            13 -> {
                val self = (target as DeferredActionTask).target as PetVlogActivity
                // Controls are hidden only while playback is running and the activity is not
                // finishing; otherwise they stay on screen.
                if (!self.isFinishing() && self.videoView.isPlaying) {
                    self.controlToolsLayout.setVisibility(View.GONE)
                    self.toolBackButton.setVisibility(View.GONE)
                }
            }
            14 -> {
                val self = target as PirTestActivity
                // The stored width is the layout width minus 85 dp in pixels; if dpToPx converts
                // at density 3.0, a 1080 px layout gives 1080 - 255 = 825. getWidth is 0 before
                // layout has run.
                self.pirAreaWidth = self.pirLayout.getWidth() - CommonUtils.dpToPx(self, 85.0f)
            }
            else -> {
                val self = target as StuckFeedRepairActivity
                val defaultWhat = StuckFeedRepairActivity.DEFAULT_WHAT
                self.dismissLoading()
                // This stops any pending settingRunnable, so no further repair step is scheduled
                // after the failure.
                self.handler.removeCallbacks(self.settingRunnable)
                // The dialog is built once and cached in self.dialog; later runs reuse it.
                if (self.dialog == null) {
                    val tips = self.getString(R.string.device_stuck_food_manual_repair)
                    val repairFailed = self.getString(R.string.com_fix_failed_retry_or_manual)
                    // The tip text is put into the retry message and then found again with indexOf
                    // so that only that part gets the span; the message must contain the tip,
                    // since a -1 start is rejected by setSpan.
                    val format = String.format(repairFailed, tips)
                    val builder = SpannableString(format)
                    val startIdx = format.indexOf(tips)
                    val endIdx = startIdx + tips.length
                    builder.setSpan(SpanClickHandler(self, 4), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val dialog = CommonUtils2.createMessageDialog(self, self.getString(R.string.alert_tips), builder,
                            self.getString(R.string.com_ok), StuckFeedRepairDialogListener(self, 1),
                            self.getString(R.string.com_cancel), DismissDialogClickListener(23), false)
                    self.dialog = dialog
                    val msgView = dialog?.findViewById<TextView>(R.id.message)
                    // LinkMovementMethod is needed for taps on the message text to reach the span
                    // set above.
                    msgView?.setMovementMethod(LinkMovementMethod.getInstance())
                }
                val current = self.dialog
                // Shows the cached dialog only when it is not already on screen.
                if (current == null || !current.isShowing()) {
                    val dlg = self.dialog
                    dlg?.show()
                }
            }
        }
    }
}
