/*
 * Saves one file downloaded from the camera player into the shared media store, as a photo or a
 * video. The caller passes in one-element arrays for the file name, download key, content URI and
 * success flag, along with a byte buffer and the waiting thread, and results flow back through
 * those arrays. onStart must run first: it derives the name and key from filePath and inserts the
 * media entry whose URI the later callbacks use. onDataCallback appends chunks to the buffer.
 * onSuccess writes the buffer to the URI and sets the flag, and both onSuccess and onFail unpark
 * the waiting thread.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.velrizo.smarteye.R;
import com.dormelin.ppsplayer.PrtpDownloadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.LockSupport;

import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.callback11.CameraController;
import app.device.FileLogger;

public final class DownloadFileCallback implements PrtpDownloadCallback {
    public final SdShotsFragment fragment;
    public final String filePath;
    /**
     * One-element slot: onStart writes the base file name taken from filePath into index 0, and
     * onFail reads it back to stop the source and to log.
     */
    public final String[] fileNames;
    /**
     * One-element slot for the generated key, which is the name without its last four characters
     * plus '-' and the current millis. The key becomes the media title and display name.
     */
    public final String[] downloadKeys;
    public final boolean isVideo;
    /**
     * One-element slot for the media-store URI inserted by onStart; each later callback reads
     * index 0 from here.
     */
    public final Uri[] uris;
    /**
     * Collects every received chunk in memory until onSuccess writes all of it at once.
     */
    public final ByteArrayOutputStream buffer;
    /**
     * Index 0 becomes true only after the bytes were written without an exception; the array is
     * shared with whoever built this callback.
     */
    public final boolean[] successFlags;
    /**
     * Thread parked until this download ends; onFail and every exit path of onSuccess wake it with
     * LockSupport.unpark.
     */
    public final Thread waitingThread;

    public DownloadFileCallback(
            SdShotsFragment frag,
            String path,
            String[] ns,
            String[] keys,
            boolean video,
            Uri[] uri,
            ByteArrayOutputStream buf,
            boolean[] flags,
            Thread waiter
    ) {
        this.fragment = frag;
        this.filePath = path;
        this.fileNames = ns;
        this.downloadKeys = keys;
        this.isVideo = video;
        this.uris = uri;
        this.buffer = buf;
        this.successFlags = flags;
        this.waitingThread = waiter;
    }

    /**
     * Chunks are dropped once the fragment has no activity; otherwise each one is appended in
     * arrival order. A write failure is logged and rethrown as an unchecked exception.
     */
    @Override
    public void onDataCallback(int i, byte[] bytes) {
        SdShotsFragment frag = this.fragment;
        if (frag.getActivity() == null) {
            return;
        }
        try {
            FileLogger.logWarn("downloadFilesByOrder", "onDataCallback: " + this.uris[0].getPath() + " " + i);
            this.buffer.write(bytes);
        } catch (IOException e) {
            FileLogger.logWarn("downloadFilesByOrder", "onDataCallback exception: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows a save-failed toast if the fragment is still attached, logs the error text, and asks
     * the camera player to stop the source named in fileNames[0]. It then removes the half-made
     * media entry and releases the waiter without touching successFlags.
     */
    @Override
    public void onFail(int i, String err) {
        SdShotsFragment frag = this.fragment;
        if (frag.getActivity() != null) {
            String msg = frag.getString(R.string.save_fail);
            frag.showToast(msg);
        }

        StringBuilder sb = new StringBuilder("下载 失败...");
        sb.append(err);
        String logMsg = sb.toString();
        FileLogger.logError("downloadFilesByOrder", logMsg);

        CameraController ctrl = DeviceManager.getInstance().cameraController;
        String[] names = this.fileNames;
        String name0 = names[0];
        ctrl.cameraPlayer.stopDownloadSource(0, name0);

        Uri[] uris = this.uris;
        Uri uri0 = uris[0];
        // The entry is deleted only when onStart produced a URI and an activity is still there to
        // supply a ContentResolver; otherwise the entry stays.
        if (uri0 != null) {
            Activity act = frag.getActivity();
            if (act != null) {
                ContentResolver cr = act.getContentResolver();
                cr.delete(uri0, null, null);
            }
        }

        String[] names2 = this.fileNames;
        String name = names2[0];
        FileLogger.logError("downloadFilesByOrder", "删除掉了下载失败的文件" + name);

        Thread waiter = this.waitingThread;
        // Unparked last, so the waiter resumes only after the stop, delete and logging have run.
        LockSupport.unpark(waiter);
    }

    /**
     * Runs before any data arrives and prepares the destination: it fills fileNames[0] and
     * downloadKeys[0], then inserts a media-store entry and stores its URI in uris[0].
     */
    @Override
    public void onStart() {
        String fp = this.filePath;
        int lastSlash = fp.lastIndexOf('/');
        // Takes the text after the last '/'. A path with no slash yields the whole string, because
        // lastIndexOf gives -1 and substring(0) keeps everything.
        String fileName = fp.substring(lastSlash + 1);

        String[] names = this.fileNames;
        names[0] = fileName;

        // Build download key
        String baseName = this.fileNames[0];
        // Drops the last four characters, so it expects a name ending in an extension such as
        // '.jpg'. For example, 'IMG_0001.jpg' becomes 'IMG_0001', and the key becomes 'IMG_0001-'
        // followed by the current millis. A later download of the same file therefore gets a
        // different key unless it starts in the same millisecond.
        String trimmed = baseName.substring(0, baseName.length() - 4);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String suffix = "-".concat(timestamp);
        String downloadKey = trimmed.concat(suffix);
        this.downloadKeys[0] = downloadKey;

        StringBuilder sb = new StringBuilder("toDownloadKey: ");
        sb.append(this.fileNames[0]);
        sb.append(" ");
        CommonHelper.appendAndSend(this.downloadKeys[0], "downloadFilesByOrder", sb);

        // Determine relative path
        String relativePathCompat;
        // Videos go under DCIM and photos under Pictures, each in a folder named by the
        // real_app_name string; this relative path is used only in the API 29+ branch.
        if (this.isVideo) {
            String dirDcim = Environment.DIRECTORY_DCIM;
            String appName = this.fragment.getString(R.string.real_app_name);
            relativePathCompat = dirDcim + "/" + appName;
        } else {
            String dirPics = Environment.DIRECTORY_PICTURES;
            String appName = this.fragment.getString(R.string.real_app_name);
            relativePathCompat = dirPics + "/" + appName;
        }

        // Without an attached activity nothing is inserted and uris[0] keeps its earlier value.
        Activity act = this.fragment.getActivity();
        if (act != null) {
            ContentResolver cr = act.getContentResolver();
            ContentValues cv = new ContentValues();

            // From API 29 the entry is placed through relative_path on the primary external
            // volume; older releases need an explicit file path in _data instead.
            if (Build.VERSION.SDK_INT >= 29) {
                String relPath = relativePathCompat;
                cv.put("relative_path", relPath);

                String title = this.downloadKeys[0];
                cv.put("title", title);
                String dispName = this.downloadKeys[0];
                cv.put("_display_name", dispName);

                String mime = this.isVideo ? "video/mp4" : "image/jpeg";
                cv.put("mime_type", mime);

                long now = System.currentTimeMillis();
                // date_added is stored in seconds while datetaken takes milliseconds, hence the
                // division; for example, 1700000000123 ms gives 1700000000.
                cv.put("date_added", now / 1000);
                cv.put("datetaken", now);

                Uri contentUri;
                if (this.isVideo) {
                    contentUri = MediaStore.Video.Media.getContentUri("external_primary");
                } else {
                    contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                }

                Uri inserted = cr.insert(contentUri, cv);
                this.uris[0] = inserted;
            } else {
                File publicDir;
                if (this.isVideo) {
                    String dcim = Environment.DIRECTORY_DCIM;
                    publicDir = Environment.getExternalStoragePublicDirectory(dcim);
                } else {
                    String pics = Environment.DIRECTORY_PICTURES;
                    publicDir = Environment.getExternalStoragePublicDirectory(pics);
                }

                String dirPath = publicDir.getAbsolutePath();
                String appName = this.fragment.getString(R.string.real_app_name);
                String combined = dirPath + "/" + appName;
                File dir = new File(combined);
                // mkdir creates only the app folder itself, not any missing parent folders.
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // The extension is the second dot-separated part of the original name:
                // 'IMG_0001.jpg' gives 'jpg', so the file becomes the key plus '.jpg'. A name with
                // more dots yields only the part between the first and second dot.
                String[] parts = this.fileNames[0].split("\\.");
                String ext = parts[1];
                String fileNameFinal = this.downloadKeys[0] + "." + ext;

                File targetFile = new File(dir, fileNameFinal);

                String title = this.downloadKeys[0];
                cv.put("title", title);
                String dispName = this.downloadKeys[0];
                cv.put("_display_name", dispName);

                String mime = this.isVideo ? "video/mp4" : "image/jpeg";
                cv.put("mime_type", mime);

                long now = System.currentTimeMillis();
                cv.put("date_added", now / 1000);

                String absPath = targetFile.getAbsolutePath();
                // _data carries the absolute target path, which is how media stores before API 29
                // learn where the file lives.
                cv.put("_data", absPath);

                Uri contentUri;
                if (this.isVideo) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }

                if (this.isVideo) {
                    Activity activity = this.fragment.getActivity();
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri inserted = contentResolver.insert(contentUri, cv);
                    this.uris[0] = inserted;
                } else {
                    Activity activity = this.fragment.getActivity();
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri inserted = contentResolver.insert(contentUri, cv);
                    this.uris[0] = inserted;
                }
            }

            // is_pending is put after the insert has already run, so it never reaches the stored
            // entry.
            if (Build.VERSION.SDK_INT >= 29) {
                cv.put("is_pending", 1);
            }
        }
    }

    /**
     * Writes the buffered bytes to the entry from onStart, logs the key, sets successFlags[0] and
     * unparks the waiter. With no activity it only unparks, leaving the flag unset.
     */
    @Override
    public void onSuccess() {
        SdShotsFragment frag = this.fragment;
        Activity act = frag.getActivity();
        if (act == null) {
            LockSupport.unpark(this.waitingThread);
            return;
        }

        // The whole buffered download is written in one pass through a write descriptor on the
        // inserted URI. On an error the entry is deleted and the waiter is released without
        // setting the success flag.
        try {
            ContentResolver cr = act.getContentResolver();
            Uri[] uris = this.uris;
            Uri uri = uris[0];
            String mode = "w";
            // try-with-resources closes both the stream and the descriptor, even when the write
            // throws; mode "w" opens the entry for writing.
            try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, mode);
                 FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor())) {
                byte[] data = this.buffer.toByteArray();
                fos.write(data);
            }
        } catch (Exception e) {
            FileLogger.logWarn("downloadFilesByOrder", "onSuccess exception: " + e.getMessage());
            Uri failed = this.uris[0];
            if (failed != null) {
                act.getContentResolver().delete(failed, null, null);
            }
            LockSupport.unpark(this.waitingThread);
            return;
        }

        StringBuilder doneBuilder = new StringBuilder("下载 ok...");
        String[] keys = this.downloadKeys;
        String key = keys[0];
        doneBuilder.append(key);
        String doneMsg = doneBuilder.toString();
        FileLogger.logError("downloadFilesByOrder", doneMsg);

        boolean[] flags = this.successFlags;
        // Set only here, after the write completed without exception, so the waiter sees true only
        // for a fully written file.
        flags[0] = true;

        Thread waiter = this.waitingThread;
        LockSupport.unpark(waiter);
    }
}
