/*
 * Lists eight system-permission types in a RecyclerView through SettingMultiItemAdapter, and item
 * clicks go to ActivityEventHandler with action 9. onCreate calls runAfterLoad after
 * setContentView so the recycler view exists. onResume rebinds every row, so anything the rows
 * display is read again each time the user returns.
 */
package com.dormelin.weeye.view.activity.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter
import app.alarm.ui.PermissionType
import app.util.ConfigUtils

class SystemPermissionActivity : BaseActivity() {

    /**
     * The list order is the row order on screen.
     */
    val permissions = arrayListOf<PermissionType>(
        PermissionType.NOTIFICATION,
        PermissionType.BACKSTAGE,
        PermissionType.LOCATION,
        PermissionType.CAMERA,
        PermissionType.AUDIO,
        PermissionType.OVERLAY,
        PermissionType.SCAN,
        PermissionType.STORAGE
    )

    lateinit var adapter : SettingMultiItemAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_permission)
        ConfigUtils.setDefaultStatusBar(this)
        runAfterLoad()
    }

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_permission_system_management))
        adapter = SettingMultiItemAdapter(permissions)
        adapter.clickListener = ActivityEventHandler(this, 9)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun onResume() {
        super.onResume()
        // onCreate has already run runAfterLoad, so adapter is set by the time this runs.
        adapter.notifyDataSetChanged()
    }

}
