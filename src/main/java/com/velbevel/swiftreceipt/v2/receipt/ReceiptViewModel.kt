/*
 * Holds the state of the receipt or invoice form and builds the finished document from it. Each
 * form field is a flow that the screen collects, while one-shot events such as errors, date
 * pickers and navigation go through shared flows. A handler that leaves the screen records a
 * NavRequest in requestCode; onNavResult later reloads only the matching field from preferences or
 * the repositories and then clears the request. Money values are recomputed in a fixed chain
 * through onDataChanged: products, discount and currency recompute the tax, and the tax recomputes
 * subtotal and total. In edit mode the stored Receipt is loaded first and supplies the starting
 * values; otherwise defaults and saved preferences are used.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mynameismidori.currencypicker.ExtendedCurrency
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ReceiptReferenceGenerator
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.data.BankAccountRepository
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.TransientShippingDetails
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.model.BankAccount
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.repo.ProductsRepo
import com.velbevel.swiftreceipt.to2dp
import com.velbevel.swiftreceipt.v2.paymentmethod.ChosenPaymentMethod
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import com.velbevel.swiftreceipt.v2.products.SelectProduct
import com.velbevel.swiftreceipt.validation.ValidationUtils
import java.math.BigDecimal
import java.util.Calendar
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built from the string "0.0", so it has one decimal place of scale. It is the zero that tax,
 * discount and totals fall back to.
 */
val zeroBigDecimal: BigDecimal = 0.0.toString().toBigDecimal()

