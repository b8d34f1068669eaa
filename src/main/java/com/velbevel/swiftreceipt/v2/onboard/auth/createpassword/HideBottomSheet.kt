/*
 * Suspends until the given modal bottom sheet has finished hiding, so it must be called from a
 * coroutine.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(bottomState: ModalBottomSheetState) {
    bottomState.hide()
}
