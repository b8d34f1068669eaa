package com.velbevel.swiftreceipt.sync.activities

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Sends the queued activities (see ActivitySyncer). A run that leaves activities queued is retried
 * with the request's linear backoff.
 */
@HiltWorker
class ActivitySyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val activitySyncInteractor: ActivitySyncInteractor,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (activitySyncInteractor()) Result.success() else Result.retry()
}
