/*
 * Declares the Retrofit endpoints the app calls for products, sign-up and login, invoices, banks,
 * pay-in and account details, receipts and customers. Each method is a suspend function returning
 * a NetworkResponse typed by a success body and an error body, and customer create and update use
 * their own error bodies. Product, invoice, receipt and customer creates and updates take a
 * prebuilt OkHttp RequestBody; these calls and the deletes all send an isLocal query flag. Auth
 * and account calls take typed request objects that the Retrofit converter serializes. The four
 * list endpoints page with page and limit, which default to 1 and 20.
 */
package com.velbevel.swiftreceipt.data.remote

import com.velbevel.swiftreceipt.data.remote.requests.CreateNewPasswordRequest
import com.velbevel.swiftreceipt.data.remote.requests.CreateTransactionPinRequest
import com.velbevel.swiftreceipt.data.remote.requests.LoginRequest
import com.velbevel.swiftreceipt.data.remote.requests.RegisterUserRequest
import com.velbevel.swiftreceipt.data.remote.requests.ResetPasswordRequest
import com.velbevel.swiftreceipt.data.remote.requests.UpdateAccountRequest
import com.velbevel.swiftreceipt.data.remote.requests.VerifyUserRequest
import com.velbevel.swiftreceipt.data.remote.responses.CreateNewPasswordResponse
import com.velbevel.swiftreceipt.data.remote.responses.GenericResponse
import com.velbevel.swiftreceipt.data.remote.responses.GetUserResponse
import com.velbevel.swiftreceipt.data.remote.responses.LoginResponse
import com.velbevel.swiftreceipt.data.remote.responses.RegisterUserResponse
import com.velbevel.swiftreceipt.data.remote.responses.ResetPasswordResponse
import com.velbevel.swiftreceipt.data.remote.responses.SignUpResponse
import com.velbevel.swiftreceipt.data.remote.responses.UpdateAccountResponse
import com.velbevel.swiftreceipt.model.Bank
import com.velbevel.swiftreceipt.sync.CreateProductResponse
import com.velbevel.swiftreceipt.sync.data.response.AccountDetailsResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateInvoiceResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateReceiptResponse
import com.velbevel.swiftreceipt.sync.data.response.DeleteResponse
import com.velbevel.swiftreceipt.sync.data.response.GetCustomersResponse
import com.velbevel.swiftreceipt.sync.data.response.GetInvoicesResponse
import com.velbevel.swiftreceipt.sync.data.response.GetProductsResponse
import com.velbevel.swiftreceipt.sync.data.response.GetReceiptsResponse
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.UpdateProductResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Written in Retrofit's "Name: value" header form, so every method annotated with it sends a
 * header named hasAuth with the value no.
 */
const val NO_AUTH = "hasAuth: no"
/**
 * Equals the header name inside NO_AUTH, so the two constants must be changed together.
 */
const val HAS_NO_AUTH_KEY = "hasAuth"

/**
 * Retrofit builds the implementation at runtime, and since every method is suspend, each call has
 * to be made from a coroutine.
 */
interface ApiService {

