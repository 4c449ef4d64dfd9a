package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.TestResultQuery
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestStats

class TestResultDao_Impl(private val __db: RoomDatabase) : TestResultDao {

    /**
     * The insert that CallbackHandler kind 8 inlines: INSERT OR ABORT, so a row whose id exists fails.
     */
    val insertAdapter: EntityInsertAdapter<LiveTestResult> = object : EntityInsertAdapter<LiveTestResult>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `test_result` (`id`,`title`,`sub_title`,`name`,`f_time`,`total_mcqs`,`t_c_a`,`t_i_a`,`t_oe_a`,`dateandtime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: LiveTestResult) {
            val id = entity.id
            if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
            statement.bindText(2, entity.title)
            val subTitle = entity.subTitle
            if (subTitle == null) statement.bindNull(3) else statement.bindText(3, subTitle)
            statement.bindText(4, entity.name)
            statement.bindLong(5, entity.finishTime.toLong())
            statement.bindLong(6, entity.totalMcqs.toLong())
            statement.bindLong(7, entity.totalCorrectAttempts.toLong())
            statement.bindLong(8, entity.totalIncorrectAttempts.toLong())
            statement.bindLong(9, entity.totalOptionEAttempts.toLong())
            statement.bindLong(10, entity.dateAndTime)
        }
    }

    override suspend fun insert(liveTestResult: LiveTestResult) =
        performSuspending(__db, false, true) { insertAdapter.insert(it, liveTestResult) }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getPage(limit: Int, offset: Int): List<LiveTestResult> =
        performSuspending(__db, true, false, TestResultQuery(limit, offset) as (androidx.sqlite.SQLiteConnection) -> List<LiveTestResult>)

    override suspend fun getStats(): LiveTestStats = performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*), COALESCE(SUM(`f_time`), 0) / ? FROM `test_result`")
        try {
            statement.bindLong(1, 3600)
            statement.step()
            LiveTestStats(totalTests = statement.getLong(0).toInt(), totalHours = statement.getLong(1).toInt())
        } finally {
            statement.close()
        }
    }
}
