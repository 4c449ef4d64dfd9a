/*
 * Converts GetActivatePurchaseReqBody to and from a JSON object with Moshi, using the camelCase
 * keys userId, planId, validity, paymentPlatform, price, currency and orderId. fromJson matches
 * each key against a fixed option table and passes the value to a Long, Int or String adapter.
 * These adapters are fetched once from the Moshi instance. The body is built only after the object
 * closes, and toJson writes the same seven keys in a fixed order. The three delegate adapters are
 * the only state, and every call shares them.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetActivatePurchaseReqBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetActivatePurchaseReqBody>() {
    /**
     * The position of each key here is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "planId", "validity",
            "paymentPlatform", "price", "currency", "orderId")
    private val userIdAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "userId")
    /**
     * One Int adapter serves planId, validity and paymentPlatform, and the String adapter below
     * likewise serves price, currency and orderId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "planId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "price")

    override fun fromJson(reader: JsonReader): GetActivatePurchaseReqBody {
        // Each field starts as null so that, after the loop, null means the key never appeared; a
        // key repeated in the input simply overwrites the earlier value.
        var userId: Long? = null
        var planId: Int? = null
        var validity: Int? = null
        var paymentPlatform: Int? = null
        var price: String? = null
        var currency: String? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws through unexpectedNull instead of
                // being stored, because every property of the body is non-null.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                1 -> planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId",
                        "planId", reader)
                2 -> validity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity",
                        "validity", reader)
                3 -> paymentPlatform = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentPlatform", "paymentPlatform", reader)
                4 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                6 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "orderId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input is reported by missingProperty here; because the arguments
        // are checked in constructor order, the first missing one (userId first) is the field
        // named in the exception.
        return GetActivatePurchaseReqBody(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                planId = planId ?: throw Util.missingProperty("planId", "planId", reader),
                validity = validity ?: throw Util.missingProperty("validity", "validity", reader),
                paymentPlatform = paymentPlatform ?: throw Util.missingProperty("paymentPlatform",
                        "paymentPlatform", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetActivatePurchaseReqBody?) {
        // A null value throws instead of writing JSON null; callers needing that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("planId")
        intAdapter.toJson(writer, value.planId)
        writer.name("validity")
        intAdapter.toJson(writer, value.validity)
        writer.name("paymentPlatform")
        intAdapter.toJson(writer, value.paymentPlatform)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * Capacity 48 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 26 of the
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("GetActivatePurchaseReqBody").append(')')
        }
}
