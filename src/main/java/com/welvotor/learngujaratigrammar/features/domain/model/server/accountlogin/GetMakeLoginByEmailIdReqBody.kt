/*
 * Request body carrying an email id and an app id, serialized under the JSON names emailId and
 * appId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMakeLoginByEmailIdReqBody(
    @Json(name = "emailId") val emailId: String,
    @Json(name = "appId") val appId: Int,
)
