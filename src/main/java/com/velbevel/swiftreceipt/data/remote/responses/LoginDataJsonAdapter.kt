/*
 * Reads and writes LoginData as a JSON object with a single user key. The nested value goes to the
 * CompanyResponse adapter fetched from Moshi at construction. The Kotlin property company and the
 * JSON name user differ, so errors report both names.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val companyResponseAdapter: JsonAdapter<CompanyResponse> =
      moshi.adapter(CompanyResponse::class.java, emptySet(), "company")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginData").append(')') }

  override fun fromJson(reader: JsonReader): LoginData {
    var company: CompanyResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Only index 0 can match because options holds one name. A null value throws, and the
          // error names both company and user.
          company = companyResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("company", "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If user never appeared, company is still null, and missingProperty is thrown after the
    // object closes.
    return LoginData(
        company = company ?: throw Util.missingProperty("company", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    companyResponseAdapter.toJson(writer, value_.company)
    writer.endObject()
  }
}
