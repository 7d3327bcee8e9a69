/*
 * Keeps a per-user list of recent contacts (name, account, image) in SQLite through one shared
 * instance per process. getDao returns that instance. It closes and replaces the instance when the
 * user id differs from the one it was built for, or when its database has been closed. Every later
 * query is therefore scoped to that user id. Each read or write first checks that the database is
 * still open and returns null or false if it is not.
 */
package com.fenrofen.base.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 最近联系人数据库
 */
public class RecentContactsDao {

    private static final String TAG = RecentContactsDao.class.getSimpleName();
    private static RecentContactsDao dao;

    private final String myUserId;
    private final SQLiteDatabase database;

    public synchronized static RecentContactsDao getDao(Context context, String myUserId){
        // Example: an instance built for user A, then a call with user B, closes A's database, and
        // a new instance for B is opened below.
        if (dao != null && (!TextUtils.equals(dao.myUserId, myUserId) || dao.checkNotValid())){
            closeDb();
        }
        if (dao == null){
            Context appCxt = context.getApplicationContext();
            RecentContactsDb recentContactsDb = new RecentContactsDb(appCxt);
            SQLiteDatabase sqLiteDatabase = recentContactsDb.getWritableDatabase();
            dao = new RecentContactsDao(myUserId, sqLiteDatabase);
        }
        return dao;
    }

    private static void closeDb(){
        if (dao != null){
            dao.close();
            dao = null;
        }
    }

    private synchronized void close(){
        if (database != null && database.isOpen()){
            database.close();
        }
    }

    private RecentContactsDao(String myUserId, SQLiteDatabase database) {
        this.myUserId = myUserId;
        this.database = database;
    }

    /**
     * Returns null, not an empty list, when the database is closed, when the user has no rows, or
     * when the query fails before any row is read; a failure part-way returns the rows read so
     * far.
     */
    public synchronized List<RecentContact> getContacts(){
        if (checkNotValid()){
            return null;
        }
        List<RecentContact> contacts = null;
        try (Cursor cursor = database.query(RecentContactsDb.TABLE_NAME, new String[]{RecentContactsDb.COLUMN_NAME,
                RecentContactsDb.COLUMN_ACCOUNT, RecentContactsDb.COLUMN_IMG},
                RecentContactsDb.COLUMN_MY_USER_ID + "=?", new String[]{ myUserId }, null, null, null)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(RecentContactsDb.COLUMN_NAME));
                String account = cursor.getString(cursor.getColumnIndex(RecentContactsDb.COLUMN_ACCOUNT));
                String img = cursor.getString(cursor.getColumnIndex(RecentContactsDb.COLUMN_IMG));
                RecentContact contact = new RecentContact(name, account, img);
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                contacts.add(contact);
            }
        } catch (Exception e) {
            Log.e(TAG, "error getContacts: " + e.getMessage());
            e.printStackTrace();
        }
        return contacts;
    }

    public synchronized boolean saveContact(String mName, String mAccount, String mImg){
        if (checkNotValid()){
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(RecentContactsDb.COLUMN_MY_USER_ID, myUserId);
        values.put(RecentContactsDb.COLUMN_NAME, mName);
        values.put(RecentContactsDb.COLUMN_ACCOUNT, mAccount);
        values.put(RecentContactsDb.COLUMN_IMG, mImg);
        // The table's primary key is (user_id, account), so saving an account already stored for
        // this user makes the insert fail and return -1, giving false.
        long id = database.insert(RecentContactsDb.TABLE_NAME, null, values);
        return id > -1;
    }

    public synchronized boolean deleteContact(String account){
        if (checkNotValid()){
            return false;
        }
        database.delete(RecentContactsDb.TABLE_NAME, RecentContactsDb.COLUMN_MY_USER_ID + "=? and "
                + RecentContactsDb.COLUMN_ACCOUNT + "=?", new String[]{ myUserId, account });
        // True is returned whether or not any row matched.
        return true;
    }

    public synchronized boolean deleteContactList(List<String> accountList){
        if (checkNotValid()){
            return false;
        }
        boolean isSuccess = false;
        // One transaction covers every delete, so the batch commits or rolls back as a whole.
        // deleteContact re-enters the lock this thread already holds. An empty list commits
        // nothing and returns true; a null list throws inside the try, rolls back and returns
        // false.
        database.beginTransaction();
        try {
            for (String s : accountList){
                deleteContact(s);
            }
            database.setTransactionSuccessful();
            isSuccess = true;
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return isSuccess;
    }

    private boolean checkNotValid(){
        return !database.isOpen();
    }
}
