/*
 * Suspends until the scaffold's bottom sheet finishes collapsing, so it must run inside a
 * coroutine.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
