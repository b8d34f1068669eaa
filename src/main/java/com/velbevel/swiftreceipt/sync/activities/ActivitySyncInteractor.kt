/*
 * Pushes locally queued product, customer, receipt and invoice changes to the server and writes
 * the server's answers back into local storage. The invoke loop reads the queue, lets
 * ActivitySyncFixer reshape it, then sends each activity by type to a private helper that calls
 * RemoteDataSource and turns the outcome into a Result. On Ok the loop logs the step, deletes the
 * queue row and, for creates and edits, maps the response body to an entity and hands it to
 * PostSyncUpdatesRepository. On Err it logs the failure and, for all types except product and
 * customer creation, asks PostActivitySyncFixer to repair it before stopping. issueLogger is told
 * about the start, the planned type list, each step and the queue left at the end; a run with no
 * failure and more than one activity ends by refetching all entities.
 */
package com.velbevel.swiftreceipt.sync.activities

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.CreateCustomerErrorResponse
import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.UpdateCustomerErrorResponse
import com.velbevel.swiftreceipt.sync.CreateProductResponse
import com.velbevel.swiftreceipt.sync.SyncDebugLogger
import com.velbevel.swiftreceipt.sync.activities.ActivityType.ADD_CUSTOMER
import com.velbevel.swiftreceipt.sync.activities.ActivityType.ADD_INVOICE
import com.velbevel.swiftreceipt.sync.activities.ActivityType.ADD_PRODUCT
import com.velbevel.swiftreceipt.sync.activities.ActivityType.ADD_RECEIPT
import com.velbevel.swiftreceipt.sync.activities.ActivityType.DELETE_CUSTOMER
import com.velbevel.swiftreceipt.sync.activities.ActivityType.DELETE_INVOICE
import com.velbevel.swiftreceipt.sync.activities.ActivityType.DELETE_PRODUCT
import com.velbevel.swiftreceipt.sync.activities.ActivityType.DELETE_RECEIPT
import com.velbevel.swiftreceipt.sync.activities.ActivityType.EDIT_CUSTOMER
import com.velbevel.swiftreceipt.sync.activities.ActivityType.EDIT_PRODUCT
import com.velbevel.swiftreceipt.sync.data.response.CreateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateInvoiceResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateReceiptResponse
import com.velbevel.swiftreceipt.sync.data.response.DeleteResponse
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.UpdateProductResponse
import com.velbevel.swiftreceipt.sync.fixer.ActivitySyncFixer
import com.velbevel.swiftreceipt.sync.fixer.PostActivitySyncFixer
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher
import com.velbevel.swiftreceipt.sync.repository.PostSyncUpdatesRepository
import com.velbevel.swiftreceipt.toResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Replays the queued activities against the server one at a time, oldest first, in the order the
 * fixer returns them. Each accepted activity is deleted from the queue and its response is written
 * back locally. The first rejected activity ends the run, leaving it and every later activity
 * queued for the next run.
 */
