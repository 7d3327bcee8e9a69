/*
 * Shows the image-settings screen: the layout is inflated first, then the title is set, since
 * runAfterLoad relies on the inflated views.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class NvrImageSettingActivity : BaseActivity() {

    override fun runAfterLoad() {
        title?.text = getString(R.string.device_setting_image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_image_setting)
        runAfterLoad()
    }
}
