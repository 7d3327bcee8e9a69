/*
 * Shows three help images for a device that was not found, choosing Chinese or English artwork
 * from the app's language code. onCreate only sets the layout. onResume calls runAfterLoad, which
 * looks up the three image views and sets the title and images, so this runs on every resume after
 * the layout exists.
 */
package com.fenrofen.device.nvr

import android.os.Bundle
import android.widget.ImageView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import app.device.SdkUtils as CommonUtil

class NvrNotFoundDeviceActivity : BaseActivity() {
    private lateinit var ivNotFound1: ImageView
    private lateinit var ivNotFound2: ImageView
    private lateinit var ivNotFound3: ImageView

    override fun onAfterLoad() {
        ivNotFound1 = this.findViewById(R.id.ivNotFound1)!!
        ivNotFound2 = this.findViewById(R.id.ivNotFound2)!!
        ivNotFound3 = this.findViewById(R.id.ivNotFound3)!!
    }

    override fun runAfterLoad() {
        onAfterLoad()
        title?.text = getString(R.string.add_camera_not_found)
        val lan: String? = CommonUtil.getLanguageCode(this)
        // Only the exact code "zh" selects the Chinese images; any other code, or null, falls back
        // to English.
        if ("zh".equals(lan)) {
            ivNotFound1.setImageResource(R.drawable.img_not_found_device_1_zh)
            ivNotFound2.setImageResource(R.drawable.img_not_found_device_2_zh)
            ivNotFound3.setImageResource(R.drawable.img_not_found_device_3_zh)
        } else {
            ivNotFound1.setImageResource(R.drawable.img_not_found_device_1_en)
            ivNotFound2.setImageResource(R.drawable.img_not_found_device_2_en)
            ivNotFound3.setImageResource(R.drawable.img_not_found_device_3_en)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nvr_not_found_device)
    }

    override fun onResume() {
        super.onResume()
        runAfterLoad()
    }
}
