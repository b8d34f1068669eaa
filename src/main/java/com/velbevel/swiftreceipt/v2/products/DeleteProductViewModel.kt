/*
 * Deletes the product whose id is stored in the saved state, then reports the outcome through a
 * shared flow of one-off UI events. On success it emits a message, waits briefly, then emits a
 * navigation event; on failure it emits the repository's error text as the message.
 */
package com.velbevel.swiftreceipt.v2.products

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.repo.ProductsRepo
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteProductViewModel @Inject constructor(
    private val productRepository: ProductsRepo,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    sealed class ActionState{
        data class ShowMessage(val message: String) : ActionState()
        object NavToHome : ActionState()
    }

    /**
     * Built with no replay or buffer, so an event emitted while nothing is collecting is dropped
     * and never delivered later.
     */
    var actionState = MutableSharedFlow<ActionState>()

    private fun getProductId() = savedStateHandle.get<String>("ProductId")

    fun onDeleteConfirmed(){
        viewModelScope.launch {
            // Throws if the saved state has no ProductId entry.
            when(val result = productRepository.deleteProduct(getProductId()!!)){
                is Ok -> {
                    actionState.emit(ActionState.ShowMessage("Delete successful!"))
                    delay(150)
                    actionState.emit(ActionState.NavToHome)
                }
                is Err -> {
                    actionState.emit(ActionState.ShowMessage(result.error))
                }
            }
        }
    }
}
