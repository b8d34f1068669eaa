/*
 * Company profile as a value type: only country is a var, defaulting to a United States entry with
 * dial code 1, and optional fields default to null.
 */
package com.velbevel.swiftreceipt.model

data class Company(
    val name: String = "",
    val address: String? = null,
    val phoneNo: String? = null,
    val email: String? = null,
    val logoPath: String? = null,
    val logoUrl: String? = null,
    val footerText: String? = null,
    val logoShape: LogoShape = LogoShape.RECTANGLE,
    var country: Country? = Country("US", "1", "United States","\uD83C\uDDFA\uD83C\uDDF8"),
    val id: String = ""
)
