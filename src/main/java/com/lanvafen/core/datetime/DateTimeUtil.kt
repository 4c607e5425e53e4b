/*
 * Formats and parses dates with SimpleDateFormat, passing failures to ErrorLogger instead of
 * throwing.
 */
package com.lanvafen.core.datetime

import logging.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {

    /**
     * Returns null when formatting throws, as for a null date or a bad pattern; an unknown zone ID
     * falls back to GMT.
     */
    @JvmStatic
    fun formatDate(
        date: Date?,
        format: String,
        timeZone: String,
        locale: Locale,
    ): String? {
        var sdf: SimpleDateFormat? = null
        return try {
            sdf = SimpleDateFormat(format, locale)
            sdf.timeZone = TimeZone.getTimeZone(timeZone)
            sdf.format(date)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }
    }

    /**
     * Always parses in the Asia/Kuala_Lumpur zone. If parsing throws or yields null, the returned
     * Calendar keeps the current time.
     */
    fun parseDate(dateString: String, dateFormat: String?, locale: Locale = defaultLocale): Calendar {
        val calendar = Calendar.getInstance()

        val simpleDateFormat = SimpleDateFormat(dateFormat, locale)
        // at MY timezone

        simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Kuala_Lumpur")

        try {
            simpleDateFormat.parse(dateString)?.also {
                calendar.time = it
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        return calendar
    }
}
