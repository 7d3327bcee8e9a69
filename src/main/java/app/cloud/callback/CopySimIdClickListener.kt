/*
 * Copies the SIM ID of a 4G traffic record to the clipboard and shows a success toast on the plan
 * activity. The 0 branch and the else branch do the same thing, so actionId does not change the
 * result.
 */
package app.cloud.callback

import android.text.ClipboardManager
import android.view.View
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity

/**
 * The SIM ID is read from simInfo when tapped, so it is the value of the record given at
 * construction.
 */
class CopySimIdClickListener(val activity: CloudServicePlanActivity, val simInfo: Traffic4gInfo, val actionId: Int, ) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Taps that isFastClick reports as too quick are ignored, so one tap gives one
                // copy and one toast.
                if (!CommonUtils3.isFastClick()) {
                    (activity.getSystemService("clipboard") as ClipboardManager).text =
                        simInfo.simID
                    activity.showToastMessage(
                        activity.getString(
                            R.string.toast_copy_success
                        )
                    )
                }
            }
            else -> {
                if (!CommonUtils3.isFastClick()) {
                    (activity.getSystemService("clipboard") as ClipboardManager).text =
                        simInfo.simID
                    activity.showToastMessage(
                        activity.getString(
                            R.string.toast_copy_success
                        )
                    )
                }
            }
        }
    }
}
