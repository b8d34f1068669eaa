/*
 * Each invocation forwards the OpenReferral action to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class ReferralClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenReferral)
    }
}
