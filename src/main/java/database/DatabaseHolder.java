package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AlarmDatabaseHelper;

/** The app's local alarm database while it is open. */
public final class DatabaseHolder {

    private static DatabaseHolder instance;

    public final SQLiteDatabase database;

    private DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    /** The open database, or null before it was opened. */
    public static synchronized DatabaseHolder get(Context context) {
        return instance;
    }

    static synchronized DatabaseHolder open(Context context) {
        if (instance == null || !instance.database.isOpen()) {
            instance = new DatabaseHolder(new AlarmDatabaseHelper(context.getApplicationContext()).getWritableDatabase());
        }
        return instance;
    }
}
