/*
 * Base for playback controllers: subclasses supply the record queries, seeking and playback
 * control through the abstract methods, and this class builds output file paths under the external
 * files root. Each path builder first creates the target directory, then names each file pp_
 * followed by the loop index and either a millisecond timestamp or a date and a type label. The
 * video and image builders replace their arrays with new ones sized to ids, while the SD builders
 * fill fixed four-slot arrays in place. Only the length of ids is used, never its values.
 */
package app.playback;

import android.content.Context;

import androidx.core.provider.OooO0o_2;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.encoding.StringFormatter;
import app.util.StorageManager;

public abstract class PlaybackController {
    public final Object view;
    public final Object presenter;
    public final Context context;

    public int currentIndex;
    public int totalCount;

    /**
     * Replaced by a new array in buildImagePaths and buildVideoPaths, so a reference taken earlier
     * keeps the old paths.
     */
    public String[] imagePaths = new String[2];
    public String[] videoPaths = new String[2];

    public final String[] thumbPaths = new String[2];

    /**
     * Fixed at four slots and filled in place, so ids passed to the SD builders must have at most
     * four entries or the write throws ArrayIndexOutOfBoundsException.
     */
    public final String[] sdImagePaths = new String[4];
    public final String[] sdVideoPaths = new String[4];
    public final String[] sdThumbPaths = new String[4];

    public int playbackMode;
    public String deviceName;

    /**
     * Read once when the object is built; every generated path starts with it.
     */
    public final String rootDir = StorageManager.getInstance().getExternalFilesRoot();

    public PlaybackController(Object view, Object presenter, Context context) {
        this.context = context;
        this.view = view;
        this.presenter = presenter;
    }

    /**
     * By default no position can be sought; subclasses override this to allow seeking.
     */
    public boolean canSeek(double position) {
        return false;
    }

    public abstract ArrayList getRecordDays();

    public abstract VideoTimeRecord getVideoTimeRecord(int hour, int minute, int second);

    public abstract List getRecordList();

    public abstract boolean isDayAvailable(int year, int month, int day);

    public abstract void openFile(String path);

    public double getPlaybackRate() {
        return 1.0;
    }

    public abstract void refreshDays();

    public abstract void resumePlayback();

    public abstract void seekTo(int hour, int minute, int second);

    public abstract void setMuted2(boolean muted);

    public abstract void setPaused(boolean paused);

    public abstract void setSoundEnabled2(boolean enabled);

    public abstract void setSpeed2(int speed);

    public abstract void setVolume(int volume);

    public abstract void startPlayback(CameraInfo cameraInfo, int playMode, boolean autoPlay);

    public abstract void stopRecordVideo();

    public final void ensureDirectory(String path) {
        // Missing parent directories are created too, and an existing directory is left as it is.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public final String[] buildVideoPaths(String dirName, int[] ids) {
        videoPaths = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            String root = rootDir;
            ensureDirectory(root + "/" + dirName);
            // For example, index 0 gives root/dirName/pp_0 followed directly by the 17-digit
            // timestamp and .mp4, with no separator between index and timestamp.
            videoPaths[i] = root + "/" + dirName + "/pp_" + i + timestampSuffix() + ".mp4";
        }
        return videoPaths;
    }

    public String timestampSuffix() {
        // The pattern gives 17 digits down to milliseconds, so paths built in the same millisecond
        // differ only by their index.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
        return StringFormatter.formatDate(System.currentTimeMillis(), sdf);
    }

    public final String[] buildTaggedVideoPaths(
            int[] ids, String dirName, String dateStr, String typeLabel) {
        videoPaths = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            String root = rootDir;
            ensureDirectory(root + "/" + dirName);
            // The builder started by OooO0o_2.OooOOo0 from root, dirName and dateStr is extended
            // with -typeLabel-i.mp4; no timestamp is added, so equal inputs give equal names.
            videoPaths[i] = OooO0o_2.OooOOo0(root, "/", dirName, "/pp_sd-", dateStr)
                    .append("-").append(typeLabel)
                    .append("-").append(i).append(".mp4").toString();
        }
        return videoPaths;
    }

    public final String[] buildImagePaths(String dirName, int[] ids) {
        imagePaths = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            String root = rootDir;
            ensureDirectory(root + "/" + dirName);
            imagePaths[i] = root + "/" + dirName + "/pp_" + i + timestampSuffix() + ".jpg";
        }
        return imagePaths;
    }

    public final String[] buildSdImagePaths(String dirName, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            String root = rootDir;
            ensureDirectory(root + "/" + dirName);
            sdImagePaths[i] = root + "/" + dirName + "/pp_" + i + timestampSuffix() + ".jpg";
        }
        return sdImagePaths;
    }

    public final String[] buildSdVideoPaths(String dirName, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            String root = rootDir;
            ensureDirectory(root + "/" + dirName);
            sdVideoPaths[i] = root + "/" + dirName + "/pp_" + i + timestampSuffix() + ".mp4";
        }
        return sdVideoPaths;
    }
}
