/*
 * Callable dismiss handler that closes the modal bottom sheet by launching the suspending hide()
 * in the given scope. Unlike the delete handler, it sends no action.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetDismiss(
    private val scope: CoroutineScope,
    private val bottomState: ModalBottomSheetState
) {

    @OptIn(ExperimentalMaterialApi::class)
    operator fun invoke() {
        scope.launch {
            bottomState.hide()
        }
    }
}
