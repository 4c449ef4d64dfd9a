/*
 * Converts PreviousExam to and from JSON with Moshi; all four fields are required and non-null.
 * fromJson matches keys by index against the options table, overwrites on a repeated key and skips
 * unknown keys, then checks that every field was seen. toJson writes the four keys in the options
 * order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviousExamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousExam>() {
    /**
     * Indices 0 to 3 here drive the when branches in fromJson, so the two lists must stay in the
     * same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("item_title", "item_id", "item_year", "q_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "itemTitle")

    /**
     * One primitive Int adapter is shared by item_id, item_year and q_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "itemId")


    override fun toString(): String = "GeneratedJsonAdapter(" + "PreviousExam" + ")"

    override fun fromJson(reader: JsonReader): PreviousExam {
        var itemTitle: String? = null
        var itemId: Int? = null
        var itemYear: Int? = null
        var totalMcqs: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemTitle", "item_title", reader)
                }

                1 -> {
                    itemId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemId", "item_id", reader)
                }

                2 -> {
                    itemYear = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemYear", "item_year", reader)
                }

                3 -> {
                    // The q_count key fills totalMcqs; error messages report both names, so a
                    // failure can be traced to the server field.
                    totalMcqs = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalMcqs", "q_count", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field absent from the object throws a missing-property error, naming the first
        // missing field in title, id, year, count order.
        return PreviousExam(
            itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader),
            itemId = itemId ?: throw Util.missingProperty(
                "itemId", "item_id", reader),
            itemYear = itemYear ?: throw Util.missingProperty("itemYear", "item_year", reader),
            totalMcqs = totalMcqs ?: throw Util.missingProperty("totalMcqs", "q_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreviousExam?) {
        // Writing a null PreviousExam directly throws; callers that may hold null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_title")
        stringAdapter.toJson(writer, value_.itemTitle)
        writer.name("item_id")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("item_year")
        intAdapter.toJson(writer, value_.itemYear)
        writer.name("q_count")
        intAdapter.toJson(writer, value_.totalMcqs)
        writer.endObject()
    }
}
