/*
 * An invoke that does nothing, for slots needing a Function0<Unit>.
 */
package com.velbevel.swiftreceipt.v2.receipt

private object ReceiptFormPreviewNoOp1 : Function0<Unit> {
    override fun invoke() {

    }
}
