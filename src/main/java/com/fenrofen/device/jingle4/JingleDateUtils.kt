/*
 * Converts dates to and from text. Dates become compact yyyyMMdd strings for server requests, and
 * date-time strings are parsed back into Date. Each call builds its own SimpleDateFormat with the
 * default locale.
 */
package com.fenrofen.device.jingle4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JingleDateUtils {
    companion object {
        const val SERVER_REQUEST_DATE_FORMAT = "yyyyMMdd"
        const val LOCAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        fun toServerDate(date: Date): String {
            return SimpleDateFormat(SERVER_REQUEST_DATE_FORMAT, Locale.getDefault()).format(
                date
            )
        }

        fun parseLocalDate(date: String): Date? {
            return try {
                SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.getDefault()).parse(date)
            } catch (e: Exception) {
                null
            }
        }
    }
}
