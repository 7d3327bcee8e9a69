/*
 * A Runnable whose job depends on the constructor. The mode 0 task signs a one-hour OSS URL for a
 * video, grabs a frame, saves it as a JPEG in the first-frame directory, and posts a mode 1 task
 * to the main handler. The mode 1 task only hands the saved path to the callback. Any exception in
 * mode 0 is caught and dropped, so the callback is not called when extraction or saving fails.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alibaba.sdk.android.oss.OSSClient;
import com.fenrofen.base.app.FenrofenApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import com.fenrofen.sdk.callback.IBaseModelCallback;

public final class VideoThumbnailTask implements Runnable {
    // 0: extract and save the thumbnail, 1: deliver the saved path to the callback
    public final int mode;
    public final IBaseModelCallback<String> callback;
    public final String videoUrl;

    public VideoThumbnailTask(String str, IBaseModelCallback<String> audio) {
        this.mode = 0;
        this.videoUrl = str;
        this.callback = audio;
    }

    public VideoThumbnailTask(IBaseModelCallback<String> b, String str) {
        this.mode = 1;
        this.callback = b;
        this.videoUrl = str;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                OSSClient build = OssUtils.createAliClient(OssUtils.aliCredential);
                try {
                    Bitmap bitmap;
                    // The expiry is given in seconds, so 3600 means one hour.
                    String expireUrl = build.presignConstrainedObjectURL(OssUtils.aliCredential.bucket, videoUrl, 3600L);
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(expireUrl, new HashMap());
                        // With no time argument, getFrameAtTime returns a frame near the start.
                        // The finally block releases the retriever even when setDataSource throws.
                        bitmap = mmr.getFrameAtTime();
                    } finally {
                        mmr.release();
                    }
                    String str = StorageManager.getFirstFrameDir(FenrofenApplication.instance);
                    File file = new File(str);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String[] arrs = videoUrl.split("/");
                    // Takes the last path segment and cuts at ".mp4", so "videos/a/clip.mp4" gives
                    // "clip.jpg". A name without ".mp4" keeps its full text, so "clip.mov" gives
                    // "clip.mov.jpg".
                    String thumbName = arrs[arrs.length - 1].split("\\.mp4")[0] + ".jpg";
                    // No separator is inserted, so the directory string must already end with one.
                    str += thumbName;
                    file = new File(str);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        // Quality 100 is the highest JPEG setting. The stream is closed in finally
                        // even if compressing fails.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                    // Posting a mode 1 task makes the callback run on the main handler's thread
                    // with the saved file path.
                    OssUtils.mainHandler.post(new VideoThumbnailTask(callback, str));
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            default:
                this.callback.onSuccess(videoUrl);
                return;
        }
    }
}
