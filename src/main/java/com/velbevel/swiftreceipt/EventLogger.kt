/*
 * Injectable helper that sends analytics to an injected Tracker and to FirebaseAnalytics. Only
 * document generation reaches both: Firebase gets the event name with an empty bundle, and the
 * Tracker gets the full property map. Every other method goes only to the Tracker.
 */
package com.velbevel.swiftreceipt

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.ProductPurchased
import com.velbevel.swiftreceipt.model.Receipt
import javax.inject.Inject

class EventLogger @Inject constructor(
    private val mixPanel: Tracker,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Values for the "Flow" property in logGenerateDocument; OLD_FLOW is the default.
     */
    companion object{
        const val NEW_FLOW = "new"
        const val OLD_FLOW = "old"
    }
    fun logGenerateDocument(receipt: Receipt, flow: String = OLD_FLOW) {

        firebaseAnalytics.logEvent(
            "Document Generated".convertToAnalyticsEventFormat(),
            bundleOf()
        )
        // Optional customer and address fields become "" when null. The customer name and currency
        // are passed as they are.
        val map = mutableMapOf<String, Any?>(
            "Customer Name" to receipt.customer.name,
            "Customer Email" to (receipt.customer.email ?: ""),
            "Customer Address" to (receipt.customer.address ?: ""),
            "Phone No" to (receipt.customer.phoneNo ?: ""),
            "Currency" to receipt.currency,
            "Shipping Address" to (receipt.shippingAddress ?: ""),
            "Billing Address" to (receipt.billingAddress ?: ""),
            "DocType" to if (receipt.isInvoice) "Invoice" else "Receipt",
            "Flow" to flow
        )
        // Keys are numbered from 0, so two products add eight keys, from "Product #0 : Quantity"
        // to "Product #1 : Total".
        receipt.productPurchased.forEachIndexed { index, product: ProductPurchased ->
            map["Product #$index : Quantity"] = product.quantity
            map["Product #$index : Unit Price"] = product.unitPrice
            map["Product #$index : Desc"] = product.description
            map["Product #$index : Total"] = product.total ?: ""
        }
        mixPanel.trackEvent("Document Generated", map)
    }

    /**
     * The same map is always set as properties; the "Added business" event is sent only when
     * isAddCompany is true.
     */
    fun logAddBusiness(company: Company, isAddCompany: Boolean = true) {

        val map = mapOf<String, String>(
            "Company Name" to company.name,
            "Email" to (company.email ?: ""),
            "Address" to (company.address ?: ""),
            "Phone No" to (company.phoneNo ?: "")
        )
        if (isAddCompany)
            trackEvent("Added business", map)

        mixPanel.setProperty(map)
    }

    fun onLoggedIn(company: Company) {
        mixPanel.onLoggedIn(company)
    }

    fun trackEvent(
        name: String,
        properties: Map<String, Any?>? = null
    ) {
        mixPanel.trackEvent(
            name,
            properties
        )
    }

    /**
     * Wraps one key/value pair in a map and passes false as the Tracker's second argument.
     */
    fun setUserProperty(key: String, value: String) {
        mixPanel.setProperty(
            mapOf(
                key to value
            ),
            false
        )
    }
}
