/*
 * Keeps login account and password pairs as one JSON object under a single key in a multi-process
 * MMKV store, and moves any pairs left in the older login_info.db SQLite file into it. Each public
 * data method first runs the migration if it has not finished. It then reloads MAP from MMKV under
 * the MAP lock, applies its change and writes the whole map back as JSON. The migration reads all
 * rows through PwdHelper, saves them to MMKV, deletes the rows and then removes the database and
 * journal files. createDbPwd stores in db_pwd an MD5 of a digit string built from the lengths of
 * device build fields.
 */
package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登录账号密码存储, 数据保存在mmkv, 旧版本sqlite中的数据会被迁移至mmkv.
 */
public class DataBaseManager {

    /**
     * Helper over the old login_info.db, used only by the migration read and delete.
     */
    private PwdHelper mHelper;
    private String db_pwd = "";
    private static final String TAG = "DataBaseManager";

    /**
     * MMKV key under which the whole account map is stored as one JSON string.
     */
    private static final String DATA_NAME = "dffffffs";
    private static final boolean TRANSFER_FLAG = true; // 标识当前版本可能存在sqlite数据, 需要转化至mmkv
    /**
     * Application context, used to find the old database file.
     */
    private final Context applicationContext;
    private MMKV mmkv;

    // MAP 是否已经从mmkv加载
    private boolean isDataInCache;

    // 是否已经把数据从sqlite迁移至mmkv
    private boolean isTransferOver;

    // 账号密码缓存, 每次使用时从mmkv重新加载, 修改会同步写回mmkv.
    public static final HashMap<String, String> MAP = new HashMap<>(32);

    /**
     * No database is opened here; PwdHelper opens the file only when a read or delete asks for it.
     */
    public DataBaseManager(Context context) {
        isDataInCache = false;
        mHelper = new PwdHelper(context, "login_info.db", null, 1);

        applicationContext = context.getApplicationContext();
    }

