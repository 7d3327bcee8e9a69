/*
 * Prunes date-named cache folders from two roots: the video folder under the storage base path and
 * petVideo/Vlog under the app files directory. Both roots are handled by the same
 * parse-and-compare loop. Each subfolder name is parsed as yyyyMMdd; a name that fails to parse
 * throws and is skipped silently, and plain files are ignored. Folders past the age limit are
 * removed depth-first by deleteRecursively.
 */
package com.dormelin.weeye.arouter_skip;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.CloudVideoCacheInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.StorageManager;

import app.device.FileLogger;

@Route(path = "/app/cloud/video/cache/delete")
public class CloudVideoCacheInterfaceImpl implements CloudVideoCacheInterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public void deleteAllCache() {
    }

    @Override
    public void deleteCacheAfter7Days() {
        // The base path is joined to video without adding a separator.
        File videoFolder = new File(StorageManager.getInstance().getBasePath() + "video");
        if (videoFolder.exists()) {
            File[] cacheFolders = videoFolder.listFiles();
            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // the check.
            if (cacheFolders != null) {
                for (int i = 0; i < cacheFolders.length; i++) {
                    File cacheFolder = cacheFolders[i];
                    if (cacheFolder.isDirectory()) {
                        String filename = cacheFolder.getName();
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                            long oPointTime = dateFormat.parse(filename).getTime();
                            // Today is formatted and parsed back, so both times fall at midnight
                            // of their day and whole days are compared. Example: a folder named
                            // eleven days before today gives diff 950400 seconds, over the 864000
                            // limit, so it is deleted; exactly ten days gives 864000 and is kept.
                            long nowTime = dateFormat.parse(dateFormat.format(new Date()))
                                    .getTime();
                            long diff = (nowTime - oPointTime) / 1000;
                            FileLogger.logWarn("gj", "filename=" + filename + "  diff="
                                    + diff);
                            // Only folders older than 10 days are removed, despite the method
                            // name; the folder is removed together with the files it holds.
                            if (diff > 10 * 24 * 60 * 60) {
                                deleteRecursively(cacheFolder);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        File vlogFolder = new File(FenrofenApplication.instance.getFilesDir() + "/petVideo/Vlog");
        if (vlogFolder.exists()) {
            File[] cacheFolders = vlogFolder.listFiles();
            if (cacheFolders != null) {
                for (int i = 0; i < cacheFolders.length; i++) {
                    File cacheFolder = cacheFolders[i];
                    if (cacheFolder.isDirectory()) {
                        String filename = cacheFolder.getName();
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                            long oPointTime = dateFormat.parse(filename).getTime();
                            long nowTime = dateFormat.parse(dateFormat.format(new Date()))
                                    .getTime();
                            long diff = (nowTime - oPointTime) / 1000;
                            FileLogger.logWarn("gj", "filename=" + filename + "  diff="
                                    + diff);
                            if (diff > 10 * 24 * 60 * 60) {
                                deleteRecursively(cacheFolder);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory;
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
