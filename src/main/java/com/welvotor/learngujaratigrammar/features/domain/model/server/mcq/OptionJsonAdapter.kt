/*
 * Reads and writes Option objects, using one nullable String adapter for both "text" and "img_url"
 * and an Int adapter for "index". While parsing, a bit mask records which defaulted parameters
 * appeared. When both appeared, the normal constructor is called. Otherwise a defaults
 * constructor, found by reflection, receives the mask so Kotlin applies the declared defaults for
 * absent keys. That reflective constructor is cached after its first lookup.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "index",
        "img_url",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "text",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "index",
    )

    @Volatile
    private var constructorRef: Constructor<Option>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Option)"

    override fun fromJson(reader: JsonReader): Option {
        var text: String? = null
        var index: Int? = null
        var imgUrl: String? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // Bit 0 stands for text. A JSON null still clears it, because only the
                    // presence of the key matters.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                // index has no default, so it has no mask bit, and a null value throws
                // unexpectedNull.
                1 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                2 -> {
                    imgUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFA is -1 with bits 0 and 2 cleared, meaning both text and img_url were read. If
        // only text was read, the mask is 0xFFFFFFFE, bit 2 stays set and the reflective branch
        // runs.
        if (mask0 == 0xFFFFFFFA.toInt()) {
            return Option(
                text = text,
                index = index ?: throw Util.missingProperty("index", "index", reader),
                imgUrl = imgUrl
            )
        } else {
            // The parameter types follow the order of the newInstance arguments below: text,
            // index, imgUrl, the int mask, then the marker.
            val localConstructor: Constructor<Option> = this.constructorRef ?:
            Option::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(text, index ?: throw Util.missingProperty("index", "index", reader), imgUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.endObject()
    }
}
