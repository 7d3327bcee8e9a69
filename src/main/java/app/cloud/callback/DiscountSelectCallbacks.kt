/*
 * Routes view-action, dialog, activity-result and selection callbacks onto
 * DiscountSelectDeviceActivity; mode matters only to onChoice.
 */
package app.cloud.callback

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.adapter.SelectionListener
import app.result.ActivityResultListener
import app.util.ChoiceDialogListener
import app.util.MultiViewAction

class DiscountSelectCallbacks(private val activity: DiscountSelectDeviceActivity, private val mode: Int) : MultiViewAction, ChoiceDialogListener, ActivityResultListener, SelectionListener {
    override fun apply(vararg views: View?) {
        // Callers must pass at least one view, and the first must be a TextView, or the index or
        // the cast throws.
        val view = views[0]
        val textView = view as TextView
        activity.onConfirmDialogShown(textView)
    }

    override fun onChoice(dialog: DialogInterface?, vararg view: String?) {
        when (mode) {
            // Modes 1 and 2 go to the activity's static handlers; any other mode dismisses and
            // broadcasts the exit action with msgId 1.
            1 -> DiscountSelectDeviceActivity.onFirstChoice(activity, dialog)
            2 -> DiscountSelectDeviceActivity.onSecondChoice(activity, dialog)
            else -> {
                dialog?.dismiss()
                val intent = Intent().apply {
                    putExtra("msgId", 1)
                    action = "com.fenrofen.test.exit_app"
                }
                activity.sendBroadcast(intent)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val result = result as ActivityResult
        // Only RESULT_OK with an Intent and extras reaches the activity. A missing code reads as 0
        // and a missing msg as null.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                data.extras?.let { bundle ->
                    val code = bundle.getInt("code")
                    val message = bundle.getString("msg")
                    activity.onResultReceived(code, message, bundle)
                }
            }
        }
    }

    override fun onPositionSelected(pos: Int) {
        activity.onPositionChanged(pos)
    }
}
