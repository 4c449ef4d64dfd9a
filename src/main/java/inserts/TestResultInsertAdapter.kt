package inserts

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult

/**
 * Room's insert adapter for `test_result` (dao.TestResultDao_Impl.insertAdapter): INSERT OR ABORT,
 * so a row whose id exists fails. bind is public so that CallbackHandler kind 8 can bind a statement
 * it prepared itself.
 */
class TestResultInsertAdapter : EntityInsertAdapter<LiveTestResult>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `test_result` (`id`,`title`,`sub_title`,`name`,`f_time`,`total_mcqs`,`t_c_a`,`t_i_a`,`t_oe_a`,`dateandtime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: LiveTestResult) {
        val id = entity.id
        // A null id is bound as NULL. A set id that already exists aborts the insert.
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
        statement.bindText(2, entity.title)
        val subTitle = entity.subTitle
        // Only subTitle is nullable. Title and name are bound as they are.
        if (subTitle == null) statement.bindNull(3) else statement.bindText(3, subTitle)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.finishTime.toLong())
        statement.bindLong(6, entity.totalMcqs.toLong())
        statement.bindLong(7, entity.totalCorrectAttempts.toLong())
        statement.bindLong(8, entity.totalIncorrectAttempts.toLong())
        statement.bindLong(9, entity.totalOptionEAttempts.toLong())
        // Already a Long, so it needs no conversion.
        statement.bindLong(10, entity.dateAndTime)
    }
}
