/*
 * Collects three callbacks for the cloud service plan screen. A view action forwards a tapped text
 * view to the activity. A dialog choice confirms the payment agreement and starts device
 * selection. An activity-result handler takes what comes back from a launched screen. The click
 * listener for the plan screen passes these callbacks to the agreement dialog.
 */
package app.cloud.select

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.result.ActivityResultListener
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.fenrofen.base.view.widget.MessageDialog as ExchangeInputDialog
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

class CloudPlanCallbacks(private val activity: CloudServicePlan2Activity) :
    ChoiceDialogListener,
    MultiViewAction,
    ActivityResultListener {
    override fun apply(vararg views: View?) {
        // views[0] must be a TextView; otherwise the cast throws.
        val textView = views?.get(0) as TextView
        activity.onTextViewClick(textView)
    }

    override fun onChoice(dialog: DialogInterface?, vararg items: String?) {
        dialog?.dismiss()
        // Setting rawLive and ticking the policy checkbox means a later pay click passes the
        // checkbox test in CloudPlanClickListener without showing this dialog again.
        activity.getViewModel().rawLive.value = true
        activity.binding.policyCheckBox.isChecked = true
        val intent = Intent(activity, CloudSelectDevice2Activity::class.java)
        activity.activityResultLauncher.launch(intent)
    }

    /**
     * A scan result takes priority: it fills the exchange dialog if that is showing. Without one,
     * the "openVideo" extra decides whether the screen reloads (runAfterLoad).
     */
    override fun onActivityResult(result: Any?) {
        // result must be an ActivityResult; any result code other than RESULT_OK is ignored.
        val resultData = result as ActivityResult
        if (resultData.resultCode == Activity.RESULT_OK) {
            val data = resultData.data
            // The field is overwritten on every OK result, even with null when the extra is
            // absent.
            activity.scanResult = data?.getStringExtra("scanResult")
            if (!TextUtils.isEmpty(activity.scanResult)) {
                // The scan text is written only into a dialog that is currently showing; that
                // dialog must be the MessageDialog type for the cast to succeed.
                if (activity.activationDialog != null && activity.activationDialog!!.isShowing) {
                    (activity.activationDialog as ExchangeInputDialog).setInputText(activity.scanResult)
                }
            } else {
                // A missing result intent counts as not opening video, so runAfterLoad is skipped.
                val isOpen: Boolean = if (data != null) {
                    data.getBooleanExtra("openVideo", false)
                } else {
                    false
                }
                if (isOpen) {
                    activity.runAfterLoad()
                }
            }
        }
    }
}
