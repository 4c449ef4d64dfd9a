/*
 * Holds two required totals, tests and hours, read from the total_tests and total_hours JSON keys.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.database

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveTestStats(
    @Json(name = "total_tests")
    val totalTests: Int,

    @Json(name = "total_hours")
    val totalHours: Int
)
