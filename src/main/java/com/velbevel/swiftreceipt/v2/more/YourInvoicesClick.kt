/*
 * Each invocation forwards the OpenYourInvoices action to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class YourInvoicesClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenYourInvoices)
    }
}
