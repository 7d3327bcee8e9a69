/*
 * Acts as both dialog listener and activity-result listener for the time-lapse screen. A dialog
 * choice closes the screen, and a returned result that asks for a list update shows loading and
 * schedules a reload.
 */
package app.photography

import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity
import app.result.ActivityResultListener
import app.cloud.callback.DelayedUiTask
import app.util.ChoiceDialogListener
import app.hunting.listener.scheduleOnce

/**
 * Closes the time-lapse screen from the SD card dialog and reloads the list
 * when a started activity reports an update.
 */
class TimeLapseResultCallback(val activity: TimeLapsePhotographyActivity) : ActivityResultListener, ChoiceDialogListener {

    override fun onChoice(dialog: DialogInterface?, vararg values: String?) {
        activity.finish()
    }

    override fun onActivityResult(result: Any?) {
        val r = result as ActivityResult
        // -1 is Activity.RESULT_OK. The reload runs 500 ms later, and only when the returned
        // intent's extras carry updateList set to true.
        if (r.resultCode == -1) {
            r.data?.let {
                val b = it.extras?.getBoolean("updateList", false) ?: false
                if (b) {
                    activity.setLoadingVisible(true)
                    scheduleOnce(DelayedUiTask(activity, 8), 500L)
                }
            }
        }
    }
}
