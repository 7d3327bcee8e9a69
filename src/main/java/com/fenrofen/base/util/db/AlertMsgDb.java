/*
 * Stores alarm messages and per-day markers in a local SQLite database and turns stored rows back
 * into DeviceAlarmMessage objects. One shared instance, built from the application context, owns
 * the database helper. Nearly all of its instance methods are synchronized on that instance, so
 * their reads and writes run one at a time. Messages enter through addAlertMsg and are read back
 * by device, user, day prefix and optional type, AI and tag filters. Most queries scope rows with
 * the same USER_ID/USER_IDS test, and the list readers grow their LIMIT by whole pages. Day
 * markers in ALERTMSG_POINT are added and removed alongside the messages, and the device list
 * cached in preferences drives the per-device lookups and deletes.
 */
package com.fenrofen.base.util.db;

import app.database.AlarmDatabaseHelper;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.common.Preference;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only getInstance creates an instance, and it always hands back the one kept in mAlertMsgDb, so
 * every caller shares the same helper and the same lock.
 */
public class AlertMsgDb {

    /**
     * Rows per page. The list readers ask for the first pageNum times this many rows instead of an
     * offset, so the pages add up: pageNum 3 returns up to 60 rows, and the first 40 of them are
     * the ones a pageNum 2 call already returned.
     */
    public static final int MSG_LIST_ONE_PAGE_SIZE = 20;


    /**
     * Created once in the constructor and asked for a database at the start of each method, so no
     * method keeps a database reference between calls.
     */
    public final AlarmDatabaseHelper dbOpenHelper;

    /**
     * Set lazily under the class lock in getInstance and never cleared, so the instance lives as
     * long as the class.
     */
    private static AlertMsgDb mAlertMsgDb;

    /**
     * The first call creates the instance; later calls return it and ignore their context
     * argument. The check and the assignment run under the class lock, so two threads arriving
     * together still end up with one instance.
     */
    public static AlertMsgDb getInstance(Context context) {
        synchronized (AlertMsgDb.class) {
            if (mAlertMsgDb == null) {
                // The application context goes to the helper rather than the argument itself, so a
                // singleton that lives this long doesn't keep an activity alive.
                mAlertMsgDb = new AlertMsgDb(context.getApplicationContext());
            }
            return mAlertMsgDb;
        }
    }

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private AlertMsgDb(Context context) {
        dbOpenHelper = new AlarmDatabaseHelper(context);
    }


    /**
     * 关闭数据库
     */
    public synchronized void closeSQLiteDatabase() {
        // Closes through the helper. The other methods ask the helper for a database each time
        // they run, so none of them is left holding the closed handle.
        dbOpenHelper.close();
    }


