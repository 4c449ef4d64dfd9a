/*
 * Reads and writes GetExamSectionsReqBody as JSON with Moshi, letting an omitted
 * requestCredentials key take the class default. A bit mask records whether the key appeared. If
 * it did, the normal constructor runs; otherwise a reflective default-argument constructor is
 * looked up once and cached.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetExamSectionsReqBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExamSectionsReqBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestCredentials")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "requestCredentials")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetExamSectionsReqBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetExamSectionsReqBody" + ")"

    override fun fromJson(reader: JsonReader): GetExamSectionsReqBody {
        var requestCredentials: String? = null
        // All bits start set, and a set bit means take the default; bit 0 stands for
        // requestCredentials.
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was read, mask0 equals 0x01.inv(). The !! holds because bit 0 is cleared
        // only after a non-null value is stored.
        return if (mask0 == 0x01.inv()) {
            GetExamSectionsReqBody(
                    requestCredentials = requestCredentials!!
            )
        } else {
            val localConstructor: Constructor<GetExamSectionsReqBody> =
                this.constructorRef ?: GetExamSectionsReqBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments are the value, the mask and a null marker. With the key absent, mask0
            // stays -1, so the default replaces the null value.
            localConstructor.newInstance(
                requestCredentials,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetExamSectionsReqBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestCredentials")
        stringAdapter.toJson(writer, value_.requestCredentials)
        writer.endObject()
    }
}
