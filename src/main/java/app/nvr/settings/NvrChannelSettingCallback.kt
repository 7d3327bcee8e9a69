/*
 * Applies LED switch results on the NVR channel settings screen, with type picking the case. Type
 * 0 takes the loaded DeviceParams and sets the switch silently. Any other type takes a Boolean
 * from a save, shows a toast with the outcome, and on failure toggles the switch back.
 */
package app.nvr.settings

import app.device.callbacks.SwitchCheckedListener
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.device.nvr.NvrChannelSettingActivity
import com.fenrofen.sdk.bean.DeviceParams

class NvrChannelSettingCallback(
    @JvmField
    val activity: NvrChannelSettingActivity,
    @JvmField
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val params = value as DeviceParams?
                val switchLed = activity.switchLed
                activity.setSwitchStateSilently(switchLed, params?.ledEnable == 1)
                // The listener is attached only after the state is set, so that set does not reach
                // it. Null params leave the switch off.
                activity.switchLed.setOnCheckedChangeListener(
                    SwitchCheckedListener(activity, 7)
                )
            }
            else -> {
                val success = value as Boolean
                when {
                    success -> activity.showToastMessage(
                        activity.getString(R.string.toast_set_success)
                    )
                    else -> {
                        activity.showToastMessage(
                            activity.getString(R.string.toast_setting_fail)
                        )
                        BaseActivity.toggleSwitch(activity.switchLed)
                    }
                }
            }
        }
    }
}
