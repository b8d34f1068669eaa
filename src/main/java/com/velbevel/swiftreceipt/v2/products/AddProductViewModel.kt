/*
 * Backs a screen that adds a new product or edits an existing one, reading its navigation
 * arguments (ProductId, selectMode, fromForm, isReceipt) from the SavedStateHandle. When a
 * ProductId is present, the product is loaded and its name and price fill the form. Each field is
 * a StateFlow of FormField, changed through onFormFieldChanged and checked by onAddProductClicked.
 * A valid form either edits the loaded product or adds a new one, and in select mode the new
 * product also goes into the cart through CartDataStore. Results reach the UI as one-shot
 * ActionState events, and loadingState signals that an add is running.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.removeCommas
import com.velbevel.swiftreceipt.repo.ProductsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddProductViewModel @Inject constructor(
    private val productRepository: ProductsRepo,
    private val savedStateHandle: SavedStateHandle,
    private val cartDataStore: CartDataStore
) : ViewModel() {
    /**
     * Each read returns the current value of its StateFlow, so the validation below always sees
     * the latest typed text.
     */
    private val priceVal:FormField.Price
        get() = price.value
    private val nameVal: FormField.Name
        get() = name.value

    private val quantityVal: FormField.Quantity
        get() = quantity.value

    /**
     * This is read from the SavedStateHandle on every access, and inEditMode depends only on
     * whether it is non-null.
     */
    private val productId: String?
        get() = savedStateHandle["ProductId"]

    val image = MutableStateFlow("")

    val name = MutableStateFlow(FormField.Name())

    /**
     * Defaults to false when the argument is absent. When true, the quantity field is shown and
     * validated, and a newly added product is also pushed into the cart.
     */
    private val selectMode = savedStateHandle.get<Boolean>("selectMode") ?: false

    private val fromForm = savedStateHandle.get<Boolean>("fromForm") ?: false

    private val isReceipt = savedStateHandle.get<Boolean>("isReceipt") ?: false

    val price = MutableStateFlow(FormField.Price())

    val quantity = MutableStateFlow(FormField.Quantity())

    val title = MutableStateFlow("Add Product")

    /**
     * Set by getProduct once the load returns a non-empty list. updateProduct uses it as the base
     * for the copy, and it stays null if no product has been loaded.
     */
    private var existingProduct: ProductPurchased? = null

    private val inEditMode: Boolean
        get() {
            return productId != null
        }

    /**
     * With the default MutableSharedFlow settings there is no replay, so an event emitted while
     * nothing is collecting is not kept for later collectors.
     */
    val actionState = MutableSharedFlow<ActionState>()

    val loadingState = MutableStateFlow(false)

    val showQuantity = MutableStateFlow(false)

    init {
        title.value = if (inEditMode) "Edit Product" else "Add Product"
        showQuantity.value = selectMode
        productId?.let {
            getProduct(it)
        }
    }


    private fun getProduct(productId: String) {
        viewModelScope.launch {
            // On Ok, the returned flow is collected for the life of viewModelScope. Each non-empty
            // emission refills name and price from its first element and keeps any existing error,
            // while empty lists leave the fields unchanged.
            when (val result = productRepository.getProductById(productId)) {
                is Err -> {
                    actionState.emit(
                        ActionState.ShowMessage(
                            result.error
                        )
                    )
                }

                is Ok -> {
                    result.value.collect {
                        val product = it.firstOrNull()
                        if (product == null) {
                            return@collect
                        }
                        existingProduct = product
                        name.emit(
                            nameVal.copy(
                                text = product.description
                            )
                        )
                        price.emit(priceVal.copy(text = product.unitPrice))
                    }

                }
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    fun onAddProductClicked() {
        val priceIsValid: Boolean
        // Price is parsed after removeCommas and must be non-negative. For example, "-3" fails,
        // while "0" passes.
        val priceValue = priceVal.text.removeCommas().toFloatOrNull()
        var priceError: String? = null
        if (priceValue == null || priceValue < 0) {
            priceIsValid = false
            priceError = "Enter a valid amount"
        } else {
            priceIsValid = true
        }
        // A null error clears any message left from a previous failed submit.
        price.value = price.value.copy(error = priceError)

        val nameIsValid: Boolean
        var productNameError: String? = null
        if (nameVal.text.isBlank()) {
            nameIsValid = false
            productNameError = "Enter a valid product name"
        } else {
            nameIsValid = true
        }
        name.value = name.value.copy(error = productNameError)

        // Quantity is checked only in select mode, and it must be strictly positive, so "0" fails
        // here even though a price of 0 passes.
        val quantityIsValid = if (selectMode) {
            val quantityValue = quantityVal.text.removeCommas().toFloatOrNull()
            var quantityError: String? = null
            val quantityIsValid = if (quantityValue == null || quantityValue <= 0) {
                quantityError = "Enter a valid quantity"
                false
            } else true
            quantity.value = quantity.value.copy(error = quantityError)
            quantityIsValid
        } else true
        // All three checks run before this test, so every invalid field shows its error at the
        // same time.
        if (priceIsValid && nameIsValid && quantityIsValid) {
            if (!inEditMode) {
                val name = nameVal.text.trim()
                // The parse cannot fail here, because toFloatOrNull on the same text already
                // returned non-null during validation.
                val price = priceVal.text.removeCommas().toFloat()
                // Outside select mode the quantity is never validated and falls back to 0f.
                val quantity = quantityVal.text.removeCommas().toFloatOrNull() ?: 0f
                addProduct(name, price, quantity)
            } else {
                // Edit mode saves only the name and price; quantity is not used.
                updateProduct(nameVal.text.trim(), priceVal.text.removeCommas().toFloat())
            }
        }
    }

    private fun updateProduct(name: String, price: Float) {
        val product = existingProduct
        viewModelScope.launch {
            if (product != null) {
                val updatedProduct =
                    product.copy(description = name, unitPrice = price.toString())
                viewModelScope.launch {
                    when (val result = productRepository.updateProduct(updatedProduct)) {
                        is Err -> {
                            actionState.emit(
                                ActionState.ShowMessage(
                                    result.error
                                )
                            )
                        }

                        is Ok -> {
                            actionState.emit(ActionState.ShowMessage("Product updated successfully"))
                            // The short pause comes between the message and GoBack, so the message
                            // is emitted before the screen closes.
                            delay(200)
                            actionState.emit(ActionState.GoBack)
                        }
                    }
                }
            } else {
                actionState.emit(ActionState.ShowMessage("An error occurred. Please try again"))

            }
        }
    }


    private fun addProduct(name: String, price: Float, quantity: Float) {
        loadingState.value = true
        viewModelScope.launch {
            val productPurchased = ProductPurchased(
                description = name,
                unitPrice = price.toString()
            )
            when (val result = productRepository.addProduct(productPurchased)) {
                is Err -> {
                    actionState.emit(
                        ActionState.ShowMessage(
                            result.error
                        )
                    )
                }

                is Ok -> {
                    // The Ok value is the new product's id, and SelectProduct uses it to link the
                    // cart entry to the saved product.
                    val productId = result.value
                    if (selectMode) {
                        val product =
                            SelectProduct(
                                name,
                                productId,
                                quantity.toString(),
                                price.toString()
                            )
                        // The cart is updated before any message or navigation event is emitted.
                        cartDataStore.updateList(product)
                    }
                    loadingState.value = false
                    actionState.emit(ActionState.ShowMessage("Product Added!"))
                    delay(150)
                    // The user is sent to the products screen with isReceipt only when both
                    // fromForm and selectMode are true; every other case goes back.
                    if (fromForm && selectMode) {
                        actionState.emit(ActionState.NavToProductsScreen(isReceipt))
                    } else {
                        actionState.emit(ActionState.GoBack)
                    }
                }
            }

        }
    }

    /**
     * Only the type of field is used to pick the target flow, and its text and error values are
     * ignored. Price and quantity are trimmed on each change, while name is trimmed only on
     * submit. The copy keeps the existing error until the next submit.
     */
    fun onFormFieldChanged(s: String, field: FormField) {
        when (field) {
            is FormField.Name ->
                name.value = nameVal.copy(
                    text = s
                )

            is FormField.Price ->
                price.value = priceVal.copy(
                    text = s.trim()
                )

            is FormField.Quantity -> {
                quantity.value = quantityVal.copy(
                    text = s.trim()
                )
            }
        }
    }

    /**
     * These are one-shot events emitted on actionState for the UI to act on.
     */
    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        data class NavToProductsScreen(val isReceipt: Boolean) : ActionState()
        object GoBack : ActionState()
    }

    /**
     * Each subtype holds one field's text and error message, and the separate subtypes let
     * onFormFieldChanged choose the target flow by type.
     */
    sealed class FormField(open val text: String = "", open val error: String? = null) {
        data class Name(override val text: String = "", override val error: String? = null) :
            FormField(text, error)

        data class Price(override val text: String = "", override val error: String? = null) :
            FormField(text, error)

        data class Quantity(override val text: String = "", override val error: String? = null) :
            FormField(text, error)
    }
}
