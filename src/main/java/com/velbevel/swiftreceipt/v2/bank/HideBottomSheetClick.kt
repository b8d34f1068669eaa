/*
 * Callable click handler that closes the modal bottom sheet. It launches hide() in the given scope
 * because hide() suspends and a plain callback cannot.
 */
package com.velbevel.swiftreceipt.v2.bank

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetClick(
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
