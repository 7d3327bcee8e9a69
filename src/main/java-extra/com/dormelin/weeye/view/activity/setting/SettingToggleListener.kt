package com.dormelin.weeye.view.activity.setting

import app.callback11.ErrorRelay
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import app.callback8.CallbackAdapter as AsyncResultAdapter
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ResultDispatcher as DeviceSettingCallback
import app.callback.device.DeviceParamsCallback
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.SleepTimeInfo
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.SettingsStore
import app.callback11.AppConfig2
import app.callback11.DeviceCallbackRouter
import com.fenrofen.sdk.FenrofenDeviceController as DeviceController
import app.callback11.DeviceManager
import app.callback11.DeviceParamCallback
import app.callback11.IotCloudManager
import app.callback11.ResponseDispatcher2
import app.callback11.SessionTimer as ResponseRouter
import app.callback11.ResponseDispatcher2 as ResultDispatcher
import app.callback11.UserRequestManager
import app.encoding.StringFormatter
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.dispatch.ApiCallback as SwitchResultCallback
import app.dispatch6.CallbackDispatcher2
import app.dispatch6.LightDurationCallback
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import app.adddevice.BackgroundJobTask

/**
 * The type of {@code SettingToggleListener} (src/main/java) that no file of the program constructs:
 * 8, AdvancedSettingsActivity's speed-mode switch (DeviceManager has no setSpeedMode); kept here,
 * outside the build. Same fields and type switch as the class in src/main/java.
 */
class SettingToggleListener(@JvmField val hostActivity: BaseActivity, @JvmField val switchType: Int) {

    fun onCheckedChanged(cb: CompoundButton, isChecked: Boolean) {
        val host = this.hostActivity
        when (this.switchType) {
            8 -> {
                val advancedActivity = host as AdvancedSettingsActivity
                val defaultSize = AdvancedSettingsActivity.DEFAULT_VALUE
                if (cb.isEnabled) {
                    if (isChecked) {
                        CommonUtils2.createMessageDialog(
                            advancedActivity,
                            advancedActivity.getString(R.string.alert_tips),
                            advancedActivity.getString(R.string.alert_speed_mode),
                            advancedActivity.getString(R.string.com_ok),
                            AdvancedDialogClickListener(advancedActivity, 1),
                            advancedActivity.getString(R.string.com_cancel),
                            AdvancedDialogClickListener(advancedActivity, 0),
                            false
                        )
                    } else {
                        advancedActivity.setLoadingVisible(true)
                        // Turning speed mode off sends the value 0 at once. Turning it on waits
                        // for the user to confirm in a dialog, and the listeners built with 1 and
                        // 0 handle the OK and cancel choices.
                        val presenter = advancedActivity.deviceActions
                        DeviceManager.getInstance().setSpeedMode(0, androidx.constraintlayout.widget.o00oO0o_2(presenter, 0, 15))
                    }
                }
            }
        }
    }
}
