/*
 * Holds an MCQ question's optional text and img_url, both defaulting to null when JSON omits them.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "text") @JvmField val text: String? = null,
    @Json(name = "img_url") @JvmField val imgUrl: String? = null
)
