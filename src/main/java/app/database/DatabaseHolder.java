/*
 * Bundles one SQLite connection with a coroutine Mutex that starts unlocked; the holder itself
 * never takes the lock.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class DatabaseHolder {
    public final SQLiteConnection config;
    public final Mutex lock;

    public DatabaseHolder(SQLiteConnection config) {
        this.config = config;
        this.lock = MutexKt.Mutex(false);
    }
}
