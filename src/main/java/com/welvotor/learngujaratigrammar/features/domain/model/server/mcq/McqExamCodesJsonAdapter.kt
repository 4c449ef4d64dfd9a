/*
 * Converts McqExamCodes to and from JSON. With no defaulted parameter, fromJson needs no mask or
 * reflective constructor: it reads items into a local, skips unknown keys, and throws when items
 * is null or absent.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class McqExamCodesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<McqExamCodes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Requests an adapter for the parameterized List<String> type, so each element is read as a
   * string.
   */
  private val itemsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): McqExamCodes {
    var result0: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = itemsAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after endObject; an object lacking items fails here with a missing-property error.
    return McqExamCodes(
        items = result0 ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: McqExamCodes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("McqExamCodes").append(')') }
}
