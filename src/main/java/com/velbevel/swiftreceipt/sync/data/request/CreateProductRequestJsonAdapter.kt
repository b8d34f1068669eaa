/*
 * Converts CreateProductRequest to and from a JSON object with Moshi. fromJson reads keys in any
 * order into locals and uses a bit mask to record which defaulted parameters appeared. It then
 * builds the object directly, or through the reflective defaults constructor, which is cached
 * after its first use. toJson writes all six keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateProductRequest>() {
    /**
     * selectName returns a key's position in this list, so the cases 0 to 5 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quantity",
        "name", "price", "image", "createdDate", "localId"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "quantity"
    )

    /**
     * Shared by name and createdDate, both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(),
        "price"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "image"
    )

    /**
     * Stays null until fromJson first takes the reflective path. Volatile so that a constructor
     * stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<CreateProductRequest>? = null

    override fun toString(): String {
    // 42 is the exact length: 21 for the prefix with its parenthesis, 20 for the class name and 1
    // for the closing parenthesis.
    return buildString(42) {
        append("GeneratedJsonAdapter(").append("CreateProductRequest").append(')')
    }
}

    override fun fromJson(reader: JsonReader): CreateProductRequest {
        var quantity: Float? = null
        var name: String? = null
        var price: Float? = null
        var image: String? = null
        var date: String? = null
        var localId: String? = null
        // Starts with every bit set. Bit 0x8 for image and bit 0x20 for localId match their
        // parameter positions 3 and 5 and are cleared when those keys appear. A bit left set tells
        // the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key outside options. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // quantity has no default and no mask bit, so a missing key and a JSON null
                    // both leave it null.
                    quantity = nullableFloatAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null fails here with both the Kotlin and the JSON name. An absent key
                    // is caught after the loop by missingProperty.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    price = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                }

                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    // The property is date but the key is createdDate, hence the two names in the
                    // error.
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "createdDate", reader)
                }

                5 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFFFD7 is -1 with 0x8 and 0x20 cleared, so both image and localId were present.
        // Example: JSON with image but without localId leaves 0xFFFFFFF7, so the reflective path
        // runs and localId takes its default.
        return if (mask0 == 0xFFFFFFD7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CreateProductRequest(
                quantity = quantity,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                image = image,
                date = date ?: throw Util.missingProperty("date", "createdDate", reader),
                localId = localId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CreateProductRequest::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                String::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required fields are checked before the call. mask0 tells which defaults to
            // apply, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                quantity,
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                image,
                date ?: throw Util.missingProperty("date", "createdDate", reader),
                localId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        // Whether a null value appears in the output depends on the writer's serializeNulls
        // setting.
        nullableFloatAdapter.toJson(writer, value_.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("createdDate")
        stringAdapter.toJson(writer, value_.date)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.endObject()
    }
}
