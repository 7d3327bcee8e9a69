/*
 * Turns on the device's audio when a dialog's confirm button is pressed: it dismisses the dialog,
 * shows the activity's loading state, then asks the DeviceManager singleton to set the microphone
 * to 1, and for type 0 the speaker as well. ToggleCheckListener uses type 0 for its talk toggle
 * and type 1 for its microphone toggle.
 */
package app.quabenia.ui

import android.content.DialogInterface
import app.callback8.CallbackAdapter as ResultCallbackAdapter
import app.callback11.DeviceManager
import app.device.control.CallbackDispatcher
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity

class DialogClickListener(val activity: QuabeNiaPreviewActivity, val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                dialog.dismiss()
                activity.setLoadingVisible(true)
                DeviceManager.getInstance().setMicroPhone(null, 1, ResultCallbackAdapter(
                    activity,
                    8
                ))
                // This request goes out right after the microphone request and does not wait for
                // its answer.
                DeviceManager.getInstance().setSpeaker(null, 1, CallbackDispatcher(
                    activity,
                    12
                ))
            }
            else -> {
                dialog.dismiss()
                activity.setLoadingVisible(true)
                DeviceManager.getInstance().setMicroPhone(null, 1, ResultCallbackAdapter(
                    activity,
                    8
                ))
            }
        }
    }
}
