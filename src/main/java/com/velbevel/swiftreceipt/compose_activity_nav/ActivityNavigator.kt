/*
 * Declares the single callback used to perform back navigation outside Compose.
 */
package com.velbevel.swiftreceipt.compose_activity_nav

interface ActivityNavigator {
    fun onBackPressed()
}
