/*
 * Reads and writes PreviousExam as a JSON object with item_title, item_id and item_year. fromJson
 * stores each field in a nullable local as its key arrives, in any order, and skips unknown keys.
 * Only after endObject does it check that all three fields were seen. toJson writes the three keys
 * in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PreviousExamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreviousExam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item_title", "item_id",
      "item_year")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "itemTitle")

  /**
   * One int adapter serves both itemId and itemYear.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "itemId")

  public override fun fromJson(reader: JsonReader): PreviousExam {
    var itemTitle: String? = null
    var itemId: Int? = null
    var itemYear: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for any field throws unexpectedNull at once, naming both the
        // Kotlin property and the JSON key. For example, "item_year": null fails in its branch,
        // not when the object is built.
        0 -> itemTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTitle",
            "item_title", reader)
        1 -> itemId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id",
            reader)
        2 -> itemYear = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemYear",
            "item_year", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field missing from the object throws missingProperty, because none has a default. For
    // example, an object with only item_title and item_id fails on itemYear.
    return PreviousExam(
        itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        itemYear = itemYear ?: throw Util.missingProperty("itemYear", "item_year", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PreviousExam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_title")
    this.stringAdapter.toJson(writer, value.itemTitle)
    writer.name("item_id")
    this.intAdapter.toJson(writer, value.itemId)
    writer.name("item_year")
    this.intAdapter.toJson(writer, value.itemYear)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PreviousExam").append(')') }
}
