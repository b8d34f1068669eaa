/*
 * Stands in for ExtendedCurrency of the currency picker library com.mynameismidori:currencypicker
 * (not served by Maven Central). Only what the app calls: the (code, name, symbol, flag)
 * constructor, those four properties and getAllCurrencies(). The list is built from
 * java.util.Currency: English display names and the symbol used in a locale that has the currency
 * as its own. The library's per-currency flag images are not available, so every listed currency
 * carries the app's image placeholder drawable.
 */
package com.mynameismidori.currencypicker

import com.velbevel.swiftreceipt.R
import java.util.Currency
import java.util.Locale

class ExtendedCurrency(val code: String, val name: String, val symbol: String, val flag: Int) {

    companion object {
        private val currencies: List<ExtendedCurrency> by lazy {
            val localSymbols = HashMap<String, String>()
            for (locale in Locale.getAvailableLocales()) {
                if (locale.country.isEmpty()) continue
                val currency = try {
                    Currency.getInstance(locale)
                } catch (e: IllegalArgumentException) {
                    null
                } ?: continue
                val symbol = currency.getSymbol(locale)
                if (symbol != currency.currencyCode) localSymbols.putIfAbsent(currency.currencyCode, symbol)
            }
            Currency.getAvailableCurrencies()
                .sortedBy { it.currencyCode }
                .map {
                    ExtendedCurrency(
                        it.currencyCode,
                        it.getDisplayName(Locale.ENGLISH),
                        localSymbols[it.currencyCode] ?: it.getSymbol(Locale.ENGLISH),
                        R.drawable.ic_imageplaceholder
                    )
                }
        }

        @JvmStatic
        fun getAllCurrencies(): List<ExtendedCurrency> = currencies
    }
}
