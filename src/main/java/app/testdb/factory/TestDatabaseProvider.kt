/*
 * Returns the TestDatabase held in TestDatabase.instance and builds it with Room as test_db.db on
 * first use. The instance is checked first without a lock and again under a lock on this provider,
 * so concurrent first calls on one provider build only one database.
 */
package app.testdb.factory

import android.content.Context
import androidx.room.Room
import com.dormelin.weeye.test.db.TestDatabase

class TestDatabaseProvider {

    @JvmName("getDatabase")
    internal fun getDatabase(context: Context): TestDatabase {
        if (TestDatabase.instance != null) {
            return TestDatabase.instance as TestDatabase
        }
        return synchronized(this) {
            if (TestDatabase.instance != null) return@synchronized TestDatabase.instance as TestDatabase
            val builder = Room.databaseBuilder(context, TestDatabase::class.java, "test_db.db")
            // When a migration is missing, Room drops and recreates the tables, and the stored
            // data is lost.
            builder.fallbackToDestructiveMigration()
            TestDatabase.instance = builder.build()
            TestDatabase.instance as TestDatabase
        }
    }
}
