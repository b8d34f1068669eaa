package com.velbevel.swiftreceipt.data.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The string is sent UTF-8 encoded with the application/json media type.
 */
fun String.toJsonRequestBody(): RequestBody {
    return this.toRequestBody("application/json".toMediaType())
}
