package app.testdb.factory

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateTestLogTableCallback : Migration {

    constructor(version: Int, identityHash: Int):super(version, identityHash)

    override fun migrate(database: SupportSQLiteDatabase) {
        // This runs when the database moves from the start to the end version; it adds the
        // test_log table with a fixed column set.
        database.execSQL("CREATE TABLE test_log (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,device_id TEXT NOT NULL,case_type INTEGER NOT NULL,log_name TEXT NOT NULL,log_result TEXT NOT NULL,create_time INTEGER NOT NULL,case_create_time INTEGER NOT NULL)")
    }
}
