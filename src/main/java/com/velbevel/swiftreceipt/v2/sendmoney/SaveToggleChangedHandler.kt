/*
 * Writes each new switch value into the given Compose MutableState, so composables reading it
 * recompose; it sends no action.
 */
package com.velbevel.swiftreceipt.v2.sendmoney

import androidx.compose.runtime.MutableState

internal class SaveToggleChangedHandler(private val saveAccountToggle: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        saveAccountToggle.value = it
    }

}
