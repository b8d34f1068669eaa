/*
 * Suspends until the given modal bottom sheet has hidden, so it must be called from a coroutine.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@ExperimentalMaterialApi
suspend fun hideBottomSheet(bottomState: ModalBottomSheetState) {
    bottomState.hide()
}
