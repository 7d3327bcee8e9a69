/*
 * Lets the user edit which devices belong to the session's current room. On load it splits the
 * default family's devices into the room's own devices and the family's other non-shared devices,
 * and shows each group in its own RecyclerView through a RoomDeviceAdapter. Only the room's list
 * can be reordered, by dragging up or down. The save action and the room-name row hand off to
 * RoomAddDeviceClickListener, and the view model's operatingRoom LiveData is observed for the save
 * outcome.
 */
package com.fenrofen.family.activity

import app.ui.adapter2.RoomDeviceAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.o00000OO_2
import app.listener2.RoomAddDeviceClickListener
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.CustomModifyDialog
import com.fenrofen.scene.view.activity.SceneItemTouchCallback
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenRoom
import app.nvr.settings.ObserverFunctionAdapter
import app.AppSession
import com.fenrofen.family.viewmodel.FamilyViewModel

class RoomAddDeviceActivity : BaseActivity() {

    var titleBar: CustomModifyDialog? = null
    lateinit var tvRoomName: TextView
    lateinit var layoutEmptyDevice: View
    lateinit var layoutRoomName: View
    lateinit var adapterOthers: RoomDeviceAdapter
    lateinit var adapterAdded: RoomDeviceAdapter
    val viewModel = viewModels<FamilyViewModel>()
    /**
     * Replaced in runAfterLoad by the session's current room, so this default instance only exists
     * until the screen loads.
     */
    var operatingRoom = FenrofenRoom()
    var currentRoomName = ""
    /**
     * Backs adapterAdded; the room's devices are copied in once at load time.
     */
    val addedDevices = java.util.ArrayList<CameraInfo>()
    /**
     * Backs adapterOthers.
     */
    val otherDevices = java.util.ArrayList<CameraInfo>()
    val selectedDevices = ArrayList<CameraInfo>()
    val pendingDevices = java.util.ArrayList<CameraInfo>()

    override fun finish() {
        // Set before super.finish() so the caller gets RESULT_OK on every path that finishes this
        // activity, including leaving without saving.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun runAfterLoad() {
        operatingRoom = AppSession.getInstance().currentRoom
        currentRoomName = operatingRoom.roomName

        title?.text = operatingRoom.roomName
        rightText?.text = getString(R.string.com_save)
        rightText?.visibility = View.VISIBLE
        rightText?.setTextColor(resources.getColor(R.color.color_main, null))
        rightText?.setOnClickListener(RoomAddDeviceClickListener(this, 0))

        layoutEmptyDevice = findViewById<View>(R.id.layoutEmptyDevice)!!
        layoutRoomName = findViewById<View>(R.id.layoutRoomName)!!
        tvRoomName = findViewById<TextView>(R.id.tvRoomName)!!
        tvRoomName.text = operatingRoom.roomName
        layoutRoomName.setOnClickListener(RoomAddDeviceClickListener(this, 1))

        // The empty layout depends only on the room's own devices, so it shows for an empty room
        // even when the other-devices list has entries.
        if (operatingRoom.roomDeviceList.size <= 0) {
            layoutEmptyDevice.visibility = View.VISIBLE
        } else {
            layoutEmptyDevice.visibility = View.GONE
        }

        addedDevices.addAll(operatingRoom.roomDeviceList)
        val roomDeviceList = operatingRoom.roomDeviceList
        val availableDevices = ArrayList<CameraInfo>()
        // family devices that are neither in this room nor shared
        familyLoop@ for (info in AppSession.getInstance().defaultFamily.familyDeviceList) {
            // An empty room skips the inner scan, so every non-shared family device qualifies.
            if (roomDeviceList.size > 0) {
                for (roomDevice in roomDeviceList) {
                    if (info.deviceID == roomDevice.deviceID) {
                        continue@familyLoop
                    }
                }
            }
            if (!info.isShare) {
                availableDevices.add(info)
            }
        }
        otherDevices.addAll(availableDevices)

        val recyclerViewAddedDevice = findViewById<RecyclerView>(R.id.recyclerViewAdded)!!
        adapterAdded =
            RoomDeviceAdapter(this, 0).apply {
                keyword = operatingRoom.roomId
                devices = addedDevices
                currentActivity = this@RoomAddDeviceActivity
            }
        OooO0o_2.OooOoO0(recyclerViewAddedDevice)
        recyclerViewAddedDevice.adapter = adapterAdded

        // Only the room's list gets a touch helper, and only vertical drags move its rows.
        val callback =
            SceneItemTouchCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN).apply {
                target = adapterAdded
            }
        ItemTouchHelper(callback).attachToRecyclerView(recyclerViewAddedDevice)

        val recyclerViewOtherDevice = findViewById<RecyclerView>(R.id.recyclerViewOthers)!!
        adapterOthers =
            RoomDeviceAdapter(this, 1).apply {
                devices = otherDevices
                currentActivity = this@RoomAddDeviceActivity
            }
        OooO0o_2.OooOoO0(recyclerViewOtherDevice)
        recyclerViewOtherDevice.adapter = adapterOthers

        // The save's result: the room when every step succeeded, null when one failed (modifyDeviceFromRoom).
        viewModel.value.operatingRoom.observe(this, ObserverFunctionAdapter(o00000OO_2(this, 28), 9))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_add_device)
        // Must follow setContentView, because runAfterLoad looks up views with !!, which throws if
        // an id is missing from the layout.
        runAfterLoad()
    }
}
