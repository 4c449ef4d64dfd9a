/*
 * Request body for fetching tags: a subject number plus a credentials string that has a default
 * when not given.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTagsReqBody(
    @Json(name = "requestCredentials")
    val requestCredentials: String="YOUR_REQUEST_CREDENTIALS",
    @Json(name = "subject")
    val subject: Int
)
