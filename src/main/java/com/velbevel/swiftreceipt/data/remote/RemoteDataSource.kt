/*
 * Thin suspend layer over ApiService: each method packs its arguments into a request object or
 * JSON body and returns the service's NetworkResponse unchanged. withContext(coroutineContext)
 * reuses the caller's own context, so no dispatcher switch happens and each call runs wherever the
 * caller runs it. Methods that take a String request expect JSON that is already serialized, and
 * isLocal and ids are passed through untouched.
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
import com.velbevel.swiftreceipt.sync.data.response.CreateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateInvoiceResponse
import com.velbevel.swiftreceipt.sync.data.response.CreateReceiptResponse
import com.velbevel.swiftreceipt.sync.data.response.DeleteResponse
import com.velbevel.swiftreceipt.sync.data.response.UpdateCustomerResponse
import com.velbevel.swiftreceipt.sync.data.response.UpdateProductResponse
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Marks a ready-made JSON string as application/json; the text is not parsed or checked, so
 * malformed JSON is sent as it is.
 */
fun String.toJsonRequestBody(): RequestBody {
    return this.toRequestBody("application/json".toMediaType())
}

class RemoteDataSource @Inject constructor(
    private val apiService: ApiService
) {

    suspend fun getAllBanks(): NetworkResponse<List<Bank>, ErrorResponse> = withContext(coroutineContext) {
        apiService.getAllBanks()
    }

    suspend fun login(phone: String, password: String): NetworkResponse<LoginResponse, ErrorResponse> =
        withContext(coroutineContext) {
            val request = LoginRequest(phone, password)
            apiService.login(request)
        }

    /**
     * Only the OTP goes in the request body; id is passed to the service as a separate argument.
     */
    suspend fun verifyUser(otp: String, id: String): NetworkResponse<SignUpResponse, ErrorResponse> =
        withContext(coroutineContext) {
            val request = VerifyUserRequest(otp)
            apiService.verifyUser(id, request)
        }

    /**
     * id and via are forwarded unchanged; nothing here checks them.
     */
    suspend fun resendPhoneOTP(id: String, via: String): NetworkResponse<GenericResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.resendPhoneOTP(id, via)
        }

    /**
     * ResetPasswordRequest gets phoneOrEmail as a single value; nothing here decides which of the
     * two it is.
     */
    suspend fun resetPassword(phoneOrEmail: String): NetworkResponse<ResetPasswordResponse, ErrorResponse> =
        withContext(coroutineContext) {
            val request = ResetPasswordRequest(phoneOrEmail)
            apiService.resetPassword(request)
        }

    suspend fun resendPasswordOTP(phone: String, via: String): NetworkResponse<GenericResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.resendPasswordOTP(phone, via)
        }

    /**
     * The arguments are passed positionally, in the same order as this signature.
     */
    suspend fun createNewPassword(
        phone: String,
        otp: String,
        password: String
    ): NetworkResponse<CreateNewPasswordResponse, ErrorResponse> =
        withContext(coroutineContext) {
            val request = CreateNewPasswordRequest(phone, otp, password)
            apiService.createNewPassword(request)
        }

    /**
     * Only otp and pin are in this request; nothing in it names the user the pin is for.
     */
    suspend fun createTransactionPin(otp: String, pin: String): NetworkResponse<GenericResponse, ErrorResponse> =
        withContext(coroutineContext) {
            val request = CreateTransactionPinRequest(otp, pin)
            apiService.createTransactionPin(request)
        }

    suspend fun registerUser(
        phone: String,
        password: String,
        businessName: String,
        deviceHash: String,
        email: String,
        accountType: String
    ): NetworkResponse<RegisterUserResponse, ErrorResponse> = withContext(coroutineContext) {
        // The constructor arguments are positional and all Strings. accountType
        // comes before deviceHash here, unlike in this method's signature, so reordering either
        // list would compile and still send swapped values.
        val request =
            RegisterUserRequest(phone, password, businessName, accountType, deviceHash, email)
        apiService.registerUser(request)
    }

    /**
     * Takes a ready-built UpdateAccountRequest instead of separate fields, unlike the methods
     * above.
     */
    suspend fun updateAccountDetails(
        request: UpdateAccountRequest
    ): NetworkResponse<UpdateAccountResponse, ErrorResponse> = withContext(coroutineContext) {
        apiService.updateAccount(request)
    }

    suspend fun createReceipt(
        request: String, isLocal: Boolean
    ): NetworkResponse<CreateReceiptResponse, ErrorResponse> = withContext(coroutineContext) {
        // The caller's JSON string becomes the body, and isLocal goes to the service as a separate
        // argument.
        apiService.createReceipt(request.toJsonRequestBody(), isLocal)
    }

    suspend fun createInvoice(
        request: String,
        isLocal: Boolean
    ): NetworkResponse<CreateInvoiceResponse, ErrorResponse> = withContext(coroutineContext) {
        apiService.createInvoice(request.toJsonRequestBody(), isLocal)
    }

    /**
     * The delete methods share DeleteResponse and send only the id and isLocal, with no body.
     */
    suspend fun deleteReceipt(receiptId: String, isLocal: Boolean): NetworkResponse<DeleteResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.deleteReceipt(receiptId, isLocal)
        }

    suspend fun deleteInvoice(invoiceId: String, isLocal: Boolean): NetworkResponse<DeleteResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.deleteInvoice(invoiceId, isLocal)
        }

    /**
     * Unlike the other create methods, isLocal comes first here, while the service call still
     * takes the body first.
     */
    suspend fun createProduct(
        isLocal: Boolean,
        request: String
    ): NetworkResponse<CreateProductResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.createProduct(request.toJsonRequestBody(), isLocal)
        }

    suspend fun editProduct(
        id: String,
        request: String,
        isLocal: Boolean
    ): NetworkResponse<UpdateProductResponse, ErrorResponse> =
        withContext(coroutineContext) {
            // Here the body goes before id, while updateCustomer passes id first; follow each
            // service signature when editing.
            apiService.editProduct(request.toJsonRequestBody(), id, isLocal)
        }

    suspend fun deleteProduct(productId: String, isLocal: Boolean): NetworkResponse<DeleteResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.deleteProduct(productId, isLocal)
        }

    /**
     * Failures carry CreateCustomerErrorResponse, so an error body read by its adapter can also
     * return a customer object alongside message and code.
     */
    suspend fun createCustomer(
        request: String,
        isLocal: Boolean
    ): NetworkResponse<CreateCustomerResponse, CreateCustomerErrorResponse> = withContext(coroutineContext) {
        apiService.createCustomer(request.toJsonRequestBody(), isLocal)
    }

    /**
     * Failures use UpdateCustomerErrorResponse instead of the plain ErrorResponse that most
     * methods here use.
     */
    suspend fun updateCustomer(
        id: String,
        request: String,
        isLocal: Boolean
    ): NetworkResponse<UpdateCustomerResponse, UpdateCustomerErrorResponse> =
        withContext(coroutineContext) {
            apiService.updateCustomer(id, request.toJsonRequestBody(), isLocal)
        }

    /**
     * Takes no arguments; the service call sends nothing that identifies the user.
     */
    suspend fun resendPinOtp(): NetworkResponse<GenericResponse, ErrorResponse> = withContext(coroutineContext) {
        apiService.resendPinOtp()
    }

    suspend fun deleteCustomer(customerId: String, isLocal: Boolean): NetworkResponse<DeleteResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.deleteCustomer(customerId, isLocal)
        }

    /**
     * Takes no id, so which user comes back is decided outside this method.
     */
    suspend fun fetchLoggedInUserDetails(): NetworkResponse<GetUserResponse, ErrorResponse> =
        withContext(coroutineContext) {
            apiService.fetchUserDetails()
        }

}
