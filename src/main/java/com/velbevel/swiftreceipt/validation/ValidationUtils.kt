/*
 * Both checks accept any non-null, non-empty string, including one made only of spaces.
 */
package com.velbevel.swiftreceipt.validation

object ValidationUtils {

    fun isValidName(name: String?) : Boolean {
        return name.isNullOrEmpty().not()
    }

    fun isValidAddress(address: String?) : Boolean {
        return address.isNullOrEmpty().not()
    }
}
