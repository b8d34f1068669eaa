/*
 * Injectable date helper that returns the current time as a Calendar, formats a Calendar as a
 * short readable date, and builds a timestamp string at a fixed GMT+1 offset.
 */
package com.velbevel.swiftreceipt

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SabiDate @Inject constructor() {
    /**
     * The pattern gives day, abbreviated month and four-digit year; the month text follows the
     * device locale taken when this object was created.
     */
    private val readableDateFormat = SimpleDateFormat("d MMM, yyyy", Locale.getDefault())

    private val GMT_PLUS_1 = TimeZone.of("GMT+1")

    private fun getNow(): Date = Date(System.currentTimeMillis())

    fun now(): Calendar {
        return Calendar.getInstance()
    }

    fun convertToReadableDate(createdDate: Calendar): String {
        return readableDateFormat.format(createdDate.time)
    }

    fun nowAsServerWAT(): String {
        val now: Instant = Clock.System.now()
        val nigeriaDateTime = now.toLocalDateTime(GMT_PLUS_1)
        // The local date-time prints in ISO form without an offset, and a literal "Z" is appended
        // to it.
        return "$nigeriaDateTime" + "Z"
    }
}
