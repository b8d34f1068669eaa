/*
 * Switches the shared sheet-type state to TimeFilter, then asks openBottomSheet to show the sheet.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class OpenTimeFilterAction(
    private val bottomSheetType: MutableState<BottomSheetType>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Written first, so any reader of bottomSheetType already sees TimeFilter when the open
        // request is made.
        bottomSheetType.value = BottomSheetType.TimeFilter
        openBottomSheet(coroutineScope, bottomSheetScaffoldState)
    }
}
