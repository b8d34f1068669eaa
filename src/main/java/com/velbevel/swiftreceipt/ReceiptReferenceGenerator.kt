/*
 * Formats the repository's current reference, selected by isReceipt, as a zero-padded number
 * string.
 */
package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject

class ReceiptReferenceGenerator @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) {
    fun getGeneratedReference(isReceipt: Boolean = true) = FORMATTER_STRING.format(
        sharedPrefsRepository.getCurrentRef(isReceipt)
    )

    companion object {
        // The value is padded to at least five digits: 42 gives 00042, while 123456 stays 123456.
        private const val FORMATTER_STRING = "%05d"
    }
}
