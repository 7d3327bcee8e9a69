/*
 * Handles the on/off switches of the receive-alarm-push screen and reports each change to
 * ReceiveAlarmPushActivity. One listener instance is bound per switch, and `switchId` selects how
 * a toggle is handled. Switch 0 turns on directly but asks for confirmation through a dialog
 * before turning off. Every other switch writes its own flag into the activity's shared `pushJson`
 * object and sends the whole object, so each update carries the current state of all these flags.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.CompoundButton
import com.velrizo.smarteye.R
import com.fenrofen.base.view.SwitchButton
import app.util.CommonUtils2

class ReceiveAlarmPushSwitchListener(val activity: ReceiveAlarmPushActivity, val switchId: Int)
    : CompoundButton.OnCheckedChangeListener {

    /**
     * Nothing happens when the button is disabled, so changing a disabled switch programmatically
     * triggers no update.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) {
            return
        }
        when (switchId) {
            0 -> {
                val switchButton = buttonView as SwitchButton
                if (isChecked) {
                    if (switchButton.isEnabled) {
                        activity.updateSwitchState(switchButton, 0, null)
                    }
                } else {
                    // Turning switch 0 off only shows a dialog here; the OK and Cancel listeners
                    // are built with their two arguments in opposite order, and any action happens
                    // in those listeners.
                    CommonUtils2.createMessageDialog(activity,
                            activity.resources.getString(R.string.alert_close_push_title),
                            activity.resources.getString(R.string.alert_close_push_des),
                            activity.getString(R.string.com_ok), ReceiveAlarmPushDialogListener(switchButton, activity),
                            activity.getString(R.string.com_cancel), ReceiveAlarmPushDialogListener(activity, switchButton), false)
                }
            }
            // Cases 1 to 4 and `else` differ only in which `pushFlagN` key they write: 1 when
            // checked, 0 when not. If `pushJson` is null the toggle is not sent at all.
            1 -> {
                val pushJson = activity.pushJson
                if (pushJson != null) {
                    // `pushJson` is the activity's own object and is changed in place, so flags
                    // set by earlier toggles stay in it and are sent again with this one.
                    pushJson.put(activity.pushFlag1, if (isChecked) 1 else 0)
                    activity.updateSwitchState(buttonView as SwitchButton, 0, pushJson.toString())
                }
            }
            2 -> {
                val pushJson = activity.pushJson
                if (pushJson != null) {
                    pushJson.put(activity.pushFlag2, if (isChecked) 1 else 0)
                    activity.updateSwitchState(buttonView as SwitchButton, 0, pushJson.toString())
                }
            }
            3 -> {
                val pushJson = activity.pushJson
                if (pushJson != null) {
                    pushJson.put(activity.pushFlag3, if (isChecked) 1 else 0)
                    activity.updateSwitchState(buttonView as SwitchButton, 0, pushJson.toString())
                }
            }
            4 -> {
                val pushJson = activity.pushJson
                if (pushJson != null) {
                    pushJson.put(activity.pushFlag4, if (isChecked) 1 else 0)
                    activity.updateSwitchState(buttonView as SwitchButton, 0, pushJson.toString())
                }
            }
            else -> {
                // Any `switchId` other than 0 to 4 falls through here and writes `pushFlag5`.
                val pushJson = activity.pushJson
                if (pushJson != null) {
                    pushJson.put(activity.pushFlag5, if (isChecked) 1 else 0)
                    activity.updateSwitchState(buttonView as SwitchButton, 0, pushJson.toString())
                }
            }
        }
    }
}
