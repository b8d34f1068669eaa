/*
 * Singleton no-argument function object; calling it has no effect at all.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
internal object ReceiptFormContentLambda17 : () -> Unit {
    override fun invoke() {}
}
