/*
 * Converts between JSON objects and AccountLoginWithPurchase values through Moshi. fromJson
 * matches each key against a fixed name table and decodes it with one of five shared per-type
 * adapters. It also records in a bit mask whether the two parameters that have defaults appeared.
 * From that mask it picks either the plain constructor or a defaults constructor, which is looked
 * up by reflection once and then cached. toJson writes all fourteen properties back in table
 * order, and the adapters are built once from the Moshi instance so the adapter can be reused
 * across calls.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AccountLoginWithPurchaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountLoginWithPurchase>() {
  /**
   * Positions in this table are the indices selectName returns, so the when branches in fromJson
   * must keep the same order; for example "authPlatform" is index 4 and "freeTrialUsage" is index
   * 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "emailId", "userId",
      "userProfileName", "authPlatform", "countryCode", "appId", "accountStatus", "timestamp",
      "isProUser", "planId", "planValidity", "planActivationTime", "freeTrialUsage")

  /**
   * Shared by every Int property: id, authPlatform, appId, accountStatus, planId and planValidity.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val emailIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailId")

  /**
   * Shared by userId, timestamp and planActivationTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "userId")

  /**
   * Nullable String adapter for userProfileName and countryCode; unlike emailIdAdapter its result
   * is not checked, so a JSON null is stored as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userProfileName")

  /**
   * Shared by isProUser and freeTrialUsage.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isProUser")

  @Volatile
  private var constructorRef: Constructor<AccountLoginWithPurchase>? = null

  /**
   * Reads one object. A required key given as JSON null fails at once with unexpectedNull, and a
   * required key that is absent fails after the object ends with missingProperty. If a key
   * repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): AccountLoginWithPurchase? {
    // Starts with every bit set; bit 3 (0x8) and bit 5 (0x20) are cleared when userProfileName and
    // countryCode, parameters 3 and 5, are read. A bit still set tells the defaults constructor to
    // use that parameter's default.
    var mask: Int = -1

    reader.beginObject()
    var id: Int? = null
    var emailId: String? = null
    var userId: Long? = null
    var userProfileName: String? = null
    var authPlatform: Int? = null
    var countryCode: String? = null
    var appId: Int? = null
    var accountStatus: Int? = null
    var timestamp: Long? = null
    var isProUser: Boolean? = null
    var planId: Int? = null
    var planValidity: Int? = null
    var planActivationTime: Long? = null
    var freeTrialUsage: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
        0 -> {
          id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          emailId = this.emailIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailId",
              "emailId", reader)
        }
        2 -> {
          userId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "userId", reader)
        }
        3 -> {
          userProfileName = this.stringAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null is passed on instead of
          // the default.
          mask = mask and 0x8.inv()
        }
        4 -> {
          authPlatform = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authPlatform",
              "authPlatform", reader)
        }
        5 -> {
          countryCode = this.stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          appId = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
              "appId", reader)
        }
        7 -> {
          accountStatus = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountStatus",
              "accountStatus", reader)
        }
        8 -> {
          timestamp = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        9 -> {
          isProUser = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProUser",
              "isProUser", reader)
        }
        10 -> {
          planId = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId",
              "planId", reader)
        }
        11 -> {
          planValidity = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planValidity",
              "planValidity", reader)
        }
        12 -> {
          planActivationTime = this.longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("planActivationTime", "planActivationTime", reader)
        }
        13 -> {
          freeTrialUsage = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("freeTrialUsage", "freeTrialUsage", reader)
        }
      }
    }
    reader.endObject()
    // 0x28.inv() is -1 with only bits 3 and 5 cleared, meaning both optional keys were present.
    // Example: if only countryCode is present, mask becomes 0x20.inv(), bit 3 is still set, so the
    // else branch runs and userProfileName takes its default.
    if (mask == 0x28.inv()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      return AccountLoginWithPurchase(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          emailId = emailId ?: throw Util.missingProperty("emailId", "emailId", reader),
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          userProfileName = userProfileName,
          authPlatform = authPlatform ?: throw Util.missingProperty("authPlatform",
              "authPlatform", reader),
          countryCode = countryCode,
          appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
          accountStatus = accountStatus ?: throw Util.missingProperty("accountStatus",
              "accountStatus", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
              reader),
          isProUser = isProUser ?: throw Util.missingProperty("isProUser", "isProUser",
              reader),
          planId = planId ?: throw Util.missingProperty("planId", "planId", reader),
          planValidity = planValidity ?: throw Util.missingProperty("planValidity",
              "planValidity", reader),
          planActivationTime = planActivationTime ?:
            throw Util.missingProperty("planActivationTime", "planActivationTime",
              reader),
          freeTrialUsage = freeTrialUsage ?: throw Util.missingProperty("freeTrialUsage",
              "freeTrialUsage", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AccountLoginWithPurchase> = this.constructorRef ?:
          AccountLoginWithPurchase::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Long::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The lookup above lists the fourteen parameter types followed by an Int mask and
      // DefaultConstructorMarker; the values here follow that same order and end with the mask and
      // a null marker. Required properties are still checked and throw missingProperty before the
      // call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          emailId ?: throw Util.missingProperty("emailId", "emailId", reader),
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          userProfileName,
          authPlatform ?: throw Util.missingProperty("authPlatform", "authPlatform",
              reader),
          countryCode,
          appId ?: throw Util.missingProperty("appId", "appId", reader),
          accountStatus ?: throw Util.missingProperty("accountStatus", "accountStatus",
              reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          isProUser ?: throw Util.missingProperty("isProUser", "isProUser", reader),
          planId ?: throw Util.missingProperty("planId", "planId", reader),
          planValidity ?: throw Util.missingProperty("planValidity", "planValidity",
              reader),
          planActivationTime ?: throw Util.missingProperty("planActivationTime",
              "planActivationTime", reader),
          freeTrialUsage ?: throw Util.missingProperty("freeTrialUsage", "freeTrialUsage",
              reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes all fourteen names in the table's order; a null value throws instead of writing JSON
   * null, so callers that need null support wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AccountLoginWithPurchase?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("emailId")
    this.emailIdAdapter.toJson(writer, value.emailId)
    writer.name("userId")
    this.longAdapter.toJson(writer, value.userId)
    writer.name("userProfileName")
    // userProfileName and countryCode may be null; whether the name is then emitted depends on the
    // writer's serializeNulls setting.
    this.stringAdapter.toJson(writer, value.userProfileName)
    writer.name("authPlatform")
    this.idAdapter.toJson(writer, value.authPlatform)
    writer.name("countryCode")
    this.stringAdapter.toJson(writer, value.countryCode)
    writer.name("appId")
    this.idAdapter.toJson(writer, value.appId)
    writer.name("accountStatus")
    this.idAdapter.toJson(writer, value.accountStatus)
    writer.name("timestamp")
    this.longAdapter.toJson(writer, value.timestamp)
    writer.name("isProUser")
    this.booleanAdapter.toJson(writer, value.isProUser)
    writer.name("planId")
    this.idAdapter.toJson(writer, value.planId)
    writer.name("planValidity")
    this.idAdapter.toJson(writer, value.planValidity)
    writer.name("planActivationTime")
    this.longAdapter.toJson(writer, value.planActivationTime)
    writer.name("freeTrialUsage")
    this.booleanAdapter.toJson(writer, value.freeTrialUsage)
    writer.endObject()
  }

  /**
   * Capacity 46 is exactly the text length: 21 characters for "GeneratedJsonAdapter(", 24 for the
   * class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AccountLoginWithPurchase").append(')')
  }
}
