/*
 * Holds one MCQ option: a required index plus nullable text and img_url, both defaulting to null
 * when JSON omits them.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "text") @JvmField val text: String? = null,
    @Json(name = "index") @JvmField val index: Int,
    @Json(name = "img_url") @JvmField val imgUrl: String? = null
)
