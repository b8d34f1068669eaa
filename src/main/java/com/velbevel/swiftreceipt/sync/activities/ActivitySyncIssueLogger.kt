/*
 * Builds analytics reports for one sync run from state kept between calls. A run is expected to
 * call onLogStarted, then onLoopStarted with the planned order, then logStep for each step and the
 * invoke operator for each issue, and lastly onLoopEnded, which sends the summary. Start time,
 * planned order and steps stay in this instance between those calls, so two runs overlapping on
 * one instance would mix their steps.
 */
package com.velbevel.swiftreceipt.sync.activities

import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Reports a sync run to analytics: each issue as it happens, then one summary of the run with the
 * planned order, the outcome of each step and the activities still queued.
 */
class ActivitySyncIssueLogger @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val mixpanel: EventLogger,
    private val sabiDate: SabiDate,
) {
    private var startedAt = ""
    private var plannedOrder = ""
    /**
     * Each entry is "<type>:ok" or "<type>:failed"; a success then a failure give
     * "<type>:ok,<type>:failed" in the summary.
     */
    private val steps = mutableListOf<String>()

    /**
     * Clears what the previous run left; without this, steps would pile up across runs.
     */
    fun onLogStarted() {
        startedAt = sabiDate.nowAsServerWAT()
        plannedOrder = ""
        steps.clear()
    }

    fun onLoopStarted(activityTypes: String) {
        plannedOrder = activityTypes
    }

    fun logStep(isSuccess: Boolean, activity: ActivityEntity) {
        steps += "${activity.type}:${if (isSuccess) "ok" else "failed"}"
    }

    operator fun invoke(entity: ActivityEntity, message: String) {
        Timber.tag(ActivitySyncer.SYNC_TAG).w("${entity.type} ${entity.activityId}: $message")
        mixpanel.trackEvent(
            "Activity Sync Issue",
            mapOf(
                "type" to entity.type.name,
                "activityId" to entity.activityId,
                "createdAt" to entity.createdAt,
                "message" to message,
                "userId" to userId(),
                "date" to sabiDate.nowAsServerWAT(),
            )
        )
    }

    fun onLoopEnded(remainingActivityTypes: String) {
        mixpanel.trackEvent(
            "Activity Sync Run",
            mapOf(
                "startedAt" to startedAt,
                "endedAt" to sabiDate.nowAsServerWAT(),
                "planned" to plannedOrder,
                "steps" to steps.joinToString(","),
                "remaining" to remainingActivityTypes,
                "userId" to userId(),
            )
        )
    }

    /**
     * Empty string when no company is stored.
     */
    private fun userId() = sharedPrefsRepository.fetchCompany()?.id ?: ""
}
