/*
 * Builds the home screen's tab list once, when the ViewModel is created, adding a wallet tab to
 * the defaults when the feature manager allows it. viewState is Compose state, so screens reading
 * it recompose on change.
 */
package com.velbevel.swiftreceipt.v2.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.Route
import com.velbevel.swiftreceipt.WalletFeatureManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    walletFeatureManager: WalletFeatureManager
) : ViewModel() {
    var viewState by mutableStateOf(HomeViewState())

    init {
        // The wallet tab shows only with the Remote Config flag on and a logged-in user.
        if (walletFeatureManager.shouldShowWallet()) {
            // The wallet tab goes last, after the four default tabs, so it becomes the fifth.
            viewState = viewState.copy(tabItems = viewState.tabItems + SabiTab("Wallet", Route.wallet_route, R.drawable.ic_add_fund))
        }
    }
}
