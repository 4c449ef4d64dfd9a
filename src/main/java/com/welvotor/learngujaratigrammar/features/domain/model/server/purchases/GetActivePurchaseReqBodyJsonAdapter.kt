/*
 * Reads and writes GetActivePurchaseReqBody as a one-key JSON object {"userId": <long>} through a
 * Long adapter taken from Moshi when this adapter is built. Unknown keys are skipped on read, and
 * a missing or null userId throws.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetActivePurchaseReqBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetActivePurchaseReqBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val userIdAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): GetActivePurchaseReqBody {
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null cannot become the non-null Long userId, so it throws; a repeated
                // userId key keeps the last value.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never sets userId, so missingProperty throws here.
        return GetActivePurchaseReqBody(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetActivePurchaseReqBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * 46 is the exact result length: 21 characters of prefix, 24 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("GetActivePurchaseReqBody").append(')')
        }
}
