/*
 * An action handler that accepts any CreateNewPasswordAction and does nothing with it.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword

private object CreateNewPasswordPreviewHandler : (CreateNewPasswordAction) -> Unit{
    override fun invoke(p1: CreateNewPasswordAction) = Unit
}
