/*
 * Converts the create-customer error body between JSON and CreateCustomerErrorResponse using
 * Moshi. fromJson reads the object once, matches each key against options and hands its value to a
 * per-field adapter. It then builds the result with the primary constructor if a customer key was
 * read, and otherwise with Kotlin's default-argument constructor, which it looks up by reflection
 * and caches in constructorRef. toJson writes the same three keys in the same order.
 */
package com.velbevel.swiftreceipt.data.remote

import com.velbevel.swiftreceipt.sync.data.response.CustomerRemote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateCustomerErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCustomerErrorResponse>() {

    /**
     * The order sets the indices that selectName returns: 0 for message, 1 for code, 2 for
     * customer, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "code", "customer"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        java.lang.Integer::class.java,
        emptySet(),
        "code"
    )

    private val nullableCustomerRemoteAdapter: JsonAdapter<CustomerRemote?> =
        moshi.adapter(
            CustomerRemote::class.java,
            emptySet(),
            "customer"
        )

    /**
     * Volatile so that a constructor stored by one thread is seen by the others; two threads
     * racing here only repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateCustomerErrorResponse>? = null

    override fun toString(): String {
        // 49 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 27 for
        // the class name and 1 for the closing parenthesis.
        val stringBuilder = StringBuilder(49)
        stringBuilder.append("GeneratedJsonAdapter(").append("CreateCustomerErrorResponse").append(')')
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): CreateCustomerErrorResponse {
        reader.beginObject()

        // Bits cleared for properties read from JSON; set bits select constructor defaults.
        var mask = -1

        var message: String? = null
        var code: Int? = null
        var customer: CustomerRemote? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                1 -> code = nullableIntAdapter.fromJson(reader)

                2 -> {
                    customer = nullableCustomerRemoteAdapter.fromJson(reader)
                    // Clears bit 4 (customer is the third parameter) so customer is taken from the
                    // JSON instead of its default, even when the JSON value is null.
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -5 is -1 with only bit 4 cleared, so this branch runs exactly when the JSON had a
        // customer key: {"message":"m","customer":null} gives -5 and a direct call, while
        // {"message":"m"} leaves -1 for the reflective path.
        if (mask == -5) {
            message ?: throw Util.missingProperty("message", "message", reader)
            return CreateCustomerErrorResponse(
                message = message,
                code = code,
                customer = customer,
            )
        } else {
            var localConstructor = constructorRef

            if (localConstructor == null) {
                // Matches the constructor Kotlin emits for default arguments: the three
                // properties, an int mask whose set bits mean use the default, and a
                // DefaultConstructorMarker, which is passed as null below.
                localConstructor = CreateCustomerErrorResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    CustomerRemote::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            return localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                code,
                customer,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CreateCustomerErrorResponse?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("customer")
        nullableCustomerRemoteAdapter.toJson(writer, value.customer)

        writer.endObject()
    }
}
