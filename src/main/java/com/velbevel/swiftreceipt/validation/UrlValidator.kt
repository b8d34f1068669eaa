/*
 * Tests a URL against Android's WEB_URL pattern; the whole string must match, not just part of it.
 */
package com.velbevel.swiftreceipt.validation

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlValidator @Inject constructor() {

    fun isValidUrl(url: String) : Boolean {
        return Patterns.WEB_URL.matcher(url).let {
            it.matches()
        }
    }
}
