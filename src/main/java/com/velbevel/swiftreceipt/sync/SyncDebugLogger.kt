/*
 * Builds short diagnostic strings that describe why a sync activity failed.
 * getMoreLogsForEntityNotFound joins the error message and activity type with activity counts,
 * stored product or customer ids, and two migration flags. Each stage is wrapped so that an
 * exception appends its message to whatever has been built and returns early. getReceiptDateLog
 * and getInvoiceDateLog re-parse the activity's stored request JSON and return the date field
 * behind an ISO 8601 date error.
 */
package com.velbevel.swiftreceipt.sync

import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.ErrorResponse
import com.velbevel.swiftreceipt.db.ReceiptsDB
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequestJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class SyncDebugLogger @Inject constructor(
    private val activitySyncRepository: ActivitySyncRepository,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val receiptsDB: ReceiptsDB,
) {
    /**
     * Plain Moshi instance with no adapters added; the generated request adapters below are built
     * on it.
     */
    private val moshi = Moshi.Builder().build()

    suspend fun getMoreLogsForEntityNotFound(activity: ActivityEntity, errorResponse: ErrorResponse): String {
        // Starts empty, so an exception while reading the error message returns only that
        // exception's text.
        var str = ""
        var activities: List<ActivityEntity>? = null
        try {
            str = "${errorResponse.message},type=${activity.type}"
            // This check is case-sensitive, but the product and customer checks below ignore case,
            // so "Product Not Found" skips every lookup.
            if (errorResponse.message.contains("not found")) {
                activities = activitySyncRepository.getActivitiesByActivitiesId(activity.activityId)
            }
        } catch (e: Exception) {
            return str+e.message
        }

        // Activity and entity details are only collected for "not found" errors
        if (activities != null) {
            try {
                val addProductActivities = activities.filter { it.type == ActivityType.ADD_PRODUCT }
                // Example: three activities share the id and one of them is ADD_PRODUCT, which
                // adds "ARS=3,ACRS=1,".
                str += "ARS=${activities.size},ACRS=${addProductActivities.size},"

                if (errorResponse.message.contains("product not found", true)) {
                    // The product is looked up by the activity's activityId; a failed lookup is
                    // caught and its message is appended.
                    val product = receiptsDB().productsDao().getById(activity.activityId)
                    str += "APCRSV2=${product.id_v2},APCRSV2local=${product.localId},"
                } else if (errorResponse.message.contains("customer not found", true)) {
                    val customer = receiptsDB().customerDao().getCustomerById(activity.activityId)
                    str += "ACCRSV2=${customer.id_v2},ACCRSV2local=${customer.localId},"
                }

            } catch (e: Exception) {
                return str+e.message
            }
        }

        try {
            // Reports the migration flag for both keys, whatever happened in the "not found"
            // block.
            str += "vMigrated=${sharedPrefsRepository.isEntitiesV2Migrated("")}, v1Migrated=${sharedPrefsRepository.isEntitiesV2Migrated("1")},"
        } catch (e: Exception) {
            return str+e.message
        }

        // Example: "x not found,type=ADD_PRODUCT" followed by the counts, ids and both flags.
        return str
    }

    /**
     * Returns the parsed receiptDate, null if parsing yields nothing, the exception text if
     * parsing throws, or an empty string when the case does not match.
     */
    fun getReceiptDateLog(activity: ActivityEntity, errorResponse: ErrorResponse): String? {
        try {
            if (activity.type == ActivityType.ADD_RECEIPT && errorResponse.message.contains("must be in ISO 8601 date format")) {
                val moshiAdapter = CreateReceiptRequestJsonAdapter(moshi)
                return moshiAdapter.fromJson(activity.request)?.receiptDate
            }
        } catch (e: Exception) {
            return e.message
        }
        return ""
    }
    /**
     * Has the same result rules as getReceiptDateLog, but reads the request with the invoice
     * adapter.
     */
    fun getInvoiceDateLog(activity: ActivityEntity, errorResponse: ErrorResponse): String? {
        try {
            if (activity.type == ActivityType.ADD_RECEIPT && errorResponse.message.contains("must be in ISO 8601 date format")) {
                val moshiAdapter = CreateInvoiceRequestJsonAdapter(moshi)
                return moshiAdapter.fromJson(activity.request)?.invoiceDate
            }
        } catch (e: Exception) {
            return e.message
        }
        return ""
    }
}
