/*
 * Request body for fetching previous exams: requestCredentials with a default, plus optional
 * examBody and examSection values that default to null.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPrevExamsReqBody(
    @Json(name = "requestCredentials") val requestCredentials: String = "YOUR_REQUEST_CREDENTIALS",
    @Json(name = "examBody") val examBody: Int? = null,
    @Json(name = "examSection") val examSection: Int? = null,
)
