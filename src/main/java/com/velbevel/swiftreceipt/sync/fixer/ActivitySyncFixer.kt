/*
 * Cleans queued activity sync entries before they are sent. A first pass rewrites the JSON request
 * of each add-receipt and add-invoice activity: it drops products with blank item info and fills
 * in a missing date or currency. A second pass removes those activities that are left with no
 * products or a blank customer name. If either pass throws, the error is logged against that
 * entity and the unchanged input list is returned.
 */
package com.velbevel.swiftreceipt.sync.fixer

import com.velbevel.swiftreceipt.currency.GetCurrencyLocale
import com.velbevel.swiftreceipt.sync.activities.ActivityEntity
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncIssueLogger
import com.velbevel.swiftreceipt.sync.activities.ActivityType
import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter
import com.squareup.moshi.Moshi

import javax.inject.Inject

class ActivitySyncFixer @Inject constructor(
    private val receiptRequestJsonAdapter: ReceiptRequestJsonAdapter,
    private val invoiceRequestJsonAdapter: InvoiceRequestJsonAdapter,
    private val activitySyncIssueLogger: ActivitySyncIssueLogger,
    private val localDateGetter: LocalDateGetter,
    private val getCurrencyLocale: GetCurrencyLocale
) {

    /**
     * Plain Moshi instance with no extra adapters; each parse below wraps it in a new request
     * adapter.
     */
    private val moshi = Moshi.Builder().build()


    /**
     * Called as fixer(entities) and keeps list order; a failure returns the input list itself, so
     * no partial fix is kept.
     */
    suspend operator fun invoke(entities: List<ActivityEntity>): List<ActivityEntity> {
        var entitiesCopy = entities.toMutableList()

        // Both fixers run on every entity, and each returns its input as is for the type it does
        // not handle, so only one of the two replacements changes anything.
        entities.forEach { entity ->
            try {
                // Add fixers here in the form of a chain

                entitiesCopy = entitiesCopy
                    .replace(
                        entity,
                        getRefactoredAddReceiptActivityWithFixedParams(entity
                        )
                    )
                    .replace(
                        entity,
                        getRefactoredAddInvoiceActivityWithFixedParams(entity)
                    )
            } catch (e: Exception) {
                // Malformed request JSON makes the Moshi adapter throw, which lands here.
                activitySyncIssueLogger(entity = entity, message = "Fixer issue - $e")
                return@invoke entities
            }
        }

        // Iterate over a snapshot so entries can be removed from the list
        entitiesCopy.toList().forEach { entity ->
            try {
                // Runs after the fixes, so a request whose products all had blank item info now
                // has an empty list and is dropped here.
                if (receiptsHasZeroProduct(entity)) {
                    entitiesCopy.remove(entity)
                }
                if (receiptsHasEmptyCustomerName(entity)) {
                    entitiesCopy.remove(entity)
                }

            } catch (e: Exception) {
                activitySyncIssueLogger(entity = entity, message = "Fixer issue 2 - $e")
                return@invoke entities
            }
        }


        return entitiesCopy
    }

    /**
     * Rebuilds the list, swapping every element equal to oldEntity for newEntity; if none match,
     * the contents stay the same.
     */
    private fun List<ActivityEntity>.replace(
        oldEntity: ActivityEntity,
        newEntity: ActivityEntity
    ): MutableList<ActivityEntity> {
        return this.map { if (oldEntity == it) newEntity else it }.toMutableList()
    }

    /**
     * True for an add-receipt or add-invoice activity whose request parses to null or has a null
     * or empty product list; other activity types always give false.
     */
    private fun receiptsHasZeroProduct(e: ActivityEntity): Boolean {
        if (e.type == ActivityType.ADD_RECEIPT) {
            val req = CreateReceiptRequestJsonAdapter(moshi).fromJson(e.request)
            if (req?.products.isNullOrEmpty()) {
                return true
            }
        }
        if (e.type == ActivityType.ADD_INVOICE) {
            val req = CreateInvoiceRequestJsonAdapter(moshi).fromJson(e.request)
            if (req?.products.isNullOrEmpty()) {
                return true
            }

        }

        return false
    }

    /**
     * Same shape as the product check, but flags a customer name that is null, empty or only
     * whitespace.
     */
    private fun receiptsHasEmptyCustomerName(e: ActivityEntity): Boolean {
        if (e.type == ActivityType.ADD_RECEIPT) {
            val req = CreateReceiptRequestJsonAdapter(moshi).fromJson(e.request)
            if (req?.customerName.isNullOrBlank()) {
                return true
            }
        }
        if (e.type == ActivityType.ADD_INVOICE) {
            val req = CreateInvoiceRequestJsonAdapter(moshi).fromJson(e.request)
            if (req?.customerName.isNullOrBlank()) {
                return true
            }

        }

        return false
    }

    /**
     * Applies three repairs in order, each re-parsing the request string left by the previous one:
     * strip blank products, fill a missing date, fill a missing currency.
     */
    private fun getRefactoredAddReceiptActivityWithFixedParams(
        e: ActivityEntity
    ): ActivityEntity {
        if (e.type != ActivityType.ADD_RECEIPT) return e

        // Starts equal to e, so an entity needing no repair comes back equal and the later replace
        // leaves the list as it was.
        var newEntity = e.copy()

        val req = CreateReceiptRequestJsonAdapter(moshi).fromJson(newEntity.request)

        // Drop products with a blank item info
        val nonEmptyProducts = req?.products?.filter { it.itemInfo.isNotBlank() }

        // Rewrites only when something was dropped: three products with one blank item info keep
        // two and the request is re-serialized, while zero blanks keep the original string.
        if (nonEmptyProducts != null && nonEmptyProducts.size != req.products.size) {
            val fixed = req.copy(
                products = nonEmptyProducts,
            )
            newEntity = newEntity.copy(
                request = receiptRequestJsonAdapter.createReceiptRequestToString(fixed),
            )
        }

        val fixedReq = CreateReceiptRequestJsonAdapter(moshi).fromJson(newEntity.request)
        val date = fixedReq?.receiptDate
        // A date counts as missing when it is absent, empty or the literal text "null"; then
        // receiptDate and generatedAt both get today's date, replacing any existing generatedAt.
        if (fixedReq != null && (date == "null" || date.isNullOrEmpty())) {
            val fixed = fixedReq.copy(
                receiptDate = localDateGetter(),
                generatedAt = localDateGetter(),
            )
            newEntity = newEntity.copy(
                request = receiptRequestJsonAdapter.createReceiptRequestToString(fixed),
            )
        }

        val fixedReq2 = CreateReceiptRequestJsonAdapter(moshi).fromJson(newEntity.request)
        val currencyCode = fixedReq2?.receiptCurrency
        // Same missing-value test for the currency, which is filled from getCurrencyLocale's
        // default.
        if (fixedReq2 != null && (currencyCode == "null" || currencyCode.isNullOrEmpty())) {
            val fixed = fixedReq2.copy(
                receiptCurrency = getCurrencyLocale.getDefault(),
            )
            newEntity = newEntity.copy(
                request = receiptRequestJsonAdapter.createReceiptRequestToString(fixed),
            )
        }

        return newEntity
    }

    /**
     * Mirror of the receipt fixer for add-invoice activities, using the invoice date and currency
     * fields and the invoice request adapter for serializing.
     */
    private fun getRefactoredAddInvoiceActivityWithFixedParams(
        e: ActivityEntity
    ): ActivityEntity {
        if (e.type != ActivityType.ADD_INVOICE) return e

        var newEntity = e.copy()

        val req = CreateInvoiceRequestJsonAdapter(moshi).fromJson(newEntity.request)

        // Drop products with a blank item info
        val nonEmptyProducts = req?.products?.filter { it.itemInfo.isNotBlank() }

        if (nonEmptyProducts != null && nonEmptyProducts.size != req.products.size) {
            val fixed = req.copy(
                products = nonEmptyProducts,
            )
            newEntity = newEntity.copy(
                request = invoiceRequestJsonAdapter.createInvoiceRequestToString(fixed),
            )
        }

        val fixedReq = CreateInvoiceRequestJsonAdapter(moshi).fromJson(newEntity.request)
        val date = fixedReq?.invoiceDate
        if (fixedReq != null && (date == "null" || date.isNullOrEmpty())) {
            val fixed = fixedReq.copy(
                invoiceDate = localDateGetter(),
                generatedAt = localDateGetter(),
            )
            newEntity = newEntity.copy(
                request = invoiceRequestJsonAdapter.createInvoiceRequestToString(fixed),
            )
        }

        val fixedReq2 = CreateInvoiceRequestJsonAdapter(moshi).fromJson(newEntity.request)
        val currencyCode = fixedReq2?.invoiceCurrency
        if (fixedReq2 != null && (currencyCode == "null" || currencyCode.isNullOrEmpty())) {
            val fixed = fixedReq2.copy(
                invoiceCurrency = getCurrencyLocale.getDefault(),
            )
            newEntity = newEntity.copy(
                request = invoiceRequestJsonAdapter.createInvoiceRequestToString(fixed),
            )
        }

        return newEntity
    }

}
