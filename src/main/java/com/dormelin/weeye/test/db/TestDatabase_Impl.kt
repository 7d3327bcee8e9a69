/*
 * Supplies the Room hooks TestDatabase needs: the open delegate, change tracking, table clearing
 * and the DAOs. Each DAO is created through DaoProvider only when first requested. Both tables are
 * registered with the invalidation tracker and with clearing.
 */
package com.dormelin.weeye.test.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec

import androidx.room.migration.Migration

import app.testdb.factory.CaseDaoImpl
import app.testdb.factory.DaoProvider
import app.testdb.factory.LogDaoImpl

import delegate.CaseRepository

import kotlin.reflect.KClass

class TestDatabase_Impl : TestDatabase() {

    /**
     * Built on the first getCaseDao call; Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance.
     */
    private val caseDaoLazy = lazy(DaoProvider(this,0))

    private val logDaoLazy = lazy(DaoProvider(this,1))


    override fun createOpenDelegate(): RoomOpenDelegate = CaseRepository(this)

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val ret = mutableListOf<Migration>()
        return ret
    }

    /**
     * There are no shadow tables or views; writes to test_case and test_log notify observers of
     * those tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "test_case", "test_log")
    }

    override fun clearAllTables() {
        // false means there are no foreign keys to handle while both tables are cleared.
        super.performClear(false, "test_case", "test_log")
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        val requiredAutoMigrationSpecs = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return requiredAutoMigrationSpecs
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val requiredTypeConverters = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Room expects each listed converter class to be supplied on the database builder.
        requiredTypeConverters[CaseDao::class] = CaseDaoImpl.getRequiredConverters()
        requiredTypeConverters[LogDao::class] = LogDaoImpl.getRequiredConverters()
        return requiredTypeConverters
    }

    /**
     * The cast throws ClassCastException if the lazily built object is not a CaseDao.
     */
    override fun getCaseDao() = caseDaoLazy.value as CaseDao

    override fun getLogDao() = logDaoLazy.value as LogDao

}