    /**
     * Each message gets its own insert with no surrounding transaction, so rows written before a
     * failure stay stored. A failing insert is logged and the loop moves on to the next message.
     * No check for an existing MSG_ID is made here, so what a repeated message does is left to the
     * table's constraints.
     */
    public synchronized void addAlertMsg(List<DeviceAlarmMessage> msgs) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        // When the database isn't open nothing is inserted and nothing is reported; most methods
        // below follow the same pattern and simply do nothing.
        if (database.isOpen()) {
            // msgs must not be null; an empty list runs no statement.
            for (int i = 0; i < msgs.size(); i++) {
                try {
                    DeviceAlarmMessage msg = msgs.get(i);
                    // The 25 values are bound by position to the 25 columns named in the statement;
                    // the columns it leaves out stay NULL. Adding a column means naming it and
                    // adding a placeholder and a value in the same slot. A null face name is stored as "" so readers get an empty string.
                    // The video list and the AI video list are stored as JSON text and parsed back
                    // with Gson when read.
                    database.execSQL("insert into ALERT_MSG(MSG_ID,IMG_URL,IS_READ,CREATE_DATE,DEVICE_ID,USER_ID,USER_IDS,IMAGE_ALERT_TYPE,THUMBNAIL,DECIBEL,IMAGE_URL1,IMAGE_URL2,FACE_NAME,CALL_BACK_USER,CHANNEL_ID,AIINFO,CLOUD_IMG_TYPE,VIDEO_DURATION,VIDEO_URL,IMAGE_URL,EVENT_TIME,AI_VIDEO_INFO,AI_VIDEO_LIST,STORAGE_TYPE,DEFAULT_IMAGE) values(?,?,?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            new Object[]{msg.getMsgID(), msg.getImgUrl(), msg.getIsRead(),
                                    msg.getCreateDate(), msg.getDeviceID(),
                                    msg.getUserID(), msg.getUserIDS(),
                                    msg.getImageAlertType(), msg.getTumbnailPic(), msg.getDecibel(),
                                    msg.getImageUrl1(), msg.getImageUrl2(), msg.getFaceName() == null ? "" : msg.getFaceName(),
                                    msg.getCallbackUser(), msg.getChannel(), msg.getAiInfo(),
                                    msg.getCloudImgType(), msg.getVideoDuration(), JSON.toJSON(msg.getVideoUrl()).toString(),
                                    msg.getImageUrl(), msg.getEventTime(), msg.getAiVideoInfo()
                                    , JSON.toJSON(msg.getAiVideoInfoList()).toString(), msg.getStorageType(),
                                    msg.getDefaultImage()});
                   
                    Log.i("dealDbData", "本地插入数据 :" + msgs.get(i).getMsgID());
                } catch (Exception e) {
                    Log.e("插入THUMBNAIL失败", e.getMessage());
                }
            }
        }
    }

    /**
     * Records that the device has messages on a day for this user and owner value, using type as
     * the owner column. The existence check runs first, so calling twice with the same five values
     * still leaves a single row, and the method lock keeps two threads from both passing the
     * check.
     */
    public synchronized void setDayMessage(long deviceID, long userID, long usersIDS, int type, int day) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            // The user test keeps rows of owner userID that are either the owner's own (user_ids
            // 0) or shared with usersIDS. With userID 5 and usersIDS 9 it matches (5,0) and (5,9)
            // but not (5,7). The same pattern recurs in most queries below.
            Cursor cursor = database.rawQuery("select * from ALERTMSG_POINT where " +
                            "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and owner=? and day=? ",
                    new String[]{String.valueOf(deviceID), String.valueOf(userID),
                            String.valueOf(usersIDS), String.valueOf(type), String.valueOf(day)});
            boolean isExist = false;
            // Any row at all means the marker exists; the loop reads no column and only detects
            // one.
            while (cursor.moveToNext()) {
                isExist = true;
            }

            if (!isExist) {
                // The insert names no columns, so the table's column order has to be device id,
                // user id, users id, owner, day for the where clauses in this class to find the
                // row again.
                database.execSQL("insert into ALERTMSG_POINT values(?,?,?,?,?)",
                        new Object[]{deviceID, userID, usersIDS, type, day});
            }
            cursor.close();
        }
    }

    /**
     * Removes the marker that setDayMessage wrote for the same five values; when none is stored
     * the delete changes nothing.
     */
    public synchronized void setNoDayMessage(long deviceID, long userID, long usersIDS, int type, int day) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from ALERTMSG_POINT where device_id=? and " +
                            "(user_id=? and (user_ids=0 or user_ids=?)) and owner=? and day=?",
                    new Object[]{deviceID, userID, usersIDS, type, day});
        }
    }


    /**
     * Returns the DAY value of every marker stored for the device, user and owner value. With no
     * ORDER BY the order is whatever SQLite returns. The result is never null: it is an empty list
     * when the database isn't open or nothing matches.
     */
    public synchronized List<Integer> getDays(long deviceID, long userID, long usersIDS, int type) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();

        List<Integer> list = new ArrayList<>();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from ALERTMSG_POINT where " +
                            "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and owner=? ",
                    new String[]{String.valueOf(deviceID), String.valueOf(userID),
                            String.valueOf(usersIDS), String.valueOf(type)});
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndex("DAY")));
            }
            cursor.close();
        }
        return list;

    }

    /**
     * msgID is a boxed Long, so a null argument throws when it is unboxed for the > 0 comparison.
     * Ids of 0 or below are skipped with no error.
     */
    public synchronized void updateAlertMsgIsRead(Long msgID) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            if (msgID > 0) {
                database.execSQL("update ALERT_MSG set IS_READ='Y' WHERE MSG_ID=?", new Object[]{msgID});
            }
        }
    }

    /**
     * No user test is applied, so this marks read every stored message of the device, whichever
     * user it belongs to. Non-positive ids are skipped.
     */
    public synchronized void updateAlertMsgIsReadByDeviceId(Long deviceId) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            if (deviceId > 0) {
                database.execSQL("update ALERT_MSG set IS_READ='Y' WHERE DEVICE_ID=?", new Object[]{deviceId});
            }
        }
    }

    /**
     * date works as a prefix of CREATE_DATE through LIKE date%, so a full day string matches every
     * time on that day and a shorter prefix covers a wider span.
     */
    public synchronized void updateAlertMsgIsReadByDate(long deviceId, String date, Long userID, Long userIDS) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("update ALERT_MSG set IS_READ='Y' where device_id=? " +
                    "and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like ? ", new Object[]{deviceId, userID, userIDS, date + "%"});
        }
    }

    /**
     * Marks read the same day's rows as updateAlertMsgIsReadByDate, narrowed further by two
     * optional groups: IMAGE_ALERT_TYPE must be one of type, and AI_VIDEO_INFO must hold a word
     * for one of types. When both groups are given they are joined by AND, so a row has to pass
     * both.
     */
    public synchronized void updateAlertMsgIsReadByDateWithType(int[] type, int[] types, long deviceId, String date, Long userID, Long userIDS) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            StringBuilder filterBuilder = new StringBuilder();
            // A null type skips this group. A non-null empty array would leave " and () ", which
            // SQLite rejects, so null is the way to ask for no alert-type filter.
            if (type != null) {
                filterBuilder.append(" and (");
                for (int i = 0; i < type.length; i++) {
                    if (i != 0) {
                        filterBuilder.append(" or ");
                    }
                    // The alert types are ints written straight into the statement text; only the
                    // four leading values are bound.
                    filterBuilder.append("IMAGE_ALERT_TYPE=");
                    filterBuilder.append(type[i]);
                }
                filterBuilder.append(") ");
            }
            StringBuilder aiTypeBuilder = new StringBuilder();
            // Codes 0 to 7 map to the same words as the first eight entries of AI_TYPE_WORDS. For
            // example, {0,2} gives " and (AI_VIDEO_INFO LIKE '%people%' or AI_VIDEO_INFO LIKE
            // '%car_come%') ". Any other code appends no condition and leaves an empty operand
            // that SQLite rejects, so only 0 to 7 belong here.
            if (types != null && types.length > 0) {
                aiTypeBuilder.append(" and (");
                for (int i = 0; i < types.length; i++) {
                    if (i != 0) {
                        aiTypeBuilder.append(" or ");
                    }
                    if (types[i] == 0) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%people%'");
                    } else if (types[i] == 1) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%pet%'");
                    } else if (types[i] == 2) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_come%'");
                    } else if (types[i] == 3) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_stay%'");
                    } else if (types[i] == 4) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_go%'");
                    } else if (types[i] == 5) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_come%'");
                    } else if (types[i] == 6) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_stay%'");
                    } else if (types[i] == 7) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_go%'");
                    }
                }
                aiTypeBuilder.append(") ");
            }
            // The filter groups are appended after the date test as plain text. LIKE in SQLite
            // ignores ASCII case by default, so the words match in any letter case.
            database.execSQL("update ALERT_MSG set IS_READ='Y' where device_id=? and (user_id=? and (user_ids=0 or user_ids=?)) and " +
                    "CREATE_DATE like ?" + filterBuilder.toString() + aiTypeBuilder.toString(), new Object[]{deviceId, userID, userIDS, date + "%"});
        }
    }

    /**
     * Deletes by MSG_ID, one statement per id and no transaction. Ids that aren't stored are
     * passed over without error, and an empty list runs nothing.
     */
    public synchronized void deleteAlertMsgIsRead(List<Long> ids) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            for (int i = 0; i < ids.size(); i++) {
                database.execSQL("delete from  ALERT_MSG WHERE MSG_ID=?",
                        new Object[]{ids.get(i)});
            }
        }
    }


    /**
     * Deletes the messages of every device and user whose CREATE_DATE text lies between the two
     * arguments, both ends included. deviceId is bound as the lower bound and date as the upper.
     * The comparison is on text, so both have to use the same format as CREATE_DATE. Unlike most
     * methods here, it doesn't check isOpen first.
     */
    public synchronized void deleteAlertMsgIsRead(String deviceId, String date) {
        Logger.i("MessageDetailTAG 2.0", "时间段：" + deviceId + "-" + date);
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        database.execSQL("delete from  ALERT_MSG WHERE CREATE_DATE Between ? and ?", new Object[]{deviceId, date});
    }


    /**
     * Uses the same inclusive text range on CREATE_DATE as the method above, with deviceId as the
     * lower bound and date as the upper, and narrows it by the EVENT_TIME condition in the
     * statement.
     */
    public synchronized void deleteAlertMsgIsReadShortVideo(String deviceId, String date) {
        Logger.i("MessageDetailTAG 2.0", "时间段：" + deviceId + "-" + date);
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        database.execSQL("delete from ALERT_MSG WHERE (EVENT_TIME!='' or EVENT_TIME is NOT NULL) AND CREATE_DATE Between ? and ?", new Object[]{deviceId, date});
    }


    /**
     * Deletes by MSG_ID, one execSQL per id. Ids not stored change nothing.
     */
    public synchronized void deleteDeviceAllMsg(List<Long> ids) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            for (int i = 0; i < ids.size(); i++) {
                database.execSQL("delete from  ALERT_MSG WHERE MSG_ID=?", new Object[]{ids.get(i)});
            }
        }
    }

    /**
     * For each device id, removes its messages and its day markers for the user. The user test
     * depends on whether the device is in the preference cache: cached devices use the device
     * owner and the sharing id, and uncached ones use a wider test built from userID alone.
     */
    public synchronized void deleteAlertMsgByDeviceID(List<Long> ids, Long userID) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            for (int i = 0; i < ids.size(); i++) {
                Long deviceId = ids.get(i);
                Long realuserId = userID;
                long realuserIds = -1;
                // The cached device list is read from preferences again for every id in the loop.
                Map<Long, CameraInfo> cache = getCachedDevices();
                if (cache.containsKey(deviceId)) {
                    CameraInfo info = cache.get(deviceId);
                    if (info != null) {
                        // For a device the user owns (master), user_ids 0 keeps the delete to the
                        // owner's own rows. For a shared device, userID becomes the sharing id. In
                        // both cases the cached owner id replaces userID as the user_id.
                        realuserIds = info.isMaster() ? 0 : userID;
                        realuserId = info.getUserID();
                    }
                }
                // -1 means the device wasn't cached. The user then counts as both owner and
                // sharer: the delete removes rows (userID,0) and any row shared with userID by any
                // owner. With userID 5 it removes (5,0) and (8,5) but not (5,9).
                if (realuserIds == -1) {
                    database.execSQL("delete from ALERT_MSG where device_id=? and " +
                                    "((user_id=? and user_ids=0) or user_ids=?)",
                            new Object[]{deviceId, realuserId, realuserId});
                    // Markers are deleted with the same test as the messages, so a day point
                    // doesn't outlive the messages it stands for.
                    database.execSQL("delete from ALERTMSG_POINT where device_id=? and " +
                                    "((user_id=? and user_ids=0) or user_ids=?)",
                            new Object[]{deviceId, realuserId, realuserId});
                } else {
                    database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? and (user_ids=0 or user_ids=?))",
                            new Object[]{deviceId, realuserId, realuserIds});
                    database.execSQL("delete from ALERTMSG_POINT where device_id=? and (user_id=? and (user_ids=0 or user_ids=?))",
                            new Object[]{deviceId, realuserId, realuserIds});
                }
            }
        }
    }

    /**
     * Maps each cached device's id, parsed as a long, to its info. Ids that don't parse are logged
     * and skipped, and when two entries share an id the later one wins. It is static and not
     * synchronized because it reads only preferences, never the database.
     */
    public static Map<Long, CameraInfo> getCachedDevices() {
        List<CameraInfo> cameraInfos = Preference.getPreference().getCacheDeviceList();
        Map<Long, CameraInfo> map = new HashMap<>();
        for (CameraInfo cameraInfo : cameraInfos) {
            try {
                map.put(Long.parseLong(cameraInfo.getDeviceID()), cameraInfo);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return map;
    }


    /**
     * Deletes every message of the device under the user test but leaves its ALERTMSG_POINT
     * markers, unlike deleteAlertMsgByDeviceID.
     */
    public synchronized void deleteAlertMsgByDevice(long deviceId, Long userID, Long userIDS) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? and (user_ids=0 or user_ids=?))",
                    new Object[]{deviceId, userID, userIDS});
        }
    }

    /**
     * Deletes the day's messages first and then the marker for (type, day). date and day are
     * separate arguments, so they must name the same day for the messages and their marker to go
     * together.
     */
    public synchronized void deleteAlertMsgByDate(long deviceId, String date, Long userID, Long userIDS, int type, int day) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? " +
                    "and (user_ids=0 or user_ids=?)) and CREATE_DATE like ? ", new Object[]{deviceId, userID, userIDS, date + "%"});

            database.execSQL("delete from ALERTMSG_POINT where device_id=? and (user_id=? and " +
                            "(user_ids=0 or user_ids=?)) and owner=? and day=?",
                    new Object[]{deviceId, userID, userIDS, type, day});
        }
    }

    /**
     * Works like deleteAlertMsgByDate with an added EVENT_TIME condition on the message delete.
     * The marker for (type, day) is removed either way, even if some of that day's messages
     * remain.
     */
    public synchronized void deleteAlertMsgByDateShortVideo(long deviceId, String date, Long userID, Long userIDS, int type, int day) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? " +
                    "and (user_ids=0 or user_ids=?)) and (EVENT_TIME!='' or EVENT_TIME is NOT NULL) and CREATE_DATE like ? ", new Object[]{deviceId, userID, userIDS, date + "%"});
            database.execSQL("delete from ALERTMSG_POINT where device_id=? and (user_id=? and " +
                            "(user_ids=0 or user_ids=?)) and owner=? and day=?",
                    new Object[]{deviceId, userID, userIDS, type, day});
        }
    }


    /**
     * Deletes the day's messages that pass the alert-type and AI-type groups, which are built with
     * the same rules as in updateAlertMsgIsReadByDateWithType. No ALERTMSG_POINT marker is deleted
     * here.
     */
    public synchronized void deleteAlertMsgByDateWithType(int[] type, int[] types, long deviceId, String date, Long userID, Long userIDS, int tp, int day) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            StringBuilder filterBuilder = new StringBuilder();
            if (type != null) {
                filterBuilder.append(" and (");
                for (int i = 0; i < type.length; i++) {
                    if (i != 0) {
                        filterBuilder.append(" or ");
                    }
                    filterBuilder.append("IMAGE_ALERT_TYPE=");
                    filterBuilder.append(type[i]);
                }
                filterBuilder.append(") ");
            }
            StringBuilder aiTypeBuilder = new StringBuilder();
            if (types != null && types.length > 0) {
                aiTypeBuilder.append(" and (");
                for (int i = 0; i < types.length; i++) {
                    if (i != 0) {
                        aiTypeBuilder.append(" or ");
                    }
                    if (types[i] == 0) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%people%'");
                    } else if (types[i] == 1) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%pet%'");
                    } else if (types[i] == 2) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_come%'");
                    } else if (types[i] == 3) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_stay%'");
                    } else if (types[i] == 4) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%car_go%'");
                    } else if (types[i] == 5) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_come%'");
                    } else if (types[i] == 6) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_stay%'");
                    } else if (types[i] == 7) {
                        aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                        aiTypeBuilder.append("'%packageAi_go%'");
                    }
                }
                aiTypeBuilder.append(") ");
            }
            database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? and (user_ids=0 or user_ids=?)) " +
                    "and CREATE_DATE like ?" + filterBuilder.toString() + aiTypeBuilder.toString(), new Object[]{deviceId, userID, userIDS, date + "%"});
        }
    }

    //事件提醒中未读
    public synchronized
    List<Long> findAlertMsgNoReadStatus(long userID) {
        // Returns the ids of devices that have at least one unread message for userID, which is
        // passed as both owner and sharing id. Because the rows are grouped by device, user_id and
        // user_ids, a device can appear twice: once for its user_ids 0 rows and once for its rows
        // shared with userID. Null comes back only when the database isn't open.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select DEVICE_ID from ALERT_MSG where is_read='N' and " +
                            "(user_id=? and " +
                            "(user_ids=0 or user_ids=?)) group by device_id,user_id,user_ids",
                    new String[]{String.valueOf(userID), String.valueOf(userID)});
            List<Long> dates = new ArrayList<>();
            while (cursor.moveToNext()) {
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                dates.add(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
            }
            cursor.close();
            return dates;
        }

        return null;
    }

    //事件提醒中所有事件
    public synchronized List<Long> findAlertMsgStatus(long userID) {
        // Uses the same grouping and user test as findAlertMsgNoReadStatus without the read test,
        // so every device with any message for userID is listed, possibly twice.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select DEVICE_ID from ALERT_MSG where (user_id=? and (user_ids=0 or user_ids=?))  group by device_id,user_id,user_ids", new String[]{String.valueOf(userID), String.valueOf(userID)});
            List<Long> dates = new ArrayList<>();
            while (cursor.moveToNext()) {
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                dates.add(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
            }
            cursor.close();
            return dates;
        }

        return null;
    }

    //事件提醒中未读
    public synchronized List<Long> findSelfAlertMsgStatus(long userID) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        if (database.isOpen()) {
            // Only rows with user_ids 0 count, so messages shared to the user are left out. Since
            // user_id and user_ids are both fixed, each device appears at most once.
            Cursor cursor = database.rawQuery("select DEVICE_ID from ALERT_MSG where is_read='N' and user_id=? and user_ids=0 group by device_id,user_id,user_ids", new String[]{String.valueOf(userID)});
            List<Long> dates = new ArrayList<>();
            while (cursor.moveToNext()) {
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                dates.add(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
            }
            cursor.close();
            return dates;
        }

        return null;
    }


    /**
     * 获取所有推送消息
     */
    public ArrayList<DeviceAlarmMessage> findNewAlertMsgByDataAll(long deviceID, String date, long userID, long ownerID) {
        // Reads every message of the device and day for this user that passes the EVENT_TIME test,
        // with no ordering and no limit. Unlike the other readers it isn't synchronized. A row
        // whose mapping throws is skipped and the rest are kept. Null is returned only when the
        // database isn't open.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        ArrayList<DeviceAlarmMessage> messages = null;
        String queryWhere = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and " +
                "CREATE_DATE like ? ";
        if (database.isOpen()) {

            // The inner select applies the EVENT_TIME test and the outer where applies queryWhere,
            // so the four values fill queryWhere's placeholders in order.
            Cursor cursor = database.rawQuery("select * from (select * from ALERT_MSG where " +
                    "EVENT_TIME!='' or EVENT_TIME is NOT NULL) as new where " + queryWhere,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID), String.valueOf(ownerID), date + "%"});
            messages = new ArrayList<DeviceAlarmMessage>();
            while (cursor.moveToNext()) {
                try {
                    DeviceAlarmMessage msg = new DeviceAlarmMessage();
                    Logger.i("MessageDetailTAG", "date num is:" + cursor.getColumnIndex("MSG_ID"));
                    msg.setMsgID(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
                    msg.setImgUrl(cursor.getString(cursor.getColumnIndex("IMG_URL")));
                    if (msg.getImgUrl() != null) {
                        // IMG_URL holds several URLs joined by commas, and each piece is added to
                        // the message's url list. A null column adds nothing.
                        msg.addUrl(msg.getImgUrl().split(","));
                    }
                    msg.setIsRead(cursor.getString(cursor.getColumnIndex("IS_READ")));
                    msg.setCreateDate(cursor.getString(cursor.getColumnIndex("CREATE_DATE")));
                    msg.setDeviceID(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
                    msg.setUserID(cursor.getLong(cursor.getColumnIndex("USER_ID")));
                    msg.setUserIDS(cursor.getLong(cursor.getColumnIndex("USER_IDS")));
                    msg.setImageAlertType(cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE")));
                    msg.setTumbnailPic(cursor.getString(cursor.getColumnIndex("THUMBNAIL")));
                    msg.setDecibel(cursor.getString(cursor.getColumnIndex("DECIBEL")));
                    String imageUrl1 = cursor.getString(cursor.getColumnIndex("IMAGE_URL1"));
                    // Empty columns leave IMAGE_URL1 and IMAGE_URL2 at whatever a new message
                    // holds instead of setting an empty string.
                    if (!TextUtils.isEmpty(imageUrl1)) {
                        msg.setImageUrl1(imageUrl1);
                    }
                    String imageUrl2 = cursor.getString(cursor.getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imageUrl2)) {
                        msg.setImageUrl2(imageUrl2);
                    }
                    Logger.i("tag", "AlarmMsg" + "-查询数据库消息个数：" + cursor.getString(cursor.getColumnIndex("CREATE_DATE"))
                            + " " + cursor.getLong(cursor.getColumnIndex("USER_ID")) +
                            " " + cursor.getLong(cursor.getColumnIndex("USER_IDS")));
                    msg.setFaceName(cursor.getString(cursor.getColumnIndex("FACE_NAME")));
                    msg.setCallbackUser(cursor.getString(cursor.getColumnIndex("CALL_BACK_USER")));
                    msg.setAiInfo(cursor.getString(cursor.getColumnIndex("AIINFO")));
                    Logger.i("tag", "--->getAlertMsg: AiInfo-" + msg.getAiInfo());
                    // initAiInfo is handed the AIINFO text just set together with the message, so
                    // it has to run after setAiInfo.
                    JsonUtil.initAiInfo(msg.getAiInfo(), msg);
                    msg.setCloudImgType(cursor.getInt(cursor.getColumnIndex("CLOUD_IMG_TYPE")));
                    msg.setVideoDuration(cursor.getInt(cursor.getColumnIndex("VIDEO_DURATION")));
                    String url = cursor.getString(cursor.getColumnIndex("VIDEO_URL"));
                    ArrayList<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
                    if (!TextUtils.isEmpty(url)) {
                        // VIDEO_URL holds the JSON text that addAlertMsg wrote with fastjson. It
                        // is read back with Gson through a TypeToken so the elements come out as
                        // VideoInfo. An empty or null column gives an empty list.
                        videoInfos = GsonUtil.fromJson(url, new TypeToken<ArrayList<VideoInfo>>() {
                        });
                    }
                    msg.setVideoUrl(videoInfos);

                    String tumbnailUrl = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
                    // A null or empty IMAGE_URL becomes an empty string, so this field is never
                    // null on a returned message.
                    if (!TextUtils.isEmpty(tumbnailUrl)) {
                        msg.setImageUrl(tumbnailUrl);
                    } else {
                        msg.setImageUrl("");
                    }

                    msg.setEventTime(cursor.getString(cursor.getColumnIndex("EVENT_TIME")));
                    String aiVideoInfo = cursor.getString(cursor.getColumnIndex("AI_VIDEO_INFO"));
                    Logger.i("tag", "--->getAlertMsg: aiVideoInfo=" + aiVideoInfo);
                    msg.setAiVideoInfo(aiVideoInfo);
                    String aiVideoInfoListStr = cursor.getString(cursor.getColumnIndex("AI_VIDEO_LIST"));
                    ArrayList<AiVideoInfo> aiVideoInfos = new ArrayList<AiVideoInfo>();
                    if (!TextUtils.isEmpty(aiVideoInfoListStr)) {
                        aiVideoInfos = GsonUtil.fromJson(aiVideoInfoListStr, new TypeToken<ArrayList<AiVideoInfo>>() {
                        });
                    }
                    msg.setAiVideoInfoList(aiVideoInfos);
                    String storageType = cursor.getString(cursor.getColumnIndex("STORAGE_TYPE"));
					// Null or empty STORAGE_TYPE and DEFAULT_IMAGE fall back to "0", so both are
					// always set on the message.
					if (TextUtils.isEmpty(storageType)) {
						storageType = "0";
					}
					msg.setStorageType(storageType);
					String defaultImage = cursor.getString(cursor.getColumnIndex("DEFAULT_IMAGE"));
					if (TextUtils.isEmpty(defaultImage)) {
						defaultImage = "0";
					}
					msg.setDefaultImage(defaultImage);
                    messages.add(msg);
                } catch (Exception e) {
                    // The catch covers a single row, so one bad row doesn't lose the rest of the
                    // list.
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return messages;
    }

    /**
     * 获取相应的类型的通知
     *
     * @param imageAlertType 0：全部类型
     */
    public synchronized ArrayList<DeviceAlarmMessage> findAlertCallMsg(int tp, int[] type, int imageAlertType, long deviceID, String date, long userID, long ownerID, int pageNum) {
        // Returns up to pageNum pages of the day's call messages, with IMAGE_ALERT_TYPE bound to
        // 3, newest first. Only imageAlertType 1 changes the query, by adding the unanswered test
        // (empty CALL_BACK_USER). Every other value, 0 included, keeps answered calls as well.
        // Null comes back only when the database isn't open.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();

        ArrayList<DeviceAlarmMessage> messages = null;
        String queryWhere = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and " +
                "CREATE_DATE like ? and IMAGE_ALERT_TYPE=? ";
        if (imageAlertType != 0) {
            if (imageAlertType == 1) {
                queryWhere = queryWhere + " and CALL_BACK_USER=''";
            }
        }
        // Here type holds AI filter codes mapped to AI_VIDEO_INFO words, not alert types. A null
        // or empty array adds nothing. A code outside 0 to 7 adds no condition and leaves an empty
        // operand that SQLite rejects.
        if (type != null && type.length > 0) {
            StringBuilder filterBuilder = new StringBuilder();
            filterBuilder.append(" and (");
            for (int i = 0; i < type.length; i++) {
                if (i != 0) {
                    filterBuilder.append(" or ");
                }
                if (type[i] == 0) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%people%'");
                } else if (type[i] == 1) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%pet%'");
                } else if (type[i] == 2) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%car_come%'");
                } else if (type[i] == 3) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%car_stay%'");
                } else if (type[i] == 4) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%car_go%'");
                } else if (type[i] == 5) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%packageAi_come%'");
                } else if (type[i] == 6) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%packageAi_stay%'");
                } else if (type[i] == 7) {
                    filterBuilder.append("AI_VIDEO_INFO LIKE ");
                    filterBuilder.append("'%packageAi_go%'");
                }
            }
            filterBuilder.append(") ");
            queryWhere = queryWhere + filterBuilder.toString();
        }

        if (database.isOpen()) {
            String querySql;
            // tp 1 keeps rows without an event time, tp 2 keeps rows with one, and any other tp
            // keeps all rows. The inner select does that narrowing and the outer where applies
            // queryWhere.
            if (tp == 1) {
                querySql = "select * from (select * from ALERT_MSG where " +
                        "EVENT_TIME='' or EVENT_TIME is NULL) as old where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            } else if (tp == 2) {
                querySql = "select * from (select * from ALERT_MSG where " +
                        "EVENT_TIME!='' and EVENT_TIME is NOT NULL) as new where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            } else {
                querySql = "select * from ALERT_MSG where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            }
            // Six values fill the placeholders in order: device, user, sharing id, date prefix,
            // alert type 3 and the row limit. For example, pageNum 2 gives limit 0,40.
            Cursor cursor = database.rawQuery(querySql,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID), String.valueOf(ownerID),
                            date + "%",
                            String.valueOf(3),
                            String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE)
                    });
            messages = new ArrayList<DeviceAlarmMessage>();
            while (cursor.moveToNext()) {
                try {
                    DeviceAlarmMessage msg = new DeviceAlarmMessage();
                    msg.setMsgID(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
                    msg.setImgUrl(cursor.getString(cursor.getColumnIndex("IMG_URL")));
                    if (msg.getImgUrl() != null) {
                        msg.addUrl(msg.getImgUrl().split(","));
                    }
                    msg.setIsRead(cursor.getString(cursor.getColumnIndex("IS_READ")));
                    msg.setCreateDate(cursor.getString(cursor.getColumnIndex("CREATE_DATE")));
                    msg.setDeviceID(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
                    msg.setUserID(cursor.getLong(cursor.getColumnIndex("USER_ID")));
                    msg.setUserIDS(cursor.getLong(cursor.getColumnIndex("USER_IDS")));
                    msg.setImageAlertType(cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE")));
                    msg.setTumbnailPic(cursor.getString(cursor.getColumnIndex("THUMBNAIL")));
                    msg.setDecibel(cursor.getString(cursor.getColumnIndex("DECIBEL")));
                    String imageUrl1 = cursor.getString(cursor.getColumnIndex("IMAGE_URL1"));
                    if (!TextUtils.isEmpty(imageUrl1)) {
                        msg.setImageUrl1(imageUrl1);
                    }
                    String imageUrl2 = cursor.getString(cursor.getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imageUrl2)) {
                        msg.setImageUrl2(imageUrl2);
                    }
                    msg.setFaceName(cursor.getString(cursor.getColumnIndex("FACE_NAME")));
                    msg.setCallbackUser(cursor.getString(cursor.getColumnIndex("CALL_BACK_USER")));
                    msg.setAiInfo(cursor.getString(cursor.getColumnIndex("AIINFO")));
                    Logger.i("tag", "--->getAlertMsg: AiInfo-" + msg.getAiInfo());
                    JsonUtil.initAiInfo(msg.getAiInfo(), msg);
                    msg.setCloudImgType(cursor.getInt(cursor.getColumnIndex("CLOUD_IMG_TYPE")));
                    msg.setVideoDuration(cursor.getInt(cursor.getColumnIndex("VIDEO_DURATION")));
                    String url = cursor.getString(cursor.getColumnIndex("VIDEO_URL"));
                    ArrayList<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
                    if (!TextUtils.isEmpty(url)) {
                        videoInfos = GsonUtil.fromJson(url, new TypeToken<ArrayList<VideoInfo>>() {
                        });
                    }
                    msg.setVideoUrl(videoInfos);

                    String tumbnailUrl = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
                    if (!TextUtils.isEmpty(tumbnailUrl)) {
                        msg.setImageUrl(tumbnailUrl);
                    } else {
                        msg.setImageUrl("");
                    }

                    msg.setEventTime(cursor.getString(cursor.getColumnIndex("EVENT_TIME")));
                    String aiVideoInfo = cursor.getString(cursor.getColumnIndex("AI_VIDEO_INFO"));
                    Logger.i("tag", "--->getAlertMsg: aiVideoInfo=" + aiVideoInfo);
                    msg.setAiVideoInfo(aiVideoInfo);
                    String aiVideoInfoListStr = cursor.getString(cursor.getColumnIndex("AI_VIDEO_LIST"));
                    ArrayList<AiVideoInfo> aiVideoInfos = new ArrayList<AiVideoInfo>();
                    if (!TextUtils.isEmpty(aiVideoInfoListStr)) {
                        aiVideoInfos = GsonUtil.fromJson(aiVideoInfoListStr, new TypeToken<ArrayList<AiVideoInfo>>() {
                        });
                    }
                    msg.setAiVideoInfoList(aiVideoInfos);

					String storageType = cursor.getString(cursor.getColumnIndex("STORAGE_TYPE"));
					if (TextUtils.isEmpty(storageType)) {
						storageType = "0";
					}
					msg.setStorageType(storageType);

					String defaultImage = cursor.getString(cursor.getColumnIndex("DEFAULT_IMAGE"));
					if (TextUtils.isEmpty(defaultImage)) {
						defaultImage = "0";
					}
					msg.setDefaultImage(defaultImage);
                    messages.add(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            cursor.close();
        }
        return messages;
    }

    /**
     * 获取报警信息
     *
     * @param pageNum        第几页
     */
    public synchronized ArrayList<DeviceAlarmMessage> findAlertMsg1(int tp, int[] type, int[] types, long deviceID, String date, long userID, long ownerID, int pageNum) {
        // Builds the where clause from the day test, an optional alert-type group and an optional
        // AI-type group, all joined by AND, then reads up to pageNum*MSG_LIST_ONE_PAGE_SIZE of the
        // newest rows. The AND between the two groups differs from filterClause, which
        // queryMessages uses and which ORs them, so the same arguments can select different rows
        // in the two methods.
        Log.i("MessageDetailTAG", "findAlertMsg deviceID is:" + deviceID + " userID=" + userID + " pageNum=" + pageNum
                + " type=" + Arrays.toString(type));
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        ArrayList<DeviceAlarmMessage> messages = null;
        String queryWhere = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and " +
                "CREATE_DATE like ?";
        // A null type skips the group. A non-null empty type gives " and () ", which SQLite
        // rejects.
        if (type != null) {
            // The builder starts from queryWhere, so its result replaces queryWhere rather than
            // being appended to it.
            StringBuilder filterBuilder = new StringBuilder(queryWhere);
            filterBuilder.append(" and (");
            for (int i = 0; i < type.length; i++) {
                if (i != 0) {
                    filterBuilder.append(" or ");
                }
                filterBuilder.append("IMAGE_ALERT_TYPE=");
                filterBuilder.append(type[i]);
            }
            filterBuilder.append(") ");
            queryWhere = filterBuilder.toString();
        }
        // The AI group is appended after any alert-type group. A code outside 0 to 7 adds no
        // condition, which leaves an empty operand in the group.
        if (types != null && types.length > 0) {
            StringBuilder aiTypeBuilder = new StringBuilder();
            aiTypeBuilder.append(" and (");
            for (int i = 0; i < types.length; i++) {
                if (i != 0) {
                    aiTypeBuilder.append(" or ");
                }
                if (types[i] == 0) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%people%'");
                } else if (types[i] == 1) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%pet%'");
                } else if (types[i] == 2) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%car_come%'");
                } else if (types[i] == 3) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%car_stay%'");
                } else if (types[i] == 4) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%car_go%'");
                } else if (types[i] == 5) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%packageAi_come%'");
                } else if (types[i] == 6) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%packageAi_stay%'");
                } else if (types[i] == 7) {
                    aiTypeBuilder.append("AI_VIDEO_INFO LIKE ");
                    aiTypeBuilder.append("'%packageAi_go%'");
                }
            }
            aiTypeBuilder.append(") ");
            queryWhere = queryWhere + aiTypeBuilder.toString();
        }
        if (database.isOpen()) {
            String rawQuery;
            if (tp == 1) {
                rawQuery = "select * from (select * from ALERT_MSG where " +
                        "EVENT_TIME='' or EVENT_TIME is NULL) as old where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            } else if (tp == 2) {
                rawQuery = "select * from (select * from ALERT_MSG where " +
                        "EVENT_TIME!='' and EVENT_TIME is NOT NULL) as new where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            } else {
                rawQuery = "select * from ALERT_MSG where " +
                        queryWhere + " order by CREATE_DATE desc limit 0,?";
            }
            // Cumulative limit: pageNum 3 asks for up to 60 rows, starting from the newest.
            int num = pageNum * MSG_LIST_ONE_PAGE_SIZE;
            Log.i("MessageDetailTAG", "rawQuery=" + rawQuery + " deviceID=" + deviceID
                    + " userID=" + userID + " userIds=" + ownerID + " num=" + String.valueOf(num));
            Cursor cursor = database.rawQuery(rawQuery,
                    new String[]{String.valueOf(deviceID), String.valueOf(userID), String.valueOf(ownerID), date + "%", String.valueOf(num)});
            messages = new ArrayList<DeviceAlarmMessage>();
            while (cursor.moveToNext()) {
                try {
                    DeviceAlarmMessage msg = new DeviceAlarmMessage();

                    Log.i("MessageDetailTAG", "date num is:" + cursor.getColumnIndex("MSG_ID"));
                    msg.setMsgID(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
                    msg.setImgUrl(cursor.getString(cursor.getColumnIndex("IMG_URL")));
                    if (msg.getImgUrl() != null) {
                        msg.addUrl(msg.getImgUrl().split(","));
                    }
                    msg.setIsRead(cursor.getString(cursor.getColumnIndex("IS_READ")));
                    msg.setCreateDate(cursor.getString(cursor.getColumnIndex("CREATE_DATE")));
                    msg.setDeviceID(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
                    msg.setChannel(cursor.getInt(cursor.getColumnIndex("CHANNEL_ID")));
                    msg.setUserID(cursor.getLong(cursor.getColumnIndex("USER_ID")));
                    msg.setUserIDS(cursor.getLong(cursor.getColumnIndex("USER_IDS")));
                    msg.setImageAlertType(cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE")));
                    msg.setTumbnailPic(cursor.getString(cursor.getColumnIndex("THUMBNAIL")));
                    msg.setDecibel(cursor.getString(cursor.getColumnIndex("DECIBEL")));
                    String imageUrl1 = cursor.getString(cursor.getColumnIndex("IMAGE_URL1"));
                    if (!TextUtils.isEmpty(imageUrl1)) {
                        msg.setImageUrl1(imageUrl1);
                    }
                    String imageUrl2 = cursor.getString(cursor.getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imageUrl2)) {
                        msg.setImageUrl2(imageUrl2);
                    }
                    Logger.i("tag", "AlarmMsg" + "-查询数据库消息个数：" + cursor.getString(cursor.getColumnIndex("CREATE_DATE"))
                            + " " + cursor.getLong(cursor.getColumnIndex("USER_ID")) +
                            " " + cursor.getLong(cursor.getColumnIndex("USER_IDS")));
                    msg.setFaceName(cursor.getString(cursor.getColumnIndex("FACE_NAME")));
                    msg.setCallbackUser(cursor.getString(cursor.getColumnIndex("CALL_BACK_USER")));
                    msg.setAiInfo(cursor.getString(cursor.getColumnIndex("AIINFO")));
                    Logger.i("tag", "--->getAlertMsg: AiInfo-" + msg.getAiInfo());
                    JsonUtil.initAiInfo(msg.getAiInfo(), msg);
                    msg.setCloudImgType(cursor.getInt(cursor.getColumnIndex("CLOUD_IMG_TYPE")));
                    msg.setVideoDuration(cursor.getInt(cursor.getColumnIndex("VIDEO_DURATION")));
                    String url = cursor.getString(cursor.getColumnIndex("VIDEO_URL"));
                    ArrayList<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
                    if (!TextUtils.isEmpty(url)) {
                        videoInfos = GsonUtil.fromJson(url, new TypeToken<ArrayList<VideoInfo>>() {
                        });
                    }
                    msg.setVideoUrl(videoInfos);

                    String tumbnailUrl = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
                    if (!TextUtils.isEmpty(tumbnailUrl)) {
                        msg.setImageUrl(tumbnailUrl);
                    } else {
                        msg.setImageUrl("");
                    }

                    msg.setEventTime(cursor.getString(cursor.getColumnIndex("EVENT_TIME")));
                    String aiVideoInfo = cursor.getString(cursor.getColumnIndex("AI_VIDEO_INFO"));
                    Logger.i("tag", "--->getAlertMsg: aiVideoInfo=" + aiVideoInfo);
                    msg.setAiVideoInfo(aiVideoInfo);
                    String aiVideoInfoListStr = cursor.getString(cursor.getColumnIndex("AI_VIDEO_LIST"));
                    ArrayList<AiVideoInfo> aiVideoInfos = new ArrayList<AiVideoInfo>();
                    if (!TextUtils.isEmpty(aiVideoInfoListStr)) {
                        aiVideoInfos = GsonUtil.fromJson(aiVideoInfoListStr, new TypeToken<ArrayList<AiVideoInfo>>() {
                        });
                    }
                    msg.setAiVideoInfoList(aiVideoInfos);


					String storageType = cursor.getString(cursor.getColumnIndex("STORAGE_TYPE"));
					if (TextUtils.isEmpty(storageType)) {
						storageType = "0";
					}
					msg.setStorageType(storageType);

					String defaultImage = cursor.getString(cursor.getColumnIndex("DEFAULT_IMAGE"));
					if (TextUtils.isEmpty(defaultImage)) {
						defaultImage = "0";
					}
					msg.setDefaultImage(defaultImage);
                    messages.add(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return messages;
    }

    /**
     * 查找是否存在推送消息。
     */
    public synchronized boolean existAlarmMsg(long deviceID, String date, long userID, long ownerID) {
        // Answers whether any message of the device and day is visible to this user. The limit of
        // 1 fetches at most one row, and hasMsg turns true if that row exists.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        boolean hasMsg = false;
        if (database.isOpen()) {
            String queryWhere = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and " +
                    "CREATE_DATE like ? ";
            String rawQuery = "select * from ALERT_MSG where " +
                    queryWhere + " order by CREATE_DATE desc limit 0,?";
            Cursor cursor = database.rawQuery(rawQuery,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID), String.valueOf(ownerID),
                            date + "%",
                            String.valueOf(1)});
            while (cursor.moveToNext()) {
                hasMsg = true;
            }
            cursor.close();
        }
        return hasMsg;
    }


    /**
     * Stores path as IMAGE_URL1 when type is 0 and as IMAGE_URL2 for any other type, then sets the
     * same field on the object so the caller's copy matches the row. A message without a positive
     * id is left untouched, both in the database and on the object.
     */
    public synchronized void updateAlertMsgImageUrl(DeviceAlarmMessage deviceAlarmMessage, String path, int type) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen() && deviceAlarmMessage.getMsgID() > 0) {
            if (type == 0) {
                database.execSQL("update ALERT_MSG set IMAGE_URL1=? WHERE MSG_ID=?",
                        new Object[]{String.valueOf(path), deviceAlarmMessage.getMsgID()});
                deviceAlarmMessage.setImageUrl1(path);
            } else {
                database.execSQL("update ALERT_MSG set IMAGE_URL2=? WHERE MSG_ID=?",
                        new Object[]{String.valueOf(path), deviceAlarmMessage.getMsgID()});
                deviceAlarmMessage.setImageUrl2(path);
            }
        }
    }

    /**
     * Changes the row only. Unlike updateAlertMsgImageUrl, the message object keeps its old image,
     * videos and duration. The video list is stored as fastjson text, the form the readers parse
     * back with Gson, and the duration is bound as text.
     */
    public synchronized void updateAlertMsgImageUrlAndVideoUrl(DeviceAlarmMessage deviceAlarmMessage,
                                                               String path, List<VideoInfo> videoUrl, int videoDuration) {
        Logger.i("updateAlertMsgImageUrlAndVideoUrl", deviceAlarmMessage.getImageUrl1() + " " + path);
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen() && deviceAlarmMessage.getMsgID() > 0) {
            database.execSQL("update ALERT_MSG set IMAGE_URL1=?, VIDEO_URL=?, VIDEO_DURATION=? WHERE MSG_ID=?",
                    new Object[]{String.valueOf(path), JSON.toJSON(videoUrl).toString(), videoDuration + "",
                            deviceAlarmMessage.getMsgID()});
        }
    }

    /**
     * Collects the newest stored message of each cached device. It returns null rather than an
     * empty list when no device has any message, and also when the database isn't open. The order
     * follows the HashMap's key iteration, which is unspecified. The owner's id is used as
     * user_id, with 0 as the sharing id for a master device and userIDS otherwise.
     */
    public synchronized List<DevicesWithNewestMsg> getNewestMsgGroupByDevice(String userIDS) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        if (!database.isOpen()) {
            return null;
        }
        List<DevicesWithNewestMsg> newestMsgs = null;
        Map<Long, CameraInfo> cache = getCachedDevices();
        for (Long key : cache.keySet()) {
            CameraInfo info = cache.get(key);
            if (info == null) continue;
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                // NVR/base stations: look up each channel's sub-device id
                for (int i = 1; i < 9; i++) {
                    try {
                        // Channel i's id is the base id plus i times 10,000,000, for i from 1 to
                        // 8. A base id of 1234 gives 10001234 through 80001234. Integer.parseInt
                        // rejects ids beyond int range, so such a base yields no channels, since
                        // every channel hits the catch.
                        String deviceId = "" + (Integer.parseInt(info.getDeviceID()) + i * 10000000L);
                        DevicesWithNewestMsg newestMsg = getDevicesWithNewestMsgByDevice(String.valueOf(info.getUserID()),
                                info.isMaster() ? String.valueOf(0) : String.valueOf(userIDS), deviceId);
                        // deviceID > 0 drops devices with no messages, because the aggregate query
                        // still returns one row, all NULL, whose DEVICE_ID reads as 0.
                        if (newestMsg != null && newestMsg.deviceID > 0) {
                            if (newestMsgs == null) {
                                newestMsgs = new ArrayList<>();
                            }
                            newestMsgs.add(newestMsg);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                DevicesWithNewestMsg newestMsg = getDevicesWithNewestMsgByDevice(String.valueOf(info.getUserID()),
                        info.isMaster() ? String.valueOf(0) : String.valueOf(userIDS), info.getDeviceID());
                if (newestMsg != null && newestMsg.deviceID > 0) {
                    if (newestMsgs == null) {
                        newestMsgs = new ArrayList<>();
                    }
                    newestMsgs.add(newestMsg);
                }
            }

        }
        return newestMsgs;
    }

    /**
     * max() with no GROUP BY always yields exactly one row. SQLite fills the other selected
     * columns from the row that holds the maximum CREATE_DATE, so the channel, type, callback user
     * and event time all belong to the newest message. With no matching rows every column is NULL:
     * deviceID reads as 0 and the time as null. Null is returned only when the database isn't
     * open.
     */
    public synchronized DevicesWithNewestMsg getDevicesWithNewestMsgByDevice(String userID, String userIds, String deviceId) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();

        if (!database.isOpen()) {
            return null;
        }
        Cursor cursor = database.rawQuery("select max(create_date) as CREATE_DATE,DEVICE_ID," +
                        "CHANNEL_ID,MSG_ID,IMAGE_ALERT_TYPE,CALL_BACK_USER,EVENT_TIME" +
                        " from ALERT_MSG where (user_id=? and (user_ids=0 or user_ids=?)) " +
                        "and device_id=?"
                , new String[]{userID, userIds, deviceId});
        DevicesWithNewestMsg devicesWithNewestMsg = null;
        while (cursor.moveToNext()) {
            devicesWithNewestMsg = new DevicesWithNewestMsg();

            long deviceID = cursor.getLong(cursor.getColumnIndex("DEVICE_ID"));
            int channelID = cursor.getInt(cursor.getColumnIndex("CHANNEL_ID"));
            String devLocalTime = cursor.getString(cursor.getColumnIndex("CREATE_DATE"));
            int imageAlertType = cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE"));
            String callbackUser = cursor.getString(cursor.getColumnIndex("CALL_BACK_USER"));
            String eventTime = cursor.getString(cursor.getColumnIndex("EVENT_TIME"));

            devicesWithNewestMsg.devLocalTime = devLocalTime;
            devicesWithNewestMsg.imageAlertType = imageAlertType;
            devicesWithNewestMsg.callbackUser = callbackUser;
            devicesWithNewestMsg.deviceID = deviceID;
            devicesWithNewestMsg.channel = channelID + "";
            // evt is set to 1 only when the newest message has an event time; otherwise it keeps
            // the object's default.
            if (!TextUtils.isEmpty(eventTime)) {
                devicesWithNewestMsg.evt = 1;
            }
        }
        cursor.close();
        return devicesWithNewestMsg;
    }


    /**
     * Returns the latest CREATE_DATE text of the device under the usual user test. It returns null
     * when no row matches, since max over no rows is NULL, and also when the database isn't open.
     */
    public synchronized String getNewestMsgTimeByDevice(long userID, long ownerID, long deviceID) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();

        if (!database.isOpen()) {
            return null;
        }
        String userIDStr = String.valueOf(userID);
        Cursor cursor = database.rawQuery("select max(create_date) as create_date from " +
                "alert_msg where (user_id=? and (user_ids=0 or user_ids=?)) " +
                "and device_id=?", new String[]{userIDStr, String.valueOf(ownerID), String.valueOf(deviceID)});
        // ownerID -1 switches to the wider test that deleteAlertMsgByDeviceID uses for uncached
        // devices: the user's own rows plus rows shared with the user by any owner. The first
        // cursor is closed before it is replaced, so it doesn't stay open.
        if (ownerID == -1) {
            cursor.close();
            cursor = database.rawQuery("select max(create_date) as create_date from alert_msg where " +
                    "((user_id=? and user_ids=0) or user_ids=?) and device_id=?", new String[]{userIDStr, userIDStr, String.valueOf(deviceID)});
        }
        String createDate = null;
        while (cursor.moveToNext()) {
            createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        }
        cursor.close();
        return createDate;
    }

    /**
     * AI_VIDEO_INFO word of each AI filter code (as the message filter lists them: 0 person to 7
     * package gone, as findAlertMsg1 maps them, then the AiVideoInfo names); null where a code has
     * no word.
     */
    private static final String[] AI_TYPE_WORDS = {"people", "pet", "car_come", "car_stay", "car_go", "packageAi_come",
            "packageAi_stay", "packageAi_go", "babycry", "dogbark", "wild_animal", "bird", "baby", "babysmile", "babyfaceocc",
            "babyfacedown", null, null, null, null, null, "deer", "turkey", "wolf", "bear", "wild_cat", "wild_boar", "fire", "fall"};

    /**
     * Appends one AI_VIDEO_INFO condition per AI filter code, joined by " or ", for a filter group
     * the caller opens and closes; a code without a word matches nothing.
     */
    public static void appendIdList(StringBuilder builder, int[] aiTypes) {
        // For example, {0, 27} gives "AI_VIDEO_INFO LIKE '%people%' or AI_VIDEO_INFO LIKE
        // '%fire%'". Codes 16 to 20, negative codes and codes of 29 or more append 0, a false term
        // in SQLite, so the " or " chain stays valid. The words are constants from the table,
        // written into the text unbound. An empty array appends nothing, which would leave the
        // caller's group empty.
        for (int i = 0; i < aiTypes.length; i++) {
            if (i != 0) {
                builder.append(" or ");
            }
            int aiType = aiTypes[i];
            if (aiType >= 0 && aiType < AI_TYPE_WORDS.length && AI_TYPE_WORDS[aiType] != null) {
                builder.append("AI_VIDEO_INFO LIKE '%").append(AI_TYPE_WORDS[aiType]).append("%'");
            } else {
                builder.append("0");
            }
        }
    }

    /**
     * Appends one condition per tag, matching messages whose custom AI info holds it, joined by
     * " or ". The tags go into the statement as escaped SQL literals, since the callers bind only
     * the device and user values.
     */
    public static void appendStringList(String[] tags, StringBuilder builder) {
        // appendEscapedSQLString wraps the text in single quotes and doubles any quote inside it,
        // so a tag such as it's stays one literal. Tag fire yields CUSTOM_AI_INFO LIKE '%fire%'.
        // Only quotes are escaped, so % and _ inside a tag still act as LIKE wildcards.
        for (int i = 0; i < tags.length; i++) {
            if (i != 0) {
                builder.append(" or ");
            }
            builder.append("CUSTOM_AI_INFO LIKE ");
            DatabaseUtils.appendEscapedSQLString(builder, "%" + tags[i] + "%");
        }
    }

    /**
     * The filter of the message lists: alert types, AI types and custom AI tags are ORed within
     * one AND group; with none given it adds nothing. The types and tags it binds go to args.
     */
    private static String filterClause(int[] types, int[] aiTypes, String[] tags, List<String> args) {
        // The first group present opens both the outer parenthesis and its own, and each later
        // group starts with " or (". The final ")" closes the outer one only if something was
        // added. For example, types {1,2} with aiTypes {0} gives " and ( (IMAGE_ALERT_TYPE=? or
        // IMAGE_ALERT_TYPE=?)  or (AI_VIDEO_INFO LIKE '%people%') )" and adds "1" and "2" to args.
        StringBuilder builder = new StringBuilder();
        if (types != null && types.length > 0) {
            builder.append(" and ( (");
            for (int i = 0; i < types.length; i++) {
                if (i != 0) {
                    builder.append(" or ");
                }
                builder.append("IMAGE_ALERT_TYPE=?");
                args.add(String.valueOf(types[i]));
            }
            builder.append(") ");
        }
        if (aiTypes != null && aiTypes.length > 0) {
            // A non-empty builder means an earlier group already opened the outer parenthesis, so
            // this group only adds " or (".
            builder.append(builder.length() == 0 ? " and ( (" : " or (");
            appendIdList(builder, aiTypes);
            builder.append(") ");
        }
        if (tags != null && tags.length > 0) {
            builder.append(builder.length() == 0 ? " and ( (" : " or (");
            for (int i = 0; i < tags.length; i++) {
                // Unlike appendStringList, tags here are bound as %tag% values, so quotes in a tag
                // need no escaping. The values are added to args in the same order as their
                // placeholders.
                builder.append(i != 0 ? " or CUSTOM_AI_INFO LIKE ?" : "CUSTOM_AI_INFO LIKE ?");
                args.add("%" + tags[i] + "%");
            }
            builder.append(") ");
        }
        if (builder.length() > 0) {
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Deletes the day's messages of the device for this user that match the filters; with no
     * filter every message of that day goes.
     */
    public synchronized void deleteAlertMsgByFilter(int[] types, int[] aiTypes, String[] tags, long deviceId, String date, Long userID, Long userIDS) {
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen()) {
            // The four leading values fill device, user, sharing id and date prefix. filterClause
            // appends its own values after them, matching the order of the placeholders in the
            // finished statement.
            List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(deviceId), String.valueOf(userID), String.valueOf(userIDS), date + "%"));
            String filter = filterClause(types, aiTypes, tags, args);
            // args.toArray() gives the Object[] that execSQL binds by position. With no filter the
            // statement deletes the whole day for this user.
            database.execSQL("delete from ALERT_MSG where device_id=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like ?"
                    + filter, args.toArray());
        }
    }

    /**
     * Every stored message of the device on that day (date as yyyy-MM-dd) for this user, newest
     * first.
     */
    public synchronized List<DeviceAlarmMessage> queryDayMessages(long deviceID, long userID, long userIDS, String date) {
        // There is no limit, so every row of the day is returned. The result is an empty list, not
        // null, when the database isn't open or nothing matches. Exceptions raised while mapping a
        // row are not caught here.
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        List<DeviceAlarmMessage> messages = new ArrayList<>();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery("select * from ALERT_MSG where DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like ? order by CREATE_DATE desc",
                    new String[]{String.valueOf(deviceID), String.valueOf(userID), String.valueOf(userIDS), date + "%"});
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
            cursor.close();
        }
        return messages;
    }

    /**
     * The first pageNum pages (MSG_LIST_ONE_PAGE_SIZE each) of the day's messages, newest first.
     * tp 1 keeps only messages without an event time and tp 2 only those with one, as in
     * findAlertMsg1; the type, AI-type and tag filters apply as there (filterEnabled is the
     * screen's lock-log flag, which the query doesn't use).
     */
    public synchronized List<DeviceAlarmMessage> queryMessages(int tp, int[] types, int[] aiTypes, String[] tags, long deviceID, String date,
                                                               long userID, long userIDS, int pageNum, boolean filterEnabled) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        List<DeviceAlarmMessage> messages = new ArrayList<>();
        if (database.isOpen()) {
            String where = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like ?";
            // The event-time tests are joined by AND as parenthesized terms, which keeps their
            // "or" from escaping the rest of the where clause. Any tp other than 1 or 2 adds no
            // test.
            if (tp == 1) {
                where += " and (EVENT_TIME='' or EVENT_TIME is NULL)";
            } else if (tp == 2) {
                where += " and (EVENT_TIME!='' and EVENT_TIME is NOT NULL)";
            }
            List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(deviceID), String.valueOf(userID), String.valueOf(userIDS), date + "%"));
            where += filterClause(types, aiTypes, tags, args);
            // The limit value goes last because "limit 0,?" is the last placeholder, after any the
            // filter added. pageNum 2 asks for up to 40 rows.
            args.add(String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE));
            // rawQuery takes String[], hence toArray(new String[0]); every value is bound as text.
            Cursor cursor = database.rawQuery("select * from ALERT_MSG where " + where + " order by CREATE_DATE desc limit 0,?",
                    args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
            cursor.close();
        }
        return messages;
    }

    /**
     * The first pageNum pages of the day's call messages (IMAGE_ALERT_TYPE 3), newest first, as
     * findAlertCallMsg reads them: unanswered 1 keeps only calls nobody answered (empty
     * CALL_BACK_USER); tp picks old or new messages as in queryMessages; AI types and tags filter
     * as in the message list.
     */
    public synchronized List<DeviceAlarmMessage> queryNewPersonMessages(int tp, int[] aiTypes, String[] tags, int unanswered, long deviceID,
                                                                        String date, long userID, long userIDS, int pageNum) {
        SQLiteDatabase database = dbOpenHelper.getReadableDatabase();
        List<DeviceAlarmMessage> messages = new ArrayList<>();
        if (database.isOpen()) {
            String where = "DEVICE_ID=? and (user_id=? and (user_ids=0 or user_ids=?)) and CREATE_DATE like ? and IMAGE_ALERT_TYPE=?";
            // Any other value of unanswered keeps answered calls as well.
            if (unanswered == 1) {
                where += " and CALL_BACK_USER=''";
            }
            if (tp == 1) {
                where += " and (EVENT_TIME='' or EVENT_TIME is NULL)";
            } else if (tp == 2) {
                where += " and (EVENT_TIME!='' and EVENT_TIME is NOT NULL)";
            }
            // 3 fills IMAGE_ALERT_TYPE=? as the fifth value, ahead of the filter's values. Passing
            // null types leaves only the AI-type and tag groups in the filter.
            List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(deviceID), String.valueOf(userID), String.valueOf(userIDS), date + "%", String.valueOf(3)));
            where += filterClause(null, aiTypes, tags, args);
            // The limit is added after filterClause so that it fills the final "limit 0,?".
            args.add(String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE));
            Cursor cursor = database.rawQuery("select * from ALERT_MSG where " + where + " order by CREATE_DATE desc limit 0,?",
                    args.toArray(new String[0]));
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
            cursor.close();
        }
        return messages;
    }

    /**
     * Writes the server's newer image, video, dates and event time onto the stored message
     * (matched by MSG_ID) and onto the message object.
     */
    public synchronized void updateMessage(DeviceAlarmMessage message, String imageUrl1, List<VideoInfo> videoUrl, int videoDuration,
                                           String createDate, String eventTime) {
        // Both the row and the object change only when the id is positive. A new CREATE_DATE moves
        // the message to whichever day its text now starts with, for every date-prefix query here,
        // and can change which message counts as a device's newest.
        SQLiteDatabase database = dbOpenHelper.getWritableDatabase();
        if (database.isOpen() && message.getMsgID() > 0) {
            database.execSQL("update ALERT_MSG set IMAGE_URL1=?, VIDEO_URL=?, VIDEO_DURATION=?, CREATE_DATE=?, EVENT_TIME=? WHERE MSG_ID=?",
                    new Object[]{imageUrl1, JSON.toJSON(videoUrl).toString(), videoDuration, createDate, eventTime, message.getMsgID()});
            message.setImageUrl1(imageUrl1);
            message.setVideoUrl(videoUrl);
            message.setVideoDuration(videoDuration);
            message.setCreateDate(createDate);
            message.setEventTime(eventTime);
        }
    }

    /**
     * One ALERT_MSG row as a message: the columns that addAlertMsg stores.
     */
    private static DeviceAlarmMessage readMessage(Cursor cursor) {
        // Maps every column that the inline mappings read, CHANNEL_ID included. Unlike those
        // mappings, it sets IMAGE_URL1 and IMAGE_URL2 even when they are empty or null. Nothing
        // here is wrapped in a try, so an exception during mapping reaches the query method that
        // called it.
        DeviceAlarmMessage msg = new DeviceAlarmMessage();
        msg.setMsgID(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
        msg.setImgUrl(cursor.getString(cursor.getColumnIndex("IMG_URL")));
        if (msg.getImgUrl() != null) {
            // IMG_URL is split on commas into the url list, as in the inline readers.
            msg.addUrl(msg.getImgUrl().split(","));
        }
        msg.setIsRead(cursor.getString(cursor.getColumnIndex("IS_READ")));
        msg.setCreateDate(cursor.getString(cursor.getColumnIndex("CREATE_DATE")));
        msg.setDeviceID(cursor.getLong(cursor.getColumnIndex("DEVICE_ID")));
        msg.setChannel(cursor.getInt(cursor.getColumnIndex("CHANNEL_ID")));
        msg.setUserID(cursor.getLong(cursor.getColumnIndex("USER_ID")));
        msg.setUserIDS(cursor.getLong(cursor.getColumnIndex("USER_IDS")));
        msg.setImageAlertType(cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE")));
        msg.setTumbnailPic(cursor.getString(cursor.getColumnIndex("THUMBNAIL")));
        msg.setDecibel(cursor.getString(cursor.getColumnIndex("DECIBEL")));
        msg.setImageUrl1(cursor.getString(cursor.getColumnIndex("IMAGE_URL1")));
        msg.setImageUrl2(cursor.getString(cursor.getColumnIndex("IMAGE_URL2")));
        msg.setFaceName(cursor.getString(cursor.getColumnIndex("FACE_NAME")));
        msg.setCallbackUser(cursor.getString(cursor.getColumnIndex("CALL_BACK_USER")));
        msg.setAiInfo(cursor.getString(cursor.getColumnIndex("AIINFO")));
        JsonUtil.initAiInfo(msg.getAiInfo(), msg);
        msg.setCloudImgType(cursor.getInt(cursor.getColumnIndex("CLOUD_IMG_TYPE")));
        msg.setVideoDuration(cursor.getInt(cursor.getColumnIndex("VIDEO_DURATION")));
        String url = cursor.getString(cursor.getColumnIndex("VIDEO_URL"));
        ArrayList<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
        if (!TextUtils.isEmpty(url)) {
            // VIDEO_URL and AI_VIDEO_LIST are JSON lists parsed with Gson into typed lists. Empty
            // columns give empty lists, never null.
            videoInfos = GsonUtil.fromJson(url, new TypeToken<ArrayList<VideoInfo>>() {
            });
        }
        msg.setVideoUrl(videoInfos);
        String imageUrl = cursor.getString(cursor.getColumnIndex("IMAGE_URL"));
        // An empty IMAGE_URL becomes "", and empty STORAGE_TYPE and DEFAULT_IMAGE become "0", the
        // same defaults the inline readers use.
        msg.setImageUrl(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
        msg.setEventTime(cursor.getString(cursor.getColumnIndex("EVENT_TIME")));
        msg.setAiVideoInfo(cursor.getString(cursor.getColumnIndex("AI_VIDEO_INFO")));
        String aiVideoInfoListStr = cursor.getString(cursor.getColumnIndex("AI_VIDEO_LIST"));
        ArrayList<AiVideoInfo> aiVideoInfos = new ArrayList<AiVideoInfo>();
        if (!TextUtils.isEmpty(aiVideoInfoListStr)) {
            aiVideoInfos = GsonUtil.fromJson(aiVideoInfoListStr, new TypeToken<ArrayList<AiVideoInfo>>() {
            });
        }
        msg.setAiVideoInfoList(aiVideoInfos);
        String storageType = cursor.getString(cursor.getColumnIndex("STORAGE_TYPE"));
        msg.setStorageType(TextUtils.isEmpty(storageType) ? "0" : storageType);
        String defaultImage = cursor.getString(cursor.getColumnIndex("DEFAULT_IMAGE"));
        msg.setDefaultImage(TextUtils.isEmpty(defaultImage) ? "0" : defaultImage);
        return msg;
    }

}
