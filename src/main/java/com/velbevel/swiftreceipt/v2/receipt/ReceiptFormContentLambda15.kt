/*
 * Singleton (String) -> Unit; the passed string is discarded and nothing happens.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
internal object ReceiptFormContentLambda15 : (String) -> Unit {
    override fun invoke(it: String) {}
}
