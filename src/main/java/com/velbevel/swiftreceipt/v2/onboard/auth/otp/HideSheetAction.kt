/*
 * A plain no-argument callback that hides the modal bottom sheet by launching a coroutine on the
 * given scope. This lets the suspending hide be passed anywhere a () -> Unit is expected.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class HideSheetAction(
    private val scope: CoroutineScope,
    private val bottomState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once; the sheet finishes hiding later, inside the launched coroutine.
        scope.launch {
            bottomState.hide()
        }
    }
}
