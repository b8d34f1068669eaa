/*
 * Wraps the local customer table, running each database call on the IO dispatcher and turning any
 * SQLiteException into an Err with its message, while successes come back as Ok. Saves, updates
 * and deletes first change the local database and then add an activity record to ActivityDataStore
 * carrying the serialized request and an isSynced flag. Reads go straight to the DAO, and
 * getCustomers can first await DataPreFetcher. The selected customer id is kept in
 * SharedPrefsRepository per isReceipt value and resolved back through getCustomerById.
 */
package com.velbevel.swiftreceipt.data

import android.database.sqlite.SQLiteException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.getOrElse
import com.velbevel.swiftreceipt.orGenericErrorMsg
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateCustomerRequest
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerRequest
import com.velbevel.swiftreceipt.sync.jsonadapter.CustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class CustomerRepository @Inject constructor(
    internal val receiptsDB: ReceiptsDB,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val createCustomerRequestJsonAdapter: CustomerRequestJsonAdapter,
    private val activityDataStore: ActivityDataStore,
    internal val dataPreFetcher: DataPreFetcher
) {
    /**
     * Only SQLiteException is caught. If the JSON adapter or the activity store throws, the
     * customer stays saved locally and the exception reaches the caller. Here the activity is
     * recorded with isSynced set to false.
     */
    suspend fun saveCustomer(customer: Customer) = withContext(Dispatchers.IO) {
        try {
            receiptsDB().customerDao().saveCustomer(customer)
            // A null phone number is sent as an empty string. id_v2 serves as both localCustomerId
            // and activityId, and it is also the value returned in Ok.
            val request = CreateCustomerRequest(
                localCustomerId = customer.id_v2,
                customerName = customer.name,
                address = customer.address,
                email = customer.email,
                customerPhone = customer.phoneNo ?: "",
            )
            val requestJson = createCustomerRequestJsonAdapter.createCustomerRequestToString(request)
            activityDataStore.add(
                type = ActivityType.ADD_CUSTOMER,
                activityId = customer.id_v2,
                requestAsStr = requestJson,
                isSynced = false
            )
            Ok(customer.id_v2)
        }catch (e: SQLiteException){
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * The write reuses the DAO's saveCustomer. The request carries only name and phone, so address
     * and email are stored locally but left out of the activity payload. isSynced is copied from
     * the customer instead of being fixed to false.
     */
    suspend fun updateCustomer(customer: Customer) = withContext(Dispatchers.IO) {
        try {
            receiptsDB().customerDao().saveCustomer(customer)
            val request = UpdateCustomerRequest(
                customerName = customer.name,
                customerPhone = customer.phoneNo ?: "",
            )
            val requestJson = createCustomerRequestJsonAdapter.updateCustomerRequestToString(request)
            activityDataStore.add(
                type = ActivityType.EDIT_CUSTOMER,
                activityId = customer.id_v2,
                requestAsStr = requestJson,
                isSynced = customer.isCustomerSynced
            )
            Ok(customer.id_v2)
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    /**
     * The DAO's getCustomersByIdv2 result is wrapped as is. getSelectedCustomer reads it as a flow
     * of lists, unlike getCustomerByIdAsync below, which yields a single nullable customer.
     */
    suspend fun getCustomerById(customerId: String) = withContext(Dispatchers.IO) {
        try {
            Ok(
                receiptsDB().customerDao().getCustomersByIdv2(
                    customerId
                )
            )
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    suspend fun getCustomerByIdAsync(customerId: String) = withContext(Dispatchers.IO) {
        try {
            Ok(
                receiptsDB().customerDao().getCustomerByIdv2(
                    customerId
                )
            )
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }


    /**
     * When userId is omitted, the default is evaluated on each call from the stored company id,
     * falling back to an empty string. Only this method passes an id to receiptsDB.
     */
    suspend fun getNoOfCustomers(
        userId: String = sharedPrefsRepository.fetchCompany()?.id ?: ""
    ) = withContext(Dispatchers.IO) {
        try {
            Ok(
                receiptsDB(userId).customerDao()
                    .getNoOfCustomers()
            )
        }catch (e: SQLiteException){
            Err(e.message.orGenericErrorMsg())
        }

    }

    /**
     * When fetchFromRemote is true, the prefetch is awaited before the local read. A non-SQLite
     * failure during the prefetch propagates instead of becoming Err.
     */
    suspend fun getCustomers(fetchFromRemote: Boolean) = withContext(Dispatchers.IO) {
        try {
            if (fetchFromRemote)
                dataPreFetcher.fetchCustomers()
            
            Ok(receiptsDB().customerDao().getAllOnCoroutines())
        } catch (e: SQLiteException) {
            Err(e.message.orGenericErrorMsg())
        }
    }

    suspend fun findCustomer(query: String) = withContext(Dispatchers.IO) {
        try {
            Ok(receiptsDB().customerDao().findCustomers(query))
        }catch (e: SQLiteException){
            Err(e.message.orGenericErrorMsg())
        }
    }

    suspend fun deleteCustomer(customerId: String) = withContext(Dispatchers.IO) {
        try {
            // The customer is loaded first because the activity needs its id_v2 and
            // isCustomerSynced. If no row has that id, the !! throws a NullPointerException, which
            // this catch does not turn into Err. The activity payload is an empty string.
            val customer = receiptsDB().customerDao().getCustomerByIdv2(customerId)!!
            receiptsDB().customerDao().deleteCustomerByIdv2(customerId)
            activityDataStore.add(
                type = ActivityType.DELETE_CUSTOMER,
                activityId = customer.id_v2,
                requestAsStr = "",
                isSynced = customer.isCustomerSynced
            )
            receiptsDB().customerDao().deleteCustomerByIdv2(customerId)
            Ok(Unit)
        }catch (e: SQLiteException){
            Err(e.message.orGenericErrorMsg())
        }

    }

    /**
     * Only the id is stored, and isReceipt keeps the receipt and non-receipt selections apart.
     */
    fun onCustomerSelected(customerId: String, isReceipt: Boolean) {
        sharedPrefsRepository.saveSelectedCustomer(customerId, isReceipt)
    }

    /**
     * Returns null when no id is saved, when the lookup gives Err, when the flow completes without
     * emitting, or when its first list is empty. Otherwise it returns the first customer of the
     * first emitted list.
     */
    suspend fun getSelectedCustomer(isReceipt: Boolean): Customer? {
        val customerId =
            sharedPrefsRepository.fetchSelectedCustomer(isReceipt) ?: return null
        return getCustomerById(customerId)
                .getOrElse { null }?.firstOrNull()?.firstOrNull()
    }
}
