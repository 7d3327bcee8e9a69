/*
 * Keeps one manager, made on the first getInstance call and holding the application context rather
 * than the caller's; open() defers to DatabaseHolder, which opens anew only if none is held or the
 * held one closed.
 */
package database;

import android.content.Context;

/** Opens the app's local database at start (DatabaseHolder keeps it). */
public final class DatabaseManager {

    private static DatabaseManager instance;

    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public DatabaseHolder open() {
        return DatabaseHolder.open(context);
    }
}
