/*
 * Immutable pairing of a boolean position flag with comment text.
 */
package com.velbevel.swiftreceipt.screens

data class ReviewResult(
    val position: Boolean, val comments: String
)
