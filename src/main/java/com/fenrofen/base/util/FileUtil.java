package com.fenrofen.base.util;

import android.content.Context;
import android.net.Uri;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.device.SdkUtils;
import app.util.StorageManager;

/**
 * The app's folders and file helpers under the names that the base module's callers use; the
 * work is done by {@link StorageManager}.
 */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {
    }

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    private static StorageManager storage() {
        return StorageManager.getInstance();
    }

    /** Cache folder for downloads, firmware and cloud video pieces; ends with "/". */
    public String getCacheFilePath() {
        return storage().getFileDir();
    }

    /** Cache folder of the live view snapshots; ends with "/". */
    public String getCacheImagePath() {
        return storage().getImageDir();
    }

    public String getScreenshotsVideosPath() {
        return storage().getScreenshotsVideosDir();
    }

    public String getAlertImagePath() {
        return storage().getAlertImageDir();
    }

    public String getHuntFirmwarePath() {
        return storage().getHuntDir();
    }

    public String getDownloadDir() {
        return StorageManager.getDocumentsDir();
    }

    public String getRecordVoicePath() {
        return storage().getVoiceMailDir();
    }

    public String getJNILogPath() {
        return storage().getMrPlayerLogDir();
    }

    /** The last snapshot of a device (or NVR channel), saved under its serial in the image cache. */
    public static File getLocalSnapshotFile(String name) {
        return new File(getInstance().getCacheImagePath() + name + ".jpg");
    }

    /**
     * The files under a folder, with those of its sub-folders when withSubFolders is set; an
     * empty list when the folder cannot be read.
     */
    public static List<String> getAllFile(String dirPath, boolean withSubFolders) {
        List<String> paths = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return paths;
        }
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            } else if (withSubFolders && file.isDirectory()) {
                paths.addAll(getAllFile(file.getAbsolutePath(), true));
            }
        }
        return paths;
    }

    public static List<String> getFilesAllName(String path) {
        return StorageManager.listFilePaths(path);
    }

    public static boolean copyFile(String oldPath, String newPath) {
        return StorageManager.copyFile(oldPath, newPath);
    }

    public static void saveToGallery(Context context, boolean isVideo, Uri uri, String fileName) {
        StorageManager.saveMediaToGallery(context, isVideo, uri, fileName);
    }

    public static boolean checkStoragePermission(Context context) {
        return StorageManager.requestStoragePermissions(context);
    }

    public static String copyShortRecord(Context context) {
        return StorageManager.createShortRecordPath(context);
    }

    public static String getCustomerFirstFrameCache(Context context) {
        return StorageManager.getFirstFrameDir(context);
    }

    public static String getVideoDir(Context context) {
        return StorageManager.getVideoCacheDir(context);
    }

    public static String getVideoFileDir(Context context) {
        return StorageManager.getVideoCacheDir(context);
    }

    public static byte[] getImgFromNetSync(String url) {
        return StorageManager.downloadImageSync(url);
    }

    /** {decoded bytes, whether they could be decoded} of an alert image of the device sn. */
    public static Object[] handleEncodedImage(String url, byte[] imgData, String sn) {
        return SdkUtils.decodeImage(url, imgData, sn, "", StorageManager.digestToSet(sn));
    }

    public static String addDecErrorFlag(String url) {
        return StorageManager.prependDecErr(url);
    }

    public static File saveImage(File dir, boolean isEncode, String url, byte[] imgData) {
        return StorageManager.getAlertImagePath(dir, isEncode, url, imgData);
    }

    /** Downloads image 1 and 2 of each message into the alert image folder, blocking until done. */
    public static void syncDownloadAlertImage1AndImage2(Context context, List<DeviceAlarmMessage> messages, String sn) {
        StorageManager.downloadAlertImages((FenrofenApplication) context, messages, sn, "");
    }
}
