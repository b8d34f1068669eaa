/*
 * A no-op LoginAction handler that ignores every action it receives.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login

private object LoginPreviewOnAction : (LoginAction) -> Unit {
    override fun invoke(it: LoginAction) {}
}
