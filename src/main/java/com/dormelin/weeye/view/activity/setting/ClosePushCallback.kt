package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.View
import app.EventBus
import app.callback.device.VersionCallback
import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwitchButton
import app.devicesetup.adapter.CommonHelper
import app.callback11.DeviceManager

/**
 * ClosePushCallback —— ReceiveAlarmPushActivity 推送设置请求的回调（[VersionCallback]）。
 * [value] 为空时成功后同步 closePush 并刷新界面；失败时重设 [switchButton] 的状态。
 */
class ClosePushCallback(
    val activity: ReceiveAlarmPushActivity,
    val value: String?,
    val switchButton: SwitchButton,
    ) : VersionCallback {

    override fun onCode(code: Int) {
        if (!activity.isPageDestroyed()) {
            activity.dismissLoading()
            activity.showToast(R.string.toast_set_success)
            // Only an empty or null value means the request was the global close-push toggle. In
            // that case the returned code becomes closePush and is copied to DeviceManager before
            // deviceInfoChanged is broadcast.
            if (TextUtils.isEmpty(value)) {
                activity.cameraInfo!!.closePush = code
                DeviceManager.getInstance().cameraInfo = activity.cameraInfo
                CommonHelper.notifyResult(true, EventBus.getInstance())
                // The bottom row is visible only while closePush is exactly 0.
                activity.binding.bottomRow.visibility =
                    if (activity.cameraInfo!!.closePush == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onFailure(msgId: Int, e: String) {
        if (activity.isPageDestroyed()) {
            return
        }
        activity.dismissLoading()
        activity.showToast(R.string.toast_setting_fail)
        // On failure the switch is set back to the opposite of its current state, silently (as
        // the screen's cancel does), which rolls back the optimistic toggle.
        activity.setSwitchStateSilently(switchButton, !switchButton.isChecked)
    }
}
