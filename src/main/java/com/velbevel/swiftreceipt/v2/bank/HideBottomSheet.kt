/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(bottomState: ModalBottomSheetState) {
    bottomState.hide()
}
