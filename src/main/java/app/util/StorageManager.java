/*
 * Groups static storage helpers with a lazily created singleton that lays out the app's folders.
 * Per-user folders come from getExternalFilesRoot through getUserDir, which renames an
 * account-named folder to the user-ID name. Cache folders come from getExternalCacheRoot, and each
 * getter recreates its folder with ensureDir and keeps the path in a field. Static helpers copy,
 * zip, list and delete files, export media through MediaStore, resolve content URIs to paths and
 * read image encryption versions from URLs. downloadAlertImages waits for tasks built by
 * enqueueAlertImageDownload, and requestStoragePermissions validates a storage request, against
 * the manifest in debug builds, before starting it.
 */
package app.util;

import app.text2.MiscUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.content.FileProvider;
import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okio.Okio;

import app.devicesetup.adapter.CommonHelper;

import app.heartbeat.DismissListener;

import permissions.ActivityEntry;
import permissions.GrantChecker;
import permissions.PermissionConfig;
import permissions.PermissionEntry;
import permissions.PermissionRequester;
import permissions.PermissionUtils;
import permissions.ServiceEntry;

import manifest.ManifestInfo;

import manifestapp.ApplicationEntry;

import app.callback11.DeviceManager;



import app.device.FileLogger;
import app.device.PreferenceStore;

import io.reactivex.Observable;

import provider.SchedulerProvider;


import schedulers.Schedulers;

import functions.ResultCombiner;

import okio.BufferedSink;
import okio.Sink;

import com.tencent.mmkv.MMKV;

import app.callback13.StringCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Static helpers work without an instance. The instance getters read the application class's
 * static instance for their base folders, so they depend on it being set.
 */
public final class StorageManager {
    /**
     * Filled lazily by getInstance and kept for the process. Static helpers that need folder
     * paths, such as getLatestFile and downloadAlertImages, reach the getters through it.
     */
    public static StorageManager instance;

    /**
     * One shared HTTP client, whose calls downloadImageSync makes.
     */
    public static final OkHttpClient lock = new OkHttpClient();

    /**
     * Each path field holds whatever its getter last built. The getters recompute and recreate the
     * folder on every call, so reading a field directly gives null until that getter has run once.
     */
    public String voiceBabyMailDir;
    public String externalCacheDir;
    public String imageDir;
    public String fileDir;
    public String userDir;
    public String reservedDir;
    public String screenshotsVideosDir;
    public String voiceMailDir;
    public String voicePetMailDir;
    public String voiceAlarmMailDir;
    /** The folder of the local voice recordings; LocalRecordingActivity sets and lists it. */
    public String recordDir;
    public String alertImageDir;

