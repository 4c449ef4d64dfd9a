/*
 * Holds one tag from the server: its id, its title and its question count, which is read from the
 * JSON key q_count.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "item_id")
    val itemId: Int,
    @Json(name = "item_title")
    val itemTitle: String,
    @Json(name = "q_count")
    val mcqCount: Int
)
