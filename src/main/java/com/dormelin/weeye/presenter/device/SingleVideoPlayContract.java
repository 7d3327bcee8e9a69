/*
 * Defines the contract between the single-device video screen and its presenter. Presenter gathers
 * the commands the screen issues: live preview, playback seeking, recording and screenshots, PTZ
 * movement, one- and two-way intercom, region and privacy polygons, and device switches. View
 * gathers the callbacks the presenter uses to update that screen and to query its state, such as
 * recording, pause, background and playback position. Methods with empty default bodies let an
 * implementation override only the features it handles, while abstract ones must be written by
 * every implementation.
 */
package com.dormelin.weeye.presenter.device;

import android.net.Uri;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleVideoPlayContract {
    /**
     * Declared with no access modifier, so Presenter is visible only inside this package, whereas
     * View is public.
     */
    interface Presenter extends BasePresenter {

        void setFlightSwitch(boolean state);

        void setMotionAlarm(boolean state);

        void openTheDoor();

        void postUpDataDevice(String method);

        void startScreenshot(int channel);

        void startRecordVideo(int channel);

        void stopRecordVideo(int channel);

        void setVideoView(PPSGLSurfaceView listener);

        void setCloseCamera(boolean state);

        void setRgbLightSwitch(boolean state);

        void freshCurPlayTime(int year, int month, int day, int currentTime);

        void setRoi(RoiInfo roiInfo);

        void getPlaybackVideoData();

        /**
         * Empty default; View declares a default with the same name and parameter type.
         */
        default void setTwoWayIntercomParameter(int isShow) {
        }

        void startPTZControl(String method);

        void stopPTZControl();

        void startOneWayIntercom();

        void startTwoWayIntercom();

        void stopOneWayIntercom();

        void stopTwoWayIntercom();

        void clearVideoTime();

        void clearAlarmTime();

        void stopPlay(int tryCount);

        void onResumePlaybackVideo(int currentTime, boolean isAlarm);

        /**
         * Takes a FenrofenDeviceListener, so the caller receives the outcome through its callbacks
         * rather than a return value.
         */
        void stopPlayAndConnect(int tryCount, FenrofenDeviceListener fenrofenDeviceListener);

        void onResumePreview();

        default void setPolygonRoi(String polygon, boolean isUpdate) {
        }

        default void setPolygonPrivacy(String polygon, boolean isUpdate) {
        }

        default void updatePopVoiceView(boolean isVoice, boolean isMute) {
        }

        default void setSoundTouch(int type) {

        }

        default void showValviVia() {
        }

        /**
         * Abstract, so every Presenter must answer it, unlike the optional feature hooks with
         * empty defaults.
         */
        boolean isLowPowerDevice();
    }

    public interface View extends BasePresenter {

        void videoViewStatus(int flags);

        void changePreviewVideo(int channel);

        boolean onCheckAudioPermissionClick();

        void requestAudioPermissionClick();

        void onRefreshClick();

        void onChangeScreen();

        /**
         * Returns the concrete SingleVideoPlayPresenter rather than the Presenter interface, so
         * code holding a View reaches the full presenter class.
         */
        SingleVideoPlayPresenter getPresenter();

        void showToast(int msg);

        void setNetworkStrengthView(int deviceNetworkLevel, String resID);

        void setNetworkStrengthViewIot(int rssi);

        void setHumitureView(boolean isShow, boolean visibility);

        void setMotionView(boolean isShow, boolean visibility);

        void setTemperature(int deviceTemperature);

        void setHumidity(int deviceHumidity);

        default void setVoiceIcon() {
        }

        void setCloseCamera(boolean isOpen, boolean isShow);

        void autoHideToolView();

        void freshCurPlayTime(int year, int month, int day, int currentTime);

        void finishActivity();

        void release();

        void freshDoubleTalkView(String message);

        void playSuccess(int channel);

        void setBatteryPercent(boolean isShow, boolean isCharging, int batteryPercent);

        void playFailed(int errorCode);

        default void enterFeedSet() {
        }

        default void connectDeviceCallback(int code) {
        }

        void connectFailed(int playStatus);

        /**
         * Takes a channel like the recording, pause and screenshot methods, so these states are
         * queried per channel.
         */
        boolean isRecording(int channel);

        void setPirAlarmView(boolean isShow, boolean visibility);

        void setRgbLightSwitchView(boolean isShow, boolean visibility);

        void setSoundLightSwitchView(boolean isShow, boolean visibility);

        default void setCloudVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        }

        void showDoubleTalkView(boolean isShow, String accountId);

        void startShowSirenTimeView(int seconds);

        void setVoiceTalkView(boolean isOpen, boolean isShow);

        void setNightColorSwitchView(boolean isStatus, boolean isShow);

        void showCustomToast(String msg);

        void stopSleepView();

        void startLightSchedule();

        default void setVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        }

        IjkVideoView getCloudVideoView();

        default void callbackVideoInfo(int tag, String bitrate) {
        }

        void setBitRateView(String bitRate);

        void showRecordView(boolean show);

        int getCurrentPosition();

        boolean isBackground();

        BasePlayToolFragment getPreviewFragment();

        void setCharmView(boolean isShow, boolean visibility);

        void initSetView();

        void poorTransmission();

        void setVoiceView(int voice, boolean b);

        void setLightSwitchView(boolean isStatus, boolean isShow);

        /**
         * One-argument overload with an empty default body; the two-argument form above is
         * abstract and must be implemented.
         */
        default void setLightSwitchView(boolean isStatus) {
        }

        void setSleepView(int deviceSleepStatus);

        void setTamperAlarmView(boolean show, boolean visibility);

        void showAlarmList(int type, boolean update);

        void addAlarmTime(int type, ArrayList<VideoTimeRecord> alarmTime);

        void refreshAlarmList(int type, ArrayList<VideoTimeRecord> alarmTime);

        void setTalkVoiceVolume(int volume);

        void startMusicPlay();

        void resetScreen();

        default void deletePolygonRoiSuccess() {
        }

        default void deletePolygonRoiFailed() {
        }

        default void deletePolygonPrivacySuccess() {
        }

        default void deletePolygonPrivacyFailed() {
        }

        default void savePolygonRoiSuccess() {
        }

        default void savePolygonRoiFailed() {
        }

        default void savePolygonPrivacySuccess() {
        }

        default void savePolygonPrivacyFailed() {
        }

        /**
         * initSetView has an abstract no-argument form and this default boolean form, so
         * implementations must provide the former and may ignore this one.
         */
        default void initSetView(boolean isPeaceLiloHomes) {
        }

        default void showPetFoodControlView() {
        }

        default void showHideNoSd(boolean isNoSdCard) {
        }

        default void showLoadVideoFailed(boolean isVideoLoaded) {
        }

        default void showHideCloudVideoEncrypted(boolean isShow) {
        }

        boolean isPlaybackPause();

        default void onSpeedClick(android.view.View v, int selectSpeedValue) {
        }

        default void setFastForwardView(boolean isShow) {
        }

        void showPauseView(boolean isShow);

        void setPauseView(int channel, boolean isPause);

        void showLoadingView(boolean isShow);

        void showPlayRecordView(int channel, boolean isPlayBack, boolean isCloudVideo);

        default void setPetCallView(boolean isShow) {
        }

        default void setPetFoodControlView(boolean isShow) {
        }

        default void pirSetClick() {
        }

        default void showUploadNotComplete(boolean isComplete) {
        }

        /**
         * Two overloads exist: this one takes an int and a String, the next takes a String only;
         * both are abstract.
         */
        void showPlayToast(int defaultResID, String toast);

        void showPlayToast(String msg);

        default void updateSwitchCloudVersionView(boolean isShowSwitchCloudVersion) {
        }

        /**
         * Same signature and empty default as Presenter.updatePopVoiceView.
         */
        default void updatePopVoiceView(boolean isVoice, boolean isMute) {
        }

        void hiddenScreenShotImage();

        void showScreenShotImage(Uri uri, int channel);

        void setEnableProgress(boolean isEnable);

        void showSpeedDialog(boolean show);

        void setDelayedChangeProgressRule();

        default void setTwoWayIntercomParameter(int parameter) {
        }

        default void initVersion() {
        }

        /**
         * Views that don't override this report 0.
         */
        default int getSoundTouchType() {
            return 0;
        }

        default void setCloudOpenTip(boolean isSd) {
        }

        default void setValviViaSetView(boolean isEnable) {
        }

        default void setRelayOnView(boolean isShow) {
        }

        default void setTourView(boolean isShow) {
        }

        default void showPetControlView() {
        }

        void showBottomCall(boolean isShow);

        default void changeVideoViewStatusForNoSd() {
        }

        void seekAlarmVideo(VideoTimeRecord videoTimeRecord, boolean fromDetectionInfo);

        /**
         * The list and flag arrive together, so one call both supplies the records and decides
         * whether the current time is reset.
         */
        void setVideoTime(List<VideoTimeRecord> playbackVideoTimeRecords,
                          boolean resetCurrentTime);

        default void refreshAlarmMsgList() {
        }

        default void onDateSelected(Date date) {
        }

        void resetRulerViewRecord();

        void showBottomRecord(boolean isPlayback);

        void showBackView(boolean isPlaybackPause);
    }
}
