/*
 * Shared base for the player's play modes. Subclasses supply playback, seeking, quality, sound,
 * recording and record listing, while this class keeps the player, context, state and screen
 * index. It also builds the file paths for screenshots and recordings. The photo and video paths
 * sit under a directory read once at construction, and each new one is remembered in lastFilePath.
 * Default hooks return speed 1.0, refuse zoom and ignore prepare and progress until a subclass
 * overrides them.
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

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.callback13.StringCallback;
import app.encoding.StringFormatter;
import app.util.StorageManager;

public abstract class MediaCaptureBase {
    /**
     * This is read once when the object is built, so createPhotoPath and createVideoPath keep this
     * value, while createSdPhotoPath asks StorageManager again on each call.
     */
    public final String baseDir = StorageManager.getInstance().getScreenshotsVideosDir();
    public PlayVideoControlMode device;
    public String filePath;
    /**
     * Holds the most recent path from createPhotoPath or createVideoPath. It stays empty until one
     * of them runs, and createSdPhotoPath leaves it unchanged.
     */
    public String lastFilePath = "";
    public int type;
    public Context context;
    public boolean isRunning = false;
    public int currentId = -1;
    public int kind;
    public PlayerListener player;
    public int index;
    public int state = 0;

    public MediaCaptureBase(PlayVideoControlMode playVideoControlMode, PlayerListener playerListener, Context context) {
        this.device = playVideoControlMode;
        this.player = playerListener;
        this.context = context;
    }

    public abstract List getFileList();

    public double getPlaySpeed() {
        return 1.0d;
    }

    public abstract VideoTimeRecord getTimeRecord(int i, int i2, int i3);

    public abstract void release2();

    public void setState(int i) {
        this.state = i;
    }

    // The screen of a multi-screen layout that PlayVideoControlMode.setSelectedIndex selected,
    // told to every play mode it holds
    public int screenIndex;

    public void setScreenIndex(int i) {
        this.screenIndex = i;
    }

    public abstract void start(CameraInfo cameraInfo, int i, boolean z);

    public abstract void cancel();

    public String createTimestampName() {
        // Gives a 14-digit local time stamp with one-second resolution, so two captures in the
        // same folder within one second get the same name.
        return StringFormatter.formatDate(System.currentTimeMillis(), new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
    }

    /**
     * The folder baseDir/str is created first if needed. For str "cam1", the file lands under
     * baseDir/cam1 with the pp_ prefix, the time stamp and .jpg.
     */
    public final String createPhotoPath(String str) {
        String str2 = this.baseDir;
        ensureDirectory(str2 + "/" + str);
        StringBuilder sb = new StringBuilder();
        OooO0o_2.OooOoo(sb, str2, "/", str, "/pp_");
        String sb2 = sb.append(createTimestampName()).append(".jpg").toString();
        this.lastFilePath = sb2;
        return sb2;
    }

    public final String createSdPhotoPath(String str) {
        String sdRootDir = StorageManager.getInstance().getScreenshotsVideosDir();
        // No "/" is inserted after the SD root, so the root must end with a separator. Names
        // use epoch milliseconds, not a timestamp.
        ensureDirectory(sdRootDir + str + "/");
        return sdRootDir + str + "/" + System.currentTimeMillis() + ".jpg";
    }

    public final String createVideoPath(String str) {
        String str2 = this.baseDir;
        ensureDirectory(str2 + "/" + str);
        StringBuilder sb = new StringBuilder();
        OooO0o_2.OooOoo(sb, str2, "/", str, "/pp_");
        String sb2 = sb.append(createTimestampName()).append(".mp4").toString();
        this.lastFilePath = sb2;
        return sb2;
    }

    /**
     * mkdirs also creates missing parent folders. Its result is not checked, so a failure only
     * shows when the file is written.
     */
    public final void ensureDirectory(String str) {
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public boolean isZoomAllowed(double d) {
        return false;
    }

    public abstract boolean isTimeAvailable(int i, int i2, int i3);

    public void onPrepare() {
    }

    public void onProgress(int i) {
    }

    public abstract void seek(int i, int i2, int i3);

    public abstract void setAudioEnabled(boolean z);

    public abstract void setCallback(StringCallback stringCallback);

    public abstract void setPaused(boolean z);

    public abstract void setQuality(int i);

    public abstract void setSavePath(String str);

    public abstract void setSoundEnabled(boolean z);

    public abstract void setSpeed(int i);

    public abstract void stopRecordVideo();

    public abstract ArrayList getRecordFiles();

    /**
     * Shows this play mode's state (setState) on its player again, for a page that comes back to the front
     * (PlaybackSdFragment.onResume): the player's controls follow it (PlayerListener.showPlayState).
     */
    public void refreshPlayState() {
        this.player.showPlayState(this.state);
    }
}
