package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's error body, {"error_code": <int>, "message": <T>}; errorCode is the app-level code
 * (e.g. 404 no data, 602), which may differ from the HTTP status.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse<T>(
    @Json(name = "error_code")
    val errorCode: Int,
    @Json(name = "message")
    val message: T
)
