package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required; absence of any one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class McqStuff(
    @Json(name = "mcq") val question: Question,
    @Json(name = "mcq_a") val answer: Answer,
    @Json(name = "options") val options: List<Option>
)
