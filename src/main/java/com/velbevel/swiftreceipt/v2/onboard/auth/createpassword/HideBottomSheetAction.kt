/*
 * Wraps sheet hiding as a plain no-argument callback. Each invoke launches hideBottomSheet in the
 * held scope, so callers that cannot suspend can still close the sheet.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val scope: CoroutineScope,

    @OptIn(ExperimentalMaterialApi::class)
    private val bottomState: ModalBottomSheetState,
) : () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched, and the sheet finishes hiding
        // later.
        scope.launch { hideBottomSheet(bottomState) }
    }
}
