package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenrofen.base.app.FenrofenApplication;

import app.database.AlarmDatabaseHelper;
import app.database.AlarmQueryParams;
import app.database.StringTriple;
import app.devicesetup.adapter.CommonHelper;

public abstract class RecentContactStore {
    /**
     * Returns the shared per-user database handle, reopening it when the user changes or the
     * database was closed.
     */
    public static AlarmQueryParams getDatabase() {
        String valueOf = "" + CommonHelper.getUserId();
        Context context = FenrofenApplication.instance;
        AlarmQueryParams result;
        // All cache checks and swaps happen under the class lock so two callers cannot both open a
        // database.
        synchronized (AlarmQueryParams.class) {
            AlarmQueryParams alarmQueryParams = AlarmQueryParams.cache;
            if (alarmQueryParams != null) {
                // A cached handle for another user, or one already closed, is discarded.
                if (!TextUtils.equals((String) alarmQueryParams.userId, valueOf) || !((SQLiteDatabase) AlarmQueryParams.cache.database).isOpen()) {
                    AlarmQueryParams alarmQueryParams2 = AlarmQueryParams.cache;
                    if (alarmQueryParams2 != null) {
                        // Closing locks the handle itself, the same lock writers hold, so no
                        // insert runs on it mid-close.
                        synchronized (alarmQueryParams2) {
                            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) alarmQueryParams2.database;
                            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                                ((SQLiteDatabase) alarmQueryParams2.database).close();
                            }
                        }
                        AlarmQueryParams.cache = null;
                    }
                }
            }
            if (AlarmQueryParams.cache == null) {
                // A fresh handle is bound to the current user id; later inserts stamp rows with
                // it.
                AlarmQueryParams.cache = new AlarmQueryParams(0, valueOf, new AlarmDatabaseHelper(context.getApplicationContext(), "recent_contact.db", null, 1, 2).getWritableDatabase());
            }
            result = AlarmQueryParams.cache;
        }
        return result;
    }

    public static void insertRecentContact(StringTriple stringTriple) {
        AlarmQueryParams database = getDatabase();
        String str = stringTriple.first;
        String str2 = stringTriple.second;
        String str3 = stringTriple.third;
        // The handle may be closed by a user switch after getDatabase returned, so openness is
        // rechecked under its lock.
        synchronized (database) {
            if (((SQLiteDatabase) database.database).isOpen()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", (String) database.userId);
                contentValues.put("name", str);
                contentValues.put("account", str2);
                contentValues.put("img", str3);
                ((SQLiteDatabase) database.database).insert("recent_contact", null, contentValues);
            }
        }
    }
}
