/*
 * Concrete Room database over a single test_result table. The DAO is created lazily, schema
 * creation and opening are handed to TestResultOpenDelegate, and no type converters,
 * auto-migrations or migration specs are declared.
 */
package com.welvotor.learngujaratigrammar.features.data.source.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.TestResultOpenDelegate
import dao.TestResultDao
import dao.TestResultDao_Impl
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class MyDatabase_Impl : MyDatabase() {

    /**
     * Lazy, so every getTestResultDao call returns the same DAO, built on first use.
     */
    private val testResultDaoLazy = lazy { TestResultDao_Impl(this) }


    override fun getTestResultDao(): TestResultDao = testResultDaoLazy.value

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * Registers the DAO with an empty converter list, meaning it needs no type converter classes.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        LinkedHashMap<KClass<*>, List<KClass<*>>>().also { linkedHashMap ->
            linkedHashMap.put(TestResultDao::class, emptyList())
        }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun createOpenDelegate(): RoomOpenDelegate = TestResultOpenDelegate(this)

    /**
     * Tracks changes to test_result only, with no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "test_result")

    override fun clearAllTables() {
        // The false argument tells Room there are no foreign keys to handle while deleting the
        // rows of test_result.
        super.performClear(false, "test_result")
    }

    /**
     * Lets the open delegate, which lives in another package, start invalidation tracking on open.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
