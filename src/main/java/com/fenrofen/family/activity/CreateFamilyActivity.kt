/*
 * Lets the user fill in a new family's name and location and build up its room list before saving.
 * Each of the two values has a read-only text view and an edit field; a tap on its row hides the
 * text and shows the field, and text watchers copy every edit into familyName and location. Rooms
 * come back through onActivityResult under request 1000 and are appended to the list the adapter
 * shows. Clicks and the view model's store, factory and extras are delegated by number to
 * CreateFamilyClickListener and CreateFamilyViewModelSupplier.
 */
package com.fenrofen.family.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.listener2.CreateFamilyClickListener
import app.listener2.CreateFamilyViewModelSupplier
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.family.adapter.RoomCreateAdapter
import com.fenrofen.family.databinding.ActivityCreateFamilyBinding
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.FenrofenRoom

/**
 * Creates a family: its name, its location and the rooms added from AddRoomActivity; the save
 * button (CreateFamilyClickListener action 2) sends them to the server.
 */
class CreateFamilyActivity : BaseActivity() {

    /**
     * Updated by the name field's text watcher on every change, so it holds the field's latest
     * text; it stays null until the field is first edited.
     */
    var familyName: String? = null
    var location: String? = null
    /**
     * Read-only view of location, with no logic of its own.
     */
    val familyLocation: String?
        get() = location

    /**
     * These four views are assigned in onCreate, so calling setSelectedMode before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etFamilyName: EditText
    lateinit var etFamilyLocation: EditText
    lateinit var tvFamilyName: TextView
    lateinit var tvFamilyLocation: TextView

    val adapter = RoomCreateAdapter()
    /**
     * Handed to the adapter in onCreate and changed only in onActivityResult, which then calls
     * notifyDataSetChanged.
     */
    private val roomList = ArrayList<FenrofenRoom>()

    /**
     * FamilyViewModel is created on the first read of value, not when the activity is built. The
     * supplier numbers 1, 0 and 2 give the store, the factory and the extras, as the casts
     * require.
     */
    val viewModelLiveData = ViewModelLazy(
        FamilyViewModel::class,
        { CreateFamilyViewModelSupplier(1, this).invoke() as ViewModelStore },
        { CreateFamilyViewModelSupplier(0, this).invoke() as ViewModelProvider.Factory },
        { CreateFamilyViewModelSupplier(2, this).invoke() as CreationExtras }
    )

    /** Mode 0 edits the name, mode 1 the location: its field shows in place of its text and takes focus. */
    fun setSelectedMode(mode: Int) {
        // Any mode other than 0 selects the location pair.
        val edit = if (mode == 0) etFamilyName else etFamilyLocation
        val text = if (mode == 0) tvFamilyName else tvFamilyLocation
        text.visibility = View.GONE
        edit.visibility = View.VISIBLE
        // The field starts from what the text view shows; setSelection then puts the cursor at the
        // end, so for "Home" it lands at index 4.
        edit.setText(text.text)
        edit.setSelection(edit.text.length)
        // Posting runs the action after this method returns rather than during the visibility
        // change.
        edit.post(ActionRunnable(23, edit, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCreateFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        etFamilyName = binding.etFamilyName
        etFamilyLocation = binding.etFamilyLocation
        tvFamilyName = binding.tvFamilyName
        tvFamilyLocation = binding.tvFamilyLocation
        // setText in setSelectedMode also fires these watchers, so opening a field already copies
        // its text into the property.
        etFamilyName.doAfterTextChanged { familyName = it?.toString() }
        etFamilyLocation.doAfterTextChanged { location = it?.toString() }

        adapter.itemList = roomList
        binding.recyclerViewRoom.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRoom.adapter = adapter

        binding.layoutFamilyName.setOnClickListener(CreateFamilyClickListener(0, this))
        binding.layoutFamilyLocation.setOnClickListener(CreateFamilyClickListener(1, this))
        binding.tvSave.setOnClickListener(CreateFamilyClickListener(2, this))
        binding.layoutAddRoom.setOnClickListener(CreateFamilyClickListener(3, this))
        binding.ivDeleteName.setOnClickListener(CreateFamilyClickListener(4, this))
        binding.ivDeleteLocation.setOnClickListener(CreateFamilyClickListener(5, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddRoomActivity hands the new room back under "addRoom".
        val room = data?.extras?.getSerializable("addRoom") as FenrofenRoom?
        if (requestCode == 1000 && resultCode == RESULT_OK && room != null) {
            // Only request 1000 with RESULT_OK and a room in the extras appends one. A cancelled
            // or other result leaves the list unchanged, and a room returned twice is added twice.
            roomList.add(room)
            adapter.notifyDataSetChanged()
        }
    }
}