    // Product
    @POST("/api/v1/product")
    suspend fun createProduct(
        @Body request: RequestBody,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<CreateProductResponse, ErrorResponse>

    /**
     * The productId value replaces {productId} and is URL-encoded by Retrofit; isLocal is a
     * non-null Boolean, so it is always sent as true or false.
     */
    @PUT("/api/v1/product/{productId}")
    suspend fun editProduct(
        @Body request: RequestBody,
        @Path("productId") productId: String,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<UpdateProductResponse, ErrorResponse>

    /**
     * Without a leading slash this path is appended to the base URL's path, while the
     * slash-prefixed paths resolve from the host root; a call with no arguments sends
     * page=1&limit=20.
     */
    @GET("api/v1/product")
    suspend fun getProducts(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): NetworkResponse<GetProductsResponse, ErrorResponse>

    /**
     * Sends no body, so only the path id and the isLocal flag describe the delete.
     */
    @DELETE("/api/v1/product/{productId}")
    suspend fun deleteProduct(
        @Path("productId") productId: String,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<DeleteResponse, ErrorResponse>

    /**
     * Retrofit URL-encodes the search text, and an empty string is still sent as searchQuery=
     * rather than being dropped.
     */
    @GET("api/v1/product/search")
    suspend fun searchProducts(@Query("searchQuery") query: String): NetworkResponse<GetProductsResponse, ErrorResponse>


    /**
     * Carries the hasAuth: no header, and the typed request is serialized by the converter the
     * Retrofit instance was built with.
     */
    @POST("api/v1/user/auth/register")
    @Headers(NO_AUTH)
    suspend fun registerUser(
        @Body request: RegisterUserRequest
    ): NetworkResponse<RegisterUserResponse, ErrorResponse>

    /**
     * Takes the id as a path segment and a typed body, and sets no NO_AUTH header, unlike
     * registerUser.
     */
    @POST("api/v1/user/auth/phone-verification/{id}")
    suspend fun verifyUser(
        @Path("id") id: String,
        @Body request: VerifyUserRequest,
    ): NetworkResponse<SignUpResponse, ErrorResponse>

    /**
     * Marked NO_AUTH like registerUser; a success decodes into LoginResponse and a failure into
     * ErrorResponse.
     */
    @POST("api/v1/user/auth/login")
    @Headers(NO_AUTH)
    suspend fun login(@Body request: LoginRequest): NetworkResponse<LoginResponse, ErrorResponse>

    /**
     * The phone number goes into the path, so Retrofit encodes it as a single segment, while via
     * travels as a query parameter.
     */
    @GET("api/v1/user/auth/resend-password-token/{phone}")
    @Headers(NO_AUTH)
    suspend fun resendPasswordOTP(@Path("phone") phone: String, @Query("via") via:String): NetworkResponse<GenericResponse, ErrorResponse>

    /**
     * Has the same shape as resendPasswordOTP but is keyed by id and carries no NO_AUTH header.
     */
    @GET("api/v1/user/auth/resend-phone-verification/{id}")
    suspend fun resendPhoneOTP(@Path("id") id: String, @Query("via") via:String): NetworkResponse<GenericResponse, ErrorResponse>

    /**
     * Marked NO_AUTH, like createNewPassword below.
     */
    @POST("api/v1/user/auth/reset-password")
    @Headers(NO_AUTH)
    suspend fun resetPassword(@Body request: ResetPasswordRequest): NetworkResponse<ResetPasswordResponse, ErrorResponse>

    @POST("api/v1/user/auth/change-password")
    @Headers(NO_AUTH)
    suspend fun createNewPassword(@Body request: CreateNewPasswordRequest): NetworkResponse<CreateNewPasswordResponse, ErrorResponse>

    /**
     * Takes no parameters and carries no NO_AUTH header.
     */
    @GET("api/v1/user/auth/me")
    suspend fun fetchUserDetails(): NetworkResponse<GetUserResponse, ErrorResponse>

    // Invoice
    @POST("api/v1/invoice")
    suspend fun createInvoice(
        @Body request: RequestBody,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<CreateInvoiceResponse, ErrorResponse>

    /**
     * Paged like getProducts, so passing nothing requests page 1 with limit 20.
     */
    @GET("api/v1/invoice")
    suspend fun getInvoices(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): NetworkResponse<GetInvoicesResponse, ErrorResponse>

    /**
     * Slash-prefixed, so it resolves from the host root even though the createInvoice and
     * getInvoices paths are relative to the base URL.
     */
    @DELETE("/api/v1/invoice/{invoiceId}")
    suspend fun deleteInvoice(
        @Path("invoiceId") invoiceId: String,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<DeleteResponse, ErrorResponse>

    /**
     * Returns a bare list of Bank instead of a wrapper response, and it is the only call outside
     * api/v1/user/auth that is marked NO_AUTH.
     */
    @GET("api/v1/bank")
    @Headers(NO_AUTH)
    suspend fun getAllBanks(): NetworkResponse<List<Bank>, ErrorResponse>

    // Pay In Information
    @GET("/api/v1/qr/transactions/pay-in-instructions")
    suspend fun getPayInDetails(): NetworkResponse<PayInAccountDetails, ErrorResponse>

    // ACCOUNT DETAILS
    @GET("/api/v1/qr/accountDetails")
    suspend fun getAccountDetails(): NetworkResponse<AccountDetailsResponse, ErrorResponse>

    /**
     * A PUT to the user resource with a typed body and no id in the path.
     */
    @PUT("/api/v1/user")
    suspend fun updateAccount(@Body request: UpdateAccountRequest): NetworkResponse<UpdateAccountResponse, ErrorResponse>

    /**
     * Takes neither parameters nor a body; its path pairs it with createTransactionPin's
     * set-transaction-pin-finish.
     */
    @POST("/api/v1/qr/accountDetails/set-transaction-pin-start")
    suspend fun initiateSetTransactionPin(): NetworkResponse<GenericResponse, ErrorResponse>

    @POST("/api/v1/qr/accountDetails/set-transaction-pin-finish")
    suspend fun createTransactionPin(@Body request: CreateTransactionPinRequest): NetworkResponse<GenericResponse, ErrorResponse>

    /**
     * A GET with no parameters, unlike the phone and password resends, which take a via query.
     */
    @GET("/api/v1/qr/accountDetails/resend-transaction-pin")
    suspend fun resendPinOtp(): NetworkResponse<GenericResponse, ErrorResponse>

    // Receipts
    @POST("api/v1/receipt")
    suspend fun createReceipt(
        @Body request: RequestBody,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<CreateReceiptResponse, ErrorResponse>

    /**
     * Paged with the same defaults as the other list calls: page 1, limit 20.
     */
    @GET("api/v1/receipt")
    suspend fun getReceipts(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): NetworkResponse<GetReceiptsResponse, ErrorResponse>

    @DELETE("/api/v1/receipt/{receiptId}")
    suspend fun deleteReceipt(
        @Path("receiptId") receiptId: String,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<DeleteResponse, ErrorResponse>


    // Customer
    @GET("/api/v1/customer/")
    suspend fun getCustomers(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): NetworkResponse<GetCustomersResponse, ErrorResponse>

    /**
     * Failures decode into CreateCustomerErrorResponse, which can carry a customer alongside
     * message and code, instead of the plain ErrorResponse.
     */
    @POST("api/v1/customer")
    suspend fun createCustomer(
        @Body request: RequestBody,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<CreateCustomerResponse, CreateCustomerErrorResponse>

    /**
     * id fills the {id} placeholder, and failures decode into UpdateCustomerErrorResponse rather
     * than ErrorResponse.
     */
    @PUT("api/v1/customer/{id}")
    suspend fun updateCustomer(
        @Path("id") id: String,
        @Body request: RequestBody,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<UpdateCustomerResponse, UpdateCustomerErrorResponse>

    /**
     * Returns the same GetCustomersResponse type as getCustomers, so both results can be handled
     * alike.
     */
    @GET("api/v1/customer/search")
    suspend fun searchCustomers(@Query("searchQuery") query: String): NetworkResponse<GetCustomersResponse, ErrorResponse>

    @DELETE("/api/v1/customer/{id}")
    suspend fun deleteCustomer(
        @Path("id") customerId: String,
        @Query("isLocal") isLocal: Boolean
    ): NetworkResponse<DeleteResponse, ErrorResponse>
}
