/*
 * Handles each in-app update state from the Play update flow for GenerateReceiptActivity. An
 * available update starts the immediate flow under UPDATE_APP_REQUEST_CODE and is logged. A
 * downloaded update is logged and offered through the activity's install snackbar, and every other
 * state does nothing. The collector relies on the activity's public eventLogger and
 * popupSnackBarForCompleteUpdate.
 */
package com.velbevel.swiftreceipt

import com.google.android.play.core.ktx.AppUpdateResult

import kotlinx.coroutines.flow.FlowCollector

class GenerateReceiptAppUpdateCollector(
    private val activity: GenerateReceiptActivity
) : FlowCollector<AppUpdateResult> {
    override suspend fun emit(value: AppUpdateResult) {
        when (value) {
            AppUpdateResult.NotAvailable -> {
                // No update available, do nothing.
            }
            is AppUpdateResult.Available -> {
                value.startImmediateUpdate(activity, GenerateReceiptActivity.UPDATE_APP_REQUEST_CODE)
                activity.eventLogger.trackEvent("Starting update")
            }
            is AppUpdateResult.InProgress -> {
                // Update already in progress, nothing to do.
            }
            is AppUpdateResult.Downloaded -> {
                activity.eventLogger.trackEvent("Update downloaded")
                activity.popupSnackBarForCompleteUpdate(value)
            }
        }
    }
}
