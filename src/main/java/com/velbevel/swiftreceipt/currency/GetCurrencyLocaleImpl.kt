/*
 * Returns the currency code for the system resources' locale, falling back to "USD" whenever that
 * lookup throws any exception.
 */
package com.velbevel.swiftreceipt.currency

import android.content.res.Resources

import java.util.Currency

class GetCurrencyLocaleImpl : GetCurrencyLocale {
    override fun getDefault(): String {
        return try {
            Currency.getInstance(Resources.getSystem().configuration.locale).currencyCode
        } catch (_: java.lang.Exception) {
            "USD"
        }
    }
}
