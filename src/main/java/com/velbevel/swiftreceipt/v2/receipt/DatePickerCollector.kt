/*
 * Turns each Boolean event it collects into a platform date picker, then passes the picked year,
 * month and day to ReceiptViewModel.onDateSelected with the event value as the due-date flag.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.Context

import com.velbevel.swiftreceipt.Pickers

import kotlinx.coroutines.flow.FlowCollector

class DatePickerCollector(
    private val context: Context,
    private val viewModel: ReceiptViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        //value = true means its a date for due date.
        Pickers.showDatePicker(context){ _, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            viewModel.onDateSelected(year, monthOfYear, dayOfMonth, value)
        }
    }
}
