/*
 * Infix checks that compare two Calendars at growing precision; each coarser check is reused by
 * the finer one, so minute implies hour, day and year. Fields are read as each Calendar reports
 * them in its own zone.
 */
package app.core

import java.util.Calendar

infix fun Calendar.isSameDay(other: Calendar): Boolean {
    // DAY_OF_YEAR alone would match the same date in different years, hence the year check first.
    return isSameYear(other) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}

infix fun Calendar.isSameHour(other: Calendar): Boolean {
    return isSameDay(other) && get(Calendar.HOUR_OF_DAY) == other.get(Calendar.HOUR_OF_DAY)
}

infix fun Calendar.isSameMinute(other: Calendar): Boolean {
    return isSameHour(other) && get(Calendar.MINUTE) == other.get(Calendar.MINUTE)
}

infix fun Calendar.isSameMonth(other: Calendar): Boolean {
    return isSameYear(other) && get(Calendar.MONTH) == other.get(Calendar.MONTH)
}

infix fun Calendar.isSameYear(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR)
}
