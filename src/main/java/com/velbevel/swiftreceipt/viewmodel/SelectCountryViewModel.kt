/*
 * Publishes a country list through viewState, either in full or narrowed to a name-filtered
 * subset. fetchCountries shows every country, and onSearchQuery filters by name. The file also
 * defines withPlusSign, which rewrites a string to carry exactly one leading plus sign.
 */
package com.velbevel.swiftreceipt.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.model.Country

import java.util.Locale

import kotlinx.coroutines.launch

class SelectCountryViewModel(private val app: Application) : AndroidViewModel(app) {
    data class ViewState(val countries: List<Country> = listOf())

    /**
     * The list is read from CountriesStore on first use and reused by every later fetch or search.
     */
    private val countryList by lazy {
         CountriesStore.fetchCountries(app.applicationContext)
    }

    val viewState = MutableLiveData<ViewState>(ViewState())

    /**
     * This is non-null because viewState starts with an empty ViewState and is only ever set to
     * copies of it.
     */
    private val currentViewState
        get() = viewState.value!!


    fun fetchCountries(){
        viewState.value = currentViewState.copy(countries = countryList)
    }

    fun onSearchQuery(query: String){
        updateFilteredData(query)
    }

    private fun updateFilteredData(query: String){
        viewModelScope.launch {
            viewState.value = currentViewState.copy(
                countries = when{
                    // An empty query restores the full list, but a query made only of spaces is
                    // not empty and is still filtered.
                    query.isEmpty() -> countryList
                    else -> {
                        countryList.filter {
                            it.name.lowercase(Locale.ROOT)
                                .contains(query.lowercase()) //case-insensitive match on the country name
                        }
                    }
                }
            )
        }
    }
}

//123 or +123 --> +123: strips every + and puts a single one at the beginning; blank strings stay as they are
fun String.withPlusSign() = replace("+", "").let {
    // Blankness is checked on the original string, so "+" alone returns "+" and "123" returns
    // "+123".
    if(this.trim().isEmpty()) this
    else "+${it}"
}
