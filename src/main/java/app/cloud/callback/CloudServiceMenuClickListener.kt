/*
 * Handles three buttons on the cloud service details screen, with the action chosen at
 * construction. Action 0 clears the open cloud pages, closes the activity and posts a true result
 * on the event bus. Action 1 opens the refund dialog. Any other action shows the activity's bottom
 * menu popup below the submit icon, creating it on first use with CloudServiceDialogListener for
 * its save callback.
 */
package app.cloud.callback

import android.view.View
import app.EventBus
import app.devicesetup.adapter.CommonHelper
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.pop.BottomPopup

class CloudServiceMenuClickListener(
    val activity: CloudServiceDetailsActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        var v = v
        when (action) {
            0  -> {
                // The cloud pages still open are finished and forgotten.
                CloudUtils.clearCloudPage()
                activity.dialog?.dismiss()
                activity.finish()
                // The result is posted after finish() has been called on the activity.
                CommonHelper.notifyResult(true, EventBus.getInstance())
            }
            1 -> activity.showRefundDialog()
            else -> {
                // The popup is always anchored to ivSubmit, whichever view was clicked.
                v = activity.ivSubmit!!
                // 按钮菜单
                if (activity.menuPopup == null) {
                    activity.menuPopup = BottomPopup(activity, R.layout.pop_button_cloud_details, CloudServiceDialogListener(activity))
                }
                activity.menuPopup!!.showAsDropDown(v)
            }
        }
    }
}
