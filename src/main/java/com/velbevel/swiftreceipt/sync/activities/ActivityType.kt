/*
 * Enumerates add, edit and delete actions on customers and products, and add and delete actions on
 * receipts and invoices.
 */
package com.velbevel.swiftreceipt.sync.activities

enum class ActivityType {
    ADD_CUSTOMER,
    DELETE_CUSTOMER,
    EDIT_CUSTOMER,
    ADD_PRODUCT,
    EDIT_PRODUCT,
    DELETE_PRODUCT,
    ADD_RECEIPT,
    DELETE_RECEIPT,
    ADD_INVOICE,
    DELETE_INVOICE
}
