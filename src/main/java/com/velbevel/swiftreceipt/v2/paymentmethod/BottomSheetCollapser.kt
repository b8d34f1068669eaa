/*
 * Collapses the held scaffold's bottom sheet; collapse suspends, so callers must run it from a
 * coroutine.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod

import androidx.compose.material.BottomSheetScaffoldState

class BottomSheetCollapser(private val bottomSheetScaffoldState: BottomSheetScaffoldState) {

    suspend fun collapse() = bottomSheetScaffoldState.bottomSheetState.collapse()
}
