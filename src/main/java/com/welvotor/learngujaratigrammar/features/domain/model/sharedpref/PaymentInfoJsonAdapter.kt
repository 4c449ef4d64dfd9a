/*
 * Converts PaymentInfo to and from a JSON object, mapping the key time to activationTime and
 * payment_plan to paymentPlan. While reading, each value stays null until its key appears, and
 * unknown keys are skipped. After the object closes, a missing key makes it throw. An explicit
 * JSON null for either key throws straight away. Writing always emits both keys.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {
  /**
   * selectName returns 0 for time, 1 for payment_plan and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "payment_plan")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "activationTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "paymentPlan")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentInfo)"

  override fun fromJson(reader: JsonReader): PaymentInfo {
    var activationTime: Long? = null
    var paymentPlan: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        0 -> activationTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activationTime", "time", reader)
        1 -> paymentPlan = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentPlan", "payment_plan", reader)
      }
    }
    reader.endObject()
    return PaymentInfo(
        activationTime = activationTime ?: throw Util.missingProperty("activationTime", "time", reader),
        paymentPlan = paymentPlan ?: throw Util.missingProperty("paymentPlan", "payment_plan", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
    // A null value fails here with IllegalArgumentException, so callers that need null must use
    // nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value_.activationTime)
    writer.name("payment_plan")
    intAdapter.toJson(writer, value_.paymentPlan)
    writer.endObject()
  }
}
