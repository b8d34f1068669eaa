package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.db.ReceiptRepo
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.to2dp
import com.velbevel.swiftreceipt.v2.products.SelectProduct

import java.math.BigDecimal
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * All launches run in the supplied scope, so cancelling that scope also stops pending saves and
 * emissions.
 */
class ReceiptViewModel(
    private val receiptRepo: ReceiptRepo,
    val currency: MutableStateFlow<String?>,
    private val billedProducts: SnapshotStateList<SelectProduct>,
    val receiptDate: MutableStateFlow<String?>,
    val dueDate: MutableStateFlow<String?>,
    private val invoiceShared: InvoiceShared,
    private val sharedPrefsRepository: SharedPrefsRepository,
    val receiptNumber: MutableStateFlow<String?>,
    val initialReceiptNumber: String?,
    val discount: MutableStateFlow<AmountHolder>,
    val customerName: MutableStateFlow<String?>,
    val navToGeneratedDoc: MutableSharedFlow<Boolean>,
    private val isReceipt: Boolean,
    private val handleShippingDetails: (shouldShow: Boolean?) -> Unit,
    scope: CoroutineScope,
    private val sabiDate: SabiDate,
    val initialDiscount: BigDecimal,
) :
    CoroutineScope by scope {

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int, forDueDate: Boolean) {
        launch(Dispatchers.IO) {
            applySelectedDate(year, month, dayOfMonth, forDueDate)
        }
    }

    fun onNavResult() {
        launch(Dispatchers.IO) {
            // first() suspends until the flag has a value, then reads it once.
            val navigatedFromInvoice = invoiceShared.navigatedFromInvoice.first()
            if(navigatedFromInvoice){
                val persistedProds = invoiceShared.fetchProducts()
                // Clearing before addAll replaces the list instead of appending the persisted
                // products a second time.
                billedProducts.clear()
                billedProducts.addAll(persistedProds)
            }
            // Passing null makes setUpReceiptNumber reread the stored number.
            setUpReceiptNumber(null)
        }
    }

    fun onSelectedProductCancelled(productId: String) {
        billedProducts.removeAll { it.id == productId }
    }

    private suspend fun resetCustomerAndShipping() {
        customerName.emit(null)
        handleShippingDetails(null)
    }

    fun generateReceipt(receipt: Receipt) {
        launch {
            if (receipt.isInvoice()) {
                receiptRepo.saveInvoice(receipt)
            } else {
                receiptRepo.saveReceipt(receipt)
            }
            // Navigation is emitted only after the save returns. A save that throws never emits.
            navToGeneratedDoc.emit(isReceipt)
        }
    }
    private suspend fun applySelectedDate(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        forDueDate: Boolean
    ) {
        // The month is zero-based as Calendar expects: 0 is January, 11 is December. The time of
        // day stays at now.
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)

        }
        if (forDueDate) {
            dueDate.emit(sabiDate.convertToReadableDate(calendar))
        } else {
            receiptDate.emit(sabiDate.convertToReadableDate(calendar))
        }
    }
    fun setUpDiscount(data: String?) {
        launch {
            if(data == null){
                // A null argument restores initialDiscount as the amount. Without a currency, the
                // label begins with a space.
                discount.emit(AmountHolder("${currency.value ?: ""} 0.00", initialDiscount))
            } else{
                // Non-numeric text falls back to zero for the amount.
                val discountAmt = data.toBigDecimalOrNull()
                discount.emit(
                    AmountHolder(
                        "${currency.value ?: ""} ${discountAmt?.to2dp()}",
                        discountAmt ?: zeroBigDecimal
                    )
                )
            }
        }
    }
    fun setUpReceiptNumber(number: String?) {
        launch {
            if (number != null) {
                receiptNumber.emit(number)
            } else {
                // A number already stored for this document type, keyed by isReceipt, takes
                // precedence over initialReceiptNumber.
                val receiptNo = sharedPrefsRepository.fetchFieldData(
                    "receiptNo",
                    isReceipt
                )
                if (receiptNo != null) {
                    receiptNumber.emit(receiptNo)
                } else {
                    // On first use, storage is seeded with initialReceiptNumber so that later
                    // calls find it there.
                    val initial = initialReceiptNumber
                    receiptNumber.emit(initial)
                    sharedPrefsRepository.saveFieldData(
                        "receiptNo",
                        initial,
                        isReceipt
                    )
                }
            }
        }
    }
}
