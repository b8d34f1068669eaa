/*
 * Passes each search query string unchanged to the wrapped callback.
 */
package com.velbevel.swiftreceipt.v2.customers

private class SearchQueryListener(
    private val onSearchQueryValueChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSearchQueryValueChanged(it)
    }
}
