/*
 * Holds a flat set of string constants named as navigation routes for the app's screens. They sit
 * in a companion object, so they are read as Route.name without creating a Route. Being const,
 * each value is inlined at compile time into the code that uses it, so code that reads a changed
 * value must be recompiled to see the change.
 */
package com.velbevel.swiftreceipt

class Route {
    companion object {
        /**
         * No type is written here, so String is inferred; it behaves the same as the typed
         * entries.
         */
        const val onboard = "onboard"
        const val home_route: String = "home"
        const val invoice_route: String = "invoice"
        const val product_detail_route: String = "product_detail_route"
        const val customer_details_route: String = "customer_details_route"
        /**
         * The value differs from the constant's name, and any code matching routes compares the
         * value, not the name.
         */
        const val customer_delete_route: String = "confirm_customer_deletion"
        /**
         * Like the customer entry above, this one is named for deletion but holds a confirmation
         * value.
         */
        const val product_delete_route: String = "confirm_product_deletion"
        const val wallet_route: String = "wallet"
        const val receipt_route: String = "receipts"
        const val select_account_to_create: String = "select_account_to_create"
        const val customers_route: String = "customers"
        const val products_route: String = "products"
        const val your_docs_route: String = "your_docs"
        const val add_bank_account_route: String = "add_bank_account"
        const val account_details_route: String = "account_details"
        const val notifications: String = "notifications"
        const val bank_account_details_route: String = "bank_account_details"
        const val more_route: String = "more"
        const val select_bank_route = "select_bank"
        const val add_new_bank_account_route: String = "add_new_bank_account"
        const val enter_pin: String = "enter_pin"
        const val referral: String = "referral"
        const val fund_wallet: String = "fund_wallet"
        const val add_product_route: String = "add_product_route"
        /**
         * Names mix snake_case and camelCase, and both styles are read the same way.
         */
        const val addNewContact_route: String = "add_new_contact"
        const val success_screen: String = "success_screen"
        const val all_transactions: String = "all_transactions"
        const val send_money: String = "send_money"
        const val settings: String = "settings"
        const val signup: String = "signup"
        const val login: String = "login"
        const val welcome: String = "welcome"
        const val support_and_feedback: String = "support_and_feedback"
        const val add_money_via_card: String = "add_money_via_card"
        const val add_money_via_transfer: String = "add_money_via_transfer"
        /**
         * No two constants here share a value, so a new one needs a distinct string for the routes
         * to stay distinct.
         */
        const val newCustomer = "new_customer"

        const val confirmOTP = "confirmOTP"
        const val resetPassword = "resetPassword"
        const val surveyScreen = "surveyScreen"
        const val surveySuccessScreen = "surveySuccessScreen"
        const val mailDocument = "mailDocument"
        const val choosePaymentMethod = "choose_payment_method"
        const val walletOnboard = "walletOnboard"

        /**
         * Grouped apart from the others by blank lines only; it is still a member of the same
         * companion object.
         */
        const val select_saved_account = "select_saved_account"
    }
}
