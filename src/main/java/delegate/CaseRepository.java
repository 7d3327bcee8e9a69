/*
 * Room's open delegate for the test database: Room calls createAllTables on a new file,
 * dropAllTables when it recreates the schema, and onValidateSchema to compare the file's tables
 * with the columns listed there, while the version and identity hash given to the superclass tell
 * it whether the file matches. The CREATE statements, the validation maps and the hash must change
 * together.
 */
package delegate;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates, drops and checks the tables of the test database (version 3): test_case and
 * test_log. The identity hash is the MD5 of the two CREATE statements below.
 */
public final class CaseRepository extends RoomOpenDelegate {
    /**
     * Written into room_master_table at creation and passed to the superclass, so the stored row
     * and this constant must stay equal for an existing file to be accepted.
     */
    private static final String IDENTITY_HASH = "b66778501f8197647b6c31beda197a12";
    /**
     * end_time is the only nullable column, matching notNull false for it in onValidateSchema.
     */
    private static final String CREATE_CASE = "CREATE TABLE IF NOT EXISTS `test_case` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_type` INTEGER NOT NULL, `case_name` TEXT NOT NULL, `test_result` TEXT NOT NULL, `device_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `end_time` INTEGER)";
    private static final String CREATE_LOG = "CREATE TABLE IF NOT EXISTS `test_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `case_type` INTEGER NOT NULL, `case_create_time` INTEGER NOT NULL, `log_name` TEXT NOT NULL, `log_result` TEXT NOT NULL, `create_time` INTEGER NOT NULL)";

    public final RoomDatabase database;

    public CaseRepository(RoomDatabase database) {
        // Version 3, with the same hash given as both the current and the legacy identity hash.
        super(3, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Both tables first, then Room's master table and its row; IF NOT EXISTS leaves tables
        // already in the file untouched.
        SQLite.execSQL(connection, CREATE_CASE);
        SQLite.execSQL(connection, CREATE_LOG);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id Room reads, so recreating the
        // tables overwrites the old hash instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // room_master_table is left in place; the next createAllTables replaces its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_case`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `test_log`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
        // No open callbacks are registered on the test database.
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // The invalidation tracker's own set-up is protected in RoomDatabase; the test DAOs read
        // and write directly and keep no observers.
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes the sync triggers Room keeps for FTS tables before a migration runs; the
        // statements here define no FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        Map<String, TableInfo.Column> caseColumns = new HashMap<>();
        // Column arguments are name, type, notNull, primary key position and default; id alone has
        // position 1, every other column 0.
        caseColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("case_type", new TableInfo.Column("case_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("case_name", new TableInfo.Column("case_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("test_result", new TableInfo.Column("test_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        caseColumns.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the schema declares no foreign keys and no indices, so a file carrying
        // either fails the comparison.
        TableInfo expectedCase = new TableInfo("test_case", caseColumns, new HashSet<>(), new HashSet<>());
        // Reads the same kind of description from the file itself, so equals compares names,
        // types, nullability and key positions column by column.
        TableInfo foundCase = TableInfo.read(connection, "test_case");
        if (!expectedCase.equals(foundCase)) {
            // Stops at the first table that differs; the message shows the expected and found
            // description of that table only.
            return new ValidationResult(false, "test_case(com.dormelin.weeye.test.db.CaseEntity).\n Expected:\n" + expectedCase + "\n Found:\n" + foundCase);
        }
        Map<String, TableInfo.Column> logColumns = new HashMap<>();
        logColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("case_type", new TableInfo.Column("case_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("case_create_time", new TableInfo.Column("case_create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("log_name", new TableInfo.Column("log_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("log_result", new TableInfo.Column("log_result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        logColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expectedLog = new TableInfo("test_log", logColumns, new HashSet<>(), new HashSet<>());
        TableInfo foundLog = TableInfo.read(connection, "test_log");
        if (!expectedLog.equals(foundLog)) {
            return new ValidationResult(false, "test_log(com.dormelin.weeye.test.db.LogEntity).\n Expected:\n" + expectedLog + "\n Found:\n" + foundLog);
        }
        return new ValidationResult(true, null);
    }
}
