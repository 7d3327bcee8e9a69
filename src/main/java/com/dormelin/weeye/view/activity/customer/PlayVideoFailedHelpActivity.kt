/*
 * Help screen for failed video playback. runAfterLoad sets the title and copies the device serial,
 * type, name and buildDefault from the launch extras into fields. It also hands clicks on the
 * feedback text to a ClickDispatcher built with this activity and the value 4.
 */
package com.dormelin.weeye.view.activity.customer

import android.os.Bundle
import android.widget.TextView
import app.baby.ClickDispatcher
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class PlayVideoFailedHelpActivity : BaseActivity() {
    var deviceSn: String = ""
    var deviceTp: String = ""
    private var deviceName: String = ""
    private var buildDefault: String = "N"
    private val keySn = "device_sn"
    private val keyTp = "device_tp"
    private val keyName = "device_name"
    private lateinit var tvToFeedback: TextView

    override fun runAfterLoad() {
        setTitle2(getString(R.string.com_help))
        tvToFeedback = findViewById<TextView>(R.id.tv_to_feedback)!!
        if (intent.extras != null) {
            // Missing keys read as "", so when extras exist but lack buildDefault, the field loses
            // its "N" default.
            deviceSn = intent.extras!!.getString(keySn, "")
            deviceTp = intent.extras!!.getString(keyTp, "")
            deviceName = intent.extras!!.getString(keyName, "")
            buildDefault = intent.extras!!.getString("buildDefault", "")
        }
        tvToFeedback.setOnClickListener(ClickDispatcher(this, 4))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video_failed_help)
        runAfterLoad()
    }
}
