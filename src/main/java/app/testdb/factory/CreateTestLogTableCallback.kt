package app.testdb.factory

import autoHideTimer.RoomOpenCallback
import lastState.SupportDatabase

class CreateTestLogTableCallback : RoomOpenCallback {

    constructor(version: Int, identityHash: Int):super(version, identityHash)

    override fun onCreate(database: SupportDatabase) {
        // This runs only when the database file is first created. The table's column set is fixed
        // here.
        database.execSQL("CREATE TABLE test_log (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,device_id TEXT NOT NULL,case_type INTEGER NOT NULL,log_name TEXT NOT NULL,log_result TEXT NOT NULL,create_time INTEGER NOT NULL)")
    }
}
