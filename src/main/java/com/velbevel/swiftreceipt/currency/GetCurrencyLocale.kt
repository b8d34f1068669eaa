/*
 * Contract for supplying a default currency value as a string.
 */
package com.velbevel.swiftreceipt.currency

interface GetCurrencyLocale {
    fun getDefault(): String
}
