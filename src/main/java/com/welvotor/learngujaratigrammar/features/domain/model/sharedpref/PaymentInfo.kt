/*
 * Pairs a Long activation time with an Int payment plan, both required, under JSON keys time and
 * payment_plan.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo (
    @Json(name = "time")
    val activationTime : Long,
    @Json(name = "payment_plan")
    val paymentPlan : Int
)
