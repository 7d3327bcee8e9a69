/*
 * Shows a rename screen for the camera held by DeviceManager. onCreate inflates the layout and
 * then runs runAfterLoad, which fills the title bar, pre-fills the name field and wires the clear
 * icon, a text watcher, the save action and an observer on viewModel.renameLive. finish always
 * reports RESULT_OK to the caller.
 */
package com.fenrofen.device.nvr

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.o00O00
import androidx.room.o00000OO_2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import androidx.activity.viewModels
import app.util.CommonUtils2
import app.callback11.DeviceManager
import app.nvr.settings.ClickDispatcher
import app.nvr.settings.NvrRenameViewModelOwnerLambda
import app.nvr.settings.ObserverFunctionAdapter
import app.nvr.settings.NvrController as WatchPositionViewModel

class NvrRenameActivity : BaseActivity() {
    val viewModel: WatchPositionViewModel by viewModels()
    var nvrChannelId = 0
    lateinit var edtDeviceName: EditText
    lateinit var imgDelete: ImageView
    var deviceKey = ""

    override fun runAfterLoad() {
        title?.setText(getString(R.string.device_setting_device_name))
        rightText?.setVisibility(View.VISIBLE)
        rightText?.setText(getString(R.string.com_save))
        edtDeviceName = findViewById(R.id.edt_device_name)
        imgDelete = findViewById(R.id.img_delete)
        val camera = DeviceManager.getInstance().cameraInfo
        // A channel id above 0 marks an NVR channel, which shows the name built by CommonUtils2.
        // Any other camera shows its raw deviceName, and a missing camera leaves the field without
        // text.
        if (camera != null && camera.nvrChannelId > 0) {
            nvrChannelId = camera.nvrChannelId
            edtDeviceName.setText(CommonUtils2.getDeviceDisplayName(this@NvrRenameActivity, camera))
        } else {
            edtDeviceName.setText(camera?.deviceName)
        }
        // Joins device ID and channel, so device "A1" on channel 3 gives "A1-3". With no camera,
        // both parts print as "null", giving "null-null".
        deviceKey = "${camera?.deviceID}-${camera?.nvrChannelId}"
        imgDelete.setOnClickListener { edtDeviceName.setText("") }
        edtDeviceName.addTextChangedListener(o00O00(this, 6))
        rightText?.setOnClickListener(ClickDispatcher(3, this, camera))
        viewModel.renameLive.observe(this, ObserverFunctionAdapter(o00000OO_2(this, 20), 3))
    }

    /**
     * Every exit, including back, returns RESULT_OK, so the caller cannot tell a saved rename from
     * a cancelled one by the result code.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_rename)
        // Must follow setContentView, because the findViewById calls inside runAfterLoad only find
        // views once the layout is inflated.
        runAfterLoad()
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
