package com.fenrofen.base.view.widget

import picker.OnTimeSelectListener
import java.util.Date

/**
 * The time picked in a calendar's time picker; kind 0 (the only one): the [CalendarDialog]'s
 * selected time.
 */
class CalendarConfirmListener(@JvmField val target: Any, @JvmField val kind: Int) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date) {
        (target as CalendarDialog).setSelectedTime(date.time)
    }
}
