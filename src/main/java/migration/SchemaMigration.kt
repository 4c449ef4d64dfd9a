package migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The app database's migration from schema 1 to 2 (app.database.SchemaVersions.version), which
 * adds the dateandtime column with the -1 default that TestResultOpenDelegate expects. [kind] is the
 * variant number the merged class carried (7 for this one); it selects nothing else here.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    /**
     * Runs once, when a database at version 1 is opened by version 2.
     */
    override fun migrate(connection: SQLiteConnection) {
        // A NOT NULL column added to existing rows needs a default. Every row stored before the
        // migration gets -1.
        connection.execSQL("ALTER TABLE `test_result` ADD COLUMN `dateandtime` INTEGER NOT NULL DEFAULT -1")
    }
}
