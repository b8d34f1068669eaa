/*
 * Shared helpers: string helpers for English articles, plurals and analytics event names, a
 * mapping from the stored logo shape to a Compose Shape, a contacts lookup that turns a picked
 * contact URI into a name and phone list, and a builder for an activity chooser limited to apps
 * that handle a given intent. Each function stands alone and keeps no state.
 */
package com.velbevel.swiftreceipt

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.velbevel.swiftreceipt.v2.customers.SelectedContact
import com.velbevel.swiftreceipt.model.LogoShape

/**
 * Picks "an" when the first letter is a, e, i, o or u and "a" otherwise, so "Apple" gives "an
 * Apple". The receiver must be non-empty, because first() throws on an empty string.
 */
fun String.articulate(): String {
    val vowels = arrayOf("a", "e", "i", "o", "u")
    val firstLetter = this.first().toString().lowercase()
    return "${if (firstLetter in vowels) {
        "an"
    } else {
        "a"
    }} $this"
}

fun getLogoShape(logoShape: LogoShape): Shape {
    return when (logoShape) {
        LogoShape.OVAL -> CircleShape
        LogoShape.RECTANGLE -> RectangleShape
        // This float overload takes the corner size in pixels, not dp.
        LogoShape.ROUNDED_RECT -> RoundedCornerShape(10f)
    }
}

fun String.pluralize(
    count: Int,
    plural: String? = null,
    expectedSuffix: String = "s"
): String {
    var pluralized = this
    // Only counts above one change the word: "item".pluralize(3) gives "items", while counts of 0
    // or 1 keep "item". A given plural is used in place of the suffix form.
    if (count > 1) {
        pluralized = plural ?: "$pluralized$expectedSuffix"
    }

    return pluralized
}

fun String.convertToAnalyticsEventFormat(): String {
    // Only spaces become underscores, so "New Receipt" gives "new_receipt".
    return lowercase().replace(" ", "_")
}

fun getPhoneContact(context: Context, uri: Uri): SelectedContact {
    val selectedContact = SelectedContact(
        name = "",
        phoneNumbers = listOf()
    )

    // This first query reads only the contact ID behind the picked URI, and the phone rows are
    // then looked up by that ID.
    val cursor = context.contentResolver?.query(
        uri,
        arrayOf(ContactsContract.Contacts._ID),
        null, null, null
    )

    if (cursor?.moveToFirst() == true) {
        val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

        val phoneNumbersCursor = context.contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf<String>(contactId),
            null
        )

        phoneNumbersCursor?.let { cursor ->
            val selectedPhoneNumbers = mutableListOf<String>()

            while (cursor.moveToNext()) {
                val contactNumber = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                )
                val contactName = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                )
                selectedPhoneNumbers.add(contactNumber)
                // The name is overwritten on each row, so the display name of the last phone row
                // wins.
                selectedContact.name = contactName
            }

            // With no phone rows, both fields keep their empty defaults. Otherwise spaces are
            // removed before distinct(), so "555 1234" and "5551234" become one entry.
            selectedPhoneNumbers.takeIf { it.isNotEmpty() }?.let {
                selectedContact.phoneNumbers = it
                    .map { number -> number.replace(" ", "") }
                    .distinct()
            }

            if (!cursor.isClosed) {
                cursor.close()
            }
        }
    }

    cursor?.close()

    return selectedContact
}

fun getSelectiveIntentChooser(
    context: Context, queryIntent: Intent, fallbackIntent: Intent
): Intent {
    var selectIntent = fallbackIntent

    @Suppress("DEPRECATION")
    val matches = context.packageManager.queryIntentActivities(
        queryIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )

    if (matches.isNotEmpty()) {
        val targetIntents = mutableListOf<Intent>()

        for (resInfo in matches) {
            val packageName = resInfo.activityInfo?.packageName
            val target = Intent(fallbackIntent)
            target.component = ComponentName(packageName!!, resInfo.activityInfo.name)
            target.setPackage(packageName)
            targetIntents.add(target)
        }

        if (targetIntents.isNotEmpty()) {
            // The first match becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS, so three matching apps give one primary and two extra
            // targets. With no matches, the fallback is returned unchanged.
            selectIntent = Intent.createChooser(targetIntents.removeAt(0), "")
            selectIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                targetIntents.toTypedArray()
            )
            selectIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    return selectIntent
}
