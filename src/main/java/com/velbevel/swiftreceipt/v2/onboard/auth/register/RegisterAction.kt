/*
 * Lists the registration screen's events. Only FormFieldChanged carries data: the new text and the
 * RegisterViewModel.FormField it belongs to.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register

sealed class RegisterAction {
    object GoBack : RegisterAction()
    object ContinueClicked : RegisterAction()
    object Login : RegisterAction()
    object Support : RegisterAction()
    object SelectCountry : RegisterAction()
    data class FormFieldChanged(
        val s: String,
        val field: RegisterViewModel.FormField
    ) : RegisterAction()
}
