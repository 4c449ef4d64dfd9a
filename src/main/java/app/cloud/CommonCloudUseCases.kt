package app.cloud

import com.welvotor.learngujaratigrammar.features.data.source.server.CommonCloudNao
import com.welvotor.learngujaratigrammar.features.domain.model.server.exams.GetPrevExamsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.GetMcqsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.GetTagsReqBody
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.PreviousExam
import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.Tag
import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.resultOf

/**
 * Course content from the server: the payload, or a failure of app.network.result (ApiFailure,
 * InternetFailure, ServerRequestConnect, UnknownFailure).
 */
class CommonCloudUseCases(private val commonCloudNao: CommonCloudNao) {
    /**
     * The subject id is sent in the request body. The caller gets a Result, never the bare list,
     * so a failure has to be checked for.
     */
    suspend fun fetchTags(subject: Int): Result<List<Tag>> =
        resultOf { commonCloudNao.fetchTags(GetTagsReqBody(subject = subject)) }

    /**
     * Both filters may be null. StateCoroutine passes null for both when it fills the
     * previous-exams cache.
     */
    suspend fun fetchPrevExams(examBody: Int?, examSection: Int?): Result<List<PreviousExam>> =
        resultOf { commonCloudNao.fetchPrevExams(GetPrevExamsReqBody(examBody = examBody, examSection = examSection)) }

    /**
     * StateCoroutine passes offset = topicId * topicNumber and limit = topicNumber. For example, 3
     * and 20 give offset 60 and limit 20.
     */
    suspend fun fetchMcqs(offset: Int, limit: Int, examId: Int?, tagId: Int?): Result<List<MCQ>> =
        resultOf { commonCloudNao.fetchMcqs(GetMcqsReqBody(offset = offset, limit = limit, examId = examId, tagId = tagId)) }
}
