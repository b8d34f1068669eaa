/*
 * Forwards each new search text unchanged to the onSearchValueChange callback.
 */
package com.velbevel.swiftreceipt.v2.products

import kotlin.Unit

internal class SearchValueChangeHandler(
    private val onSearchValueChange: (String) -> Unit
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        onSearchValueChange.invoke(it)
    }
}
