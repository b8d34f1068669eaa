/*
 * Actions the OTP entry screen sends to its view model. All are singletons except field edits,
 * which carry the new text and the field that changed.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp

import androidx.compose.ui.unit.ExperimentalUnitApi

sealed class EnterOTPAction {
    object GoBack: EnterOTPAction()
    object Skip: EnterOTPAction()
    object ConfirmClicked: EnterOTPAction()
    object Support: EnterOTPAction()
    object ResendOTPClicked: EnterOTPAction()
    object ContactSupportClicked: EnterOTPAction()

    data class FormFieldChanged @ExperimentalUnitApi constructor(val s: String, val field: EnterOTPViewModel.FormField):
        EnterOTPAction()
}
