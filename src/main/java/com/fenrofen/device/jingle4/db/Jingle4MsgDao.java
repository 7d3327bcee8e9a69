/*
 * Stores and reads per-user device message records in a local SQLite table, sharing one
 * process-wide instance. getDao hands out that instance and rebuilds it, closing the old database,
 * when the requested user changes or the database was closed. Every query and write then filters
 * on the stored user id. Public methods are synchronized on the instance and first return null or
 * false if the database is no longer open. Day-scoped reads and deletes match rows whose stored
 * time text begins with the day formatted as yyyy-MM-dd.
 */
package com.fenrofen.device.jingle4.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Jingle4MsgDao {

    private final String myUserId;
    private final SQLiteDatabase database;

    /**
     * Created lazily by toDbTime on first use and then reused by every later call.
     */
    private static SimpleDateFormat sFormat;

    /**
     * The single cached instance that getDao returns; it is tied to one user id and one open
     * database.
     */
    private static Jingle4MsgDao dao;

    private static final String TAG = "Jingle4MsgDao";

    public static synchronized Jingle4MsgDao getDao(Context context, String myUserId) {
        // A cached instance that belongs to another user, or whose database has been closed, is
        // closed and dropped so the next block builds a fresh one.
        if (dao != null && (!TextUtils.equals(dao.myUserId, myUserId) || dao.checkNotValid())) {
            closeDb();
        }
        if (dao == null) {
            // The application context is used so the cached instance keeps no reference to a
            // shorter-lived context.
            context = context.getApplicationContext();
            SQLiteDatabase database = new Jingle4MsgDb(context).getWritableDatabase();
            dao = new Jingle4MsgDao(myUserId, database);
        }
        return dao;
    }

    /**
     * Closes the cached instance's database and clears the reference, so the next getDao call
     * opens a new one.
     */
    private static void closeDb() {
        if (dao != null) {
            dao.close();
            dao = null;
        }
    }

    private synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    private Jingle4MsgDao(String myUserId, SQLiteDatabase database) {
        this.myUserId = myUserId;
        this.database = database;
    }

    /**
     * Returns the type and time of the latest message for the device under the current user, or
     * null when there is none or the database is closed.
     */
    public synchronized DeviceJingleMsg getNewestMsgTimeByDevice(String deviceId) {
        if (checkNotValid()) {
            return null;
        }
        DeviceJingleMsg msg = null;
        // max() without GROUP BY always yields exactly one row; SQLite fills the bare type and
        // user columns from the row that holds the maximum time, and leaves them null when no row
        // matches.
        Cursor cursor = database.rawQuery("select " + Jingle4MsgDb.COLUMN_TYPE + "," + "max(" + Jingle4MsgDb.COLUMN_TIME + ")"
                + " as " + Jingle4MsgDb.COLUMN_TIME + "," + Jingle4MsgDb.COLUMN_MY_USER_ID
                + " from " + Jingle4MsgDb.TABLE_NAME + " where " + Jingle4MsgDb.COLUMN_MY_USER_ID + "=" + "? and "
                + Jingle4MsgDb.COLUMN_DEVICE_ID + "=" + "?", new String[]{myUserId, deviceId});
        if (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(Jingle4MsgDb.COLUMN_MY_USER_ID));
            // An empty user id marks that all-null row, meaning no message exists for this device.
            if (!TextUtils.isEmpty(name)) {
                msg = new DeviceJingleMsg();
                msg.msgType = cursor.getInt(cursor.getColumnIndex(Jingle4MsgDb.COLUMN_TYPE));
                msg.devLocalTime = cursor.getString(cursor.getColumnIndex(Jingle4MsgDb.COLUMN_TIME));
            }
        }
        cursor.close();
        return msg;
    }

    /**
     * Returns one device's messages for the given day, ordered by time text descending, or null if
     * none match, the database is closed, or the query throws.
     */
    public synchronized List<DeviceJingleMsg> getMsgList(String deviceId, Date day) {
        if (checkNotValid()) {
            return null;
        }
        List<DeviceJingleMsg> msgList = null;
        DeviceJingleMsg msg;
        String timestamp;

        // The LIKE argument is the formatted day plus %, so it matches any stored time text that
        // starts with yyyy-MM-dd for that day.
        try (Cursor cursor = database.query(Jingle4MsgDb.TABLE_NAME, new String[]{Jingle4MsgDb.COLUMN_TYPE, Jingle4MsgDb.COLUMN_TIME},
                Jingle4MsgDb.COLUMN_MY_USER_ID + " = ? and " + Jingle4MsgDb.COLUMN_DEVICE_ID + " = ? and " + Jingle4MsgDb.COLUMN_TIME + " like ?",
                new String[]{myUserId, deviceId, toDbTime(day) + "%"}, null, null, Jingle4MsgDb.COLUMN_TIME + " DESC")) {
            int typeIndex = -1, dateTimeIndex = -1, type;
            while (cursor.moveToNext()) {
                // Column indexes are looked up once, on the first row, and reused for the rest.
                if (typeIndex == -1) {
                    typeIndex = cursor.getColumnIndex(Jingle4MsgDb.COLUMN_TYPE);
                    dateTimeIndex = cursor.getColumnIndex(Jingle4MsgDb.COLUMN_TIME);
                }
                type = cursor.getInt(typeIndex);
                timestamp = cursor.getString(dateTimeIndex);
                msg = new DeviceJingleMsg();
                msg.msgType = type;
                msg.devLocalTime = timestamp;
                // The list is created only when a row exists, so an empty result stays null.
                if (msgList == null) {
                    msgList = new ArrayList<>();
                }
                msgList.add(msg);
            }
        } catch (Exception e) {
            Log.e(TAG, "error getMsgList: " + e.getMessage());
            e.printStackTrace();
        }
        return msgList;
    }

    /**
     * Inserts one message under the current user. It returns false when the database is closed or
     * insert reports -1, as happens when the same user id and message id pair already exists.
     */
    public synchronized boolean add(DeviceJingleMsg msg) {
        if (checkNotValid()) {
            return false;
        }
        boolean insert = false;
        ContentValues values = new ContentValues();
        values.put(Jingle4MsgDb.COLUMN_MY_USER_ID, myUserId);
        values.put(Jingle4MsgDb.COLUMN_MSG_ID, msg.msgID);
        values.put(Jingle4MsgDb.COLUMN_DEVICE_ID, msg.deviceID);
        values.put(Jingle4MsgDb.COLUMN_TIME, msg.devLocalTime);
        values.put(Jingle4MsgDb.COLUMN_TYPE, msg.msgType);
        long id = database.insert(Jingle4MsgDb.TABLE_NAME, null, values);
        if (id > -1) {
            insert = true;
        }
        return insert;
    }

    /**
     * Removes one device's messages for the given day, using the same date-prefix match as
     * getMsgList; the deleted count is only logged, and true is returned whenever the database is
     * open.
     */
    public synchronized boolean delete(String deviceId, Date day) {
        if (checkNotValid()) {
            return false;
        }
        int count = database.delete(Jingle4MsgDb.TABLE_NAME, Jingle4MsgDb.COLUMN_MY_USER_ID + "=? and " + Jingle4MsgDb.COLUMN_DEVICE_ID + "=? and " + Jingle4MsgDb.COLUMN_TIME + " like ?",
                new String[]{myUserId, deviceId, toDbTime(day) + "%"});
        Log.e(TAG, "deviceId=" + deviceId + " time=" + day + " delete: " + count);
        return true;
    }

    /**
     * Removes every message of the current user, across all devices.
     */
    public synchronized boolean deleteMyAllMsg() {
        if (checkNotValid()) {
            return false;
        }
        int count = database.delete(Jingle4MsgDb.TABLE_NAME,
                Jingle4MsgDb.COLUMN_MY_USER_ID + "=?", new String[]{myUserId});
        Log.e(TAG, "deleteMyAllMsg. count" + count);
        return true;
    }

    private boolean checkNotValid() {
        return !database.isOpen();
    }

    /**
     * Formats only the calendar day, as yyyy-MM-dd in the default locale, for prefix matching
     * against stored time text.
     */
    private String toDbTime(Date date) {
        if (sFormat == null) {
            sFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        return sFormat.format(date);
    }
}
