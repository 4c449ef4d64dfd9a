/*
 * Reads one page of test_result rows, newest id first, and maps each row to a LiveTestResult. As a
 * Function1, it takes a SQLiteConnection and returns the List; limit and offset are fixed when it
 * is built.
 */
package app.database;

import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TestResultQuery implements Function1 {
    public final int limit;
    public final int offset;

    public TestResultQuery(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // With limit 10 and offset 20, this skips the 20 highest ids and returns the next 10,
        // still in descending id order.
        SQLiteStatement statement = connection.prepare("SELECT * FROM test_result ORDER BY id DESC LIMIT ? OFFSET ?");
        try {
            statement.bindLong(1, this.limit);
            statement.bindLong(2, this.offset);
            // Looking columns up by name keeps the mapping independent of the column order in
            // SELECT *. A column missing from the table throws here, before any row is read.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_title");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "f_time");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_mcqs");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t_c_a");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t_i_a");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "t_oe_a");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateandtime");
            List result = new ArrayList();
            while (statement.step()) {
                // id is the one nullable integer, so it becomes null rather than 0. Every integer
                // except dateandtime is narrowed from long to int.
                Integer valueOf = statement.isNull(columnIndex) ? null : Integer.valueOf((int) statement.getLong(columnIndex));
                String text = statement.getText(columnIndex2);
                // sub_title is the only nullable text column. title and name are read directly
                // because the table declares them NOT NULL.
                String text2 = statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3);
                String text3 = statement.getText(columnIndex4);
                int i = (int) statement.getLong(columnIndex5);
                int i2 = (int) statement.getLong(columnIndex6);
                int i3 = (int) statement.getLong(columnIndex7);
                int i4 = (int) statement.getLong(columnIndex8);
                int i5 = (int) statement.getLong(columnIndex9);
                // Kept as a long. Rows that never set it hold the table default of -1.
                long j = statement.getLong(columnIndex10);
                result.add(new LiveTestResult(valueOf, text, text2, text3, i, i2, i3, i4, i5, j));
            }
            return result;
        } finally {
            // Closing in finally releases the statement even when binding, a column lookup or row
            // mapping throws.
            statement.close();
        }
    }
}
