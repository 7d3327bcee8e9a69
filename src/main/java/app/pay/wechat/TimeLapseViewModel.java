package app.pay.wechat;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import app.callback.device.ObjectCallback;
import app.device.FileLogger;
import app.util.StorageManager;

/**
 * Takes the first frame of a video the problem feedback adds (ProblemFeedbackActivity), off the UI
 * thread: kind 25 the recorded short video (a file path), kind 26 a picked video (a Uri). The frame
 * is saved as a JPEG in the first-frame folder, as CustomerPageHolder.sendMedia does, and its path
 * goes to the callback (its onData), which shows it in the feedback's list with the video badge.
 */
public final class TimeLapseViewModel implements Runnable {
    public final ProblemFeedbackActivity activity;
    public final Object source;
    public final ObjectCallback callback;
    public final int kind;

    public TimeLapseViewModel(ProblemFeedbackActivity activity, Object source, ObjectCallback callback, int kind) {
        this.activity = activity;
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (kind == 26) {
                retriever.setDataSource(activity, (Uri) source);
            } else {
                retriever.setDataSource((String) source);
            }
            Bitmap bitmap = retriever.getFrameAtTime();
            String dir = StorageManager.getFirstFrameDir(activity);
            new File(dir).mkdirs();
            // A random 10-character name keeps the frames of several videos apart.
            String framePath = dir + UUID.randomUUID().toString().substring(0, 10) + ".jpg";
            File frameFile = new File(framePath);
            try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(frameFile))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                frameFile.delete();
                throw e;
            }
            callback.onData(framePath);
        } catch (Exception e) {
            // Without a first frame the video is not added.
            FileLogger.logWarn("ProblemFeedback", "first frame failed: " + e.getMessage());
            callback.onError2(-1, String.valueOf(e.getMessage()));
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
