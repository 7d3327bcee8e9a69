/*
 * Handles taps and long presses on the list of saved countdown durations. A tap on an unchecked
 * row checks its checkbox and passes the row position and its duration to the activity's
 * ReceptacleCountdownViewModel. A long press on an unchecked row removes that duration from the
 * "common" string set in the default MMKV store, then reloads the view model's saved list. Both
 * handlers ignore rows whose checkbox is already checked.
 */
package app.receptacle.ui

import android.view.View
import android.widget.CheckBox
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.device.receptacle.adapter.CommonCountdownAdapter
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.tencent.mmkv.MMKV
import app.intercom.setting.IntervalOptions

class CountdownItemClickListener(private val adapter: CommonCountdownAdapter, private val activity:ReceptacleCountdownActivity) :
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val boxView = adapter.getViewByPosition(position, R.id.checkbox)!!
        // Returning false for a checked row leaves the long press unconsumed, so the selected
        // duration cannot be deleted.
        if ((boxView as CheckBox).isChecked) return false
        // Remove the duration from the saved countdown presets
        val duration = adapter.getItem(position) as Int
        val mmkv = MMKV.defaultMMKV()
        // Durations are stored as strings, so the Int is matched by its text: 30 removes "30".
        // IntervalOptions.durationOptions is used when nothing is stored yet.
        val savedSet = mmkv.decodeStringSet("common", IntervalOptions.durationOptions as Set<String>,
            HashSet::class.java)!!
        savedSet.remove(duration.toString())
        mmkv.encode("common", savedSet)
        (activity.viewModel as ReceptacleCountdownViewModel).apply {
            // The reload follows the encode, so observers get the list as it is now stored.
            savedCountdowns.value = ReceptacleCountdownViewModel.loadSavedCountdowns()
        }
        return true
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val boxView = adapter.getViewByPosition(position, R.id.checkbox)
        val isChecked = (boxView as CheckBox).isChecked
        if (isChecked) return
        boxView.isChecked = true
        (activity.viewModel as ReceptacleCountdownViewModel).apply {
            items.value = position
            selectedCount.value = adapter.getItem(position) as Int?
        }
    }
}
