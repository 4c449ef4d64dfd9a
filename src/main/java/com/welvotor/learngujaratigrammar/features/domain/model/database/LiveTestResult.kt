/*
 * Holds one live test result and maps each Kotlin property to a short JSON key such as t_c_a. The
 * five count and time fields must be present. The id, title, subTitle, name and dateAndTime fields
 * have defaults, with -1L for dateAndTime.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.database

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveTestResult(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "sub_title")
    val subTitle: String? = null,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "f_time")
    val finishTime: Int,

    @Json(name = "total_mcqs")
    val totalMcqs: Int,

    @Json(name = "t_c_a")
    val totalCorrectAttempts: Int,

    @Json(name = "t_i_a")
    val totalIncorrectAttempts: Int,

    @Json(name = "t_oe_a")
    val totalOptionEAttempts: Int,

    @Json(name = "dateandtime")
    val dateAndTime: Long = -1L
)
