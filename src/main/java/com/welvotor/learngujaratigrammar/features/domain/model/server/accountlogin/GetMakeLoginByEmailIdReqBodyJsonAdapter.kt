/*
 * Converts GetMakeLoginByEmailIdReqBody to and from a two-key JSON object, using a String adapter
 * for emailId and an Int adapter for appId. Both keys are required and neither has a default, so
 * fromJson builds the value through its constructor on a single path.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetMakeLoginByEmailIdReqBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetMakeLoginByEmailIdReqBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("emailId", "appId")

  private val emailIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailId")

  private val appIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "appId")

  /**
   * Unknown keys are skipped. An emailId or appId given as JSON null throws unexpectedNull
   * immediately, and one that never appears throws missingProperty once the object is closed; a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetMakeLoginByEmailIdReqBody? {
    var emailId: String? = null
    var appId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> emailId = this.emailIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailId",
            "emailId", reader)
        1 -> appId = this.appIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "appId", reader)
      }
    }
    reader.endObject()
    return GetMakeLoginByEmailIdReqBody(
        emailId = emailId ?: throw Util.missingProperty("emailId", "emailId", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; keys are written as emailId, then appId.
   */
  override fun toJson(writer: JsonWriter, value: GetMakeLoginByEmailIdReqBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailId")
    this.emailIdAdapter.toJson(writer, value.emailId)
    writer.name("appId")
    this.appIdAdapter.toJson(writer, value.appId)
    writer.endObject()
  }

  /**
   * Capacity 50 matches the text length: 21 characters of prefix, 28 of class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetMakeLoginByEmailIdReqBody").append(')')
  }
}
