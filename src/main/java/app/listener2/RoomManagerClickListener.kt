/*
 * Dispatches clicks on the room-management screen by type: 0 and 1 switch the edit mode, 2
 * confirms deletion of the checked rooms, 3 opens the all-devices screen, and any other value
 * opens the add-room screen. Types 0 and 1 mirror each other: they toggle the same four views in
 * opposite directions and then call setEditMode with 0 or 1, so the toolbar state and the mode
 * change together.
 */
package app.listener2

import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.AddRoomActivity
import com.fenrofen.family.activity.AllDeviceActivity
import com.fenrofen.family.activity.RoomManagerActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import com.dormelin.weeye.view.activity.user.DialogClickListener3
import app.device.callbacks.DialogDismissListener
import app.util.CommonUtils2

class RoomManagerClickListener(
    private val activity: RoomManagerActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val i = type
        val roomManagerActivity = activity
        when (i) {
            0 -> {
                // rightText and ivSubmit may be null, in which case they are skipped.
                // layoutAddRoom and tvDelete are always accessed directly.
                roomManagerActivity.rightText?.visibility = View.GONE
                roomManagerActivity.ivSubmit?.visibility = View.VISIBLE
                roomManagerActivity.layoutAddRoom.visibility = View.GONE
                roomManagerActivity.tvDelete.visibility = View.GONE
                roomManagerActivity.setEditMode(0)
            }
            1 -> {
                roomManagerActivity.rightText?.visibility = View.VISIBLE
                roomManagerActivity.ivSubmit?.visibility = View.GONE
                roomManagerActivity.layoutAddRoom.visibility = View.VISIBLE
                roomManagerActivity.tvDelete.visibility = View.VISIBLE
                roomManagerActivity.setEditMode(1)
            }
            2 -> {
                // When the delete button is disabled the click does nothing, and no dialog opens.
                if (roomManagerActivity.tvDelete.isEnabled) {
                    val selectedRooms = ArrayList<FenrofenRoom>()
                    val adapterManager = activity.adapterManager
                    val rooms = adapterManager.rooms
                    // Only rooms whose isCheck flag is set are collected. For example, three rooms
                    // with only the second one checked give a one-item list, which
                    // DialogClickListener3 receives for the confirm action.
                    for (next in rooms) {
                        val room = next
                        if (room.isCheck) {
                            selectedRooms.add(room)
                        }
                    }
                    CommonUtils2.createMessageDialog(
                        roomManagerActivity,
                        roomManagerActivity.getString(R.string.alert_tips),
                        roomManagerActivity.getString(R.string.toast_delete_selected_room),
                        roomManagerActivity.getString(R.string.com_ok),
                        DialogClickListener3(6, roomManagerActivity, selectedRooms),
                        roomManagerActivity.getString(R.string.com_cancel),
                        DialogDismissListener(24),
                        true
                    )
                }
            }
            3 -> {
                roomManagerActivity.startActivity(Intent(activity, AllDeviceActivity::class.java))
            }
            else -> {
                val adapter = activity.adapter
                // At most 10 rooms may be created
                if (adapter.rooms.size < 10) {
                    // Request code 1000 identifies this launch when the AddRoomActivity result
                    // comes back.
                    roomManagerActivity.startActivityForResult(Intent(activity, AddRoomActivity::class.java), 1000)
                } else {
                    val str = roomManagerActivity.getString(R.string.toast_create_room_most)
                    roomManagerActivity.showToastMessage(str)
                }
            }
        }
    }
}
