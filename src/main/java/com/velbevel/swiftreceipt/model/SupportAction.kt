/*
 * Models a closed set of support channels. Each subclass fixes an icon drawable, a title string
 * and a description string as Android resource ids. Because the class is sealed, a when over
 * SupportAction can cover every channel without an else branch.
 */
package com.velbevel.swiftreceipt.model

import com.velbevel.swiftreceipt.R

/**
 * The three Int fields hold generated R resource ids, not text, so they must be resolved through
 * resources before display.
 */
sealed class SupportAction(
    val supportIcon: Int,
    val supportTitle: Int,
    val supportDesc: Int,
) {
    /**
     * Each subclass is a plain class, not an object or data class. Every construction creates a
     * new instance, and equality compares identity rather than the resource ids.
     */
    class LiveChat : SupportAction(
        supportIcon = R.drawable.ic_live_chat,
        supportTitle = R.string.label_live_chat,
        supportDesc = R.string.live_chat_desc
    )

    class Whatsapp : SupportAction(
        supportIcon = R.drawable.ic_whatsapp,
        supportTitle = R.string.label_chat_whatsapp,
        supportDesc = R.string.chat_whatsapp_desc
    )

    class Phone : SupportAction(
        supportIcon = R.drawable.ic_phone_help,
        supportTitle = R.string.sabi_phone_contact,
        supportDesc = R.string.phone_contact_desc
    )

    class Facebook : SupportAction(
        supportIcon = R.drawable.ic_facebook,
        supportTitle = R.string.sabi_fb_username,
        supportDesc = R.string.fb_contact_desc
    )

    class Twitter : SupportAction(
        supportIcon = R.drawable.ic_twitter,
        supportTitle = R.string.sabi_twitter_username,
        supportDesc = R.string.twitter_contact_desc
    )

    class Instagram : SupportAction(
        supportIcon = R.drawable.ic_instagram,
        supportTitle = R.string.sabi_instagram_username,
        supportDesc = R.string.instagram_contact_desc
    )

    class Email : SupportAction(
        supportIcon = R.drawable.ic_email_round,
        supportTitle = R.string.contact_email,
        supportDesc = R.string.send_us_an_email
    )
}
