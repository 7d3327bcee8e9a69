/*
 * Creates and opens the SQLite file for recent contacts, defining one table of four text columns
 * keyed by the pair of user id and account, so one user can store each account once while
 * different users can store the same account.
 */
package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class RecentContactsDb extends SQLiteOpenHelper {

    private static final String DB_NAME = "recent_contact.db";
    private static final int VERSION = 1;

    static final String TABLE_NAME = "recent_contact";
    static final String COLUMN_MY_USER_ID = "user_id";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_ACCOUNT = "account";
    static final String COLUMN_IMG = "img";

    public RecentContactsDb(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = "create table " + TABLE_NAME +
                "(" + COLUMN_MY_USER_ID + " varchar(128)," +
                COLUMN_NAME + " varchar(128)," +
                COLUMN_ACCOUNT + " varchar(128)," +
                COLUMN_IMG + " varchar(128)," +
                "PRIMARY KEY(" + COLUMN_MY_USER_ID + ","+ COLUMN_ACCOUNT + ")" + ")";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * The body is empty, so raising VERSION alone leaves the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
