/*
 * Holds a Float rating and a Long lastTime mapped to JSON, both defaulting to zero when missing.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.sharedpref

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppRating(
    @Json(name = "rating")
    val rating: Float = 0.0f,
    @Json(name = "lastTime")
    val lastTime: Long = 0L,
)