    /**
     * Copies a raw resource into dirPath/fileName only when that file is absent, creating a
     * missing folder with all its parents. The resource stream is opened before the checks. When
     * the file already exists it is closed here, because writeStreamToFile is never called in that
     * case.
     */
    public static void copyRawResource(int resId, Context context, String fileName, String dirPath) {
        InputStream openRawResource = context.getResources().openRawResource(resId);
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
            writeStreamToFile(openRawResource, new File(dirPath, fileName));
            return;
        }
        File file2 = new File(dirPath, fileName);
        if (!file2.exists()) {
            writeStreamToFile(openRawResource, file2);
        } else {
            try {
                openRawResource.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Recursively writes baseDir/entryName into the archive, keeping entryName as the entry path
     * so the zip mirrors the tree below baseDir. A file is streamed in 4 KiB chunks between
     * putNextEntry and closeEntry. A folder recurses once per child, extending entryName with the
     * separator. Any exception is printed and swallowed, so the archive can end up without some
     * entries and the caller is not told.
     */
    public static void addToZip(String baseDir, String entryName, ZipOutputStream zipOutputStream) {
        try {
            File file = new File(baseDir, entryName);
            int i = 0;
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(entryName);
                FileInputStream fileInputStream = new FileInputStream(file);
                zipOutputStream.putNextEntry(zipEntry);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                }
                fileInputStream.close();
                zipOutputStream.closeEntry();
                return;
            }
            String[] list = file.list();
            // An empty folder would otherwise leave no trace in the archive, so it gets an entry
            // whose name ends with the separator, which zip readers treat as a directory.
            if (list.length <= 0) {
                zipOutputStream.putNextEntry(new ZipEntry(entryName + File.separator));
                zipOutputStream.closeEntry();
            }
            while (i < list.length) {
                addToZip(baseDir, entryName + File.separator + list[i], zipOutputStream);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes srcFolder into destZipFile + ".zip", with entry names starting at the folder's own
     * name. Example: srcFolder "/data/logs" and destZipFile "/data/out" give "/data/out.zip".
     * addToZip gets base "/data/" and name "logs", so "/data/logs/a.txt" is stored as
     * "logs/a.txt". Errors, including a missing source folder, are printed, not thrown.
     */
    public static void zipFolder(String srcFolder, String destZipFile) {
        try {
            ZipOutputStream output = new ZipOutputStream(new FileOutputStream(new File(destZipFile + ".zip")));
            File files = new File(srcFolder);
            addToZip(files.getParent() + File.separator, files.getName(), output);

            output.finish();
            output.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the "decErr:" marker and src to o00O0O_2.OooO0Oo. isDecErr and stripDecErr look for
     * the same seven-character marker.
     */
    public static String prependDecErr(String src) {
        return o00O0O_2.OooO0Oo("decErr:", src);
    }

    /**
     * Saves the bitmap as a PNG in Pictures/<app name> through MediaStore. It returns 1 on
     * success, or 0 when opening or writing the output fails. The bitmap is recycled once
     * compressed, so callers must not draw it again. The file name is the current time in
     * milliseconds plus ".png".
     */
    public static int saveBitmapToGallery(Bitmap bitmap, BaseActivity activity) {
        Uri mediaUri = null;
        File file = null;
        String imgName = System.currentTimeMillis() + ".png";
        String picPath = Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.real_app_name);

        ContentResolver resolver = activity.getContentResolver();
        ContentValues contentValues = new ContentValues();

        // From API 29 the row is described by RELATIVE_PATH and kept hidden with IS_PENDING set to
        // 1 until the bytes are written. Older versions instead need a real file path in the DATA
        // column.
        if (Build.VERSION.SDK_INT >= 29) {//android 10
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, picPath);
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, imgName);
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
            mediaUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
        } else {
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File dir = new File(picDir.getAbsolutePath() + "/" + activity.getString(R.string.real_app_name));
            // Only the last folder level is created here; the public Pictures folder itself is
            // taken as given.
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(dir, imgName);
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, imgName);
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            mediaUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        try {
            // A failure here returns 0 and leaves the inserted MediaStore row behind. On API 29
            // and up that row is still marked pending.
            OutputStream out = activity.getContentResolver().openOutputStream(mediaUri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            bitmap.recycle();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        // Clearing IS_PENDING publishes the finished image. On older versions the scan broadcast
        // asks the media scanner to pick up the file written at the DATA path.
        if (Build.VERSION.SDK_INT >= 29) { //android 10
            contentValues.clear();
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            activity.getContentResolver().update(mediaUri, contentValues, null, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }

        return 1;
    }

    /**
     * Android 11 及以上或已授予写存储权限时返回 true，否则校验并申请写存储权限
     */
    public static boolean requestStoragePermissions(Context context) {
        // Returns true at once on API 30 and up, or when WRITE_EXTERNAL_STORAGE is already
        // granted. Past this check the result is always false. Any grant is handled later by the
        // request flow, which receives the SettingsStore built below as its callback.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 29 || GrantChecker.isGranted(context,
                PermissionUtils.asArrayList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))) {
            return true;
        }
        // Builds the request list without duplicates; with the single entry passed in here it ends
        // as [WRITE_EXTERNAL_STORAGE].
        ArrayList permissionList = new ArrayList<>();
        ArrayList storagePermissions = PermissionUtils.asArrayList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        if (!storagePermissions.isEmpty()) {
            for (String permission : (ArrayList<String>) storagePermissions) {
                if (PermissionUtils.containsPermission(permissionList, permission)) {
                    continue;
                }
                permissionList.add(permission);
            }
        }
        // Created before the context null check, and later passed to PermissionRequester as the
        // callback.
        SettingsStore callback = new SettingsStore(context);
        if (context != null) {
            // The default listener is created on the first call and kept in PermissionConfig, so
            // later calls reuse it.
            if (PermissionConfig.defaultListener == null) {
                PermissionConfig.defaultListener = new DismissListener(17);
            }
            DismissListener listener = PermissionConfig.defaultListener;
            ArrayList requestList = new ArrayList<>(permissionList);
            // The debuggable flag is read once per process and cached in PermissionConfig. The
            // activity checks and the validation block below throw only when it is true; in a
            // release build they fall through instead.
            if (PermissionConfig.debugMode == null) {
                Handler handler = PermissionUtils.mainHandler;
                // FLAG_DEBUGGABLE
                PermissionConfig.debugMode = (context.getApplicationInfo().flags & 2) != 0;
            }
            boolean debugMode = PermissionConfig.debugMode;
            // In release builds a missing, finishing or destroyed activity, or an empty list,
            // makes the method return false without requesting anything.
            Activity activity = PermissionUtils.findActivity(context);
            if (activity == null) {
                if (debugMode) {
                    throw new IllegalArgumentException("The instance of the context must be an activity object");
                }
            } else if (activity.isFinishing()) {
                if (debugMode) {
                    throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
                }
            } else if (activity.isDestroyed()) {
                if (debugMode) {
                    throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
                }
            } else if (requestList.isEmpty()) {
                if (debugMode) {
                    throw new IllegalArgumentException("The requested permission cannot be empty");
                }
            } else {
                // Debug builds up to API 33 gather the values of PermissionConfig's String fields
                // by reflection, then throw for any requested permission that is not among them.
                // When PermissionConfig declares no fields at all, this check is skipped.
                if (Build.VERSION.SDK_INT <= 33 && debugMode) {
                    ArrayList declaredPermissions = new ArrayList<>();
                    Field[] declaredFields = PermissionConfig.class.getDeclaredFields();
                    if (declaredFields.length != 0) {
                        int length = declaredFields.length;
                        for (int fieldIndex = 0; fieldIndex < length; fieldIndex++) {
                            Field field = declaredFields[fieldIndex];
                            if (String.class.equals(field.getType())) {
                                try {
                                    declaredPermissions.add((String) field.get(null));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        for (String permission : (ArrayList<String>) requestList) {
                            if (!PermissionUtils.containsPermission(declaredPermissions, permission)) {
                                throw new IllegalArgumentException("The " + permission
                                        + " is not a dangerous permission or special permission, please do not request dynamically");
                            }
                        }
                    }
                }
                // Manifest-consistency checks, run only in debug builds. For the single
                // WRITE_EXTERNAL_STORAGE request built here, only three can apply: the storage
                // block, the minimum-target check and the registration check. The other blocks
                // guard other request lists.
                if (debugMode) {
                    ManifestInfo manifestInfo = PermissionUtils.parseManifest(context);
                    // Media-location requests may only be paired with storage and image-read
                    // permissions. From target 33 they need READ_MEDIA_IMAGES or
                    // MANAGE_EXTERNAL_STORAGE; below it they need READ_EXTERNAL_STORAGE or
                    // MANAGE_EXTERNAL_STORAGE.
                    if (PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        for (String permission : (ArrayList<String>) requestList) {
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                            }
                        }
                        if (context.getApplicationInfo().targetSdkVersion >= 33) {
                            if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                            }
                        } else if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                        }
                    }
                    // Storage block: apps targeting 33 or higher must not request
                    // READ_EXTERNAL_STORAGE. [WRITE_EXTERNAL_STORAGE] passes this test and goes on
                    // to the scoped-storage tests.
                    if (PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")
                            || PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                            || PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                            || PermissionUtils.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (context.getApplicationInfo().targetSdkVersion >= 33
                                && PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE");
                        }
                        // The scoped-storage tests run only when neither READ_MEDIA_IMAGES nor
                        // ACCESS_MEDIA_LOCATION is requested and the manifest could be parsed.
                        if (!PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")
                                && manifestInfo != null) {
                            ApplicationEntry application = (ApplicationEntry) manifestInfo.application;
                            if (application != null) {
                                boolean scopedStorage;
                                try {
                                    // Flag 128 is PackageManager.GET_META_DATA, needed for
                                    // metaData to be filled. The ScopedStorage value passes
                                    // through String.valueOf and Boolean.parseBoolean, so only a
                                    // case-insensitive "true" counts. An absent key, any other
                                    // text or a failed lookup all mean false.
                                    BaseBundle metaData = context.getPackageManager()
                                            .getApplicationInfo(context.getPackageName(), 128).metaData;
                                    if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                        scopedStorage = Boolean.parseBoolean(String.valueOf(metaData.get("ScopedStorage")));
                                    } else {
                                        scopedStorage = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    scopedStorage = false;
                                }
                                int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                                boolean requestLegacyExternalStorage = application.requestLegacyExternalStorage;
                                // Example with WRITE_EXTERNAL_STORAGE only, targetSdk 30, no
                                // requestLegacyExternalStorage and no ScopedStorage meta-data: the
                                // first test throws. With ScopedStorage true, both tests pass.
                                // With requestLegacyExternalStorage true and ScopedStorage false,
                                // the first test passes but the second throws, since the target is
                                // at least 30.
                                if (targetSdkVersion >= 29 && !requestLegacyExternalStorage
                                        && (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                        || !scopedStorage)) {
                                    throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                                }
                                if (targetSdkVersion >= 30
                                        && !PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                        && !scopedStorage) {
                                    throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                                }
                            }
                        }
                    }
                    // Background body-sensor access must come with BODY_SENSORS in the same
                    // request, and cannot be combined with background location or media location.
                    if (PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        if (PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS")) {
                            throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                        }
                        for (String permission : (ArrayList<String>) requestList) {
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                            }
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                            }
                        }
                    }
                    // Background location: if coarse location is requested, fine location must be
                    // requested too. Any permission other than the three location ones makes the
                    // request invalid.
                    if (PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_COARSE_LOCATION")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                        }
                        for (String permission : (ArrayList<String>) requestList) {
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                            }
                        }
                    }
                    // Scans the manifest activities for one with supportsPictureInPicture.
                    // Reaching the end throws with a manifest snippet naming the calling activity
                    // without its package prefix. Example: class com.example.app.ui.Main in
                    // package com.example.app gives ".ui.Main".
                    if (PermissionUtils.containsPermission(requestList, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                        ArrayList activities = (ArrayList) manifestInfo.activities;
                        int activityIndex = 0;
                        while (true) {
                            if (activityIndex >= activities.size()) {
                                String message = "No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                        + activity.getClass().getName().replace(activity.getPackageName(), "")
                                        + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml";
                                throw new IllegalArgumentException(message);
                            }
                            if (((ActivityEntry) activities.get(activityIndex)).supportsPictureInPicture) {
                                break;
                            }
                            activityIndex++;
                        }
                    }
                    // Notification-listener requests need at least one manifest service declared
                    // with that permission. The scan stops at the first match and throws when none
                    // has it.
                    if (PermissionUtils.containsPermission(requestList, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                        ArrayList services = (ArrayList) manifestInfo.services;
                        int serviceIndex = 0;
                        while (true) {
                            if (serviceIndex >= services.size()) {
                                throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                            }
                            if (TextUtils.equals(((ServiceEntry) services.get(serviceIndex)).permission,
                                    "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                break;
                            }
                            serviceIndex++;
                        }
                    }
                    // Runs only when ACCESS_FINE_LOCATION is not requested. The first manifest
                    // entry for BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES that lacks the
                    // neverForLocation flag causes a throw. Its message shows the current node and
                    // the node suggested in its place.
                    if ((PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                            || PermissionUtils.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES"))
                            && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")
                            && manifestInfo != null) {
                        for (PermissionEntry entry : (ArrayList<PermissionEntry>) manifestInfo.permissions) {
                            // 0x10000: neverForLocation
                            if (!PermissionUtils.equalsPermission(entry.name, "android.permission.BLUETOOTH_SCAN")
                                    && !PermissionUtils.equalsPermission(entry.name, "android.permission.NEARBY_WIFI_DEVICES")
                                    || (entry.usesPermissionFlags & 0x10000) != 0) {
                                continue;
                            }
                            String maxSdkAttribute;
                            // The message repeats android:maxSdkVersion only when the entry's
                            // value is not Integer.MAX_VALUE; otherwise that part of both nodes is
                            // empty.
                            if (entry.maxSdkVersion != Integer.MAX_VALUE) {
                                maxSdkAttribute = "android:maxSdkVersion=\"" + entry.maxSdkVersion + "\" ";
                            } else {
                                maxSdkAttribute = "";
                            }
                            StringBuilder builder = new StringBuilder("If your app doesn't use ");
                            builder.append(entry.name);
                            builder.append(" to get physical location, please change the <uses-permission android:name=\"");
                            OooO0o_2.OooOoo(builder, entry.name, "\" ", maxSdkAttribute,
                                    "/> node in the manifest file to <uses-permission android:name=\"");
                            OooO0o_2.OooOoo(builder, entry.name,
                                    "\" android:usesPermissionFlags=\"neverForLocation\" ", maxSdkAttribute,
                                    "/> node, if your app need use ");
                            builder.append(entry.name);
                            builder.append(" to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                            throw new IllegalArgumentException(builder.toString());
                        }
                    }
                    // Finds the lowest targetSdkVersion the request needs, testing the highest
                    // tier first. The tiers are 33 for the Android 13 permissions, 31 for the
                    // Bluetooth trio and exact alarms, and 30 for MANAGE_EXTERNAL_STORAGE. Below
                    // those, 29 covers background location, activity recognition and media
                    // location, 28 covers ACCEPT_HANDOVER, and 26 covers installs, call answering,
                    // phone numbers and picture-in-picture. Everything else needs 23. Example:
                    // [WRITE_EXTERNAL_STORAGE] falls through every test to 23, while
                    // [BLUETOOTH_CONNECT, MANAGE_EXTERNAL_STORAGE] stops at 31.
                    int minTargetSdk;
                    if (!PermissionUtils.containsPermission(requestList, "android.permission.POST_NOTIFICATIONS")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS_BACKGROUND")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO")) {
                        if (!PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_CONNECT")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_ADVERTISE")
                                && !PermissionUtils.containsPermission(requestList, "android.permission.SCHEDULE_EXACT_ALARM")) {
                            if (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                minTargetSdk = 30;
                            } else if (!PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_BACKGROUND_LOCATION")
                                    && !PermissionUtils.containsPermission(requestList, "android.permission.ACTIVITY_RECOGNITION")
                                    && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                                if (PermissionUtils.containsPermission(requestList, "android.permission.ACCEPT_HANDOVER")) {
                                    minTargetSdk = 28;
                                } else if (!PermissionUtils.containsPermission(requestList, "android.permission.REQUEST_INSTALL_PACKAGES")
                                        && !PermissionUtils.containsPermission(requestList, "android.permission.ANSWER_PHONE_CALLS")
                                        && !PermissionUtils.containsPermission(requestList, "android.permission.READ_PHONE_NUMBERS")
                                        && !PermissionUtils.containsPermission(requestList, "android.permission.PICTURE_IN_PICTURE")) {
                                    minTargetSdk = 23;
                                } else {
                                    minTargetSdk = 26;
                                }
                            } else {
                                minTargetSdk = 29;
                            }
                        } else {
                            minTargetSdk = 31;
                        }
                    } else {
                        minTargetSdk = 33;
                    }
                    // Example: a request in the 31 tier from an app targeting 30 throws here,
                    // before any manifest registration is looked at.
                    if (context.getApplicationInfo().targetSdkVersion < minTargetSdk) {
                        String message = o00O0O_2.OooO0OO(minTargetSdk, "The targetSdkVersion SDK must be ",
                                " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions");
                        throw new RuntimeException(message);
                    }
                    // An empty list of manifest permissions throws. Every requested permission
                    // except the notification, notification-listener, VPN and picture-in-picture
                    // ones goes to PermissionConfig.checkManifestPermission with
                    // Integer.MAX_VALUE. Some then bring older companion permissions, checked with
                    // an SDK bound.
                    if (manifestInfo != null) {
                        ArrayList registeredPermissions = (ArrayList) manifestInfo.permissions;
                        if (registeredPermissions.isEmpty()) {
                            throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                        }
                        int minSdkVersion = context.getApplicationInfo().minSdkVersion;
                        for (String permission : (ArrayList<String>) requestList) {
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE")) {
                                if (PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
                                    continue;
                                }
                                PermissionConfig.checkManifestPermission(Integer.MAX_VALUE, permission, registeredPermissions);
                                if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                    PermissionConfig.checkManifestPermission(Integer.MAX_VALUE, "android.permission.BODY_SENSORS", registeredPermissions);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                    if (context.getApplicationInfo().targetSdkVersion >= 31) {
                                        PermissionConfig.checkManifestPermission(30, "android.permission.ACCESS_FINE_LOCATION", registeredPermissions);
                                        PermissionConfig.checkManifestPermission(Integer.MAX_VALUE,
                                                "android.permission.ACCESS_COARSE_LOCATION", registeredPermissions);
                                    } else {
                                        PermissionConfig.checkManifestPermission(Integer.MAX_VALUE,
                                                "android.permission.ACCESS_FINE_LOCATION", registeredPermissions);
                                    }
                                } else {
                                    // Companion checks depend on minSdkVersion. Below 33, the
                                    // media-read permissions check READ_EXTERNAL_STORAGE with 32,
                                    // and NEARBY_WIFI_DEVICES checks ACCESS_FINE_LOCATION with 32.
                                    // Below 31, the Bluetooth trio check their legacy counterparts
                                    // with 30. Each matching branch continues with the next
                                    // permission.
                                    if (minSdkVersion < 33) {
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                                                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
                                            PermissionConfig.checkManifestPermission(32, "android.permission.READ_EXTERNAL_STORAGE", registeredPermissions);
                                            continue;
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                                            PermissionConfig.checkManifestPermission(32, "android.permission.ACCESS_FINE_LOCATION", registeredPermissions);
                                            continue;
                                        }
                                    }
                                    if (minSdkVersion < 31) {
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                                            PermissionConfig.checkManifestPermission(30, "android.permission.BLUETOOTH_ADMIN", registeredPermissions);
                                            PermissionConfig.checkManifestPermission(30, "android.permission.ACCESS_FINE_LOCATION", registeredPermissions);
                                            continue;
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                                            PermissionConfig.checkManifestPermission(30, "android.permission.BLUETOOTH", registeredPermissions);
                                            continue;
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                                            PermissionConfig.checkManifestPermission(30, "android.permission.BLUETOOTH_ADMIN", registeredPermissions);
                                            continue;
                                        }
                                    }
                                    // For MANAGE_EXTERNAL_STORAGE with a minSdkVersion below 30,
                                    // the legacy read and write entries are checked with 29. For
                                    // READ_PHONE_NUMBERS below 26, READ_PHONE_STATE is checked
                                    // with 25.
                                    if (minSdkVersion < 30
                                            && PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                        PermissionConfig.checkManifestPermission(29, "android.permission.READ_EXTERNAL_STORAGE", registeredPermissions);
                                        PermissionConfig.checkManifestPermission(29, "android.permission.WRITE_EXTERNAL_STORAGE", registeredPermissions);
                                        continue;
                                    }
                                    if (minSdkVersion < 26
                                            && PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                                        PermissionConfig.checkManifestPermission(25, "android.permission.READ_PHONE_STATE", registeredPermissions);
                                    } else if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                                        PermissionConfig.checkManifestPermission(Integer.MAX_VALUE, "android.permission.QUERY_ALL_PACKAGES",
                                                registeredPermissions);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs in release builds too. When PermissionConfig.isAndroid13() is false, the
                // newer permissions are joined by the older ones they stand for. For example,
                // READ_MEDIA_IMAGES adds READ_EXTERNAL_STORAGE. The list sent to the system can
                // therefore be longer than the one validated above.
                if (!PermissionConfig.isAndroid13()) {
                    if (PermissionUtils.containsPermission(requestList, "android.permission.POST_NOTIFICATIONS")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.NOTIFICATION_SERVICE")) {
                        requestList.add("android.permission.NOTIFICATION_SERVICE");
                    }
                    if (PermissionUtils.containsPermission(requestList, "android.permission.NEARBY_WIFI_DEVICES")
                            && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                        requestList.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if ((PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionUtils.containsPermission(requestList, "android.permission.READ_MEDIA_AUDIO"))
                            && !PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")) {
                        requestList.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                // Below API 31, a Bluetooth scan request also asks for fine location.
                if (Build.VERSION.SDK_INT < 31 && PermissionUtils.containsPermission(requestList, "android.permission.BLUETOOTH_SCAN")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.ACCESS_FINE_LOCATION")) {
                    requestList.add("android.permission.ACCESS_FINE_LOCATION");
                }
                // This conflict check sits outside the debug block, so it throws in release builds
                // as well. Where isAndroid11() is false, MANAGE_EXTERNAL_STORAGE is backed by the
                // legacy read and write permissions added here.
                if (PermissionUtils.containsPermission(requestList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    if (PermissionUtils.containsPermission(requestList, "android.permission.READ_EXTERNAL_STORAGE")
                            || PermissionUtils.containsPermission(requestList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                    }
                    if (!PermissionConfig.isAndroid11()) {
                        requestList.add("android.permission.READ_EXTERNAL_STORAGE");
                        requestList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                if (!PermissionConfig.isAndroid10() && PermissionUtils.containsPermission(requestList, "android.permission.ACTIVITY_RECOGNITION")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.BODY_SENSORS")) {
                    requestList.add("android.permission.BODY_SENSORS");
                }
                if (!PermissionConfig.isAndroid8() && PermissionUtils.containsPermission(requestList, "android.permission.READ_PHONE_NUMBERS")
                        && !PermissionUtils.containsPermission(requestList, "android.permission.READ_PHONE_STATE")) {
                    requestList.add("android.permission.READ_PHONE_STATE");
                }
                // Only a request that is not fully granted reaches PermissionRequester, which gets
                // a fresh copy of the expanded list. The listener and the SettingsStore callback
                // are passed along with it, so the outcome does not come back through this
                // method's return value.
                if (!GrantChecker.isGranted(context, requestList)) {
                    PermissionRequester.request(activity, new ArrayList<>(requestList), listener, callback);
                }
            }
        }
        return false;
    }

    /**
     * Replaces every occurrence of the account name in filePath with the numeric user ID, both
     * taken from DeviceManager. Example: account "acct1" with ID 42 turns "/root/acct1/a.jpg" into
     * "/root/42/a.jpg". An empty path, missing user info from CommonHelper, or a path without the
     * account comes back unchanged.
     */
    public static String replaceUserAccountWithId(String filePath) {
        if (!TextUtils.isEmpty(filePath) && CommonHelper.getUserInfo() != null && filePath.contains(DeviceManager.getInstance().getUserInfo().getUserAccount())) {
            return filePath.replace(DeviceManager.getInstance().getUserInfo().getUserAccount(), String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()));
        } else {
            return filePath;
        }
    }

    /**
     * Copies oldFile into toFile in 1 KiB chunks, overwriting toFile. The loop ends on a read that
     * returns 0 or -1. Errors are printed, never thrown, so the caller cannot tell success from
     * failure. Both streams are closed in finally.
     */
    public static void copyFileStreams(File oldFile, File toFile) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(oldFile);
            fileOutputStream = new FileOutputStream(toFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false, and logs which case applies, when the source is missing, not a regular file
     * or not readable. Otherwise it copies in 1 KiB chunks, overwriting newPath, and returns true.
     * try-with-resources closes both streams, and any exception is printed and gives false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int read = 0;
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("copyFile", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("copyFile", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("copyFile", "copyFile:  oldFile cannot read.");
                return false;
            } else {
                try (FileInputStream fileInputStream = new FileInputStream(oldPath);    //读入原文件
                     FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ((read = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 生成短视频本地路径
     */
    public static String createShortRecordPath(Context context) {
        // Copies the temporary recording from getTempRecordPath into
        // filesDir/<account>/ShortRecord/ and returns the new path. The name is the first 10
        // characters of a random UUID plus ".mp4", for example "1a2b3c4d-5.mp4" (eight hex digits,
        // the dash, one more digit). copyFileStreams only prints errors, so the returned path may
        // not exist.
        String fileName = UUID.randomUUID().toString().substring(0, 10) + ".mp4";
        String path = String.valueOf(context.getFilesDir()) + "/" + DeviceManager.getInstance().getUserInfo().getUserAccount() + "/ShortRecord/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        String copyPath = MiscUtils.concat(path, fileName);
        copyFileStreams(new File(getTempRecordPath(context)), new File(copyPath));
        return copyPath;
    }

    /**
     * 递归删除文件或目录（名称含 AndroidLog、AndroidJNI 的保留）
     */
    public static void deleteRecursively(File file) {
        // Deletes children before their folder, because a non-empty folder cannot be deleted. A
        // plain file is removed at the first step whatever its name. The name test therefore only
        // keeps folders whose names contain AndroidLog or AndroidJNI, after their deletable
        // contents are gone.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                for (File f : childFile) {
                    deleteRecursively(f);
                }
            }
            if (!file.getName().contains("AndroidLog") && !file.getName().contains("AndroidJNI")) {
                file.delete();
            }
        }
    }

    /**
     * 删除列表中的文件
     */
    public static void deleteFiles(ArrayList<String> imgPaths) {
        // Missing paths are skipped and delete results are ignored, so a non-empty folder path
        // stays in place.
        for (String imgPath : imgPaths) {
            File file = new File(imgPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * Returns null unless isAiResult is true and imageBytes is non-null. Otherwise it returns
     * either the input bytes or a JPEG copy with the matching detection boxes outlined. The match
     * is the first AiInfo whose image URL, cut after ".jpg", occurs in imageUrl. Every AiInfo
     * visited has its imgUrl replaced by the cut form, which changes the message passed in.
     */
    public static byte[] drawAiRects(DeviceAlarmMessage deviceAlarmMessage, boolean isAiResult, String imageUrl, byte[] imageBytes) {
        if (!isAiResult)
            return null;

        if (imageBytes == null)
            return null;

        List<AiInfo> aiInfoList = deviceAlarmMessage.getAiInfoList();

        AiInfo currentAiInfo = null;
        boolean alertImageHasUrl = false;

        //查找是否有url，并处理url地址
        if (aiInfoList != null && aiInfoList.size() > 0) {
            for (AiInfo aiInfo : aiInfoList) {
                // Example: imgUrl "p/a.jpg?s=1" becomes "p/a.jpg" and matches imageUrl
                // "p/a.jpg?x=2". URLs without ".jpg" are kept whole.
                String aiUrl = aiInfo.imgUrl.contains(".jpg") ? aiInfo.imgUrl.substring(0, aiInfo.imgUrl.indexOf(".jpg") + 4) : aiInfo.imgUrl;
                aiInfo.imgUrl = aiUrl;
                //匹配url
                if (imageUrl.contains(aiUrl)) {
                    currentAiInfo = aiInfo;
                    alertImageHasUrl = true;
                    break;
                }
            }
        }

        // No matching entry, or a match without rectangles, returns the input bytes unchanged, so
        // null comes only from the two early checks.
        if (!alertImageHasUrl || currentAiInfo == null)
            return imageBytes;

        List<AiInfo.RectInfo> rectInfoList = currentAiInfo.rectInfoList;
        if (rectInfoList == null || rectInfoList.isEmpty()) {
            return imageBytes;
        }

        // decodeByteArray gives an immutable bitmap. Drawing needs the mutable ARGB_8888 copy,
        // after which the decoded original is recycled.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Bitmap imageMutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmap.recycle();
        Canvas canvas = new Canvas(imageMutableBitmap);
        Paint paint = new Paint();
        paint.setColor(0xFFFF6969);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        for (AiInfo.RectInfo rectInfo : rectInfoList) {
            // Rectangle coordinates are used as pixel positions in the decoded image, without any
            // scaling.
            Rect rect = new Rect(rectInfo.left, rectInfo.top, rectInfo.right, rectInfo.bottom);
            //根据所需画图
            canvas.drawRect(rect, paint);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The output is always JPEG at quality 100, whatever format the input bytes had.
        imageMutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        imageMutableBitmap.recycle();
        return b;
    }

    /**
     * Maps a URI to a file path. Media, download and external-storage documents each follow their
     * own rule, other content URIs go through the DATA column, and file URIs use their path. Any
     * other scheme, an unknown document authority or a non-primary volume gives null.
     */
    public static String getPathFromUri(BaseActivity context, Uri uri) {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 document 类型的 uri, 则通过 document id 来进行处理
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // use ':' to split
                    String id = documentId.split(":")[0];
                    String selection = MediaStore.Images.Media._ID + "=?";
                    String[] selectionArgs = {documentId.split(":")[1]};
                    Uri contentUri = null;
                    if ("image".equals(id)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(id)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(id)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Download document ids must be numeric here. Long.valueOf throws
                    // NumberFormatException otherwise, and nothing in this method catches it.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    String documentId2 = DocumentsContract.getDocumentId(uri);
                    // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the external
                    // storage root + "/DCIM/a.jpg". Other volumes leave the result null.
                    String[] ds = documentId2.split(":");
                    if ("primary".equalsIgnoreCase(ds[0])) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + ds[1];
                    }
                }
            } else {
                // 如果是 content 类型的 Uri
                if ("content".equalsIgnoreCase(uri.getScheme())) {
                    // Plain content URIs, such as MediaStore rows, are resolved through their DATA
                    // column.
                    filePath = getDataColumn(context, uri, null, null);
                } else if ("file".equals(uri.getScheme())) {
                    // 如果是 file 类型的 Uri, 直接获取图片对应的路径
                    filePath = uri.getPath();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Reads the DATA column of the first matching row. It returns null when the query returns no
     * cursor, no row, or throws; the exception is swallowed and the cursor is closed in finally.
     * The same MediaStore.Images.Media.DATA column name is used for video, audio and download
     * URIs.
     */
    public static String getDataColumn(BaseActivity context, Uri contentUri, String selection, String[] selectionArgs) {
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取用户内存中的存储图片路径
     */
    public static String getCustomerImagesDir(Context context) {
        // Named by the account, unlike getUserDir which uses the user ID, and the folder is not
        // created here.
        return String.valueOf(context.getFilesDir()) + "/" + DeviceManager.getInstance().getUserInfo().getUserAccount() + "/Customer/Images/";
    }

    /**
     * 获取图片第一帧路径
     */
    public static String getFirstFrameDir(Context context) {
        // FirstFrame/ inside the Customer/Images folder above; it is likewise not created.
        return String.valueOf(context.getFilesDir()) + "/" + DeviceManager.getInstance().getUserInfo().getUserAccount() + "/Customer/Images/" + "FirstFrame/";
    }

    /**
     * 获取临时短视频路径
     */
    public static String getTempRecordPath(Context context) {
        // Only builds a path and creates no file: the temporary recording lives in the app's
        // external cache dir as "temp_record.mp4". createShortRecordPath copies from it.
        String recordDir = context.getExternalCacheDir() + File.separator + "temp_record.mp4";
        return recordDir;
    }

    /**
     * Adds a task only for URLs that start with "http" and contain ".jpg". The index of the first
     * ".jpg" goes into AlertImageDownloadTask, along with the message, target folder and image
     * index. Each task is wrapped by Observable.create and set to subscribe on
     * SchedulerProvider.io, so nothing runs until the list is subscribed, as downloadAlertImages
     * does.
     */
    public static void enqueueAlertImageDownload(Context context, String serviceKey, String liveUrl, File dir, ArrayList tasks, DeviceAlarmMessage alertMessage, String imageUrl, int index) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            int jpgIndx = imageUrl.indexOf(".jpg");
            if (jpgIndx >= 0) {
                AlertImageDownloadTask alertImageDownloadTask = new AlertImageDownloadTask(context, imageUrl, serviceKey, liveUrl, index, alertMessage, jpgIndx, dir);
                tasks.add(Observable.create(alertImageDownloadTask).subscribeOn(SchedulerProvider.io));
            }
        }
    }

    /**
     * 获取可能的加密密码
     */
    public static HashSet<String> digestToSet(final String strUuid) {
        // Looks up PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + strUuid in the default MMKV
        // store. It returns a set holding that value, or an empty set when nothing non-empty is
        // stored, so callers get at most one candidate.
        StringBuilder tempKey = new StringBuilder();
        tempKey.append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX).append(strUuid);
        final MMKV settings = PreferenceStore.defaultStore;
        String possiblePassword = settings.decodeString(tempKey.toString());

        HashSet<String> digestSet = new HashSet<>();
        if (!TextUtils.isEmpty(possiblePassword)) {
            digestSet.add(possiblePassword);
        }
        return digestSet;
    }

    /**
     * 根据图片链接判断图片加密方式版本
     */
    public static boolean isNewEncVersion(String mUrl) {
        // Requires "jpgx" in the URL. Versions 2 and 4 or higher count as new, while any other
        // value, such as 3, does not. Example: "a.jpgx4?t=1" gives 4 and true, while "a.jpgx3?t=1"
        // gives false. URLs without "jpgx" return false without parsing.
        int ver;
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("jpgx")) {
            ver = getEncVersion(mUrl);
            return (ver == 2 || ver >= 4);
        } else {
            return false;
        }
    }

    /**
     * 通过图片链接获取图片加密类型
     */
    public static int getEncVersion(String mUrl) {
        int version;
        // Reads the number after ".jpgx" in the part before the first '?'; when ".5656" appears,
        // the number ends there. Examples: "p/a.jpgx4?t=1" gives 4 and "p/a.jpgx3.5656?t=1" gives
        // 3. A URL with no '?' makes substring(0, -1) throw, and non-digit text makes parseInt
        // throw. Neither is caught, and the value is logged before returning.
        String path = mUrl.substring(0, mUrl.indexOf("?"));

        if (mUrl.contains(".5656")) {
            version = Integer.parseInt(path.substring(path.indexOf(".jpgx") + 5, path.indexOf(".5656")));
        } else {
            version = Integer.parseInt(path.substring(path.indexOf(".jpgx") + 5));
        }

        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(version, "getEncVersion version=", "FileUtil");
        return version;
    }

    /**
     * 获取Document文件夹路径
     */
    public static String getDocumentsDir() {
        // The public Documents folder, created when missing and returned with a trailing slash so
        // a file name can be appended directly.
        File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!documentsDir.exists()) {
            documentsDir.mkdirs();
        }
        return documentsDir.getAbsolutePath() + "/";
    }

    /**
     * Turns a local path into a content URI through FileProvider, with authority packageName +
     * ".fileprovider", and logs the result. Strings starting with "http", and null or empty input,
     * come back as Uri.parse of the text, with null treated as "". FileProvider throws
     * IllegalArgumentException for a path outside its configured roots.
     */
    public static Uri getFileUri(Context context, String filePath) {
        if (filePath == null) {
            filePath = "";
        }

        Uri filePathUri = Uri.parse(filePath);
        if (!TextUtils.isEmpty(filePath) && !filePath.startsWith("http")) {
            File alarmImage = new File(filePath);
            filePathUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", alarmImage);
            FileLogger.logWarn("tag", "getFileUri 【out】" + " filePath--alarmImage = " + filePathUri.toString());
        }

        return filePathUri;
    }

    /**
     * 创建或获取宠物短视频目标目录
     */
    public static String getVlogDir(Context context) {
        // Shared by all users, since the path has no account part. It is created when missing and
        // returned with a trailing slash; getVlogCacheDir does the same for its cache folder.
        String path = context.getFilesDir() + "/petVideo/Vlog/";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return path;
    }

    /**
     * 创建或获取宠物短视频临时缓存目录
     */
    public static String getVlogCacheDir(Context context) {
        String cachePath = context.getFilesDir() + "/petVideo/VlogCache/";
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        return cachePath;
    }

    /**
     * 获取视频缓存目录
     */
    public static String getVideoCacheDir(Context context) {
        // Uses the internal cache's "video" path when external storage is not mounted and is
        // removable. Otherwise it uses the app's external "video" files folder, falling back to
        // the internal cache path when that is null. The internal path is not created here, and
        // any exception returns null.
        try {
            if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                return context.getCacheDir().getPath() + "/video";
            }
            File videoDir = context.getExternalFilesDir("video");
            if (videoDir != null) {
                return videoDir.getPath();
            }
            return context.getCacheDir().getPath() + "/video";
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A static synchronized method locks StorageManager.class, the same monitor as the inner
     * block, so the instance is created at most once per process.
     */
    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager();
                }
            }
        }
        return instance;
    }

    /**
     * The folder of the app's own media files (guide videos, music, time-lapse videos): the app's
     * external files folder, or its internal one when there is no external storage; created when
     * missing.
     */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    // 读取指定文件夹下面的所有文件
    public static ArrayList<String> listFilePaths(String path) {
        // Returns the absolute paths of the direct children, files and folders alike, in listFiles
        // order, which the platform leaves unsorted. It returns null when path is not a directory
        // or cannot be listed, and an empty list for an empty folder.
        ArrayList<String> pathsList = null;

        File baseFile = new File(path);
        File[] files = baseFile.listFiles();
        if (files == null) {
            return null;
        }

        pathsList = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            pathsList.add(files[i].getAbsolutePath());
        }

        return pathsList;
    }

    /**
     * Logs the mkdirs result and the path only when nothing exists there. An existing path, even a
     * plain file, is left as it is.
     */
    public static void ensureDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            FileLogger.logWarn("FileUtil", "createFile: " + file.mkdirs() + "; " + path);
        }

    }

    /**
     * True when "decErr:" occurs anywhere in value; null or empty input gives false.
     */
    public static boolean isDecErr(String value) {
        return !TextUtils.isEmpty(value) && value.indexOf("decErr:") >= 0;
    }

    /**
     * Drops everything up to and including the first "decErr:", which is 7 characters long.
     * Example: "x decErr:abc" gives "abc". Text without the marker, null or empty comes back
     * unchanged.
     */
    public static String stripDecErr(String value) {
        if (!TextUtils.isEmpty(value)) {
            int index = value.indexOf("decErr:");
            if (index >= 0) {
                value = value.substring(index + 7);
            }
        }
        return value;
    }

    /**
     * A blocking GET through the shared client, so it has to run off the main thread, where
     * Android forbids network calls. Only status 200 returns data, read whole with body.bytes().
     * Any other code, including other 2xx codes, closes the response, logs the status, message,
     * URL and request User-Agent, and returns null. Exceptions from the call or the read are
     * logged the same way and also give null.
     */
    public static byte[] downloadImageSync(String url) {
        Request.Builder store = new Request.Builder();
        store.url(url);
        Request request = store.build();

        Call call = lock.newCall(request);
        String headerInfo;
        try {
            Response response = call.execute();
            ResponseBody body = response.body();
            int code = response.code();
            if (code == 200) {
                FileLogger.logWarn("FileUtil", "getImgFromNetSync url1=" + url + " contentType1=" + body.contentType());
                return body.bytes();
            } else {
                headerInfo = "oss img download [server] error = " + code + " " + response.message() + " url=" + url + " userAgent =" + response.request().headers().get("User-Agent");
                response.close();
                FileLogger.logWarn("oss_img", headerInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            headerInfo = "oss img download [local exception] error = " + e.getMessage() + " url=" + url;
            FileLogger.logWarn("oss_img", headerInfo);
        }

        return null;

    }

    /**
     * 获取缓存文件，清除文件
     */
    public static File getLatestFile(String filePathName) {
        // Keeps only the newest non-".tmp" entry in imageDir/<filePathName>/ and deletes the
        // others. It returns that entry, or null when the folder is missing or has none; ties keep
        // the entry seen first. Example in listing order: a (time 5), b (9), c (7). a is kept
        // first, b is newer so a is deleted, then c is not newer than b and is deleted, so b is
        // returned. ".tmp" entries are neither compared nor deleted.
        String localFile = StorageManager.getInstance().getImageDir() + filePathName + "/";
        File directoryFile = new File(localFile);
        File latestFile = null;
        if (directoryFile.exists()) {
            File[] files = directoryFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (!file.getName().endsWith(".tmp")) {
                        if (latestFile != null) {
                            if (file.lastModified() <= latestFile.lastModified()) {
                                file.delete();
                                continue;
                            }
                            latestFile.delete();
                        }
                        latestFile = file;
                    }
                }
            }
        }

        if (latestFile != null && latestFile.exists()) {
            latestFile.getAbsolutePath();
        }

        return latestFile;
    }

    public static File[] listPpFiles(String filePathName) {
        // Lists imageDir/<filePathName>/pp_/, or returns null when that folder is missing;
        // listFiles can itself return null on error.
        String localFile = StorageManager.getInstance().getImageDir() + filePathName + "/pp_/";
        File directoryFile = new File(localFile);
        if (directoryFile.exists()) {
            return directoryFile.listFiles();
        }

        return null;
    }

    /**
     * 保存图片或视频到系统相册
     */
    public static void saveMediaToGallery(Context context, boolean isVideo, Uri sourceUri, String fileName) {
        // Copies a local file, named by sourceUri's path, into the gallery. Videos go as MP4 bytes
        // under DCIM/<app name>; images are decoded and re-encoded as JPEG quality 90 under
        // Pictures/<app name>. Below API 29 the name gets ".mp4" or ".jpg" added and the full path
        // goes into the DATA column. From 29 fileName is used as given with RELATIVE_PATH, and the
        // row stays pending until the write ends. Failures are printed, not reported.
        String relativePath = isVideo ? Environment.DIRECTORY_DCIM + "/" + context.getString(R.string.real_app_name)
                : Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.real_app_name);
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        String imageMimeType = "image/jpeg";
        Uri mediaUri;
        File file;
        if (Build.VERSION.SDK_INT >= 29) {//android 10
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : imageMimeType);
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            mediaUri = resolver.insert(isVideo ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            file = null;
        } else {
            File publicDir = Environment.getExternalStoragePublicDirectory(isVideo
                    ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES);
            File dir = new File(publicDir.getAbsolutePath() + "/" + context.getString(R.string.real_app_name));
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = new File(dir, fileName + (isVideo ? ".mp4" : ".jpg"));
            contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : imageMimeType);
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            mediaUri = isVideo ? context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    : context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        // Video bytes go to the row's file descriptor, opened in "w" mode, in 8 KiB chunks, and
        // try-with-resources closes all three resources. Images go through decodeFile, so
        // sourceUri must carry a file path the app can read.
        try {
            if (isVideo) {
                File sourceFile = new File(sourceUri.getPath());
                try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(mediaUri, "w");
                     FileOutputStream out = new FileOutputStream(descriptor.getFileDescriptor());
                     FileInputStream in = new FileInputStream(sourceFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } else {
                OutputStream out = context.getContentResolver().openOutputStream(mediaUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(sourceUri.getPath(), options);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                bitmap.recycle();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a failed copy, so the row can be published or scanned with partial or no
        // data.
        if (Build.VERSION.SDK_INT >= 29) { //android 10
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(mediaUri, contentValues, null, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    /**
     * Writes the image bytes into fileDir and returns the file. It returns null when the URL is
     * not of the new encryption version, when there are no bytes, or when the write fails, which
     * is logged.
     */
    public static File getAlertImagePath(File fileDir, boolean isNewEncVersion, String url, byte[] localImgByte) {
        if (!isNewEncVersion || localImgByte == null) {
            return null;
        }
        String imgName;
        if (isNewEncVersion) {
            // Example: ".../q/abc.jpgx2?t=1" is cut just after ".jpg" and then after the last "/",
            // giving "abc.jpg".
            String tmpStr = url.substring(0, url.indexOf(".jpg") + 4);
            imgName = tmpStr.substring(tmpStr.lastIndexOf("/") + 1);
            OooO0o_2.OooOoo0("----save img =  ", imgName, " url=", url, "FileUtil");
        } else {
            String tmpStr = url.substring(0, url.indexOf("?"));
            imgName = tmpStr.substring(tmpStr.lastIndexOf("/") + 1);
            OooO0o_2.OooOoo0("----save img. oriName=  ", imgName, " url=", url, "FileUtil");
        }

        File file = new File(fileDir, imgName);

        //存入本地 file
        try {
            // The buffered sink is closed in finally, so the file handle is released even when the
            // write throws. An existing file with the same name is overwritten.
            Sink sink = Okio.sink(file);
            BufferedSink bufferedSink = Okio.buffer(sink);
            try {
                bufferedSink.write(localImgByte);
            } finally {
                bufferedSink.close();
            }
            return file;
        } catch (IOException e) {
            String msg = "downloadAlertImage:write file:fail..." + url + "___" + e.getMessage();
            FileLogger.logWarn("tag", msg);
            return null;
        }
    }

    /**
     * Only starts the work: DeviceManager.getOssUploadToken is called with null and an
     * OssUploadCallback holding the context, userDir, downloadFile and stringCallback. Everything
     * after that happens in that callback.
     */
    public static void downloadFileAsync(Context context, final File downloadFile, final String userDir, final StringCallback stringCallback) {
        DeviceManager.getInstance().getOssUploadToken(null, new OssUploadCallback(context, userDir, downloadFile, stringCallback));
    }


    /**
     * 下载消息的告警图片，并阻塞当前线程直到下载结束
     */
    public static void downloadAlertImages(FenrofenApplication app, List<DeviceAlarmMessage> deviceAlarmMessages, String serviceKey, String fileName) {
        // Builds one download task per HTTP image URL of each message, with index 0 for the first
        // image and 1 for the second, targeting getAlertImageDir. With no tasks it returns at
        // once. Otherwise Observable.zip combines them with ResultCombiner and delivers on
        // Schedulers.mainThread() while the calling thread parks. Both ThreadUnparkCallback
        // instances hold the calling thread, one for the result (0) and one for the error (1).
        // Because delivery runs on the main thread, calling this from the main thread leaves
        // nothing to run the callbacks while it is parked.
        if (deviceAlarmMessages.isEmpty()) {
            return;
        }
        File dir = new File(StorageManager.getInstance().getAlertImageDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ArrayList task = new ArrayList<>();
        for (DeviceAlarmMessage deviceAlarmMessage : deviceAlarmMessages) {
            // fileName fills the liveUrl slot of enqueueAlertImageDownload, and each message adds
            // zero, one or two tasks.
            enqueueAlertImageDownload(app, serviceKey, fileName, dir, task, deviceAlarmMessage, deviceAlarmMessage.getImageUrl1(), 0);
            enqueueAlertImageDownload(app, serviceKey, fileName, dir, task, deviceAlarmMessage, deviceAlarmMessage.getImageUrl2(), 1);
        }
        if (!task.isEmpty()) {
            final Thread tr = Thread.currentThread();
            ResultCombiner combiner = new ResultCombiner(18);
            Observable.zip((ArrayList<Observable<Object>>) task, combiner)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new ThreadUnparkCallback(tr, 0),
                            new ThreadUnparkCallback(tr, 1));
            LockSupport.park();
        }
    }

    /**
     * Copies the stream into file only when the file does not exist yet, then flushes and closes
     * both streams. When the file exists, inputStream is not closed here. The buffer is sized by
     * inputStream.available(), and errors are only printed.
     */
    public static void writeStreamToFile(InputStream inputStream, File file) {
        try {
            if (!file.exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[inputStream.available()];
                int bytesRead = 0;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 应用外部私有存储中的用户目录（旧的按账号命名的目录会改名为按用户 ID 命名）
     */
    public String getUserDir() {
        // Returns "" when CommonHelper has no user info. Otherwise the folder under the external
        // files root is named by user ID. An existing account-named folder is renamed to it while
        // the ID folder is still missing, and left alone when both exist. Example: account
        // "acct1", ID 42, only root/acct1 present: it becomes root/42, which is returned. Every
        // call then creates the ID folder if it is still absent, and all per-user getters build on
        // this.
        if (CommonHelper.getUserInfo() == null) return "";
        userDir = getExternalFilesRoot() + "/" + DeviceManager.getInstance().getUserInfo().getUserAccount();
        String newUserDir = getExternalFilesRoot() + "/" + DeviceManager.getInstance().getUserInfo().getUserID();
        File oldUserDirPath = new File(userDir);
        if (oldUserDirPath.exists()) {
            File newUserDirPath = new File(newUserDir);
            if (oldUserDirPath.exists() && !newUserDirPath.exists()) {
                oldUserDirPath.renameTo(newUserDirPath);
            }
            userDir = newUserDir;
        } else {
            userDir = newUserDir;
        }
        ensureDir(userDir);
        return userDir;
    }

    /**
     * Each per-user getter appends its folder name to getUserDir, creates the folder if needed,
     * and stores and returns the path with a trailing slash. With no user, getUserDir gives "", so
     * the path starts at "/".
     */
    public String getVoiceAlarmMailDir() {
        voiceAlarmMailDir = getUserDir() + "/voiceAlarmMail/";
        ensureDir(voiceAlarmMailDir);
        return voiceAlarmMailDir;
    }

    /**
     * downloadAlertImages uses this folder as its download target.
     */
    public String getAlertImageDir() {
        alertImageDir = getUserDir() + "/AlertImage/";
        ensureDir(alertImageDir);
        return alertImageDir;
    }

    /**
     * Shared by all users: it sits under the cache root, not under getUserDir.
     */
    public String getFileDir() {
        fileDir = getExternalCacheRoot() + "/file/";
        ensureDir(fileDir);
        return fileDir;
    }

    public String getVoiceBabyMailDir() {
        voiceBabyMailDir = getUserDir() + "/voiceBabyMail/";
        ensureDir(voiceBabyMailDir);
        return voiceBabyMailDir;
    }

    /**
     * When getExternalCacheRoot gives "", the field is left as it was, so the result is the
     * previous image folder, or null before any success. getLatestFile and listPpFiles put their
     * subfolders under this path.
     */
    public String getImageDir() {
        if (!TextUtils.isEmpty(getExternalCacheRoot())) {
            imageDir = getExternalCacheRoot() + "/image/";
            ensureDir(imageDir);
        }
        return imageDir;
    }

    /**
     * Refreshes the stored cache path from the application whenever it has an external cache dir,
     * and keeps the last one otherwise. Until one has been seen, it falls back to
     * getExternalFilesRoot, which may be "".
     */
    public String getExternalCacheRoot() {
        Context context = FenrofenApplication.instance;
        if (context != null && context.getExternalCacheDir() != null) {
            externalCacheDir = FenrofenApplication.instance.getExternalCacheDir().getAbsolutePath();
        }
        return externalCacheDir == null ? getExternalFilesRoot() : externalCacheDir;
    }

    /**
     * Returns "" when the application has no external files dir, for example when shared storage
     * is unavailable; paths built on it then start at "/".
     */
    public String getExternalFilesRoot() {
        File file = FenrofenApplication.instance.getExternalFilesDir(null);
        if (file == null) return "";
        return file.getAbsolutePath();
    }

    /** The external files root with a trailing "/", so base + "video/" is the files dir "video". */
    public String getBasePath() {
        return getExternalFilesRoot() + "/";
    }

    /** Downloaded device firmware, one folder per serial number under it. */
    public String getFirmwareDir() {
        // Unlike most getters, the path has no trailing slash, so a child name needs a separator
        // before it.
        String dir = getUserDir() + "/firmware";
        ensureDir(dir);
        return dir;
    }

    public String getHuntDir() {
        String dir = getUserDir() + "/Hunt/";
        ensureDir(dir);
        return dir;
    }

    /**
     * Shared by all users, built with File.separator and returned without a trailing slash.
     */
    public String getMrPlayerLogDir() {
        String dir = getExternalFilesRoot() + File.separator + "mrplayer-log";
        ensureDir(dir);
        return dir;
    }

    public String getVoicePetMailDir() {
        voicePetMailDir = getUserDir() + "/voicePetMail/";
        ensureDir(voicePetMailDir);
        return voicePetMailDir;
    }

    public String getScreenshotsVideosDir() {
        screenshotsVideosDir = getUserDir() + "/screenshots_videos/";
        ensureDir(screenshotsVideosDir);
        return screenshotsVideosDir;
    }

    public String getVoiceMailDir() {
        voiceMailDir = getUserDir() + "/voiceMail/";
        ensureDir(voiceMailDir);
        return voiceMailDir;
    }
}
