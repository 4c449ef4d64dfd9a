/*
 * Wraps the exam code strings listed under the JSON key items, which is required.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class McqExamCodes(
    @Json(name = "items") @JvmField val items: List<String>
)
