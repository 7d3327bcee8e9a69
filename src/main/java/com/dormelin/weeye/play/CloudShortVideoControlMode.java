/*
 * Loads and plays one cloud short-video clip for a camera, choosing between a cached file and a
 * fresh download. When the constructor's conditions hold, it builds a seek string from the
 * presenter's date and time fields, then either reuses a finished cache file or starts a download
 * on a single background thread. The download branch depends on the text after "__" in the first
 * clip url: one branch takes no key, one uses the licence-formatted serial, and one tests stored
 * passwords. Download results go through mEventHandler, which sets mCurUrl and starts playback
 * through CloudPlayerFragment with any key and encryption version. The field ret holds the native
 * download thread handle, guarded by locking executorService, and is interrupted before a new
 * download and in onDestroy.
 */
package com.dormelin.weeye.play;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.utils.CloudVideoCacheUtil;
import com.fenrofen.ffplayer.FFPlayerExtraParamKey;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.SdkUtils;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.CloudShortVideoContract;
import com.dormelin.weeye.presenter.device.CloudShortVideoPresenter;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.fragment.CloudPlayerFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudShortVideoControlMode extends PlayVideoMode implements IjkVideoView.MediaCallback {

    /**
     * Message codes handled by mEventHandler; background download callbacks post them so that UI
     * and player work runs on the handler's thread.
     */
    private final int HANDLER_MSG_PROGRESS = 0x1003;
    private final int HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS = 0x1004;
    private final int HANDLER_MSG_DOWNLOAD_VIDEO_FAILED = 0x1005;
    private final int HANDLER_MSG_LOAD_VIDEO_FAILED = 0x1006;
    private boolean isEnd, isNeedCache, isOnline;
    private String keyCheckStr;
    private String mSeekString;
    private int duration;
    private String mTime;
    /**
     * Native thread handle of the running download, read and written only while holding the
     * executorService lock; 0 means no download is running.
     */
    long ret;//下载文件标识变量
    private List<VideoInfo> videoInfoList;
    private List<AiVideoInfo> aiVideoInfoList;
    private String mCurUrl;//视频地址
    /**
     * A single thread, so a newly queued download starts only after the previous task returns.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private String curKey;
    private int curEncVersion = -1;
    private boolean isShowCloudVideoEncryptedView = false;
    private CloudPlayerFragment mCloudPlayFragment;
    private boolean isLocal;   // 是否是本地视频
    private IjkVideoView mVideoView;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that constructed this
     * object.
     */
    private Handler mEventHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_PROGRESS:
                    long time = (long) msg.obj;
                    // A zero position is dropped, so a progress tick at the very start never
                    // resets the shown time.
                    if (time == 0) return false;
                    Logger.i("tag", "cameraPlayer-云回放2.0开始-HANDLER_MSG_PROGRESS:" + time);
                    // Clamps the position to duration * 1000; for example, with duration 30 a
                    // report of 31500 becomes 30000 before it is passed on.
                    long currentTime = time > duration * 1000L ? duration * 1000L : time;
                    getControlCallback().freshCurPlayTime(2, 0, 0, (int) (currentTime));
                    break;
                case HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS://下载成功
                    // The finish marker is written only when caching is on; initData reuses a
                    // cached clip only when both the cache path and this marker exist.
                    if (isNeedCache && getControlCallback() != null && getControlCallback().getCameraInfo() != null) {
                        CloudVideoCacheUtil.CreateDownloadFinishFile(getControlCallback().getCameraInfo().getSnNum(), mSeekString);
                    }
                    ((CloudShortVideoContract.View) getViewCallback()).setDownload(true);
                    mCurUrl = (String) msg.obj;
                    // Clears the key and version so playVideo sends no encryption-version extra
                    // and sets no key for the downloaded file.
                    curKey = "";
                    curEncVersion = -1;
                    onResumeCloudVideo(0);
                    break;
                case HANDLER_MSG_DOWNLOAD_VIDEO_FAILED:
                    // On a download error the message carries the m3u8 path, so that path is
                    // played directly; isOnline makes a later replay show the loading status
                    // first.
                    mCurUrl = (String) msg.obj;
                    isOnline = true;
                    onResumeCloudVideo(0);
                    break;

                case HANDLER_MSG_LOAD_VIDEO_FAILED:
                    getViewCallback().videoViewStatus(4);
                    getViewCallback().showLoadVideoFailed(true);
                    break;

                default:

                    break;
            }
            return false;
        }
    });

    public CloudShortVideoControlMode(SingleVideoPlayPresenter presenter, SingleVideoPlayContract.View viewCallback, Context context, String time, boolean isNeedCache, String streamChannel, boolean supportCloud, List<VideoInfo> videoInfoList, List<AiVideoInfo> aiVideoInfoList, IjkVideoView mVideoView) {
        super(presenter, viewCallback, context);
        this.mVideoView = mVideoView;
        this.mTime = time;
        this.isNeedCache = isNeedCache;
        this.videoInfoList = videoInfoList;
        this.aiVideoInfoList = aiVideoInfoList;
        // streamChannel and videoInfoList must be non-null. If the channel is "1", the list is
        // empty or cloud is unsupported, nothing is loaded and no fragment is created.
        if (!streamChannel.equals("1") && videoInfoList.size() != 0 && supportCloud) {
            initData();
            mCloudPlayFragment = new CloudPlayerFragment(context, mVideoView, this);
            createDeviceControl();
        }
    }

    /**
     * Returns a new set built from the helper's saved passwords plus the MMKV per-serial password,
     * if one exists, so callers can add to it without changing storage; the set is empty when
     * there is no camera info.
     */
    private Set<String> getCloudDecKeys() {
        Set<String> keys = new HashSet<>();
        if (getControlCallback() != null && getControlCallback().getCameraInfo() != null) {
            String snNum = getControlCallback().getCameraInfo().getSnNum();
            keys = new HashSet<>(CloudPwdHelper.getAllPwd(snNum));
            String localPwd = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
            if (!TextUtils.isEmpty(localPwd)) {
                keys.add(localPwd);
            }
        }
        return keys;
    }

    private void createDeviceControl() {
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        CameraInfo mCameraInfo = FenrofenUser.getInstance().getCameraInfo();
        // The global controller is replaced only when the global camera info is missing, has an
        // empty serial, or has a serial that differs from this presenter's camera.
        if (mCameraInfo == null || TextUtils.isEmpty(mCameraInfo.getSnNum()) || !mCameraInfo.getSnNum().equals(cameraInfo.getSnNum())) {
            FenrofenDeviceController deviceControl = new FenrofenDeviceController(cameraInfo);
            FenrofenUser.getInstance().setController(deviceControl);
        }
    }

    /**
     * Must run before any download, because mSeekString is both the cache key and the download's
     * output key.
     */
    private void initData() {
        if (getControlCallback() == null || getControlCallback().getCameraInfo() == null) {
            return;
        }
        // 按年月日时分秒拼接时间字符串
        mSeekString = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay(), getControlCallback().getHour(), getControlCallback().getMinute(), getControlCallback().getSecond());
        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
        String cachePath = CloudVideoCacheUtil.getCachePath(cameraInfo.getSnNum(), mSeekString);
        String verifyDownloadFinishPath = CloudVideoCacheUtil.getVerifyDownloadFinishPath(cameraInfo.getSnNum(), mSeekString);
        // Both paths must be non-empty; a cache file without its finish marker is treated as
        // incomplete and downloaded again.
        if (!TextUtils.isEmpty(cachePath) && !TextUtils.isEmpty(verifyDownloadFinishPath)) {  // 有已下载好的直接播放
            mCurUrl = cachePath;
            isLocal = true;
            ((CloudShortVideoContract.View) getViewCallback()).setDownload(true);
        } else {
            downloadFile();
        }
    }

    private void downloadFile() {
        // With no network the method returns with mCurUrl still null, so a later onRefreshClick
        // calls downloadFile again.
        if (!NetUtil.isConnected(mContext)) {
            CommonUtils.showToast(R.string.toast_network_error);
            getViewCallback().videoViewStatus(1);
            return;
        } else {
            getViewCallback().videoViewStatus(0);
        }
        // An empty list goes down the same failure path as a playback error: status 4 and the
        // load-failed view.
        if (videoInfoList.size() == 0) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_LOAD_VIDEO_FAILED;
            mEventHandler.sendMessage(message);
            return;
        }

        boolean audio = true;
        boolean isHalfPelFrame = true;
        int rotate = 0;

        if (getControlCallback() != null && getControlCallback().getCameraInfo() != null) {
            CameraInfo cameraInfo = getControlCallback().getCameraInfo();
            // The same device-type test appears again below; here it turns off audio and the
            // half-pel flag for the download.
            if (cameraInfo.getDevTypeID() == 15) {
                audio = false;
                isHalfPelFrame = false;
            }
            int videoRotation = FenrofenDeviceUtil.getDeviceVideoRotation(cameraInfo);
            // Maps the device rotation to the download's rotate code: 90 gives 3, 180 gives 2, 270
            // gives 1, and any other value gives 0.
            if (videoRotation == 90) {
                rotate = 3;
            } else if (videoRotation == 180) {
                rotate = 2;
            } else if (videoRotation == 270) {
                rotate = 1;
            } else {
                rotate = 0;
            }
        }
        // Copied into unassigned locals so the anonymous Runnable and callbacks can capture them.
        boolean audio0 = audio;
        boolean isHalfPelFrame0 = isHalfPelFrame;
        int rotate0 = rotate;
        boolean noB = false;
        int fpsSpeed = 0;
        if (getControlCallback() != null && getControlCallback().getCameraInfo() != null) {
            CameraInfo cameraInfo = getControlCallback().getCameraInfo();
            if (cameraInfo.getDevTypeID() == 15) {
                noB = true;
                fpsSpeed = 1;
            }
        }
        boolean noB0 = noB;
        int fpsSpeed0 = fpsSpeed;

        String url = videoInfoList.get(0).getUrl();
        Logger.i("CloudShortVideoControlMode", "url=" + url);
        // The url must contain "__"; the second "__"-separated segment carries the prefix and
        // key-check parts parsed below.
        String videoInfo = url.split("__")[1];
        boolean isDevKey = false;
        // This local shadows the curKey field; the field is set only at the moment a download with
        // a key is queued.
        String curKey = "";
        if (videoInfo.startsWith("vn")) {
            // Interrupts any download still running so that the queued task does not wait behind
            // it.
            synchronized (executorService) {
                if (ret != 0) {
                    FenrofenFFmpeg.sendSignalInterrupt(ret);
                }
            }
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (executorService) {
                        // Records this task's native thread handle so that a later download or
                        // onDestroy can interrupt it.
                        ret = FenrofenFFmpeg.getPthreadt();
                    }
                    String path_m3u8 = CloudVideoCacheUtil.getM3U8Path(videoInfoList);
                    if (getControlCallback() == null || getControlCallback().getCameraInfo() == null) {
                        return;
                    }
                    CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                    // Passes -1 and an empty key, as no decryption applies on this branch.
                    CloudVideoCacheUtil.downloadMp4FromM3U8(audio0, isHalfPelFrame0, rotate0, noB0, fpsSpeed0, cameraInfo.getSnNum(), mSeekString, path_m3u8, -1, "", isNeedCache, new CloudVideoCacheUtil.IDownloadResult() {
                        @Override
                        public void success(String objet) {
                            // Resets ret under the lock before posting, so a later call does not
                            // interrupt a finished thread.
                            synchronized (executorService) {
                                ret = 0;
                            }
                            Message message = Message.obtain();
                            message.what = HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS;
                            message.obj = objet;
                            mEventHandler.sendMessage(message);
                        }

                        @Override
                        public void error() {
                            synchronized (executorService) {
                                ret = 0;
                            }
                            Message message = Message.obtain();
                            message.what = HANDLER_MSG_DOWNLOAD_VIDEO_FAILED;
                            message.obj = path_m3u8;
                            mEventHandler.sendMessage(message);
                        }
                    });
                }
            });

        } else {
            if (getControlCallback() == null || getControlCallback().getCameraInfo() == null) {
                return;
            }
            int encVersion = -1;
            try {
                // The version is the first "-" segment without its first character; for example,
                // "v3-x" gives "3" and encVersion 3, while a parse error is logged and leaves -1.
                String videoHeard = videoInfo.split("-")[0];
                videoHeard = videoHeard.substring(1);
                if (!TextUtils.equals("n", videoHeard)) {
                    encVersion = Integer.parseInt(videoHeard);
                }
            } catch (Exception e) {
                Logger.e("cloudShort", e.getMessage());
            }
            // The "v2" branch uses the licence-formatted serial as its key without checking it
            // against the clip.
            if (videoInfo.startsWith("v2")) {
                CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                if (cameraInfo == null) {
                    return;
                }
                isDevKey = true;
                curKey = SdkUtils.formatLicenceId(cameraInfo.getSnNum());
            } else {
                // Candidate keys are the stored passwords plus the licence-formatted serial.
                Set<String> cloudDecKeys = getCloudDecKeys();
                CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                if (cameraInfo != null) {
                    cloudDecKeys.add(SdkUtils.formatLicenceId(cameraInfo.getSnNum()));
                }
                // Stored in a field because showCloudVideoPwdDialog checks entered passwords
                // against the same string.
                keyCheckStr = videoInfo.split("-")[1];
                for (String key : cloudDecKeys) {
                    Logger.i("CloudShortVideoControlMode", "keyCheckStr=" + keyCheckStr + " " + FenrofenMediaUtil.checkVideoPwd(keyCheckStr, key));
                    // A result of 0 means the key matches; the first match found in the HashSet's
                    // iteration order is used.
                    if (FenrofenMediaUtil.checkVideoPwd(keyCheckStr, key) == 0) {
                        isDevKey = true;
                        curKey = key;
                        break;
                    }
                }
            }
            if (isDevKey) {
                synchronized (executorService) {
                    if (ret != 0) {
                        FenrofenFFmpeg.sendSignalInterrupt(ret);
                    }
                }
                // Set before queuing, so that if the download fails the m3u8 fallback still plays
                // with this key and version; a successful download clears them.
                this.curKey = curKey;
                this.curEncVersion = encVersion;
                int encVersion0 = encVersion;
                String decKey = curKey;
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (executorService) {
                            ret = FenrofenFFmpeg.getPthreadt();
                        }
                        String path_m3u8 = CloudVideoCacheUtil.getM3U8Path(videoInfoList);
                        if (getControlCallback() == null || getControlCallback().getCameraInfo() == null) {
                            return;
                        }
                        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                        CloudVideoCacheUtil.downloadMp4FromM3U8(audio0, isHalfPelFrame0
                                , rotate0, noB0, fpsSpeed0, cameraInfo.getSnNum()
                                , mSeekString, path_m3u8, encVersion0, decKey, isNeedCache, new CloudVideoCacheUtil.IDownloadResult() {
                                    @Override
                                    public void success(String objet) {
                                        // The result is dropped, and no message is posted, when
                                        // another activity class is in front or the view's
                                        // activity is destroyed; the view callback must be an
                                        // Activity.
                                        if (FenrofenApplication.getInstance().getCurrentActivity() != null && !FenrofenApplication.getInstance().getCurrentActivity().getClass().getSimpleName().equals("CloudShortVideoActivity")) {
                                            return;
                                        }
                                        if (((Activity) getViewCallback()).isDestroyed()) {
                                            return;
                                        }
                                        synchronized (executorService) {
                                            ret = 0;
                                        }
                                        Message message = Message.obtain();
                                        message.what = HANDLER_MSG_DOWNLOAD_VIDEO_SUCCESS;
                                        message.obj = objet;
                                        mEventHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void error() {
                                        // Unlike success, an error is always posted, without the
                                        // activity checks.
                                        synchronized (executorService) {
                                            ret = 0;
                                        }
                                        Message message = Message.obtain();
                                        message.what = HANDLER_MSG_DOWNLOAD_VIDEO_FAILED;
                                        message.obj = path_m3u8;
                                        mEventHandler.sendMessage(message);
                                    }
                                });
                    }
                });

            } else {
                // No key matched, so nothing is downloaded; the encrypted view lets the user enter
                // a password through showCloudVideoPwdDialog.
                isShowCloudVideoEncryptedView = false;
                getViewCallback().showHideCloudVideoEncrypted(true);
                getViewCallback().videoViewStatus(4);
            }
        }
    }

    //快进快退
    public void onFinishSeek(int videoTime) {
        // No clip is known yet, so there is nothing to seek in.
        if (mCurUrl == null) {
            return;
        }

        Logger.i("playbackCloud", "seek:" + mCurUrl + " " + videoTime + " isEnd:" + isEnd);
        // Once playback has ended the player is stopped, so it is restarted at videoTime / 1000
        // rather than seeked.
        if (isEnd) {
            playVideo(mCurUrl, videoTime / 1000);
        } else {
            seekTo(videoTime);
        }
    }

    @Override
    public void seekVideo(boolean seeking, int fastForwardTime, int fromUser, int videoTimeS) {
        // While dragging, only the seeking status is shown; the seek runs once the drag ends.
        if (seeking) {
            getViewCallback().videoViewStatus(2);
        } else {
            onFinishSeek(videoTimeS);
        }
    }


    /**
     * If a player already exists, onRefreshClick decides whether to replay or toggle pause;
     * otherwise a new player is started at time.
     */
    public void onResumeCloudVideo(int time) {
        if (mCurUrl == null) return;
        if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() != null) {
            onRefreshClick();
        } else if (mCloudPlayFragment.getVideoView() != null && mCloudPlayFragment.getVideoView().getMediaPlayer() == null) {
            //重新加载云视频
            playVideo(mCurUrl, time);
        }
    }


    private void playVideo(String url, long time) {
        //云短片回放
        mCloudPlayFragment.setPlayOther(true);
        // The extras are replaced on every call; a negative curEncVersion passes null and so
        // clears any version set earlier.
        Logger.i("CloudShortVideoControlMode", "palyVideo url=" + url + " curKey=" + curKey + " curEncV=" + curEncVersion);
        SparseArray<Object> extras = null;
        if (curEncVersion >= 0) {
            extras = new SparseArray<>(1);
            extras.put(FFPlayerExtraParamKey.ENC_VERSION.getValue(), curEncVersion);
        }
        mCloudPlayFragment.setExtraParams(extras);
        // The key set is updated only when curKey is non-empty; an empty key leaves the fragment's
        // key set unchanged.
        if (!TextUtils.isEmpty(curKey)) {
            Set<String> decKeys = new HashSet<>();
            decKeys.add(curKey);
            mCloudPlayFragment.setDecKey(decKeys);
        }
        mCloudPlayFragment.play(url, String.valueOf(time));
    }


    private void seekTo(int videoTime) {
        if (isLocal) {
            mCloudPlayFragment.seekTo(videoTime);
        } else {
            // For a non-local clip a seek to 0 stops and restarts playback from the start instead
            // of seeking.
            if (videoTime == 0) {
                mVideoView.stopPlayback();
                playVideo(mCurUrl, 0);
            } else {
                mCloudPlayFragment.seekTo(videoTime);
            }
        }
    }


    @Override
    public void mediaPlayingCallback() {
        Logger.i("tag", "cameraPlayer-云回放2.0成功 duration=" + mCloudPlayFragment.getVideoView().getDuration() + " isLocal=" + isLocal);
        isEnd = false;
        // duration is used for clamping progress, for forward seeks and for the end-of-play
        // position.
        duration = mCloudPlayFragment.getVideoView().getDuration();
        ((CloudShortVideoContract.View) getViewCallback()).setDuration(duration);
        // Shown when not caching and the presenter's expected length is at least 6 more than the
        // played length; for example, 40 and 30 give 34 >= 30, so the notice appears.
        getViewCallback().showUploadNotComplete(!isNeedCache && ((CloudShortVideoPresenter) getControlCallback()).getVideoDuration() - 6 >= duration);
        getViewCallback().setPauseView(2, false);
        if (mCloudPlayFragment.getVideoView().isPlaying()) {
            getViewCallback().setVoiceView(2, getControlCallback().isEnableSound());
            getViewCallback().playSuccess(2);
            // A local clip clears the refresh state; a streamed one sets status 3.
            if (isLocal) {
                ((CloudShortVideoContract.View) getViewCallback()).setRefresh(false);
            } else {
                getViewCallback().videoViewStatus(3);
            }
            getViewCallback().setPauseView(2, true);
        }
        getViewCallback().setEnableProgress(true);
    }

    @Override
    public void mediaPauseCallback() {

    }

    @Override
    public void upDateProgress(long curPlaySec) {
        // Negative positions are dropped; the rest go through the handler so UI updates run on its
        // thread.
        if (curPlaySec >= 0) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_PROGRESS;
            message.obj = curPlaySec;
            mEventHandler.sendMessage(message);
        }
    }

    @Override
    public void mediaPlayFailedCallback(int error) {
        // Error -2 shows the encrypted-video view instead of the load-failed view; every other
        // code shows the failure view.
        if (error != -2) {
            Message message = Message.obtain();
            message.what = HANDLER_MSG_LOAD_VIDEO_FAILED;
            mEventHandler.sendMessage(message);
        }
        Logger.i("tag", "cameraPlayer-云回放2.0失败 " + error);
        if (error == -2) {
            isShowCloudVideoEncryptedView = false;
            getViewCallback().showHideCloudVideoEncrypted(true);
            getViewCallback().videoViewStatus(4);
        }
        getViewCallback().setEnableProgress(true);
    }

    /**
     * 云视频输入解密密码
     */
    public void showCloudVideoPwdDialog() {
        getViewCallback().setCloudVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
            @Override
            public void onSuccess(String s) {
                SingleVideoPlayPresenter controlCallback = getControlCallback();
                if (controlCallback == null) return;
                CameraInfo cameraInfo = controlCallback.getCameraInfo();
                if (cameraInfo == null) return;
                // The password is checked against keyCheckStr from the last download attempt, so
                // that attempt must have reached the key-check branch.
                if (FenrofenMediaUtil.checkVideoPwd(keyCheckStr, s) == 0) {
                    Set<String> cloudDecKeys = getCloudDecKeys();
                    // Saved only when it is new to the known set; the MMKV copy is written only if
                    // no local password exists, so an existing local password is kept.
                    boolean add = cloudDecKeys.add(s);
                    if (add) {
                        String snNum = cameraInfo.getSnNum();
                        CloudPwdHelper.savePwd(snNum, s);
                        String existLocalPwd = MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
                        if (TextUtils.isEmpty(existLocalPwd)) {
                            //没有本地密码，保存到deviceList
                            MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum);
                            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + snNum, s);
                        }
                    }
                    // Runs the download again; getCloudDecKeys now includes the new password, so
                    // the key check finds it.
                    downloadFile();
                    ((CloudShortVideoContract.View)getViewCallback()).decodeImage();
                } else {
                    getViewCallback().showToast(R.string.device_setting_video_encryption_wrong_pwd);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public void playNext() {
        // isEnd makes later seeks and refreshes restart playback with playVideo instead of seeking
        // the stopped player.
        isEnd = true;
        mVideoView.stopPlayback();
        // Pins the shown time at the clip's end.
        getControlCallback().freshCurPlayTime(2, 0, 0, duration * 1000);
        // Uses the same rule as the upload notice: a clip still 6 or more short of the expected
        // length is refreshed rather than left ended.
        if (!isNeedCache && ((CloudShortVideoPresenter) getControlCallback()).getVideoDuration() - 6 >= duration) {
            onRefreshClick();
        } else {
            getViewCallback().showPauseView(false);
            getViewCallback().videoViewStatus(1);
        }
    }

    @Override
    public void onPausePlayback(boolean isPause) {
        mCloudPlayFragment.onPauseClick(isPause);
        ((CloudShortVideoContract.View) getViewCallback()).setPauseBottomImage(isPause);
    }

    @Override
    public void stopPlay(int screenType) {
        if (mCloudPlayFragment != null) {
            mCloudPlayFragment.onStop();
        }
    }

    @Override
    public void stopFreshPlayTime(boolean isOpen) {

    }

    @Override
    public void onResumePreview(int num) {

    }

    @Override
    public void enableMute(boolean enable, int num) {
        mCloudPlayFragment.onVoiceClick(enable);
    }


    @Override
    public void onScreenshot(int id) {

    }

    @Override
    public void showCalendar() {

    }

    @Override
    public void startRecordVideo(int id) {

    }

    @Override
    public void stopRecordVideo() {

    }

    @Override
    public void startPTZControl(String cmd) {

    }

    @Override
    public void stopPTZControl() {

    }

    @Override
    public void connectDevice(CameraInfo cameraInfo, int id) {

    }


    @Override
    public void setSeeking(boolean isSeeking) {

    }

    @Override
    public void onRefreshClick() {
        // Three cases: with no url yet it downloads, after the end it replays from 0, and
        // otherwise it pauses.
        if (mCurUrl == null) {
            downloadFile();
        } else if (isEnd) {
            if (isOnline)
                getViewCallback().videoViewStatus(0);
            playVideo(mCurUrl, 0);
        } else {
            onPausePlayback(true);
        }
    }

    @Override
    public void onResumePlaybackVideo(boolean isForward, boolean isBackward) {

    }


    @Override
    public void connectDevice(CameraInfo cameraInfo, int id, boolean strangeCameras) {

    }

    @Override
    public void onForward(int times) {
        if (isEnd)
            return;
        // Moves ahead by 3, capped at duration; for example, times 10 and duration 12 seek to 12.
        // Nothing happens after the end.
        onFinishSeek(Math.min(times + 3, duration));
    }

    @Override
    public void onBackward(int times) {
        // Moves back by 3, floored at 0.
        onFinishSeek(Math.max(times - 3, 0));
    }

    @Override
    public void startPreview3(PPSGLSurfaceView mMonitorSurface, int id) {

    }

    @Override
    public void changePreviewVideo(int id) {

    }


    @Override
    public void screenshotSuccess(String filePath) {

    }

    @Override
    public void showStopRecordVideoView(String filePath) {

    }

    @Override
    public void resetRulerViewRecord() {
    }

    @Override
    public void resetAlarmAndVideoData(String latelyFileName) {

    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {

        return null;
    }

    @Override
    public ArrayList<VideoTimeRecord> getAlarmTimeList() {

        return null;
    }

    @Override
    void searchVideoByMonth(int currentYear, int currentMonth) {

    }

    @Override
    public boolean isExistFormVideoRecordList(int year, int month, int day) {

        return false;
    }

    @Override
    public VideoTimeRecord getNearVideoTime(int year, int month, int day) {

        return null;
    }

    @Override
    public void stopPlay(int screenType, FenrofenDeviceListener listener) {

    }

    public void onDestroy() {
        FenrofenUser.getInstance().cancelRequest();
        // When caching is off, the file at mCurUrl is deleted, so an uncached clip is not kept
        // after the screen closes.
        if (!isNeedCache && mCurUrl != null) {
            File f = new File(mCurUrl);
            f.delete();
        }
        // Interrupts the native download first; shutdownNow only interrupts the Java thread.
        synchronized (executorService) {
            if (ret != 0) {
                FenrofenFFmpeg.sendSignalInterrupt(ret);
            }
        }
        executorService.shutdownNow();
        // Removes queued messages so that no download result or progress update is handled after
        // destruction.
        mEventHandler.removeCallbacksAndMessages(null);


        if (mCloudPlayFragment != null)
            mCloudPlayFragment.onStop();

        // The player is released only when the fragment, its view and its media player all exist.
        if (mCloudPlayFragment != null
                && mCloudPlayFragment.getVideoView() != null
                && mCloudPlayFragment.getVideoView().getMediaPlayer() != null)
            mCloudPlayFragment.getVideoView().getMediaPlayer().release();

    }
}
