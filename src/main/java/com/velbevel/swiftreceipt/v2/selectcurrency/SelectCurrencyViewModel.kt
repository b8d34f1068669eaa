/*
 * Backs the currency picker screen by building one list from the picker library's currencies plus
 * a hand-added set, and exposing a name-filtered copy as a StateFlow. Search text arrives through
 * onSearchQuery, which stores it in searchQuery and then recomputes filteredCurrencies from that
 * stored value. Back presses become one-shot GoBack events on actionState. A chosen currency is
 * handed straight to SharedPrefsRepository. The init block fills the list and publishes it
 * unfiltered before any query arrives.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mynameismidori.currencypicker.ExtendedCurrency
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCurrencyViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    /**
     * Full source list for filtering; it is assigned once in init and read by every filter pass.
     */
    var currencyList: List<ExtendedCurrency> = ArrayList()
    val filteredCurrencies = MutableStateFlow<List<ExtendedCurrency>>(emptyList())
    val searchQuery = MutableStateFlow("")
    /**
     * It has no replay by default, so a GoBack emitted while no collector is active is not kept;
     * emit can suspend, which is why onBackPressed launches a coroutine.
     */
    val actionState = MutableSharedFlow<SelectCurrencyViewModel.ActionState>()
    val loadingState = MutableStateFlow(false)

    // Currencies missing from the picker library's list
    private val customCurrencies = arrayListOf(
        ExtendedCurrency(
            "BTC",
            "Bitcoin",
            "฿",
            R.drawable.ic_bitcoin
        ),
        ExtendedCurrency(
            "ZWL",
            "Zimbabwean dollars",
            "Z$",
            R.drawable.ic_zimbabwe_flag
        ),
        ExtendedCurrency(
            "MMK",
            "Myanmar kyat",
            "K",
            R.drawable.ic_myanmar_flag
        ),
        ExtendedCurrency(
            "SBD",
            "Solomon Islands",
            "Si$",
            R.drawable.ic_solomon_islands_flag
        ),
        ExtendedCurrency(
            "ZMW",
            "Zambian Kwacha",
            "ZK$",
            R.drawable.ic_zambian_kwacha_flag
        ),
        ExtendedCurrency(
            "BWP",
            "Botswana Pula",
            "P$",
            R.drawable.ic_botswana_pula_flag
        ),
        ExtendedCurrency(
            "FJD",
            "Fijian Dollar",
            "FJ$",
            R.drawable.ic_fijian_dollar_flag
        ),
        ExtendedCurrency(
            "IQD",
            "Iraqi Dinar",
            "ع.د",
            R.drawable.ic_iraq
        ),
        ExtendedCurrency(
            "CFA",
            "CFA Franc",
            "CFA",
            R.drawable.ic_cfa
        ),
        ExtendedCurrency(
            "XCD",
            "Eastern Caribbean Dollars",
            "EC$",
            R.drawable.ic_antigua
        ),
        ExtendedCurrency(
            "SCR",
            "Seychelles Rupees",
            "SRe",
            R.drawable.ic_seychelles_flag
        ),
        ExtendedCurrency(
            "HTG",
            "Haitian Gourde",
            "G",
            R.drawable.ic_haiti_flag
        )
    )

    init {
        // Custom entries are appended after the library list, so they appear at the end of the
        // unfiltered list; nothing merges entries that share a code.
        currencyList = ExtendedCurrency.getAllCurrencies() + customCurrencies
        updateFilteredData()
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(SelectCurrencyViewModel.ActionState.GoBack)
        }
    }

    fun onSearchQuery(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }
        // Must follow the emit above, because updateFilteredData reads searchQuery.value instead
        // of taking the query as a parameter.
        updateFilteredData()
    }

    private fun updateFilteredData() {
        viewModelScope.launch {
            val query = searchQuery.value
            filteredCurrencies.emit(
                when (query.isEmpty()) {
                    true -> currencyList
                    // Case-insensitive substring match on the name only: "dol" keeps "Fijian
                    // Dollar" and "Zimbabwean dollars", while "FJD" matches neither, since codes
                    // are not searched.
                    false -> currencyList.filter {
                        it.name.lowercase().contains(query.lowercase())
                    }
                }
            )
        }
    }

    /**
     * Called directly rather than in viewModelScope; isReceipt is passed to the repository
     * unchanged.
     */
    fun onCurrencySelected(currency: QuickReceiptCurrency, isReceipt: Boolean) {
        sharedPrefsRepository.saveSelectedCurrency(currency, isReceipt)
    }

    /**
     * One-shot navigation events sent through actionState; GoBack is the only case.
     */
    sealed class ActionState {
        object GoBack : ActionState()
    }
}
