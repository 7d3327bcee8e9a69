/*
 * Creates and migrates several SQLite schemas, with the `type` field choosing which one. Type 0 is
 * the message store: ALERT_MSG, DEVICE_INFO, EVENT, ALERTMSG_POINT and CUSTOMER_MSG. Types 1 to 3
 * each hold one table: ACCOUNT_PWD, recent_contact or jingle_msg. Any other type holds a key/value
 * cache table with a unique index on its key. onCreate and onUpgrade pass straight through to
 * createSchema and upgradeSchema, and both switch on type. Type 0 migrates step by step through a
 * fall-through chain. The cache schema is dropped and rebuilt whenever the version changes, and
 * type 4 also rebuilds it on a downgrade.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.device.FileLogger;

public final class AlarmDatabaseHelper extends SQLiteOpenHelper {
    // Selects which database this helper creates and upgrades.
    public final int type;

    /**
     * Opens the fixed file "ppstorng.db" at version 23 with no cursor factory, as type 0. An
     * existing file below version 23 is therefore brought up through the type-0 chain in
     * upgradeSchema.
     */
    public AlarmDatabaseHelper(Context context) {
        super(context, "ppstorng.db", null, 23);
        this.type = 0;
    }

    /**
     * The caller chooses the file name, version and factory; `type` only picks which schema code
     * runs, so any type can be paired with any version number.
     */
    public AlarmDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int type) {
        super(context, name, factory, version);
        this.type = type;
    }

    /**
     * Builds the complete current schema for the chosen type in one pass and ignores the version
     * arguments. Whatever a fresh install creates here has to match what upgradeSchema produces
     * from an older version, so a column added to one must be added to the other.
     */
    private final void createSchema(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (type) {
            case 0:
                // Already holds every column that the upgrade chain adds up to ALARM_EXTRA_DATA,
                // so a newly created version-23 database never runs a migration step.
                db.execSQL("CREATE TABLE ALERT_MSG(MSG_ID INTEGER ,IMG_URL VARCHAR(64),IS_READ VARCHAR(1),CREATE_DATE VARCHAR(32),DEVICE_ID INTEGER,USER_ID INTEGER,USER_IDS INTEGER,IMAGE_ALERT_TYPE INTEGER,THUMBNAIL VARCHAR(32),DECIBEL VARCHAR(32),IMAGE_URL1 TEXT,IMAGE_URL2 TEXT,FACE_NAME VARCHAR(32),CALL_BACK_USER VARCHAR(120),CHANNEL_ID INTEGER,AIINFO TEXT,CLOUD_IMG_TYPE INTEGER,VIDEO_DURATION INTEGER,VIDEO_URL VARCHAR(320),IMAGE_URL TEXT,EVENT_TIME VARCHAR(64),AI_VIDEO_INFO TEXT,AI_VIDEO_LIST TEXT,STORAGE_TYPE VARCHAR(1),DEFAULT_IMAGE VARCHAR(1),AI_PASSWORD_STATUS INTEGER,AI_MULTI_VIDEO_LIST TEXT,CUSTOM_AI_INFO TEXT,PET_FOOD_OUT_CNT INTEGER,AI_DESCRIPTION TEXT,LOCK_CONTENT TEXT,MESSAGE_TYPE INTEGER,ALARM_EXTRA_DATA TEXT)");
                // The single column has no declared type, which SQLite accepts.
                db.execSQL("CREATE TABLE DEVICE_INFO(DEVICE_ID)");
                db.execSQL("CREATE TABLE EVENT(EVENT_ID INTEGER PRIMARY KEY AUTOINCREMENT ,EVENT_CONTENT TEXT)");
                db.execSQL("CREATE TABLE ALERTMSG_POINT(DEVICE_ID INTEGER,USER_ID INTEGER,USER_IDS INTEGER,OWNER INTEGER,DAY INTEGER)");
                db.execSQL("CREATE TABLE CUSTOMER_MSG(WO_NO VARCHAR(64),MSG_ID VARCHAR(64),CONTENT VARCHAR(64),IS_SEND INTEGER,STATUS INTEGER,TYPE INTEGER,TIME INTEGER,LOCALPATH VARCHAR(64),FIRSTFRAME VARCHAR(64),SOLVE_STATUS VARCHAR(64))");
                return;
            case 1:
                // Because of UNIQUE on account, a second insert for the same account fails with a
                // constraint error instead of adding a row.
                String sql = "create table ACCOUNT_PWD (id integer PRIMARY KEY AUTOINCREMENT, account varchar UNIQUE, password varchar)";
                FileLogger.logInfo("sql===", "sql 语句：" + sql);
                db.execSQL(sql);
                return;
            case 2:
                // The composite key allows one row per (user_id, account) pair.
                db.execSQL("create table recent_contact(user_id varchar(128),name varchar(128),account varchar(128),img varchar(128),PRIMARY KEY(user_id,account))");
                return;
            case 3:
                // The composite key allows one row per (user_id, msg_id) pair.
                db.execSQL("create table jingle_msg(user_id varchar(128),msg_id varchar(128),msg_device_id varchar(128),msg_type int,device_time varchar(128),PRIMARY KEY(user_id,msg_id))");
                return;
            default:
                // The table and its index are created in one transaction. If either statement
                // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
                // back both, leaving no cache table. The exception is only printed, so onCreate
                // still returns normally.
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE cache_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, key VARCHAR, localExpire INTEGER, head BLOB, data BLOB)");
                    // The unique index rejects a second row with an existing key.
                    db.execSQL("CREATE UNIQUE INDEX cache_unique_index ON cache_table(\"key\")");
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    db.endTransaction();
                }
        }
    }

    /**
     * Unlike createSchema, this method uses both version numbers. The type-0 chain starts at
     * oldVersion and stops at 22, which leads to version 23. The cache types compare the two
     * versions instead.
     */
    private final void upgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (type) {
            case 0:
                // Falls through so every step from the old version onward is applied.
                switch (oldVersion) {
                    // Example: a database at version 20 enters case 20 and falls through 21 and
                    // 22. That adds AI_DESCRIPTION, LOCK_CONTENT, MESSAGE_TYPE and
                    // ALARM_EXTRA_DATA, which matches the table onCreate would build.
                    case 1:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN THUMBNAIL VARCHAR(32)");
                    case 2:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN DECIBEL INTEGER");
                    case 3:
                        db.execSQL("CREATE TABLE EVENT(EVENT_ID INTEGER PRIMARY KEY AUTOINCREMENT ,EVENT_CONTENT TEXT)");
                    case 4:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN IMAGE_URL1 TEXT");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN IMAGE_URL2 TEXT");
                    case 5:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN FACE_NAME VARCHAR(32)");
                    case 6:
                        db.execSQL("CREATE TABLE ALERTMSG_POINT(DEVICE_ID INTEGER,USER_ID INTEGER,USER_IDS INTEGER,OWNER INTEGER,DAY INTEGER)");
                    case 7:
                        // The table is created here without SOLVE_STATUS; the case-9 step that
                        // follows adds it.
                        db.execSQL("CREATE TABLE CUSTOMER_MSG(WO_NO VARCHAR(64),MSG_ID VARCHAR(64),CONTENT VARCHAR(64),IS_SEND INTEGER,STATUS INTEGER,TYPE INTEGER,TIME INTEGER,LOCALPATH VARCHAR(64),FIRSTFRAME VARCHAR(64))");
                    case 8:
                    // Case 8 has no statement of its own, so versions 8 and 9 both continue into
                    // the SOLVE_STATUS step.
                    case 9:
                        db.execSQL("ALTER TABLE  CUSTOMER_MSG ADD COLUMN SOLVE_STATUS VARCHAR(64)");
                    case 10:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN CALL_BACK_USER VARCHAR(120)");
                    case 11:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN CHANNEL_ID INTEGER");
                    case 12:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AIINFO TEXT");
                    case 13:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN CLOUD_IMG_TYPE INTEGER");
                    case 14:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN VIDEO_DURATION INTEGER");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN VIDEO_URL VARCHAR(320)");
                        // The empty-string default means rows that existed before this step read
                        // '' for IMAGE_URL rather than NULL.
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN IMAGE_URL TEXT DEFAULT ''");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN EVENT_TIME VARCHAR(64)");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AI_VIDEO_INFO TEXT");
                    case 15:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AI_VIDEO_LIST TEXT");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN STORAGE_TYPE VARCHAR(1)");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN DEFAULT_IMAGE VARCHAR(1)");
                    case 16:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AI_PASSWORD_STATUS INTEGER");
                    case 17:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AI_MULTI_VIDEO_LIST TEXT");
                    case 18:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN CUSTOM_AI_INFO TEXT");
                    case 19:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN PET_FOOD_OUT_CNT INTEGER");
                    case 20:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN AI_DESCRIPTION TEXT");
                    case 21:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN LOCK_CONTENT TEXT");
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN MESSAGE_TYPE INTEGER");
                    // This step is the last one and leaves the schema at version 23. An oldVersion
                    // outside 1 to 22, such as 0 or 23, matches no case and changes nothing.
                    case 22:
                        db.execSQL("ALTER TABLE  ALERT_MSG ADD COLUMN ALARM_EXTRA_DATA TEXT");
                        break;
                }
                return;
            case 1:
            // Types 1 to 3 keep their tables unchanged across any version change.
            case 2:
            case 3:
                return;
            default:
                // The cache is treated as disposable. On any version change its table and index
                // are dropped and recreated empty in one transaction. If a statement fails, the
                // transaction rolls back to the old cache schema, the exception is printed, and
                // the upgrade still completes.
                if (newVersion != oldVersion) {
                    db.beginTransaction();
                    try {
                        db.execSQL("DROP INDEX cache_unique_index");
                        db.execSQL("DROP TABLE cache_table");
                        db.execSQL("CREATE TABLE cache_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, key VARCHAR, localExpire INTEGER, head BLOB, data BLOB)");
                        db.execSQL("CREATE UNIQUE INDEX cache_unique_index ON cache_table(\"key\")");
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        db.endTransaction();
                    }
                }
                return;
        }
    }

    /**
     * Type 4 handles a downgrade the same way as an upgrade, which drops and rebuilds the cache.
     * Every other type uses SQLiteOpenHelper's default downgrade, which throws an SQLiteException.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (type) {
            case 4:
                onUpgrade(db, oldVersion, newVersion);
                return;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
        }
    }

    /**
     * The zero versions are placeholders, because createSchema builds the final schema without
     * looking at them.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        createSchema(db, 0, 0);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeSchema(db, oldVersion, newVersion);
    }
}
