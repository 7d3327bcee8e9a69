/*
 * Base class for one video play mode, driven by a SingleVideoPlayPresenter and reporting to a
 * SingleVideoPlayContract.View that the constructor receives along with a Context. It builds the
 * file paths for snapshots and recordings, creating folders on demand and remembering the last
 * capture path. It also checks and requests the record-audio permission and keeps a reconnecting
 * flag. Subclasses supply the device work: connecting, preview, playback, seeking, recording, PTZ
 * and searching records. A few optional features have no-op or fixed defaults so that modes
 * without them need not override anything.
 */
package com.dormelin.weeye.play;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.Func;
import com.fenrofen.base.util.PermissionUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class PlayVideoMode {

    private String mCurPlayDay;
    public int mChangeYear;
    public int mChangeMonth;
    public int mChangeDay;
    public int mChangeHour;
    public int mChangeMinute;
    public int mChangeSecond;

    /**
     * Permission string that the three permission methods below check and request.
     */
    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    protected boolean enableGetVideoInfo = false;

    protected final int HANDLER_MSG_GET_VIDEO_STREAM_INFO = 0x3001;



    public static final int UI_ACTIVE_ALL = -1;
    public static final int UI_ACTIVE_NO = -2;

    protected int uiActiveFlag = UI_ACTIVE_ALL;

    public void setUiActiveFlag(int flag) {
    }


    public void enableGetVideoInfo(boolean enabled) {
        enableGetVideoInfo = enabled;
    }

    /**
     * Root folder for user-visible pictures and recordings, read once when the instance is built;
     * getPicturePath and getVideoPath place every capture under this value.
     */
    protected String DOCUMENT_SCREENSHOTS_VIDEOS_PATH =  FileUtil.getInstance().getScreenshotsVideosPath();
    /**
     * Last path handed out by getPicturePath or getVideoPath; empty until one of them runs.
     */
    protected String currentPath = "";

    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * Returns the cache image folder + affix + ".jpg" after creating the folder. The parts are
     * joined with no separator, and the same affix always maps to the same path.
     */
    String getPreviewSnapshotPath(String affix) {
        String path = FileUtil.getInstance().getCacheImagePath();
        isExist(path);
        return path + affix + ".jpg";
    }

    /**
     * Unlike getPreviewSnapshotPath, each affix gets its own subfolder and the file is named by
     * the current epoch milliseconds. For example, affix "cam1" at time t ms gives
     * <cache>cam1/t.jpg, so calls made in different milliseconds yield distinct files.
     */
    String getPreviewSnapshotPath2(String affix) {
        String path = FileUtil.getInstance().getCacheImagePath();
        isExist(path + affix + "/");
        return path + affix + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Builds <root>/<folder>/pp_<yyyyMMddHHmmss of now>.jpg, creating the folder first, and stores
     * it in currentPath so getCurrentPath can report where the capture went. Two calls within the
     * same second produce the same name.
     */
    String getPicturePath(String folder) {
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + folder);
        currentPath = DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + folder + "/pp_" + getDateTime(-1) + ".jpg";
        return currentPath;
    }

    /**
     * Same naming scheme as getPicturePath with ".mp4"; both write currentPath, so it holds
     * whichever ran last.
     */
    String getVideoPath(String folder) {
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + folder);
        currentPath = DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + folder + "/pp_" + getDateTime(-1) + ".mp4";
        return currentPath;
    }
    /**
     * mkdirs also creates missing parent folders; its boolean result is ignored.
     */
    protected void isExist(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    /**
     * Any negative argument, such as the -1 used by the path builders, means the current time,
     * while zero or more is taken as epoch milliseconds. The output has 14 digits in the default
     * time zone.
     */
    protected String getDateTime(long ms) {
        long mss = System.currentTimeMillis();
        if (ms >= 0 ){
            mss = ms;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return sdf.format(new Date(mss));
    }

    //region 权限类

    public void requestAudioPermissionClick() {
        // Prompts only when the permission is missing; both outcomes are ignored here, and request
        // code 121 keeps this request apart from the 123 used below.
        if (!PermissionUtil.with((Activity) mContext).has(RECORD_AUDIO)) {
            PermissionUtil.with((Activity) mContext)
                    .request(RECORD_AUDIO)
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {
                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                        }
                    })
                    .ask(121);
        }
    }

    /**
     * Check only, with no prompt; like the other permission methods, it casts mContext to
     * Activity.
     */
    public boolean onCheckAudioPermissionClick() {
        return PermissionUtil.with((Activity) mContext).has(RECORD_AUDIO);
    }

    public void requestAudioPermission() {
        // Same flow as requestAudioPermissionClick but with request code 123; a denial shows the
        // need-permission toast through viewCallback.
        if (!PermissionUtil.with((Activity) mContext).has(RECORD_AUDIO)) {
            PermissionUtil.with((Activity) mContext)
                    .request(RECORD_AUDIO)
                    .onAllGranted(new Func() {
                        @Override
                        protected void call() {
                        }
                    })
                    .onAnyDenied(new Func() {
                        @Override
                        protected void call() {
                            viewCallback.showToast(R.string.toast_need_permission);

                        }
                    })
                    .ask(123);
        }
    }
    //endregion

    public String getCurPlayDay() {
        return mCurPlayDay;
    }

    public void setCurPlayDay(String mCurPlayDay) {
        this.mCurPlayDay = mCurPlayDay;
    }

    /**
     * Set by the constructor and replaceable through the setters; the denial callback in
     * requestAudioPermission reads viewCallback when it fires, so it uses the value current at
     * that moment.
     */
    private SingleVideoPlayContract.View viewCallback;
    private SingleVideoPlayPresenter controlCallback;
    /**
     * Stored as a plain Context but cast to Activity by every permission method, so those methods
     * need an Activity here.
     */
    protected Context mContext;

    public SingleVideoPlayContract.View getViewCallback() {
        return viewCallback;
    }

    public void setViewCallback(SingleVideoPlayContract.View viewCallback) {
        this.viewCallback = viewCallback;
    }

    public SingleVideoPlayPresenter getControlCallback() {
        return controlCallback;
    }

    public void setControlCallback(SingleVideoPlayPresenter controlCallback) {
        this.controlCallback = controlCallback;
    }

    public abstract void setSeeking(boolean seeking);

    public PlayVideoMode(SingleVideoPlayPresenter controlCallback, SingleVideoPlayContract.View viewCallback, Context context) {
        this.controlCallback = controlCallback;
        this.viewCallback = viewCallback;
        this.mContext = context;
    }

    /*拉取录像还是报警*/
    public abstract void resetAlarmAndVideoData(String toString);

    public abstract ArrayList<VideoTimeRecord> getAlarmTimeList();

    public abstract List<VideoTimeRecord> getVideoTimeRecordList();

    public abstract VideoTimeRecord getNearVideoTime(int year, int month, int dayOfMonth);

    public abstract boolean isExistFormVideoRecordList(int year, int month, int dayOfMonth);

    public abstract void showCalendar();

    /**
     * No-op default; a mode that can reconnect overrides it.
     */
    public void onReconnect(){
    }

    public abstract void connectDevice(CameraInfo cameraInfo, int channel);

    public abstract void connectDevice(CameraInfo cameraInfo, int channel, boolean selecr);

    public abstract void startPreview3( final PPSGLSurfaceView previewView, int channel);

    public abstract void enableMute(boolean added, int channel);

    /**
     * setFlightSwitch, snapshot, setSiren and setCloseSiren are empty defaults in the same way, so
     * only modes with those features override them.
     */
    public void setFlightSwitch(boolean open){}

    public abstract void stopFreshPlayTime(boolean b);

    public abstract void stopRecordVideo();

    public abstract void startRecordVideo(int channel);

    public void snapshot(final FenrofenDeviceListener fenrofenDeviceListener) {}

    public abstract void startPTZControl(String ptzCmd);

    public abstract void stopPTZControl();

    public abstract void onPausePlayback(boolean pausePlay);

    public abstract void onResumePlaybackVideo(boolean fromRecord, boolean reset);

    public abstract void onResumePreview(int channel);

    public abstract void onScreenshot(int channel);

    public abstract void seekVideo(boolean reset, int px, int py, int channel);

    public abstract void changePreviewVideo(int channel);

    public abstract void onForward(int speed);

    public abstract void onBackward(int speed);

    public void setSiren(){}

    public void setCloseSiren(){}

    public abstract void stopPlay(int channel, FenrofenDeviceListener listener);

    public abstract void stopPlay(int channel);

    public abstract void onRefreshClick();

    public abstract void resetRulerViewRecord();

    /**
     * Plain state for the owner of this mode to set and read; nothing in this class reads it.
     */
    private boolean isReconnecting = false;

    public boolean isReconnecting() {
        return isReconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        isReconnecting = reconnecting;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void searchVideoByMonth(int year, int month);

    /**
     * A fixed speed of 1 here, with setVideoSpeed returning false, tells callers that this mode
     * does not change playback speed; a mode that supports it overrides both.
     */
    public double getVideoSpeed() {
        return 1;
    }

    public boolean setVideoSpeed(double speed) {
        return false;
    }
}
