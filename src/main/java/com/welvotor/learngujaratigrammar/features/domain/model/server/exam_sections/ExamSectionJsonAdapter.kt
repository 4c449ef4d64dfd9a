/*
 * Converts ExamSection to and from a JSON object with Moshi, using Moshi's own Int and String
 * adapters for the two fields. Reading matches each key against the options table, keeps the last
 * value seen for a repeated key, skips unknown keys, and fails if either field is null or absent.
 * Writing emits both keys in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExamSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExamSection>() {
    /**
     * The key positions here are the indices selectName returns, so reordering this list must be
     * matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_id", "item_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "itemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "itemTitle")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ExamSection" + ")"

    override fun fromJson(reader: JsonReader): ExamSection {
        var itemId: Int? = null
        var itemTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null field throws rather than being stored.
                    itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "item_id", reader)
                }
                1 -> {
                    itemTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemTitle", "item_title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: a key missing from the object throws here, after the whole
        // object has been consumed.
        return ExamSection(
                itemId = itemId ?: throw Util.missingProperty("itemId", "item_id",
                    reader),
            itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: ExamSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_id")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("item_title")
        stringAdapter.toJson(writer, value_.itemTitle)
        writer.endObject()
    }
}
