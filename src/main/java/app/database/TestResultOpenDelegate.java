/*
 * Room open delegate for schema version 2 with a single table, test_result. Room drives it through
 * its callbacks: createAllTables builds the table and the identity row, dropAllTables removes the
 * table, onPreMigrate clears FTS triggers, and onValidateSchema compares the live table with a
 * hand-built TableInfo. onOpen connects the database's invalidation tracker on each open. The SQL
 * in createAllTables and the expected columns in onValidateSchema describe the same table and must
 * change together.
 */
package app.database;

import androidx.room.RoomOpenDelegate;

import androidx.room.RoomOpenDelegate.ValidationResult;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;

import com.welvotor.learngujaratigrammar.features.data.source.database.MyDatabase_Impl;

import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TestResultOpenDelegate extends RoomOpenDelegate {

    public final MyDatabase_Impl database;

    public TestResultOpenDelegate(MyDatabase_Impl db) {
        // The first hash must equal the identity_hash inserted in createAllTables, so change the two
        // together.
        super(2, "ab17a144d27b534e7584f108fa764fac", "c66c9c0a216f200aa40b48ccfc7d4536");
        this.database = db;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Omitting dateandtime on insert stores -1. onValidateSchema expects the same default as
        // the string "-1", so the two must stay in step.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `test_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `sub_title` TEXT, `name` TEXT NOT NULL, `f_time` INTEGER NOT NULL, `total_mcqs` INTEGER NOT NULL, `t_c_a` INTEGER NOT NULL, `t_i_a` INTEGER NOT NULL, `t_oe_a` INTEGER NOT NULL, `dateandtime` INTEGER NOT NULL DEFAULT -1)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, even if
        // createAllTables runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab17a144d27b534e7584f108fa764fac')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays and is rewritten by createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_result`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Runs on every open, not just on creation, so change tracking is wired up for existing
        // databases too.
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Clears FTS sync triggers before any migration step runs on this connection.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        Map columns = new LinkedHashMap();
        // Column arguments are name, type, notNull, primary-key position, default and origin. id
        // is the only column with key position 1, and it is nullable because the CREATE statement
        // gives it no NOT NULL.
        columns.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        columns.put("title", new Column("title", "TEXT", true, 0, null, 1));
        columns.put("sub_title", new Column("sub_title", "TEXT", false, 0, null, 1));
        columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        columns.put("f_time", new Column("f_time", "INTEGER", true, 0, null, 1));
        columns.put("total_mcqs", new Column("total_mcqs", "INTEGER", true, 0, null, 1));
        columns.put("t_c_a", new Column("t_c_a", "INTEGER", true, 0, null, 1));
        columns.put("t_i_a", new Column("t_i_a", "INTEGER", true, 0, null, 1));
        columns.put("t_oe_a", new Column("t_oe_a", "INTEGER", true, 0, null, 1));
        // The default is compared as text. A table created with any other DEFAULT, or none, fails
        // validation.
        columns.put("dateandtime", new Column("dateandtime", "INTEGER", true, 0, "-1", 1));
        Set foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        TableInfo expected = new TableInfo("test_result", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(connection, "test_result");
        // Any difference in columns, types, nullability, key position, defaults, foreign keys or
        // indices fails validation. The message then carries both table descriptions for
        // diagnosis.
        if (!expected.equals(found)) {
            return new ValidationResult(false, "test_result(com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new ValidationResult(true, null);
    }
}
