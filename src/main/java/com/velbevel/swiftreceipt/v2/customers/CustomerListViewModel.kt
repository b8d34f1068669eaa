/*
 * Backs a customer list screen with a paged customer flow, plus title, search and back-button
 * state and a stream of one-shot actions. Pages come from a local database source, and a remote
 * mediator fills that database for the same query. Two flags read from SavedStateHandle decide
 * whether a click selects a customer through the repository or opens its details. Each search
 * replaces customerPager rather than updating it.
 */
package com.velbevel.swiftreceipt.v2.customers

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.velbevel.swiftreceipt.data.CustomerRepository
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ApiService
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AllCustomerRemoteMediator

@HiltViewModel
class CustomerListViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val savedStateHandle: SavedStateHandle,
    private val receiptDB: ReceiptsDB,
    private val apiService: ApiService,
    private val customerEntityMapper: CustomerEntityMapper,
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    /**
     * Reassigned every time the pager's factory runs, so it holds the latest source created, not
     * the first.
     */
    private lateinit var pagingSource: PagingSource<Int, Customer>
    /**
     * Assigned in init through loadCustomers, so it is set before any caller can read it.
     */
    lateinit var customerPager: Flow<PagingData<Customer>>

    val title = MutableStateFlow("")

    /**
     * No replay, so an event emitted while nothing is collecting is not delivered later.
     */
    var actionState = MutableSharedFlow<ActionState>()

    val searchQuery = MutableStateFlow("")

    val showBackBtn = MutableStateFlow(false)

    /**
     * loadCustomers must run here, because searchQuery still holds its initial empty string at
     * this point.
     */
    init {
        loadCustomers(searchQuery.value)
        setUpTitle()
    }

    /**
     * A missing key counts as false.
     */
    private fun isSelection() = savedStateHandle.get<Boolean>("isSelection") ?: false
    /**
     * Null when the key is absent. Otherwise only the text "true", in any letter case, gives true.
     */
    private fun isReceipt() = savedStateHandle.get<String?>("isReceipt")?.toBoolean()

    /**
     * The first load asks for 30 rows, and each later page asks for 20.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun loadCustomers(query: String) {
        // Each search builds a new pager. Collectors of the previous flow keep the old query, so
        // the UI must collect customerPager again.
        customerPager = Pager(
            PagingConfig(
                pageSize = 20,
                initialLoadSize = 30
            ),
            remoteMediator = AllCustomerRemoteMediator(
                receiptDB,
                apiService,
                query,
                customerEntityMapper,
                sharedPrefsRepository
            ),
            pagingSourceFactory = {
                pagingSource = receiptDB().customerDao().getCustomers(query)
                pagingSource
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * The emit is launched, but loadCustomers runs at once, so the new pager does not wait for
     * searchQuery to update.
     */
    fun onSearchQuery(query: String) {
        viewModelScope.launch {
            searchQuery.emit(query)
        }
        loadCustomers(query)
    }

    fun onCustomerClicked(customerId: String) {
        viewModelScope.launch {
            // In selection mode the repository records the choice before OnCustomerSelected is
            // emitted.
            if (isSelection()) {
                customerRepository.onCustomerSelected(customerId, isReceipt()!!)
                actionState.emit(ActionState.OnCustomerSelected)
            } else {
                actionState.emit(ActionState.NavToCustomerDetails(customerId))
            }
        }
    }

    fun onAddCustomerClicked() {
        viewModelScope.launch {
            actionState.emit(
                ActionState.NavToAddCustomer(
                    isSelection = isSelection(),
                    isReceipt = isReceipt() ?: false
                )
            )
        }
    }

    private fun setUpTitle() {
        viewModelScope.launch {
            // Both values come from the same flag, so the back button shows only in selection
            // mode.
            title.value = if (isSelection()) "Select customer" else "Customers"
            showBackBtn.value = isSelection()
        }
    }

    sealed class ActionState {
        data class ShowMessage(val message: String) : ActionState()
        data class NavToCustomerDetails(val customerId: String) : ActionState()
        data class NavToAddCustomer(val isSelection: Boolean, val isReceipt: Boolean) : ActionState()
        object OnCustomerSelected : ActionState()
    }
}
