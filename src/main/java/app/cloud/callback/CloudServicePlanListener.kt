/*
 * Relays UI events from the cloud plan screen to that activity. An action posts a runnable to the
 * UI thread, and a dialog choice either confirms or opens the service selection screen. A returned
 * result routes either a scanned code or a video-open flag. The action value is fixed at
 * construction and decides which dialog branch runs.
 */
package app.cloud.callback

import app.result.ActivityResultListener
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import app.callback7.ActionCallback
import app.util.ChoiceDialogListener
import com.fenrofen.base.view.widget.MessageDialog as ExchangeInputDialog
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity

class CloudServicePlanListener(
    val activity: CloudServicePlanActivity,
    val action: Int
) : ActionCallback, ActivityResultListener, ChoiceDialogListener {

    override fun onAction() {
        // runOnUiThread runs the runnable at once when called on the UI thread and otherwise
        // queues it there.
        activity.runOnUiThread(PlanActionRunnable(activity, 1))
    }

    override fun onChoice(
        di: DialogInterface,
        vararg ss: String
    ) {
        // Action 2 confirms and every other value launches the service selection screen. In both
        // cases the dialog is dismissed after its handler runs.
        when(action) {
            2 -> {
                activity.onConfirmDialog()
                di.dismiss()
            }
            else -> {
                val intent = Intent(activity, CloudServiceSelectActivity::class.java)
                activity.serviceSelectLauncher.launch(intent)
                di.dismiss()
            }
        }
    }

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            val scanResult: String? = data?.getStringExtra("scanResult")
            // The result is stored even when null or empty, so a result without a scan clears an
            // earlier one.
            activity.scanResult = scanResult
            if (!TextUtils.isEmpty(scanResult)) {
                // Pass the scanned code into the exchange dialog if it is open
                if (activity.activationDialog != null && (activity.activationDialog)!!.isShowing) {
                    (activity.activationDialog as ExchangeInputDialog).setInputText(activity.scanResult)
                    return
                }
            } else {
                // A null intent reads as false here, so runAfterLoad runs only when the returned
                // data carries openVideo as true.
                activity.shouldOpenVideo = data?.getBooleanExtra("openVideo", false) == true
                if (activity.shouldOpenVideo) {
                    activity.runAfterLoad()
                }
            }
        }
    }
}
