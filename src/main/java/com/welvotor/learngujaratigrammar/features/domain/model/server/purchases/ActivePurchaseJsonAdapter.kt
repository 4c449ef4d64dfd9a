/*
 * Converts ActivePurchase to and from JSON with snake_case keys, and all four keys are required
 * and non-null. One Int adapter serves both plan_id and validity, while Long and Boolean adapters
 * cover activation_time and free_trial_usage. fromJson gathers values into local nullables,
 * skipping unknown keys, and builds the object only after endObject. An absent key is therefore
 * reported by missingProperty and an explicit null by unexpectedNull. toJson emits the keys in
 * declaration order.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivePurchaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivePurchase>() {
    /**
     * Positions 0 to 3 are the values selectName returns, and they must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "plan_id",
            "validity",
            "activation_time",
            "free_trial_usage",
        )

    /**
     * Shared by both plan_id and validity, even though it is requested under the name planId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "planId",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "planActivationTime",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "freeTrialUsage",
        )

    override fun fromJson(reader: JsonReader): ActivePurchase {
        var planId: Int? = null
        var planValidity: Int? = null
        var planActivationTime: Long? = null
        var freeTrialUsage: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
                }

                1 -> {
                    planValidity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planValidity", "validity", reader)
                }

                2 -> {
                    planActivationTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planActivationTime", "activation_time", reader)
                }

                3 -> {
                    freeTrialUsage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeTrialUsage", "free_trial_usage", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so a key never seen in the object throws missingProperty here
        // rather than producing a partial value.
        return ActivePurchase(
            planId = planId ?: throw Util.missingProperty("planId", "plan_id", reader),
            planValidity = planValidity ?: throw Util.missingProperty("planValidity", "validity", reader),
            planActivationTime = planActivationTime ?: throw Util.missingProperty("planActivationTime", "activation_time", reader),
            freeTrialUsage = freeTrialUsage ?: throw Util.missingProperty("freeTrialUsage", "free_trial_usage", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ActivePurchase?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_id")
        intAdapter.toJson(writer, value_.planId)
        writer.name("validity")
        intAdapter.toJson(writer, value_.planValidity)
        writer.name("activation_time")
        longAdapter.toJson(writer, value_.planActivationTime)
        writer.name("free_trial_usage")
        booleanAdapter.toJson(writer, value_.freeTrialUsage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivePurchase)"
}
