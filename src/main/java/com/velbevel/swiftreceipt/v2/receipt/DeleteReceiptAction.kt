/*
 * Receipt-taking function object that first reports the receipt to the delete callback, then calls
 * closeBottomSheet with the captured scope and scaffold state.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState

import com.velbevel.swiftreceipt.model.Receipt

import kotlinx.coroutines.CoroutineScope

class DeleteReceiptAction(
    private val onDeleteClicked: (receipt: Receipt) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (Receipt) -> Unit {
    override fun invoke(it: Receipt) {
        onDeleteClicked(it)
        closeBottomSheet(coroutineScope, bottomSheetScaffoldState)
    }
}
