package com.velbevel.swiftreceipt.v2.more

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [MoreViewModel.ActionState] values for the More screen.
 *
 * @property openBusinessDetails Opens the business details; the argument tells whether edit mode is on.
 * @property onUserLoggedOut Called when the user has logged out.
 */
class MoreScreenCollector(
    private val openBusinessDetails: (Boolean) -> Unit,
    private val onUserLoggedOut: () -> Unit,
    private val context: Context
) : FlowCollector<MoreViewModel.ActionState> {
    /**
     * Toast.makeText needs a thread with a Looper, so collect this on the main thread.
     */
    override suspend fun emit(value: MoreViewModel.ActionState) {
        // LogOut is a single object matched by equality; the others are matched by type so their
        // fields can be read.
        when (value) {
            is MoreViewModel.ActionState.OpenBusinessDetails -> openBusinessDetails(value.isEditMode)
            MoreViewModel.ActionState.LogOut -> onUserLoggedOut()
            is MoreViewModel.ActionState.ShowMessage -> Toast.makeText(
                context, value.message, Toast.LENGTH_SHORT
            ).show()
        }
    }
}
