package config

import com.welvotor.learngujaratigrammar.features.domain.model.server.tags.PreviousExam

/**
 * The previous exams of the server (get-prev-exams), kept for the MCQ cards: a card shows the
 * exams its question appeared in (McqListCoroutine). Filled once, when the first MCQ page loads.
 */
object PreviousExamsCache {
    /**
     * The list object is fixed; only its contents are filled.
     */
    @JvmField
    val previousExams = ArrayList<PreviousExam>()
}
