/*
 * Country record with ISO code, optional dial code, name and flag; Serializable allows Java object
 * serialization.
 */
package com.velbevel.swiftreceipt.model

import java.io.Serializable

data class Country(
    val isoCode: String,
    val phoneCode: String? = null,
    val name: String,
    val flag: String,
) : Serializable
