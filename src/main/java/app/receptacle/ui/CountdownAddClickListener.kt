/*
 * Handles the two buttons of the countdown add screen: kind 0 saves the chosen minute total to the
 * "common" MMKV string set and closes with RESULT_OK, while any other kind just closes.
 */
package app.receptacle.ui

import android.app.Activity
import android.view.View
import app.intercom.setting.IntervalOptions
import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity
import com.tencent.mmkv.MMKV
import java.util.HashSet

class CountdownAddClickListener(
    val activity: ReceptacleCommonCountdownAddActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> handleSave(activity)
            else -> activity.finish()
        }
    }

    private fun handleSave(activity: ReceptacleCommonCountdownAddActivity) {
        val viewModel = activity.getViewModel() as CountdownViewModel
        val totalMinutes = viewModel.totalMinutes.value as Int?
        if (totalMinutes != 0) {
            val mmkv = MMKV.defaultMMKV()
            // Falls back to the default duration options when the key is absent; since this is a
            // set, re-adding an existing value such as "30" leaves it unchanged.
            val savedEntries = mmkv.decodeStringSet("common", IntervalOptions.durationOptions as Set<String>, HashSet::class.java)!!
            savedEntries.add(totalMinutes!!.toString())
            mmkv.encode("common", savedEntries)

            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }
}
