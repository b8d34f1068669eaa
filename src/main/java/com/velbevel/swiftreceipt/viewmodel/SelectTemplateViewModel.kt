/*
 * Backs the template selection screen for a saved receipt or invoice. It reads the stored receipt
 * and company from SharedPrefsRepository and flattens them into a ViewState published on
 * viewState. It also sends one-off ActionState events to set up the template list and to open a
 * prefilled email. onActivityCreated must run first, because it builds the first state and sets
 * initialLayout. Template and colour changes store the choice and rebuild the whole state, and the
 * download and share callbacks only log analytics events.
 */
package com.velbevel.swiftreceipt.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.ReceiptReferenceGenerator
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.Utils
import com.velbevel.swiftreceipt.components.getPaymentMethodName
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo
import com.velbevel.swiftreceipt.v2.receipt.placeholder.TemplateContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectTemplateViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val eventLogger: EventLogger,
    private val cartDataStore: CartDataStore,
    private val receiptRefGenerator: ReceiptReferenceGenerator,
    private val paymentMethodMemoryRepo: PaymentMethodMemoryRepo
) : ViewModel() {
    /**
     * Replaced with a fresh ViewState each time generateViewState runs, never mutated field by
     * field.
     */
    val viewState = MutableLiveData<ViewState>()
    /**
     * Carries one-off actions such as template setup and mail navigation, kept apart from the
     * screen state in viewState.
     */
    val actionState = SingleLiveEvent<ActionState>()
    /**
     * Reading this before onActivityCreated or onNewTemplateSelected has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialLayout: TemplateContent.TemplateItem
    /**
     * Holds a colour resource id that starts as black; the ViewState colour comes from
     * receipt.color instead.
     */
    var chosenColor = R.color.black

    /**
     * Recomputed on every access, so it always follows the cached receipt's isInvoice flag.
     */
    private val title get() = if (receipt.isInvoice) "Invoice" else "Receipt"

    /**
     * Loaded once on first access and cached for the ViewModel's lifetime, so later saves to prefs
     * are not seen here; the !! throws NullPointerException if no receipt is stored.
     */
    val receipt: Receipt by lazy { sharedPrefsRepository.fetchReceipt()!! }

    /**
     * The view state is built inside a coroutine, so SetUpTemplates is sent before viewState holds
     * a value; initialLayout defaults to the first template for the document type, and an empty
     * list would throw IndexOutOfBoundsException.
     */
    fun onActivityCreated() {
        generateViewState()
        actionState.value = ActionState.SetUpTemplates(title, receipt.isInvoice)
        initialLayout = TemplateContent.getItems(receipt.isInvoice)[0]
    }

    /**
     * The repository and generator take a receipt flag, hence the inversion of isInvoice. Form
     * fields and the cart are wiped before the new reference is saved under the "receiptNo" key,
     * so the next document starts empty with a new number.
     */
    fun clearDocumentDataAndGenerateNewRef() {
        val isReceipt = !receipt.isInvoice
        sharedPrefsRepository.resetFormFields(isReceipt)
        cartDataStore.clearAll()
        receiptRefGenerator.getGeneratedReference(isReceipt).let {
            sharedPrefsRepository.saveFieldData("receiptNo", it, isReceipt)
        }
    }

    /**
     * Runs on viewModelScope, so a pending build is cancelled when the ViewModel is cleared.
     * Arguments are positional and must follow ViewState's field order exactly, and the !! on the
     * company throws if none is stored.
     */
    private fun generateViewState() {
        viewModelScope.launch {
            val company = sharedPrefsRepository.fetchCompany()!!
            viewState.value = ViewState(
                company.logoPath,
                company.name,
                company.address,
                company.phoneNo,
                company.email,
                company.footerText.toString(),
                receipt.customer.name,
                receipt.customer.address,
                receipt.customer.id_v2,
                receipt.customer.email,
                receipt.date,
                receipt.dueDate,
                receipt.reference,
                receipt.customer.phoneNo,
                receipt.shippingAddress,
                receipt.billingAddress,
                receipt.additionalComments,
                receipt.productPurchased,
                receipt.color,
                receipt.currency,
                receipt.unit,
                receipt.discountedAmount,
                receipt.isPaid,
                receipt.showFooter,
                receipt.taxPercentage,
                title,
                receipt.isInvoice,
                Utils.commarize(receipt.total.toString()),
                Utils.commarize(receipt.subTotal.toString()),
                getPaymentMethodName(receipt.paymentMethod),
                // The chosen payment method is only shown on invoices
                paymentMethodMemoryRepo.paymentMethod?.let {
                    // Returning null from let makes the elvis yield "", so receipts, or a missing
                    // stored method, get an empty selectedPaymentMethod. The title that follows is
                    // "Payment link" only when a stored method has a paymentLink, else "Bank
                    // account".
                    if (!receipt.isInvoice) return@let null
                    it.toString()
                } ?: "",
                paymentMethodMemoryRepo.paymentMethod?.paymentLink?.let { "Payment link" }
                    ?: "Bank account",
                company.logoShape
            )
        }
    }

    /**
     * Only sends an analytics event with the template name, the caller's flow label and the
     * document type; nothing is saved or shared here.
     */
    fun onDownloadClicked(template: TemplateContent.TemplateItem, flow: String) {
        eventLogger.trackEvent(
            "Document Downloaded",
            mapOf(
                "template" to template.name,
                "flow" to flow,
                "docType" to if (receipt.isInvoice) "invoice" else "receipt"
            )
        )
    }

    /**
     * Stores the template and republishes the state so observers redraw with the same receipt
     * data.
     */
    fun onNewTemplateSelected(template: TemplateContent.TemplateItem) {
        initialLayout = template
        generateViewState()
    }

    /**
     * Keeps the resource id in chosenColor and republishes the state; the colour is not passed
     * into ViewState.
     */
    fun onNewColorSelected(color: Int) {
        chosenColor = color
        generateViewState()
    }

    /**
     * Logs the same template, flow and document type properties as a download, under a different
     * event name.
     */
    fun onShareTemplateClicked(template: TemplateContent.TemplateItem, flow: String) {
        eventLogger.trackEvent(
            "Document Shared",
            mapOf(
                "template" to template.name,
                "flow" to flow,
                "docType" to if (receipt.isInvoice) "invoice" else "receipt"
            )
        )
    }

    /**
     * Builds the email from the given state, not from the cached receipt. For invoices a null due
     * date prints as an empty string. With receiptRef "12", the subject becomes "Invoice from
     * <companyName> #12".
     */
    fun openMailDocument(state: ViewState, uri: Uri, templateName: String) {
        val text = if (state.isInvoice) {
            val paymentMethodText = state.selectedPaymentMethod.let {
                // When no payment method is set, the text is empty but its surrounding blank lines
                // stay in the invoice body.
                if (!it.isNullOrEmpty()) "Kindly make payment through:\n$it"
                else ""
            }
            "Hi ${state.customerName},\n\n" +
                "Here's invoice ${state.receiptRef} for the total amount of ${state.currency} ${state.total}.\n\n" +
                "Your payment is due on ${state.dueDate ?: ""}\n\n" +
                "$paymentMethodText\n\n" +
                "Thank you for your patronage,\n" +
                state.companyName
        } else {
            "Hi ${state.customerName},\n\n" +
                "Here's receipt ${state.receiptRef} for the total amount of ${state.currency} ${state.total}.\n\n" +
                "Thank you for your patronage,\n" +
                state.companyName
        }

        // Null emails become empty strings, customerId is stringified, and the first argument is
        // the inverse of isInvoice to match isReceipt.
        actionState.value = ActionState.NavToMailDocument(
            !state.isInvoice,
            state.customerEmail ?: "",
            state.customerId.toString(),
            state.companyEmail ?: "",
            "${if (state.isInvoice) "Invoice" else "Receipt"} from ${state.companyName} #${state.receiptRef}",
            text,
            uri,
            templateName
        )
    }

    /**
     * Sealed, so a when over ActionState in an observer can cover every case without an else
     * branch.
     */
    sealed class ActionState {
        data class SetUpTemplates(val title: String, val isInvoice: Boolean) : ActionState()
        data class NavToMailDocument(
            val isReceipt: Boolean,
            val customerEmail: String,
            val customerId: String,
            val companyEmail: String,
            val title: String,
            val body: String,
            val uri: Uri,
            val templateName: String
        ) : ActionState()

        data class ShowFullImage(val bitmap: Bitmap) : ActionState()
    }

    /**
     * Flat snapshot for rendering. Totals are already comma-formatted strings, and nullable fields
     * pass straight through from the stored receipt and company.
     */
    data class ViewState(
        val companyLogoPath: String?,
        val companyName: String,
        val companyAddress: String?,
        val companyPhone: String?,
        val companyEmail: String?,
        val footerText: String,
        val customerName: String,
        val customerAddress: String?,
        val customerId: String,
        val customerEmail: String?,
        val receiptDate: String?,
        val dueDate: String?,
        val receiptRef: String?,
        val customerPhone: String?,
        val customerShippingAddress: String?,
        val billingAddress: String?,
        val additionalComment: String?,
        val products: List<ProductPurchased>,
        val receiptColor: Int,
        val currency: String,
        val unit: String?,
        val discountedAmount: String?,
        val isPaid: Boolean,
        val showFooter: Boolean?,
        val taxPercent: Double,
        val title: String,
        val isInvoice: Boolean,
        val total: String,
        val subTotal: String,
        val paymentMethod: String,
        val selectedPaymentMethod: String?,
        val selectedPaymentMethodTitle: String?,
        val logoShape: LogoShape
    )
}
