/*
 * Converts CompanyResponse to and from JSON with Moshi, matching keys against a fixed name table
 * and handing each value to a per-type adapter. fromJson gathers fields into locals while a
 * bitmask records which defaulted fields appeared. It then calls the plain constructor when all of
 * them did, or a cached, reflectively found defaults constructor otherwise. toJson writes every
 * property back in name-table order.
 */
package com.velbevel.swiftreceipt.data.remote.responses

import com.velbevel.swiftreceipt.model.BankAccount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyResponse>() {
    /**
     * selectName returns the index in this list, and the when branches in fromJson are numbered to
     * match, so reordering or inserting a key without renumbering them sends values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "businessName",
        "businessAddress",
        "referralCode",
        "country",
        "email",
        "businessLogoUrl",
        "phone",
        "androidSignedUserId",
        "bankAccounts",
        "logoType",
        "businessTagLine",
    )

    /**
     * Serves only _id, in both directions; the trailing name is the property that Moshi's error
     * messages refer to.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * One instance is shared by all ten nullable string properties, not just businessName, whose
     * name it carries only for errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "businessName"
    )

    private val nullableListOfBankAccountAdapter: JsonAdapter<List<BankAccount>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BankAccount::class.java),
            emptySet(), "accounts"
        )

    /**
     * Holds the synthetic defaults constructor once it is looked up; if two threads race, each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyResponse>? =
        null


    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CompanyResponse {
        // A local stays null until its key is read, so absent and explicit-null keys look alike
        // here; only the mask records presence, and only for defaulted fields.
        var `_id`: String? = null
        var businessName: String? = null
        var businessAddress: String? = null
        var referralCode: String? = null
        var country: String? = null
        var email: String? = null
        var businessLogoUrl: String? = null
        var phone: String? = null
        var androidSignedUserId: String? = null
        var accounts: List<BankAccount>? = null
        var logoType: String? = null
        var businessTagLine: String? = null
        // Bits cleared here mark defaulted parameters that were present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice simply overwrites the earlier value in its local.
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit null for _id fails here with unexpectedNull, while an absent _id
                    // is caught later by missingProperty.
                    `_id` = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "_id",
                        reader
                    )
                }

                1 -> {
                    businessName = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    businessAddress = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    referralCode = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    country = this.nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    businessLogoUrl = this.nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    phone = this.nullableStringAdapter.fromJson(reader)
                    // 128 is bit 7, phone's position among the constructor parameters; clearing it
                    // marks the value as supplied even when it is null.
                    mask = mask and 128.inv()
                }

                8 -> {
                    androidSignedUserId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    accounts = this.nullableListOfBankAccountAdapter.fromJson(reader)
                }

                10 -> {
                    logoType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    businessTagLine = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                -1 -> {
                    // Unknown keys are consumed, name and value alike, so extra fields are ignored
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF27F is -1 with bits 7, 8, 10 and 11 cleared, so it matches only when phone,
        // androidSignedUserId, logoType and businessTagLine were all present; missing just
        // logoType leaves 0xFFFFF67F and takes the else branch.
        if (mask == 0xFFFFF27F.toInt()) {
            return CompanyResponse(
                id = `_id` ?: throw Util.missingProperty("id", "_id", reader),
                businessName = businessName,
                businessAddress = businessAddress,
                referralCode = referralCode,
                country = country,
                email = email,
                businessLogoUrl = businessLogoUrl,
                phone = phone,
                androidSignedUserId = androidSignedUserId,
                accounts = accounts,
                logoType = logoType,
                businessTagLine = businessTagLine,
            )
        } else {
            var constructorRef: Constructor<CompanyResponse>? = this.constructorRef
            if (constructorRef == null) {
                // The twelve property types followed by the Int mask and the marker class form the
                // signature Kotlin gives the synthetic constructor for default arguments.
                constructorRef = CompanyResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Bits still set in mask make the constructor use the declared defaults for those
            // parameters in place of the nulls passed here; the final null fills the marker slot.
            return constructorRef!!.newInstance(
                `_id` ?: throw Util.missingProperty("id", "_id", reader),
                businessName,
                businessAddress,
                referralCode,
                country,
                email,
                businessLogoUrl,
                phone,
                androidSignedUserId,
                accounts,
                logoType,
                businessTagLine,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, under the keys fromJson reads; whether null
        // entries reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("businessName")
        this.nullableStringAdapter.toJson(writer, value_.businessName)
        writer.name("businessAddress")
        this.nullableStringAdapter.toJson(writer, value_.businessAddress)
        writer.name("referralCode")
        this.nullableStringAdapter.toJson(writer, value_.referralCode)
        writer.name("country")
        this.nullableStringAdapter.toJson(writer, value_.country)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("businessLogoUrl")
        this.nullableStringAdapter.toJson(writer, value_.businessLogoUrl)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("androidSignedUserId")
        this.nullableStringAdapter.toJson(writer, value_.androidSignedUserId)
        writer.name("bankAccounts")
        this.nullableListOfBankAccountAdapter.toJson(writer, value_.accounts)
        writer.name("logoType")
        nullableStringAdapter.toJson(writer, value_.logoType)
        writer.name("businessTagLine")
        nullableStringAdapter.toJson(writer, value_.businessTagLine)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 characters of GeneratedJsonAdapter(, 15 of CompanyResponse and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append(
            "CompanyResponse"
        ).append(')')
    }
}
