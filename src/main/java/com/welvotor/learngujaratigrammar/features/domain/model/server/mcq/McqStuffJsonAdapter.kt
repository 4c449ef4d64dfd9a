/*
 * Converts between JSON objects and McqStuff values, handing each of the three fields to a nested
 * adapter obtained from the supplied Moshi. The JSON key "mcq" holds the question, "mcq_a" holds
 * the answer and "options" holds a list of Option, so the JSON and Kotlin names differ for the
 * first two. fromJson collects values into local nullables and builds the result only after the
 * object closes. toJson writes the three keys in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class McqStuffJsonAdapter(moshi: Moshi) : JsonAdapter<McqStuff>() {
    /**
     * The index of each name is what selectName returns, and it must match the when branches in
     * fromJson: 0 for "mcq", 1 for "mcq_a" and 2 for "options".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mcq",
        "mcq_a",
        "options",
    )

    private val questionAdapter: JsonAdapter<Question> = moshi.adapter<Question>(
        Question::class.java,
        emptySet(),
        "question",
    )

    private val answerAdapter: JsonAdapter<Answer> = moshi.adapter<Answer>(
        Answer::class.java,
        emptySet(),
        "answer",
    )

    /**
     * Built from a parameterized List<Option> type so that Moshi resolves an element adapter for
     * Option rather than a raw list.
     */
    private val optionsAdapter: JsonAdapter<List<Option>> =
        moshi.adapter<List<Option>>(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(McqStuff)"

    override fun fromJson(reader: JsonReader): McqStuff {
        var question: Question? = null
        var answer: Answer? = null
        var options: List<Option>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null fails at once through unexpectedNull, while a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "mcq", reader)
                1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "mcq_a", reader)
                2 -> options = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required, so a key never seen leaves its local null and
        // missingProperty throws instead of building a partial object.
        return McqStuff(
                question = question ?: throw Util.missingProperty("question", "mcq", reader),
                answer = answer ?: throw Util.missingProperty("answer", "mcq_a", reader),
                options = options ?: throw Util.missingProperty("options_", "options", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: McqStuff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mcq")
        questionAdapter.toJson(writer, value_.question)
        writer.name("mcq_a")
        answerAdapter.toJson(writer, value_.answer)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
