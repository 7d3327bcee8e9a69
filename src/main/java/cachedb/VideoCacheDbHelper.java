/*
 * Creates the video cache's SQLite table when the file is first opened and refuses any version
 * change, so the version passed in must stay the one the file was made with.
 */
package cachedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The video cache's database: the length and type of each source URL. */
public final class VideoCacheDbHelper extends SQLiteOpenHelper {

    public VideoCacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is required but not unique, so the table itself does not block a repeated URL; mime
        // and length may be null.
        db.execSQL("CREATE TABLE SourceInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "url TEXT NOT NULL,mime TEXT,length INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Opening an existing file with a higher version fails here, since no migration step
        // exists.
        throw new IllegalStateException("Should not be called. There is no any migration");
    }
}
