/*
 * Turns an invoice creation request into a JSON string, building a new generated adapter from the
 * injected Moshi on each call instead of keeping one.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter

import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateInvoiceRequestJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class InvoiceRequestJsonAdapter @Inject constructor(
    private val moshi: Moshi
)
{

    fun createInvoiceRequestToString(request: CreateInvoiceRequest): String = CreateInvoiceRequestJsonAdapter(
        moshi).toJson(request)

}
