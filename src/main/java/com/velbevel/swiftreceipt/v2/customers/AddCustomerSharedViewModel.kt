/*
 * Holds choices shared across add-customer screens: the picked country, the contact being loaded,
 * and the chosen name and phone number as a StateFlow.
 */
package com.velbevel.swiftreceipt.v2.customers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.model.Country
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class AddCustomerSharedViewModel @Inject constructor() : ViewModel() {
    var selectedCountry: Country? = null
        private set

    /**
     * getSelectedContact throws if it is called before loadContact has set this.
     */
    private lateinit var selectedContact: SelectedContact

    val selectedPhoneNumber = MutableStateFlow<ContactSelected?>(null)
    fun getSelectedContact(): SelectedContact {
        return selectedContact
    }

    fun onCountrySelected(country: Country) {
        selectedCountry = country
    }

    fun loadContact(selectedContact: SelectedContact) {
        // Empties the old contact's name and numbers before replacing it, so any holder of that
        // object sees it cleared.
        if (this::selectedContact.isInitialized) {
            this.selectedContact.name = ""
            this.selectedContact.phoneNumbers = listOf()
        }
        this.selectedContact = selectedContact
    }

    fun onContactSelected(contact: ContactSelected) {
        selectedPhoneNumber.value = contact
    }
}
