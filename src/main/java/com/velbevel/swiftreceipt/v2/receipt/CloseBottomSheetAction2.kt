/*
 * Behaves exactly like CloseBottomSheetAction1: each call passes the captured coroutine scope and
 * scaffold state to closeBottomSheet.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope

class CloseBottomSheetAction2(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet(coroutineScope, bottomSheetScaffoldState)
    }
}
