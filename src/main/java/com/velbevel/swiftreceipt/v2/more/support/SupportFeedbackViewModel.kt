/*
 * Turns a tapped support option into an analytics event and a one-shot command. onOptionClicked
 * logs the option name, then for every option except LiveChat emits an ActionState on actionState.
 * OpenAppLink carries the arguments that IntentLaunchers.openAppLink takes.
 */
package com.velbevel.swiftreceipt.v2.more.support

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.swiftreceipt.EventLogger
import com.velbevel.swiftreceipt.HelpAndSupportActivity
import com.velbevel.swiftreceipt.model.SupportAction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SupportFeedbackViewModel @Inject constructor(
    private val eventLogger: EventLogger
) : ViewModel() {

  /**
   * With no replay and no buffer, an event emitted while nothing collects is dropped, so a screen
   * that subscribes again does not reopen an app.
   */
  val actionState = MutableSharedFlow<ActionState>()

  fun onOptionClicked(option: SupportAction) {
    when (option) {
      is SupportAction.LiveChat -> logSupportClicked(HelpAndSupportActivity.SupportOption.LIVECHAT.name)
      is SupportAction.Whatsapp -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.WHATSAPP.name)
        // No altLink is passed, so it stays empty, and isWhatsapp makes a missing app end in a
        // toast rather than a fallback.
        setActionState("com.whatsapp", "http://api.whatsapp.com/send?phone=+15550100000", isWhatsapp = true)
      }
      is SupportAction.Phone -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.PHONE.name)
        // emit suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
          actionState.emit(ActionState.OpenDialer)
        }
      }
      is SupportAction.Facebook -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.FACEBOOK.name)
        setActionState("com.facebook.katana", "fb://page/100000000000000", "https://web.facebook.com/examplecompany")
      }
      is SupportAction.Twitter -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.TWITTER.name)
        setActionState("com.twitter.android", "twitter://user?screen_name=examplecompany", "https://twitter.com/examplecompany")
      }
      is SupportAction.Instagram -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.INSTAGRAM.name)
        // altPackage pins the https deep link to the same app, so it opens there rather than in a
        // browser.
        setActionState("com.instagram.android", "https://instagram.com/_u/examplecompany", "https://www.instagram.com/examplecompany/", altPackage = "com.instagram.android")
      }
      is SupportAction.Email -> {
        logSupportClicked(HelpAndSupportActivity.SupportOption.EMAIL.name)
        // isEmail makes openAppLink ignore the package and link, so only the mailto altLink is
        // used.
        setActionState("", "", "mailto:info@company.example", isEmail = true)
      }
    }
  }

  private fun setActionState(
      pkg: String, link: String, altLink: String = "", isWhatsapp: Boolean = false,
      altPackage: String? = null, isEmail: Boolean = false
  ) {
    viewModelScope.launch {
      actionState.emit(ActionState.OpenAppLink(pkg, link, altLink, isWhatsapp, altPackage, isEmail))
    }
  }

  sealed class ActionState {
    /**
     * Fields follow openAppLink's parameters in the same order.
     */
    data class OpenAppLink(
        val packageName: String,
        val link: String,
        val altLink: String,
        val isWhatsapp: Boolean,
        val altPackage: String? = null,
        val isEmail: Boolean
    ) : ActionState()

    object OpenDialer : ActionState()
  }

  private fun logSupportClicked(platform: String) {
    eventLogger.trackEvent("Support Option Clicked", mapOf("platform" to platform))
  }
}
