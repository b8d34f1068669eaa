/*
 * Base API error body: a required message and a mutable code that defaults to -1.
 */
package com.velbevel.swiftreceipt.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ErrorResponse(
    @Json(name = "message")
    open val message: String,

    open var code: Int? = -1
)
