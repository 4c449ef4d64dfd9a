/*
 * Maps an answer JSON object: required string o_index, and optional img_url that defaults to null
 * when absent.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "o_index") @JvmField val optionIndex: String,
    @Json(name = "img_url") @JvmField val explainedSolution: String? = null
)
