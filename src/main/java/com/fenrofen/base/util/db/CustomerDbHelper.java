/*
 * Stores and reads customer-service chat messages in the CUSTOMER_MSG table, opened through
 * AlarmDatabaseHelper and keyed by a work number plus a message id. getInstance hands out one
 * shared instance. Each data method locks on that instance, opens the database, runs one statement
 * or query and closes the database before releasing the lock. Message types are written as
 * integers 0 to 8 by the private insert and turned back into CustomerMsgType values by
 * getCustomerRecord, so the two switch tables must stay in step. Insert errors are caught and
 * printed rather than thrown, so a failed row is skipped without notice.
 */
package com.fenrofen.base.util.db;

import app.database.AlarmDatabaseHelper;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服消息相关数据库操作
 */
public class CustomerDbHelper {
    /**
     * Open helper built once in the constructor and shared by every read and write of this
     * instance.
     */
    private AlarmDatabaseHelper dbOpenHelper;
    /**
     * Lazily created shared instance, guarded by the class lock in getInstance.
     */
    private static CustomerDbHelper dbHelper;
    /**
     * Raised by one for each row read in queryRecords and never reset, so it holds a running total
     * across all calls on this instance.
     */
    int count;


    /**
     * Only the context from the first call builds the helper; the argument of every later call is
     * ignored and the same instance is returned.
     */
    public static CustomerDbHelper getInstance(Context context) {

        synchronized (CustomerDbHelper.class) {
            if (dbHelper == null) {
                dbHelper = new CustomerDbHelper(context);
            }
        }
        return dbHelper;
    }

    private CustomerDbHelper(Context context) {
        dbOpenHelper = new AlarmDatabaseHelper(context);
    }

