/*
 * Sealed set of user actions for the create-password screen; only FormFieldChanged carries data.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

sealed class CreateNewPasswordAction {
    /**
     * Carries the new text s and which CreatePasswordViewModel FormField it belongs to.
     */
    data class FormFieldChanged(val s: String, val field: CreatePasswordViewModel.FormField) :
        CreateNewPasswordAction()

    object GoBack : CreateNewPasswordAction()
    object ConfirmClicked : CreateNewPasswordAction()
    object CreateAccountClicked : CreateNewPasswordAction()

    object ContactSupportClicked : CreateNewPasswordAction()
    object ResendOTPClicked : CreateNewPasswordAction()
}
