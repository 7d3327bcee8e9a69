/*
 * Keeps the start and end time labels and the today/next-day label in step while the hour and
 * minute pickers scroll. Each picker gets its own instance, with kind choosing which half of which
 * label to rewrite. Each call rebuilds the edited part of the label with zero padding, keeps the
 * other half of the existing "HH:MM" text, and then compares start and end in minutes since
 * midnight. The scrolling value is used in place of the picker's stored value for the field that
 * is changing.
 */
package app.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.scene.databinding.ItemSceneEditEffectivePeriodBinding
import com.fenrofen.base.view.widget.NumberPickerView

class TimePickerListener(
    val binding: ItemSceneEditEffectivePeriodBinding,
    val context: Activity,
    private val kind: Int,
) : NumberPickerView.OnValueChangeListenerInScrolling {

    /**
     * The label texts must already contain ":"; otherwise split yields a single part and index [1]
     * or [0] of the other half fails.
     */
    @SuppressLint("SetTextI18n")
    override fun onValueChangeInScrolling(picker: NumberPickerView, oldVal: Int, value: Int) {
        // kind picks which picker this listener serves. Kinds 0 and 1 rewrite the hour and minute
        // of tvStart, while 2 and the default rewrite those of tvEnd.
        when (kind) {
             0 -> {
                val fromHourView = binding.tvStart as TextView
                // Single-digit hours are padded: a value of 7 yields "07", followed by the minute
                // part kept from the current text.
                fromHourView.text =
                    if (value.toString().length == 1) "0$value:${fromHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"
                    else "$value:${fromHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"

                //更新天数描述
                val resultDay = binding.tvIsToday as TextView
                // The start is compared against the end, and only a strictly later start counts as
                // the next day. Example: start 23:30 (1410) against end 08:00 (480) shows the
                // next-day text. Start 08:00 against end 08:00 is equal, so today is shown.
                resultDay.text = if ((binding.pickerStartMinute as NumberPickerView).value + value * 60 >
                    ((binding.pickerEndHour as NumberPickerView).value) * 60 +
                    (binding.pickerEndMinute as NumberPickerView).value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            1 -> {
                val fromMinuteView = binding.tvStart as TextView
                fromMinuteView.text =
                    if (value.toString().length == 1) "${fromMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:0$value"
                    else "${fromMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:$value"

                //更新天数描述
                val resultDay = binding.tvIsToday as TextView
                // Here value is the start minute, and the start hour comes from pickerStartHour.
                // Example: 10:45 (645) against 10:30 (630) shows the next-day text.
                resultDay.text = if ((binding.pickerStartHour as NumberPickerView).value * 60 + value >
                    ((binding.pickerEndHour as NumberPickerView).value) * 60 +
                    (binding.pickerEndMinute as NumberPickerView).value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            2 -> {
                val endHourView = binding.tvEnd as TextView
                endHourView.text =
                    if (value.toString().length == 1) "0$value:${endHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"
                    else "$value:${endHourView.text.toString().split(*arrayOf(":")).toTypedArray()[1]}"

                //更新天数描述
                val resultDay = binding.tvIsToday as TextView
                // Here value replaces the hour of the right-hand time, and the left-hand side
                // reads both pickerStartHour and pickerStartMinute. Example: 22:00 against 06:00 is 1320 > 360, so
                // the next-day text is shown.
                resultDay.text =
                    if ((binding.pickerStartHour as NumberPickerView).value * 60 +
                        (binding.pickerStartMinute as NumberPickerView).value >
                        (binding.pickerEndMinute as NumberPickerView).value + value * 60) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
            else -> {
                val endMinuteView = binding.tvEnd as TextView
                endMinuteView.text =
                    if (value.toString().length == 1) "${endMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:0$value"
                    else "${endMinuteView.text.toString().split(*arrayOf(":")).toTypedArray()[0]}:$value"

                //更新天数描述
                val resultDay = binding.tvIsToday as TextView
                // Here value is the end minute. Example: start 00:10 (10) against end 00:05 (5)
                // shows the next-day text, and against end 00:10 it shows today.
                resultDay.text =
                    if ((binding.pickerStartHour as NumberPickerView).value * 60 +
                        (binding.pickerStartMinute as NumberPickerView).value >
                        (binding.pickerEndHour as NumberPickerView).value * 60 + value) {
                    context.getString(R.string.scene_next_day)
                } else {
                    context.getString(R.string.scene_today)
                }
            }
        }



    }
}
