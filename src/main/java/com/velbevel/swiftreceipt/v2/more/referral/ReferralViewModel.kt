/*
 * Holds the user's referral code, read from preferences at creation, and turns a share request
 * into a one-off ShareCode action carrying the current code.
 */
package com.velbevel.swiftreceipt.v2.more.referral

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralViewModel @Inject constructor(
    sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    val referralCode = MutableStateFlow("")
    val actionState = MutableSharedFlow<ActionState>()

    init {
        referralCode.value = sharedPrefsRepository.getReferralCode()
    }

    fun onShareReferralCode() {
        viewModelScope.launch {
            // Sends whatever the state flow holds at this moment, which is the value loaded in
            // init unless something has since written to the public flow.
            actionState.emit(ActionState.ShareCode(referralCode.value))
        }
    }

    sealed class ActionState {
        data class ShareCode(val code: String) : ActionState()
    }
}
