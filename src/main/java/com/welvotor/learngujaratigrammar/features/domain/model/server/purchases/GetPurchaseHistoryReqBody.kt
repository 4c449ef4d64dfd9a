/*
 * Request body with one field, a numeric userId, serialized under the key userId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPurchaseHistoryReqBody(
    @Json(name = "userId") val userId: Long) {
}
