/*
 * Converts RegisterUserRequest to and from JSON with Moshi, matching keys through one prebuilt
 * options table. fromJson fills nullable locals in a single pass, rejects explicit nulls for
 * required keys during the loop, and reports missing keys after the object closes. A bit mask
 * records whether "app" was read, and if not, a cached reflective defaults constructor lets the
 * class supply its own default. toJson writes every property back under the same keys.
 */
package com.velbevel.swiftreceipt.data.remote.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUserRequest>() {
  /**
   * The indices that selectName returns follow this order, and the when branches in fromJson
   * depend on it, so a new key needs a branch with the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "password", "businessName",
      "accountType", "deviceHash", "email", "app")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * businessName gets the nullable adapter because it is the only String? property, so a JSON null
   * there is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "businessName")

  /**
   * Filled on the first fromJson call that needs the defaults constructor. Volatile makes the
   * stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterUserRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterUserRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterUserRequest {
    var phone: String? = null
    var password: String? = null
    var businessName: String? = null
    var accountType: String? = null
    var deviceHash: String? = null
    var email: String? = null
    var app: String? = null
    // Starts with every bit set. Bit 6 (0x40) stands for app, the seventh parameter, and is
    // cleared once app is read, turning -1 into 0xffffffbf.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key overwrites the earlier value, and a JSON null for this required key
            // throws at once.
            phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        }
        1 -> {
            password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
        }
        2 ->
          businessName = nullableStringAdapter.fromJson(reader)
        3 -> {
            accountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountType",
                "accountType", reader)
        }
        4 -> {
            deviceHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceHash",
                "deviceHash", reader)
        }
        5 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        6 -> {
            app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
            mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only app has a default, so equality means app was read and the plain constructor applies. A
    // missing required key still throws missingProperty here.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterUserRequest(
          phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          businessName = businessName,
          accountType = accountType ?: throw Util.missingProperty("accountType", "accountType", reader),
          deviceHash = deviceHash ?: throw Util.missingProperty("deviceHash", "deviceHash", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          app = app as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterUserRequest> = this.constructorRef ?:
          RegisterUserRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Bit 6 still set in mask0 makes the constructor ignore the null passed for app and use the
      // declared default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          phone ?: throw Util.missingProperty("phone", "phone", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          businessName,
          accountType ?: throw Util.missingProperty("accountType", "accountType", reader),
          deviceHash ?: throw Util.missingProperty("deviceHash", "deviceHash", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          app,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Each property goes to its adapter in declaration order. A null businessName is handed to the
   * nullable adapter rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value: RegisterUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("businessName")
    nullableStringAdapter.toJson(writer, value.businessName)
    writer.name("accountType")
    stringAdapter.toJson(writer, value.accountType)
    writer.name("deviceHash")
    stringAdapter.toJson(writer, value.deviceHash)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("app")
    stringAdapter.toJson(writer, value.app)
    writer.endObject()
  }
}
