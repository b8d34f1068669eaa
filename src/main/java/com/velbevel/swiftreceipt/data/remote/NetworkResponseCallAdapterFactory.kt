package com.velbevel.swiftreceipt.data.remote

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Gives a NetworkResponseCallAdapter to every suspend function of ApiService that returns
 * NetworkResponse<S, U>: Retrofit sees those as Call<NetworkResponse<S, U>>. The body is parsed as
 * S and an error body as U.
 */
class NetworkResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorBodyConverter = retrofit.nextResponseBodyConverter<ErrorResponse>(null, errorType, annotations)
        return NetworkResponseCallAdapter<Any, ErrorResponse>(successType, errorBodyConverter)
    }
}
