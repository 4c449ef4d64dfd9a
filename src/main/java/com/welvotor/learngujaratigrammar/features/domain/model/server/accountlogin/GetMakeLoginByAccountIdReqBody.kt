/*
 * Request body carrying a user id and an app id, serialized under the JSON names userId and appId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMakeLoginByAccountIdReqBody(
    @Json(name = "userId") val userId: Long,
    @Json(name = "appId") val appId: Int,
)
