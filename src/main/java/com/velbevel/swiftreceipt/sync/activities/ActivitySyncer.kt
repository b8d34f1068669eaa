/*
 * Schedules one unique, network-constrained background job that runs ActivitySyncWorker whenever a
 * new activity is added. onNewActivityAdded looks up the current unique work and logs its count,
 * states and company id. It then decides whether setUp should enqueue a replacement request.
 */
package com.velbevel.swiftreceipt.sync.activities

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.concurrent.futures.await
import com.datadog.android.log.Logger
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivitySyncer @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    private val logger by lazy {
        Logger.Builder()
            .setNetworkInfoEnabled(false)
            .setLogcatLogsEnabled(false)
            .setDatadogLogsEnabled(false)
            .setBundleWithTraceEnabled(false)
            .setLoggerName("ActivitySyncJobLogger")
            .build()
    }

    suspend fun onNewActivityAdded() {
        val workInfo = WorkManager.getInstance(appContext).getWorkInfosForUniqueWork(WORK_NAME).await()
        val company = sharedPrefsRepository.fetchCompany()
        logger.i(
            "onNewActivityAdded",
            attributes = mapOf(
                "count" to workInfo.size.toString(),
                "userId" to (company?.id ?: ""),
                "states" to workInfo.joinToString(separator = ",") {
                    it.state.name
                },
            )
        )
        // With no existing work, or when the first entry has finished, a fresh request is
        // enqueued. ENQUEUED work is cancelled and replaced. RUNNING or BLOCKED work is left
        // alone, so a sync in progress is not interrupted.
        workInfo.firstOrNull()?.let {
            if (it.state.isFinished) {
                setUp()
            }
            else if (it.state == WorkInfo.State.ENQUEUED) {
                cancel()
                setUp()
            }
        } ?: run {
            setUp()
        }
    }

    companion object {
        const val SYNC_TAG = "activity.sync.tag"
        const val WORK_NAME = "activity.sync.work"
    }

    fun setUp() {
        val syncConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val syncWorkRequest =
            OneTimeWorkRequest
                .Builder(ActivitySyncWorker::class.java)
                .addTag(SYNC_TAG)
                .setConstraints(syncConstraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
                .build()

        // REPLACE cancels any existing work under WORK_NAME, so at most one request of this name
        // is pending.
        WorkManager.getInstance(appContext)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, syncWorkRequest)

    }

    fun cancel() {
        // Cancels by tag rather than by unique name, so it removes every request carrying
        // SYNC_TAG.
        WorkManager.getInstance(appContext).cancelAllWorkByTag(SYNC_TAG)
    }
}
