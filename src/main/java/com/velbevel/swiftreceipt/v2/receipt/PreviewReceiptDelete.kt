/*
 * Another receipt callback that ignores its argument and has no effect.
 */
package com.velbevel.swiftreceipt.v2.receipt

import com.velbevel.swiftreceipt.model.Receipt

private object PreviewReceiptDelete : (Receipt) -> Unit {
    override fun invoke(receipt: Receipt) {
    }
}
