/*
 * Maps Tag to and from a JSON object with the keys item_id, item_title and q_count. fromJson reads
 * the keys in any order into nullable locals through the shared int and string adapters and
 * ignores unknown keys. It builds the Tag once the object closes. toJson writes the three keys in
 * that order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tag>() {
  /**
   * Each key's position in this list is the number selectName returns: item_id is 0, item_title is
   * 1, q_count is 2, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "item_title", "q_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "itemId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "itemTitle")

  public override fun fromJson(reader: JsonReader): Tag {
    var itemId: Int? = null
    var itemTitle: String? = null
    var mcqCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> itemId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
            "item_id", reader)
        1 -> itemTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTitle",
            "item_title", reader)
        // The JSON key q_count fills the mcqCount property, and the error names both if the value
        // is null.
        2 -> mcqCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mcqCount",
            "q_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the key's whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tag(
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
        itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader),
        mcqCount = mcqCount ?: throw Util.missingProperty("mcqCount", "q_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Tag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    this.intAdapter.toJson(writer, value.itemId)
    writer.name("item_title")
    this.stringAdapter.toJson(writer, value.itemTitle)
    writer.name("q_count")
    this.intAdapter.toJson(writer, value.mcqCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tag").append(')') }
}
