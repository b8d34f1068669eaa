/*
 * Plain holder of customer form values, all nullable, without defaults or Room annotations.
 */
package com.velbevel.swiftreceipt.model

data class CustomerFormDetails(
    val name: String?,
    val email: String?,
    val address: String?,
    val phoneNo: String?,
    val shippingAddress: String?,
)
