/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.velbevel.swiftreceipt.v2.more

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // NO-OP
    }
}
