package app.result

import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats
import dao.TestResultDao

/**
 * The stored exam results for the view models; every call returns a Result instead of throwing.
 */
class TestResultUseCases(private val testResultDao: TestResultDao) {
    /** Callers read pages as `api.loadPage(...)`. */
    val api: TestResultUseCases get() = this

    /** Page [page] (0 = newest) of [pageSize] results, newest first. */
    suspend fun loadPage(page: Int, pageSize: Int): Result<List<LiveTestResult>> =
        runCatching { testResultDao.getPage(pageSize, page * pageSize) }

    /**
     * A failed insert, including anything the DAO throws, comes back as a failed Result and is
     * never thrown to the caller.
     */
    suspend fun saveLiveTestResult(liveTestResult: LiveTestResult): Result<Unit> =
        runCatching { testResultDao.insert(liveTestResult) }

    /**
     * Stats over all stored results. A DAO exception becomes a failed Result here too.
     */
    suspend fun loadStats(): Result<LiveTestStats> = runCatching { testResultDao.getStats() }
}
