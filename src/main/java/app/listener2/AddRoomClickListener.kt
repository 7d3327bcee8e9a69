/*
 * Handles clicks on the add-room screen according to type: 0 submits the typed name, 1 asks for
 * confirmation before clearing the name history, and any other type empties the name field. When
 * isAdd is set, a submitted name goes to DeviceManager.addRoom for the current family, and the
 * result comes back through ResultCallbackDispatcher. Otherwise the name is wrapped in a
 * FenrofenRoom and returned to the calling screen.
 */
package app.listener2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.device.callbacks.DialogDismissListener
import app.util.CommonUtils2
import app.util.SettingsStore

class AddRoomClickListener(
    private val activity: AddRoomActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val i = type
        val addRoomActivity = activity
        when (i) {
            0 -> {
                // Trimming first means a name made only of spaces counts as empty and is rejected
                // with a toast.
                val name = addRoomActivity.etRoomName.editableText.toString().trim()
                if (TextUtils.isEmpty(name)) {
                    CommonUtils2.showToastRes(R.string.toast_null_content)
                } else {
                    // Remember new names in the saved room-name history
                    if (!addRoomActivity.historyList.contains(name)) {
                        addRoomActivity.historyArray.put(name)
                        SettingsStore.getCacheInstance()
                        // The whole history array is turned into one string under the
                        // "addRoomList" key, so the value passed holds every entry of
                        // historyArray, not only the new name.
                        val history = addRoomActivity.historyArray.toString()
                        OooO00o_2.OooOOo(SettingsStore.preferences, "addRoomList", history)
                    }
                    if (addRoomActivity.isAdd) {
                        // The loading state is shown before the asynchronous add call, so the user
                        // sees progress while the room is created.
                        addRoomActivity.setLoadingVisible(true)
                        DeviceManager.getInstance().addRoom(addRoomActivity.currentFamilyId, name, ResultCallbackDispatcher(activity, 8))
                    } else {
                        addRoomActivity.room = FenrofenRoom(name, false)
                        val intent = Intent()
                        if (addRoomActivity.room != null) {
                            val bundle = Bundle()
                            val room = addRoomActivity.room
                            bundle.putSerializable("addRoom", room)
                            intent.putExtras(bundle)
                        }
                        // -1 is Activity.RESULT_OK. The intent carries the new room under
                        // "addRoom" for the caller to read from its activity result.
                        addRoomActivity.setResult(-1, intent)
                        addRoomActivity.finish()
                    }
                }
            }
            1 -> {
                // With no history entries there is nothing to delete, so no confirmation dialog
                // appears.
                if (addRoomActivity.historyList.size > 0) {
                    CommonUtils2.createMessageDialog(
                        addRoomActivity,
                        addRoomActivity.getString(R.string.alert_tips),
                        addRoomActivity.getString(R.string.alert_delete_history_message),
                        addRoomActivity.getString(R.string.com_ok),
                        ChimeDialogClickListener(activity, 12),
                        addRoomActivity.getString(R.string.com_cancel),
                        DialogDismissListener(18),
                        true
                    )
                }
            }
            else -> {
                addRoomActivity.etRoomName.setText(null as CharSequence?)
            }
        }
    }
}
