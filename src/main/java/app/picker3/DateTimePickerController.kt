/*
 * Keeps one Calendar in step with up to six bound NumberPickers (year to second), within min and
 * max bounds. bindPicker gives each picker the shared change listener, and a wheel change rebuilds
 * a time from every wheel and passes it to setTimeInMillis. That method clamps the time,
 * recomputes each wheel's range, writes the values back, reapplies the wrap flag and then reports
 * the millis through onTimeChanged. A picker bound after the last setTimeInMillis keeps its range
 * and value until the next change.
 */
package app.picker3

import app.core.isSameDay
import app.core.isSameHour
import app.core.isSameMinute
import app.core.isSameMonth
import app.core.isSameYear
import com.loper7.date_time_picker.number_picker.NumberPicker
import java.util.Calendar

class DateTimePickerController {

    private var calendar: Calendar = Calendar.getInstance()
    // Default bounds, as Android's own date picker: 1900-01-01 00:00:00 to 2100-12-31 23:59:59.
    private var minCalendar: Calendar = Calendar.getInstance().apply {
        clear()
        set(1900, Calendar.JANUARY, 1, 0, 0, 0)
    }
    private var maxCalendar: Calendar = Calendar.getInstance().apply {
        clear()
        set(2100, Calendar.DECEMBER, 31, 23, 59, 59)
    }

    private var pickerCount = 0
    /**
     * Receives the calendar's millis after each accepted time; while it is null, changes go
     * unreported.
     */
    private var onTimeChanged: ((time: Long) -> Unit)? = null
    private var yearPicker: NumberPicker? = null
    private var monthPicker: NumberPicker? = null
    private var dayPicker: NumberPicker? = null
    private var hourPicker: NumberPicker? = null
    private var minutePicker: NumberPicker? = null
    private var secondPicker: NumberPicker? = null
    /**
     * Picker indexes that receive the wrap flag; setWrapOrder fills in 0 to 5 when this is null or
     * empty.
     */
    private var pickerOrder: List<Number>? = null
    private var wrapWheel = true

    // index order: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second
    fun bindPicker(type: Int, picker: NumberPicker?) {
        when (type) {
            0 -> yearPicker = picker
            1 -> monthPicker = picker
            2 -> dayPicker = picker
            3 -> hourPicker = picker
            4 -> minutePicker = picker
            5 -> secondPicker = picker
        }
        // Every bound picker shares one listener, so a change on any wheel rebuilds the whole
        // time. An unknown type still registers the listener but stores no picker.
        picker?.setOnValueChangedListener(changeListener)
    }

    private fun updatePickers() {
        // Clamping comes first because every range below is chosen by comparing the clamped
        // calendar with the bounds.
        if (calendar.timeInMillis < minCalendar.timeInMillis) {
            calendar.clear()
            calendar.timeInMillis = minCalendar.timeInMillis
        }
        if (calendar.timeInMillis > maxCalendar.timeInMillis) {
            calendar.clear()
            calendar.timeInMillis = maxCalendar.timeInMillis
        }
        val maxDayOfMonth = getMaxDayOfMonth(calendar[Calendar.YEAR], calendar[Calendar.MONTH])
        yearPicker?.let {
            it.minValue = minCalendar[Calendar.YEAR]
            it.maxValue = maxCalendar[Calendar.YEAR]
        }
        // A wheel narrows to a bound's value only when the calendar matches that bound in all
        // larger units. With min 2020-03-15, months start at 3 only in 2020 and days start at 15
        // only in March 2020; otherwise both start at 1.
        monthPicker?.let { it ->
            it.minValue =
                if (calendar isSameYear minCalendar) minCalendar[Calendar.MONTH] + 1 else 1
            it.maxValue =
                if (calendar isSameYear maxCalendar) maxCalendar[Calendar.MONTH] + 1 else 12
        }
        dayPicker?.let { it ->
            it.minValue =
                if (calendar isSameMonth minCalendar) minCalendar[Calendar.DAY_OF_MONTH] else 1
            it.maxValue =
                if (calendar isSameMonth maxCalendar) maxCalendar[Calendar.DAY_OF_MONTH] else maxDayOfMonth
        }
        hourPicker?.let {
            it.minValue =
                if (calendar isSameDay minCalendar) minCalendar[Calendar.HOUR_OF_DAY] else 0
            it.maxValue =
                if (calendar isSameDay maxCalendar) maxCalendar[Calendar.HOUR_OF_DAY] else 23
        }
        minutePicker?.let {
            it.minValue =
                if (calendar isSameHour minCalendar) minCalendar[Calendar.MINUTE] else 0
            it.maxValue =
                if (calendar isSameHour maxCalendar) maxCalendar[Calendar.MINUTE] else 59
        }
        secondPicker?.let {
            it.minValue =
                if (calendar isSameMinute minCalendar) minCalendar[Calendar.SECOND] else 0
            it.maxValue =
                if (calendar isSameMinute maxCalendar) maxCalendar[Calendar.SECOND] else 59
        }

        // Month adds 1 because Calendar's MONTH counts from 0, while the wheel shows 1 to 12.
        yearPicker?.value = calendar[Calendar.YEAR]
        monthPicker?.value = calendar[Calendar.MONTH] + 1
        dayPicker?.value = calendar[Calendar.DAY_OF_MONTH]
        hourPicker?.value = calendar[Calendar.HOUR_OF_DAY]
        minutePicker?.value = calendar[Calendar.MINUTE]
        secondPicker?.value = calendar[Calendar.SECOND]
        if ((dayPicker?.value ?: 0) >= maxDayOfMonth) dayPicker?.value = maxDayOfMonth
        // Reapplies the stored order and wrap flag to the pickers.
        setWrapOrder(pickerOrder, wrapWheel)
    }

