/*
 * Converts UpdateCustomerErrorResponse to and from JSON with Moshi, using one delegate adapter per
 * field. fromJson walks the object once and matches names against options by index. It records in
 * a bit mask whether customer, the only field with a default, was present. The mask then decides
 * between calling the primary constructor and a cached reflective constructor that applies that
 * default. toJson writes all three fields in a fixed order.
 */
package com.velbevel.swiftreceipt.data.remote

import com.velbevel.swiftreceipt.sync.data.response.CustomerRemote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCustomerErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCustomerErrorResponse>() {
    /**
     * The index order here must match the when branches in fromJson: message is 0, code is 1 and
     * customer is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code", "customer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Looked up as the boxed Integer type because code is nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableCustomerRemoteAdapter: JsonAdapter<CustomerRemote?> =
        moshi.adapter(CustomerRemote::class.java, emptySet(), "customer")

    /**
     * Caches the default-argument constructor after its first lookup; volatile so a value stored
     * by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCustomerErrorResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateCustomerErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCustomerErrorResponse {
        var messageValue: String? = null

        var codeValue: Int? = null

        var customerValue: CustomerRemote? = null
        // Starts with all bits set; a bit is cleared when its defaulted parameter is read from
        // JSON, and only customer has one, at bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for message fails here; a message that is absent fails later
                // with a missing-property error.
                0 -> {
                    // message
                    messageValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader,
                        )
                }
                // code has no default and so no mask bit; if it is absent it simply stays null.
                1 -> codeValue = nullableIntAdapter.fromJson(reader)

                2 -> {
                    // customer
                    customerValue = nullableCustomerRemoteAdapter.fromJson(reader)
                    // -1 and not 4 gives -5, marking customer as supplied even when its JSON value
                    // is null.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means customer was read, so every argument is known and the primary constructor can
        // run; otherwise the mask is still -1 and customer falls back to its default.
        return if (mask0 == -5) {
            @Suppress("UNCHECKED_CAST")
            UpdateCustomerErrorResponse(
                message = messageValue ?: throw Util.missingProperty("message", "message", reader),
                code = codeValue,
                customer = customerValue,
            )
        } else {
            // The parameters are the three fields, then the int mask and the marker that Kotlin's
            // default-argument constructor expects; the lookup happens on first use and is stored
            // in constructorRef.
            val localConstructor: Constructor<UpdateCustomerErrorResponse> =
                this@UpdateCustomerErrorResponseJsonAdapter.constructorRef
                    ?: UpdateCustomerErrorResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        CustomerRemote::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@UpdateCustomerErrorResponseJsonAdapter.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and null
            // fills the marker slot.
            localConstructor.newInstance(
                messageValue ?: throw Util.missingProperty("message", "message", reader),
                codeValue,
                customerValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCustomerErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every field name is written, even when code or customer is null, in the same order as
        // options.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("customer")
        nullableCustomerRemoteAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
