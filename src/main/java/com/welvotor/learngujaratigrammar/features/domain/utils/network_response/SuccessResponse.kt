package com.welvotor.learngujaratigrammar.features.domain.utils.network_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's success envelope. Wire format (shared with the stub server in stubs/server):
 *   success: HTTP 2xx, body {"data": <payload>}
 *   error:   HTTP 4xx/5xx, body {"error_code": <int>, "message": "<text>"} (see ErrorResponse); the
 *            app branches on error_code (400, 404, 500, 501, 602), not on the HTTP status.
 */
@JsonClass(generateAdapter = true)
data class SuccessResponse<T>(
    @Json(name = "data")
    val data: T
)
