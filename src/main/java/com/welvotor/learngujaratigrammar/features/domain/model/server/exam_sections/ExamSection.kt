/*
 * An exam section's integer id and title, bound to the JSON keys item_id and item_title.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExamSection(
    @Json(name = "item_id") val itemId: Int,
    @Json(name = "item_title") val itemTitle: String
)
