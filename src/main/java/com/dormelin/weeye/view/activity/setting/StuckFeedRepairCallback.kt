/*
 * Receives the results of a stuck-feed repair request and drives the polling of
 * StuckFeedRepairActivity by scheduling or cancelling its settingRunnable and activityRunnable on
 * the activity's handler. A plain success reschedules both runnables. A success with data cancels
 * both once the reported lack is 0. An error, outside mode 0, runs activityRunnable right away.
 * Each path first checks that the activity is not finishing or destroyed, so nothing is posted to
 * a closing screen.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback
import app.callback.device.StringResultCallback
import com.velrizo.smarteye.R
import app.json.SafeJsonObject
import org.json.JSONException
import app.util.ToastLogUploader

class StuckFeedRepairCallback(
    val activity: StuckFeedRepairActivity, val mode: Int
) : StringResultCallback, ResultCallback {

    private fun showError(errorCode: Int, errorMsg: String) {
    }

    override fun onSuccess() {
        val handler = activity.handler
        if (!activity.isFinishing && !activity.isDestroyed) {
            // Each runnable is removed before it is posted again, so only one copy is pending;
            // settingRunnable runs after 3 seconds and activityRunnable after 30 seconds.
            handler.removeCallbacks(activity.settingRunnable)
            handler.postDelayed(activity.settingRunnable, 3000L)
            handler.removeCallbacks(activity.activityRunnable)
            handler.postDelayed(activity.activityRunnable, 30000L)
        }
    }

    override fun onSuccess(data: String) {
        val handler = activity.handler
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            val json = SafeJsonObject(data, 0)
            // Only lack decides the outcome here; the fix value is read but not used.
            val lack = json.optInt("lack")
            json.optInt("fix")
            // Nothing left to repair: stop the pending polling tasks
            if (lack == 0) {
                activity.dismissLoading()
                ToastLogUploader.getInstance().showToastResource(R.string.device_stuck_food_fix_success)
                handler.removeCallbacks(activity.settingRunnable)
                handler.removeCallbacks(activity.activityRunnable)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** A refused repair command is handled as the other errors. */
    override fun onError2(errorCode: Int, errorMsg: String) {
        onError(errorCode, errorMsg)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        when (mode) {

            // In mode 0 an error changes nothing, so any runnables already posted stay scheduled.
            0 -> {
            }
            else -> {
                val handler = activity.handler
                if (!activity.isFinishing && !activity.isDestroyed) {
                    handler.removeCallbacks(activity.activityRunnable)
                    // With a 0 ms delay, activityRunnable runs on the handler's next turn in place
                    // of its pending delayed copy.
                    handler.postDelayed(activity.activityRunnable, 0L)
                }
            }
        }
    }
}
