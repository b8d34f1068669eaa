/*
 * Action handler that discards every MoreContentAction it receives.
 */
package com.velbevel.swiftreceipt.v2.more

internal object PreviewActionHandler : (MoreContentAction) -> Unit {
    override fun invoke(it: MoreContentAction) {
        // NO-OP
    }
}
