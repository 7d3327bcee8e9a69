/*
 * Stores and reads device message records for one user in a local SQLite table, keeping one shared
 * instance whose connection is replaced when the requested user id changes or the database has
 * been closed. Callers obtain the instance through getDao. Each public read or write first checks
 * that the connection is open and returns null or false if it is not. Every statement filters by
 * the stored user id. Day-based reads and deletes match the time column by a "yyyy-MM-dd" prefix,
 * so stored times must be text that starts with the day in that form.
 */
package com.fenrofen.device.jingle.db;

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

public class JingleMsgDao {
    private static final String TAG = JingleMsgDao.class.getSimpleName();

    /**
     * The shared instance; getDao replaces it and closeDb clears it.
     */
    private static JingleMsgDao dao;

    private final String myUserId;
    private final SQLiteDatabase database;


    /**
     * Synchronized on the class, so two threads cannot both create an instance. TextUtils.equals
     * treats two nulls as equal, so a null id reuses an instance made for null.
     */
    public synchronized static JingleMsgDao getDao(Context context, String userId) {
        if (dao != null) {
            boolean isSameDb = TextUtils.equals(dao.myUserId, userId);
            if (!isSameDb || dao.checkNotValid()) {
                // 释放之前的数据库，使用新的
                closeDb();
            }
        }
        if (dao == null) {
            // The application context keeps the open helper from holding a shorter-lived context
            // such as an activity.
            Context appContext = context.getApplicationContext();
            SQLiteDatabase database = new JingleMsgDb(appContext).getWritableDatabase();
            dao = new JingleMsgDao(userId, database);
        }
        return dao;
    }

    /**
     * Only called from getDao, so it runs under the class lock; nulling the field forces getDao to
     * build a fresh instance.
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

    private JingleMsgDao(String userId, SQLiteDatabase database) {
        myUserId = userId;
        this.database = database;
    }

    /**
     * 查询指定设备下，最大的一条数据，方便获取新数据的最后一条时间
     */
    public synchronized DeviceJingleMsg getNewestMsgTimeByDevice(String deviceId) {
        if (checkNotValid()) {
            return null;
        }
        // max(device_time) makes SQLite return exactly one row even when nothing matches, with
        // user_id null in that case, which is why user_id is selected and tested below; the bare
        // msg_type column takes its value from the row holding the maximum time.
        String sql = "select "+JingleMsgDb.COLUMN_TYPE+","+"max(device_time) as device_time,"+JingleMsgDb.COLUMN_MY_USER_ID
                +" from "+JingleMsgDb.TABLE_NAME+" where user_id=?"+" and msg_device_id=?";
        Cursor rawQuery = database.rawQuery(sql, new String[]{myUserId,deviceId});
        DeviceJingleMsg bean = null;
        if (rawQuery.moveToNext()) {
            String content = rawQuery.getString(rawQuery.getColumnIndex(JingleMsgDb.COLUMN_MY_USER_ID));
            // An empty or null user_id means no row matched, so null is returned instead of an
            // empty bean.
            if (!TextUtils.isEmpty(content)){
                bean = new DeviceJingleMsg();
                bean.msgType=rawQuery.getInt(rawQuery.getColumnIndex(JingleMsgDb.COLUMN_TYPE));
                bean.devLocalTime=rawQuery.getString(rawQuery.getColumnIndex(JingleMsgDb.COLUMN_TIME));
            }
        }
        rawQuery.close();
        return bean;
    }

