/*
 * Builds the currency picker's list from the library's full currency set plus several added
 * entries, and publishes it through viewState in full or filtered by name. fetchCurrencies must
 * run before any search. Until then currencyList is empty, so every query, even an empty one,
 * yields no currencies.
 */
package com.velbevel.swiftreceipt.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mynameismidori.currencypicker.ExtendedCurrency
import com.velbevel.swiftreceipt.R

import java.util.Locale

import kotlinx.coroutines.launch

class SelectCurrencyViewModel : ViewModel() {

    data class ViewState(val currencies: List<ExtendedCurrency> = listOf())

    var currencyList = listOf<ExtendedCurrency>()

    val viewState = MutableLiveData<ViewState>(ViewState())

    private val currentViewState
        get() = viewState.value!!

    /**
     * These are appended after the library's list, and each is given a code, a name, a symbol and
     * a drawable.
     */
    private val customCurrencies = arrayListOf(
        ExtendedCurrency("BTC", "Bitcoin", "฿", R.drawable.ic_bitcoin),
        ExtendedCurrency("ZWL", "Zimbabwean dollars", "Z$", R.drawable.ic_zimbabwe_flag),
        ExtendedCurrency("MMK", "Myanmar kyat", "K", R.drawable.ic_myanmar_flag),
        ExtendedCurrency("SBD", "Solomon Islands", "Si$", R.drawable.ic_solomon_islands_flag),

        ExtendedCurrency("ZMW", "Zambian Kwacha", "ZK$", R.drawable.ic_zambian_kwacha_flag),
        ExtendedCurrency("BWP", "Botswana Pula", "P$", R.drawable.ic_botswana_pula_flag),
        ExtendedCurrency("FJD", "Fijian Dollar", "FJ$", R.drawable.ic_fijian_dollar_flag)
    )

    fun fetchCurrencies(){
        // The list is rebuilt on each call, so repeated calls replace it rather than add to it.
        currencyList = ExtendedCurrency.getAllCurrencies() + customCurrencies
        viewState.value = currentViewState.copy(currencies = currencyList)
    }

    fun onSearchQuery(query: String){
        updateFilteredData(query)
    }

    private fun updateFilteredData(query: String){
        viewModelScope.launch {
            viewState.value = currentViewState.copy(
                currencies = when{
                    // An empty query shows the whole combined list again.
                    query.isEmpty() -> currencyList
                    else -> {
                        // Only the name is matched. For example, "dollar" keeps "Zimbabwean
                        // dollars" and "Fijian Dollar", while "btc" matches nothing unless some
                        // name contains it.
                        currencyList.filter {
                            it.name.lowercase(Locale.ROOT)
                                .contains(query.lowercase()) //case-insensitive match on the currency name
                        }
                    }
                }
            )
        }
    }
}
