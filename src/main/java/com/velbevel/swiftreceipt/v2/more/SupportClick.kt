/*
 * Each invocation forwards OpenSupportAndFeedback to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class SupportClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenSupportAndFeedback)
    }
}
