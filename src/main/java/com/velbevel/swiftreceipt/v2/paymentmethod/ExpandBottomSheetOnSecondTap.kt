/*
 * Function object forwarding each invoke straight to the supplied expand callback, with no state.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

class ExpandBottomSheetOnSecondTap(
    private val onExpandBottomSheet: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onExpandBottomSheet()
    }
}
