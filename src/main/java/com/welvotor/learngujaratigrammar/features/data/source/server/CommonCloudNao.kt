/*
 * Retrofit service for study content: tags, previous exams, exam sections and MCQs, each fetched
 * by a suspending POST whose body carries the query. Every call returns a NetworkResponse whose
 * success side wraps a List of the requested model and whose error side wraps a String. Previous
 * exams come back as PreviousExam from the tags model package, although their request body comes
 * from the exams package.
 */
package com.welvotor.learngujaratigrammar.features.data.source.server

import com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections.ExamSection
import com.welvotor.learngujaratigrammar.features.domain.model.server.exam_sections.GetExamSectionsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.exams.GetPrevExamsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.GetMcqsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.GetTagsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.PreviousExam
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The four methods share one response envelope and differ only in the path, the request type and
 * the element type of the returned list.
 */
interface CommonCloudNao {

    //get-tags
    @POST("get-tags")
    @JvmSuppressWildcards
    suspend fun fetchTags(
        @Body getTagsReqBody: GetTagsReqBody
    ): NetworkResponse<SuccessResponse<List<Tag>>, ErrorResponse<String>>


    //get-prev-exams
    @POST("get-prev-exams")
    @JvmSuppressWildcards
    suspend fun fetchPrevExams(
        @Body getPrevExamsReqBody: GetPrevExamsReqBody
    ): NetworkResponse<SuccessResponse<List<PreviousExam>>, ErrorResponse<String>>

    //get-exam-sections
    @POST("get-exam-sections")
    @JvmSuppressWildcards
    suspend fun fetchExamSections(
        @Body getExamSectionsReqBody: GetExamSectionsReqBody
    ): NetworkResponse<SuccessResponse<List<ExamSection>>, ErrorResponse<String>>


    //get-mcqs
    @POST("get-mcqs")
    @JvmSuppressWildcards
    suspend fun fetchMcqs(
        @Body getMcqsReqBody: GetMcqsReqBody
    ): NetworkResponse<SuccessResponse<List<MCQ>>, ErrorResponse<String>>

}
