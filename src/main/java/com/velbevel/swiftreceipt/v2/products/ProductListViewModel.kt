/*
 * Shows a paged, searchable product list that a remote mediator fills from the API into the local
 * database, along with the cart contents used in selection mode. UI events become one-shot
 * ActionState values on a shared flow. ViewState carries the cart items read from CartDataStore.
 * Each search replaces productPager with a new flow, so the UI must collect productPager again
 * after calling onSearchQuery.
 */
package com.velbevel.swiftreceipt.v2.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.velbevel.swiftreceipt.percentWildcard
import com.velbevel.swiftreceipt.data.CartDataStore
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.pagingmediator.AllProductsRemoteMediator
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagingApi::class)
@HiltViewModel
class ProductListViewModel @Inject constructor(
    private val cartDataStore: CartDataStore,
    private val receiptDB: ReceiptsDB,
    private val apiService: ApiService,
    private val productEntityMapper: ProductEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository,
) : ViewModel() {
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and it drops the value if nothing is collecting at that moment.
     */
    val actionState = MutableSharedFlow<ActionState>()
    val searchQuery = MutableStateFlow("")
    /**
     * Assigned in init, so it is set before any UI reads it, and reassigned on every search.
     */
    lateinit var productPager: Flow<PagingData<ProductPurchased>>
    /**
     * Holds the last PagingSource the factory built; every invalidation makes the factory build a
     * new one and overwrite it.
     */
    private lateinit var pagingSource: PagingSource<Int, ProductPurchased>

    private var selectionMode: Boolean = false
    init {
        getProductsNew(searchQuery.value)
    }

    private fun refreshCart() {
        viewModelScope.launch {
            viewState.value = viewState.value.copy(
                cartItems = cartDataStore.getAll()
            )
        }
    }


    /**
     * The first load asks for 30 rows and later loads for 20 each. The mediator gets the same
     * query as the local DAO, so remote fetching and local filtering follow one search. cachedIn
     * keeps the loaded pages alive for collectors within viewModelScope.
     */
    private fun getProductsNew(query: String){
        productPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 30
            ),
            remoteMediator = AllProductsRemoteMediator(
                receiptDB, apiService, query, productEntityMapper, sharedPrefsRepository
            )
        ){
            // This factory runs once for each new PagingSource, including after each invalidation,
            // and always reads from the local database, not from the network.
            receiptDB
                .invoke()
                .productsDao()
                .getAllPaged(query.percentWildcard())
                .also {
                    pagingSource = it
                }
        }.flow.cachedIn(viewModelScope)
    }

    fun onSearchQuery(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }

        // Runs at once, while the emit above is only launched, so the new pager can exist before
        // searchQuery.value shows the new query.
        getProductsNew(query)
    }

    fun onAddProductClicked() {
        viewModelScope.launch {
            actionState.emit(ActionState.NavToAddProduct)
        }
    }
    fun onDeleteProductClicked(productId: String) {
        viewModelScope.launch {
            actionState.emit(ActionState.ConfirmProductDeletion(productId))
        }
    }

    fun onEditProductClicked(productId: String) {
        viewModelScope.launch {
            actionState.emit(ActionState.NavToEditProduct(productId))
        }
    }

    /**
     * Emits the same action as onSelectedProductClicked.
     */
    fun onProductSelected(productId: String) {
        viewModelScope.launch {
            actionState.emit(ActionState.ShowSelectProductOptions(productId))
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            actionState.emit(ActionState.GoBack)
        }
    }

    /**
     * Only turning the mode on reloads the cart, and turning it off leaves the old cartItems in
     * viewState.
     */
    fun onSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        if (this.selectionMode) {
            refreshCart()
        }

    }

    fun onResume() {
        if (this.selectionMode) {
            refreshCart()
        }
    }

    fun onSelectedProductClicked(productId: String) {
        viewModelScope.launch {
            actionState.emit(ActionState.ShowSelectProductOptions(productId))
        }
    }

    /**
     * Removes every cart entry whose id matches, duplicates included, then saves the list.
     * refreshCart then reads it back in a coroutine.
     */
    fun onSelectedProductCancelled(productId: String) {
        val list = cartDataStore.getAll().toMutableList()
        list.removeAll {
            it.id == productId
        }
        cartDataStore.setList(list)
        refreshCart()
    }


    /**
     * Within this class only cartItems is ever updated, and productList and query keep their
     * defaults.
     */
    data class ViewState(
        val productList: List<ProductPurchased> = emptyList(),
        val cartItems: List<SelectProduct> = emptyList(),
        val query: String = ""
    )

    sealed class ActionState {
        data class ShowMessage(val message: String): ActionState()
        data class ConfirmProductDeletion(val productId: String): ActionState()
        data class NavToEditProduct(val productId: String): ActionState()
        data class ShowSelectProductOptions(val productId: String): ActionState()
        object NavToAddProduct: ActionState()
        object GoBack: ActionState()
    }
}
