/*
 * Keeps a single SQLite helper per process over the weeye.db file, whose one EVENT table stores
 * auto-numbered rows of text content.
 */
package com.dormelin.weeye.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database; holds the EVENT table that StatInterface fills with statistic events.
 */
public class OpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "weeye.db";
    private static final int DB_VERSION = 1;
    private static OpenHelper instance;

    /**
     * Synchronized so two threads cannot both see null and build two helpers; only the application
     * context is kept, so the static field never holds an activity.
     */
    public static synchronized OpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    private OpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS EVENT (_id INTEGER PRIMARY KEY AUTOINCREMENT, EVENT_CONTENT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with all its rows and rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS EVENT");
        onCreate(db);
    }
}
