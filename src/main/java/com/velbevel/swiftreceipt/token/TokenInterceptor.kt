/*
 * Adds a bearer Authorization header from the stored token to outgoing requests, unless the
 * request carries the HAS_NO_AUTH_KEY marker header.
 */
package com.velbevel.swiftreceipt.token

import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.HAS_NO_AUTH_KEY
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val isNoAuthRequest = chain.request().header(HAS_NO_AUTH_KEY) != null
        val builder = chain.request().newBuilder()
        // The marker header is stripped so it never reaches the server.
        if (isNoAuthRequest) builder.removeHeader(HAS_NO_AUTH_KEY)
        else runBlocking {
            // A null token falls back to an empty string, so the header is still set.
            val token = sharedPrefsRepository.fetchToken() ?: ""
            builder.header("Authorization", "Bearer $token")
        }

        return chain.proceed(builder.build())
    }
}
