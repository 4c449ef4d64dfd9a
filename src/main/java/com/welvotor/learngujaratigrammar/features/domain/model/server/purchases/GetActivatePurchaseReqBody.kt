/*
 * Carries the seven values of a purchase activation request body, each serialized under a JSON key
 * identical to its property name. Every field is required and non-null.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetActivatePurchaseReqBody(
    @Json(name = "userId") val userId: Long,
    @Json(name = "planId") val planId: Int,
    @Json(name = "validity") val validity: Int,
    @Json(name = "paymentPlatform") val paymentPlatform: Int,
    @Json(name = "price") val price: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "orderId") val orderId: String,
)
