/*
 * Reads and writes ErrorResponse<T> with Moshi, which finds this class by its name and passes the
 * one type argument of T; that argument picks tAdapter, while intAdapter reads error_code.
 * fromJson walks the object once and checks afterwards that both keys were seen, and toJson writes
 * them back in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ErrorResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ErrorResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorCode")

  /**
   * For ErrorResponse<String>, types is [String], so the message is read as a plain string.
   */
  private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"

  override fun fromJson(reader: JsonReader): ErrorResponse<T> {
    var errorCode: Int? = null
    var message: T? = null
    // A flag rather than a null check, so that a JSON null message still counts as present.
    var messageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "error_code", reader)
        1 -> {
          message = tAdapter.fromJson(reader)
          messageSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are absent, the missing message is reported first.
    if (!messageSet) throw Util.missingProperty("message", "message", reader)
    @Suppress("UNCHECKED_CAST")
    return ErrorResponse(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader),
        message = message as T
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse<T>?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("error_code")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    tAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
