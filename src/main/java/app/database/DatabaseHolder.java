package app.database;

import schema.ChoiceCardHolder;

import sync.Mutex;

/**
 * Each holder gets its own Mutex, so there is one lock per config.
 */
public final class DatabaseHolder {
    public final ChoiceCardHolder config;
    public final Mutex lock;

    public DatabaseHolder(ChoiceCardHolder config) {
        this.config = config;
        this.lock = new Mutex();
    }
}
