package com.velbevel.swiftreceipt.sync.mapper

import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.data.response.InvoiceResponse
import java.time.LocalDate
import javax.inject.Inject

class InvoiceEntityMapper @Inject constructor(

) {

    /**
     * Maps a server invoice to a synced Receipt with isInvoice set. The server id fills both
     * id and receiptRemoteId, and a generatedAt shorter than ten characters throws.
     */
    fun toEntity(
        invoice: InvoiceResponse
    ) = Receipt(
        id = invoice.id,
        productPurchased = invoice.products.map {
            // Each line item copies only its text, quantity and price, so the other
            // ProductPurchased fields keep their defaults.
            ProductPurchased(
                description = it.itemInfo,
                quantity = it.itemQuantity,
                unitPrice = it.itemPrice,
            )
        },
        customer = Customer(
            name = invoice.customerName,
            address = invoice.customerAddress,
            email = invoice.customerEmail,
            phoneNo = invoice.customerPhone,
        ),
        color = R.color.black,
        currency = invoice.invoiceCurrency,
        isInvoice = true,
        // the first ten characters of the timestamp hold the yyyy-MM-dd date
        dateGenerated = LocalDate.parse(invoice.generatedAt.substring(0..9)),
        receiptRemoteId = invoice.id,
        localId = invoice.localId,
        isSynced = true,
        generatedAt = invoice.generatedAt,
    )

}
