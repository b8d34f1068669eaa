/*
 * Builds a Company from a server CompanyResponse, merging it with the company stored locally in
 * shared preferences. Phone numbers go through PhoneNumberValidator for formatting and country
 * lookup, and logo type strings are matched against LogoShape values.
 */
package com.velbevel.swiftreceipt.data.remote.mapper

import android.content.Context
import com.velbevel.swiftreceipt.data.SharedPrefsRepository
import com.velbevel.swiftreceipt.data.remote.responses.CompanyResponse
import com.velbevel.swiftreceipt.model.Company
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator
import com.velbevel.swiftreceipt.model.LogoShape
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Fallback for getCountryByPhoneNumber when no country comes from a phone number.
 */
private val DEFAULT_COUNTRY = Country("NG", "234", "Nigeria", "\uD83C\uDDF3\uD83C\uDDEC")

class CompanyDataMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val sharedPrefsRepository: SharedPrefsRepository,
) {
    fun toCompanyData(response: CompanyResponse): Company {
        // The stored copy may be null, and each field then falls back to the response. Phone and
        // email prefer the stored value, while tagline and logo shape prefer the response.
        val company = sharedPrefsRepository.fetchCompany()
        return Company(
            name = response.businessName ?: "",
            address = response.businessAddress,
            phoneNo = getExactPhoneNumber(company?.phoneNo ?: response.phone),
            email = company?.email ?: response.email,
            logoPath = company?.logoPath,
            logoUrl = response.businessLogoUrl,
            footerText = response.businessTagLine ?: company?.footerText,
            logoShape = getLogoType(response.logoType) ?: company?.logoShape ?: LogoShape.RECTANGLE,
            country = getCountryByPhoneNumber(company?.phoneNo ?: response.phone),
            id = response.id
        )
    }

    private fun getExactPhoneNumber(phoneNumber: String?): String? {
        return phoneNumber?.let {
            phoneNumberValidator.getExactPhoneNumber(it)
        }
    }

    // The elvis covers both a null phone and a null validator result, so a Country is always
    // returned.
    private fun getCountryByPhoneNumber(phoneNumber: String?): Country {
        return phoneNumber?.let {
            phoneNumberValidator.getCountryCode(context, it)
        } ?: DEFAULT_COUNTRY
    }

    // A type matching no LogoShape value yields null, so the caller falls back to the stored shape
    // or RECTANGLE.
    private fun getLogoType(type: String?): LogoShape? {
        return LogoShape.values().firstOrNull { it.value == type }
    }
}
