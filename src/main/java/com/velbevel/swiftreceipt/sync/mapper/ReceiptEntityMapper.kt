/*
 * Maps a server receipt response onto a local Receipt that is marked as synced and not an invoice.
 * Line items, customer fields and currency are copied across, the display color is always black,
 * and the date is taken from the timestamp.
 */
package com.velbevel.swiftreceipt.sync.mapper

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.data.response.ReceiptResponse
import java.time.LocalDate
import javax.inject.Inject

class ReceiptEntityMapper @Inject constructor(

) {

    /**
     * The server id fills both id and receiptRemoteId. A null paymentMethod becomes an empty
     * string. A generatedAt shorter than ten characters makes substring throw before any Receipt
     * is built.
     */
    fun toEntity(
        receipt: ReceiptResponse
    ) = Receipt(
        id = receipt.id,
        productPurchased = receipt.products.map {
            // Each product keeps only its description, quantity and unit price, and the other
            // ProductPurchased fields take their defaults.
            ProductPurchased(
                description = it.itemInfo,
                quantity = it.itemQuantity,
                unitPrice = it.itemPrice,
            )
        },
        paymentMethod = receipt.paymentMethod ?: "",
        customer = Customer(
            name = receipt.customerName,
            address = receipt.customerAddress,
            email = receipt.customerEmail,
            phoneNo = receipt.customerPhone,
        ),
        color = R.color.black,
        currency = receipt.receiptCurrency,
        isInvoice = false,
        // the first ten characters of the timestamp hold the yyyy-MM-dd date
        dateGenerated = LocalDate.parse(receipt.generatedAt.substring(0..9)),
        receiptRemoteId = receipt.id,
        localId = receipt.localId,
        isSynced = true,
        generatedAt = receipt.generatedAt,
    )

}
