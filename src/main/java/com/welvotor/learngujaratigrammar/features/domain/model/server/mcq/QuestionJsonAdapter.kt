/*
 * Reads and writes Question objects, whose two nullable String properties share a single String
 * adapter for "text" and "img_url". fromJson clears bit 0 or bit 1 of a mask as each key is read.
 * If both appeared, it calls the constructor directly. Otherwise it passes the mask to a cached
 * reflective defaults constructor, so absent keys take their declared defaults. toJson names both
 * keys in a fixed order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "img_url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "text",
    )

    @Volatile
    private var constructorRef: Constructor<Question>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Question)"

    override fun fromJson(reader: JsonReader): Question {
        var text: String? = null
        var imgUrl: String? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared. For example, JSON with only "img_url" leaves
        // the mask at 0xFFFFFFFE, so the reflective path supplies the default for text.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Question(
                text = text,
                imgUrl = imgUrl
            )
        } else {
            // The parameter list is the two Strings, then the int mask and the marker, matching
            // the order of the newInstance arguments below.
            val localConstructor: Constructor<Question> = this.constructorRef ?:
            Question::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(text, imgUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.endObject()
    }
}
