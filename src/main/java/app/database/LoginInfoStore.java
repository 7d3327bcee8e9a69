/*
 * Keeps saved login credentials, mapping account to password, as one JSON object under a single
 * key in an MMKV store opened through MmkvMigration. It also moves old rows once out of the SQLite
 * table ACCOUNT_PWD in login_info.db. putUserInfo first runs transferDataToMMKV, which writes the
 * table rows as JSON under that same key and then deletes the database file. loadFromMMKV then
 * merges that JSON into the static cache one time, and every later put rewrites the whole cache as
 * JSON. The MMKV handle is opened lazily, with the same arguments, on each path that touches it.
 * getInstance builds one shared instance from the application context.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dormelin.utils.Mrmr;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.MmkvMigration;

import app.device.FileLogger;

import com.alibaba.fastjson.JSON;

/**
 * @ClassName LoginInfoStore
 */
public final class LoginInfoStore {

    /**
     * Opens login_info.db; queryAccounts and deleteAccount each open and close their own handle
     * from it.
     */
    public final AlarmDatabaseHelper dbHelper;
    public static LoginInfoStore INSTANCE;

    public MMKV mmkv;
    public final Context appContext;
    /**
     * Static, so every instance shares it. Writes in putUserInfo lock on this map. It holds
     * account keys mapped to password values.
     */
    public static final HashMap cache =new HashMap(32);
    /**
     * Set after the first loadFromMMKV, even when the stored value is missing or fails to parse.
     * Later calls then neither reread the store nor overwrite newer puts with the stored copy.
     */
    public boolean loaded = false;
    /**
     * Set only when the migration finished or found the table empty. It stays false when the
     * database file is missing, so the file check runs again on the next put.
     */
    public boolean transferred = false;

    public LoginInfoStore(Context context) {
        dbHelper = new AlarmDatabaseHelper(context, "login_info.db", null, 1, 1);
        appContext = context.getApplicationContext();
    }


    public static synchronized LoginInfoStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LoginInfoStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginInfoStore(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public final void loadFromMMKV() {
        if (!loaded){
            if(mmkv == null){
                // Each path opens the store with identical arguments, so reads and writes all
                // reach the same store.
                String key = Mrmr.s(13);
                mmkv = MmkvMigration.openMigratedMmkv(appContext, 2,"info",key,"");
            }
            // A missing key returns null and leaves the cache as it is.
            String stored = mmkv.decodeString("dffffffs");
            if (stored!=null){
                try {
                    Map entrySet = JSON.parseObject(stored).getInnerMap();
                    if (entrySet!=null){
                        Set<Map.Entry> entries = entrySet.entrySet();
                        for (Map.Entry entry : entries) {
                            // Stored entries overwrite cache entries with the same account key.
                            cache.put((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            loaded = true;
        }
    }

    /**
     * Written under its own key, separate from the JSON map of credentials.
     */
    public final void setArp(String value){
        if(mmkv == null){
            String key = Mrmr.s(13);
            mmkv = MmkvMigration.openMigratedMmkv(appContext, 2,"info",key,"");
        }
        mmkv.encode("arp",value);
    }

    /**
     * Stores s1 under key s and saves the whole map. For example, if the store holds {"b":"y"},
     * putUserInfo("a","x") writes JSON holding both "b" and "a". Migration runs before loading, so
     * migrated rows are already in the stored JSON when the cache reads it.
     */
    public final void putUserInfo(String s, String s1) {
        if (!transferred){
            transferDataToMMKV();
        }
        synchronized (cache){
            loadFromMMKV();
            cache.put(s, s1);
            if (loaded){
                String infos = JSON.toJSONString(cache);
                if(mmkv == null){
                    String key = Mrmr.s(13);
                    mmkv = MmkvMigration.openMigratedMmkv(appContext, 2,"info",key,"");
                }
                mmkv.encode("dffffffs", infos);
            }
        }
    }

    /**
     * Returns an empty list rather than null when there is no database. The cursor and the
     * database are both closed before returning.
     */
    public final ArrayList<AccountRecord> queryAccounts() {
        ArrayList<AccountRecord> mAccountList = new ArrayList<>();
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(db == null){
            return mAccountList;
        }

        FileLogger.logInfo("sql===","sql 语句：select * from ACCOUNT_PWD");
        Cursor cursor = db.rawQuery("select * from ACCOUNT_PWD", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AccountRecord accountRecord = new AccountRecord();
                String account = cursor.getString(cursor.getColumnIndex("account"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                accountRecord.account = account;
                accountRecord.password = password;
                mAccountList.add(accountRecord);
            }
            cursor.close();
        }
        db.close();
        return mAccountList;
    }


    public final void deleteAccount(String account) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db == null||TextUtils.isEmpty(account))
            return;
        // This string is built only for the log; the executed statement binds the account as a
        // parameter. An empty account returns before any SQL runs.
        String sql = "delete from ACCOUNT_PWD where account = \"" + account + "\"";
        FileLogger.logInfo("sql===","sql 语句："+ sql);
        db.execSQL("delete from ACCOUNT_PWD where account = ?", new Object[]{account});
        db.close();
    }

    /**
     * The JSON is written and committed before rows and files are deleted, so a failure before the
     * commit leaves the table in place. Rows are read with queryAccounts, and deleteAccount
     * reopens the database once per row.
     */
    public final synchronized void transferDataToMMKV(){
        if (transferred){
            FileLogger.logDebug("Oooo000","transferDataToMMKV. already ok!");
            return;
        }
        File databasePath = appContext.getDatabasePath("login_info.db");
        // Returns without setting transferred, so each later putUserInfo repeats this check.
        if (!databasePath.exists()){
            FileLogger.logDebug("Oooo000","transferDataToMMKV. db file is not exist.");
           return;
        }
        ArrayList<AccountRecord> userInfos = queryAccounts();
        // An empty table still sets transferred, and the database file is kept.
        if (userInfos.isEmpty()){//数据库为空，就不需要转到mmkv了
            FileLogger.logDebug("Oooo000","transferDataToMMKV. userInfos is empty.");
        }else{
            FileLogger.logDebug("Oooo000","transferDataToMMKV. userInfos need transferDataToMMKV");
            HashMap<String, String> map = new HashMap<>();
            for (AccountRecord userInfo : userInfos) {
                // Duplicate accounts collapse: for rows (a,p1) and (a,p2), the map holds
                // {"a":"p2"}.
                map.put(userInfo.account, userInfo.password);
            }
            String infos = JSON.toJSONString(map);
            if(mmkv == null){
                String key = Mrmr.s(13);
                mmkv = MmkvMigration.openMigratedMmkv(appContext, 2,"info",key,"");
            }
            // Replaces any JSON already under this key with only the migrated rows.
            mmkv.encode("dffffffs", infos);
            if (mmkv!=null){
                mmkv.commit();
            }

            for (AccountRecord userInfo : userInfos) {
                deleteAccount(userInfo.account);
            }
            databasePath.delete();
            // Removes the SQLite journal left next to the database file, if there is one.
            File file = new File(databasePath.getParent(), "login_info.db-journal");
            if (file.exists()) {
                file.delete();
            }

            FileLogger.logDebug("Oooo000","transferDataToMMKV. userInfos transferDataToMMKV ok");
        }
        transferred = true;
    }
}
