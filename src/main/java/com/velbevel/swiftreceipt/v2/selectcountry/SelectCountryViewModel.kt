/*
 * Holds the search state for a country picker. The injected country list is filtered with a
 * case-insensitive substring match on the query, and the result is published through
 * filteredCountries. Back presses go out as one-shot events on actionState.
 */
package com.velbevel.swiftreceipt.v2.selectcountry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.model.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCountryViewModel @Inject constructor(
    private val countries: ArrayList<Country>
) : ViewModel() {
    /**
     * Starts empty, and init fills it with the full list because the query begins empty.
     */
    val filteredCountries = MutableStateFlow<List<Country>>(listOf())
    val searchQuery = MutableStateFlow("")
    /**
     * Has no replay, so a GoBack emitted while nothing is collecting is dropped.
     */
    val actionState = MutableSharedFlow<ActionState>()
    val loadingState = MutableStateFlow(false)

    init {
        updateFilteredData()
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onSearchQuery(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }
        updateFilteredData()
    }

    private fun updateFilteredData() {
        viewModelScope.launch {
            // An empty query passes the whole list through. For example, "ger" keeps both
            // "Germany" and "Algeria".
            val query = searchQuery.value
            filteredCountries.emit(
                if (query.isEmpty()) {
                    countries
                } else {
                    countries.filter {
                        it.name.lowercase().contains(query.lowercase())
                    }
                }
            )
        }
    }

    sealed class ActionState {
        object GoBack : ActionState()
    }
}
