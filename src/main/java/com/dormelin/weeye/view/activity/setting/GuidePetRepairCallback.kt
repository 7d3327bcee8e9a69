/*
 * Handles the results of a manual repair request for GuidePetManualRepairActivity by driving that
 * activity's handler. A plain success restarts the action runnable (3 s) and the UI runnable (30
 * s). A string result is parsed as JSON, and when "lack" reads 0 it cancels both runnables, shows
 * a success toast and closes the screen. Failures are ignored in mode 0 and otherwise dismiss
 * loading and toast the message.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Handler
import com.velrizo.smarteye.R
import app.util.CommonUtils2 as CommonUtils
import com.fenrofen.base.util.ToastUtils as ToastHelper
import app.json.SafeJsonObject
import app.callback.device.ResultCallback
import app.callback.device.StringResultCallback
import org.json.JSONException
import org.json.JSONObject

class GuidePetRepairCallback(val activity: GuidePetManualRepairActivity, val mode: Int) : ResultCallback, StringResultCallback {

    private fun handleError(code: Int, msg: String) {
    }

    override fun onSuccess() {
        val activity: GuidePetManualRepairActivity? = activity as GuidePetManualRepairActivity?
        val handler: Handler = activity!!.handler
        // Returns before touching the handler queue once the activity is finishing or destroyed,
        // so nothing is rescheduled for a closing screen.
        if (activity!!.isFinishing() || activity!!.isDestroyed()) {
            return
        }
        val actionRunnable: Runnable? = activity!!.actionRunnable
        // Removing before posting keeps at most one pending post of each runnable, so repeated
        // successes restart the 3 s and 30 s delays instead of stacking them.
        handler.removeCallbacks(actionRunnable)
        handler.postDelayed(actionRunnable, 3000L)
        val uiRunnable: Runnable? = activity!!.uiRunnable
        handler.removeCallbacks(uiRunnable)
        handler.postDelayed(uiRunnable, 30000L)
    }

    override fun onSuccess(s: String) {
        val activity: GuidePetManualRepairActivity? = activity as GuidePetManualRepairActivity?
        val handler: Handler? = activity!!.handler
        if (activity!!.isFinishing() || activity!!.isDestroyed()) {
            return
        }
        try {
            val jsonObject: JSONObject = SafeJsonObject(s, 0)
            val lack: Int = jsonObject.optInt("lack")
            val fix: Int = jsonObject.optInt("fix")
            // JSONObject's optInt yields 0 for an absent key, so a reply without "lack" also ends
            // the flow; any other value leaves both runnables scheduled.
            if (lack == 0) {
                activity!!.dismissLoading()
                ToastHelper.getInstance().showToast(R.string.com_food_delivery_success)
                handler!!.removeCallbacks(activity!!.actionRunnable)
                handler!!.removeCallbacks(activity!!.uiRunnable)
                activity!!.finish()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // The deliver command's failure (manualFeed answers with onError2) goes the same way as the
    // state query's.
    override fun onError2(code: Int, msg: String?) {
        onError(code, msg ?: "")
    }

    override fun onError(code: Int, msg: String) {
        when (mode) {
            0 -> {
            }
            else -> {
                val activity: GuidePetManualRepairActivity? = activity as GuidePetManualRepairActivity?
                if (activity!!.isFinishing() || activity!!.isDestroyed()) {
                    return
                }
                activity!!.dismissLoading()
                CommonUtils.showToast(msg, true)
            }
        }
    }
}
