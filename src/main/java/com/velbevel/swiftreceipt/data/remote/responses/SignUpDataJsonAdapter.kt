/*
 * Reads and writes SignUpData, whose single JSON key user carries a CompanyResponse object.
 * Parsing of that object is handed to the adapter Moshi returns for CompanyResponse. This class
 * handles the surrounding braces, ignores unknown keys and requires user to be present and
 * non-null.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * The field name given here is the Kotlin property, company, not the JSON key user.
     */
    private val companyResponseAdapter: JsonAdapter<CompanyResponse> =
            moshi.adapter(CompanyResponse::class.java, emptySet(), "company")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SignUpData").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpData {
        var company: CompanyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property, company, and the JSON key, user, so a
                // failure can be traced from either side.
                0 -> company = companyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                        "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpData(
                company = company ?: throw Util.missingProperty("company", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        companyResponseAdapter.toJson(writer, value_.company)
        writer.endObject()
    }
}
