/*
 * One previous exam as returned by the server: title, id, year and question count, with the count
 * read from q_count.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.exams

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousExam(
    @Json(name = "item_title") val itemTitle: String,
    @Json(name= "item_id") val itemId: Int,
    @Json(name = "item_year") val itemYear: Int,
    @Json(name = "q_count") val totalMcqs: Int,
)
