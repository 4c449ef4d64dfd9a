/*
 * Maps PurchaseHistory to and from a JSON object whose keys are snake_case, such as plan_id and
 * payment_pf, while its properties are camelCase. fromJson walks the object once and routes each
 * recognised key, by its index in the option table, to an Int, Long or String adapter created from
 * Moshi at construction. It builds the record only when all seven values were seen, and toJson
 * emits the seven keys in a fixed order. Errors name both forms, for example planId with plan_id,
 * so a message points to both the Kotlin property and the input key.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseHistory>() {
    /**
     * Indices 0 to 6 returned by selectName follow this order exactly, and the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "validity",
            "activation_time", "payment_pf", "price", "currency", "order_id")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "planId")
    /**
     * activation_time alone is read as a Long; planId, validity and paymentPlatform share the Int
     * adapter above.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "activationTime")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): PurchaseHistory {
        var planId: Int? = null
        var validity: Int? = null
        var activationTime: Long? = null
        var paymentPlatform: Int? = null
        var price: String? = null
        var currency: String? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId",
                        "plan_id", reader)
                1 -> validity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity",
                        "validity", reader)
                // A JSON null for activation_time throws here instead of leaving the field unset,
                // so null and absent keys are reported by different exceptions.
                2 -> activationTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("activationTime", "activation_time", reader)
                3 -> paymentPlatform = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentPlatform", "payment_pf", reader)
                4 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                6 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "order_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // extra fields in the input do not disturb parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each still-null local means its key never appeared; for example, input lacking only
        // order_id fails at orderId with missingProperty("orderId", "order_id").
        return PurchaseHistory(
                planId = planId ?: throw Util.missingProperty("planId", "plan_id", reader),
                validity = validity ?: throw Util.missingProperty("validity", "validity",
                        reader),
                activationTime = activationTime ?:
                        throw Util.missingProperty("activationTime", "activation_time", reader),
                paymentPlatform = paymentPlatform ?: throw Util.missingProperty("paymentPlatform",
                        "payment_pf", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                        reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseHistory?) {
        // A null record throws NullPointerException; nullSafe() must wrap the adapter to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        intAdapter.toJson(writer, value.planId)
        writer.name("validity")
        intAdapter.toJson(writer, value.validity)
        writer.name("activation_time")
        longAdapter.toJson(writer, value.activationTime)
        writer.name("payment_pf")
        intAdapter.toJson(writer, value.paymentPlatform)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("order_id")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * 37 is 21 characters of prefix, 15 of PurchaseHistory and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PurchaseHistory").append(')')
        }
}
