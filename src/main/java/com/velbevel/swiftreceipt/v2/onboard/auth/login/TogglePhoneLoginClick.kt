/*
 * Click handler that flips isLoginWithPhone in place, and because it writes to a MutableState, any
 * Compose reader of that state recomposes.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

import androidx.compose.runtime.MutableState

class TogglePhoneLoginClick(
    private val isLoginWithPhone: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        isLoginWithPhone.value = !isLoginWithPhone.value
    }
}
