/*
 * Converts GetTagsReqBody to and from a JSON object with the keys requestCredentials and subject.
 * fromJson walks the object key by key, matches each name against options, and reads each value
 * through the shared string or int adapter before it builds the body. toJson writes both keys in a
 * fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetTagsReqBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTagsReqBody>() {
  /**
   * The order of this list sets the when branches below: 0 is requestCredentials, 1 is subject,
   * and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestCredentials",
      "subject")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "requestCredentials")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "subject")

  public override fun fromJson(reader: JsonReader): GetTagsReqBody {
    var requestCredentials: String? = null
    var subject: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> requestCredentials = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestCredentials", "requestCredentials", reader)
        1 -> subject = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the requestCredentials key is absent, the constructor call without it runs, so the data
    // class default applies. subject has no default and must be present, or missingProperty
    // throws.
    return if (requestCredentials != null) {
      GetTagsReqBody(
        requestCredentials = requestCredentials,
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
      )
    } else {
      GetTagsReqBody(
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: GetTagsReqBody?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestCredentials")
    this.stringAdapter.toJson(writer, value.requestCredentials)
    writer.name("subject")
    this.intAdapter.toJson(writer, value.subject)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GetTagsReqBody").append(')') }
}
