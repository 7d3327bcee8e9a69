/*
 * Records analytics events as JSON strings in the EVENT table of the app's SQLite database and
 * uploads them in batches. Each stored event bumps an in-memory counter, and reaching maxSum
 * triggers reportData. That call reads every row, wraps the rows in one JSON document with the
 * user id and device model, writes it to a timestamped file in Downloads/json and only then clears
 * the table. Every file in that folder, including ones left from earlier failed uploads, is then
 * sent to the log server, and the folder is emptied once the upload succeeds. init must run before
 * any other call, since it opens the database and sets the folder.
 */
package com.dormelin.weeye.statistic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.model.db.OpenHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public class StatInterface {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * Created eagerly at class load, so getInstance hands out this single shared object.
     */
    private static StatInterface statInterface = new StatInterface();
    /**
     * One-shot listener for the next upload result; it is cleared after onSuccess or onFailed
     * fires.
     */
    private StatCallback statCallback;
    /**
     * Counts rows inserted through this instance. It starts at zero in each process and is not
     * read from the table, so rows left from a previous run are not counted.
     */
    private int dataSum = 0;
    private File baseFile;
    private OpenHelper openHelper;
    private SQLiteDatabase db;
    /**
     * Insert count at which addData and report start an upload on their own.
     */
    private int maxSum = 1000;
    private List<String> events;
    /**
     * Maps a two-character event-id prefix to a switch value. It is filled from the saved
     * buried-point config and stays empty when none is saved.
     */
    private HashMap<String, Integer> hashMap = new HashMap<>();

    public static StatInterface getInstance() {
        if (statInterface == null) {
            return new StatInterface();
        }
        return statInterface;
    }

    public void init(Context context) {
        Logger.i(TAG, "buriedLog--初始化统计埋点服务");
        this.context = context;
        openHelper = OpenHelper.getInstance(context);
        // Opened once here and kept; inserts are skipped while it is null, so events added before
        // init are dropped.
        db = openHelper.getWritableDatabase();
        baseFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "json");
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        initLogConfig();
    }

    public void initLogConfig() {
        PreferenceUtils.getInstance().init(context);
        String logConfig = PreferenceUtils.getInstance().getBuriedPointConfig();
        Logger.i(TAG, "buriedLog--埋点配置信息"+logConfig);
        // With no stored config the previous map stays, which for a fresh instance is empty and so
        // enables every event.
        if (!TextUtils.isEmpty(logConfig)) {
            hashMap = CommonUtils.getLogConfig(logConfig);
        }
    }
    /**
     * An id is rejected when it is empty or shorter than six characters, or when its first two
     * characters appear in the config with a null or zero value; a prefix missing from the config
     * stays enabled. Example: with config {"AB"=0}, "AB1234" is rejected, "CD1234" is accepted,
     * and "AB12" fails on length alone.
     */
    private boolean invalidData(String eventid) {
        boolean invalid = TextUtils.isEmpty(eventid) || eventid.length() < 6;
        if (!invalid && hashMap != null && !hashMap.isEmpty()){
            String eventSign = eventid.substring(0, 2);
            if (hashMap.containsKey(eventSign)) {
                Integer integer = hashMap.get(eventSign);
                invalid = integer == null || integer == 0;
            }
        }
        return invalid;
    }
    /**
     * Only eventid[0] is used, so at least one id must be passed or indexing it throws.
     */
    public void addData(@Nullable Map<String, String> params, String... eventid) {
        if (TextUtils.isEmpty(FenrofenSmartSdk.logServer) || TextUtils.isEmpty("")) {
            Logger.i(TAG, "buriedLog--地址为空，不再添加: "+eventid[0]);
            return;
        }
        if (invalidData(eventid[0])) {
            Logger.i(TAG, "buriedLog--事件已关闭，不再添加: "+eventid[0]);
            return;
        }
        ContentValues values = new ContentValues();
        // The row content is the JSON built by getEventString, so it can be parsed back when
        // reports are assembled.
        values.put("EVENT_CONTENT",getEventString(params, eventid));
        Logger.i(TAG, "buriedLog--添加: "+eventid[0]);
        if (db != null) {
            db.insert("EVENT", null, values);
            dataSum++;
            if (dataSum >= maxSum) {
                reportData();
            }
        }
    }

    /**
     * Stores an event that the caller has already turned into JSON; it is sent with the others.
     */
    public void report(String json) {
        // Unlike addData, no id check or config filter applies here. The string is stored as given
        // and must be valid JSON, or getReportJson drops it later.
        if (TextUtils.isEmpty(FenrofenSmartSdk.logServer) || db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("EVENT_CONTENT", json);
        db.insert("EVENT", null, values);
        dataSum++;
        if (dataSum >= maxSum) {
            reportData();
        }
    }

    /**
     * Builds {"data":..., "eventid":..., "time":...}. The parameter map is serialized first and
     * passed through CommonUtils.upsetData, and the data key is left out when params is null or
     * empty. Ids after the first are ignored.
     */
    private String getEventString(@Nullable Map<String, String> params, String... eventid) {
        BaseJSONObject eventString = new BaseJSONObject();
        BaseJSONObject dataJson = new BaseJSONObject();
        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                dataJson.put(entry.getKey(), entry.getValue());
            }
            eventString.put("data", CommonUtils.upsetData(dataJson.toString()));
        }
        eventString.put("eventid", eventid[0]);
        eventString.put("time", getCurrentTime());
        return eventString.toString();
    }
    private String getCurrentTime() {
        // Gives a 14-digit local timestamp, running from the year down to seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }
    public void reportData() {
        List<File> files = getReportFile();
        // Nothing is posted when there are neither new events nor leftover files.
        if (files.size() > 0) {
            PostData(files);
        }
    }

    public void reportData(StatCallback callback) {
        // The callback is kept until an upload answers; if no files are found it stays stored and
        // fires on a later upload.
        statCallback = callback;
        reportData();
    }

    private void PostData(List<File> files) {
        if (TextUtils.isEmpty(FenrofenSmartSdk.logServer) || TextUtils.isEmpty("")) {
            Logger.i(TAG, "buriedLog--地址为空，不再上传，删除文件");
            if (baseFile != null) {
                File[] files1 = baseFile.listFiles();
                if (files1 != null && files1.length > 0) {
                    for (File file : files1) {
                        file.delete();
                    }
                }
            }
            return;
        }
        Logger.i(TAG, "buriedLog--开始上传："+files.size());
        // Sends every listed file in one call. The callbacks arrive later, so reportData returns
        // before the upload ends.
        FenrofenUser.getInstance().uploadStat(FenrofenSmartSdk.logServer, files, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "buriedLog--上传成功"+result);
                if (baseFile != null) {
                    // On success the folder is listed again and everything in it is deleted, so
                    // these reports are not sent again.
                    File[] files1 = baseFile.listFiles();
                    if (files1 != null && files1.length > 0) {
                        for (File file : files1) {
                            file.delete();
                        }
                    }
                }
                if (statCallback != null) {
                    statCallback.onSuccess();
                    statCallback = null;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.i(TAG, "buriedLog--上传失败");
                if (statCallback != null) {
                    statCallback.onFailed(errorCode);
                    statCallback = null;
                }
            }
        });
    }

    /**
     * Loads every row into memory; db must already be open.
     */
    private List<String> getAllData() {
        List<String> data = new ArrayList<>();
        Cursor cursor = db.query("EVENT", null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            String event = cursor.getString(cursor.getColumnIndex("EVENT_CONTENT"));
            data.add(event);
        }
        cursor.close();
        return data;
    }
    /**
     * Malformed rows are logged and skipped rather than failing the batch. userid is empty when no
     * user is logged in, and model joins Build.MODEL with the release version.
     */
    private String getReportJson() {
        BaseJSONObject json = new BaseJSONObject();
        BaseJSONArray jsonArray = new BaseJSONArray();
        for (int i = 0; i < events.size(); i++) {
            try {
                BaseJSONObject jsonObject = new BaseJSONObject(events.get(i));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            json.put("userid", FenrofenUser.getInstance().getUserInfo().getUserID());
        } else {
            json.put("userid", "");
        }
        json.put("model", Build.MODEL + " ："+ Build.VERSION.RELEASE);
        json.put("monitor", jsonArray);
        return json.toString();
    }
    private List<File> getReportFile() {
        List<File> newFileList = new ArrayList<>();
        // Stored in the events field because getReportJson reads it from there, so this must run
        // before that call.
        events = getAllData();
        if (events.size() > 0) {
            String jsonString = getReportJson();
            createReportFile(jsonString);
        }
        // Listing after the write picks up the new file plus any earlier ones still waiting.
        File[] files = baseFile.listFiles();
        if (files != null && files.length > 0) {
            Collections.addAll(newFileList, files);
        }
        return newFileList;
    }

    private void createReportFile(String reportJson) {
        // Millisecond timestamps make file names sort in creation order.
        File outFile = new File(baseFile, System.currentTimeMillis() + ".json");
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        RandomAccessFile mDecoder;
        try {
            // Mode "rwd" writes content synchronously to the device. Seeking to the end appends if
            // a file of the same name already exists.
            mDecoder = new RandomAccessFile(outFile, "rwd");
            mDecoder.seek(outFile.length());
            mDecoder.write(reportJson.getBytes());
            mDecoder.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a failed write the partial file is removed and the return skips the table wipe,
            // so the events stay queued for the next report.
            outFile.delete();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            outFile.delete();
            return;
        }
        Logger.i(TAG, "buriedLog--生成文件:" + outFile.getPath());
        // Rows are cleared only after the file is written, so each event lands in exactly one
        // report file.
        db.execSQL("delete from EVENT");
    }
}
