/*
 * Reads and writes LiveTestStats as JSON for Moshi. fromJson collects total_tests and total_hours
 * through one shared Int adapter and skips unknown keys, then calls the constructor. Both values
 * are required, so no mask or reflective constructor is needed. toJson writes both keys back in a
 * fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveTestStatsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveTestStats>() {
  /**
   * The capacity of 35 is 21 prefix characters, 13 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LiveTestStats").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("total_tests", "total_hours")

  /**
   * Shared by both Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalTests")

  public override fun fromJson(reader: JsonReader): LiveTestStats {
    reader.beginObject()
    var totalTests: Int? = null
    var totalHours: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalTests = intAdapter.fromJson(reader)
          // An explicit null fails here, while a key that never appears fails below as a missing
          // property.
          if (totalTests == null) {
            throw Util.unexpectedNull("totalTests", "total_tests", reader)
          }
        }
        1 -> {
          totalHours = intAdapter.fromJson(reader)
          if (totalHours == null) {
            throw Util.unexpectedNull("totalHours", "total_hours", reader)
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
    return LiveTestStats(
        totalTests = totalTests ?: throw Util.missingProperty("totalTests", "total_tests", reader),
        totalHours = totalHours ?: throw Util.missingProperty("totalHours", "total_hours", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LiveTestStats?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_tests")
    intAdapter.toJson(writer, value.totalTests)
    writer.name("total_hours")
    intAdapter.toJson(writer, value.totalHours)
    writer.endObject()
  }
}
