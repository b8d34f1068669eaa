/*
 * Describes one home tab by its label, its navigation route and its drawable resource id.
 */
package com.velbevel.swiftreceipt.v2.home

data class SabiTab(
    val title: String,
    val route: String,
    val iconRes: Int,
)
