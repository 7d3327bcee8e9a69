/*
 * Shows the custom-room screen. onCreate sets the layout and then calls runAfterLoad, which sets
 * up the header save text and the custom-room row. Both are handled by AddCustomRoomClickListener,
 * with index 0 for save and 1 for the row.
 */
package com.fenrofen.family.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.listener2.AddCustomRoomClickListener
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.CustomInputDialog

class AddCustomRoomActivity : BaseActivity() {
    lateinit var roomNameView: TextView
    lateinit var customDialog: CustomInputDialog

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun runAfterLoad() {
        title?.text = "自定义"
        rightText?.text = getString(R.string.com_save)
        rightText?.visibility = View.VISIBLE
        rightText?.setTextColor(getColor(R.color.color_main))
        rightText?.setOnClickListener(AddCustomRoomClickListener(this, DEFAULT_INDEX))

        // This lookup and the one below use !!, so runAfterLoad must run after setContentView or
        // it throws on a missing view.
        roomNameView = findViewById<TextView>(R.id.tvRoomName)!!

        findViewById<View>(R.id.layoutCustomRoom)!!.setOnClickListener(
            AddCustomRoomClickListener(this, 1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_custom_room)
        runAfterLoad()
    }
}
