package com.velbevel.swiftreceipt.data.remote

/**
 * Both variants reach the caller inside a successful Retrofit Response, so callers branch on this
 * type rather than on HTTP status.
 */
sealed class NetworkResponse<out T, out U : ErrorResponse> {
    /**
     * Successful HTTP response.
     */
    data class Success<T, U : ErrorResponse>(
        val body: T
    ) : NetworkResponse<T, U>()

    /**
     * Failed request or unsuccessful HTTP response.
     */
    data class Failure<T, U : ErrorResponse>(
        val error: U,
    ) : NetworkResponse<T, U>()
}
