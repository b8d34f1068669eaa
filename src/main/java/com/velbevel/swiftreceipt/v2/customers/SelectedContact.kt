/*
 * Holds a chosen contact's name and phone numbers, and both fields can be reassigned.
 */
package com.velbevel.swiftreceipt.v2.customers

data class SelectedContact(
    var name: String,
    var phoneNumbers: List<String>,
)
