/*
 * Loads the country list from a bundled JSON asset and keeps it in memory for lookups by ISO code
 * or phone code. Both lookup methods go through fetchCountries, which parses the asset only while
 * the cached list is empty. The first successful call pays the read and parse cost, and later
 * calls get back the same ArrayList instance.
 */
package com.velbevel.swiftreceipt.data

import android.content.Context
import com.velbevel.swiftreceipt.model.Country
import com.velbevel.swiftreceipt.viewmodel.withPlusSign
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

object CountriesStore {
    private var countryList = arrayListOf<Country>()
    private fun loadJSONFromAsset(context: Context): String {
        var json: String = ""
        try {
            val inputStream: InputStream = context.assets.open("country_list.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = buffer.toString(Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return json
        }
        return json
    }

    fun findCountryByIso(context: Context, isoCode: String): Country? {
        val countries = fetchCountries(context)
        return countries.firstOrNull { it.isoCode == isoCode }
    }
    fun findCountryByPhoneCode(context: Context, phoneCode: String): Country? {
        val countries = fetchCountries(context)
        return countries.firstOrNull { it.phoneCode == phoneCode }
    }


    fun fetchCountries(context: Context): ArrayList<Country> {
        if (countryList.isNotEmpty()) return countryList

        try {
            val countriesJson = JSONObject(loadJSONFromAsset(context))
            val countryArray = countriesJson.getJSONArray("countries")
            for (i in 0 until countryArray.length()) {
                val countryJson = countryArray.getJSONObject(i)
                val isoCode = countryJson.getString("isoCode")
                val name = countryJson.getString("name")
                // The phone code is passed through withPlusSign before it is stored, and
                // findCountryByPhoneCode compares against that stored value exactly.
                val phoneCode = countryJson.getString("phonecode").withPlusSign()
                val flag = countryJson.getString("flag")
                val country = Country(isoCode, phoneCode, name, flag)
                countryList.add(country)
            }
            return countryList
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return arrayListOf()
    }
}
