/*
 * Reacts to the camera panel's switches, chosen by type. Type 0 mutes or unmutes the playing
 * stream, and type 1 passes the new state to a callback after the RECORD_AUDIO permission flow.
 * Type 2 sets recordingEnabled, and every other type sets audioMuted. For types 0 and 1, switching
 * on while DeviceManager's parameters show the needed audio as 0 opens a dialog instead. The
 * dialog's confirm button runs DialogClickListener, and the switch is put back to unchecked.
 */
package app.quabenia.ui

import android.Manifest
import android.widget.CompoundButton
import app.device.callbacks.DialogDismissListener
import app.dispatch.ApiCallback as PermissionCallback
import app.util.CommonUtils2
import app.callback11.DeviceManager
import app.ui.binding2.CameraPanelBinding
import com.velrizo.smarteye.R
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity

class ToggleCheckListener(
    val activity: QuabeNiaPreviewActivity,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The revert below disables the box while unchecking it. Any change event it
                // raises here therefore arrives disabled and is ignored.
                if (buttonView.isEnabled) {
                    if (isChecked) {
                        val deviceParams = DeviceManager.getInstance().deviceParams
                        // Blocks only when getMen() is positive and the microphone value is 0.
                        // Confirming the dialog asks DeviceManager to set the microphone.
                        if ((activity.viewModel as QuabeNiaPreviewViewModel).device.getMen() > 0 && deviceParams.microphone == 0) {
                            CommonUtils2.createMessageDialog(
                                activity,
                                activity.getString(R.string.alert_tips),
                                activity.getString(R.string.alert_device_cant_mic),
                                activity.getString(R.string.com_ok),
                                DialogClickListener(activity, 1),
                                activity.getString(R.string.com_cancel),
                                DialogDismissListener(14),
                                false
                            )
                            // Revert the toggle without triggering this listener's work again
                            (activity.binding as CameraPanelBinding).firstCheckBox.isEnabled = false
                            (activity.binding as CameraPanelBinding).firstCheckBox.isChecked = false
                            (activity.binding as CameraPanelBinding).firstCheckBox.isEnabled = true
                            return
                        }
                    }
                    val viewModel = (activity.viewModel as QuabeNiaPreviewViewModel)
                    // Checked means sound on, so mute is the inverse. While nothing is playing,
                    // the change is not sent.
                    val mute = !isChecked
                    if (viewModel.deviceController.isPlaying()) {
                        viewModel.deviceController.setMute(mute)
                    }
                }
            }
            1 -> {
                if (buttonView.isEnabled) {
                    if (isChecked) {
                        val deviceParams = DeviceManager.getInstance().deviceParams
                        val deviceInfo = (activity.viewModel as QuabeNiaPreviewViewModel).device
                        // && binds before ||, so either pair alone opens the dialog. For example,
                        // getSen() of 1 with speaker 0 opens it even when the microphone is on.
                        if (deviceInfo.getMen() > 0 && deviceParams.microphone == 0 || deviceInfo.getSen() > 0 && deviceParams.speaker == 0) {
                            // DialogClickListener type 0 sets both the microphone and the speaker.
                            CommonUtils2.createMessageDialog(
                                activity,
                                activity.getString(R.string.alert_tips),
                                activity.getString(R.string.alert_device_cant_speak),
                                activity.getString(R.string.com_ok),
                                DialogClickListener(activity, 0),
                                activity.getString(R.string.com_cancel),
                                DialogDismissListener(13),
                                false
                            )
                            // Revert the toggle without triggering this listener's work again
                            (activity.binding as CameraPanelBinding).secondCheckBox.isEnabled = false
                            (activity.binding as CameraPanelBinding).secondCheckBox.isChecked = false
                            (activity.binding as CameraPanelBinding).secondCheckBox.isEnabled = true
                            return
                        }
                    }
                    // Unchecking also takes this path, so both states go through the permission
                    // request, carrying isChecked.
                    activity.subscribeAfterPermission(
                        PermissionCallback(
                            activity,
                            isChecked,
                            25
                        ), Manifest.permission.RECORD_AUDIO
                    )
                }
            }
            // Type 2 and all other types skip the isEnabled guard, so they also react to changes
            // made in code.
            2 -> {
                (activity.viewModel as QuabeNiaPreviewViewModel).recordingEnabled = isChecked
            }
            else -> {
                (activity.viewModel as QuabeNiaPreviewViewModel).audioMuted = !isChecked
            }
        }
    }
}
