/*
 * Dispatches clicks on the Wi-Fi selection screen by taskId: 0 hides the submit button and
 * rescans, 1 dismisses the dialog if one exists, and 2 opens WifiConnectActivity through
 * connectLauncher. Task 3 toggles the result area, and any other id rescans.
 */
package com.dormelin.weeye.view.activity.setting

import android.content.Intent
import android.view.View
import com.velrizo.smarteye.R

class WifiSelectClickListener2(
    val activity: WifiSelectActivity2,
    val taskId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (taskId) {
            0 -> with(activity) {
                ivSubmit?.visibility = View.GONE
                startWifiScan()
            }

            1 -> activity.dialog?.dismiss()
            2 -> with(activity) {
                val intent = Intent(this, WifiConnectActivity::class.java)
                connectLauncher.launch(intent)
            }

            // With results, this only expands the other networks area and never collapses it. With
            // none, a visible empty view is hidden and the arrow reset; otherwise a new scan
            // starts.
            3 -> if (!activity.wifiList.isEmpty()) {
                if (activity.binding.otherLayout.visibility != View.VISIBLE) {
                    activity.binding.otherLayout.visibility = View.VISIBLE
                    activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_n)
                }
            } else if (activity.binding.emptyLayout.visibility == View.VISIBLE) {
                activity.binding.emptyLayout.visibility = View.GONE
                activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_right_n)
            } else {
                activity.startWifiScan()
            }

            else -> activity.startWifiScan()
        }
    }
}
