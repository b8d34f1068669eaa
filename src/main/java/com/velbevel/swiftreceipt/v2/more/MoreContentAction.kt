/*
 * Defines the closed set of requests that the More screen's click objects send to a single
 * handler, so a when over it can cover every case without an else branch.
 */
package com.velbevel.swiftreceipt.v2.more

/**
 * Every case except OpenWebLink is a data-free singleton object, while OpenWebLink compares by its
 * webLink string through data-class equality.
 */
sealed class MoreContentAction {
    object GoBack : MoreContentAction()

    // General
    object OpenBusinessDetails : MoreContentAction()
    object OpenYourReceipt : MoreContentAction()
    object OpenYourInvoices : MoreContentAction()
    object OpenBankAccountDetails : MoreContentAction()

    // Support
    object OpenSupportAndFeedback : MoreContentAction()
    object OpenReferral : MoreContentAction()

    // Authentications / Account
    object OnSignupClicked : MoreContentAction()
    object OnLoginClicked : MoreContentAction()

    // Requests opening the given URL
    data class OpenWebLink(val webLink: String) : MoreContentAction()

    object LogOut : MoreContentAction()
}
