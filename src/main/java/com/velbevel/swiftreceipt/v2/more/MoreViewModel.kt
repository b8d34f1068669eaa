/*
 * Holds the state for a screen that shows stored business details and offers sign-out. setupView
 * reads the stored login flag and company from the shared preferences repository and pushes them
 * into the state flows. The view is meant to read those flows. One-off events go through
 * actionState: opening business details, or a message followed by LogOut after logout.
 */
package com.velbevel.swiftreceipt.v2.more

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.Utils
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.token.LogoutUseCase
import com.velbevel.swiftreceipt.model.LogoShape
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * One-off events sent through actionState.
     */
    sealed class ActionState {
        data class OpenBusinessDetails(val isEditMode: Boolean) : ActionState()
        data class ShowMessage(val message: String) : ActionState()
        object LogOut : ActionState()
    }

    val companyName = MutableStateFlow("")
    val companyLogo = MutableStateFlow<String?>(null)
    val companyLogoRadius = MutableStateFlow<Int>(50)
    val isUserSignedIn = MutableStateFlow(false)
    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val actionState = MutableSharedFlow<ActionState>()

    /**
     * Sets the signed-in flag once at creation, and setupView reads it again on each call.
     */
    init {
        viewModelScope.launch {
            isUserSignedIn.emit(sharedPrefsRepository.isLoggedIn())
        }
    }

    fun setupView() {
        viewModelScope.launch {
            isUserSignedIn.emit(sharedPrefsRepository.isLoggedIn())
            val company = sharedPrefsRepository.fetchCompany()

            // Falls back to a placeholder name when no company is stored.
            companyName.emit(company?.name ?: "Business name")

            // With no company, the rectangle shape is used, and toInt drops any fraction of the
            // radius.
            val logoRadius = Utils.getLogoRadius(company?.logoShape ?: LogoShape.RECTANGLE, 50f).toInt()
            companyLogoRadius.emit(logoRadius)

            // Prefers the remote URL over the local path, and yields null when neither is set.
            val logoUrl = company?.logoUrl ?: company?.logoPath
            companyLogo.emit(logoUrl)
        }
    }

    fun openActionDetails() {
        viewModelScope.launch {
            // Edit mode is true only when a company is already stored.
            val isEditMode = sharedPrefsRepository.fetchCompany() != null
            actionState.emit(ActionState.OpenBusinessDetails(isEditMode))
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()

            actionState.emit(ActionState.ShowMessage("Logged out successfully"))
            // LogOut arrives 500 ms after the message.
            delay(500)
            actionState.emit(ActionState.LogOut)
        }
    }

}
