package app.db

import app.room.ChoiceE
import app.room.ItemModel
import app.room.pool.BadgeHolder
import app.room.pool.PooledTransactionScope
import app.sqlite.Database

class DatabaseTransactionRunner(
    val database: SupportConnection,
) : ItemModel, BadgeHolder {

    override val db: Database get() = database

    override suspend fun <R> withTransaction(
        s: String,
        l: (SupportStatement) -> R,
    ): R {
        // The prepared statement is closed when l returns or throws, so l must not keep it for
        // later use.
        return database.prepare(s).use { l(it) }
    }

    override suspend fun isOpen(): Boolean {
        // This reports whether a transaction is open on the underlying database, not whether the
        // connection itself is open.
        return database.db.inTransaction()
    }

    override suspend fun <R> runWithMode(
        f: ChoiceE,
        p: suspend PooledTransactionScope.() -> R,
    ): R {
        return runTransaction(f, p)
    }

    /** Runs [block] inside a transaction opened in the mode given by [f]. */
    suspend fun <R> runTransaction(f: ChoiceE, block: suspend PooledTransactionScope.() -> R): R {
        val supportDb = database.db
        // The transaction state is queried before beginning; the result is not used.
        supportDb.inTransaction()
        when (f) {
            ChoiceE.DEFERRED -> supportDb.beginDeferredTransaction()
            ChoiceE.IMMEDIATE -> supportDb.beginImmediateTransaction()
            ChoiceE.EXCLUSIVE -> supportDb.beginExclusiveTransaction()
        }
        try {
            // The scope is built with this runner and the value 1 for every mode.
            val result = PooledTransactionScope(this, 1).block()
            // Only reached when block returns normally; if it throws, endTransaction runs without
            // this call.
            supportDb.setTransactionSuccessful()
            return result
        } finally {
            // Runs on success and on failure, so the transaction begun above is always ended
            // before returning or rethrowing.
            supportDb.endTransaction()
            supportDb.inTransaction()
        }
    }
}
