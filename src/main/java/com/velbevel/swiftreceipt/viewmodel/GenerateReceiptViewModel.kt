/*
 * Backs the receipt and invoice form by keeping an editable list of purchased products, a view
 * state of country, currency, company and an expand flag, and one-shot validation and action
 * events for the screen. init must run first: it seeds the form either from the stored receipt
 * being edited or from a freshly generated reference. It then fills currency, country and company
 * and starts mirroring the saved receipts from the repository. onGenerateReceiptClicked validates
 * the form details and builds a Receipt from them and from the product list held here.
 * generateReceipt then stores that receipt in shared preferences, logs it, persists it off the
 * main thread and asks the screen to navigate.
 */
package com.velbevel.swiftreceipt.viewmodel

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mynameismidori.currencypicker.ExtendedCurrency
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.ReceiptReferenceGenerator
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.mappers.ReceiptMapper
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.GenerateReceiptFormDetails
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.model.ReceiptView
import com.velbevel.swiftreceipt.validation.FormValidation
import com.velbevel.swiftreceipt.validation.ValidationUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Currency
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injected by Hilt; the application context is only used to look up the device country in
 * CountriesStore.
 */
@HiltViewModel
class GenerateReceiptViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val receiptRepo: ReceiptRepo,
    private val eventLogger: EventLogger,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Working copy of the form's line items; every mutator below changes it in place and then
     * republishes it through productsPurchasedListLd.
     */
    private var _productsPurchasedList = mutableListOf<ProductPurchased>()

    val productsPurchasedListLd = MutableLiveData<List<ProductPurchased>>()
    val formValidationLd = SingleLiveEvent<FormValidation>()
    val actionEventsLd = SingleLiveEvent<ActionState>()
    /**
     * Starts non-null, so the currentViewState?.copy updates below always apply unless the value
     * is later cleared.
     */
    val viewStateLd = MutableLiveData(ViewState())
    /**
     * Filled only after init attaches the repository's receipts as a source.
     */
    val receiptsLd = MediatorLiveData<List<Receipt>>()

    /**
     * Lazy, so the generator is only built for new receipts, where init asks it for a reference.
     */
    private val receiptRefGenerator by lazy { ReceiptReferenceGenerator(sharedPrefsRepository) }
    private val receiptMapper = ReceiptMapper()

    private val currentViewState: ViewState?
        get() = viewStateLd.value

    fun init(isEditRequest: Boolean) {
        eventLogger.trackEvent("Generate reciept session start")
        // Null both for new receipts and for edit requests when no receipt is stored.
        val receiptEditing = sharedPrefsRepository.fetchReceipt()?.takeIf { isEditRequest }

        // A reference is only generated for new receipts; edited receipts keep whatever the mapper
        // produces from the stored one.
        val generatedReceiptRef =
            if (!isEditRequest) receiptRefGenerator.getGeneratedReference() else null
        val receiptView =
            if (isEditRequest) {
                receiptMapper.mapToView(receiptEditing)
            } else {
                ReceiptView().copy(reference = generatedReceiptRef)
            }

        // Posted before the view state updates below, so the screen fills its fields first and
        // then receives currency, country and company.
        actionEventsLd.value = ActionState.SetUpReceipt(receiptView)

        // In edit mode only the currency is restored, and only if its code matches a known
        // ExtendedCurrency; otherwise the view state's currency stays unchanged and no country is
        // set.
        if (receiptEditing != null) {
            val currency: ExtendedCurrency? = ExtendedCurrency.getAllCurrencies().find{
                receiptEditing.currency == it.code
            }
            currency?.let {
                viewStateLd.value = currentViewState?.copy(
                    currency = QuickReceiptCurrency(currency.name, currency.code, currency.symbol)
                )
            }
        } else {
            // Runs asynchronously, so country and currency may arrive after the company update
            // below.
            setUpDefaultCountryAndCurrency()
        }

        val company = sharedPrefsRepository.fetchCompany()
        company?.let {
            viewStateLd.value = currentViewState?.copy(
                company = company
            )
        }

        // Keeps receiptsLd in step with the stored receipts; onAddProductItemsClicked reads its
        // current value for suggestions.
        receiptsLd.addSource(receiptRepo.fetchReceipts()) {
            receiptsLd.value = it
        }
    }

    /**
     * Derives defaults from the system locale: for a locale with country "DE", the country comes
     * from CountriesStore and the currency code from Currency.getInstance. The country falls back
     * to the United States when CountriesStore has no match.
     */
    private fun setUpDefaultCountryAndCurrency() {
        viewModelScope.launch {
            // Uses the system-wide configuration rather than the app's own resources.
            val defaultLocale: Locale = Resources.getSystem().getConfiguration().locale
            val countryCode = defaultLocale.country
            val selectedCountry = CountriesStore.findCountryByIso(context, countryCode)

            withContext(Dispatchers.Main) {
                viewStateLd.value = currentViewState?.copy(
                    country = if (selectedCountry == null) {
                        Country("US", "1", "United States", "🇺🇸")
                    } else {
                        Country(
                            selectedCountry.isoCode,
                            selectedCountry.phoneCode,
                            selectedCountry.name,
                            selectedCountry.flag
                        )
                    }
                )
            }

            // Currency.getInstance throws for locales without a supported country, so such locales
            // fall back to "USD".
            val currencyCode = try {
                Currency.getInstance(defaultLocale).currencyCode
            } catch (e: Exception) {
                "USD"
            }
            val currency = ExtendedCurrency.getAllCurrencies()
                .find { it.code == currencyCode }

            withContext(Dispatchers.Main) {
                // A currency the user saved earlier wins over the locale-derived one; the
                // hard-coded dollar is used only when neither exists.
                val savedSelectedCurrency = sharedPrefsRepository.fetchSelectedCurrency(true)
                viewStateLd.value = currentViewState?.copy(
                    currency = savedSelectedCurrency
                        ?: if (currency == null) {
                            QuickReceiptCurrency("United States Dollar", "USD", "$")
                        } else {
                            QuickReceiptCurrency(currency.name, currency.code, currency.symbol)
                        }
                )
            }
        }
    }

    fun setOptionalFieldsIsExpandedSetting(isExpanded: Boolean) {
        viewStateLd.value = currentViewState?.copy(
            isOptionalFieldsExpanded = isExpanded
        )
    }

    /**
     * Offers descriptions of every product on every saved receipt as suggestions, in receipt order
     * and with duplicates kept; before the receipts load this is an empty list.
     */
    fun onAddProductItemsClicked() {
        val productPurchasedList = (receiptsLd.value ?: listOf())
            .let { receiptList ->
                mutableListOf<ProductPurchased>().apply {
                    receiptList.forEach {
                        addAll(it.productPurchased)
                    }
                }
            }
            .map { it.description }

        actionEventsLd.value = ActionState.ShowAddProductDialog(productPurchasedList)
        ExtendedCurrency.getAllCurrencies()
    }

    fun logMenuItemClicked(msg: String) {
        eventLogger.trackEvent(msg)
    }

    /**
     * Runs on the IO dispatcher and returns at once; the isInvoice flag picks which repository
     * store receives it.
     */
    fun saveReceipt(receipt: Receipt) {
        viewModelScope.launch(Dispatchers.IO) {
            if(receipt.isInvoice) {
                receiptRepo.saveInvoice(receipt)
            } else {
                receiptRepo.saveReceipt(receipt)
            }
        }
    }

    /**
     * All three values are kept as the raw strings entered; nothing is parsed or checked here.
     */
    fun addProductItems(description: String, quantity: String, unitPrice: String) {
        _productsPurchasedList.add(ProductPurchased(description, quantity, unitPrice))
        productsPurchasedListLd.value = _productsPurchasedList
    }

    /**
     * Keeps the passed list object itself, so later adds and removals here also change the
     * caller's list.
     */
    fun setProducts(productsPurchased: MutableList<ProductPurchased>) {
        _productsPurchasedList = productsPurchased
        productsPurchasedListLd.value = productsPurchased
    }

    /**
     * Removes the first element equal to the argument; nothing changes if none matches, but the
     * list is still republished.
     */
    fun removedItem(productPurchased: ProductPurchased) {
        _productsPurchasedList.remove(productPurchased)
        productsPurchasedListLd.value = _productsPurchasedList
    }

    fun onDatePickerClicked() {
        actionEventsLd.value = ActionState.ShowDatePickerDialog
    }

    /**
     * Every check runs even after one fails, so several validation events can be posted in one
     * call; the receipt is built only if all pass.
     */
    fun onGenerateReceiptClicked(formDetails: GenerateReceiptFormDetails) {
        var isValidForm = true

        // A missing customer becomes an empty name, which is then handed to the name check.
        val customerName = formDetails.customer?.name ?: ""
        var shippingAddress: String? = formDetails.customer?.shippingAddress

        // Blank optional fields are turned into null so the receipt stores no empty strings.
        val customerEmail = formDetails.customer?.email?.takeIf { it.isNotEmpty() }
        val customerAddress = formDetails.customer?.address?.takeIf { it.isNotEmpty() }
        val contactNo = formDetails.customer?.phoneNo?.takeIf { it.isNotEmpty() }
        var currency = formDetails.currency
        val date = formDetails.date?.takeIf { it.isNotEmpty() }
        val reference = formDetails.reference?.takeIf { it.isNotEmpty() }
        val unit = formDetails.unit
        val additionalComments = formDetails.additionalComments
        val discountedAmount = formDetails.discountedAmount
        val color = formDetails.color

        if (!ValidationUtils.isValidName(customerName)) {
            formValidationLd.value = FormValidation.InvalidCustomerName
            isValidForm = false
        }

        // The shipping address is validated only when the form uses one; otherwise fixed text
        // replaces it.
        if (formDetails.useShippingAddress) {
            if (!ValidationUtils.isValidAddress(formDetails.customer?.shippingAddress)) {
                formValidationLd.value = FormValidation.InvalidShippingAddress
                isValidForm = false
            }
        } else {
            shippingAddress = "Same as billing address"
        }

        // This checks the products sent in formDetails, but the receipt below is built from
        // _productsPurchasedList.
        if (formDetails.productPurchased.isNullOrEmpty()) {
            formValidationLd.value = FormValidation.NoProductEntered
            isValidForm = false
        }

        // For a value such as "Euro (EUR)" the list holds "(" at index 6 and ")" at index 10, so
        // substring(6, 9) returns "EUR".
        if (currency.isNotEmpty()) {
            // split("") yields a leading empty element, so these indices select the text between the parentheses
            currency = currency.substring(currency.split("").indexOf("("), currency.split("").indexOf(")") - 1)
        }

        // The same shippingAddress value goes to both the customer and the receipt, and the
        // customer address doubles as the billing address.
        if (isValidForm) {
            generateReceipt(
                Receipt(
                    productPurchased = _productsPurchasedList,
                    customer = Customer(
                        name = customerName,
                        email = customerEmail,
                        address = customerAddress,
                        phoneNo = contactNo,
                        shippingAddress = shippingAddress
                    ),
                    currency = currency,
                    date = date,
                    reference = reference,
                    unit = unit,
                    isPaid = formDetails.isPaid,
                    showFooter = formDetails.showFooter,
                    color = color,
                    additionalComments = additionalComments,
                    shippingAddress = shippingAddress,
                    billingAddress = customerAddress,
                    discountedAmount = discountedAmount
                )
            )
        }
    }

    /**
     * Returns the live backing list, not a snapshot.
     */
    fun getProductList(): List<ProductPurchased> {
        return _productsPurchasedList
    }

    /**
     * The receipt is written to shared preferences synchronously, and that is what init reads back
     * on an edit request.
     */
    private fun generateReceipt(receipt: Receipt) {
        sharedPrefsRepository.saveReceipt(receipt)
        eventLogger.logGenerateDocument(receipt)
        saveReceipt(receipt)
        // Navigation is posted without waiting for the database save that saveReceipt started.
        actionEventsLd.value = ActionState.NavigateToGeneratedReceipts
    }

    /**
     * The position must be inside the current list, or the set throws IndexOutOfBoundsException.
     */
    fun updateProductPurchased(position: Int, productPurchased: ProductPurchased) {
        _productsPurchasedList[position] = productPurchased
        productsPurchasedListLd.value = _productsPurchasedList
    }

    fun onCountrySelected(country: Country) {
        viewStateLd.value = currentViewState?.copy(
            country = country
        )
    }

    fun onCurrencySelected(quickReceiptCurrency: QuickReceiptCurrency) {
        viewStateLd.value = currentViewState?.copy(
            currency = quickReceiptCurrency
        )
    }

    /**
     * Re-reads the stored company each time the screen resumes and leaves the view state alone if
     * none is stored.
     */
    fun onResume() {
        val company = sharedPrefsRepository.fetchCompany()
        company?.let {
            viewStateLd.value = currentViewState?.copy(
                company = company
            )
        }
    }

    /**
     * Every field is nullable and starts null until init or the selection callbacks fill it.
     */
    data class ViewState(
        val country: Country? = null,
        val currency: QuickReceiptCurrency? = null,
        val company: Company? = null,
        val isOptionalFieldsExpanded: Boolean? = null,
    )

    /**
     * One-shot commands for the screen, sent through actionEventsLd.
     */
    sealed class ActionState {
        object NavigateToGeneratedReceipts : ActionState()
        object ShowDatePickerDialog : ActionState()
        /**
         * Carries only product descriptions, not quantities or prices.
         */
        class ShowAddProductDialog(
            val savedProducts: List<String>
        ) : ActionState()
        /**
         * Carries a null reference only if the mapper returns null.
         */
        class SetUpReceipt(
            val receiptView: ReceiptView?
        ) : ActionState()
    }
}
