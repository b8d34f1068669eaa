/*
 * Decides where the app should go after the launch screen and publishes that choice once. After a
 * fixed pause, a notification type read from saved state takes priority; otherwise the destination
 * manager's checks pick the route.
 */
package com.velbevel.swiftreceipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.v2.DestinationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val destinationManager: DestinationManager,
    private val eventLogger: EventLogger,

    ) : ViewModel() {

    sealed class ActionState {
        data class NavToApp(val destination: SPLASH_DESTINATION) : ActionState()

    }

    enum class SPLASH_DESTINATION {
        AUTH_ON_BOARDING,
        NEW_VERSION,
        FORCE_UPDATE,
    }

    /**
     * Order matters: a required update wins over onboarding, and the main app is chosen only when
     * neither check applies.
     */
    private fun handleDefaultNavigation() : ActionState{
        return when {
            destinationManager.shouldForceUpdate() -> ActionState.NavToApp(SPLASH_DESTINATION.FORCE_UPDATE)
            destinationManager.shouldSeeAuthOnBoarding() -> ActionState.NavToApp(SPLASH_DESTINATION.AUTH_ON_BOARDING)
            else -> ActionState.NavToApp(SPLASH_DESTINATION.NEW_VERSION)
        }
    }


    val actionState = SingleLiveEvent<ActionState>()

    init {
        viewModelScope.launch {
            // Holds the splash for 1350 ms before choosing; the coroutine is cancelled with the
            // view model if the screen goes away first.
            delay(1350)
            // The saved state handle carries the launching intent's extras, so a notification can
            // set this key.
            val type = savedStateHandle.get<String>("notification_type")
            val state = when (type) {
                "auth_campaign" -> {
                    // A sign-up campaign push logs the tap and goes straight to onboarding,
                    // skipping the update check.
                    eventLogger.trackEvent("SignUp Push Notification - Clicked")
                    ActionState.NavToApp(SPLASH_DESTINATION.AUTH_ON_BOARDING )
                }
                else -> {
                    handleDefaultNavigation()
                }
            }
            actionState.value = state
        }
    }
}
