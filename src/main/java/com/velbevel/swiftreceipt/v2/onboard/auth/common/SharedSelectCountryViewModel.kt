/*
 * Hilt-injected ViewModel that holds one selected Country, which onCountrySelected overwrites.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.common

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.model.Country
import javax.inject.Inject

@HiltViewModel
class SharedSelectCountryViewModel @Inject constructor(): ViewModel() {
    /**
     * Null until onCountrySelected runs; each later call replaces the previous country.
     */
    var selectedCountry: Country? = null

    fun onCountrySelected(country: Country) {
        selectedCountry = country
    }
}
