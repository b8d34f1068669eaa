/*
 * Each invocation sends an OpenWebLink action with a fixed privacy policy address to the handler
 * supplied at construction.
 */
package com.velbevel.swiftreceipt.v2.more

internal class PrivacyPolicyClick(private val moreContentAction: (MoreContentAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        moreContentAction(MoreContentAction.OpenWebLink("https://docs.example/privacy-policy"))
    }
}
