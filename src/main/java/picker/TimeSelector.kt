/*
 * Builds a time dialog whose wheels start at the builder's endTimeMillis when it is positive,
 * otherwise at the current time. Each entry of displayTypes adds one wheel for its Calendar field.
 * On confirm, a copy of the opening time gets each wheel's value and is capped at beginTimeMillis
 * when that is positive. The dialog then closes before the confirm listener receives the result.
 */
package picker

import android.app.Dialog
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import timepicker.TimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * A dialog with one wheel for each field that [builder] shows; confirming hands the picked time
 * (the fields not shown keep the opening time's values) to the builder's confirm listener.
 */
class TimeSelector(@JvmField val builder: TimePickerBuilder) : Dialog(builder.context) {

    /**
     * Display types index this array: 0 is year, then month, day, hour, minute, and 5 is second. A
     * type outside 0..5 throws while the dialog is built.
     */
    private val calendarFields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    /**
     * Keyed by display type, so a type listed twice keeps only its last wheel here, and confirm
     * reads only that one.
     */
    private val pickers = HashMap<Int, NumberPicker>()

    init {
        val context = builder.context
        val start = Calendar.getInstance()
        if (builder.endTimeMillis > 0) {
            start.timeInMillis = builder.endTimeMillis
        }
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val titleView = TextView(context)
        titleView.text = builder.title
        titleView.setTextColor(builder.textColor)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.gravity = Gravity.CENTER
        root.addView(titleView)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        for (type in builder.displayTypes) {
            val field = calendarFields[type]
            val picker = NumberPicker(context)
            // The range comes from the opening date alone: an opening day in a 30-day month gives
            // days 1..30 whatever month is picked later.
            picker.minValue = start.getActualMinimum(field)
            picker.maxValue = start.getActualMaximum(field)
            if (field == Calendar.YEAR) {
                // The year wheel spans ten years either side of the opening year: Y gives
                // Y-10..Y+10.
                picker.minValue = start.get(Calendar.YEAR) - 10
                picker.maxValue = start.get(Calendar.YEAR) + 10
            }
            picker.value = start.get(field)
            if (field == Calendar.MONTH) {
                // Calendar.MONTH counts from 0, so the stored 0 shows as "1". The other fields,
                // except year, are zero-padded, so 5 shows as "05".
                picker.setFormatter { value -> (value + 1).toString() }
            } else if (field != Calendar.YEAR) {
                picker.setFormatter { value -> String.format("%02d", value) }
            }
            pickers[type] = picker
            row.addView(picker)
        }
        root.addView(row)
        val confirmView = TextView(context)
        confirmView.text = builder.confirmText
        confirmView.setTextColor(builder.textColor)
        confirmView.gravity = Gravity.CENTER
        confirmView.setOnClickListener {
            val picked = Calendar.getInstance()
            // Starting from the opening time keeps the fields without a wheel, milliseconds
            // included, at their opening values.
            picked.timeInMillis = start.timeInMillis
            for ((type, picker) in pickers) {
                // Calendar is lenient by default, so a day past the picked month's length rolls
                // into the following month.
                picked.set(calendarFields[type], picker.value)
            }
            var time = picked.timeInMillis
            // A positive beginTimeMillis acts as an upper bound: a later pick is replaced by it,
            // while an earlier one is kept.
            if (builder.beginTimeMillis > 0 && time > builder.beginTimeMillis) {
                time = builder.beginTimeMillis
            }
            dismiss()
            builder.confirmListener?.onTimeSelect(Date(time))
        }
        root.addView(confirmView)
        setContentView(root)
    }
}
