/*
 * Receipt-taking function object that first reports the receipt to the regenerate callback, then
 * calls closeBottomSheet with the captured scope and scaffold state.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState

import com.velbevel.swiftreceipt.model.Receipt

import kotlinx.coroutines.CoroutineScope

class RegenerateReceiptAction(
    private val onRegenerateClicked: (receipt: Receipt) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (Receipt) -> Unit {
    override fun invoke(it: Receipt) {
        onRegenerateClicked(it)
        closeBottomSheet(coroutineScope, bottomSheetScaffoldState)
    }
}
