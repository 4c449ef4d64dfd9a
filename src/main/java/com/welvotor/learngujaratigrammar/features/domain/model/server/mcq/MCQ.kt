/*
 * Maps one MCQ from JSON: required integer mcq_id and mcq_stuff, plus optional mcq_exam_codes that
 * defaults to null.
 */
package com.welvotor.learngujaratigrammar.features.domain.model.server.mcq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MCQ(
    @Json(name = "mcq_id") @JvmField val mcqId: Int,
    @Json(name = "mcq_stuff") @JvmField val mcqStuff: McqStuff,
    @Json(name = "mcq_exam_codes") @JvmField val mcqExamCodes: McqExamCodes? = null
)
