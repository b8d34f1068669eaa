/*
 * Stores a LocalDate as the text of its epoch milliseconds at midnight UTC and reads it back in
 * UTC, so a date round-trips unchanged; 1970-01-02 is stored as 86400000.
 */
package com.velbevel.swiftreceipt.db

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class LocalDateConverters {

  @TypeConverter
  fun fromLocalDateType(date: LocalDate?): String? {
    if (date == null)
      return null
    // TODO THIS MAY BE HARMFUL TO ITS ZONE
    return date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli().toString()
  }

  @TypeConverter
  fun toLocalDateType(string: String?): LocalDate? {
    if (string == null)
      return null
    // Throws NumberFormatException if the stored text is not a whole number.
    return Instant
        .ofEpochMilli(string.toLong())
        .atZone(ZoneOffset.UTC)
        .toLocalDate()
  }
}