    /**
     * 插入一条数据
     */
    public void addCustomerMsg(String workNo, CustomerRecord record) {

        // Holding the instance lock keeps this open, write and close sequence from overlapping
        // with any other method of this helper.
        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            addCustomerMsg(workNo, db, record);
            db.close();
        }

    }

    /**
     * Writes into a database the caller has already opened and leaves closing to the caller, so
     * the batch insert can reuse one connection for all records.
     */
    private void addCustomerMsg(String workNo, SQLiteDatabase db, CustomerRecord record) {

        try {
            int sendStatus = record.isSend() ? 1 : 0;
            // Type 0 is kept for text and for any type not listed below; getCustomerRecord reads 0
            // back as text. For example, video is stored as 2, and 2 is read back as video.
            int msgType = 0;
            CustomerMsgType customerMsgType = record.getType();
            switch (customerMsgType) {
                case image:
                    msgType = 1;
                    break;
                case video:
                    msgType = 2;
                    break;
                case list:
                    msgType = 3;
                    break;
                case list_video:
                    msgType = 4;
                    break;
                case list_web:
                    msgType = 5;
                    break;
                case list_text:
                    msgType = 6;
                    break;
                case promote:
                    msgType = 7;
                    break;
                case promote_image:
                    msgType = 8;
                    break;
                default:
                    break;
            }
            // No column list is given, so the ten values rely on the table's column order: work
            // number, message id, content, send flag, status, type, time, local path, first frame
            // and solve status.
            db.execSQL("insert into CUSTOMER_MSG values(?,?,?,?,?,?,?,?,?,?)", new Object[]{workNo,
                    record.getMsgId(), record.getContent(), sendStatus, record.getStatus(), msgType,
                    record.getTime(), record.getLocalPath(), record.getFirstFrame(), record.getSolvedStatus()});
        } catch (Exception e) {
            // A failing row ends here. In the batch insert the loop then goes on with the next
            // record.
            e.printStackTrace();
        }

    }

    /**
     * 更新解决状态
     */
    public void updateCustomerSolveStatus(String workNo, String msgId, String status) {

        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            // If the database is not open, nothing is updated and nothing is closed.
            if (db.isOpen()) {
                String sql = "update CUSTOMER_MSG set SOLVE_STATUS=?"
                        + " WHERE MSG_ID=? AND WO_NO=?";
                // Only rows matching both the message id and the work number change; if none
                // match, the statement changes nothing.
                db.execSQL(sql, new Object[]{status, msgId, workNo});
                db.close();
            }
        }
    }

    /**
     * 批量插入
     */
    public void addCustomerMsg(String workNo, List<CustomerRecord> records) {

        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                // Records go in one statement at a time through the same connection, with no
                // transaction, so rows written before a failing record stay written.
                for (int i = 0; i < records.size(); i++) {
                    addCustomerMsg(workNo, db, records.get(i));
                }
                db.close();
            }
        }
    }

    /**
     * Maps the cursor's current row to a record; the caller must already have moved the cursor
     * onto a row and still owns closing it.
     */
    private CustomerRecord getCustomerRecord(Cursor cursor) {

        synchronized (this) {
            CustomerRecord record = new CustomerRecord();
            record.setMsgId(cursor.getString(cursor.getColumnIndex("MSG_ID")));
            record.setContent(cursor.getString(cursor.getColumnIndex("CONTENT")));
            // Any stored value other than 1 reads as not sent.
            record.setSend(cursor.getInt(cursor.getColumnIndex("IS_SEND")) == 1 ? true
                    : false);
            record.setStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
            // The default of text covers a stored 0 and any number this switch does not know.
            CustomerMsgType customerMsgType = CustomerMsgType.text;
            int msgType = cursor.getInt(cursor.getColumnIndex("TYPE"));
            switch (msgType) {
                case 1:
                    customerMsgType = CustomerMsgType.image;
                    break;
                case 2:
                    customerMsgType = CustomerMsgType.video;
                    break;
                case 3:
                    customerMsgType = CustomerMsgType.list;
                    break;
                case 4:
                    customerMsgType = CustomerMsgType.list_video;
                    break;
                case 5:
                    customerMsgType = CustomerMsgType.list_web;
                    break;
                case 6:
                    customerMsgType = CustomerMsgType.list_text;
                    break;
                case 7:
                    customerMsgType = CustomerMsgType.promote;
                    break;
                case 8:
                    customerMsgType = CustomerMsgType.promote_image;
                    break;
            }
            record.setType(customerMsgType);
            record.setTime(cursor.getLong(cursor.getColumnIndex("TIME")));
            record.setLocalPath(cursor.getString(cursor.getColumnIndex("LOCALPATH")));
            record.setFirstFrame(cursor.getString(cursor.getColumnIndex("FIRSTFRAME")));
            // getColumnIndex returns -1 when the table has no SOLVE_STATUS column, so the record
            // gets an empty solve status instead of the read failing.
            if (cursor.getColumnIndex("SOLVE_STATUS") != -1) {
                record.setSolvedStatus(cursor.getString(cursor.getColumnIndex("SOLVE_STATUS")));
            } else {
                record.setSolvedStatus("");
            }
            return record;
        }

    }

    /**
     * 根据id查询消息
     */
    public CustomerRecord queryCustomerMsgById(String workNo, String msgId) {

        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                // Only the first matching row is used. The method returns null when no row matches
                // or the database is not open.
                String sql = "select * from CUSTOMER_MSG where WO_NO=? AND MSG_ID=? ";
                Cursor cursor = db.rawQuery(sql, new String[]{workNo,
                        msgId});
                // The cursor and the database are both closed on each return path.
                if (cursor.moveToNext()) {
                    CustomerRecord record = getCustomerRecord(cursor);
                    cursor.close();
                    db.close();
                    return record;
                }
                cursor.close();
                db.close();
            }
            return null;
        }
    }


    /**
     * 根据workNo取消息
     */
    public List<CustomerRecord> queryRecords(String workNo) {

        synchronized (this) {
            List<CustomerRecord> msgs = new ArrayList<CustomerRecord>();
            SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
            if (db.isOpen()) {
                // Returns the newest rows first: "limit 0,100" means offset 0 and at most 100
                // rows. The list is empty when the work number has no messages.
                String sql = "select * from CUSTOMER_MSG WHERE WO_NO=? order by TIME desc " +
                        "limit 0,100";
                Cursor cursor = db.rawQuery(sql, new String[]{workNo});
                while (cursor.moveToNext()) {
                    count++;
                    msgs.add(getCustomerRecord(cursor));
                }
                cursor.close();
                db.close();
            }
            return msgs;
        }
    }


    /**
     * 更新本地路径
     */
    public void updateCustomerLocalPath(String workNo, String msgId,
                                        String localPath) {

        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                String sql = "update CUSTOMER_MSG set LOCALPATH=?"
                        + " WHERE MSG_ID=? AND WO_NO=?";
                // Rows matching both ids get the new path; if none match, nothing changes.
                db.execSQL(sql, new Object[]{localPath, msgId, workNo});
                db.close();
            }
        }
    }

    /**
     * 更新状态
     */
    public void updateCustomerStatus(String workNo, String msgId, int status) {

        synchronized (this) {
            SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
            if (db.isOpen()) {
                // The status integer is written into the SQL text in quotes while the ids are
                // bound, so a status of 2 becomes STATUS='2'.
                String sql = "update CUSTOMER_MSG set STATUS='" + status
                        + "' WHERE MSG_ID=? AND WO_NO=?";
                db.execSQL(sql, new Object[]{msgId, workNo});
                db.close();
            }
        }
    }


}
