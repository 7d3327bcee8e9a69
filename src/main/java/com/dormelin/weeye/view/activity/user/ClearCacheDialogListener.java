/*
 * Runs the confirmed action of one of two clear dialogs on the clear-cache screen. Type 0 deletes
 * the internal cache directory, and also the external one when external storage is mounted. It
 * then refreshes the size label, removes the preference keys recorded under LOGIN_OUT_CLEAR_KEY
 * and resets the non-core cache value for the current user. Any other type deletes the image
 * directory, then blanks the image URL columns of ALERT_MSG with one UPDATE per cached device,
 * keeping the rows, and refreshes the image size. Both paths dismiss the dialog first and end with
 * a success toast.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.io.File;
import java.util.HashMap;

import com.fenrofen.base.util.db.AlertMsgDb;
import app.devicesetup.adapter.CommonHelper;
import app.device.PreferenceStore;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.StorageManager;
import app.util.ToastLogUploader;

public final class ClearCacheDialogListener implements DialogInterface.OnClickListener {
    public final ClearCacheActivity activity;
    public final int type;

    public ClearCacheDialogListener(ClearCacheActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                CommonUtils2.deleteRecursively(activity.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    CommonUtils2.deleteRecursively(activity.getExternalCacheDir());
                }
                String size = CommonUtils2.getCacheSizeText(activity);
                activity.tvCacheSize.setText(size);
                String key = PreferenceStore.LOGIN_OUT_CLEAR_KEY;
                String keys = PreferenceStore.defaultStore.decodeString(key);
                // The stored value is a comma-separated key list: for "a,b" the keys "a" and "b"
                // are removed, and a null or empty value skips removal.
                if (!TextUtils.isEmpty(keys)) {
                    PreferenceStore.defaultStore.removeValuesForKeys(keys.split(","));
                }
                long userId = 0;
                if (CommonHelper.getUserInfo() != null) {
                    userId = CommonHelper.getUserId();
                }
                SettingsStore.getCacheInstance();
                SettingsStore.setNonCoreCache(userId, 0L);
                ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.toast_clear_success));
                break;
            default:
                dialog.dismiss();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    CommonUtils2.deleteRecursively(new File(StorageManager.getInstance().getImageDir()));
                }
                // The database cleanup runs only when user info exists, while the image directory
                // above is deleted and loadImageSize runs regardless.
                if (CommonHelper.getUserInfo() != null) {
                    long userId_1 = CommonHelper.getUserId();
                    AlertMsgDb dbHelper = AlertMsgDb.getInstance(activity);
                    SQLiteDatabase db = dbHelper.dbOpenHelper.getWritableDatabase();
                    if (db.isOpen()) {
                        HashMap<Long, CameraInfo> cameraInfoMap = (HashMap<Long, CameraInfo>) AlertMsgDb.getCachedDevices();
                        // Starts from the user id; each pass ends by resetting id to the user
                        // id for the next device.
                        long id = userId_1;
                        for (Long deviceKey : cameraInfoMap.keySet()) {
                            CameraInfo cameraInfo = cameraInfoMap.get(deviceKey);
                            // The value id ends up with decides the WHERE clause. A null
                            // CameraInfo sets id to -1 and uses the user id as masterId. A master
                            // device sets id to 0. Any other device keeps the user id.
                            long masterId;
                            if (cameraInfo != null) {
                                if (cameraInfo.isMaster()) {
                                    id = 0;
                                }
                                masterId = cameraInfo.getUserID();
                            } else {
                                masterId = id;
                                id = -1;
                            }
                            // Worked cases for user 7. Null info gives (user_id=7 and user_ids=0)
                            // or user_ids=7. A master device owned by 7 gives user_id=7 and
                            // user_ids=0. A non-master device with owner 3 gives user_id=3 and
                            // (user_ids=0 or user_ids=7).
                            if (id == -1) {
                                String clearImageSql = "update ALERT_MSG set IMAGE_URL1='', IMAGE_URL2='' WHERE (user_id=? and user_ids=0) or user_ids=?";
                                db.execSQL(clearImageSql, new Object[]{Long.valueOf(masterId), Long.valueOf(masterId)});
                            } else {
                                String clearImageSql_1 = "update ALERT_MSG set IMAGE_URL1='', IMAGE_URL2='' WHERE user_id=? and (user_ids=0 or user_ids=?)";
                                db.execSQL(clearImageSql_1, new Object[]{Long.valueOf(masterId), Long.valueOf(id)});
                            }
                            // Without this, a 0 or -1 left by one device would carry into the next
                            // pass and change which clause that device's update uses.
                            id = userId_1;
                        }
                    }
                }
                activity.loadImageSize();
                ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.toast_clear_success));
                break;
        }
    }
}
