package app.database;

import delegate.ChoiceE;

import schema.TextCardHolder;

import tableinfo.Column;
import tableinfo.TableInfo;

import sqlutil.UiState;

import com.welvotor.learngujaratigrammar.features.data.source.database.MyDatabase_Impl;

import sqlite.SQLiteConnection;

import helpers.ContextHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class TestResultOpenDelegate extends ChoiceE {

    public final MyDatabase_Impl database;

    public TestResultOpenDelegate(MyDatabase_Impl db) {
        // The first hash must equal the identity_hash inserted in onCreate, so change the two
        // together.
        super(2, "ab17a144d27b534e7584f108fa764fac", "c6401ab10de39b4195686b5ab86fa9bb");
        this.database = db;
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // Every column here must match onValidateSchema exactly (type, NOT NULL, the -1 default),
        // or validation fails on open.
        UiState.execute(connection, "CREATE TABLE IF NOT EXISTS `test_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `sub_title` TEXT, `name` TEXT NOT NULL, `f_time` INTEGER NOT NULL, `total_mcqs` INTEGER NOT NULL, `t_c_a` INTEGER NOT NULL, `t_i_a` INTEGER NOT NULL, `t_oe_a` INTEGER NOT NULL, `dateandtime` INTEGER NOT NULL DEFAULT -1)");
        UiState.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, even if onCreate
        // runs again.
        UiState.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab17a144d27b534e7584f108fa764fac')");
    }

    @Override
    public final void onDropAllTables(SQLiteConnection connection) {
        // Only the data table is dropped; room_master_table stays and is rewritten by onCreate.
        UiState.execute(connection, "DROP TABLE IF EXISTS `test_result`");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Invalidation tracking has to be set up on every open, not only at creation.
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostOpen(SQLiteConnection connection) {
        ContextHelper.ensureTables(connection);
    }

    @Override
    public final TextCardHolder onValidateSchema(SQLiteConnection connection) {
        Map columns = new LinkedHashMap();
        // Only id has 1 first, matching its PRIMARY KEY, and it is nullable because the SQL
        // declares no NOT NULL.
        columns.put("id", new Column(1, "id", "INTEGER", null, false, 1));
        columns.put("title", new Column(0, "title", "TEXT", null, true, 1));
        columns.put("sub_title", new Column(0, "sub_title", "TEXT", null, false, 1));
        columns.put("name", new Column(0, "name", "TEXT", null, true, 1));
        columns.put("f_time", new Column(0, "f_time", "INTEGER", null, true, 1));
        columns.put("total_mcqs", new Column(0, "total_mcqs", "INTEGER", null, true, 1));
        columns.put("t_c_a", new Column(0, "t_c_a", "INTEGER", null, true, 1));
        columns.put("t_i_a", new Column(0, "t_i_a", "INTEGER", null, true, 1));
        columns.put("t_oe_a", new Column(0, "t_oe_a", "INTEGER", null, true, 1));
        // "-1" mirrors the DEFAULT -1 in the CREATE statement.
        columns.put("dateandtime", new Column(0, "dateandtime", "INTEGER", "-1", true, 1));
        // The table declares no foreign keys or indices, so both sets stay empty.
        Set foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        TableInfo expected = new TableInfo("test_result", columns, foreignKeys, indices);
        TableInfo found = UiState.readTableInfo(connection, "test_result");
        // On mismatch, return the expected and found layouts instead of throwing, so the caller
        // decides how to fail.
        if (!expected.equals(found)) {
            return new TextCardHolder(false, "test_result(com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new TextCardHolder(true, null);
    }
}
