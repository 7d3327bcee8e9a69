/*
 * Manages the rooms of a family. loadRooms chooses the family: with source 0 it uses the current
 * family and makes it the session's default, otherwise it keeps the existing default. It then
 * refills the session's shared allRoomDevices list and shows its size. One RecyclerView switches
 * between two RoomManageAdapter instances: a normal one whose rows can be long-press dragged, and
 * a manage one for deleting, selected by setEditMode. Room data flows through the view model's
 * roomListManager LiveData. An RxBus subscription for EmptyStateF events lives until onDestroy,
 * and a room returned from another screen is appended and sent to DeviceManager2.addRoom.
 */
package com.fenrofen.family.activity

import app.ui.adapter2.RoomDragCallback
import app.ui.adapter2.RoomManageAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.common.RxBus
import callbacks.FunctionConsumer
import app.listener2.RoomManagerClickListener
import app.listener2.RoomManagerResultHandler as RoomManagerEventHandler
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import helpers.ObjectHelper
import app.callback11.DeviceManager as DeviceManager2
import app.nvr.settings.ObserverFunctionAdapter
import app.AppSession
import app.EmptyStateF
import app.encoding.StringFormatter
import subscribers.EventSubscriber
import tools.DeviceUtils
import app.util.DisplayUtils
import com.fenrofen.family.viewmodel.FamilyViewModel
import java.util.Locale

class RoomManagerActivity : BaseActivity() {

    lateinit var layoutAddRoom: View

    lateinit var recyclerViewRoom: RecyclerView
    lateinit var tvDelete: TextView
    lateinit var tvDeviceNumber: TextView

    lateinit var adapter: RoomManageAdapter
    lateinit var adapterManager: RoomManageAdapter
    var family: FenrofenFamily? = null
    var source = 0
    val viewModel = viewModels<FamilyViewModel>()
    lateinit var itemDragHelperCallback: RoomDragCallback
    var observer: EventSubscriber? = null

    override fun onBeforeLoad() {
        // The launching intent must carry extras because of !!; when the key is absent, getInt
        // returns 0, the same as the default source.
        source = intent.extras?.getInt("room_manager_source", 0)!!
    }

    override fun runAfterLoad() {
        title?.text = getString(R.string.device_family_room_management)
        rightText?.text = getString(R.string.com_done)
        ivSubmit?.setImageResource(R.drawable.ic_new_edit)
        val padding = DisplayUtils.dpToPx(this, 13f)
        ivSubmit?.setPadding(padding, padding, padding, padding)
        ivSubmit?.visibility = View.VISIBLE
        rightText?.setTextColor(resources.getColor(R.color.color_main, null))
        rightText?.setOnClickListener(RoomManagerClickListener(this, 0))
        ivSubmit?.setOnClickListener(RoomManagerClickListener(this, 1))

        tvDelete = findViewById<TextView>(R.id.tvDelete)!!
        // The delete action starts disabled.
        tvDelete.isEnabled = false
        tvDelete.setOnClickListener(RoomManagerClickListener(this, 2))
        tvDeviceNumber = findViewById<TextView>(R.id.tvDeviceNumber)!!

        // Must run before the roomListManager seeding below, because with source 0 it replaces the
        // session's defaultFamily, which that seeding reads.
        loadRooms()

        findViewById<View>(R.id.layoutAllDevice)!!.setOnClickListener(RoomManagerClickListener(this, 3))

        layoutAddRoom = findViewById<View>(R.id.layoutAddRoom)!!
        layoutAddRoom.setOnClickListener(RoomManagerClickListener(this, 4))

        recyclerViewRoom = findViewById<RecyclerView>(R.id.recyclerViewRoom)!!

        // Mode 0 is the browsing adapter. Mode 1 is the edit adapter, which also gets a
        // back-reference to this activity.
        adapter = RoomManageAdapter(this, 0)
        adapterManager = RoomManageAdapter(this, 1).apply {
            managerActivity = this@RoomManagerActivity
        }
        recyclerViewRoom.layoutManager = LinearLayoutManager(this)

        // Always bound to the browsing adapter; setEditMode switches its long-press drag off while
        // the edit adapter is shown.
        itemDragHelperCallback = RoomDragCallback().apply {
            longPressDragEnabled = true
            this.adapter = this@RoomManagerActivity.adapter
        }
        ItemTouchHelper(itemDragHelperCallback).attachToRecyclerView(recyclerViewRoom)

        val roomListData = viewModel.value.roomListManager
        val allRooms = AppSession.getInstance().defaultFamily.roomList
        // setValue happens before observe, so the observer is delivered this initial list once the
        // activity is active.
        roomListData.setValue(allRooms)
        roomListData.observe(this, ObserverFunctionAdapter(RoomManagerEventHandler(this, 1), 10))

        val observable =
            RxBus.getInstance().toObservable(EmptyStateF::class.java)
        val subscriber = EventSubscriber(
            FunctionConsumer(RoomManagerEventHandler(this, 0), 1),
            ObjectHelper.ERROR_HANDLER,
            ObjectHelper.COMPLETE_ACTION
        )
        observable.subscribe(subscriber)
        // Kept so onDestroy can dispose it. Otherwise the bus would go on referencing this
        // activity after it is gone.
        observer = subscriber
    }