    /**
     * Opens the multi-process store with id "info" on first use. mmkvSave and mmkvGet call this
     * first, but mmkvCommit does not, so a commit before any save or get does nothing.
     */
    private void checkMMKVInit() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID("info", MMKV.MULTI_PROCESS_MODE, "<MMKV_CRYPT_KEY>");
        }
    }

    private boolean mmkvSave(String key, String value) {
        checkMMKVInit();
        return mmkv.encode(key, value);
    }

    private void mmkvCommit() {
        if (mmkv != null) {
            mmkv.commit();
        }
    }

    private String mmkvGet(String key) {
        checkMMKVInit();
        return mmkv.decodeString(key);
    }

    /**
     * 迁移sqlite, 存储至mmkv, 然后清除sqlite 所有信息
     */
    public synchronized void transferDataToMMKV() {
        // When the file is missing, the flag stays false and each later call repeats this file
        // check.
        if (isTransferOver) {
            Logger.w(TAG, "transferDataToMMKV. already ok!");
            return;
        }
        File file = applicationContext.getDatabasePath("login_info.db");
        if (!file.exists()) {
            Logger.w(TAG, "transferDataToMMKV. db file is not exist.");
            return;
        }
        // Reading opens and closes the old database on its own.
        List<LoginInfo> userInfos = realQueryAllData();
        if (userInfos.isEmpty()) {
            Logger.w(TAG, "transferDataToMMKV. userInfos is empty.");
        } else {
            Logger.w(TAG, "transferDataToMMKV. userInfos need transferDataToMMKV");
            // ACCOUNT_PWD has a unique account column, so no pair overwrites another here.
            HashMap<String, String> temps = new HashMap<>();
            for (LoginInfo user : userInfos) {
                temps.put(user.getAccount(), user.getPassword());
            }
            // The migrated pairs replace whatever JSON was already stored under DATA_NAME.
            mmkvSave(DATA_NAME, JSON.toJSONString(temps));
            // Committing before the rows are deleted keeps the pairs stored even if a later delete
            // fails.
            mmkvCommit();
            for (LoginInfo user : userInfos) {
                // Each delete opens and closes the old database again.
                realDeleteAccount(user.getAccount());
            }
            // The files are removed only after a non-empty migration. With no rows, the file stays
            // and only the flag is set.
            file.delete();
            File journalFile = new File(file.getParent(), "login_info.db-journal");
            if (journalFile.exists()) {
                journalFile.delete();
            }
            Logger.w(TAG, "transferDataToMMKV. userInfos transferDataToMMKV ok");
        }
        isTransferOver = true;
    }

    /**
     * MAP is cleared only when non-null JSON parses. When the key is absent or parsing fails, MAP
     * keeps its old contents. A value that is not a string throws at the cast and leaves a partly
     * loaded map. The flag is set in every case, so the next save writes MAP back.
     */
    private void getFromMMKV() {
        // 多进程模式下其他进程可能已修改数据, 每次都重新从mmkv加载
        String cacheJson = mmkvGet(DATA_NAME);
        if (cacheJson != null) {
            try {
                Map<String, Object> tmpMaps = JSON.parseObject(cacheJson).getInnerMap();
                if (tmpMaps != null) {
                    MAP.clear();
                    for (Map.Entry<String, Object> tmpMap : tmpMaps.entrySet()) {
                        MAP.put(tmpMap.getKey(), (String) tmpMap.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isDataInCache = true;
    }

    /**
     * Writes the whole map only after a load has happened, and does not commit.
     */
    private void saveToMMKV() {
        if (isDataInCache) {
            mmkvSave(DATA_NAME, JSON.toJSONString(MAP));
        }
    }

    private void checkTransferState() {
        if (TRANSFER_FLAG) {
            if (!isTransferOver) {
                transferDataToMMKV();
            }
        }
    }

    private static DataBaseManager manager;

    /**
     * Only the first caller's context is used, and it is reduced to the application context.
     */
    public static DataBaseManager getInstance(Context context) {
        synchronized (DataBaseManager.class) {
            if (manager == null) {
                synchronized (DataBaseManager.class) {
                    if (manager == null) {
                        manager = new DataBaseManager(context.getApplicationContext());
                    }
                }
            }
            return manager;
        }
    }

    /**
     * insertMessage and updateMessage both put, so an existing account is overwritten: inserting
     * ("a","1") and then ("a","2") leaves a mapped to 2.
     */
    public void insertMessage(String account, String pwd) {

        checkTransferState();

        synchronized (MAP) {
            getFromMMKV();
            MAP.put(account, pwd);
            saveToMMKV();
        }
    }

    /**
     * Removing an account that is not present still writes the unchanged map back.
     */
    public void deleteMessage(String account) {

        checkTransferState();

        synchronized (MAP) {
            getFromMMKV();
            MAP.remove(account);
            saveToMMKV();
        }
    }

    public void updateMessage(String account, String pwd) {

        checkTransferState();

        synchronized (MAP) {
            getFromMMKV();
            MAP.put(account, pwd);
            saveToMMKV();
        }
    }

    /**
     * The list is a fresh snapshot in hash map order, so callers get no ordering.
     */
    public List<LoginInfo> queryAllData() {

        checkTransferState();

        synchronized (MAP) {
            getFromMMKV();
            List<LoginInfo> list = new ArrayList<>();
            Set<Map.Entry<String, String>> entrySet = MAP.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                list.add(new LoginInfo(entry.getKey(), entry.getValue()));
            }
            return list;
        }
    }

    /**
     * 查询数据库返回账号密码
     */
    private List<LoginInfo> realQueryAllData() {
        // The writable database is opened, which runs PwdHelper.onCreate if the table does not
        // exist yet. A null database yields an empty list.
        List<LoginInfo> user_pwd = new ArrayList<LoginInfo>();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (db == null) {
            return user_pwd;
        }
        //查询数据库
        String sql = "select * from " + "ACCOUNT_PWD";
        Logger.d("sql===", "sql 语句：" + sql);
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LoginInfo userInfo = new LoginInfo();
                userInfo.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                userInfo.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                user_pwd.add(userInfo);
            }
            cursor.close();
        }
        // 关闭数据库
        db.close();
        return user_pwd;
    }

    /**
     * 删除数据
     */
    private void realDeleteAccount(String account) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        if (db == null) {
            return;
        }
        // A null or empty account deletes nothing.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        //按账号删除数据库中的内容
        String sql = "delete from " + "ACCOUNT_PWD" + " where account" + " = ?";
        Logger.d("sql===", "sql 语句：" + sql);
        db.execSQL(sql, new Object[]{account});
        db.close();
    }

    /**
     * 创建数据库的密码
     */
    public void createDbPwd() {
        // The code starts with "8" and gets one digit from each of 13 build fields, its length mod
        // 10; for example, a 12-character MODEL adds 2. The 14-character string is then hashed by
        // md5_32, so one device always gives the same value.
        String code = "8";
        int board = Build.BOARD.length() % 10;
        int brand = Build.BRAND.length() % 10;
        int cpuabi = Build.CPU_ABI.length() % 10;
        int device = Build.DEVICE.length() % 10;
        int display = Build.DISPLAY.length() % 10;
        int host = Build.HOST.length() % 10;
        int id = Build.ID.length() % 10;
        int manufacturer = Build.MANUFACTURER.length() % 10;
        int model = Build.MODEL.length() % 10;
        int prod = Build.PRODUCT.length() % 10;
        int tags = Build.TAGS.length() % 10;
        int type = Build.TYPE.length() % 10;
        int user = Build.USER.length() % 10;
        code = code + board + brand + cpuabi + device + display + host + id + manufacturer + model + prod + tags + type + user;
        db_pwd = Md5.getInstance().md5_32(code);
    }

}
