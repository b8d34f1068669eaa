/*
 * Function object that forwards each new search query string to the change callback.
 */
package com.velbevel.swiftreceipt.v2.receipt

class SearchQueryChangedAction(
    private val onSearchValueChanged: (query: String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onSearchValueChanged(it)
    }
}
