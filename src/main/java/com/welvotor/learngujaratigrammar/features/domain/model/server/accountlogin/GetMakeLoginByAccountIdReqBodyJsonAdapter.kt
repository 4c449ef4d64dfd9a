/*
 * Converts GetMakeLoginByAccountIdReqBody to and from a two-key JSON object, using a Long adapter
 * for userId and an Int adapter for appId. Both keys are required, and neither has a default, so
 * fromJson has a single path that calls the constructor directly.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetMakeLoginByAccountIdReqBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetMakeLoginByAccountIdReqBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "appId")

  private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "userId")

  private val appIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "appId")

  /**
   * Unknown keys are skipped. A key set to JSON null throws unexpectedNull at once, while a key
   * never seen throws missingProperty after endObject; with duplicate keys the last value wins.
   */
  override fun fromJson(reader: JsonReader): GetMakeLoginByAccountIdReqBody? {
    var userId: Long? = null
    var appId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> appId = appIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
      }
    }
    reader.endObject()
    return GetMakeLoginByAccountIdReqBody(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; keys are written as userId, then appId.
   */
  override fun toJson(writer: JsonWriter, value: GetMakeLoginByAccountIdReqBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("appId")
    appIdAdapter.toJson(writer, value.appId)
    writer.endObject()
  }

  /**
   * Capacity 52 matches the text length: 21 characters of prefix, 30 of class name and 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetMakeLoginByAccountIdReqBody").append(')')
  }
}
