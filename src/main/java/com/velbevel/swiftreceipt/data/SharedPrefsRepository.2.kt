package com.velbevel.swiftreceipt.data

/**
 * Each value here names stored data. Renaming a string leaves earlier saved values unreachable,
 * and two constants sharing one value would overwrite each other.
 */
const val SHARED_PREFS_KEY = "shared prefs key"
const val SHARED_PREFS_RECEIPT = "shared prefs receipt key"
const val SHARED_PREFS_COMPANY = "shared prefs company key"

const val TOKEN_KEY = "TOKEN_KEY"
const val USER_HAS_SEEN_AUTH_ONBOARDING = "user_has_seen_onboarding"

const val HAS_V2_MIGRATED_KEY = "HAS_V2_MIGRATED_KEY"
const val PAY_IN_DETAILS_KEY = "pay in details key"
const val ID_KEY = "id"

const val REFERRAL_CODE_KEY = "REFERRAL_CODE_KEY"
const val INVOICE_REFERENCE_PREF_KEY = "invoice reference pref key"
const val RECEIPT_REFERENCE_PREF_KEY = "receipt reference pref key"
const val UPSELL_INDEX = "UPSELL_INDEX"
/**
 * The stored key is the string value, not the constant name; this one reads "SEEN_UPSELL_KEY".
 */
const val SEEN_UPSELL_SCREEN = "SEEN_UPSELL_KEY"
const val DISMISS_REVIEW_KEY = "DISMISS_REVIEW_KEY"
const val HAS_SYNCED_PROFILE = "HAS_SYNCED_PROFILE"
const val USER_HAS_SEEN_SURVEY = "USER_HAS_SEEN_SURVEY"
const val USER_HAS_SEEN_INVOICE_TEST_INVITE = "invoice test invite"
const val TOGGLE_STATUS_KEY = "TOGGLE_STATUS_KEY"
const val SHIPPING_ADD_INVOICE_KEY = "invoice shipping address key"
const val BILLING_ADD_KEY = "billing address key"
/**
 * The trailing " - " is part of the key; FIELD_RECEIPT_KEY has the same shape.
 */
const val FIELD_INVOICE_KEY = "invoice key - "
const val CST_INVOICE_KEY = "invoice customer key"
const val CURRENCY_INVOICE_KEY = "invoice currency key"
const val PAYMENT_METHOD_INVOICE_KEY = "invoice payment method key"

const val SHIPPING_ADD_RECEIPT_KEY = "receipt shipping address key"
const val FIELD_RECEIPT_KEY = "receipt key - "
const val CST_RECEIPT_KEY = "receipt customer key"
const val CURRENCY_RECEIPT_KEY = "receipt currency key"
const val PAYMENT_METHOD_RECEIPT_KEY = "receipt payment method key"
const val SURVEY_SKIP_KEY = "SURVEY_SKIP_KEY"
const val HAS_SUBMITTED_SURVEY = "HAS_SUBMITTED_SURVEY"
const val HAS_SEEN_WALLET_ONBOARDING = "HAS_SEEN_WALLET_ONBOARDING"
const val LAST_SEEN_AUTH_ONBOARD_SCREEN_TIME = "LAST_SEEN_AUTH_ONBOARD_SCREEN_TIME"
