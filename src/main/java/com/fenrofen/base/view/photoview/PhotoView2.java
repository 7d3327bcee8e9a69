package com.fenrofen.base.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.io.File;
import java.util.List;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.image2.ImageLoadCallback;
import app.util.DrawRectPostprocessor;
import app.util.StorageManager;

/**
 * The zoomable image view of the alarm image pager. It keeps the bitmap it was last given, so the
 * next one set can tell whether the old one is still in use, and loads its image through Fresco's
 * pipeline: ImageLoadCallback mode 0 for a plain image, mode 1 for the HD image (logged), mode 2
 * for an image with its AI boxes drawn in.
 */
public class PhotoView2 extends PhotoView {
    public Bitmap currentBitmap;
    /** The pipeline load in flight; closed when the next load starts. */
    public DataSource<CloseableReference<CloseableImage>> dataSource;
    /** Pinch and double-tap zoom answer only once setupZoom() was called. */
    public boolean zoomEnabled;

    public PhotoView2(Context context) {
        super(context);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns on the pinch and double-tap zoom for this page; until then touches go to the pager.
     */
    public void setupZoom() {
        this.zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the image at url (a web address or a local file path) as it is.
     */
    public void setImageUri(String url) {
        load(ImageRequest.fromUri(toUri(url)), 0);
    }

    /**
     * Shows the image at url with the detection boxes of aiVideoInfos drawn in (the same drawing
     * and cache key as the message screens: the message's date, the device id and the image index
     * of a multi-image alarm).
     */
    public void loadWithAiInfo(String url, List<AiVideoInfo> aiVideoInfos, String date, String deviceId, int index) {
        if (aiVideoInfos == null || aiVideoInfos.isEmpty()) {
            load(ImageRequest.fromUri(toUri(url)), 2);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(toUri(url));
        builder.setPostprocessor(new DrawRectPostprocessor(aiVideoInfos, date, deviceId, index));
        load(builder.build(), 2);
    }

    /**
     * What the pager's download answer calls once the image at url is fetched and stored: shows
     * it with its detection boxes, as loadWithAiInfo.
     */
    public void setImageData(String url, List<AiVideoInfo> aiVideoInfos, String date, String deviceId, int index) {
        loadWithAiInfo(url, aiVideoInfos, date, deviceId, index);
    }

    /**
     * Fetches the HD image at url off the main thread, decodes it with the device's serial number
     * and extra key (as the alarm images are), stores it in the alert image folder and shows it.
     * The callback hears the path shown (onSuccess) or why nothing could be shown (onError).
     */
    public void loadHdImage(String url, String serialNumber, String extraInfo, TextCallback callback) {
        new Thread(() -> {
            String shown = null;
            String reason = null;
            try {
                byte[] bytes = StorageManager.downloadImageSync(url);
                if (bytes == null) {
                    reason = "img download error";
                } else {
                    Object[] decoded = SdkUtils.decodeImage(url, bytes, serialNumber, extraInfo, StorageManager.digestToSet(serialNumber));
                    boolean encrypted = (Boolean) decoded[1];
                    byte[] data = (byte[]) decoded[0];
                    if (data == null) {
                        reason = "img file write error";
                    } else {
                        File dir = new File(StorageManager.getInstance().getAlertImageDir());
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // A clear (not encrypted) image isn't stored: the pipeline shows it from
                        // its address.
                        File file = StorageManager.getAlertImagePath(dir, encrypted, url, data);
                        shown = file != null ? file.getAbsolutePath() : url;
                    }
                }
            } catch (Exception e) {
                reason = String.valueOf(e.getMessage());
            }
            FileLogger.logInfo("hd----3", shown != null ? shown : reason);
            final String path = shown;
            final String error = reason;
            post(() -> {
                if (path != null) {
                    load(ImageRequest.fromUri(toUri(path)), 1);
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                } else if (callback != null) {
                    callback.onError(-1, error);
                }
            });
        }).start();
    }

    private Uri toUri(String url) {
        if (url == null) {
            return Uri.EMPTY;
        }
        if (url.startsWith("http") || url.contains("://")) {
            return Uri.parse(url);
        }
        return Uri.fromFile(new File(url));
    }

    /** Starts one pipeline load; ImageLoadCallback posts the bitmap to this view. */
    private void load(ImageRequest request, int mode) {
        if (dataSource != null) {
            dataSource.close();
        }
        dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, getContext());
        dataSource.subscribe(new ImageLoadCallback(this, mode), CallerThreadExecutor.getInstance());
    }
}
