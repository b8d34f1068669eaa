/*
 * Pairs a contact's name with the one phone number picked.
 */
package com.velbevel.swiftreceipt.v2.customers

data class ContactSelected(
    val name: String, val phoneNumber: String
)
