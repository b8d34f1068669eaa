package com.velbevel.swiftreceipt

import com.velbevel.swiftreceipt.model.Company

interface Tracker {
  fun trackEvent(name: String, properties: Map<String, Any>? = null)
  fun onLoggedIn(company: Company)
  fun clearUser()
  /**
   * isBusinessProps defaults to true, so callers must pass false for other properties.
   */
  fun setProperty(properties: Map<String, String>, isBusinessProps: Boolean = true)
}
