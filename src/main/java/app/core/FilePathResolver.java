/*
 * Queries a content URI for its "_data" column, using the given selection and arguments, and
 * returns the first row's value. It returns an empty string when the cursor is null, has no rows,
 * or the column lookup throws IllegalArgumentException.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

public abstract class FilePathResolver {
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] strArr2 = new String[]{"_data"};
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndexOrThrow("_data"));
            }
        } catch (IllegalArgumentException e) {
            Locale.getDefault();
            Log.i("Luban", "getDataColumn: _data - [" + e.getMessage() + "]");
        } finally {
            // The finally block closes the cursor on every path, including the early return of a
            // found value.
            if (query != null) {
                query.close();
            }
        }
        return "";
    }
}
