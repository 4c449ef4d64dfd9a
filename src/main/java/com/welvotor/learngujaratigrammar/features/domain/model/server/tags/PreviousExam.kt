/*
 * Holds one past exam item from the server: its title, numeric id and year, mapped from snake_case
 * JSON keys.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousExam(
    @Json(name = "item_title")
    val itemTitle: String,
    @Json(name = "item_id")
    val itemId: Int,
    @Json(name = "item_year")
    val itemYear: Int
)
