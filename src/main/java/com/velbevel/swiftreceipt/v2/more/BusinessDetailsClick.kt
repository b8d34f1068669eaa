/*
 * Turns each invocation into an OpenBusinessDetails action and passes it to the handler given at
 * construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class BusinessDetailsClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenBusinessDetails)
    }
}
