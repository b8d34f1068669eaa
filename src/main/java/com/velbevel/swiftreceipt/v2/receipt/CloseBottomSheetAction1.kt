/*
 * No-argument function object that captures a coroutine scope and scaffold state, then hands both
 * to closeBottomSheet on every call.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope

class CloseBottomSheetAction1(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        closeBottomSheet(coroutineScope, bottomSheetScaffoldState)
    }
}
