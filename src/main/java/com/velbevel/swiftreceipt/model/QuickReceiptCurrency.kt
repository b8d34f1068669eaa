/*
 * Describes a currency by its name, code and symbol.
 */
package com.velbevel.swiftreceipt.model

import java.io.Serializable

/**
 * Implements Serializable, so Java object serialization can write instances.
 */
data class QuickReceiptCurrency(
    val name: String,
    val code: String,
    val symbol: String
) : Serializable
