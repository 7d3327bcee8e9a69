/*
 * Base class for a video player controller. Concrete subclasses implement preview, playback,
 * recording, PTZ, seek and calendar operations, while this class holds the shared pieces: the
 * Context, the PlayOwner view callback, the current play day, a reconnecting flag and the last
 * media path. It builds screenshot and recording file paths under per-device folders, which it
 * creates on demand. It also runs the record-audio permission check and request through
 * PermissionUtil and reports a denial through the view callback. Several hooks have empty default
 * bodies.
 */
package com.dormelin.weeye.play;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class PlayVideo {

    /**
     * The platform's record-audio permission name, checked or requested by the three permission
     * methods below.
     */
    public final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    public int mChangeYear;
    public int mChangeMonth;
    public int mChangeDay;
    public int mChangeHour;
    public int mChangeMinute;
    public int mChangeSecond;

    private String mCurPlayDay;

    protected Context mContext;
    private PlayOwner viewCallback;

    /**
     * Resolved once per instance, when the object is constructed; a later change in FileUtil's
     * path does not reach this field.
     */
    private String DOCUMENT_SCREENSHOTS_VIDEOS_PATH = FileUtil.getInstance().getScreenshotsVideosPath();

    /**
     * Starts empty and is overwritten by getPicturePath or getVideoPath, so getCurrentPath returns
     * the most recent screenshot or recording path; getPreviewSnapshotPath leaves it alone.
     */
    private String currentPath = "";

    private boolean isReconnecting = false;


    /**
     * The Context is later cast to Activity for the permission calls, so it must be an Activity
     * whenever those methods are used.
     */
    public PlayVideo(PlayOwner viewCallback, Context mContext) {
        this.viewCallback = viewCallback;
        this.mContext = mContext;
    }




    public abstract void startPreview3(PPSGLSurfaceView textureView, int type);

    /**
     * The default body does nothing and never calls the listener; a subclass must override it for
     * the listener to be invoked.
     */
    public void snapshot(final FenrofenDeviceListener fenrofenDeviceListener) {

    }

    public abstract void stopPlay(int videoType);
    public abstract void stopPlay(int videoType, FenrofenDeviceListener listener);
    /**
     * Empty default, like setCloseSiren, setSiren and setFlightSwitch below.
     */
    public void onReconnect(){

    }

    public abstract void startRecordVideo(final int videoType);

    public abstract void stopRecordVideo();

    public abstract void startPTZControl(String operate);

    public abstract void stopPTZControl();

    public abstract void seekVideo(boolean isRight, int longPointer, int shortPointer, int second);

    /**
     * Package-private abstract, as is searchVideoByMonth: only a subclass in
     * com.dormelin.weeye.play can implement them, so concrete players must live in this package.
     */
    abstract void connectDevice(CameraInfo bean, int type);

    abstract void searchVideoByMonth(int year, int month);

    public abstract void showCalendar();

    public abstract void resetAlarmAndVideoData(String date);

    public abstract void changePreviewVideo(int type);

    public abstract void onPausePlayback(boolean isVoiceOpen);

    public abstract void onResumePlaybackVideo(boolean isResume, boolean isVoiceOpen);

    public abstract void onResumePreview(int type);

    public abstract void stopFreshPlayTime(boolean isStop);

    public abstract void resetRulerViewRecord();

    public abstract List<VideoTimeRecord> getVideoTimeRecordList();

    public abstract ArrayList<VideoTimeRecord> getAlarmTimeList();

    public abstract boolean isExistFormVideoRecordList(int year, int month, int day);

    public abstract void setSeeking(boolean isShow);

    public abstract void enableMute(boolean isEnable, int videoType);

    public abstract void onRefreshClick();

    public abstract VideoTimeRecord getNearVideoTime(int year, int month, int day);

    public abstract void onScreenshot(int type);

    public  void setCloseSiren(){}

    public  void setSiren(){}

    public  void setFlightSwitch(boolean status){}

    /**
     * 是否 同意权限
     */
    public boolean onCheckAudioPermissionClick() {
        // Only checks and never prompts; the cast throws ClassCastException if mContext is not an
        // Activity.
        return PermissionUtil.with((Activity) mContext).has(RECORD_AUDIO);
    }

    public void requestAudioPermission() {
        // Skips the request entirely when the permission is already held, so neither callback runs
        // in that case.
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
                            // Only a denial has a visible effect: a string resource id is passed
                            // to the view callback's showToast.
                            getViewCallback().showToast(R.string.toast_need_permission);
                        }
                    })
                    .ask(123);
        }
    }

    /**
     * Same check-then-request flow as requestAudioPermission, but with request code 121 and no
     * toast on denial.
     */
    public void requestAudioPermissionClick() {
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
     * 获取当前播放视频的snapshot地址
     */
    public String getCurrentPath() {
        return currentPath;
    }

    /**
     * 获取home界面预览截图的地址
     */
    String getPreviewSnapshotPath(String deviceId) {
        // Unlike the screenshot paths, deviceId is appended to the cache path with no separator
        // inserted, and currentPath is not updated.
        String cachePath = FileUtil.getInstance().getCacheImagePath();
        isExist(cachePath);
        return cachePath + deviceId + ".jpg";

    }

    /**
     * 获取播放界面snapshot的地址
     */
    String getPicturePath(String deviceId) {
        // The per-device folder is created first so the file can be written there; for device id D
        // the result is the screenshots path, then /D/pp_, a yyyyMMddHHmmss stamp and .jpg.
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + deviceId);
        currentPath =
                DOCUMENT_SCREENSHOTS_VIDEOS_PATH
                        + "/"
                        + deviceId
                        + "/"
                        + "pp_"
                        + getDateTime(-1)
                        + ".jpg";
        return currentPath;
    }

    /**
     * 获取播放界面录像的地址
     */
    String getVideoPath(String deviceId) {
        // Same layout as getPicturePath but ending in .mp4, and it likewise replaces currentPath.
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + deviceId);
        currentPath =
                DOCUMENT_SCREENSHOTS_VIDEOS_PATH
                        + "/"
                        + deviceId
                        + "/"
                        + "pp_"
                        + getDateTime(-1)
                        + ".mp4";
        return currentPath;
    }

    /**
     * Creates the directory and any missing parent directories when the path is absent; an
     * existing path is left untouched.
     */
    protected void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    protected String getDateTime(long mDateTime) {
        // Any negative value means the current time, and the path builders above pass -1; a
        // non-negative value is treated as epoch milliseconds.
        if (mDateTime < 0) {
            mDateTime = System.currentTimeMillis();
        }
        // The pattern is all numeric, giving a 14-character stamp ordered from year to second, and
        // the hour follows the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return sdf.format(new Date(mDateTime));
    }


    public String getCurPlayDay() {
        return mCurPlayDay;
    }

    public void setCurPlayDay(String mCurPlayDay) {
        this.mCurPlayDay = mCurPlayDay;
    }

    public PlayOwner getViewCallback() {
        return viewCallback;
    }

    /**
     * Replacing the callback also redirects the permission-denial toast, because
     * requestAudioPermission reads it through getViewCallback only when a denial happens.
     */
    public void setViewCallback(PlayOwner viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * The flag is only stored and read; no other method in this class changes it.
     */
    public boolean isReconnecting() {
        return isReconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        isReconnecting = reconnecting;
    }
}
