/*
 * Persists the app's small settings, flags, counters and cached objects in one private
 * SharedPreferences file, opened lazily from the application context. Primitive values go straight
 * through the preferences API, while objects and most boolean flags go through genericSave and
 * genericFetch, which store Gson JSON strings, so a key must be read back by the same route it was
 * written with. All writes share one lazily created Editor, and each public method applies its own
 * edits before returning. The constants at the bottom repeat the key strings the class spells
 * inline.
 */
package com.velbevel.swiftreceipt.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velbevel.swiftreceipt.components.PaymentMethod
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.QuickReceiptCurrency
import com.velbevel.swiftreceipt.model.Receipt
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPrefsRepository @Inject constructor(@ApplicationContext val context: Context, private val gson: Gson) {

    /**
     * Key for the per-install hash; the parameters named key in genericFetch and genericSave
     * shadow this field, so inside them key means the argument.
     */
    private val key = "refDeviceHashKey"

    /**
     * The file name matches SHARED_PREFS_KEY below; every accessor in this class reads and writes
     * this one file.
     */
    private val sharedPrefs: SharedPreferences by lazy {context.getSharedPreferences("shared prefs key", Context.MODE_PRIVATE) }
    /**
     * A single Editor is reused for all writes; putX calls only stage changes on it, and the apply
     * that follows each one persists them.
     */
    private val editor: SharedPreferences.Editor by lazy { sharedPrefs.edit() }

    /**
     * Reads the string under key and parses it as JSON into T, whose full generic type is captured
     * through the reified TypeToken. A parse failure is printed and turned into null, so callers
     * supply their own defaults with the elvis operator.
     */
    private inline fun <reified T> genericFetch(key: String): T? {
        val json: String? = sharedPrefs.getString(key, "")
        return try {
            val type: Type = object : TypeToken<T>() {}.type
            gson.fromJson(json, type)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Writes t as JSON text under key, so a flag saved as true is a string value rather than a
     * preference boolean; reading such a key with getBoolean instead of genericFetch throws
     * ClassCastException.
     */
    private inline fun <reified T> genericSave(t: T, key: String) {
        val type: Type = object : TypeToken<T>() {}.type
        val json: String? = gson.toJson(t, type)
        editor.putString(key, json).apply()
    }

    /**
     * Returns a per-install identifier: the first call creates a random UUID and stores it, and
     * later calls return that stored value until the preferences are cleared.
     */
    fun getHash(): String {
        val hash = sharedPrefs.getString(key, null)
        if (hash != null) {
            return hash
        }

        val hashString = UUID.randomUUID().toString()
        editor.putString(key, hashString).apply()
        return hashString
    }

    fun getUpsellIndex(): Int = sharedPrefs.getInt("UPSELL_INDEX", 0)

    // Cycles through three upsell variants
    fun increaseUpsellIndex() = getUpsellIndex().let {
        // Example: a stored index of 2 becomes 0, so the value stays in 0..2.
        val nextIndex = (it + 1) % 3
        this.editor.putInt("UPSELL_INDEX", nextIndex).apply()
    }

    fun hasUserSeenInvoiceInvite(): Boolean = genericFetch<Boolean>("invoice test invite") ?: false

    fun hasUserSeenWalletOnboarding(): Boolean =
        genericFetch<Boolean>("HAS_SEEN_WALLET_ONBOARDING") ?: false

    fun setUserHasSeenWalletOnboarding() {
        genericSave(true, "HAS_SEEN_WALLET_ONBOARDING")
    }

    fun getLastSeenAuthOnboardScreenTime(): Long {
        return sharedPrefs.getLong("LAST_SEEN_AUTH_ONBOARD_SCREEN_TIME", 0)
    }

    fun setLastSeenAuthOnboardScreenTime(time: Long) {
        this.editor.putLong("LAST_SEEN_AUTH_ONBOARD_SCREEN_TIME", time).apply()
    }

    fun hasSeenAuthOnboarding(): Boolean = genericFetch<Boolean>("user_has_seen_onboarding") ?: false

    fun setUserHasSeenAuthOnboarding() {
        genericSave(true, "user_has_seen_onboarding")
    }

    fun hasUserSyncedProfile(): Boolean = genericFetch<Boolean>("HAS_SYNCED_PROFILE") ?: false

    fun setUserHasSyncedProfile() {
        genericSave(true, "HAS_SYNCED_PROFILE")
    }

    /**
     * Each patch version gets its own flag, e.g. patchVersion "3" reads HAS_V2_MIGRATED_KEY3, so a
     * new patch version reports false until setV2Migrated is called with it.
     */
    fun isEntitiesV2Migrated(patchVersion: String): Boolean =
        genericFetch<Boolean>("HAS_V2_MIGRATED_KEY" + patchVersion) ?: false

    fun setV2Migrated(patchVersion: String) {
        genericSave(true, "HAS_V2_MIGRATED_KEY" + patchVersion)
    }

    /**
     * Returns null rather than false when no toggle has been saved, letting callers tell an unset
     * toggle from an explicit choice.
     */
    fun isNewVersion(): Boolean? = genericFetch<Boolean>("TOGGLE_STATUS_KEY")

    fun userHasSeenUpsell(): Boolean = genericFetch<Boolean>("SEEN_UPSELL_KEY") ?: false

    fun setUserHasSeenUpSell() {
        genericSave(true, "SEEN_UPSELL_KEY")
    }

    fun setVersionToggleStatus(toNewVersion: Boolean) {
        genericSave(toNewVersion, "TOGGLE_STATUS_KEY")
    }

    fun setUserHasSeenInvoiceInvite() {
        genericSave(true, "invoice test invite")
    }

    fun saveCompany(company: Company) {
        genericSave(company, "shared prefs company key")
    }

    fun saveReceipt(receipt: Receipt) {
        genericSave(receipt, "shared prefs receipt key")
    }

    /**
     * Hands out the next reference number and advances the stored counter, so each call consumes a
     * number. Receipts and invoices keep separate counters that both start at 1: the first receipt
     * call returns 1 and stores 2.
     */
    fun getCurrentRef(isReceipt: Boolean): Int {
        val refKey: String
        val startRef: Int
        if (isReceipt) {
            refKey = RECEIPT_REFERENCE_PREF_KEY
            startRef = 1
        } else {
            refKey = INVOICE_REFERENCE_PREF_KEY
            startRef = 1
        }
        val currRef = sharedPrefs.getInt(refKey, startRef)
        this.editor.putInt(refKey, (currRef + 1)).apply()
        return currRef
    }

    /**
     * Returns a stable id of the form QR_ followed by a UUID, created on first use; the value is
     * written back on every call, which rewrites the same string once it exists.
     */
    fun fetchId(): String {
        val id = sharedPrefs.getString("id", null)
            ?: generateId()
        this.editor.putString("id", id).apply()
        return id
    }

    /**
     * Receipt and invoice forms keep separate selections under their own keys; null means nothing
     * has been chosen for that form.
     */
    fun fetchSelectedCustomer(isReceipt: Boolean): String? {
        val customerKey: String
        if (isReceipt) {
            customerKey = "receipt customer key"
        } else {
            customerKey = "invoice customer key"
        }
        return sharedPrefs.getString(customerKey, null)
    }

    fun saveSelectedCustomer(customerId: String, isReceipt: Boolean) {
        val customerKey: String
        if (isReceipt) {
            customerKey = "receipt customer key"
        } else {
            customerKey = "invoice customer key"
        }
        this.editor.putString(customerKey, customerId).apply()
    }

    fun fetchShippingAddress(isReceipt: Boolean): String? {
        val shippingAddressKey: String
        if (isReceipt) {
            shippingAddressKey = "receipt shipping address key"
        } else {
            shippingAddressKey = "invoice shipping address key"
        }
        return sharedPrefs.getString(shippingAddressKey, null)
    }

    fun saveShippingAddress(address: String, isReceipt: Boolean) {
        val shippingAddressKey: String
        if (isReceipt) {
            shippingAddressKey = "receipt shipping address key"
        } else {
            shippingAddressKey = "invoice shipping address key"
        }
        this.editor.putString(shippingAddressKey, address).apply()
    }

    /**
     * The billing address has one key shared by both forms, unlike the customer and shipping keys.
     */
    fun saveBillingAddress(address: String) {
        this.editor.putString("billing address key", address).apply()
    }

    fun fetchBillingAddress(): String? {
        return sharedPrefs.getString("billing address key", null)
    }

    /**
     * The currency is saved as a JSON object under a form-specific key and read back by
     * fetchSelectedCurrency.
     */
    fun saveSelectedCurrency(currency: QuickReceiptCurrency, isReceipt: Boolean) {
        genericSave(currency, if (isReceipt) "receipt currency key" else "invoice currency key")
    }

    fun fetchNewVersionReviewDismissCounter(): Int = sharedPrefs.getInt("DISMISS_REVIEW_KEY", 0)

    /**
     * Reads the counter, adds one and stores it; the read and the write are separate steps on the
     * same key.
     */
    fun incrementNewVersionReviewDismissCounter() = fetchNewVersionReviewDismissCounter().inc().let {
        this.editor.putInt("DISMISS_REVIEW_KEY", it).apply()
    }

    /**
     * Overwrites the dismiss counter with Int.MAX_VALUE, under the same key the increment method
     * counts up.
     */
    fun saveFilledNewVersionReviewValue() = this.editor.putInt("DISMISS_REVIEW_KEY", Int.MAX_VALUE).apply()

    fun savePayInDetails(details: PayInAccountDetails) {
        genericSave(details, "pay in details key")
    }

    fun saveSelectedPaymentMethod(paymentMethod: PaymentMethod, isReceipt: Boolean) {
        genericSave(paymentMethod, if (isReceipt) "receipt payment method key" else "invoice payment method key")
    }

    /**
     * Builds keys such as "receipt key - taxRate", matching the FIELD_RECEIPT_KEY and
     * FIELD_INVOICE_KEY prefixes plus the field name; resetFormFields clears only the taxRate,
     * receiptNo and discount fields built this way.
     */
    fun fetchFieldData(field: String, isReceipt: Boolean): String? {
        val fieldKey = (if (isReceipt) "receipt key" else "invoice key") + " - $field"
        return sharedPrefs.getString(fieldKey, null)
    }

    fun saveFieldData(field: String, data: String, isReceipt: Boolean) {
        val fieldKey = (if (isReceipt) "receipt key" else "invoice key") + " - $field"
        this.editor.putString(fieldKey, data).apply()
    }

    /**
     * Clears one form's saved inputs in a single batch applied at the end. The billing address and
     * the cached receipt each have one shared key, so resetting either form also clears them for
     * the other; the saved currency and any other field data are left in place.
     */
    fun resetFormFields(isReceipt: Boolean) {
        val customerKey = if (isReceipt) "receipt customer key" else "invoice customer key"
        val shippingKey = if (isReceipt) "receipt shipping address key" else "invoice shipping address key"
        val billingKey = "billing address key"
        val paymentMethodKey = if (isReceipt) "receipt payment method key" else "invoice payment method key"

        val taxFieldKey = (if (isReceipt) "receipt key" else "invoice key") + " - taxRate"
        val refFieldKey = (if (isReceipt) "receipt key" else "invoice key") + " - receiptNo"
        val discountFieldKey = (if (isReceipt) "receipt key" else "invoice key") + " - discount"

        val receiptKey = "shared prefs receipt key"

        this.editor.apply {
            remove(customerKey)
            remove(shippingKey)
            remove(billingKey)
            remove(paymentMethodKey)
            remove(taxFieldKey)
            remove(refFieldKey)
            remove(discountFieldKey)
            remove(receiptKey)
            apply()
        }
    }

    private fun generateId(): String {
        val uuid: UUID = UUID.randomUUID()
        return "QR_$uuid"
    }

    /**
     * The token is stored as a JSON string, so the raw preference value carries JSON quoting and
     * must be read through fetchToken.
     */
    fun saveToken(token: String) {
        genericSave(token, "TOKEN_KEY")
    }

    fun saveReferralCode(code: String) = genericSave(code, "REFERRAL_CODE_KEY")

    /**
     * A code that was never saved comes back as an empty string instead of null.
     */
    fun getReferralCode(): String = genericFetch<String>("REFERRAL_CODE_KEY") ?: ""

    fun hasUserSubmittedSurvey(): Boolean = genericFetch<Boolean>("HAS_SUBMITTED_SURVEY") ?: false

    fun setUserHasSubmittedSurvey() {
        genericSave(true, "HAS_SUBMITTED_SURVEY")
    }

    fun hasUserSeenSurvey(): Boolean = genericFetch<Boolean>("USER_HAS_SEEN_SURVEY") ?: false

    fun setUserHasSeenSurvey() {
        genericSave(true, "USER_HAS_SEEN_SURVEY")
    }

    fun fetchSurveySkipCounter(): Int = sharedPrefs.getInt("SURVEY_SKIP_KEY", 0)

    fun incrementSurveySkipCounter() = fetchSurveySkipCounter().inc().let {
        this.editor.putInt("SURVEY_SKIP_KEY", it).apply()
    }

    /**
     * A missing token and an empty token both count as logged out.
     */
    fun isLoggedIn(): Boolean = fetchToken()?.isNotEmpty() ?: false

    /**
     * The raw key is removed directly because genericSave stored the token under that exact key.
     */
    fun logOut() {
        this.editor.remove("TOKEN_KEY").apply()
        // Clearing the synced-profile flag makes hasUserSyncedProfile return false again.
        this.editor.remove("HAS_SYNCED_PROFILE").apply()
    }

    /**
     * The return type fixes T for genericFetch here, so the stored JSON is parsed as a Company; if
     * it does not parse, null comes back.
     */
    fun fetchCompany(): Company? = genericFetch("shared prefs company key")

    fun fetchReceipt(): Receipt? = genericFetch("shared prefs receipt key")

    fun fetchSelectedCurrency(isReceipt: Boolean): QuickReceiptCurrency? =
        genericFetch(if (isReceipt) "receipt currency key" else "invoice currency key")

    fun fetchPayInDetails(): PayInAccountDetails? = genericFetch("pay in details key")

    fun fetchSelectedPaymentMethod(isReceipt: Boolean): PaymentMethod? =
        genericFetch(if (isReceipt) "receipt payment method key" else "invoice payment method key")

    fun fetchToken(): String? {
        return genericFetch<String>("TOKEN_KEY")
    }

}

/**
 * These top-level keys repeat the literals used inside SharedPrefsRepository; stored data is found
 * only by the exact string, so changing a value on one side without the other leaves existing
 * entries unread.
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
const val SEEN_UPSELL_SCREEN = "SEEN_UPSELL_KEY"
const val DISMISS_REVIEW_KEY = "DISMISS_REVIEW_KEY"
const val HAS_SYNCED_PROFILE = "HAS_SYNCED_PROFILE"
const val USER_HAS_SEEN_SURVEY = "USER_HAS_SEEN_SURVEY"
const val USER_HAS_SEEN_INVOICE_TEST_INVITE = "invoice test invite"
const val TOGGLE_STATUS_KEY = "TOGGLE_STATUS_KEY"
const val SHIPPING_ADD_INVOICE_KEY = "invoice shipping address key"
const val BILLING_ADD_KEY = "billing address key"
/**
 * The trailing "- " lets a field name be appended to form the same key fetchFieldData builds.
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