    /**
     * 对于传入的日期，查询从那天的00:00到23:59之间的消息
     */
    public synchronized List<DeviceJingleMsg> getMsgList(String deviceId, Date prevDate) {
        if (checkNotValid()) {
            return null;
        }
        List<DeviceJingleMsg> list = null;
        try{
            String time = toDbTime(prevDate);
            // A day string plus "%" matches every stored time beginning with that day, which gives
            // the whole day from its first to its last minute.
            String selection = JingleMsgDb.COLUMN_MY_USER_ID + " = ?" + " and " + JingleMsgDb.COLUMN_DEVICE_ID +
                    " = ?" + " and " + JingleMsgDb.COLUMN_TIME + " like ?";
            // %：表示任意0个或多个字符。eg: a%b->ab,acb,aaaaab
            // _：表示任意单个字符。eg: a_b->acb
            String timeLike = time + "%";
            // Rows come back ordered descending by the time text; try-with-resources closes the
            // cursor even when reading throws.
            try(Cursor cursor = database.query(JingleMsgDb.TABLE_NAME,
                    new String[]{JingleMsgDb.COLUMN_TYPE,JingleMsgDb.COLUMN_TIME},
                    selection, new String[]{myUserId, deviceId, timeLike}, null, null,
                    JingleMsgDb.COLUMN_TIME + " DESC")) {
                // Column indexes are looked up once, on the first row, and reused for the rest.
                int typeIndex = -1;
                int timeIndex = -1;
                while (cursor.moveToNext()) {
                    if (typeIndex == -1) {
                        typeIndex = cursor.getColumnIndex(JingleMsgDb.COLUMN_TYPE);
                        timeIndex = cursor.getColumnIndex(JingleMsgDb.COLUMN_TIME);
                    }
                    int msgtype = cursor.getInt(typeIndex);
                    String devLocalTime = cursor.getString(timeIndex);
                    DeviceJingleMsg bean = new DeviceJingleMsg();
                    bean.msgType=msgtype;
                    bean.devLocalTime=devLocalTime;
                    // The list is created lazily, so a day with no rows returns null rather than
                    // an empty list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(bean);
                }
            }

        }catch(Exception e){
            // On any exception the error is logged and whatever rows were already collected, or
            // null, is returned.
            Log.e(TAG, "error getMsgList: "+e.getMessage());
            e.printStackTrace();
        }
        return list;
    }

    public synchronized boolean add(DeviceJingleMsg deviceJingleMsg) {
        if (checkNotValid()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(JingleMsgDb.COLUMN_MY_USER_ID, myUserId);
        values.put(JingleMsgDb.COLUMN_MSG_ID, deviceJingleMsg.msgID);
        values.put(JingleMsgDb.COLUMN_DEVICE_ID, deviceJingleMsg.deviceID);
        values.put(JingleMsgDb.COLUMN_TIME, deviceJingleMsg.devLocalTime);
        values.put(JingleMsgDb.COLUMN_TYPE, deviceJingleMsg.msgType);
        // insert returns -1 on failure, for example when the (user_id, msg_id) primary key already
        // exists, so a repeated message gives false.
        long result = database.insert(JingleMsgDb.TABLE_NAME, null, values);
        return result > -1;
    }

    public synchronized boolean delete(String deviceId, Date date) {
        if (checkNotValid()) {
            return false;
        }
        String sql = JingleMsgDb.COLUMN_MY_USER_ID + "=?" + " and " + JingleMsgDb.COLUMN_DEVICE_ID +
                "=?" + " and " + JingleMsgDb.COLUMN_TIME + " like ?";
        // The same day-prefix match as getMsgList; true is returned whatever count is, including
        // zero.
        int count = database.delete(JingleMsgDb.TABLE_NAME, sql, new String[]{myUserId, deviceId, toDbTime(date) + "%"});
        Log.e(TAG, "deviceId=" + deviceId + " time=" + date + " delete: " + count);
        return true;
    }



    public synchronized boolean deleteMyAllMsg() {
        if (checkNotValid()) {
            return false;
        }
        String sql = JingleMsgDb.COLUMN_MY_USER_ID + "=?";
        // Removes this user's rows for every device; rows of other users stay.
        int count = database.delete(JingleMsgDb.TABLE_NAME, sql, new String[]{myUserId});
        Log.e(TAG, "deleteMyAllMsg. count" + count);
        return true;
    }

    private boolean checkNotValid() {
        return !database.isOpen();
    }

    /**
     * One formatter shared by all instances, created on first use with the default locale.
     */
    private static SimpleDateFormat sFormat;
    private String toDbTime(Date time) {
        if (sFormat == null) {
            sFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        return sFormat.format(time);
    }
}
