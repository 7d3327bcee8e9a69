/*
 * Forwards events from the cloud service selection screen to its activity: an agreement text view
 * to link, a chosen pay type position, a dialog choice that broadcasts an exit request with msgId
 * 1, and a returned payment result.
 */
package app.cloud.callback

import app.result.ActivityResultListener
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.util.ChoiceDialogListener
import app.util.MultiViewAction
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.adapter.SelectionListener

class CloudServiceSelectListener constructor(
    val activity: CloudServiceSelectActivity
) : SelectionListener, MultiViewAction, ActivityResultListener, ChoiceDialogListener {

    override fun apply(vararg views: View) {
        // The first view passed must be a TextView, and any further views are ignored.
        val tvWebsite = views[0] as TextView
        activity.setAgreementLinks(tvWebsite)
    }

    override fun onPositionSelected(position: Int) {
        activity.onPayTypeSelected(position)
    }

    override fun onChoice(
        dialog: DialogInterface,
        vararg name: String
    ) {
        dialog.dismiss()
        val intent = Intent()
        intent.putExtra("msgId", 1)
        intent.action = "com.fenrofen.test.exit_app"
        activity.sendBroadcast(intent)
    }

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // This runs only for an OK result that has extras. Bundle.getInt gives 0 and getString
            // gives null for a missing key, and the whole bundle is passed on as well.
            data?.extras?.apply {
                val code = getInt("code")
                val msg = getString("msg")
                activity.onPayResult(code, msg, this)
            }
        }
    }
}
