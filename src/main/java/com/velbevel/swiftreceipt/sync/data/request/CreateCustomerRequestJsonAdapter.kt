/*
 * Converts CreateCustomerRequest to and from a JSON object by matching seven key names. fromJson
 * reads keys in any order into locals and records which optional keys appeared in a bit mask. It
 * then builds the object through the primary constructor, or, when any optional key was absent,
 * through the Kotlin defaults constructor, which is looked up by reflection and cached. toJson
 * writes all seven keys in a fixed order. The Options table, the when branches and the mask bits
 * share one index per property, so they must change together.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreateCustomerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCustomerRequest>() {
    /**
     * selectName returns these positions, and each index matches a branch in fromJson and a bit in
     * mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customerName",
            "customerPhone",
            "createdAt",
            "updatedAt",
            "email",
            "address",
            "localCustomerId",
        )

    /**
     * Shared by both required properties; a JSON null it returns is turned into an error by
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerName",
        )

    /**
     * Serves all five optional properties despite the "createdAt" label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<CreateCustomerRequest>? = null

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(CreateCustomerRequest)": 21 + 21 + 1
     * characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateCustomerRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateCustomerRequest {
        var customerName: String? = null
        var customerPhone: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var email: String? = null
        var address: String? = null
        var localCustomerId: String? = null
        // Starts with every bit set, and each optional key read clears its own bit (2 to 6), so a
        // bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys absent from options are dropped along with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null fails at once, while a missing key is reported only
                        // after the object ends.
                        throw Util.unexpectedNull("customerName", "customerName", reader)
                    }
                    customerName = value
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("customerPhone", "customerPhone", reader)
                    }
                    customerPhone = value
                }

                2 -> {
                    // A JSON null still clears the bit, so null is passed explicitly instead of
                    // the default; both are null here.
                    createdAt = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    localCustomerId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 to 6 (0x7c) from -1 gives 0xffffff83, so this branch runs only when all
        // five optional keys appeared. Bits 0 and 1 stay set, but those parameters have no
        // defaults.
        return if (mask0 == 0xffffff83.toInt()) {
            CreateCustomerRequest(
                customerName = customerName ?: throw Util.missingProperty("customerName", "customerName", reader),
                customerPhone = customerPhone ?: throw Util.missingProperty("customerPhone", "customerPhone", reader),
                createdAt = createdAt,
                updatedAt = updatedAt,
                email = email,
                address = address,
                localCustomerId = localCustomerId,
            )
        } else {
            // The lookup lists the seven properties, then the int mask, then the marker type the
            // defaults constructor takes last. Concurrent first calls may each look it up, and the
            // last one stored is kept.
            val localConstructor: Constructor<CreateCustomerRequest> =
                this.constructorRef ?: CreateCustomerRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: a body with only customerName and customerPhone leaves mask0 at -1, so all
            // five optional parameters take their declared null defaults.
            localConstructor.newInstance(
                customerName ?: throw Util.missingProperty("customerName", "customerName", reader),
                customerPhone ?: throw Util.missingProperty("customerPhone", "customerPhone", reader),
                createdAt,
                updatedAt,
                email,
                address,
                localCustomerId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCustomerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerName")
        stringAdapter.toJson(writer, value_.customerName)
        writer.name("customerPhone")
        stringAdapter.toJson(writer, value_.customerPhone)
        // Optional keys are always named. Whether a null value is then emitted depends on the
        // writer's serializeNulls setting.
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("localCustomerId")
        nullableStringAdapter.toJson(writer, value_.localCustomerId)
        writer.endObject()
    }
}
