/*
 * Serializes GetPurchaseHistoryReqBody to the object {"userId": <long>} and back, passing the
 * number itself to a Long adapter fetched from Moshi once per instance. fromJson accepts keys in
 * any order, skips unknown ones and rejects a null or absent userId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPurchaseHistoryReqBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPurchaseHistoryReqBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val userIdAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): GetPurchaseHistoryReqBody {
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only known key, the single entry of options; anything else
                // arrives as -1 and is discarded without being parsed.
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
        return GetPurchaseHistoryReqBody(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPurchaseHistoryReqBody?) {
        // Writing a null body throws; the nullSafe() wrapper is the way to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * Presized to 47 characters, the exact length of
     * GeneratedJsonAdapter(GetPurchaseHistoryReqBody).
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("GetPurchaseHistoryReqBody").append(')')
        }
}
