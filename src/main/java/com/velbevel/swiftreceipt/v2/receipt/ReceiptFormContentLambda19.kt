/*
 * Singleton (Boolean) -> Unit; either true or false is simply discarded.
 */
package com.velbevel.swiftreceipt.v2.receipt

@Suppress("kotlin:S100", "MagicNumber")
internal object ReceiptFormContentLambda19 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
