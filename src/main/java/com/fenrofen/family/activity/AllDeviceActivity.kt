/*
 * Lists every device in the shared AppSession device list, shows the count in the title and shows
 * an empty-state view when there are none. runAfterLoad passes that list to
 * CommonUtils2.sortDevices with key "0", gives it to AllDeviceAdapter, and attaches an
 * ItemTouchHelper whose SceneItemTouchCallback targets the same adapter.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.view.View
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.ui.adapter2.AllDeviceAdapter
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.view.activity.SceneItemTouchCallback

class AllDeviceActivity : BaseActivity() {
    lateinit var adapter :AllDeviceAdapter

    override fun runAfterLoad() {
        val size: Int = AppSession.getInstance().deviceList.size
        // Three devices give the title suffix （3）, written with full-width brackets.
        title?.text = getString(R.string.device_home_all_device)+"（$size）"
        val myDeviceList = AppSession.getInstance().deviceList

        // Only the empty case changes visibility here; with devices, the right text and the empty
        // view keep their current state.
        if (myDeviceList.size < 1) {
            rightText?.visibility = View.GONE
            findViewById<View>(R.id.layoutEmptyDevice)!!.visibility = View.VISIBLE
        }
        CommonUtils2.sortDevices("0", myDeviceList as List<com.fenrofen.sdk.bean.CameraInfo>)
        val recyclerView:RecyclerView = findViewById(R.id.recyclerView)!!
        adapter = AllDeviceAdapter(this,myDeviceList)

       OooO0o_2.OooOoO0(recyclerView)
        recyclerView.adapter = adapter

        val callback = SceneItemTouchCallback(2)
        callback.target = adapter
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_device)
        runAfterLoad()
    }
}
