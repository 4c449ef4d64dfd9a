/*
 * Room database that exposes a single DAO for stored test results.
 */
package com.welvotor.learngujaratigrammar.features.data.source.database

import androidx.room.RoomDatabase
import dao.TestResultDao

abstract class MyDatabase: RoomDatabase() {
    abstract fun getTestResultDao(): TestResultDao
}
