/*
 * Room entity for a receipt or invoice, holding its line items, customer, currency, payment and
 * sync details. subTotal and total are worked out from productPurchased on every read.
 */
package com.velbevel.swiftreceipt.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velbevel.swiftreceipt.UUIDGenerator
import java.time.LocalDate

/**
 * Row of the "receipt" table. ReceiptDao's search and period filter read the columns "sNo" (the
 * receipt number, reference) and "date" (dateGenerated, stored as epoch millis by
 * LocalDateConverters); the typed date text is kept in "date_text".
 */
@Entity(tableName = "receipt")
data class Receipt(
    val productPurchased: List<ProductPurchased>,
    val customer: Customer,
    val color: Int,
    val currency: String,
    @ColumnInfo(name = "date_text") val date: String? = null,
    val dueDate: String? = null,
    @ColumnInfo(name = "sNo") val reference: String? = null,
    val isPaid: Boolean = false,
    val showFooter: Boolean? = false,
    val unit: String? = "",
    val additionalComments: String? = "",
    val discountedAmount: String? = "0.00",
    @PrimaryKey @ColumnInfo(name = "_id") var id: String = UUIDGenerator().invoke(),
    val localId: String? = null,
    @ColumnInfo(name = "date") val dateGenerated: LocalDate? = LocalDate.now(),
    @ColumnInfo(name = "invoice") val isInvoice: Boolean = false,
    val taxPercentage: Double = 0.0,
    val paymentMethod: String = "",
    val shippingAddress: String? = null,
    val billingAddress: String? = null,
    val receiptRemoteId: String? = null,
    val generatedAt: String? = null,
    val isSynced: Boolean = false
) {

    /**
     * Adds up each item's total string. If the total is null or unparseable, it uses quantity
     * times unitPrice instead. If either of those fails to parse, the item adds 0.0.
     */
    val subTotal: Double
        get() = productPurchased.sumOf {
            // Use total if available, otherwise calculate from quantity * unitPrice
            it.total?.toDoubleOrNull() ?: run {
                val quantity = it.quantity.toDoubleOrNull()
                val unitPrice = it.unitPrice.toDoubleOrNull()
                // Example: total null, quantity "2" and unitPrice "4.5" give 9.0.
                if (quantity != null && unitPrice != null) unitPrice * quantity else 0.0
            }
        }
    /**
     * Uses the same per-item sum as subTotal, then subtracts discountedAmount, taking 0.0 when
     * that is null or unparseable.
     */
    val total: Double
        get() {
            val subtotalAndDiscount = productPurchased.sumOf {
                it.total?.toDoubleOrNull() ?: run {
                    val quantity = it.quantity.toDoubleOrNull()
                    val unitPrice = it.unitPrice.toDoubleOrNull()
                    if (quantity != null && unitPrice != null) unitPrice * quantity else 0.0
                }
            } - (discountedAmount?.toDoubleOrNull() ?: 0.0)

            // Tax applies after the discount. Example: item totals "10" and "5", discount "3" and
            // taxPercentage 10 give (15 - 3) * 1.1 = 13.2.
            return subtotalAndDiscount * (1 + taxPercentage / 100)
        }
}
