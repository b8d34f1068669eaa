/*
 * Builds an account-update request from the company profile stored in shared preferences and sends
 * it. If asked, it first uploads the logo to Firebase Storage, as the file itself or as compressed
 * bytes depending on its size. On success it stores the company returned by the server and marks
 * the profile as synced. invoke returns true when there is nothing to send or the server accepted
 * the update, and false on an upload exception or a network failure. queueWorker schedules
 * UpdateProfileWorker with the same three inputs under the companion's keys, and cancel drops that
 * work.
 */
package com.velbevel.swiftreceipt.sync.activities

import android.content.Context
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.FileCompressor
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.NetworkResponse
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper
import com.velbevel.swiftreceipt.data.remote.requests.UpdateAccountRequest
import com.velbevel.swiftreceipt.model.LogoShape
import com.velbevel.swiftreceipt.provider.ContentUriProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class UpdateProfileSyncer @Inject constructor(

    @ApplicationContext
    private val appContext: Context,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val remoteDataSource: RemoteDataSource,
    private val companyDataMapper: CompanyDataMapper,
    private val eventLogger: EventLogger,
) {
    /**
     * This is the storage root, and getImageUrl derives one child path per company id from it.
     */
    private val storageRef = Firebase.storage.reference

    suspend operator fun invoke(
        fcmToken: String?,
        shouldRemoveImage: Boolean,
        shouldUploadImage: Boolean
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // When no company is stored there is nothing to send, so the call counts as success
            // rather than failure.
            val company = sharedPrefsRepository.fetchCompany() ?: return@withContext true
            var req = UpdateAccountRequest(
                businessName = company.name,
                logoType = LogoShape.valueOf(company.logoShape.name).value
            )
            fcmToken?.let { req = req.copy(fcmToken = fcmToken) }

            // A null or empty address or footer keeps the request's default instead of being sent
            // as an empty string.
            if (!company.address.isNullOrEmpty()) {
                req = req.copy(businessAddress = company.address)
            }
            if (!company.footerText.isNullOrEmpty()) {
                req = req.copy(businessTagLine = company.footerText)
            }

            val imageUri = company.logoPath

            // Removal takes precedence when both flags are set. When neither applies, or there is
            // no logo path, the logo field keeps its constructor default.
            if (shouldRemoveImage) {
                req = req.copy(businessLogoUrl = null)
            } else if (shouldUploadImage && imageUri != null) {
                val imageUrl = try {
                    getImageUrl(imageUri, company.id)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed upload reports failure, so the update is tried again later.
                    return@withContext false
                }
                // No URL leaves logoUrl unset, so the rest of the profile is still sent.
                imageUrl?.let { req = req.copy(businessLogoUrl = it) }
            }
            val result = remoteDataSource.updateAccountDetails(req)
            when (result) {
                is NetworkResponse.Success -> {
                    eventLogger.trackEvent(
                        "UpdateProfile",
                        mapOf("outcome" to "success")
                    )

                    // This shadows the outer company, and the server's copy replaces the local
                    // one.
                    val company = companyDataMapper.toCompanyData(result.body.data.company)
                    sharedPrefsRepository.saveCompany(company)

                    // The synced flag is set only after a successful response, never on failure.
                    sharedPrefsRepository.setUserHasSyncedProfile()
                    true
                }

                is NetworkResponse.Failure -> {
                    eventLogger.trackEvent(
                        "UpdateProfile",
                        mapOf("outcome" to "failure", "reason" to result.error.message)
                    )
                    false
                }
            }
        }
    }


    /**
     * File.length is divided by 1024 into whole kilobytes. A 500-byte file gives 0 and returns
     * null with no upload. A 2,048,000-byte file gives 2000, which is at most 102400, so it is
     * uploaded unchanged. Only files over 102400 KB go through FileCompressor.
     */
    private suspend fun getImageUrl(filePath: String, id: String?): String? {
        val file = File(filePath)
        // Size in kilobytes
        val fileSize = file.length() / 1024

        // The content URI uses the authority made of the package name plus ".provider".
        val fileUri = ContentUriProvider.getUriForFile(
            appContext,
            appContext.packageName + ".provider",
            File(filePath)
        )

        return if (fileSize == 0L) {
            null
        } else {
            withContext(Dispatchers.IO) {
                // Each company id maps to one object path, so a new upload writes over the
                // previous logo at that path.
                val storageRef = this@UpdateProfileSyncer.storageRef.child("images/businessImage$id")
                if (fileSize <= 102400L) {
                    uploadFileUri(storageRef, fileUri)
                } else {
                    // The compressor receives the size in kilobytes, not bytes.
                    val downsizedImageBytes =
                        FileCompressor.compressFile(appContext, fileUri, fileSize)
                    uploadFileByteStream(storageRef, downsizedImageBytes)
                }
            }
        }
    }

    private suspend fun uploadFileUri(storageRef: StorageReference, uri: Uri): String? {
        // An unsuccessful task becomes null, which the caller treats as no new logo; an exception
        // reaches the caller.
        val result = storageRef.putFile(uri).await()
        return if (result.task.isSuccessful) {
            val downloadUrl = result.storage.downloadUrl.await()
            downloadUrl.toString()
        } else {
            null
        }
    }

    /**
     * This mirrors uploadFileUri for in-memory bytes: an unsuccessful task gives null and
     * exceptions reach the caller.
     */
    private suspend fun uploadFileByteStream(
        storageRef: StorageReference,
        downsizedImageBytes: ByteArray
    ): String? {
        val result = storageRef.putBytes(downsizedImageBytes).await()
        return if (result.task.isSuccessful) {
            val downloadUrl = result.storage.downloadUrl.await()
            downloadUrl.toString()
        } else {
            null
        }
    }

    /**
     * REPLACE under a single unique name means a newer call replaces pending or running work, so
     * only the latest token and flags are sent. The work runs only while a network connection is
     * available.
     */
    fun queueWorker(
        fcmToken: String? = null,
        shouldUploadImage: Boolean,
        shouldRemoveImage: Boolean
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .putString(FCM_TOKEN, fcmToken)
            .putBoolean(UPLOAD_IMAGE, shouldUploadImage)
            .putBoolean(REMOVE_IMAGE, shouldRemoveImage)
            .build()

        val syncRequest = OneTimeWorkRequestBuilder<UpdateProfileWorker>()
            .addTag(UPDATE_PROFILE_SYNC_TAG)
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(UPDATE_PROFILE_SYNC_TAG, ExistingWorkPolicy.REPLACE, syncRequest)
    }

    fun cancel(){
        // This matches the tag added in queueWorker, so it removes work scheduled there.
        WorkManager.getInstance(appContext).cancelAllWorkByTag(UPDATE_PROFILE_SYNC_TAG)
    }


    companion object {
        /**
         * The same string serves as both the tag and the unique work name.
         */
        const val UPDATE_PROFILE_SYNC_TAG = "update_profile_sync_tag"
        const val FCM_TOKEN = "fcm_token"
        const val UPLOAD_IMAGE = "shouldUploadImage"
        const val REMOVE_IMAGE = "removeImage"
    }

}
