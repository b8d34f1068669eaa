/*
 * Each invocation forwards OnSignupClicked to the handler supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class SignupClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OnSignupClicked)
    }
}
