package com.velbevel.swiftreceipt

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar

object Pickers {
    fun showTimePicker(
        context: Context,
        listener: TimePickerDialog.OnTimeSetListener
    ) {
        // access current time to set the time picker to it
        val onGoingCalendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0–23, the range TimePickerDialog expects even when showing 12-hour
        // format.
        val currentHour = onGoingCalendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = onGoingCalendar.get(Calendar.MINUTE)
        // create a time picker dialog with 12 hour format (whether to use a 24-hour time format)
        val timePickerDialog =
            TimePickerDialog(context, listener, currentHour, currentMinute, false)
        timePickerDialog.show()
    }

    fun showDatePicker(
        context: Context,
        listener: DatePickerDialog.OnDateSetListener
    ) {
        // access current date to set the date picker to it
        val onGoingCalendar = Calendar.getInstance()
        val currentYear = onGoingCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (0 = January), matching DatePickerDialog, so no adjustment
        // is needed.
        val currentMonth = onGoingCalendar.get(Calendar.MONTH)
        val currentDay = onGoingCalendar.get(Calendar.DAY_OF_MONTH)
        // create a date picker dialog set to today
        val timePickerDialog =
            DatePickerDialog(context, listener, currentYear, currentMonth, currentDay)
        timePickerDialog.show()
    }
}
