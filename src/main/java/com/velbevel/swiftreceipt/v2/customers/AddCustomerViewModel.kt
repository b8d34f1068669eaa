/*
 * Backs a form screen that either creates a customer or edits a stored one. Each input field, the
 * chosen country and the title are held as state flows that the UI observes, and the UI writes
 * changes back through onFormFieldChanged and onCountrySelected. Arguments in the SavedStateHandle
 * pick the mode: when a customer id is present, the stored customer is loaded into the fields and
 * its phone number is split into a country and a local part. onAddCustomerClicked validates the
 * fields, writes their errors back into the flows, and then saves or updates through
 * CustomerRepository. Results and navigation requests reach the UI as one-off events on
 * actionState.
 */
package com.velbevel.swiftreceipt.v2.customers

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.IdGenerator
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField.Address
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField.Email
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField.Name
import com.velbevel.swiftreceipt.v2.customers.AddCustomerViewModel.FormField.Phone
import com.velbevel.swiftreceipt.validation.EmailValidator
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class AddCustomerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val customerRepository: CustomerRepository,
    private val emailValidator: EmailValidator,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val idGenerator: IdGenerator,
    @ApplicationContext private val context: Context,
    private val countries: ArrayList<Country>,
) : ViewModel() {

    /**
     * Read on every access rather than cached, so the mode follows whatever the handle holds under
     * this key; null means a new customer.
     */
    private val customerId: String?
        get() {
            return savedStateHandle.get<String>("CustomerId")
        }

    /**
     * The initial value matches add mode; setUpTitle then sets the final text from customerId.
     */
    val title = MutableStateFlow("Add Customer")
    val name = MutableStateFlow(FormField.Name())
    val phone = MutableStateFlow(FormField.Phone())
    val email = MutableStateFlow(FormField.Email())
    val address = MutableStateFlow(FormField.Address())

    /**
     * Default country used until the user picks one or a loaded customer's number sets it; its
     * isoCode is the default region for phone validation and for building the international
     * number.
     */
    val country = MutableStateFlow(
        Country(
            "NG",
            "+234",
            "Nigeria",
            "\uD83C\uDDF3\uD83C\uDDEC"
        )
    )

    /**
     * Has no replay or buffer, so emit suspends until every current collector takes the event, and
     * events sent while nothing collects are dropped.
     */
    var actionState: MutableSharedFlow<ActionState> = MutableSharedFlow()

    private val nameVal get() = name.value
    private val phoneNumberVal get() = phone.value
    private val emailVal get() = email.value
    private val addressVal get() = address.value

    /**
     * Set only when a stored customer is loaded; updateCustomer copies it so that fields the form
     * does not show keep their stored values.
     */
    private var existingCustomer: Customer? = null

    /**
     * Both calls only launch coroutines, so loading and the title update run after construction
     * returns.
     */
    init {
        customerId?.let {
            getCustomerDetails(it)
        }
        setUpTitle()
    }

    private fun setUpTitle() {
        viewModelScope.launch {
            title.emit(
                if (customerId == null) {
                    "Add Customer"
                } else {
                    "Edit Customer"
                }
            )
        }
    }

    /**
     * The repository returns a Result wrapping a flow of customer lists. Every emission with at
     * least one customer refills the form, so a later change to the stored record overwrites what
     * the user has typed.
     */
    private fun getCustomerDetails(customerId: String) {
        viewModelScope.launch {
            val result = customerRepository.getCustomerById(customerId)
            if (result is Ok) {
                result.value.collect {
                    // An empty list skips this emission without ending the collection.
                    val customer = it.firstOrNull() ?: return@collect
                    existingCustomer = customer
                    name.emit(Name(text = customer.name))
                    email.emit(Email(text = customer.email ?: ""))
                    address.emit(Address(text = customer.address ?: ""))

                    // Split the stored international number into country and local number;
                    // fall back to the raw number if that fails
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // Stays false when the number parses but no country matches its code, so the
                    // raw stored number replaces the stripped one below.
                    var isFormatSuccessful = false
                    try {
                        // With an empty default region, the library accepts only numbers written
                        // with a leading plus and a country code; any other number throws
                        // NumberParseException and lands in the catch.
                        val phoneNumber = phoneUtil.parse(customer.phoneNo, "")
                        val phoneCode = phoneNumber.countryCode
                        // For a stored "+2348012345678" the country code is 234, so the local text
                        // becomes "8012345678" and the country is looked up by "+234".
                        val phoneNo = customer.phoneNo?.removePrefix("+$phoneCode")

                        if (phoneNo != null) {
                            phone.value = phoneNumberVal.copy(text = phoneNo)
                            val country = CountriesStore.findCountryByPhoneCode(
                                context,
                                "+$phoneCode"
                            )
                            if (country != null) {
                                this@AddCustomerViewModel.country.emit(country)
                                isFormatSuccessful = true
                            }
                        }
                    } catch (e: NumberParseException) {
                        // return@collect ends only this emission; the collection goes on with the
                        // next one.
                        phone.value = Phone(text = customer.phoneNo ?: "")
                        return@collect
                    }
                    // Covers a null stripped number or an unknown country code; in both cases the
                    // country flow keeps its previous value.
                    if (!isFormatSuccessful) {
                        phone.value = Phone(text = customer.phoneNo ?: "")
                    }
                }
            } else if (result is Err) {
                // On Err the fields keep their defaults and the error text is shown as a message.
                actionState.emit(ActionState.ShowMessage(result.error))
            }
        }
    }

    /**
     * Blank means empty or whitespace only, so "   " fails.
     */
    private val customerNameError: String?
        get() {
            return if (nameVal.text.isBlank()) {
                "Enter a valid name"
            } else {
                null
            }
        }

    /**
     * An empty email gives no error, so the field is optional; otherwise the trimmed text goes to
     * emailValidator.
     */
    private val emailError: String?
        get() {
            return if (emailVal.text.isNotEmpty() && emailValidator.invoke(emailVal.text.trim())) {
                "Enter a valid email address"
            } else {
                null
            }
        }

    /**
     * The selected country's isoCode is passed as the default region; an empty number never yields
     * an error, whatever the validator returns.
     */
    private fun getPhoneNumberError(): String? {
        val isValidNumber = phoneNumberValidator.invoke(
            phoneNumber = phoneNumberVal.text.trim(),
            defaultRegion = country.value.isoCode
        )
        return if (phoneNumberVal.text.isNotEmpty() && !isValidNumber) {
            "Enter a valid phone number"
        } else {
            null
        }
    }

    /**
     * Reading this property has side effects: it stores each error in its field flow so the UI
     * shows them, and then computes all three errors again for the result. The address is never
     * validated.
     */
    private val canCreateCustomer: Boolean
        get() {
            name.value =
                nameVal.copy(error = customerNameError)
            email.value = emailVal.copy(error = emailError)
            phone.value = phoneNumberVal.copy(error = getPhoneNumberError())

            return customerNameError == null &&
                    emailError == null && getPhoneNumberError() == null
        }

    private val isNewCustomer: Boolean
        get() = customerId == null

    /**
     * Does nothing further when validation fails, since canCreateCustomer has already put the
     * errors on the fields.
     */
    fun onAddCustomerClicked() {
        if (canCreateCustomer) {
            if (isNewCustomer) {
                createCustomer()
            } else {
                updateCustomer()
            }
        }
    }

    private fun updateCustomer() {
        existingCustomer?.let { currentCustomer ->
            viewModelScope.launch {
                // Only the form fields change; the id and other stored fields are kept
                val updatedCustomer = currentCustomer.copy(
                    name = nameVal.text.trim(),
                    email = emailVal.text,
                    address = addressVal.text.trim(),
                    phoneNo = phoneNumberValidator.getInterNationalNumber(
                        phoneNumberVal.text,
                        country.value.isoCode
                    )
                )
                viewModelScope.launch {
                    val result = customerRepository
                        .updateCustomer(updatedCustomer)
                    if (result is Ok) {
                        actionState.emit(
                            ActionState.ShowMessage("Customer updated successfully")
                        )
                        // On Ok, GoBack follows the success message after 200 ms; on Err,
                        // return@launch skips GoBack so the form stays open.
                        delay(200)
                    } else if (result is Err) {
                        actionState.emit(
                            ActionState
                                .ShowMessage(result.error)
                        )
                        return@launch
                    }
                    actionState.emit(ActionState.GoBack)
                }
            }
        } ?: viewModelScope.launch {
            // Reached when no stored customer has been loaded, for example when the lookup failed
            // or returned an empty list.
            actionState.emit(ActionState.ShowMessage("An error occurred. Please try again"))
        }
    }

    /**
     * A null selection is ignored and the current country is kept.
     */
    fun onCountrySelected(item: Country?) {
        item?.let {
            country.value = it
        }
    }
        /**
         * Builds the customer from the trimmed name and address, the email as stored (already
         * trimmed on input) and the phone number made international with the selected country's
         * isoCode; no id is passed, so Customer's own default supplies id_v2.
         */
        private fun createCustomer() {
            val customer = Customer(
                name = nameVal.text.trim(),
                email = emailVal.text,
                address = addressVal.text.trim(),
                phoneNo = phoneNumberValidator.getInterNationalNumber(
                    phoneNumberVal.text,
                    country.value.isoCode
                )
            )
            viewModelScope.launch {
                val result = customerRepository.saveCustomer(customer)
                if (result is Ok) {
                    actionState.emit(
                        ActionState.ShowMessage("Customer added successfully")
                    )
                    delay(200)
                } else if (result is Err) {
                    actionState.emit(
                        ActionState
                            .ShowMessage(result.error)
                    )
                    return@launch
                }
                // When the screen was opened from a selection or a form, the new customer's id_v2
                // is handed to the repository along with the isReceipt argument before leaving.
                if (isFromSelection || isFromForm)
                    customerRepository.onCustomerSelected(customer.id_v2, isReceipt!!)
                // Coming from a selection returns to home; every other case, including from a
                // form, goes back one screen.
                if (isFromSelection)
                    actionState.emit(ActionState.GoBackToHome)
                else
                    actionState.emit(ActionState.GoBack)
            }
        }

    /**
     * Emits GoBack without checking for unsaved input.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    /**
     * Only the type of field picks the target flow; its own text and error are ignored. An edit
     * keeps the field's current error until the next validation. Phone and email are trimmed on
     * every change, name and address only when saved.
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when (field) {
            is Name -> {
                name.value = nameVal.copy(text = s)
            }

            is Phone -> {
                phone.value = phoneNumberVal.copy(text = s.trim())
            }

            is Address -> {
                address.value = addressVal.copy(text = s)
            }

            is Email -> {
                email.value = emailVal.copy(text = s.trim())
            }
        }
    }

    companion object {
        const val CUSTOMER_ID = "customer_id"
    }

    /**
     * Each field carries its text and its last validation error, which is null when valid or not
     * yet checked; the subtypes let onFormFieldChanged route by type.
     */
    sealed class FormField {
        abstract val text: String
        abstract val error: String?

        data class Name(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField()

        data class Phone(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField()

        data class Email(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField()

        data class Address(
            override val text: String = "",
            override val error: String? = null,
        ) : FormField()
    }

    /**
     * One-off events for the UI: a message to show or a navigation target.
     */
    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()

        object GoBackToHome : ActionState()
        object GoBack : ActionState()

        data class NavigateToSelectContact(val selectedContact: SelectedContact) : ActionState()
        object NavigateToSelectCountry : ActionState()
    }

    /**
     * Read from the handle and null when absent; only createCustomer uses it.
     */
    private val isReceipt: Boolean?
        get() {
            return savedStateHandle.get<Boolean>("isReceipt")
        }

    /**
     * A missing flag counts as false.
     */
    private val isFromForm: Boolean
        get() {
            return savedStateHandle.get<Boolean>("isFromForm") ?: false
        }

    private val isFromSelection: Boolean
        get() {
            return savedStateHandle.get<Boolean>("isFromSelection") ?: false
        }

    /**
     * Only emits a navigation request; the country itself changes through onCountrySelected.
     */
    fun onSelectCountry() {
        viewModelScope.launch {
            actionState.emit(
                ActionState.NavigateToSelectCountry
            )
        }
    }

    /**
     * Passes the contact to the UI unchanged; no form field is filled here.
     */
    fun onSelectContact(selectedContact: SelectedContact) {
        viewModelScope.launch {
            actionState.emit(
                ActionState.NavigateToSelectContact(
                    selectedContact = selectedContact
                )
            )
        }
    }
}
