package com.velbevel.swiftreceipt.sync.activities

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Sends the business profile with the token and logo flags UpdateProfileSyncer.queueWorker put in
 * its input. A rejected update is retried with the request's linear backoff.
 */
@HiltWorker
class UpdateProfileWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val updateProfileSyncer: UpdateProfileSyncer,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val synced = updateProfileSyncer(
            fcmToken = inputData.getString(UpdateProfileSyncer.FCM_TOKEN),
            shouldRemoveImage = inputData.getBoolean(UpdateProfileSyncer.REMOVE_IMAGE, false),
            shouldUploadImage = inputData.getBoolean(UpdateProfileSyncer.UPLOAD_IMAGE, false),
        )
        return if (synced) Result.success() else Result.retry()
    }
}
