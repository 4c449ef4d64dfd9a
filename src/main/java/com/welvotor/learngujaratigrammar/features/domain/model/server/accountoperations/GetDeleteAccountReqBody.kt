/*
 * Carries the single userId of an account-deletion request, serialized under the key userId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.accountoperations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDeleteAccountReqBody(
    @Json(name = "userId")
    val userId: Long
)
