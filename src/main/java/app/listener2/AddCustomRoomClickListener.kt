/*
 * Handles clicks on the custom-room screen, with the constructor's type choosing the action. Type
 * 0 shows the current room name as a short toast. Any other type opens an input dialog and stores
 * it in the activity's customDialog field. The dialog's confirm and cancel handlers are built here
 * around the same activity, so they act on its state.
 */
package app.listener2

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.family.activity.AddCustomRoomActivity
import app.device.callbacks.DialogDismissListener
import com.fenrofen.base.util.CommonUtils

class AddCustomRoomClickListener(
    private val activity: AddCustomRoomActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val i = type
        val addCustomRoomActivity = activity
        if (i == 0) {
            val roomNameView = addCustomRoomActivity.roomNameView
            // An empty name view falls back to a fixed literal, so the toast is never blank.
            val string = if (TextUtils.isEmpty(roomNameView.text)) "\u672a\u5b9a\u4e49" else addCustomRoomActivity.roomNameView.text
            val make = Toast.makeText(view.context, string, 0)
            make.show()
        } else {
            addCustomRoomActivity.customDialog =
                CommonUtils.showInputDlg(
                    addCustomRoomActivity,
                    addCustomRoomActivity.getString(R.string.alert_tips),
                    "\u8f93\u5165\u623f\u95f4\u540d\u79f0",
                    addCustomRoomActivity.getString(R.string.com_ok),
                    ChimeDialogClickListener(activity, 11),
                    addCustomRoomActivity.getString(R.string.com_cancel),
                    DialogDismissListener(17),
                    true
                )
        }
    }
}
