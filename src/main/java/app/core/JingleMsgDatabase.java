package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.util.ArrayList;
import java.util.Date;

import app.database.AlarmDatabaseHelper;
import app.devicesetup.adapter.CommonHelper;
import app.handler2.TaskDispatcher;

/**
 * Per-user access to the "jingle.db" message store through one shared TaskDispatcher.
 */
public abstract class JingleMsgDatabase {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Reopens the database when the user id changes or the held connection is closed, so each
     * user's queries go to a fresh instance.
     */
    public static TaskDispatcher getDatabase() {
        // String concatenation turns a null user id into "null" rather than throwing.
        String userId = "" + CommonHelper.getUserId();
        Context applicationContext = FenrofenApplication.instance;
        synchronized (TaskDispatcher.class) {
            if (TaskDispatcher.instance != null && (!TextUtils.equals((String) TaskDispatcher.instance.secondary, userId)
                    || !((SQLiteDatabase) TaskDispatcher.instance.primary).isOpen())) {
                if (TaskDispatcher.instance != null) {
                    // Closes under the instance lock so that no query holding that lock is cut off
                    // mid-read.
                    synchronized (TaskDispatcher.instance) {
                        if (TaskDispatcher.instance.primary != null && ((SQLiteDatabase) TaskDispatcher.instance.primary).isOpen()) {
                            ((SQLiteDatabase) TaskDispatcher.instance.primary).close();
                        }
                    }
                    TaskDispatcher.instance = null;
                }
            }
            if (TaskDispatcher.instance == null) {
                SQLiteDatabase primary = new AlarmDatabaseHelper(
                        applicationContext.getApplicationContext(),
                        "jingle.db",
                        null, 1, 3).getWritableDatabase();
                TaskDispatcher.instance = new TaskDispatcher(0, userId, primary);
            }
            return TaskDispatcher.instance;
        }
    }

    /**
     * Returns null when the database is closed or no row exists for this user and device.
     */
    public static DeviceJingleMsg getLatestMsg(String uid) {
        TaskDispatcher sQLiteDatabaseAdapter = getDatabase();
        synchronized (sQLiteDatabaseAdapter) {
            if (!((SQLiteDatabase) sQLiteDatabaseAdapter.primary).isOpen()) {
                return null;
            }
            Cursor rawQuery = ((SQLiteDatabase) sQLiteDatabaseAdapter.primary).rawQuery("select msg_type,max(device_time) as device_time,user_id from jingle_msg where user_id=? and msg_device_id=?", new String[]{(String) sQLiteDatabaseAdapter.secondary, uid});
            DeviceJingleMsg new_obj = null;
            // An aggregate query returns one row even when nothing matches; the empty user_id
            // shows that case.
            if (rawQuery.moveToNext() && !TextUtils.isEmpty(rawQuery.getString(rawQuery.getColumnIndex("user_id")))) {
                new_obj = new DeviceJingleMsg();
                new_obj.msgType = rawQuery.getInt(rawQuery.getColumnIndex("msg_type"));
                new_obj.devLocalTime = rawQuery.getString(rawQuery.getColumnIndex("device_time"));
            }
            rawQuery.close();
            return new_obj;
        }
    }

    /**
     * Returns null, not an empty list, when nothing matches, when the database is closed, or when
     * the query fails.
     */
    public static ArrayList<DeviceJingleMsg> getMsgList(String uid, Date localDateTime) {
        TaskDispatcher sQLiteDatabaseAdapter = getDatabase();
        synchronized (sQLiteDatabaseAdapter) {
            if (!((SQLiteDatabase) sQLiteDatabaseAdapter.primary).isOpen()) {
                return null;
            }
            ArrayList<DeviceJingleMsg> arrayList = null;
            try {
                String recordDateStr = TaskDispatcher.formatDate(localDateTime);
                // Matches on the date prefix, so all entries for that day are returned, newest
                // first.
                try (Cursor query = ((SQLiteDatabase) sQLiteDatabaseAdapter.primary).query("jingle_msg", new String[]{"msg_type", "device_time"}, "user_id = ? and msg_device_id = ? and device_time like ?", new String[]{(String) sQLiteDatabaseAdapter.secondary, uid, recordDateStr + "%"}, null, null, "device_time DESC")) {
                    DeviceJingleMsg deviceJingleMsg;
                    int columnIndex = -1;
                    int columnIndex2 = -1;
                    while (query.moveToNext()) {
                        // The column indexes are looked up once, on the first row.
                        if (columnIndex == -1) {
                            columnIndex = query.getColumnIndex("msg_type");
                            columnIndex2 = query.getColumnIndex("device_time");
                        }
                        int device_msg_type = query.getInt(columnIndex);
                        String device_time = query.getString(columnIndex2);
                        deviceJingleMsg = new DeviceJingleMsg();
                        deviceJingleMsg.msgType = device_msg_type;
                        deviceJingleMsg.devLocalTime = device_time;
                        if (arrayList == null) {
                            arrayList = new ArrayList<DeviceJingleMsg>();
                        }
                        arrayList.add(deviceJingleMsg);
                    }
                }
            } catch (Exception e) {
                Log.e("o000000", "error getMsgList: " + e.getMessage());
                e.printStackTrace();
            }
            return arrayList;
        }
    }
}
