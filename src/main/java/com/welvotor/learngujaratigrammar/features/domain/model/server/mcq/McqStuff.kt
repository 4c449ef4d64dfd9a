/*
 * Groups an MCQ's question (mcq), its Answer (mcq_a) and its option list (options); all three are
 * required.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class McqStuff(
    @Json(name = "mcq") @JvmField val question: Question,
    @Json(name = "mcq_a") @JvmField val answer: Answer,
    @Json(name = "options") @JvmField val options: List<Option>
)