class ActivitySyncInteractor @Inject constructor(
    private val activitySyncRepository: ActivitySyncRepository,
    private val remoteDataSource: RemoteDataSource,
    private val issueLogger: ActivitySyncIssueLogger,
    private val productMapper: ProductEntityMapper,
    private val customerMapper: CustomerEntityMapper,
    private val receiptEntityMapper: ReceiptEntityMapper,
    private val invoiceEntityMapper: InvoiceEntityMapper,
    private val postSyncUpdatesRepository: PostSyncUpdatesRepository,
    private val dataPreFetcher: DataPreFetcher,
    private val activitySyncFixer: ActivitySyncFixer,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val postActivitySyncFixer: PostActivitySyncFixer,
    private val syncDebugLogger: SyncDebugLogger
) {
    /**
     * returns a boolean to identify whether all activities were successful
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The logger is opened before the queue is read, so every later issueLogger call in this
        // run belongs to this log.
        issueLogger.onLogStarted()
        // Set by any Err branch below; it is checked after each activity to stop the loop, and
        // again after the loop to choose the return value and skip the refresh.
        var hadIssue = false
        Timber.tag("activity.sync.tag").d("started")
        val activities = activitySyncRepository.getActivities()
        // The loop works only on the fixer's output, so its order and contents, not the raw queue,
        // decide what is sent and how many activities count towards refreshData.
        val syncFixed = activitySyncFixer.invoke(activities)
        // The planned order is logged as comma-joined type names, for example
        // "ADD_PRODUCT,EDIT_PRODUCT".
        issueLogger.onLoopStarted(syncFixed.map { it.type }.joinToString(","))
        for (activity in syncFixed) {
            // A type not listed here falls to else: it is not sent, not removed from the queue and
            // does not set hadIssue, so the loop moves on and the run can still return true.
            when (activity.type) {
                ADD_PRODUCT -> createProduct(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        // The queue row is deleted as soon as the server accepts the activity,
                        // before the response is mapped and written locally.
                        removeActivityFromDb(activity.id)
                        val productEntity = productMapper.toProductEntity(it.value.data)
                        postSyncUpdatesRepository.syncProduct(activity, productEntity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        // Create failures for products and customers skip PostActivitySyncFixer;
                        // only the server's error message is logged.
                        issueLogger(activity, it.error.message)
                        hadIssue = true
                    }
                }
                DELETE_PRODUCT -> deleteProduct(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                    } else if (it is Err) {
                        logStep(false, activity)
                        // The fixer receives the queue row id and the server error; its result
                        // only appears in the log text as fixed=..., and the loop still stops
                        // after this activity.
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                EDIT_PRODUCT -> editProduct(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                        val productEntity = productMapper.toProductEntity(it.value.data)
                        postSyncUpdatesRepository.syncProduct(activity, productEntity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                ADD_CUSTOMER -> createCustomer(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                        // For a create, the mapped body may be the existing customer returned with
                        // a 409 conflict, which createCustomer turns into Ok.
                        val customerEntity = customerMapper.toEntity(it.value.data)
                        postSyncUpdatesRepository.syncCustomer(activity, customerEntity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        issueLogger(activity, it.error.message)
                        hadIssue = true
                    }
                }
                EDIT_CUSTOMER -> updateCustomer(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                        val customerEntity = customerMapper.toEntity(it.value.data)
                        postSyncUpdatesRepository.syncCustomer(activity, customerEntity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                DELETE_CUSTOMER -> deleteCustomer(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                ADD_RECEIPT -> createReceipt(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                        val entity = receiptEntityMapper.toEntity(it.value.data)
                        postSyncUpdatesRepository.syncReceipt(activity, entity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                ADD_INVOICE -> createInvoice(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                        val entity = invoiceEntityMapper.toEntity(it.value.data)
                        // The invoice entity is written back through the same syncReceipt call
                        // used for receipts.
                        postSyncUpdatesRepository.syncReceipt(activity, entity)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                DELETE_RECEIPT -> deleteReceipt(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                DELETE_INVOICE -> deleteInvoice(activity).also {
                    if (it is Ok) {
                        logStep(true, activity)
                        removeActivityFromDb(activity.id)
                    } else if (it is Err) {
                        logStep(false, activity)
                        val fixed = postActivitySyncFixer.fix(activity.id, it.error)
                        issueLogger(activity, "${it.error.message} - fixed=$fixed")
                        hadIssue = true
                    }
                }
                else -> Unit
            }
            // stop at the first failed activity
            if (hadIssue) break
        }

        syncFixed.also {
            // The queue is read again rather than reusing syncFixed, so the log shows the rows
            // still stored; for example, with three activities where the second fails, the first
            // is gone and the second and third are logged.
            val curActivitiesState = activitySyncRepository.getActivities()
            issueLogger.onLoopEnded(curActivitiesState.map { activity -> activity.type }.joinToString(","))
        }

        // A failed run returns before refreshData, so no refetch happens while activities are
        // still queued.
        if (hadIssue) return@withContext false

        // this refresh fetches every data again after a successful sync process.
        refreshData(syncFixed.size)

        return@withContext true
    }

    /**
     * activityCount is the size of the fixer's list, whether or not every activity was sent; a
     * count of 1 skips the refetch and a count of 2 or more triggers it. A missing company or
     * company id skips it as well, with nothing logged.
     */
    private suspend fun refreshData(activityCount: Int) {
        // don't call refresh data if the activityCount is small.
        if (activityCount > 1) {
            sharedPrefsRepository.fetchCompany()?.id?.let {
                dataPreFetcher.fetchAllEntities(it)
            }
        }
    }

    private suspend fun createReceipt(activity: ActivityEntity): Result<CreateReceiptResponse, ErrorResponse> {
        // Every remote call here passes isLocal as the inverse of the activity's isSynced
        // flag.
        return remoteDataSource.createReceipt(isLocal = !activity.isSynced, request = activity.request).toResult()
    }

    /**
     * Same shape as createReceipt: the stored request body is sent as it is, and the network
     * response is turned into a Result.
     */
    private suspend fun createInvoice(activity: ActivityEntity): Result<CreateInvoiceResponse, ErrorResponse> {
        return remoteDataSource.createInvoice(isLocal = !activity.isSynced, request = activity.request).toResult()
    }

    private suspend fun deleteReceipt(activity: ActivityEntity): Result<DeleteResponse, ErrorResponse> {
        // Deletes send only the server-side id held in activityId and no request body.
        return remoteDataSource.deleteReceipt(isLocal = !activity.isSynced, receiptId = activity.activityId).toResult()
    }

    private suspend fun deleteInvoice(activity: ActivityEntity): Result<DeleteResponse, ErrorResponse> {
        return remoteDataSource.deleteInvoice(isLocal = !activity.isSynced, invoiceId = activity.activityId).toResult()
    }

    private suspend fun createProduct(activity: ActivityEntity): Result<CreateProductResponse, ErrorResponse> {
        return remoteDataSource.createProduct(
            isLocal = !activity.isSynced,
            request = activity.request
        ).toResult()
    }

    /**
     * Edits send both the target id from activityId and the stored request body.
     */
    private suspend fun editProduct(activity: ActivityEntity): Result<UpdateProductResponse, ErrorResponse> {
        return remoteDataSource.editProduct(
            isLocal = !activity.isSynced,
            id = activity.activityId,
            request = activity.request
        ).toResult()
    }

    /**
     * Called for both outcomes, so each activity gets one Timber line and one issueLogger step,
     * whichever branch ran.
     */
    private fun logStep(isSuccess: Boolean, activity: ActivityEntity) {
        Timber.tag("activity.sync.tag")
            .d("${activity.type} success:$isSuccess")
        issueLogger.logStep(isSuccess, activity)
    }

    /**
     * This id is the queue row's own id (ActivityEntity.id), not activityId, which the remote
     * calls use as the product, customer, receipt or invoice id.
     */
    private suspend fun removeActivityFromDb(id: Int) {
        activitySyncRepository.delete(id)
    }

    private suspend fun deleteProduct(activity: ActivityEntity): Result<DeleteResponse, ErrorResponse> {
        return remoteDataSource.deleteProduct(
            isLocal = !activity.isSynced,
            productId = activity.activityId
        ).toResult()
    }

    /**
     * The response is matched by hand instead of with toResult because the error body's code and
     * customer must be read. Example: a 409 that carries a customer becomes
     * Ok(CreateCustomerResponse("", customer)), so the loop deletes the queue row and stores the
     * server's customer. A 409 without a customer, or any other failure code, stays Err.
     */
    private suspend fun createCustomer(activity: ActivityEntity): Result<CreateCustomerResponse, CreateCustomerErrorResponse> {
        return when (val response = remoteDataSource.createCustomer(
            isLocal = !activity.isSynced,
            request = activity.request
        )) {
            is NetworkResponse.Failure -> {
                // a conflict that carries the existing customer counts as success
                if (response.error.code == 409) {
                    val data = response.error.customer
                    if (data != null) {
                        Ok(CreateCustomerResponse("", data))
                    } else {
                        Err(response.error)
                    }
                } else {
                    Err(response.error)
                }
            }
            is NetworkResponse.Success -> {
                Ok(response.body)
            }
        }
    }

    /**
     * Mirrors createCustomer for edits: a 409 carrying a customer becomes
     * Ok(UpdateCustomerResponse("", customer)), and every other failure is returned as Err with
     * its error body.
     */
    private suspend fun updateCustomer(activity: ActivityEntity): Result<UpdateCustomerResponse, UpdateCustomerErrorResponse> {
        return when (val response = remoteDataSource.updateCustomer(
            isLocal = !activity.isSynced,
            id = activity.activityId,
            request = activity.request
        )) {
            is NetworkResponse.Failure -> {
                // a conflict that carries the existing customer counts as success
                if (response.error.code == 409) {
                    val data = response.error.customer
                    if (data != null) {
                        Ok(UpdateCustomerResponse("", data))
                    } else {
                        Err(response.error)
                    }
                } else {
                    Err(response.error)
                }
            }
            is NetworkResponse.Success -> {
                Ok(response.body)
            }
        }
    }

    /**
     * Sends only the customer id from activityId, and the response goes through toResult like the
     * other delete helpers.
     */
    private suspend fun deleteCustomer(activity: ActivityEntity): Result<DeleteResponse, ErrorResponse> {
        return remoteDataSource.deleteCustomer(
            isLocal = !activity.isSynced,
            customerId = activity.activityId
        ).toResult()
    }

}
