/*
 * Retrofit call adapter that reports successType as the type to convert the body to, and wraps
 * each adapted Call in a NetworkResponseCall that shares one error-body converter.
 */
package com.velbevel.swiftreceipt.data.remote

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseCallAdapter<S : Any, U : ErrorResponse>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, U>
) : CallAdapter<S, Call<NetworkResponse<S, U>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, U>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
