package com.dormelin.weeye.test.db

import androidx.room.Database
import androidx.room.RoomDatabase

import androidx.room.migration.Migration

import android.content.Context
import app.testdb.factory.CreateTestLogTableCallback
import app.testdb.factory.TestDatabaseProvider

@Database(
    version = 3,
    entities = [CaseEntity::class, LogEntity::class],
    autoMigrations = [
        // 自动迁移（用于非破坏性模式更改）
    ]
)
/*
测试相关数据库的定义
 */
abstract class TestDatabase : RoomDatabase() {

    abstract fun getCaseDao(): CaseDao

    abstract fun getLogDao(): LogDao

    companion object {

        /**
         * Callback for moving a version 2 database to version 3, which must match the version
         * declared above.
         */
        val migrate_2_3: Migration = CreateTestLogTableCallback(2, 3)

        /**
         * The opened database, null until TestDatabaseProvider first builds it.
         */
        var instance: TestDatabase? = null

        // One provider, so that its lock guards every first use.
        private val provider = TestDatabaseProvider()

        /** The one test database of the process, opened on first use. */
        fun getInstance(context: Context): TestDatabase = provider.getDatabase(context)
    }
}
