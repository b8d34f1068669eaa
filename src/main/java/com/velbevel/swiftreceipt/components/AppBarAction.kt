/*
 * Pairs an app bar action's label with the click handler it runs.
 */
package com.velbevel.swiftreceipt.components

data class AppBarAction(
    val text: String,
    val onClick: () -> Unit
)
