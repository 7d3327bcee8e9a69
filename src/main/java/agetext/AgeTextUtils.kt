package agetext

import android.content.Context
import android.text.TextUtils
import com.velrizo.smarteye.R
import java.util.Calendar
import java.util.Locale

/**
 * The age title of the pet birth-date step (SwitchDispatchLambda 24): the pet's name and its age
 * today, counted from the picked birth date the way the baby birth-date step counts it (years,
 * months, and days only when years or months are missing).
 */
object AgeTextUtils {

    /** month is 1 to 12. The parts are joined by ", ", the name first when there is one. */
    fun formatAge(context: Context, name: String?, year: Int, month: Int, day: Int): String {
        val age = ageText(context, Calendar.getInstance(), year, month, day)
        if (TextUtils.isEmpty(name)) {
            return age
        }
        return if (TextUtils.isEmpty(age)) name!! else "$name, $age"
    }

    /**
     * Each field is differenced separately and then borrowed downwards: a negative day count takes
     * the length of the month before today, and of earlier months until it is positive; a negative
     * month count takes a year. The birth day itself reads com_birth.
     */
    fun ageText(context: Context, current: Calendar, year: Int, month: Int, day: Int): String {
        var diffYear = current.get(Calendar.YEAR) - year
        var diffMonth = current.get(Calendar.MONTH) + 1 - month
        var diffDay = current.get(Calendar.DAY_OF_MONTH) - day
        if (diffYear == 0 && diffMonth == 0 && diffDay == 0) {
            return context.getString(R.string.com_birth)
        }
        if (diffDay < 0) {
            val previousMonth = current.clone() as Calendar
            while (diffDay <= 0) {
                previousMonth.add(Calendar.MONTH, -1)
                diffDay += previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                diffMonth -= 1
            }
        }
        if (diffMonth < 0) {
            diffMonth += 12
            diffYear -= 1
        }
        val dayStr = if (diffDay > 0) count(context, diffDay, R.string.com_num_day, R.string.com_num_days) else ""
        val monthStr = if (diffMonth > 0) count(context, diffMonth, R.string.com_num_month, R.string.com_num_months) else ""
        val yearStr = if (diffYear > 0) count(context, diffYear, R.string.com_num_year, R.string.com_num_years) else ""
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(yearStr)) {
            sb.append(yearStr)
        }
        if (!TextUtils.isEmpty(monthStr)) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(monthStr)
        }
        if (!TextUtils.isEmpty(dayStr) && (TextUtils.isEmpty(yearStr) || TextUtils.isEmpty(monthStr))) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(dayStr)
        }
        return sb.toString()
    }

    /** Exactly 1 takes the singular string, anything greater the plural one. */
    private fun count(context: Context, value: Int, one: Int, many: Int): String {
        return String.format(Locale.CHINA, context.getString(if (value > 1) many else one), value)
    }
}
