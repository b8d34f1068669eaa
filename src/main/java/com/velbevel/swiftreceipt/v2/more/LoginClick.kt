/*
 * Each invocation forwards OnLoginClicked to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class LoginClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OnLoginClicked)
    }
}
