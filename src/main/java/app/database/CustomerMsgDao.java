/*
 * Stores customer-service chat records in the CUSTOMER_MSG table and rebuilds them from query
 * rows. Message types are kept as integer codes: insertRecord turns the enum into a code and
 * readRecord turns it back, so the two switches must change together. saveRecord opens a writable
 * database through dbHelper, inserts one record and closes it under the instance lock, which is
 * shared with readRecord. dbHelper must be assigned before saveRecord runs. readRecord reads only
 * the row the cursor currently points at, so the caller moves and closes the cursor.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;

public final class CustomerMsgDao {

    public AlarmDatabaseHelper dbHelper;

    public static CustomerMsgDao instance;

    /**
     * Static and unlocked, so a caller that already holds an open database can insert directly.
     * The ten values bind by position, so their order must match the CUSTOMER_MSG column order.
     * Any exception, including a failed insert, is printed and swallowed, and the caller gets no
     * signal.
     */
    public static void insertRecord(String email,final SQLiteDatabase db,final CustomerRecord record
    ) {
        try{
            // Stored as 1 or 0; readRecord treats only 1 as sent.
            int iSend = record.isSend() ? 1 : 0;
            // Text, and any type without a case below, keeps code 0. For example, list_video is
            // written as 4 and promote_image as 8.
            int type = 0;
            switch (record.getType()) {
               case video :
                    type = 2;
                    break;
               case image :
                    type = 1;
                    break;
               case list :
                    type = 3;
                    break;
               case list_video :
                    type = 4;
                    break;
               case list_web :
                    type = 5;
                    break;
               case list_text :
                    type = 6;
                    break;
               case promote :
                   type = 7;
                   break;
               case promote_image :
                   type = 8;
                   break;
            }
            db.execSQL("insert into CUSTOMER_MSG values(?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{ email,record.getMsgId(), record.getContent(), iSend, record.getStatus(), type, record.getTime(), record.getLocalPath(),record.getFirstFrame(),record.getSolvedStatus()});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each call opens and closes its own database handle, so one record is written per open.
     */
    public final void saveRecord(CustomerRecord record, String email) {
        synchronized (this) {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            insertRecord(email, db, record);
            db.close();
        }
    }

    public final CustomerRecord readRecord(Cursor cursor
    ) {
        synchronized (this) {
            final CustomerRecord record = new CustomerRecord();
            record.setMsgId(cursor.getString(cursor
                    .getColumnIndex("MSG_ID")));

            record.setContent(cursor.getString(cursor
                    .getColumnIndex("CONTENT")));

            final int iSend = cursor.getInt(cursor
                    .getColumnIndex("IS_SEND"));
            record.setSend(iSend == 1);

            record.setStatus(cursor.getInt(cursor
                    .getColumnIndex("STATUS")));

            final int type = cursor.getInt(cursor
                    .getColumnIndex("TYPE"));
            // Any code without a case decodes as text, including the 0 that insertRecord writes
            // for text. For example, 7 becomes promote and 9 becomes text.
            CustomerMsgType  customerMsgType = CustomerMsgType.text;
            switch (type) {
                case 2:
                    customerMsgType = CustomerMsgType.video;
                    break;
                case 1:
                    customerMsgType = CustomerMsgType.image;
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

            record.setTime(cursor.getLong(cursor
                    .getColumnIndex("TIME")));

            record.setLocalPath(cursor.getString(cursor
                    .getColumnIndex("LOCALPATH")));
            record.setFirstFrame(cursor.getString(cursor
                    .getColumnIndex("FIRSTFRAME")));

            // When the cursor has no SOLVE_STATUS column, getColumnIndex returns -1 and the status
            // becomes an empty string instead of a failed read.
            int index = cursor.getColumnIndex("SOLVE_STATUS");
            if (index != -1)
                record.setSolvedStatus(cursor.getString(index));
            else
                record.setSolvedStatus("");
            return record;
        }
    }


}
