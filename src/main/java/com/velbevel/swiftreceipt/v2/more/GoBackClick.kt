/*
 * Each invocation forwards the GoBack action to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class GoBackClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.GoBack)
    }
}