    /**
     * 0 restores browsing: dragging on, normal adapter, add-room row and edit icon shown. Any
     * other value enters edit mode, swapping in adapterManager and showing delete and done
     * instead.
     */
    fun setEditMode(state: Int) {
        if (state == 0) {
            itemDragHelperCallback.longPressDragEnabled = true
            recyclerViewRoom.adapter = adapter
            layoutAddRoom.visibility = View.VISIBLE
            tvDelete.visibility = View.GONE
            rightText?.visibility = View.GONE
            ivSubmit?.visibility = View.VISIBLE
        } else {
            itemDragHelperCallback.longPressDragEnabled = false
            // Both scroll flags are set before the adapter is attached, so its first binding sees
            // them.
            adapterManager.shouldScrollLeft = true
            adapterManager.shouldScrollRight = true
            recyclerViewRoom.adapter = adapterManager
            layoutAddRoom.visibility = View.GONE
            tvDelete.visibility = View.VISIBLE
            rightText?.visibility = View.VISIBLE
            ivSubmit?.visibility = View.GONE
        }
    }

    fun loadRooms() {
        if (source == 0) {
            family = AppSession.getInstance().currentFamily
            AppSession.getInstance().defaultFamily = family
        } else {
            family = AppSession.getInstance().defaultFamily
        }
        // Cleared first so repeated calls rebuild the list instead of adding to it. Example: rooms
        // holding 2 and 3 devices give a count of 5; a null roomList gives 0.
        AppSession.getInstance().allRoomDevices.clear()
        if (family?.roomList != null) {
            for (room in family!!.roomList) {
                AppSession.getInstance().allRoomDevices.addAll(room.roomDeviceList)
            }
        }
        // The count is passed as a one-element string array for the format string.
        StringFormatter.setFormattedText(
            arrayOf<Any>(AppSession.getInstance().allRoomDevices.size.toString()),
            1,
            Locale.CHINA,
            getString(R.string.com_device_how_many),
            tvDeviceNumber
        )
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and 1000 is the request code this check expects. Results
        // without extras are ignored.
        if (resultCode == -1 && requestCode == 1000 && data != null && data.extras != null) {
            val addRoom = data.extras?.getSerializable("addRoom") as FenrofenRoom
            val curDataList = adapter.rooms
            // The room is added to the adapter's list locally, and that same list is passed to
            // ApiCallback along with the view model.
            curDataList.add(addRoom)
            val familyViewModel = viewModel.value
            DeviceManager2.getInstance().addRoom(
                AppSession.getInstance().defaultFamily.familyId,
                addRoom.roomName,
                ApiCallback(12, familyViewModel, curDataList, false)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_manager)
        onBeforeLoad()
        runAfterLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null only if runAfterLoad never created the subscription; in that case there is nothing
        // to dispose.
        observer?.let { DeviceUtils.dispose(it) }
    }
}
