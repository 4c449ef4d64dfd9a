/*
 * Request body for fetching exam sections; requestCredentials falls back to its default when not
 * passed.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetExamSectionsReqBody(
    @Json(name = "requestCredentials") val requestCredentials: String = "YOUR_REQUEST_CREDENTIALS",
    )
