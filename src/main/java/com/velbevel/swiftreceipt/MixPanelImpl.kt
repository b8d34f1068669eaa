/*
 * Every Tracker call runs its Mixpanel work inside safely(), which catches any Exception and
 * records it to Crashlytics. The init block picks the identity once, at construction. onLoggedIn
 * switches the identity to the company id and stores the company's details as people properties.
 * clearUser resets Mixpanel and returns to the device hash.
 */
package com.velbevel.swiftreceipt

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.model.Company

/**
 * The Tracker backed by Mixpanel. Events carry the signed-in company (or the device hash before
 * sign-in) as their distinct id; a Mixpanel error is reported to Crashlytics and never reaches the
 * caller.
 */
class MixPanelImpl(
    context: Context,
    private val prefsRepo: SharedPrefsRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Tracker {

    private val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, true)

    init {
        safely {
            val company = prefsRepo.fetchCompany()
            // All three must hold: a logged-in flag with no saved company or with an empty id
            // still falls back to the hash.
            if (prefsRepo.isLoggedIn() && company != null && company.id.isNotEmpty()) {
                mixpanel.identify(company.id)
            } else {
                mixpanel.identify(prefsRepo.getHash())
            }
        }
    }

    override fun trackEvent(name: String, properties: Map<String, Any?>?) = safely {
        mixpanel.trackMap(name, properties.orEmpty())
    }

    override fun onLoggedIn(company: Company) = safely {
        mixpanel.identify(company.id)
        // Null contact fields go out as empty strings, so the map fits setProperty's String
        // values.
        setProperty(
            mapOf(
                "Company Name" to company.name,
                "Email" to (company.email ?: ""),
                "Address" to (company.address ?: ""),
                "Phone No" to (company.phoneNo ?: "")
            )
        )
    }

    override fun clearUser() = safely {
        mixpanel.reset()
        mixpanel.identify(prefsRepo.getHash())
    }

    override fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean) = safely {
        mixpanel.people.setMap(properties)
        // business details also go with every later event
        if (isBusinessProps) mixpanel.registerSuperPropertiesMap(properties)
    }

    /**
     * Catches Exception only, so an Error still propagates. Otherwise the caller always gets Unit
     * back.
     */
    private fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            firebaseCrashlytics.recordException(e)
        }
    }

    companion object {
        const val MIXPANEL_TOKEN = "00000000000000000000000000000000"
    }
}
