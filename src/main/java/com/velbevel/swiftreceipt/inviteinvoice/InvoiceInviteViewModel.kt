/*
 * Holds invite state shared by the invite screens through the activity scope. It records in shared
 * preferences that the user has seen the invite as soon as it is created. Both public methods end
 * by setting navToMain.
 */
package com.velbevel.swiftreceipt.inviteinvoice

import androidx.lifecycle.ViewModel
import com.velbevel.swiftreceipt.SingleLiveEvent
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InvoiceInviteViewModel @Inject constructor(
    sharedPrefsRepository: SharedPrefsRepository
): ViewModel() {

    var navToMain: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        // Runs once per ViewModel instance.
        sharedPrefsRepository.setUserHasSeenInvoiceInvite()
    }

    fun closeInvite() {
        navToMain.value = Unit
    }

    fun onCloseClicked() {
        // Has the same effect as closeInvite.
        closeInvite()
    }
}
