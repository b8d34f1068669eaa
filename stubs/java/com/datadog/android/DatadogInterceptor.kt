// Stands in for Datadog's Android SDK 1.x `com.datadog.android.DatadogInterceptor` (not served; 3.x
// moved it to another package). The app never initialises Datadog, so requests are not traced: the
// interceptor passes each request on unchanged.
package com.datadog.android

import okhttp3.Interceptor
import okhttp3.Response

class DatadogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
