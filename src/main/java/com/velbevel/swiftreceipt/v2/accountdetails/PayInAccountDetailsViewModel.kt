/*
 * Loads and shows pay-in account details. On creation it logs a view event, shows any cached
 * details at once, then asks the repository for fresh data. State for the screen flows through
 * viewState, while one-off UI actions (copy, share, message) flow through actionState. After a
 * successful fetch it reads the cache again, and after a failure it emits the error text as a
 * message and sets loading off.
 */
package com.velbevel.swiftreceipt.v2.accountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.sync.data.response.PayInAccountDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PayInAccountDetailsViewModel @Inject constructor(
  private val repository: PayInAccountDetailsRepo,
  private val eventTracker: EventLogger
) : ViewModel() {

  val viewState = MutableStateFlow<PayInDetailsViewState>(PayInDetailsViewState.Loading(isLoading = true))
  /**
   * No replay is configured, so an action emitted while nothing is collecting is not kept for
   * later collectors.
   */
  val actionState = MutableSharedFlow<ActionState>()

  init {
    eventTracker.trackEvent("Account Details - Viewed")
    fetchPayInDetails()
  }

  /**
   * A null cache leaves the current state unchanged, so at start-up the screen stays in
   * Loading(true).
   */
  private fun fetchCache() {
    val cache = repository.getPayInCache()
    if (cache != null) {
      viewState.value = PayInDetailsViewState.Success(cache)
    }
  }

  fun onCopyClicked(key: String, value: String) {
    viewModelScope.launch {
      actionState.emit(ActionState.Copy(value))
      // showMessage launches its own coroutine, so the message may be emitted after the analytics
      // call below.
      showMessage("$key copied to clipboard")
      eventTracker.trackEvent("Account Details - Copied", mapOf(key to value))
    }
  }

  fun onShareDetailsClicked(details: String) {
    viewModelScope.launch {
      eventTracker.trackEvent("Share Account Details - Clicked", mapOf("details" to details))
      // Copy is emitted before ShareDetails, so a collector handles the clipboard copy first.
      actionState.emit(ActionState.Copy(details))
      actionState.emit(ActionState.ShareDetails(details))
    }
  }

  fun showMessage(msg: String) {
    viewModelScope.launch {
      actionState.emit(ActionState.ShowMessage(msg))
    }
  }

  private fun fetchPayInDetails() {
    fetchCache()
    viewModelScope.launch {
      // The Ok value is not read. Details appear only if getPayInCache returns non-null
      // afterwards.
      when (val response = repository.fetchPayInDetails()) {
        is Ok<*> -> {
          eventTracker.trackEvent(
            name = "Fetch Account Details - Success",
            properties = mapOf("outcome" to "success")
          )
          fetchCache()
        }

        is Err<*> -> {
          showMessage(response.error as String)
          // This replaces any cached Success shown earlier, so a failed fetch hides the cached
          // details.
          viewState.emit(PayInDetailsViewState.Loading(isLoading = false))

          eventTracker.trackEvent(
            name = "Fetch Account Details - Finished",
            properties = mapOf("outcome" to "failure", "reason" to response.error)
          )
        }
      }
    }
  }

  sealed class PayInDetailsViewState {
    data class Loading(val isLoading: Boolean) : PayInDetailsViewState()
    data class Success(val details: PayInAccountDetails) : PayInDetailsViewState()
  }

  sealed class ActionState {
    data class ShowMessage(val message: String) : ActionState()
    data class Copy(val value: String) : ActionState()
    data class ShareDetails(val value: String) : ActionState()
  }
}
