/*
 * Handles a button click in a main-setting dialog, with the behaviour set by actionType when the
 * listener is built. Types 0 and 1 dismiss the dialog and, only while the switch that opened it is
 * still enabled, call updateDevicePosition(1) on the position ViewModel. Type 1 also shows the
 * loading indicator first. Any other type turns on the alarm-receive bean's switch value, sets the
 * switch on through setSwitchStateSilently, and then dismisses the dialog.
 */
package app.nvr.settings

import android.content.DialogInterface
import android.widget.CompoundButton
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.device.nvr.NvrMainSettingActivity

class NvrMainSettingConfirmListener(
    private val buttonView: CompoundButton,
    private val activity: NvrMainSettingActivity,
    private val actionType: Int
) : DialogInterface.OnClickListener {
    private companion object {
        private const val POSITION_UPDATE_ACTION = 0
        private const val BATTERY_SETTING_ACTION = 1
        private const val PUSH_SETTING_ACTION = 2
    }

    /**
     * This constructor fixes actionType at 2, so a listener built this way always takes the else
     * branch in onClick.
     */
    constructor(
        activity: NvrMainSettingActivity,
        buttonView: CompoundButton
    ) : this(
        buttonView = buttonView,
        activity = activity,
        actionType = PUSH_SETTING_ACTION
    )

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (actionType) {
            POSITION_UPDATE_ACTION -> {
                dialog.dismiss()
                // The enabled check is made at click time, so a switch that was disabled while the
                // dialog was open causes no position update.
                if (buttonView.isEnabled) {
                    activity.watchPositionViewModel.updateDevicePosition(1)
                }
            }

            BATTERY_SETTING_ACTION -> {
                dialog.dismiss()
                if (buttonView.isEnabled) {
                    activity.setLoadingVisible(true)
                    activity.watchPositionViewModel.updateDevicePosition(1)
                }
            }

            else -> {
                val receiveAlarmBean = activity.receiveAlarmBean
                receiveAlarmBean.isSwitchValue = true
                // The cast throws ClassCastException if buttonView is any CompoundButton other
                // than a SwitchButton.
                activity.setSwitchStateSilently(buttonView as SwitchButton, true)
                dialog.dismiss()
            }
        }
    }
}
