/*
 * Purchase record with seven non-null fields, read from snake_case JSON keys such as plan_id,
 * activation_time, payment_pf and order_id into camelCase properties.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistory(@Json(name = "plan_id") val planId: Int,
    @Json(name = "validity") val validity: Int, @Json(name = "activation_time")
    val activationTime: Long, @Json(name = "payment_pf") val paymentPlatform: Int, @Json(name = "price")
    val price: String, @Json(name = "currency") val currency: String, @Json(name = "order_id")
    val orderId: String)
