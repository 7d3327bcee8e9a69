package app.testdb.factory

import androidx.room.migration.Migration as RoomOpenCallback
import androidx.sqlite.db.SupportSQLiteDatabase as SupportDatabase

class CreateTestLogTableCallback : RoomOpenCallback {

    constructor(version: Int, identityHash: Int):super(version, identityHash)

    override fun migrate(database: SupportDatabase) {
        // This runs when the database moves from the start to the end version; it adds the
        // test_log table with a fixed column set.
        database.execSQL("CREATE TABLE test_log (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,device_id TEXT NOT NULL,case_type INTEGER NOT NULL,log_name TEXT NOT NULL,log_result TEXT NOT NULL,create_time INTEGER NOT NULL,case_create_time INTEGER NOT NULL)")
    }
}
