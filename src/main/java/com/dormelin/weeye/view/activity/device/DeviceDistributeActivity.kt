/*
 * Shows a list of cameras passed in through the intent and lets the user open an assignment screen
 * for the items checked in that list. onCreate sets the layout, then onBeforeLoad reads the extras
 * before runAfterLoad builds the views. This order means cameraInfoList is filled before the
 * adapter receives it. The distribute button opens assignment through ActivityClickListener type
 * 1, and a reply carrying needClose true closes this screen.
 */
package com.dormelin.weeye.view.activity.device

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.adapter.DeviceDistributeAdapter

class DeviceDistributeActivity : BaseActivity() {
    lateinit var tvDistribute: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DeviceDistributeAdapter
    var cameraInfoList: MutableList<CameraInfo> = arrayListOf()

    override fun onBeforeLoad() {
        val serializable = intent.extras?.getSerializable("cameraInfo")
        if (serializable != null) {
            // Without a "cameraInfo" extra, the empty default list stays. Because of erasure, the
            // cast checks only that the value is a MutableList, so a list of other items fails
            // later when its items are read as CameraInfo.
            cameraInfoList = serializable as MutableList<CameraInfo>
        }
        val currentFamilyId = intent.extras?.getString("currentFamilyId", "") ?: ""
        val currentRoomId = intent.extras?.getString("currentRoomId", "") ?: ""
    }

    override fun runAfterLoad() {
        title?.text = getString(R.string.device_family_device_allocation_management)

        recyclerView = findViewById(R.id.recyclerView)
        tvDistribute = findViewById(R.id.tvDistribute)
        // Starts disabled so a tap cannot open assignment before any item is checked; the adapter
        // gets a reference to this activity through its constructor.
        tvDistribute.isEnabled = false

        adapter = DeviceDistributeAdapter(this)
        adapter.items = cameraInfoList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // type 1 opens the device assignment screen
        tvDistribute.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply whose extras hold needClose true finishes this screen, whatever
        // the request code. A cancel, or a reply without that extra, leaves it open.
        if (RESULT_OK == resultCode) {
            if (data != null) {
                val needClose = data.extras?.getBoolean("needClose")
                if (needClose == true){
                    finish()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_distribute)
        onBeforeLoad()
        runAfterLoad()
    }
}
