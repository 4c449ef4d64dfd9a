/*
 * Runs the three test_result operations through Room's performSuspending, which hands each block a
 * database connection: insert writes in a transaction, and the two reads are read-only.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.TestResultQuery
import inserts.TestResultInsertAdapter
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats

class TestResultDao_Impl(private val __db: RoomDatabase) : TestResultDao {

    /**
     * The insert that CallbackHandler kind 8 inlines: INSERT OR ABORT, so a row whose id exists fails.
     */
    @JvmField
    val insertAdapter = TestResultInsertAdapter()

    override suspend fun insert(liveTestResult: LiveTestResult) =
        performSuspending(__db, false, true) { insertAdapter.insert(it, liveTestResult) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getPage(limit: Int, offset: Int): List<LiveTestResult> =
        performSuspending(__db, true, false, TestResultQuery(limit, offset) as (androidx.sqlite.SQLiteConnection) -> List<LiveTestResult>)

    override suspend fun getStats(): LiveTestStats = performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*), COALESCE(SUM(`f_time`), 0) / ? FROM `test_result`")
        try {
            // The divisor is bound rather than written into the SQL: 3600 seconds per hour.
            statement.bindLong(1, 3600)
            statement.step()
            LiveTestStats(totalTests = statement.getLong(0).toInt(), totalHours = statement.getLong(1).toInt())
        } finally {
            // Closed in finally, so a failed step does not leave the statement open.
            statement.close()
        }
    }
}