    private fun notifyTimeChanged() {
        onTimeChanged?.invoke(calendar.timeInMillis)
    }

    private fun setWrapOrder(order: List<Number>?, wrap: Boolean) {
        pickerOrder = order
        wrapWheel = wrap
        if (pickerOrder.isNullOrEmpty()) {
            (ArrayList<Number>().also { pickerOrder = it }).apply {
                add(0)
                add(1)
                add(2)
                add(3)
                add(4)
                add(5)
            }
        }

        for (o in pickerOrder!!) {
            // toInt truncates each entry, and indexes outside 0 to 5 match no picker and are
            // skipped.
            val picker: NumberPicker? = when (o.toInt()) {
                0 -> yearPicker
                1 -> monthPicker
                2 -> dayPicker
                3 -> hourPicker
                4 -> minutePicker
                5 -> secondPicker

                else -> null
            }
            picker?.wrapSelectorWheel = wrap
        }
    }

    private val changeListener =
        NumberPicker.OnValueChangeListener(fun(_: NumberPicker?, _: Int, _: Int) {
            // The day starts at 1 so the month's real length can be read before the day is set.
            // Wheels 2023, 2, 31 give day 28 instead of a lenient roll into March. Unbound wheels
            // fall back to year 0, month 1, day 1 and zero time.
            val picked = Calendar.getInstance()
            picked.clear()
            picked.set(
                yearPicker?.value ?: 0,
                (monthPicker?.value ?: 1) - 1,
                1,
                hourPicker?.value ?: 0,
                minutePicker?.value ?: 0,
                secondPicker?.value ?: 0,
            )
            picked[Calendar.DAY_OF_MONTH] =
                minOf(dayPicker?.value ?: 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH))
            // Routing through setTimeInMillis clamps wheel edits, refreshes all ranges and fires
            // the callback.
            setTimeInMillis(picked.timeInMillis)
        })

    fun setTimeInMillis(timeMillis: Long) {
        // Zero is ignored, so the epoch instant itself can't be set.
        if (timeMillis == 0L) {
            return
        }
        calendar.clear()
        calendar.timeInMillis = timeMillis
        // Pickers are refreshed before notifying, so the callback gets the clamped time.
        updatePickers()
        notifyTimeChanged()
    }

    companion object {

        /**
         * Returns 0 for a null or non-positive year, a negative month or any thrown exception;
         * (2024, 1) gives 29.
         */
        private fun getMaxDayOfMonth(year: Int?, month: Int): Int {
            if (year == null || year <= 0) return 0
            if (month < 0) return 0
            return try {
                val calendar = Calendar.getInstance()
                calendar.clear()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } catch (e: Exception) {
                0
            }
        }
    }
}
