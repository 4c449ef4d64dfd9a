/*
 * Request body for fetching MCQs: offset and limit are required, requestCredentials has a fixed
 * default, and examId and tagId default to null.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMcqsReqBody(
    @Json(name = "requestCredentials") val requestCredentials: String = "YOUR_REQUEST_CREDENTIALS",
    @Json(name = "offset") val offset: Int,
    @Json(name = "limit") val limit: Int,
    @Json(name = "examId") val examId: Int? = null,
    @Json(name = "tagId") val tagId: Int? = null,
)
