/*
 * Passes each request on unchanged and, when the response has HTTP status 401, posts an
 * InvalidTokenEvent to the default EventBus before returning that response.
 */
package com.velbevel.swiftreceipt.token

import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class ExpiredTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.code == 401) {
            EventBus.getDefault().post(InvalidTokenEvent())
        }
        originalResponse
    }
}
