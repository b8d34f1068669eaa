/*
 * Reads and writes CustomerRemote JSON objects with Moshi and keeps the class's default values for
 * absent keys. fromJson collects each field in a local variable and records in mask0 which
 * defaulted parameters appeared. If all three appeared, it calls the ordinary constructor;
 * otherwise it calls the Kotlin synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all nine keys in a fixed order.
 */
package com.velbevel.swiftreceipt.sync.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomerRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customerName",
      "customerPhone", "avatar", "email", "address", "_id", "localCustomerId", "createdAt",
      "updatedAt")

  /**
   * Serves every required string field; the "name" label is reused for id, createdAt and
   * updatedAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  @Volatile
  private var constructorRef: Constructor<CustomerRemote>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CustomerRemote").append(')') }

  public override fun fromJson(reader: JsonReader): CustomerRemote {
    var name: String? = null
    var phone: String? = null
    var avatar: String? = null
    var email: String? = null
    var address: String? = null
    var id: String? = null
    var localCustomerId: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // Bit i stands for constructor parameter i, and a set bit tells the defaults constructor to
    // use that parameter's default. All bits start set. Bits 1, 2 and 6 are cleared when
    // customerPhone, avatar or localCustomerId appear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "customerName", reader)
        1 -> {
            // Clearing the bit marks the value as supplied, so an explicit JSON null stays null
            // instead of becoming the "" default.
            phone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            avatar = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        // email and address have no defaults, so no bit is cleared and an absent key simply leaves
        // null.
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> address = nullableStringAdapter.fromJson(reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        6 -> {
            localCustomerId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        8 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updatedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffb9 is -1 with bits 1, 2 and 6 cleared, which means every defaulted key was present.
    if (mask0 == 0xffffffb9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CustomerRemote(
          name = name ?: throw Util.missingProperty("name", "customerName", reader),
          phone = phone,
          avatar = avatar,
          email = email,
          address = address,
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          localCustomerId = localCustomerId,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CustomerRemote> = this.constructorRef ?:
          CustomerRemote::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if avatar and localCustomerId are present but customerPhone is absent, mask0 is
      // 0xffffffbb; bit 1 stays set and phone becomes "". The trailing null fills the
      // DefaultConstructorMarker slot, and a missing required field still throws before the call.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "customerName", reader),
          phone,
          avatar,
          email,
          address,
          id ?: throw Util.missingProperty("id", "_id", reader),
          localCustomerId,
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including the nullable ones; whether a null value appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerRemote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("customerPhone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("localCustomerId")
    nullableStringAdapter.toJson(writer, value_.localCustomerId)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
