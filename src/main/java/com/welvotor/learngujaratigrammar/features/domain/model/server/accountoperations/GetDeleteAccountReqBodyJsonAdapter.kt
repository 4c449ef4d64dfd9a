/*
 * Reads and writes GetDeleteAccountReqBody as a JSON object with one Long key, userId, in the same
 * way as the create-account adapter. Unknown keys are skipped, and a null userId fails as soon as
 * it is read. A missing userId fails only once the whole object has been consumed.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetDeleteAccountReqBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDeleteAccountReqBody>() {
    /**
     * selectName returns 0 for userId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    public override fun fromJson(reader: JsonReader): GetDeleteAccountReqBody {
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is read through the Long adapter, and a null literal throws
                // unexpectedNull instead of leaving userId unset.
                0 -> userId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} reaches this point with userId still null and throws missingProperty.
        return GetDeleteAccountReqBody(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    /**
     * Always emits exactly one key, as in {"userId": 42}, and a null argument throws instead of
     * writing null.
     */
    public override fun toJson(writer: JsonWriter, value_: GetDeleteAccountReqBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetDeleteAccountReqBody").append(')')
    }
}
