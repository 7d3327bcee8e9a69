package app.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.velrizo.smarteye.R
import com.google.android.material.datepicker.OooO0OO_2
import com.fenrofen.base.view.widget.NumberPickerView
import com.fenrofen.base.view.widget.OnPickerValueChangeListener

class TimePickerListener(
    val binding: OooO0OO_2,
    val context: Activity,
    private val kind: Int,
) : OnPickerValueChangeListener {

    @SuppressLint("SetTextI18n")
    override fun onValueChange(value: Int) {
        // kind picks which picker this listener serves. Kinds 0 and 1 rewrite the hour and minute
        // of OooooO0, while 2 and the default rewrite those of Ooooo00.
        when (kind) {
             0 -> {
                val fromHourView = binding.OooooO0 as TextView
                // Only the hour part is replaced and the text after the colon is kept. Example:
                // value 7 on "08:30" gives "07:30". Single digits get a leading zero, and the text
                // must already contain a colon.
                fromHourView.text =
                    if (value.toString().length == 1) "0$value:${fromHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"
                    else "$value:${fromHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"

                //更新天数描述
                val resultDay = binding.Ooooo0o as TextView
                // Both times are compared as minutes since midnight, with the new value standing
                // in for the picker being changed. Example: 23:00 against 01:00 is 1380 > 60, so
                // the next-day text is shown. Equal times show today.
                resultDay.text = if ((binding.OoooOoo as NumberPickerView).value + value * 60 >
                    ((binding.OoooOOo as NumberPickerView).value) * 60 +
                    (binding.OoooOo0 as NumberPickerView).value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            1 -> {
                val fromMinuteView = binding.OooooO0 as TextView
                // Only the minute part is replaced. Example: value 5 on "08:30" gives "08:05".
                fromMinuteView.text =
                    if (value.toString().length == 1) "${fromMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:0$value"
                    else "${fromMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:$value"

                //更新天数描述
                val resultDay = binding.Ooooo0o as TextView
                resultDay.text = if ((binding.OoooOoO as NumberPickerView).value * 60 + value >
                    ((binding.OoooOOo as NumberPickerView).value) * 60 +
                    (binding.OoooOo0 as NumberPickerView).value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            2 -> {
                val endHourView = binding.Ooooo00 as TextView
                endHourView.text =
                    if (value.toString().length == 1) "0$value:${endHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"
                    else "$value:${endHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"

                //更新天数描述
                val resultDay = binding.Ooooo0o as TextView
                // Here value replaces the hour of the right-hand time, and the left-hand side
                // reads both OoooOoO and OoooOoo. Example: 22:00 against 06:00 is 1320 > 360, so
                // the next-day text is shown.
                resultDay.text =
                    if ((binding.OoooOoO as NumberPickerView).value * 60 +
                        (binding.OoooOoo as NumberPickerView).value >
                        (binding.OoooOo0 as NumberPickerView).value + value * 60) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            else -> {
                val endMinuteView = binding.Ooooo00 as TextView
                endMinuteView.text =
                    if (value.toString().length == 1) "${endMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:0$value"
                    else "${endMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:$value"

                //更新天数描述
                val resultDay = binding.Ooooo0o as TextView
                // value replaces the minute of the right-hand time. Equal totals fall through to
                // the today text.
                resultDay.text =
                    if ((binding.OoooOoO as NumberPickerView).value * 60 +
                        (binding.OoooOoo as NumberPickerView).value >
                        (binding.OoooOOo as NumberPickerView).value * 60 + value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
        }



    }
}
