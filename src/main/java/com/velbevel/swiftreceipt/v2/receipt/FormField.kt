/*
 * Identifies the two address form fields: shipping details and billing address.
 */
package com.velbevel.swiftreceipt.v2.receipt

enum class FormField{
    SHIPPING_DETAILS, BILLING_ADDRESS
}
