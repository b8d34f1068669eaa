/*
 * Drives the version-revert toggle on a settings screen. On creation it asks the version manager
 * whether the new version should be used, then publishes a matching title and caption, followed by
 * the toggle state. A user change goes to the preferences repository first and only then is
 * announced as a one-off action.
 */
package com.velbevel.swiftreceipt.v2.more

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.NewVersionManager
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val newVersionManager: NewVersionManager
) : ViewModel() {
    data class RevertMessage(val title: String, val caption: String)

    /**
     * No replay buffer, so actions emitted while nothing collects are lost.
     */
    val actionState = MutableSharedFlow<ActionState>()
    /**
     * Stays true until the startup coroutine emits the manager's answer.
     */
    val toggleStatus = MutableStateFlow(true)
    val toggleMessage = MutableStateFlow(RevertMessage("", ""))

    init {
        init()
    }

    private fun init() {
        viewModelScope.launch {
            val autoUpdate = newVersionManager.shouldUseNewVersion()
            if (autoUpdate) {
                toggleMessage.emit(
                    RevertMessage(
                        "Return to previous version",
                        "You can return to your old version"
                    )
                )
            } else {
                toggleMessage.emit(
                    RevertMessage(
                        "Return to new version",
                        "You can return to your new app update"
                    )
                )
            }
            // Set after the caption pair; true means the new version is chosen and the caption
            // offers the old one.
            toggleStatus.emit(autoUpdate)
        }
    }

    fun onRevertVersionStateChange(newState: Boolean) {
        viewModelScope.launch {
            sharedPrefsRepository.setVersionToggleStatus(newState)
            actionState.emit(ActionState.RevertVersion(newState))
        }

    }

    sealed class ActionState {
        data class RevertVersion(val status: Boolean) : ActionState()
    }
}
