/*
 * Turns a receipt creation request into a JSON string. Each call wraps the injected Moshi in a new
 * generated adapter and returns what it writes.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter

import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateReceiptRequestJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class ReceiptRequestJsonAdapter @Inject constructor(
    private val moshi: Moshi
)
{

    fun createReceiptRequestToString(request: CreateReceiptRequest): String = CreateReceiptRequestJsonAdapter(
        moshi).toJson(request)

}
