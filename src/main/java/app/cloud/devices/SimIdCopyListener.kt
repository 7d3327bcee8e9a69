/*
 * When tapped, copies the SIM id of a 4G traffic record to the system clipboard and confirms with
 * a toast.
 */
package app.cloud.devices

import android.text.ClipboardManager
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import app.util.CommonUtils3

class SimIdCopyListener(
    private val activity: CloudServicePlan3Activity,
    private val info: Traffic4gInfo,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Taps for which isFastClick returns true are ignored, which avoids a repeated
                // copy and toast.
                if (!CommonUtils3.isFastClick()) {
                    // "clipboard" names the clipboard service, which is cast to the older
                    // android.text ClipboardManager; its setText replaces the current clip.
                    val systemService = activity.getSystemService("clipboard")
                    (systemService as ClipboardManager).setText(info.simID)
                    activity.showToast(activity.getString(R.string.toast_copy_success))
                }
            }
            else -> {
                if (!CommonUtils3.isFastClick()) {
                    val systemService = activity.getSystemService("clipboard")
                    (systemService as ClipboardManager).setText(info.simID)
                    activity.showToast(activity.getString(R.string.toast_copy_success))
                }
            }
        }
    }
}
