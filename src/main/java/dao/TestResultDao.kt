package dao

import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats

/**
 * The stored exam results (table test_result).
 */
interface TestResultDao {
    /**
     * Inserts one result. A result whose id is already stored fails instead of replacing it.
     */
    suspend fun insert(liveTestResult: LiveTestResult)

    /** [limit] results, newest first, after skipping [offset]. */
    suspend fun getPage(limit: Int, offset: Int): List<LiveTestResult>

    /** Number of stored exams and their total time in whole hours (f_time is in seconds). */
    suspend fun getStats(): LiveTestStats
}
