/*
 * Reads and writes the {"data": ...} envelope with Moshi, which passes the one type argument that
 * picks tAdapter. fromJson reads data with it, skips every other key and fails if data never
 * appeared; toJson writes the single data key.
 */
package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class SuccessResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<SuccessResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The payload adapter comes from the one type argument, e.g. List<Tag> for SuccessResponse<List<Tag>>.
   */
  private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SuccessResponse)"

  override fun fromJson(reader: JsonReader): SuccessResponse<T> {
    var data: T? = null
    // A flag, so {"data": null} counts as present while {} throws missingProperty.
    var dataSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"data": [..], "page": 2}, page has no index in options, so selectName gives -1 and
      // its value is skipped.
      when (reader.selectName(options)) {
        0 -> {
          data = tAdapter.fromJson(reader)
          dataSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!dataSet) throw Util.missingProperty("data", "data", reader)
    @Suppress("UNCHECKED_CAST")
    return SuccessResponse(data = data as T)
  }

  override fun toJson(writer: JsonWriter, value_: SuccessResponse<T>?) {
    // A null envelope is refused here rather than written as JSON null.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("data")
    tAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
