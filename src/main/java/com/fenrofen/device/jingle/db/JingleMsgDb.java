/*
 * Defines the jingle.db schema: one table keyed by user id plus message id, holding device id, an
 * integer type and the device time as text. SQLiteOpenHelper runs onCreate the first time the file
 * is opened; the schema is at version 1.
 */
package com.fenrofen.device.jingle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class JingleMsgDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "jingle.db";
    private static final int VERSION = 1;
    static final String TABLE_NAME = "jingle_msg";

    /**
     * The DAO builds all of its SQL from these names, so a rename here changes every query.
     */
    static final String COLUMN_MY_USER_ID = "user_id";
    static final String COLUMN_MSG_ID = "msg_id";
    static final String COLUMN_DEVICE_ID = "msg_device_id";
    static final String COLUMN_TIME = "device_time";
    static final String COLUMN_TYPE = "msg_type";

    public JingleMsgDb(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key allows the same message id under different users but rejects a second
        // insert of the same pair.
        db.execSQL("create table " + TABLE_NAME + "(" + COLUMN_MY_USER_ID +
                " varchar(128)," + COLUMN_MSG_ID + " varchar(128),"
                + COLUMN_DEVICE_ID + " varchar(128)," + COLUMN_TYPE + " int," + COLUMN_TIME +
                " varchar(128),PRIMARY KEY(" + COLUMN_MY_USER_ID + "," + COLUMN_MSG_ID + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
