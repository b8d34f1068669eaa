/*
 * Stamps every request with fixed user-agent and app-version headers before passing it down the
 * chain; header() replaces any values already present.
 */
package com.velbevel.swiftreceipt.token

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header(
            "user-agent",
            "Quick-Receipt Android"
        )
        requestBuilder.header(
            "app-version",
            "0.0.1"
        )
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
