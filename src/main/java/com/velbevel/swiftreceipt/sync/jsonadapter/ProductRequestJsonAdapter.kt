/*
 * Turns product create and update requests into JSON strings. Both methods wrap the shared
 * injected Moshi in a new generated adapter on each call and return its toJson output, so the
 * class keeps no other state.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter

import com.velbevel.swiftreceipt.sync.data.request.CreateProductRequest
import com.velbevel.swiftreceipt.sync.data.request.CreateProductRequestJsonAdapter
import com.velbevel.swiftreceipt.sync.data.request.UpdateProductRequest
import com.velbevel.swiftreceipt.sync.data.request.UpdateProductRequestJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject

class ProductRequestJsonAdapter @Inject constructor(
    private val moshi: Moshi
) {

    fun createProductRequestToString(request: CreateProductRequest): String = CreateProductRequestJsonAdapter(
        moshi).toJson(request)

    fun updateProductRequestToString(request: UpdateProductRequest): String = UpdateProductRequestJsonAdapter(
        moshi).toJson(request)

}
