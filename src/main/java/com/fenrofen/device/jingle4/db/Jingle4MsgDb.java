/*
 * Defines the database file and the single message table used by the DAO, and creates that table
 * on first open. The column names are package-visible constants, so the DAO builds its queries
 * from the same strings. Time is kept as text, which the DAO matches by date prefix.
 */
package com.fenrofen.device.jingle4.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class Jingle4MsgDb extends SQLiteOpenHelper {

    private static final String DB_NAME = "jingle.db";
    private static final int VERSION = 1;

    static final String TABLE_NAME = "jingle_msg";
    static final String COLUMN_MY_USER_ID = "user_id";
    static final String COLUMN_MSG_ID = "msg_id";
    static final String COLUMN_DEVICE_ID = "msg_device_id";
    static final String COLUMN_TYPE = "msg_type";
    static final String COLUMN_TIME = "device_time";

    public Jingle4MsgDb(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("create table ");
        builder.append(TABLE_NAME);
        builder.append("(");
        builder.append(COLUMN_MY_USER_ID + " varchar(128)");
        builder.append(",");
        builder.append(COLUMN_MSG_ID + " varchar(128)");
        builder.append(",");
        builder.append(COLUMN_DEVICE_ID + " varchar(128)");
        builder.append(",");
        builder.append(COLUMN_TYPE + " int");
        builder.append(",");
        builder.append(COLUMN_TIME + " varchar(128)");
        builder.append(",");
        // The primary key is the pair of user id and message id, so each user can hold a given
        // message id only once and a repeated insert fails.
        builder.append("PRIMARY KEY(" + COLUMN_MY_USER_ID);
        builder.append(",");
        builder.append(COLUMN_MSG_ID);
        builder.append(")");
        builder.append(")");
        db.execSQL(builder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
