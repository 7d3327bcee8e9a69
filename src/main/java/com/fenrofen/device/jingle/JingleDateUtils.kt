/*
 * Converts dates to the compact yyyyMMdd text used in server requests, and parses device local
 * times written as yyyy-MM-dd HH:mm:ss.
 */
package com.fenrofen.device.jingle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JingleDateUtils {
    companion object {
        const val SERVER_REQUEST_DATE_FORMAT = "yyyyMMdd"
        const val LOCAL_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        fun toServerDate(date: Date): String {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return SimpleDateFormat(SERVER_REQUEST_DATE_FORMAT, Locale.US).format(
                date
            )
        }

        /**
         * Returns null instead of throwing when the text does not match the pattern, so callers
         * can fall back to another value.
         */
        fun parseLocalDate(date: String): Date? {
            return try {
                SimpleDateFormat(
                    LOCAL_DATE_FORMAT,
                    Locale.getDefault()
                ).parse(date)
            } catch (e: Exception) {
                null
            }
        }
    }
}
