/*
 * Sealed set of user-interaction events for the reset-password screen, some carrying data such as
 * the chosen send channel or an edited field.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword

/**
 * Actions triggered via user interactions
 */
sealed class ResetPasswordAction {
    object GoBack : ResetPasswordAction()
    object CreateAccountClicked : ResetPasswordAction()
    data class SendCodeClicked(val isSendToPhone: Boolean) : ResetPasswordAction()
    object SelectCountry : ResetPasswordAction()
    /**
     * Pairs the field's new text s with the field that changed.
     */
    data class FormFieldChanged(val s: String, val field: ResetPasswordViewModel.FormField): ResetPasswordAction()
}