@HiltViewModel
class ReceiptViewModel @Inject constructor(
    internal val sharedPrefsRepository: SharedPrefsRepository,
    private val transientDataRepository: TransientDataRepository,
    private val cartDataStore: CartDataStore,
    private val receiptRefGenerator: ReceiptReferenceGenerator,
    internal val sabiDate: SabiDate,
    private val customerRepository: CustomerRepository,
    private val productsMapper: ProductsMapper,
    private val eventLogger: EventLogger,
    internal val receiptRepo: ReceiptRepo,
    private val bankAccountRepository: BankAccountRepository,
    private val productsRepo: ProductsRepo,
    private val paymentMethodMemoryRepo: PaymentMethodMemoryRepo,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // Records which result the form is waiting for. Click handlers set it before the user leaves,
    // onNavResult reads and clears it, and onResume checks it for GENERATE_DOCUMENT.
    private var requestCode: NavRequest? = null

    val businessName: MutableStateFlow<String?> = MutableStateFlow(null)
    val additionalComment: MutableStateFlow<String?> = MutableStateFlow(null)
    val documentName: MutableStateFlow<String> = MutableStateFlow("")
    val customerName: MutableStateFlow<String?> = MutableStateFlow(null)
    val shippingDetails: MutableStateFlow<String?> = MutableStateFlow(null)
    val currency: MutableStateFlow<String?> = MutableStateFlow(null)
    val products: MutableStateFlow<List<SelectProduct>> = MutableStateFlow(listOf())
    val receiptNumber: MutableStateFlow<String> = MutableStateFlow("")
    val receiptDate: MutableStateFlow<String> = MutableStateFlow("")
    val dueDate: MutableStateFlow<String> = MutableStateFlow("")
    // First is the label that is shown, for example "Tax (at 7.5%)". Second holds the percent
    // rate, the display text and the tax amount. computeTotals reads the rate from here, so totals
    // always use the rate emitted last.
    val taxRate: MutableStateFlow<Pair<String, TaxData>> = MutableStateFlow("" to TaxData())
    val showPaidStamp: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showFooter: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val discount: MutableStateFlow<AmountHolder> = MutableStateFlow(AmountHolder())
    val paymentMethod: MutableStateFlow<PaymentMethod?> = MutableStateFlow(null)
    val total: MutableStateFlow<AmountHolder> = MutableStateFlow(AmountHolder())
    val subTotal: MutableStateFlow<AmountHolder> = MutableStateFlow(AmountHolder())
    // True only when the "isForEdit" argument is present and true; a missing argument means a new
    // document.
    val isForEdit = MutableStateFlow(savedStateHandle.get<Boolean>("isForEdit") == true)
    val activeAccount = MutableStateFlow<BankAccount?>(null)

    // These shared flows have no replay, so an event emitted while nothing collects is dropped.
    // For showDatePicker, true targets the due date and false the document date.
    val showDatePicker = MutableSharedFlow<Boolean>()
    val showError = MutableSharedFlow<String>()
    val navToGeneratedDoc = MutableSharedFlow<Boolean>()
    val navToBusinessDetails = MutableSharedFlow<Boolean>()
    val navActionState = MutableSharedFlow<NavActionState>()
    val chosenPaymentMethod = MutableStateFlow<ChosenPaymentMethod?>(null)

    private var selectedCustomer: Customer? = null
    // The displayed receiptDate and dueDate strings are derived from these calendars, and
    // onDateSelected replaces them with edited copies.
    private var createdDate = sabiDate.now()
    private var invoiceDueDate: Calendar
    internal var isReceipt: Boolean
    private var editReceipt: Receipt? = null

    init {
        // The due date starts one day after the created date. The clone keeps the two calendars
        // separate, so changing one leaves the other alone.
        invoiceDueDate = createdDate.clone() as Calendar
        invoiceDueDate.add(Calendar.DATE, 1)
        // The "isReceipt" argument is required, and a missing value throws here. It chooses
        // between receipt and invoice for the title, the saved preferences and the store used when
        // saving.
        isReceipt = savedStateHandle.get<Boolean>("isReceipt")!!

        if (savedStateHandle.get<Boolean>("isForEdit") == true) {
            val id = transientDataRepository.fetchSelectedEditReceiptId()
            if (id != null) {
                // In edit mode the stored receipt is loaded first, and the form is built only once
                // that load succeeds. This way the getInitial helpers can see editReceipt.
                viewModelScope.launch {
                    runCatching {
                        receiptRepo.fetchReceiptById(id)
                    }.onSuccess {
                        editReceipt = it
                        setUpInitialForm()
                    }
                }
            } else setUpInitialForm()
        } else setUpInitialForm()
    }

    // setUpInitialProducts must run before setUpProducts, because setUpProducts reads the cart
    // that setUpInitialProducts may just have replaced. Several of these steps also start the
    // discount, tax and totals chain on their own.
    private fun setUpInitialForm() {
        setUpTitle()
        setUpCurrency(sharedPrefsRepository.fetchSelectedCurrency(isReceipt))
        fetchBusiness()
        setUpInitialProducts()
        setUpProducts()
        setUpInitialCustomer()
        setUpReceiptNumber()
        setUpReceiptDate()
        setUpPaidStamp()
        setUpDiscount()
        setUpPaymentMethod()
        setUpTotals()
        fetchActiveAccount()
        setUpChosenPaymentMethod()
    }

    // Emits the account only on Ok; an Err leaves the previous value in place.
    private fun fetchActiveAccount() {
        viewModelScope.launch {
            val ac = bankAccountRepository.getActiveAccount()
            if (ac is Ok) activeAccount.emit(ac.value)
        }
    }

    private fun setUpTitle() {
        documentName.value = if (isReceipt) "Receipt" else "Invoice"
    }

    // Emits true when a company is saved and false when none is, so the collector learns whether
    // business details exist.
    fun onBusinessDetailsClicked() {
        viewModelScope.launch {
            navToBusinessDetails.emit(sharedPrefsRepository.fetchCompany() != null)
        }
    }

    // This handler and the similar ones below only record which result to expect; no navigation
    // happens here. onNavResult reloads the matching field once ReceiptNavListener fires.
    fun onSelectedProductClicked() {
        requestCode = NavRequest.SELECTED_PRODUCT
    }

    fun onTaxRateClicked() {
        requestCode = NavRequest.TAX_RATE
    }

    fun onDiscountClicked() {
        requestCode = NavRequest.DISCOUNT
    }

    fun onPaymentMethodClicked() {
        requestCode = NavRequest.PAYMENT_METHOD
    }

    fun onReceiptNumberClicked() {
        requestCode = NavRequest.RECEIPT_NO
    }

    fun onSelectCurrencyClicked() {
        requestCode = NavRequest.CURRENCY
    }

    // At least one customer leads to the customer list, and none leads to the create-customer
    // screen. A repository error is shown as a message instead.
    fun onSelectCustomerClicked() {
        requestCode = NavRequest.CUSTOMER
        viewModelScope.launch {
            val noOfCustomer = customerRepository.getNoOfCustomers()
            if (noOfCustomer is Ok) {
                val res = noOfCustomer.value.toInt()
                if (res > 0) {
                    navActionState.emit(NavActionState.NavToCustomerList)
                } else {
                    navActionState.emit(NavActionState.NavToCreateCustomer)
                }
            } else if (noOfCustomer is Err) {
                showError.emit(noOfCustomer.error)
            }
        }
    }

    // Fills the shipping screen's shared data with the edited receipt's addresses, or the saved
    // ones if there is no edited receipt, each trimmed, before the navigation event is sent. The
    // request code is set separately by navigateToShippingDetails.
    fun onShippingDetailsClicked() {
        viewModelScope.launch {
            val shipping = editReceipt?.shippingAddress
                ?: sharedPrefsRepository.fetchShippingAddress(isReceipt)
            val billing = editReceipt?.billingAddress
                ?: sharedPrefsRepository.fetchBillingAddress()
            transientDataRepository.saveTransientAddress(TransientShippingDetails(
                shipping?.trim(),
                billing?.trim()
            ))
            navActionState.emit(NavActionState.NavToShippingDetails)
        }
    }

    fun navigateToShippingDetails() {
        requestCode = NavRequest.SHIPPING_DETAILS
    }

    // A count of zero or less leads to the add-product screen, otherwise to the product list. A
    // repository error is shown as a message.
    fun onProductsClicked() {
        requestCode = NavRequest.PRODUCTS
        viewModelScope.launch {
            productsRepo.getNoOfProducts().let {
                if (it is Ok) {
                    if (it.value.toInt() <= 0)
                        navActionState.emit(NavActionState.NavToAddProduct)
                    else navActionState.emit(NavActionState.NavToProductList)
                } else if (it is Err) {
                    showError.emit(it.error)
                }
            }
        }
    }

    fun onDateClicked() {
        viewModelScope.launch {
            showDatePicker.emit(false)
        }
    }

    fun onDueDateClicked() {
        viewModelScope.launch {
            showDatePicker.emit(true)
        }
    }

    // Removes every cart entry with this id, not just the first one. It then republishes the list,
    // which also recomputes tax and totals.
    fun onSelectedProductCancelled(productId: String) {
        val list = cartDataStore.getAll().toMutableList()
        list.removeAll { it.id == productId }
        cartDataStore.setList(list)
        setUpProducts()
    }

    fun onShowPaidStampChanged(checked: Boolean) {
        viewModelScope.launch {
            showPaidStamp.emit(checked)
        }
    }

    fun onShowFooterChanged(checked: Boolean) {
        viewModelScope.launch {
            showFooter.emit(checked)
        }
    }

    // Every failed check is collected, but only the first message is shown. The customer is judged
    // by the displayed name.
    fun onGenerateClicked() {
        val uiErrors = mutableListOf<String>()
        var canPass = true
        if (businessName.value.isNullOrEmpty()) {
            uiErrors.add("You need to set a business")
            canPass = false
        }
        if (!ValidationUtils.isValidName(customerName.value)) {
            uiErrors.add("Customer name is compulsory")
            canPass = false
        }
        if (products.value.isEmpty()) {
            uiErrors.add("Product items cannot be empty")
            canPass = false
        }
        if (currency.value.isNullOrEmpty()) {
            uiErrors.add("You need to choose a currency")
            canPass = false
        }

        if (canPass) {
            // Set before generating so that onResume, when the user comes back, can see that a
            // document was finished and rebuild the form.
            requestCode = NavRequest.GENERATE_DOCUMENT
            generateReceipt()
        } else if (uiErrors.isNotEmpty()) {
            viewModelScope.launch {
                showError.emit(uiErrors.first())
            }
        }
    }

    // Copies the current form values into a Receipt, saves it to preferences and logs it. It then
    // saves it to the database on the IO dispatcher and signals navigation once that save returns.
    private fun generateReceipt() {
        val customer = selectedCustomer!!
        val productPurchased =
            cartDataStore.getAll().map { productsMapper.mapToProductPurchased(it) }

        val currency = currency.value!!
        val receiptDate = receiptDate.value
        val dueDate = dueDate.value
        val receiptNo = receiptNumber.value
        val isPaid = showPaidStamp.value
        val showFooter = showFooter.value
        // A missing payment method or comment becomes an empty string. The discount is stored as
        // the string form of its BigDecimal, and the tax rate as a Double.
        val paymentMethod = paymentMethod.value?.value ?: ""
        val additionalComment = additionalComment.value ?: ""
        val discountAmount = discount.value.value.toString()
        val tax = taxRate.value.second.rate.toDouble()
        val isInvoice = !isReceipt

        // The billing address falls back to the customer's own address when none is saved.
        val shipping = sharedPrefsRepository.fetchShippingAddress(isReceipt)
        val billing = (sharedPrefsRepository.fetchBillingAddress() ?: customer.address)

        val receipt = Receipt(
            productPurchased = productPurchased,
            customer = customer,
            color = R.color.black,
            currency = currency,
            discountedAmount = discountAmount,
            date = receiptDate,
            dueDate = dueDate,
            reference = receiptNo,
            isPaid = isPaid,
            showFooter = showFooter,
            additionalComments = additionalComment,
            isInvoice = isInvoice,
            taxPercentage = tax,
            paymentMethod = paymentMethod,
            shippingAddress = shipping,
            billingAddress = billing
        )
        sharedPrefsRepository.saveReceipt(receipt)
        eventLogger.logGenerateDocument(receipt, "new")
        viewModelScope.launch(Dispatchers.IO) {
            if (isInvoice) receiptRepo.saveInvoice(receipt) else receiptRepo.saveReceipt(receipt)
            navToGeneratedDoc.emit(true)
        }
    }

    // Uses the given currency when there is one. Otherwise it looks up the initial code in
    // ExtendedCurrency's list and falls back to US dollars if the code is not found. Only the code
    // is published, and the change then passes to discount, tax and totals.
    private fun setUpCurrency(quickReceiptCurrency: QuickReceiptCurrency? = null) {
        val currSelected = quickReceiptCurrency ?: run {
            ExtendedCurrency.getAllCurrencies()
                .firstOrNull { it.code == getInitialCurrency() }
                ?.let {
                    QuickReceiptCurrency(
                        name = it.name,
                        code = it.code,
                        symbol = it.symbol
                    )
                }
                ?: QuickReceiptCurrency(name = "United States Dollar", code = "USD", symbol = "$")
        }
        viewModelScope.launch { currency.emit(currSelected.code) }
        onDataChanged(FormDep.CURRENCY)
    }

    private fun onDataChanged(what: FormDep) {
        // Dependencies: currency changes how the discount and tax are shown, products and the
        // discount change the tax (charged on the discounted amount), and the tax feeds the totals.
        // A currency change therefore reaches the totals through both the discount and the tax.
        when (what) {
            FormDep.PRODUCTS -> {
                setUpTax()
            }
            // The discount is re-emitted from its current value so that its display text picks up
            // the new code. Because setUpDiscount starts the tax step itself, a currency change
            // runs tax and totals twice.
            FormDep.CURRENCY -> {
                setUpDiscount(discount.value.value.toString())
                setUpTax()
            }
            FormDep.DISCOUNT -> {
                setUpTax()
            }
            FormDep.TAX -> {
                setUpTotals()
            }
        }
    }

    // Tax is charged on the discounted amount, and the rate is a percent. For example, rate 7.5,
    // subtotal 200 and discount 20 give 0.075 × 180 = 13.5.
    private fun computeTax(
        taxRate: BigDecimal,
        subTotal: BigDecimal,
        discount: BigDecimal
    ): BigDecimal {
        // Building 0.01 from its string gives an exact decimal value rather than a binary double
        // approximation.
        val actualTaxRate = taxRate.multiply(BigDecimal(0.01.toString()))
        val amount = subTotal.subtract(discount)
        return actualTaxRate.multiply(amount)
    }

    // Computes the subtotal from the cart, then total = subtotal − discount + tax. With the
    // example above, the total is 180 + 13.5 = 193.5. Any exception is reported to Crashlytics and
    // returns zero for both values.
    private fun computeTotals(): TotalData {
        try {
            val actualProducts = cartDataStore.getAll()
            var subTotal = BigDecimal.valueOf(0)
            actualProducts.forEach {
                // A line whose qty or price does not parse counts as zero. For example, qty "2"
                // and price "150" add 300.
                val amount =
                    it.qty.toBigDecimalOrNull()?.let { qty -> it.price.toBigDecimalOrNull()?.multiply(qty) }
                        ?: BigDecimal.ZERO
                subTotal = subTotal.add(amount)
            }

            val amountAfterDiscount = subTotal.subtract(discount.value.value)
            val total =
                amountAfterDiscount.add(computeTax(taxRate.value.second.rate, subTotal, discount.value.value))
            return TotalData(totalVal = total, subTotalVal = subTotal)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return TotalData(totalVal = zeroBigDecimal, subTotalVal = zeroBigDecimal)
        }
    }

    // Publishes both amounts with the current currency code in front, formatted by to2dp. A
    // missing currency leaves just a leading space before the amount.
    private fun setUpTotals() = viewModelScope.launch {
        try {
            val data = computeTotals()
            with(data) {
                subTotal.emit(
                    AmountHolder(
                        output = "${currency.value ?: ""} ${subTotalVal.to2dp()}",
                        value = subTotalVal
                    )
                )
                total.emit(
                    AmountHolder(
                        output = "${currency.value ?: ""} ${totalVal.to2dp()}",
                        value = totalVal
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // An explicit method takes priority. Otherwise the PaymentMethod whose value matches the
    // edited receipt's payment method is used, or null when none matches.
    private fun setUpPaymentMethod(paymentMethod: PaymentMethod? = null) {
        val inMemPaymentMethod =
            PaymentMethod.values()
                .firstOrNull { it.value == editReceipt?.paymentMethod }
        viewModelScope.launch {
            this@ReceiptViewModel.paymentMethod.emit(paymentMethod ?: inMemPaymentMethod)
        }
    }

    // With no saved rate, the label is plain "Tax" and the amount is zero. Otherwise the trimmed
    // rate is parsed, with an unparsable rate becoming zero, and applied to the cart subtotal
    // minus the current discount. The label shows the rate text as it was saved.
    private fun setUpTax() {
        viewModelScope.launch {
            when (val tax = sharedPrefsRepository.fetchFieldData("taxRate", isReceipt)) {
                null -> {
                    val defaultTax =
                        TaxData(rate = zeroBigDecimal, output = "${currency.value ?: ""} 0.00", value = zeroBigDecimal)
                    taxRate.emit("Tax" to defaultTax)
                }
                else -> {
                    val data = computeTotals()
                    val bigRate = tax.trim().toBigDecimalOrNull() ?: zeroBigDecimal
                    val taxAmount = computeTax(bigRate, data.subTotalVal, discount.value.value)
                    val taxAmount2dp = taxAmount.to2dp()
                    val taxData = TaxData(
                        rate = bigRate,
                        output = "${currency.value ?: ""} $taxAmount2dp",
                        value = taxAmount
                    )
                    taxRate.emit("Tax (at $tax%)" to taxData)
                }
            }
        }
        // Always followed by a totals update, which reads the rate back from taxRate.
        onDataChanged(FormDep.TAX)
    }

    // Parses the given text. When the text is null or not a number, the discount falls back to the
    // edited receipt's discount, or to zero. Tax, and through tax the totals, are then recomputed.
    private fun setUpDiscount(data: String? = null) {
        viewModelScope.launch {
            val amount = data?.trim()?.toBigDecimalOrNull() ?: getInitialDiscount()
            discount.emit(
                AmountHolder(
                    output = "${currency.value ?: ""} ${amount.to2dp()}",
                    value = amount
                )
            )
        }
        onDataChanged(FormDep.DISCOUNT)
    }

    private fun setUpPaidStamp() = viewModelScope.launch {
        showPaidStamp.emit(getInitialPaidStamp())
    }

    private fun setUpChosenPaymentMethod() = viewModelScope.launch {
        chosenPaymentMethod.emit(paymentMethodMemoryRepo.paymentMethod)
    }

    // Clears the shared in-memory choice and publishes it again, so chosenPaymentMethod becomes
    // null.
    fun onPaymentMethodCancelled() {
        paymentMethodMemoryRepo.paymentMethod = null
        setUpChosenPaymentMethod()
    }

    // Both strings are formatted by sabiDate from the stored calendars. For a new document these
    // are now and the following day.
    private fun setUpReceiptDate() = viewModelScope.launch {
        receiptDate.emit(sabiDate.convertToReadableDate(createdDate))
        dueDate.emit(sabiDate.convertToReadableDate(invoiceDueDate))
    }

    // Priority order: the number passed in, then the edited receipt's reference, then a newly
    // generated reference.
    private fun setUpReceiptNumber(number: String? = null) {
        viewModelScope.launch {
            receiptNumber.emit(number ?: getInitialReceiptNumber())
        }
    }

    // The cart is read right away, before the coroutine runs, and the change then passes on to tax
    // and totals.
    private fun setUpProducts() {
        val actualProducts = cartDataStore.getAll()
        viewModelScope.launch {
            products.emit(actualProducts)
        }
        onDataChanged(FormDep.PRODUCTS)
    }

    private fun fetchBusiness() {
        val business = sharedPrefsRepository.fetchCompany()
        viewModelScope.launch { businessName.emit(business?.name) }
    }

    // Edits a copy of the calendar being changed, so its other fields, such as the time of day,
    // stay as they were. The copy is kept for later picks. The month is 0-based, as in Calendar
    // and the platform date picker.
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int, forDueDate: Boolean) {
        viewModelScope.launch {
            val selected = (if (forDueDate) invoiceDueDate else createdDate).clone() as Calendar
            selected.set(year, month, dayOfMonth)
            if (forDueDate) {
                invoiceDueDate = selected
                dueDate.emit(sabiDate.convertToReadableDate(selected))
            } else {
                createdDate = selected
                receiptDate.emit(sabiDate.convertToReadableDate(selected))
            }
        }
    }

    // Keeps the whole customer for generateReceipt, then shows its name and refreshes the shipping
    // display.
    private fun onCustomerSet(customer: Customer) {
        this@ReceiptViewModel.selectedCustomer = customer
        viewModelScope.launch {
            customerName.emit(customer.name)
            handleShippingDetails(customer)
        }
    }

    // Each value names the field that onNavResult should reload. GENERATE_DOCUMENT is handled by
    // onResume instead.
    enum class NavRequest {
        CUSTOMER,
        PRODUCTS,
        SELECTED_PRODUCT,
        SHIPPING_DETAILS,
        CURRENCY,
        RECEIPT_NO,
        TAX_RATE,
        DISCOUNT,
        PAYMENT_METHOD,
        GENERATE_DOCUMENT
    }

    // Called by ReceiptNavListener when the user returns to the form. Only the field tied to the
    // pending request is reloaded, and with no pending request only the active bank account is
    // refreshed. The request is cleared afterwards, so a later return does not reload that field
    // again.
    fun onNavResult() {
        when (requestCode) {
            NavRequest.CURRENCY -> {
                setUpCurrency(sharedPrefsRepository.fetchSelectedCurrency(isReceipt))
            }
            NavRequest.RECEIPT_NO -> {
                setUpReceiptNumber(number = sharedPrefsRepository.fetchFieldData(
                    "receiptNo",
                    isReceipt
                ))
            }
            NavRequest.CUSTOMER -> {
                fetchCustomer()
            }
            NavRequest.TAX_RATE -> {
                setUpTax()
            }
            NavRequest.DISCOUNT -> {
                setUpDiscount(data = sharedPrefsRepository.fetchFieldData("discount", isReceipt))
            }
            NavRequest.SELECTED_PRODUCT -> {
                setUpProducts()
            }
            NavRequest.PRODUCTS -> {
                setUpProducts()
            }
            NavRequest.SHIPPING_DETAILS -> {
                viewModelScope.launch {
                    // The selected customer is read again, possibly as null, before the shipping
                    // display is refreshed.
                    val customer = customerRepository.getSelectedCustomer(isReceipt)
                    this@ReceiptViewModel.selectedCustomer = customer
                    handleShippingDetails(customer)
                }
            }
            NavRequest.PAYMENT_METHOD -> {
                setUpPaymentMethod(sharedPrefsRepository.fetchSelectedPaymentMethod(isReceipt))
            }
            null -> fetchActiveAccount()
            else -> {
            }
        }
        requestCode = null
    }

    // Shows the shipping address, falling back to the billing or customer address when it is empty.
    internal fun handleShippingDetails(customer: Customer?) = viewModelScope.launch {
        // For example, a saved shipping address "A" is shown as "A". An empty one falls back to
        // the billing address, then the customer's address, then an empty string. Addresses from
        // the edited receipt take priority over saved ones.
        var billing = editReceipt?.shippingAddress
            ?: sharedPrefsRepository.fetchShippingAddress(isReceipt)
        val shipping = editReceipt?.billingAddress
            ?: sharedPrefsRepository.fetchBillingAddress()

        val address = shipping ?: customer?.address
        shippingDetails.emit(billing.let {
            if (it.isNullOrEmpty()) {
                if (address.isNullOrEmpty()) "" else address
            } else it
        })
    }

    // Loads the customer that the repository marks as selected for this document type. If there is
    // none, selectedCustomer is reset and the name and shipping display are cleared.
    private fun fetchCustomer() {
        viewModelScope.launch {
            customerRepository.getSelectedCustomer(isReceipt)?.let {
                onCustomerSet(it)
            }
                ?: kotlin.run {
                    selectedCustomer = null
                    viewModelScope.launch {
                        customerName.emit(null)
                        handleShippingDetails(null)
                    }
                }
        }
    }

    fun onAdditionalCommentChanged(s: String) {
        viewModelScope.launch {
            additionalComment.emit(s)
        }
    }

    // Business, customer and chosen payment method are refreshed on every resume, whatever request
    // is pending.
    fun onResume() {
        fetchBusiness()
        fetchCustomer()
        setUpChosenPaymentMethod()
        // After a document is generated, the form is rebuilt once for the next one: the request
        // is cleared, as onNavResult does. The comment is cleared here because setUpInitialForm
        // does not reset it.
        if (requestCode == NavRequest.GENERATE_DOCUMENT) {
            requestCode = null
            setUpInitialForm()
            this@ReceiptViewModel.additionalComment.value = null
        }
    }

    // An edited receipt's currency takes priority. Otherwise the system locale's currency is used,
    // and US dollars when Currency.getInstance throws for the locale.
    private fun getInitialCurrency(): String {
        val locale = Resources.getSystem().configuration.locale

        return editReceipt?.currency ?: run {
            try {
                Currency.getInstance(locale).currencyCode
            } catch (e: Exception) {
                "USD"
            }
        }
    }

    // Runs only in edit mode: the cart is cleared and refilled with the receipt's purchased
    // products. For a new document the cart is left as it was.
    private fun setUpInitialProducts() {
        editReceipt?.productPurchased
            ?.map {
                SelectProduct(it.description, it.id_v2, it.quantity, it.unitPrice)
            }?.let { list ->
                cartDataStore.clearAll()
                cartDataStore.setList(list)
            }
    }

    // Runs only in edit mode: the first stored customer with the receipt's customer name is marked
    // as selected, and fetchCustomer then loads it. With no match, fetchCustomer loads whichever
    // customer was already selected.
    private fun setUpInitialCustomer() {
        viewModelScope.launch {
            editReceipt?.customer?.let {
                customerRepository.findCustomer(it.name).let { res ->
                    if (res is Ok) {
                        res.value.let { list ->
                            list.firstOrNull()?.let { customer ->
                                customerRepository.onCustomerSelected(customer.id_v2, isReceipt)
                            }
                        }
                    }
                }
                fetchCustomer()
                handleShippingDetails(it)
            }
        }
    }

    internal fun getInitialReceiptNumber(): String {
        return editReceipt?.reference ?: receiptRefGenerator.getGeneratedReference(isReceipt)
    }

    private fun getInitialPaidStamp(): Boolean {
        return editReceipt?.isPaid ?: false
    }

    // A discount that does not parse becomes zero, so the form still loads.
    internal fun getInitialDiscount(): BigDecimal {
        return try {
            val result = editReceipt?.discountedAmount?.let { BigDecimal(it) }
            result ?: zeroBigDecimal
        } catch (e: NumberFormatException) {
            zeroBigDecimal
        }
    }

    // Pairs the display text, the currency code plus amount, with the exact value used in
    // calculations.
    data class AmountHolder(val output: String = "", val value: BigDecimal = BigDecimal(0.0.toString()))
    // rate is the percent as entered, output the display text and value the tax amount.
    data class TaxData(
        val rate: BigDecimal = zeroBigDecimal,
        val output: String = "",
        val value: BigDecimal = zeroBigDecimal
    )

    data class TotalData(val totalVal: BigDecimal, val subTotalVal: BigDecimal)

    // One-shot destinations sent through navActionState.
    sealed class NavActionState {
        object NavToCustomerList : NavActionState()
        object NavToCreateCustomer : NavActionState()
        object NavToAddProduct : NavActionState()
        object NavToProductList : NavActionState()
        object NavToShippingDetails : NavActionState()
    }

    // Keys that choose a step in onDataChanged's recompute chain.
    enum class FormDep {
        PRODUCTS, CURRENCY, DISCOUNT, TAX
    }

    // The flow is cleared only when the repository reports success.
    fun removeActiveAccount() {
        viewModelScope.launch {
            val resp = bankAccountRepository.removeActiveAccount()
            if (resp is Ok) activeAccount.emit(null)
        }
    }
}
