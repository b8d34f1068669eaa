/*
 * Turns customer create and update request objects into JSON strings for sync. Each call builds a
 * new generated adapter from the injected Moshi and serializes with it, so nothing but that Moshi
 * instance is kept between calls.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter

import com.velbevel.swiftreceipt.sync.data.request.CreateCustomerRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateCustomerRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerRequest
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerRequestJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class CustomerRequestJsonAdapter @Inject constructor(
    private val moshi: Moshi
)
{
    fun createCustomerRequestToString(request: CreateCustomerRequest): String = CreateCustomerRequestJsonAdapter(
        moshi).toJson(request)

    fun updateCustomerRequestToString(request: UpdateCustomerRequest): String = UpdateCustomerRequestJsonAdapter(
        moshi).toJson(request)

}
