package com.velbevel.swiftreceipt.v2.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.WalletFeatureManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    walletFeatureManager: WalletFeatureManager
) : ViewModel() {
    /**
     * Compose state: only assigning a new HomeViewState triggers recomposition for readers.
     */
    var viewState by mutableStateOf(HomeViewState())

}
