/*
 * Holds a day, month and year as plain integers with no range checks, and Moshi generates its JSON
 * adapter from the three named fields.
 */
package com.welvotor.learngujaratigrammar.ui.features.utils.date_and_time

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyDate(
    @Json(name = "day")
    val day: Int,
    @Json(name = "month")
    val month: Int,
    @Json(name = "year")
    val year: Int
)
