/*
 * Handles clicks on the device selection screen. Index 0 gathers the checked adapter items and
 * opens DeviceExportInfoActivity with them under the key "cameras". Any other index finishes the
 * activity.
 */
package com.dormelin.weeye.view.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.CommonUtils3
import java.io.Serializable

class DeviceExportSelectClickListener(
    val activity: DeviceExportSelectActivity,
    val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
        0 -> {
            if (!CommonUtils3.isFastClick()) {
                // filterTo an ArrayList builds a fresh list that can be put in the bundle as
                // Serializable.
                activity.selectedCameras = activity.adapter.items.filterTo(ArrayList()) { it.isCheck }
                // With nothing checked, the tap does nothing.
                if (activity.selectedCameras.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putSerializable("cameras", activity.selectedCameras as Serializable)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    intent.setClass(activity, DeviceExportInfoActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }
        else -> {
            activity.finish()
        }
        }
    }
}
