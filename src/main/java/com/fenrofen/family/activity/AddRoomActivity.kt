/*
 * Lets the user name a new room by typing, by tapping a saved history label, or by picking from
 * five preset room groups. onCreate sets the layout, then runAfterLoad reads the family id and
 * isAdd flag from the intent. It wires the save, clear-history and clear-name icons to
 * AddRoomClickListener with indexes 0, 1 and 2, loads the history labels into a FlowLayout, and
 * builds one RecyclerView per group. Each RoomAddAdapter holds this activity and a layoutMode from
 * 1 to 5, which updateSelection uses to clear picks across groups and copy the chosen name into
 * etRoomName.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.json.SafeJsonArray
import lists.ListUtils
import app.listener2.AddRoomClickListener
import app.nvr.settings.ClickDispatcher
import app.ui.adapter2.RoomAddAdapter
import model.RoomItem
import app.ui.popup.ListActionClickListener
import app.util.SettingsStore
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.InputTextWatcher
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.FlowLayout
import com.fenrofen.sdk.bean.FenrofenRoom

class AddRoomActivity : BaseActivity() {
    var currentFamilyId: String = ""
    var isAdd: Boolean = false
    /**
     * Filled by loadHistory, which appends to it and does not clear it first.
     */
    val historyList = ArrayList<String>()
    var hasPendingChange: Boolean = false

    lateinit var etRoomName: EditText
    lateinit var layoutHistory: View
    var room: FenrofenRoom? = null
    lateinit var adapterLivingRoom: RoomAddAdapter
    lateinit var adapterBedroom: RoomAddAdapter
    lateinit var adapterBathroom: RoomAddAdapter
    lateinit var adapterOthers: RoomAddAdapter
    lateinit var adapterOutdoor: RoomAddAdapter
    /**
     * Replaced by loadHistory with the array parsed from the addRoomList preference.
     */
    var historyArray: SafeJsonArray = SafeJsonArray()

    lateinit var itemListLivingRoom: ArrayList<RoomItem>
    lateinit var itemListBedroom: ArrayList<RoomItem>
    lateinit var itemListOthers: ArrayList<RoomItem>
    lateinit var itemListBathroom: ArrayList<RoomItem>
    lateinit var itemListOutdoor: ArrayList<RoomItem>

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Reads the addRoomList preference, defaulting to "[]", as a JSON array of names and turns
     * each name into a history label. A label click goes to ClickDispatcher with code 15 and that
     * label's text. layoutHistory must already be assigned, because the visibility branch at the
     * end writes to it.
     */
    fun loadHistory() {
        SettingsStore.getCacheInstance()
        val roomString: String = SettingsStore.preferences.getString("addRoomList", "[]")!!
        android.util.Log.i("flow", "flow--onMeasure: roomString--$roomString")
        historyArray = SafeJsonArray(roomString, 0)
        for (i in 0 until historyArray.length()) {
            val room = historyArray.getString(i)
            historyList.add(room)
        }
        val flowLayout = findViewById<FlowLayout>(R.id.flowLayout)!!
        val items = arrayListOf<View>()
        for (index in historyList.indices) {
            val label = layoutInflater.inflate(R.layout.item_history_label, flowLayout, false) as TextView
            label.text = historyList[index]
            val text = label.text.toString()
            label.setOnClickListener(ClickDispatcher(15,this, text))
            items.add(label)
        }
        // The expand icon is added last even when there is no history, so the FlowLayout always
        // gets at least one view; two stored names give three views.
        val more = layoutInflater.inflate(R.layout.item_history_expand, flowLayout, false) as ImageView
        more.setImageResource(R.drawable.icon_history_expand)
        more.setOnClickListener(ListActionClickListener(this,more, flowLayout, 1))
        items.add(more)
        flowLayout.setItemList(items)
        // With no history entries the whole history section is hidden, although the expand icon
        // was still passed to the FlowLayout.
        if (historyList.size < 1) {
            layoutHistory.visibility = View.GONE
            flowLayout.visibility = View.GONE
        } else {
            layoutHistory.visibility = View.VISIBLE
            flowLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters here: layoutHistory and etRoomName are looked up before loadHistory, which
     * writes layoutHistory, and all five lists and adapters are assigned here before
     * updateSelection can reach them.
     */
    override fun runAfterLoad() {
        title?.text = getString(R.string.device_family_add_room)
        // Without extras, currentFamilyId stays empty and isAdd stays false.
        if (intent.extras != null) {
            currentFamilyId = intent.extras!!.getString("currentFamilyId", "")
            isAdd = intent.extras!!.getBoolean("isAdd", false)
        }
        rightText?.visibility = View.VISIBLE
        rightText?.text = getString(R.string.com_save)
        rightText?.setTextColor(getColor(R.color.color_main))
        rightText?.setOnClickListener(
            AddRoomClickListener(
                this,
                DEFAULT_INDEX
            )
        )
        layoutHistory = findViewById<View>(R.id.layoutHistory)!!
        etRoomName = findViewById<EditText>(R.id.etRoomName)!!

        findViewById<ImageView>(R.id.ivDeleteHistory)!!.setOnClickListener(
            AddRoomClickListener(
                this,
                1
            )
        )
        val ivDeleteName = findViewById<ImageView>(R.id.ivDeleteName)!!
        etRoomName.addTextChangedListener(InputTextWatcher(ivDeleteName,this))
        ivDeleteName.setOnClickListener(
            AddRoomClickListener(
                this,
                2
            )
        )
        loadHistory()


        // Preset names come from string resources, so they follow the app language; each group is
        // a fixed list of RoomItem name and icon pairs.
        val livingRoomItems = arrayOf(
            RoomItem(getString(R.string.com_device_living_room), R.drawable.icon_living_room_1),
            RoomItem(getString(R.string.com_device_dining_room),R.drawable.icon_living_room_2),
            RoomItem(getString(R.string.device_home_kitchen),R.drawable.icon_living_room_3)
        )

         itemListLivingRoom = ListUtils.toArrayList(*livingRoomItems)

         adapterLivingRoom = RoomAddAdapter(itemListLivingRoom)
         // layoutMode identifies the group as 1 living room, 2 bedroom, 3 bathroom, 4 others and 5
         // outdoor, matching the selectedRecyclerView numbers checked in updateSelection.
         adapterLivingRoom.layoutMode = 1
         adapterLivingRoom.activity = this

         findViewById<RecyclerView>(R.id.recyclerViewLivingRoom)!!.apply {
             // A staggered grid with span count 1 and vertical orientation shows each group as a
             // single column.
             layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
             adapter = this@AddRoomActivity.adapterLivingRoom
         }

        val bedroomItems = arrayOf(
            RoomItem(getString(R.string.device_home_bedroom), R.drawable.icon_bedroom_1),
        RoomItem(getString(R.string.com_device_master_bedroom), R.drawable.icon_bedroom_2),
        RoomItem(getString(R.string.com_device_secondary_bedroom), R.drawable.icon_bedroom_3),
        RoomItem(getString(R.string.device_home_guest_bedroom), R.drawable.icon_bedroom_4)
            )

         itemListBedroom = ListUtils.toArrayList(*bedroomItems)

        adapterBedroom = RoomAddAdapter(itemListBedroom)
        adapterBedroom.layoutMode = 2
        adapterBedroom.activity = this

        findViewById<RecyclerView>(R.id.recyclerViewBedroom)!!.apply {
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AddRoomActivity.adapterBedroom
        }

        val bathroomItems = arrayOf(
            RoomItem(getString(R.string.device_home_bathroom), R.drawable.icon_bathroom_1),
            RoomItem(getString(R.string.device_home_master_bathroom),R.drawable.icon_bathroom_2),
            RoomItem(getString(R.string.device_home_public_bathroom),R.drawable.icon_bathroom_3)
            )

         itemListBathroom = ListUtils.toArrayList(*bathroomItems)

        adapterBathroom = RoomAddAdapter(itemListBathroom)
        adapterBathroom.layoutMode = 3
        adapterBathroom.activity = this

        findViewById<RecyclerView>(R.id.recyclerViewBathroom)!!.apply {
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AddRoomActivity.adapterBathroom
        }

        val othersItems = arrayOf(
            RoomItem(getString(R.string.device_home_storage_room), R.drawable.icon_others_1),
            RoomItem(getString(R.string.device_home_children_room),R.drawable.icon_others_2),
            RoomItem(getString(R.string.device_home_cloakroom),R.drawable.icon_others_3),
            RoomItem(getString(R.string.device_home_parking),R.drawable.icon_others_4)
            )

         itemListOthers = ListUtils.toArrayList(*othersItems)

        adapterOthers = RoomAddAdapter(itemListOthers)
        adapterOthers.layoutMode = 4
        adapterOthers.activity = this

        findViewById<RecyclerView>(R.id.recyclerViewOthers)!!.apply {
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AddRoomActivity.adapterOthers
        }

        val outdoorItems = arrayOf(
            RoomItem(getString(R.string.device_home_door), R.drawable.icon_outdoor_1),
            RoomItem(getString(R.string.device_home_garden),R.drawable.icon_outdoor_2),
            RoomItem(getString(R.string.device_home_backyard),R.drawable.icon_outdoor_3))

         itemListOutdoor = ListUtils.toArrayList(*outdoorItems)

        adapterOutdoor = RoomAddAdapter(itemListOutdoor)
        adapterOutdoor.layoutMode = 5
        adapterOutdoor.activity = this

        findViewById<RecyclerView>(R.id.recyclerViewOutdoor)!!.apply {
            layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AddRoomActivity.adapterOutdoor
        }
    }

    /**
     * Clears isSelected on every preset item in all five groups, then notifies every adapter
     * except the one whose number equals selectedRecyclerView. For example, 2 with text "A" clears
     * all items, notifies groups 1, 3, 4 and 5, and writes "A" into etRoomName. Passing 0 notifies
     * all five groups and leaves the name field as typed.
     */
    fun updateSelection(selectedRecyclerView: Int, text: String) {
        itemListLivingRoom.forEach {
            it.isSelected = false
        }
        itemListBedroom.forEach {
            it.isSelected = false
        }
        itemListBathroom.forEach {
            it.isSelected = false
        }
        itemListOthers.forEach {
            it.isSelected = false
        }
        itemListOutdoor.forEach {
            it.isSelected = false
        }
        if (selectedRecyclerView != 1) {
            adapterLivingRoom.notifyDataSetChanged()
        }
        if (selectedRecyclerView != 2) {
            adapterBedroom.notifyDataSetChanged()
        }
        if (selectedRecyclerView != 3) {
            adapterBathroom.notifyDataSetChanged()
        }
        if (selectedRecyclerView != 4) {
            adapterOthers.notifyDataSetChanged()
        }
        if (selectedRecyclerView != 5) {
            adapterOutdoor.notifyDataSetChanged()
        }
        // Only a nonzero group number overwrites the name field.
        if (selectedRecyclerView != 0) {
            etRoomName.setText(text)
        }
    }

    /**
     * setContentView must come before runAfterLoad, because every view lookup there uses !! and
     * would throw on a missing view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_room)
        runAfterLoad()
    }
}
