/*
 * Moshi adapter between JSON and ErrorResponse, built like the create-customer adapter but with
 * only message and code. fromJson requires a non-null message and uses mask0 to record whether
 * code appeared. That mask decides between the primary constructor and the default-argument
 * constructor, which is cached in constructorRef.
 */
package com.velbevel.swiftreceipt.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Integer::class.java,
        emptySet(),
        "code"
    )

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String {
        // 35 = 21 for GeneratedJsonAdapter( + 13 for ErrorResponse + 1 for the closing
        // parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var message: String? = null
        var code: Int? = null
        // Bits cleared for properties read from JSON; set bits select constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        // An explicit JSON null for message fails here; a missing message fails
                        // later through missingProperty.
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                1 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    // Clears bit 2 (code is the second parameter) even when the JSON value is
                    // null, so an explicit null is kept and not replaced by the default.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }
        reader.endObject()

        // -3 means code was present: {"message":"m","code":null} builds ErrorResponse("m", null).
        // {"message":"m"} keeps mask0 at -1 and goes through the default constructor, so code
        // becomes -1 from the class default.
        return if (mask0 == -3) {
            message.let {
                return ErrorResponse(it ?: throw Util.missingProperty(
                    "message",
                    "message",
                    reader
                ), code)
            }
        } else {
            val localConstructor: Constructor<ErrorResponse> =
                constructorRef ?: ErrorResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                code,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
