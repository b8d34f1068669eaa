/*
 * Backs a screen that shows and edits one product, identified by the "ProductId" saved-state
 * argument. On creation it loads that product into selectedProduct, taking the cart store's entry
 * if one exists and the repository's record otherwise. Field edits rewrite its price or qty text.
 * Saving writes the new quantity and price to the cart store at once, then to the repository
 * inside a coroutine. A zero quantity deletes the product from both stores instead.
 */
package com.velbevel.swiftreceipt.v2.products

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.repo.ProductsRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class EditSelectProductViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val cartDataStore: CartDataStore,
    private val productRepository: ProductsRepo,
) : ViewModel() {

    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        data class ShowError(val message: String) : ActionState()
    }

    val actionState = MutableSharedFlow<ActionState>()

    enum class FieldTypes {
        PRICE_FIELD,
        QUANTITY_FIELD
    }

    val selectedProduct = MutableStateFlow<SelectProduct?>(null)

    /**
     * The !! throws while the view model is being built if the "isSelectionMode" argument is
     * missing.
     */
    val isSelectionMode = MutableStateFlow<Boolean>(
        savedStateHandle.get<Boolean>("isSelectionMode")!!
    )

    /**
     * Until loading has produced a product, selectedProduct is null and the ?.copy keeps it null,
     * so edits made before then are dropped.
     */
    fun updateField(types: FieldTypes, value: String) {
        when (types) {
            FieldTypes.PRICE_FIELD -> {
                selectedProduct.value = selectedProduct.value?.copy(price = value)
            }

            FieldTypes.QUANTITY_FIELD -> {
                selectedProduct.value = selectedProduct.value?.copy(qty = value)
            }
        }
    }

    /**
     * Runs after the property initializers above, so selectedProduct already exists when
     * loadProduct writes to it.
     */
    init {
        val id = savedStateHandle.get<String>("ProductId")!!
        loadProduct(id)
    }

    // Uses the cart entry when present, otherwise falls back to the stored product.
    private fun loadProduct(id: String) {
        viewModelScope.launch {
            // Cart ids are turned into strings before being compared with the saved-state id.
            val dataStore = cartDataStore.getAll().firstOrNull { it.id.toString() == id }
            if (dataStore != null) {
                viewModelScope.launch {
                    selectedProduct.emit(dataStore)
                }
            } else {
                when (val persisted = productRepository.getProductById(id)) {
                    is Ok -> {
                        // Takes the first emitted list and then its first product. An empty list,
                        // no emission or an Err all leave selectedProduct unchanged.
                        persisted.value.firstOrNull()?.let { list ->
                            list.firstOrNull()?.let { product->
                                selectedProduct.emit(
                                    value = SelectProduct(
                                        product.description,
                                        product.id_v2,
                                        product.quantity,
                                        product.unitPrice
                                    )
                                )
                            }
                        }
                    }

                    is Err -> {}
                }
            }
        }
    }

    fun onProductDeleted() {
        val id = savedStateHandle.get<String>("ProductId")!!
        // The cart is changed right away, while the repository delete runs later in a coroutine,
        // so the cart update does not wait for it.
        val currentList = cartDataStore.getAll().toMutableList()
        currentList.removeAll { it.id == id }
        cartDataStore.setList(currentList)

        viewModelScope.launch {
            productRepository.deleteProduct(id)
        }
    }

    fun onProductSaved(qty: Double, price: Double) {
        // A negative quantity returns without changing anything. A quantity of 0.0 removes the
        // product, as onProductDeleted does.
        if (qty < 0) return

        if (qty == 0.0) {
            onProductDeleted()
            return
        }
        val id = savedStateHandle.get<String>("ProductId")!!
        val getById = cartDataStore.getAll().firstOrNull { it.id.toString() == id }
        // With no cart entry, the loaded selectedProduct is the base and the !! throws if it is
        // still null. For example, qty 2.0 and price 5.0 are stored as "2.0" and "5.0".
        getById?.let { item ->
            val updatedItem = item.copy(qty = qty.toString(), price = price.toString())
            cartDataStore.updateList(updatedItem)
        } ?: cartDataStore.updateList(
            selectedProduct.value!!.copy(
                qty = qty.toString(),
                price = price.toString()
            )
        )

        viewModelScope.launch {
            when (val persisted = productRepository.getProductById(id)) {
                is Ok -> {
                    // An empty first emission means the repository has no record, so only the cart
                    // is updated.
                    if (persisted.value.first().isEmpty()) return@launch
                    val persistedItem = persisted.value.first()[0]
                    val updatedProduct = persistedItem.copy(
                        quantity = qty.toString(),
                        unitPrice = price.toString()
                    )
                    productRepository.updateProduct(updatedProduct)
                }

                is Err -> {}
            }
        }
    }
}
