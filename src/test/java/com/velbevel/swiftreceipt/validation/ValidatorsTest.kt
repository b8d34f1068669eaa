/*
 * Checks each validator against sample strings it must accept or reject, building a fresh
 * validator per test; the phone test also checks conversion between national and international
 * forms.
 */
package com.velbevel.swiftreceipt.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    @Test
    fun emailValidatorAnswersTrueForAnInvalidAddress() {
        // Every caller reads a true result as "invalid email".
        val validator = EmailValidator()
        // A domain without a dot after the @ is expected to count as invalid.
        assertFalse(validator("shop@example.com"))
        assertTrue(validator("shop@example"))
        assertTrue(validator("not an email"))
    }

    @Test
    fun phoneNumbersAreCheckedWithLibphonenumber() {
        val validator = PhoneNumberValidator()
        // With no region argument, the national form with its leading 0 passes, so a default
        // region applies.
        assertTrue(validator("08031234567"))
        assertTrue(validator("+14155552671", "US"))
        assertFalse(validator("0803"))
        assertFalse(validator("not a number"))
        assertNull(validator.getNumberProto("08031234567"))
        // Dropping the leading 0 and prefixing country code 234 gives +2348031234567; the next
        // assertion strips the code back off without restoring the 0.
        assertEquals("+2348031234567", validator.getInterNationalNumber("08031234567"))
        assertEquals("8031234567", validator.getExactPhoneNumber("+2348031234567"))
    }

    @Test
    fun urlMustMatchWholly() {
        val validator = UrlValidator()
        assertTrue(validator.isValidUrl("https://pay.example.com/link/123"))
        assertFalse(validator.isValidUrl("pay me at https://pay.example.com"))
    }

    @Test
    fun accountNumberMustNotBeBlank() {
        val validator = AccountNumberValidator()
        assertTrue(validator("0123456789"))
        assertFalse(validator("   "))
    }

    @Test
    fun namesAndAddressesMustNotBeEmpty() {
        assertFalse(ValidationUtils.isValidName(null))
        assertFalse(ValidationUtils.isValidName(""))
        // Only null or empty names fail, so a single space passes, unlike the blank account number
        // above.
        assertTrue(ValidationUtils.isValidName(" "))
        assertFalse(ValidationUtils.isValidAddress(""))
        assertTrue(ValidationUtils.isValidAddress("1 Market Road"))
    }
}
