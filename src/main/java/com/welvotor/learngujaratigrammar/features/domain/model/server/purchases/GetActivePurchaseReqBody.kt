/*
 * Request body holding only a numeric userId, written and read under the JSON key userId.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.purchases

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetActivePurchaseReqBody(@Json(name = "userId") val userId: Long)
