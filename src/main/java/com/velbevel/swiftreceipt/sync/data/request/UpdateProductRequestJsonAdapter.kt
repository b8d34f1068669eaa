/*
 * Reads and writes UpdateProductRequest as a JSON object with the keys quantity, name, price,
 * image and localId, using one delegate adapter per property type taken from the supplied Moshi.
 * fromJson matches keys by index through the options table and collects the values into locals. It
 * then builds the object in one of two ways: by calling the constructor directly, or, when image
 * or localId is absent, through a reflectively found default-arguments constructor cached in
 * constructorRef. toJson writes the same five keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProductRequest>() {

    /**
     * Key order here fixes the indices 0 to 4 that fromJson's when branches match on, so
     * reordering the keys means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("quantity", "name", "price", "image", "localId")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "quantity")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Looked up lazily on the first fromJson call that needs defaults and reused after that;
     * concurrent first calls may each look it up, and each gets the same constructor.
     */
    @Volatile private var constructorRef: Constructor<UpdateProductRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UpdateProductRequest)"

    override fun fromJson(reader: JsonReader): UpdateProductRequest {
        var quantity: Float? = null
        var name: String? = null
        var price: Float? = null
        var image: String? = null
        var localId: String? = null
        var mask0 = -1 // bit 3: image, bit 4: localId (1 => absent, use default)
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { quantity = nullableFloatAdapter.fromJson(reader) }
                // An explicit JSON null for name fails here with unexpectedNull, while a missing
                // name key fails after the loop with missingProperty; price behaves the same way.
                1 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
                2 -> { price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader) }
                3 -> { image = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x8.inv() }
                4 -> { localId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -25 is -1 with bits 3 (8) and 4 (16) cleared, meaning both image and localId appeared;
        // if only image appeared, mask0 is -9 and the else branch lets the class supply localId's
        // default.
        if (mask0 == -25) {
            return UpdateProductRequest(
                quantity = quantity,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                image = image,
                localId = localId
            )
        } else {
            val ctor = constructorRef ?: UpdateProductRequest::class.java
                .getDeclaredConstructor(
                    Float::class.javaObjectType,
                    String::class.javaObjectType,
                    Float::class.javaPrimitiveType,
                    String::class.javaObjectType,
                    String::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            return ctor.newInstance(
                quantity,
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                image,
                localId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        nullableFloatAdapter.toJson(writer, value_.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.endObject()
    }
}
