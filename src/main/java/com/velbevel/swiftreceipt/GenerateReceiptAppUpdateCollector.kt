package com.velbevel.swiftreceipt

import com.google.android.play.core.ktx.AppUpdateResult

import kotlinx.coroutines.flow.FlowCollector

class GenerateReceiptAppUpdateCollector(
    private val activity: GenerateReceiptActivity
) : FlowCollector<AppUpdateResult> {
    /**
     * Only Available starts a flow; NotAvailable and InProgress are ignored on purpose.
     */
    override suspend fun emit(value: AppUpdateResult) {
        when (val result = value) {
            AppUpdateResult.NotAvailable -> {
                // No update available, do nothing.
            }
            is AppUpdateResult.Available -> {
                // 8234 is the request code for the immediate update flow.
                result.startImmediateUpdate(activity, 8234)
                activity.eventLogger.trackEvent("Starting update")
            }
            is AppUpdateResult.InProgress -> {
                // Update already in progress, nothing to do.
            }
            is AppUpdateResult.Downloaded -> {
                activity.eventLogger.trackEvent("Update downloaded")
                // A downloaded update is handed to the activity's snackbar for completion.
                activity.popupSnackBarForCompleteUpdate(result)
            }
        }
    }
}
