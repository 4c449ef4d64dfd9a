/*
 * Reads and writes MyDate as a JSON object with the keys day, month and year, and passes each
 * number through one shared Int adapter taken from the Moshi instance. fromJson collects the
 * fields in any order into nullable locals and builds the date only after the object closes, so a
 * missing key fails at the end, naming that key.
 */
package com.welvotor.learngujaratigrammar.ui.features.utils.date_and_time

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyDate>() {
  /**
   * The order of names here fixes the branch numbers in fromJson: 0 is day, 1 is month and 2 is
   * year.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "day")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MyDate {
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws at once, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
            reader)
        1 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        2 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyDate(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyDate?) {
    // Null is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(MyDate)") }
}
