/*
 * Closed set of screen actions whose only case is GoBack.
 */
package com.velbevel.swiftreceipt.v2.selectcountry

sealed class SelectCountryAction {
    object GoBack : SelectCountryAction()
}
