/*
 * Wraps a Room support connection as a PooledConnection, handing callers freshly prepared
 * statements.
 */
package app.db

import androidx.room.PooledConnection
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DatabaseTransactionRunner(
    val database: SupportSQLiteConnection,
) : PooledConnection {

    val db: SQLiteConnection get() = database

    override suspend fun <R> usePrepared(
        s: String,
        l: (SQLiteStatement) -> R,
    ): R {
        // use closes the statement once the lambda returns or throws.
        return database.prepare(s).use { l(it) }
    }

    suspend fun isOpen(): Boolean {
        return database.db.inTransaction()
    }
}
