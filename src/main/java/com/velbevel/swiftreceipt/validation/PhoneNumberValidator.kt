/*
 * Wraps one shared libphonenumber PhoneNumberUtil to check, split and reformat phone numbers.
 * invoke and getInterNationalNumber read numbers without a leading plus as local to a default
 * region, NG unless one is given. getNumberProto parses with no region and feeds getCountryCode
 * and getExactPhoneNumber. Parse failures never propagate; they become false, null or the input
 * string.
 */
package com.velbevel.swiftreceipt.validation

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.velbevel.swiftreceipt.data.CountriesStore
import com.velbevel.swiftreceipt.model.Country
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhoneNumberValidator @Inject constructor() {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    operator fun invoke(phoneNumber: String, defaultRegion: String = "NG"): Boolean {
        return try {
            val number = phoneNumberUtil.parse(phoneNumber, defaultRegion)
            phoneNumberUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            false
        }
    }

    fun getNumberProto(phoneNumber: String): Phonenumber.PhoneNumber? {
        return try {
            // No default region: the number has to carry its own country code
            val number = phoneNumberUtil.parse(phoneNumber, null)
            if (phoneNumberUtil.isValidNumber(number)) {
                number
            } else null
        } catch (e: NumberParseException) {
            null
        }
    }

    fun getCountryCode(context: Context, fullPhoneNumber: String): Country? {
        return try {
            val number = getNumberProto(fullPhoneNumber)
            // The lookup key is the country code with a plus in front, so 234 becomes "+234"; an
            // unparsable or invalid number gives null with no lookup.
            number?.let { CountriesStore.findCountryByPhoneCode(context, "+" + it.countryCode) }
        } catch (e: NumberParseException) {
            null
        }
    }

    fun getExactPhoneNumber(fullPhoneNumber: String): String {
        return try {
            val number = getNumberProto(fullPhoneNumber)
            // nationalNumber is numeric, so a leading zero in the national part is dropped; an
            // invalid number returns the input unchanged.
            number?.nationalNumber?.toString() ?: fullPhoneNumber
        } catch (e: NumberParseException) {
            fullPhoneNumber
        }
    }

    fun getInterNationalNumber(phoneNumber: String, defaultRegion: String = "NG"): String {
        return try {
            val number = phoneNumberUtil.parse(phoneNumber, defaultRegion)
            // Formatting does not check validity, so any parsable input comes back as a plus, the
            // country code and digits with no separators.
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            phoneNumber
        }
    }
}
