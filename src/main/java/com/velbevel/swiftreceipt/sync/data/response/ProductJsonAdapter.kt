package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson: 0 is "_id" and 7 is
     * "updatedAt". Reordering these keys breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "price",
        "quantity", "name", "localId", "isSynced",
        "createdAt", "updatedAt"
    )

    /**
     * Shared by id, name, createdAt and updatedAt. A JSON null for any of those is rejected with
     * unexpectedNull rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "price"
    )

    /**
     * Uses the boxed Float type so that a JSON null reads as null for quantity.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "quantity"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "localId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isSynced"
    )

    /**
     * Caches the reflective default-argument constructor. It is volatile so other threads see it,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * 29 is the length of the built string.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    override fun fromJson(reader: JsonReader): Product {
        var price: Float? = null
        var quantity: Float? = null
        var name: String? = null
        var localId: String? = null
        // False is only a placeholder. If isSynced is absent, its mask bit stays set and the
        // constructor applies its own default instead.
        var isSynced: Boolean = false
        var createdAt: String? = null
        var updatedAt: String? = null
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask: Int = -1

        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)

                1 ->
                    price = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)

                // Quantity has no mask bit, so if it is absent it stays null and is passed as
                // null.
                2 -> quantity = nullableFloatAdapter.fromJson(reader)
                3 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                4 -> {
                    localId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), the localId parameter's slot.
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    isSynced = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSynced", "isSynced", reader)
                    // Clears bit 5 (0x20), the isSynced parameter's slot.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 ->
                    createdAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)

                7 ->
                    updatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both localId and isSynced appeared,
        // so the primary constructor can be called directly. For example, if only localId is
        // present the mask is 0xffffffef, bit 5 is still set, and the else branch runs so isSynced
        // gets its declared default.
        return if (mask == 0xffffffcf.toInt()) {
            // A required field missing from the JSON throws missingProperty, which names both the
            // Kotlin property and the JSON key.
            Product(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quantity = quantity,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                localId = localId,
                isSynced = isSynced,
                createdAt = createdAt
                    ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                updatedAt = updatedAt
                    ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            )
        } else {
            // Looks up the synthetic constructor that takes the eight parameters plus the int mask
            // and the marker. Set bits in the mask tell it which defaults to apply.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Product::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaPrimitiveType,
                Float::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments must follow the constructor's parameter order. Values passed for slots
            // whose bit is set are replaced by the defaults, and the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "_id", reader), // 0
                price ?: throw Util.missingProperty("price", "price", reader), // 1
                quantity, // 2
                name ?: throw Util.missingProperty("name", "name", reader), // 3
                localId, // 4
                isSynced, // 5
                createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader), // 6
                updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader), // 7
                mask, // 8
                null // 9
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            // A null top-level value is refused; wrapping this adapter with nullSafe() allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the eight keys in a fixed order matching the options. Null quantity and localId
        // values go through the nullable adapters.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        nullableFloatAdapter.toJson(writer, value_.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localId")
        nullableStringAdapter.toJson(writer, value_.localId)
        writer.name("isSynced")
        booleanAdapter.toJson(writer, value_.isSynced)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
