/*
 * Reads and writes GetPrevExamsReqBody as JSON with Moshi; any of its three keys may be omitted
 * and then takes the class default. fromJson clears one mask bit per key seen. If all three
 * appeared, the normal constructor runs; otherwise a cached reflective default-argument
 * constructor receives the values plus the mask. toJson always writes all three keys, emitting
 * null for absent values.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPrevExamsReqBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPrevExamsReqBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestCredentials", "examBody", "examSection")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestCredentials")

    /**
     * One nullable Integer adapter serves both examBody and examSection, so a JSON null is
     * accepted for either.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "examBody")

    @Volatile
    private var constructorRef: Constructor<GetPrevExamsReqBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetPrevExamsReqBody" + ")"

    override fun fromJson(reader: JsonReader): GetPrevExamsReqBody {
        var requestCredentials: String? = null
        var examBody: Int? = null
        var examSection: Int? = null
        // Bits 0x01, 0x02 and 0x04 map to requestCredentials, examBody and examSection; a bit
        // still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestCredentials = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("requestCredentials",
                                    "requestCredentials", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    examBody = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so it is passed through as null
                    // rather than defaulted; both give null here.
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    examSection = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only requestCredentials and examSection present, mask0 = -1 & ~1 & ~4 =
        // ~5. That is not ~7, so the reflective path runs and examBody is defaulted.
        return if (mask0 == 0x07.inv()) {
            GetPrevExamsReqBody(
                    requestCredentials = requestCredentials!!,
                    examBody = examBody,
                    examSection = examSection
            )
        } else {
            val localConstructor: Constructor<GetPrevExamsReqBody> =
                this.constructorRef ?: GetPrevExamsReqBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                requestCredentials,
                examBody,
                examSection,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPrevExamsReqBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestCredentials")
        stringAdapter.toJson(writer, value_.requestCredentials)
        writer.name("examBody")
        nullableIntAdapter.toJson(writer, value_.examBody)
        writer.name("examSection")
        nullableIntAdapter.toJson(writer, value_.examSection)
        writer.endObject()
    }
}
