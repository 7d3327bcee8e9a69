/*
 * Shows the alarm management screen: onCreate sets the layout, and runAfterLoad then puts the
 * localized title on the toolbar.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class NvrMotionActivity : BaseActivity() {
    override fun runAfterLoad() {
        title?.text = getString(R.string.com_alarm_management)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_motion)
        runAfterLoad()

    }
}
