/*
 * A callback that applies one incoming value to ReceptacleCountdownActivity, with the update
 * chosen by index. Index 0 reads the value as total minutes, writes a "close after" text into
 * countText and, unless the value is offset, moves the picker's hour and minute wheels. Index 1
 * replaces the countdown adapter's data with the given list. Any other index moves the adapter's
 * selection to the given position.
 */
package app.receptacle.ui

import com.velrizo.smarteye.R
import com.fenrofen.device.receptacle.adapter.CommonCountdownAdapter
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.ui.binding2.PlayerPanelBinding

class CountdownUpdateCallback(private val activity: ReceptacleCountdownActivity, private val index:Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                var total = value as Int
                // Values offset by 1000000 leave the wheels untouched
                val isActive = total >= 1000000
                if (isActive) total -= 1000000
                // 1000090 is offset and becomes 90, giving 1 hour and 30 minutes with the wheels
                // left alone; a plain 90 shows the same text and also sets the wheels.
                val hours = total / 60
                val minutes = total % 60
                // Under an hour only the minutes are shown, with com_minutes. Whole hours go
                // through OooO00o_2.OooO0oo with com_hour. Otherwise hours and minutes are joined
                // with com_hour and com_minute.
                val formatted = if (hours == 0) {
                    "$total${activity.getString(R.string.com_minutes)}"
                } else if (minutes == 0) {
                    OooO00o_2.OooO0oo(hours, activity.getString(R.string.com_hour))
                } else {
                    "${hours}${activity.getString(R.string.com_hour)}${minutes}${activity.getString(R.string.com_minute)}"
                }
                (activity.binding as PlayerPanelBinding).countText.apply {
                    text = String.format(activity.getString(R.string.close_after_x_time), formatted)
                }
                if (!isActive) {
                    // When optionsPicker is null, the wheels are skipped and only the text
                    // changes.
                    activity.optionsPicker?.apply {
                        hourWheel.currentItem = hours
                        minuteWheel.currentItem = minutes
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Int>?
                ((activity.binding as PlayerPanelBinding).recyclerView.adapter as CommonCountdownAdapter)
                    .setNewData(list)
            }
            else -> {
                ((activity.binding as PlayerPanelBinding).recyclerView.adapter as CommonCountdownAdapter)
                    .apply {
                        // A null value throws NullPointerException here.
                        val newSelectedItem = (value as Int?)!!
                        // A repeated position causes no redraw; only a real change triggers
                        // notifyDataSetChanged.
                        if (getSelectedPosition() != newSelectedItem) {
                            setSelectedPosition(newSelectedItem)
                            notifyDataSetChanged()
                        }
                    }
            }
        }
    }
}
