/*
 * Each invocation forwards the LogOut action to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class LogOutClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.LogOut)
    }
}
