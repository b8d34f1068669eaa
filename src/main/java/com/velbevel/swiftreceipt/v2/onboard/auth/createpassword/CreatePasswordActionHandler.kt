/*
 * Sends each create-password screen action to one matching view-model call, except contact
 * support, which goes to the caller-supplied callback. Any other action type falls into the empty
 * else branch and is ignored. The handler is itself a function, so it can be passed straight in as
 * an action callback.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

class CreatePasswordActionHandler(
    private val viewModel: CreatePasswordViewModel,
    private val onContactSupportClicked: () -> Unit
) :
    (CreateNewPasswordAction) -> Unit {

    override fun invoke(action: CreateNewPasswordAction) {
        when (action) {
            CreateNewPasswordAction.ConfirmClicked -> {
                viewModel.onConfirmClicked()
            }

            is CreateNewPasswordAction.FormFieldChanged -> {
                viewModel.onFormFieldChanged(action.s, action.field)
            }

            CreateNewPasswordAction.GoBack -> {
                viewModel.onBackPressed()
            }

            CreateNewPasswordAction.CreateAccountClicked -> {
                viewModel.onCreateAccountClicked()
            }

            CreateNewPasswordAction.ContactSupportClicked -> {
                onContactSupportClicked.invoke()
            }

            CreateNewPasswordAction.ResendOTPClicked -> {
                // This calls the no-argument resend, unlike the bottom-sheet handlers, which pass
                // a channel.
                viewModel.onResendOtpClicked()
            }

            else -> {}
        }
    }

}
