/*
 * Shows an after-sale contact screen. onCreate sets the layout and then calls runAfterLoad, which
 * binds the email and phone views, attaches copy listeners and requests the device parameters.
 * AfterSaleCallback receives that result along with this activity.
 */
package com.fenrofen.device.hunting.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback11.DeviceManager
import app.hunting.listener.AfterSaleCallback
import app.hunting.listener.ContactCopyListener
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo

class ContactUSActivity : BaseActivity() {
    lateinit var tvEmail: TextView
    lateinit var layoutPhone: View
    lateinit var tvPhone: TextView

    /**
     * The lateinit views are only assigned here, so anything that reads them before this runs
     * throws. Index 0 is used for the email copy listener and 1 for the phone one.
     */
    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_after_sale))
        tvEmail = findViewById(R.id.tv_email)!!
        layoutPhone = findViewById(R.id.layout_phone)!!
        tvPhone = findViewById(R.id.tv_phone)!!
        findViewById<ImageView>(R.id.iv_email)!!.setOnClickListener(ContactCopyListener(this, 0))
        findViewById<ImageView>(R.id.iv_phone)!!.setOnClickListener(ContactCopyListener(this, 1))
        DeviceManager.getInstance().cameraController.getDeviceParams(AfterSaleCallback(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before runAfterLoad, because every findViewById there is forced
        // with !! and would throw on a null result.
        setContentView(R.layout.activity_contact_usactivity)
        val bundle: Bundle? = intent.extras
        val mCameraInfo = bundle?.getSerializable("cameraInfo") as CameraInfo?
        runAfterLoad()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
