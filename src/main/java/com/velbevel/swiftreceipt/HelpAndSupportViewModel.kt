/*
 * Turns a tapped support option into a logged event and an action for HelpAndSupportActivity to
 * carry out. Social channels become OpenAppLink with a package name, an in-app link and a web
 * fallback, and phone becomes OpenDialer. Email emits nothing and is not logged; live chat is only
 * logged.
 */
package com.velbevel.swiftreceipt

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

import com.velbevel.swiftreceipt.model.SupportAction

import javax.inject.Inject

@HiltViewModel
class HelpAndSupportViewModel @Inject constructor(
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Observed by HelpAndSupportActivity, which performs each emitted action.
     */
    val actionState = SingleLiveEvent<ActionState>()

    fun onOptionClicked(option: SupportAction) {
        when(option) {
            is SupportAction.Email -> {

            }
            is SupportAction.Facebook -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.FACEBOOK.name)
                setActionState(
                    "com.facebook.katana",
                    "fb://page/100000000000000",
                    "https://web.facebook.com/exampleshophq",
                    false
                )

            }
            is SupportAction.Instagram -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.INSTAGRAM.name)
                // Instagram is the only channel that pins its intent to a package, passing its own
                // package name as altPackage.
                setActionState(
                    "com.instagram.android",
                    "https://instagram.com/_u/exampleshop",
                    "https://instagram.com/exampleshop",
                    false,
                    "com.instagram.android"
                )
            }
            is SupportAction.LiveChat -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.LIVECHAT.name)
            }
            is SupportAction.Phone -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.PHONE.name)
                actionState.value = ActionState.OpenDialer
            }
            is SupportAction.Twitter -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.TWITTER.name)
                setActionState(
                    "com.twitter.android",
                    "twitter://user?screen_name=exampleShopHq",
                    "https://twitter.com/exampleShopHq",
                    false
                )
            }
            is SupportAction.Whatsapp -> {
                logSupportClicked(HelpAndSupportActivity.SupportOption.WHATSAPP.name)
                // No alternative link is passed, so altLink takes its empty default. The activity
                // shows a toast instead of using a fallback when the app is missing.
                setActionState("com.whatsapp",
                    "http://api.whatsapp.com/send?phone=+15550100123",
                    isWhatsapp = true
                )
            }
        }
    }

    /**
     * The defaults match the activity's own: empty fallback link, not WhatsApp, no package pin.
     */
    private fun setActionState(
        packageName: String,
        link: String,
        altLink: String = "",
        isWhatsapp: Boolean = false,
        altPackage: String? = null
    ) {
        actionState.value = ActionState.OpenAppLink(packageName, link, altLink, isWhatsapp, altPackage)
    }

    private fun logSupportClicked(platform: String) {
        // Every option is logged under one event name, with the SupportOption enum name as the
        // platform parameter.
        eventLogger.trackEvent("Support Option Clicked", mapOf("platform" to platform))
    }

    /**
     * Covers the two things the activity can do: open the phone dialer, or open an app link with
     * its fallbacks.
     */
    sealed class ActionState {
        object OpenDialer : ActionState()

        data class OpenAppLink(
            val packageName: String,
            val link: String,
            val altLink: String,
            val isWhatsapp : Boolean,
            val altPackage: String? = null
        ) : ActionState()
    }

}
