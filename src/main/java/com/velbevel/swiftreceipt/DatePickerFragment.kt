/*
 * Shows the platform date picker in a DialogFragment and writes the chosen date into a
 * TextInputEditText. The starting date comes from a "date_array_key" string list of day, 1-based
 * month and year, or from today when that argument is missing. init supplies the target field, and
 * its id is saved so the field can be found again after recreation. The picked date is built as
 * dd/MM/yyyy and then converted to the "dd MMM, yyyy" display format.
 */
package com.velbevel.swiftreceipt

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    lateinit var editText: TextInputEditText
    /**
     * Stays View.NO_ID until init runs, and is restored from saved state.
     */
    private var editTextId = View.NO_ID
    /**
     * Must be called before a date is picked, since onDateSet writes to editText. After the
     * fragment is recreated, the field is looked up again by its saved id.
     */
    fun init(view: View) {
        editText = view as TextInputEditText
        editTextId = view.id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("edit_text_id_key", editTextId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Only the id survives recreation; editText itself is looked up again in onDateSet.
        savedInstanceState?.let { editTextId = it.getInt("edit_text_id_key", View.NO_ID) }

        var year: Int
        var month: Int
        var day: Int

        // The month is shifted to Calendar's zero-based form, so a value of "3" becomes 2, which
        // the picker shows as March.
        arguments?.getStringArrayList("date_array_key")?.let {
            day = it[0].toInt()
            month = it[1].toInt() - 1
            year = it[2].toInt()
        } ?: run {
            val calendar = Calendar.getInstance()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DATE)
        }

        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

        // Pads to two digits: day 7 becomes "07", and month index 0 becomes "01".
        val format = DecimalFormat("00")


        val formattedMonth = format.format(month + 1)
        val formattedDay = format.format(day)
        val selectedDate = "$formattedDay/$formattedMonth/$year"
        // If the id matches no view in the activity, the method returns and nothing is written.
        if (!::editText.isInitialized) {
            editText = activity?.findViewById<TextInputEditText>(editTextId) ?: return
        }
        editText.setText(Utils.formatDateFromTo(selectedDate, "dd/MM/yyyy", "dd MMM, yyyy"))

    }
}
