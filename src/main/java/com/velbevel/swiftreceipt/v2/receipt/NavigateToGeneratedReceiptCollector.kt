/*
 * Forwards every emitted Boolean, true or false, to navToGeneratedReceipt together with the
 * Context given at construction.
 */
package com.velbevel.swiftreceipt.v2.receipt

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToGeneratedReceiptCollector(
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(
        value: Boolean
    ) {
        navToGeneratedReceipt(context, value)
    }
}
