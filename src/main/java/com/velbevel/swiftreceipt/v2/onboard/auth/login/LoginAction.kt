/*
 * Closed set of login-screen user actions; being sealed, a `when` over them can be exhaustive, and
 * two actions carry data.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

sealed class LoginAction{
    object SelectCountry : LoginAction()
    object GoBack : LoginAction()
    data class ContinueClicked(val isLoginWithPhone:Boolean) : LoginAction()
    /**
     * Pairs the text `s` with the `LoginViewModel.FormField` it belongs to, so one action covers
     * every input.
     */
    data class FormFieldChanged(val s: String,val field : LoginViewModel.FormField) : LoginAction()
    object CreateAccountClicked : LoginAction()
    object ForgotPasswordClicked : LoginAction()
    object Support : LoginAction()
}
