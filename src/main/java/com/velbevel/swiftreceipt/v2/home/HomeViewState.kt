/*
 * Holds the home screen's starting route and its bottom tabs, in display order.
 */
package com.velbevel.swiftreceipt.v2.home

import com.velbevel.swiftreceipt.R

data class HomeViewState(
    val startDestination: String = "receipts",
    val tabItems: List<SabiTab> = mutableListOf(
        SabiTab("Receipt", "receipts", R.drawable.ic_home),
        SabiTab("Invoice", "invoice", R.drawable.ic_invoice),
        SabiTab("Customers", "customers", R.drawable.ic_customers),
        SabiTab("Products", "products", R.drawable.ic_products),
    )
)
