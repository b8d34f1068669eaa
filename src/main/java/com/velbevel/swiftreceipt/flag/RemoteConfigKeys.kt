/*
 * Holds Remote Config parameter names as compile-time constants, so callers read feature flags and
 * the minimum allowed Android version through one shared set of keys.
 */
package com.velbevel.swiftreceipt.flag

object RemoteConfigKeys {
    const val INVOICE_TEST_INVITE_FEATURE = "invoice_test_invite_feature"
    const val IS_OPTIONAL_FIELDS_ENABLED = "is_optional_fields_expanded"
    const val NEW_INVOICE_VERSION = "new_invoice_version"
    const val SHOW_WALLET_SCREEN_FEATURE = "show_wallet_screen_feature"
    const val SHOW_SELECT_ACCOUNT_SCREEN = "show_select_account_screen"
    const val MIN_ALLOWED_ANDROID_VERSION = "minimum_allowed_version_android"
    const val SHOW_SURVEY_SCREEN = "show_survey_screen"
}
