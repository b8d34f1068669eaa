/*
 * A receipt callback that ignores its receipt and does nothing.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.model.Receipt

private object PreviewReceiptClick : (Receipt) -> Unit {
    override fun invoke(receipt: Receipt) {
    }
}
