/*
 * Each call to invoke returns a new Compose MutableState<Boolean> that starts at true, so it can
 * be used wherever a no-argument state factory is expected.
 */
package com.velbevel.swiftreceipt.v2.receipt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object OptionalFieldsCollapsedState :
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
