/*
 * Wraps a Retrofit call so that each outcome reaches the caller as a successful Response holding a
 * NetworkResponse: Success with the parsed body, or Failure with an error of type E. Transport
 * errors, unsuccessful statuses, missing bodies and unparseable error bodies all become Failure.
 * Fallback errors are made by running a one-field JSON message through the same errorConverter.
 * Only enqueue is supported; the other Call methods forward to the wrapped call.
 */
package com.velbevel.swiftreceipt.data.remote

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.ResponseBody
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Error code given to a Failure when the request failed without any HTTP response, used in place
 * of a status code.
 */
const val NETWORK_EXCEPTION = 419

class NetworkResponseCall<T: Any, E: ErrorResponse>(
    private val call: Call<T>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<T, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<T, E>>) {
        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // The caller's onFailure is never invoked from enqueue; a transport error is
                // delivered through onResponse as a Failure, and only afterwards is it recorded in
                // Crashlytics.
                callback.onResponse(
                    this@NetworkResponseCall,
                    Response.success(NetworkResponse.Failure(
                        errorOf(
                            message = t.message ?: "An unexpected error occurred.",
                            code = NETWORK_EXCEPTION
                        )
                    ))
                )

                FirebaseCrashlytics.getInstance().recordException(t)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val error = response.errorBody()
                // Both checks are needed: a 2xx with no body, such as a 204, falls through to the
                // Failure branch and gets the generic message with code 204.
                if (body != null && response.isSuccessful) {
                    callback.onResponse(
                        this@NetworkResponseCall,
                        Response.success(NetworkResponse.Success(body))
                    )
                } else {
                    // contentLength is -1 when the length is unknown, so such bodies still go to
                    // the converter; only a missing or known-empty body skips it.
                    val errorType = if (error == null || error.contentLength() == 0L)
                        null
                    else
                        try {
                            errorConverter.convert(error)?.apply {
                                // Replaces any code parsed from the body with the HTTP status; for
                                // example, a 422 body carrying code 7 yields code 422.
                                this.code = response.code()
                            }
                        } catch (e: Exception) {
                            // Unparseable error bodies fall back to the generic error below.
                            null
                        }
                    callback.onResponse(
                        this@NetworkResponseCall,
                        Response.success(NetworkResponse.Failure(
                            errorType ?: errorOf(
                                message = "Unexpected Error. Please try again",
                                code = response.code()
                            )
                        ))
                    )
                }
            }
        })
    }

    /**
     * Builds the fallback error through errorConverter, so it is of the error type E the caller
     * declared (a subclass of ErrorResponse for the customer endpoints), not a plain ErrorResponse.
     */
    private fun errorOf(message: String, code: Int? = -1): E =
        errorConverter.convert(JSONObject().put("message", message).toString().toResponseBody())!!
            .apply { this.code = code }

    override fun execute(): Response<NetworkResponse<T, E>> {
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
    }

    override fun isExecuted(): Boolean {
        return call.isExecuted
    }

    override fun timeout(): Timeout {
        return call.timeout()
    }

    override fun clone(): Call<NetworkResponse<T, E>> {
        return NetworkResponseCall(call.clone(), errorConverter)
    }

    override fun isCanceled(): Boolean {
        return call.isCanceled
    }

    override fun cancel() {
        return call.cancel()
    }

    override fun request(): Request {
        return call.request()
    }
}
