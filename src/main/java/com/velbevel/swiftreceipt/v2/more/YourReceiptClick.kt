/*
 * Each invocation forwards the OpenYourReceipt action to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class YourReceiptClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenYourReceipt)
    }
}
