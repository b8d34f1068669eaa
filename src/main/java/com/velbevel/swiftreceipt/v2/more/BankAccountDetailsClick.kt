/*
 * Turns each invocation into an OpenBankAccountDetails action and passes it to the handler given
 * at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class BankAccountDetailsClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenBankAccountDetails)
    }
}
