/*
 * Maps snake_case server keys to plan properties. None has a default, so the generated adapter
 * requires every key to be present and non-null.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivePurchase(
    @Json(name = "plan_id") val planId: Int,
    @Json(name = "validity") val planValidity: Int,
    @Json(name = "activation_time") val planActivationTime: Long,
    @Json(name = "free_trial_usage") val freeTrialUsage: Boolean
)
