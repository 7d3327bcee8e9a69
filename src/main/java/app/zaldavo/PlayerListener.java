/*
 * Collects the callbacks of a camera play screen and its panels in one interface. All but five
 * members have defaults, most of which do nothing or return false, 0 or null, so a listener
 * overrides only what its screen shows; onRecordListLoaded, onQualitySwitched, getCurrentPosition,
 * getVideoView and showToast have none and must be supplied. Several defaults only forward to
 * another member under a second name, for example setLoading to showLoadingView, getController and
 * getPresenter to getPlayVideoControlMode, and getPlayToolFragment and getLiveToolFragment to
 * getToolFragment, so overriding the target covers every alias. A few act only when the listener
 * is itself an Activity or Context: switching orientation, finishing, and checking or requesting
 * the audio permission.
 */
package app.zaldavo;

import android.Manifest;

import com.fenrofen.sdk.bean.CameraInfo;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback13.SuccessCallback;

public interface PlayerListener
{
    /**
     * Does nothing by default and keeps no reference to the callback, so a later onCallbackRemoved
     * has nothing to undo.
     */
    default void onCallbackSet(SuccessCallback callback) {}

    /**
     * onTimeChanged(long) below is a separate overload; overriding one does not catch calls made
     * to the other, and the same holds for each pair of same-named callbacks in this interface.
     */
    default void onTimeChanged(int type, long time) {}

    default void onChannelChanged(int channel) {}

    default void onPlayPaused() {}

    default void onTimeChanged(long time) {}

    default void onPreviewStarted() {}

    /**
     * The list is raw, here and in the other list callbacks, so the element type is left to each
     * caller and an override must cast.
     */
    default void onListUpdated(List list) {}

    default void onToolStateChanged(boolean first, boolean second, boolean third) {}

    default void onPreviewStopped() {}

    default void onMuteChanged(boolean muted) {}

    default void onRecordStateChanged(boolean recording) {}

    default void onPlayTimeChanged(long time) {}

    default void onTalkStateChanged(boolean talking) {}

    default void onConnectStarted() {}

    default void onConnectFinished() {}

    default void onConnectFailed() {}

    default void onSnapshotTaken() {}

    default void onSnapshotFailed() {}

    default void onRecordSaved() {}

    default void onLightStateChanged(boolean on) {}

    default void onToolClicked(int position, View view) {}

    default void onPlaybackStarted() {}

    default void onDateSelected(Date date) {}

    default void onPlaybackStateChanged(boolean first, boolean second) {}

    default void onMessageReceived(String message) {}

    default void onVolumeChanged(int volume) {}

    default void onItemStateChanged(int index, boolean enabled) {}

    default void onProgressChanged(int progress) {}

    default void onAlarmMessageReceived(DeviceAlarmMessage message) {}

    default void onFullScreenChanged(boolean fullScreen) {}

    default void onPlaybackStopped() {}

    default void onSirenStateChanged(boolean first, boolean second) {}

    default void onSirenChanged(boolean on) {}

    default void onNightModeChanged(boolean on) {}

    default void onCloudStarted() {}

    default void onCloudStopped() {}

    default void onSpeedChanged(int speed) {}

    default void onLoadingChanged(boolean loading) {}

    /**
     * Independent of isFullScreen; switchFullscreen reads only isFullScreen, so overriding this
     * alone does not change what the fill-screen button does.
     */
    default boolean isLandscape() {
        return false;
    }

    default void onOrientationChanged(boolean landscape) {}

    default void onErrorOccurred(int code, String message) {}

    default void onDeviceOffline() {}

    default void onQualityChanged(int quality) {}

    /**
     * Returns null on its own and does not forward to getToolFragment, unlike getPlayToolFragment
     * and getLiveToolFragment, so overriding getToolFragment leaves this one null.
     */
    default BasePlayToolFragment getCurrentToolFragment() {
        return null;
    }

    default void onZoomChanged(int zoom) {}

    default void onBitrateChanged(int bitrate) {}

    default void onDeviceOnline() {}

    default void onDeviceSleep() {}

    /**
     * False unless overridden, so the default listener never reports playback in progress.
     */
    default boolean isPlaying() {
        return false;
    }

    default void onDeviceWakeUp() {}

    default void onStreamReady() {}

    /**
     * Mode 0 unless overridden.
     */
    default int getPlayMode() {
        return 0;
    }

    /**
     * The voice the talk is opened with; 0, the original voice, for listeners without a voice
     * changer (the screens that have one return the chosen voice).
     */
    default int voiceType() {
        return 0;
    }

    default void onPtzVisibilityChanged(boolean visible) {}

    default void onTrackingChanged(boolean enabled) {}

    default void onVideoSizeChanged(int width, int height) {}

    default void onBatteryChanged(int level) {}

    default void onChargingChanged(boolean charging) {}

    default void onBellPressed() {}

    default void onAnswerStateChanged(boolean answered) {}

    default void onHangUpStateChanged(boolean hungUp) {}

    default void onCallEnded() {}

    default void onLockStateChanged(boolean locked) {}

    default void onLockResult(int result) {}

    default void onUnlockRequested() {}

    default void onMotionDetectionChanged(boolean enabled) {}

    default void onStreamStopped() {}

    default void onCallbackRemoved(SuccessCallback callback) {}

    default void onStorageChecked() {}

    default void onVitalSignsReceived(BabyVitalSignsData data) {}

    default void onHumanDetectionChanged(boolean enabled) {}

    default void onSoundDetectionChanged(boolean enabled) {}

    default void onPrivacyModeChanged(boolean enabled) {}

    default void onPrivacyAreaSaved() {}

    default void onRoiSaved() {}

    default void onFloodlightChanged(boolean on) {}

    default void onLayoutReset() {}

    default void onMenuClicked(int position, View view) {}

    default void onAlarmMessageSelected(DeviceAlarmMessage message) {}

    default void onTabChanged(int tab) {}

    default void onTimelineRefreshed() {}

    default void onEventListRefreshed() {}

    default void onEventListVisibilityChanged(boolean visible) {}

    default void onSplitScreenChanged(boolean first, boolean second) {}

    default void onSplitScreenReset() {}

    default void onScreenCountChanged(int count) {}

    default void onScreenSelected(int index) {}

    default void onTitleChanged(String title, String subtitle) {}

    default void onRotationChanged(int rotation) {}

    /**
     * Null by default, so a caller must not assume there is a view to draw the snapshot into.
     */
    default ImageView getSnapshotView() {
        return null;
    }

    default void onFrameRateChanged(int frameRate) {}

    default void onPanelStateChanged(boolean first, boolean second) {}

    default void onPanelClosed() {}

    default void onPanelOpened() {}

    default void onAlarmMessagePlayed(DeviceAlarmMessage message) {}

    default void onAutoPlayChanged(boolean enabled) {}

    default void onGuideShown() {}

    default void onHdChanged(boolean hd) {}

    default void onGuideClosed() {}

    default void onSignalChanged(int signal) {}

    default void onViewReleased() {}

    default void onSwitchChanged(boolean z) {}

    default void onStartCapture() {}

    default void onStreamChanged(int streamMode) {}

    default void onEnableChanged(boolean enable) {}

    default void onTrackChanged(int playMode, boolean isPlay, boolean isR) {}

    default void onAutoChanged(boolean z) {}

    default void onMotionChanged(boolean isMotion) {}

    /** The play control mode, as getPlayVideoControlMode() gives it. */
    default PlayVideoControlMode getController() {
        // With the default getPlayVideoControlMode this yields null, so a caller must allow for a
        // listener that has no control mode.
        return getPlayVideoControlMode();
    }

    default void onVideoStopped() {}

    default void onMicChanged(boolean enabled, boolean closed) {}

    default void onCodeReceived(int i, String str) {}

    default void onItemViewClicked(int index, View view) {}

    default void onEndCapture() {}

    default boolean isShowing() {
        // isControlsShown forwards here, so overriding this one method answers both.
        return false;
    }

    default void onStorageChanged(boolean z) {}

    default void onSoundToggled(boolean isOpen) {}

    default void onProgressSet(int videoId) {}

    default void onIndexChanged(int newIndex) {}

    default void onWifiChanged(boolean z) {}

    default void onTorchChanged(boolean enable) {}

    default void onTalkModeChanged(int state) {}

    default void onRecordSelected(VideoTimeRecord timeRecord) {}

    default void onPtzStateChanged(boolean isPtz) {}

    default void onPlayCommand() {}

    default void onPauseRequested() {}

    default void onOptionChanged(int key, boolean value) {}

    default void onMenuItemSelected(int videoId) {}

    default void onFavoriteToggled() {}

    default void onDoorStateChanged(boolean isOpen) {}

    default void onAlertShown() {}

    default boolean isSupported() {
        // False unless overridden, so the default listener reports the feature as unsupported.
        return false;
    }

    /**
     * Null unless overridden, as with getSnapshotView.
     */
    default ImageView getThumbnailView() {
        return null;
    }

    default void onStopRequested() {}

    default void onShowControls() {}

    default void onSeekTo(int progress) {}

    default void onRetry() {}

    default void onLikeChanged(boolean isLike) {}

    default void onCloudDisconnected() {}

    default void onAlarmSwitchChanged(boolean z) {}

    // Callbacks of the live/playback screen (CameraPlayActivity); optional for other listeners.
    default void startPlayCloudShortVideo(int position) {}

    default void onPreviewSuccess() {}

    default void openLightSetting() {}

    default void updatePlaybackList(int mode, ArrayList list) {}

    default void setCloudRecordList(List recordList) {}

    default void finishCloudMessageLoad(boolean isRefresh, boolean loadFailed, boolean noMoreData) {}

    default void showPetFoodPopup() {}

    default void showCloudHint(boolean show) {}

    default void openMusicPlay() {}

    default void onSettingResult(boolean success) {}

    default void updateCloudPlayTime(long time) {}

    default void showSpeedView(boolean showSpeed) {}

    default void onCloudPlayStarted() {}

    default void onVideoClosed() {}

    default void resetCloudLoading() {}

    default void onCloudVideoFail() {}

    default void showNoCloudEventData() {}

    default void showCloudMessageList() {}

    default void onStateUpdated(int battery, boolean isPlugIn) {}

    default void onViewClicked2(int index, View containerView) {}

    default void onSpeakerStateChanged(boolean state, boolean isDeviceStolen) {}

    default void onRequestTimeout(int volumeLevel) {}

    default void onErrorReceived(int mode) {}

    default void onHandleClick() {}

    default void onTitleChanged(String activityTitle) {}

    default void onStatusCodeChanged(int statusCode) {}

    default void onZoomRequested(int newIndex, boolean silent) {}

    default void onStatusUpdated(boolean interactionReceived) {}

    default void onAlarmReceived(DeviceAlarmMessage message) {}

    default void onLoadingFinished() {}

    default void onOrientationChanged(boolean isVertical, boolean left) {}

    default void onErrorCodeReceived(int errorCode, String mUrl) {}

    default BasePlayToolFragment getPlayToolFragment() {
        // Forwards to getToolFragment, so a listener that overrides only getToolFragment answers
        // this and getLiveToolFragment as well; otherwise both give null.
        return getToolFragment();
    }

    default boolean isPlaybackEnabled() {
        return false;
    }

    default void onRecordsUpdated(ArrayList records) {}

    default void onFlipChanged(boolean isself) {}

    default void onAudioChanged(boolean isAudio) {}

    default void showMsgTypeSelectDialog() {}

    default void onSurfaceDestroyed() {}

    /**
     * 0 unless overridden; a listener that tracks no quality reports quality 0.
     */
    default int getCurrentQuality() {
        return 0;
    }

    default boolean isRecording3() {
        // Only an alias of isRecording, so overriding isRecording changes both answers.
        return isRecording();
    }

    default void onItemsUpdated(List collection, boolean empty) {}

    default void onCameraChanged(boolean isOff,boolean z2) {}

    default void onPowerChanged(boolean z) {}

    /**
     * False for every index unless overridden.
     */
    default boolean isItemSelected(int i) {
        return false;
    }

    default void onDurationChanged(int i) {}

    default void onIndexSelected(int n) {}

    default void onRefreshed() {}

    default void onSizeChanged(int i, int i2) {}

    default void onUrlChanged(String url) {}

    default void onPrivacyChanged(boolean z) {}

    default void onGridChanged(boolean z) {}

    default void onFinish() {}

    default void onImageLoaded(Uri uri, int fromTypeId) {}

    default void onSettingsOpened() {}

    default void onTextChanged(String str, boolean isOnline) {}

    default void onLandscapeChanged(boolean z) {}

    default void onSwipeStart() {}

    default void onPlaybackRecordSelected(SuccessCallback callback) {}

    default void onVolumeSet(int i) {}

    default void onBabyMonitorChanged(boolean enable) {}

    default void onShowHint() {}

    default BasePlayToolFragment getLiveToolFragment() {
        return getToolFragment();
    }

    default void onRegionChanged(int year, int month, int day, int timestamp) {}

    default void onTrackSelected() {}

    default void onHideHint() {}

    default void onResultReceived(int i, String s) {}

    default void onNameChanged(String src, String message) {}

    default boolean isControlsShown() {
        return isShowing();
    }

    default void onAudioTalkChanged(boolean isPlay) {}

    default void onMotionAlarmChanged(boolean isShow, boolean isEnable) {}

    default void onReset() {}

    default void onMenuOpened() {}

    /**
     * Also reached through showAlarmMessage.
     */
    default void onAlarmDetail(DeviceAlarmMessage message) {}

    default void onShareRequested() {}

    default void onDualStateChanged(boolean isShow, boolean isEnable) {}

    default void onPlayToggled(boolean z) {}

    default void onFocusChanged(boolean z) {}

    default void onBrightnessChanged(int i) {}

    default void onSpeedSet(int i) {}

    default void onDisplayChanged(boolean open) {}

    default void onRefreshRequested() {}

    default void onLightChanged(boolean on) {}

    default void onLayoutChanged(boolean flag1, boolean flag2) {}

    default void onLayoutChanged() {}

    default void onStateChanged(boolean state, boolean b) {}

    default void onFeedSelected(int type) {}

    default void onExitRequested() {}

    default void onDisconnected() {}

    // The play fragments' calls under their own names: each stands for the listener's callback of
    // the same meaning.
    /** The SD date query's loading (CallbackDispatcher). */
    default void setLoading(boolean loading) {
        // The default showLoadingView does nothing, so the loading state appears only when a
        // listener overrides showLoadingView or this method.
        showLoadingView(loading);
    }

    /** The alarm details of a cloud message without video (CameraPlayActivity). */
    default void showAlarmMessage(DeviceAlarmMessage message) {
        // onAlarmDetail does nothing by default, so the details show only where it is overridden.
        onAlarmDetail(message);
    }

    default void showPlayState(int state) {
        // setPlayState is a no-op by default, so overriding it handles this name as well.
        setPlayState(state);
    }

    /** Clears (null) or sets the selected record of the time line. */
    default void resetRecordSelection(VideoTimeRecord record) {
        // The record, null included, goes unchanged to onVideoTimeRecordSelected, so an override
        // there must accept null.
        onVideoTimeRecordSelected(record);
    }

    /** The mute button of the live panel: (muted, fromUser). */
    default void setMute(boolean muted, boolean fromUser) {
        // fromUser is dropped here, so a listener that needs to know who muted must override
        // setMute itself rather than onMuteChanged.
        onMuteChanged(muted);
    }

    /** The SD page's play state once it resumes (ControlPlaybackSdFragment's name). */
    default void updateToolbar(boolean paused) {
        // Goes to onPlaybackPaused(boolean), not the no-argument onPlaybackPaused, so only the
        // boolean overload sees this page's state.
        onPlaybackPaused(paused);
    }

    /** The SD page's play state once it resumes (PlaybackSdFragment's name). */
    default void updatePlayState(boolean paused) {
        // Shares its target with updateToolbar, so one override of onPlaybackPaused(boolean)
        // serves both SD pages.
        onPlaybackPaused(paused);
    }

    default void switchTab(int tab) {
        onTabChanged(tab);
    }

    /** The fill-screen button: turns a play screen between portrait and landscape. */
    default void switchFullscreen() {
        // A listener that is no Activity ignores the button. The request follows isFullScreen:
        // true asks for portrait, false for landscape; with isFullScreen's default of false every
        // press asks for landscape, so a screen must override isFullScreen for the button to turn
        // back.
        if (this instanceof Activity) {
            ((Activity) this).setRequestedOrientation(isFullScreen()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    // Commands of the live/playback panels that only the play screen (CameraPlayActivity) answers;
    // optional for other listeners, as the screen's callbacks above.
    default void switchResolution() {}

    default void switchSpeaker() {}

    default void onControlStateChanged(int state) {}

    default void setControlState(int state) {}

    default void stopPlay(int position) {}

    /** The play screen's common-mode layout; null for listeners that have none. */
    default View getCommonLayout() {
        return null;
    }

    default void refreshToolbar() {}

    default void resumePlayback() {}

    default void leavePlayback(int position) {}

    default void updateCloudState(int state) {}

    default void playSdCardVideo() {}

    default void showNoVideoView(boolean show) {}

    // Events of the live/SD play controller (PlaybackController2's messages); optional for other
    // listeners.
    default void onPlayTypeChanged(int type) {}

    default void onTalkTimeChanged(String time, boolean show) {}

    default void onTalkBusy() {}

    default void onPlayStopped(int code) {}

    default void onAudioStarted() {}

    default void onSensorLevelChanged(int level) {}

    default void onTimeoutChanged(int seconds) {}

    default void onToggleChanged(boolean show, boolean checked) {}

    default void onOptionToggled(boolean show, boolean checked) {}

    default void onInfoReceived(String first, String second) {}

    default void onClose() {}

    // Callbacks of the cloud short-video screen (CloudShortVideoActivity); optional for other listeners.
    default void onVideoTimeRecord(VideoTimeRecord record) {}

    default void onScreenshotDone() {}

    default void setVideoDuration(long duration) {}

    default void onPlayStarted() {}

    default void onRecordingDurationSet(boolean success) {}

    default void onChannelChanged(int channel, boolean enabled) {}

    default void onNetSpeedChanged(int speed) {}

    default void onTalkStarted() {}

    default void onTalkStopped() {}

    default void onVoiceStateChanged(int type, boolean enabled) {}

    default void onDeviceReady() {}

    default IjkVideoView[] getSurfaceViews() {
        // Forwards to getVideoViews, whose default is null rather than an empty array, so callers
        // must check for null before indexing.
        return getVideoViews();
    }

    default void onPresetListLoaded(ArrayList list) {}

    default void onVideoViewStatus(int status) {}

    default void onLogsLoaded(List list, boolean refresh) {}

    default PlayVideoControlMode getPresenter() {
        // Same forwarding as getController, so overriding getPlayVideoControlMode sets both.
        return getPlayVideoControlMode();
    }

    default void onSpeakerChanged(boolean var1, boolean var2) {}

    default boolean handleKeyAction(int action) {
        // Returns false unless overridden, so by default every key action is left unhandled.
        return false;
    }

    default void onErrorCode(int errorCode) {}

    default void startCountdown() {}

    default void onZoomReset() {}

    default void enableTimeUpdate() {}

    default void showLoadFailed() {}

    default void updatePauseIcon(boolean enabled) {}

    default void onFileSaved(Uri uri, int type) {}

    default void onToastMessage(int type, String message) {}

    default void enableShareActions() {}

    default void freshCurPlayTime(int channel, int total, int cached, int position) {}

    default void onStreamSwitched(int stream) {}

    default void onCaptureStarted() {}

    default void onDeviceStatusChanged(int status, boolean online, boolean sleeping) {}

    default void onCaptureStopped() {}

    default void onPtzChanged(boolean enabled) {}

    default boolean isMultiScreen() {
        // False unless overridden, so the default listener counts as a single screen.
        return false;
    }

    default void onFogChanged(boolean enabled) {}

    default void reloadPreview() {}

    default void onPlayModeChanged(int mode) {}

    default boolean isPlaybackChecked() {
        return false;
    }

    // The play screen's view calls under their SingleVideoPlayContract.View names (the live and
    // playback controllers drive them); optional for other listeners.
    default void setPirAlarmView(boolean isShow, boolean visibility) {}

    default void setHumitureView(boolean isShow, boolean visibility) {}

    default void setCloseCamera(boolean isOpen, boolean isShow) {}

    default void setTamperAlarmView(boolean show, boolean visibility) {}

    default void setSoundLightSwitchView(boolean isShow, boolean visibility) {}

    default void setLightSwitchView(boolean isStatus, boolean isShow) {}

    default void setPetCallView(boolean isShow) {}

    default void setPetFoodControlView(boolean isShow) {}

    default void setValviViaSetView(boolean isEnable) {}

    default void setPetDogAlarm(boolean isShow, boolean visibility) {}

    default void setPetCatAlarm(boolean isShow, boolean visibility) {}

    default void refreshSettingViews() {}

    default void setSettingsVisible(boolean visible) {}

    default void setDetectVisible(boolean visible) {}

    default void updateSettingViews() {}

    /** Reconnects the device (the refresh button's action). */
    default void onRefreshClick() {}

    /** True while the screen is in the background; controllers then start no new play. */
    default boolean isBackground() {
        // Activity has no method of this name, so even an Activity listener reports false here
        // until it overrides it.
        return false;
    }

    /** True once the screen is destroyed; listeners that are no activity never are. */
    default boolean isDestroyed() {
        // For a listener that is an Activity, Activity's own public isDestroyed() takes precedence
        // over this default, because a class method wins over an interface default.
        return false;
    }

    default void showPlayRecordView(int channel, boolean isPlayBack, boolean isCloudVideo) {}

    default void showRecordView(boolean show) {}

    default void resetRulerViewRecord() {}

    /**
     * Unlike the raw list callbacks, this list is typed, so an override receives VideoTimeRecord
     * elements without casting.
     */
    default void setVideoTime(List<VideoTimeRecord> playbackVideoTimeRecords, boolean resetCurrentTime) {}

    /**
     * Neither showPlayToast variant forwards to showToast, so a listener that shows toasts must
     * override these as well.
     */
    default void showPlayToast(int defaultResID, String toast) {}

    default void showPlayToast(String msg) {}

    default void setVoiceView(int voice, boolean b) {}

    default void showDoubleTalkView(boolean isShow, String accountId) {}

    default void setDelayedChangeProgressRule() {}

    default void setPauseView(int channel, boolean isPause) {}

    default void setEnableProgress(boolean isEnable) {}

    default void playSuccess(int channel) {}

    /**
     * Also the target of setLoading, so one override handles both names.
     */
    default void showLoadingView(boolean isShow) {}

    /** Closes the play screen when the listener is one. */
    default void finishActivity() {
        // Nothing happens when the listener is not an Activity.
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }

    /** Whether the app may record audio (for two-way talk). */
    default boolean onCheckAudioPermissionClick() {
        // A listener that is no Context always reads as lacking the permission; for a Context, the
        // answer comes from ContextCompat's check against the granted state.
        return this instanceof Context && ContextCompat.checkSelfPermission((Context) this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the audio permission (request code 121) when it is missing. */
    default void requestAudioPermissionClick() {
        // Nothing is requested when the permission is already granted or the listener is no
        // Activity; the user's answer arrives in the Activity's onRequestPermissionsResult under
        // the same request code.
        if (this instanceof Activity && !onCheckAudioPermissionClick()) {
            ActivityCompat.requestPermissions((Activity) this, new String[]{Manifest.permission.RECORD_AUDIO}, 121);
        }
    }

    /**
     * Events that most listeners ignore: by default they do nothing.
     */
    default void onStatusUpdated(int index) {}

    default void onModeToggled(boolean enabled, boolean set) {}

    default void onStatusChanged(boolean refreshing) {}

    default void onShowMessage() {}

    default void onTextReceived(String text) {}

    default void onVideoTimeRecordSelected(VideoTimeRecord record) {}

    default void onPlayFailed() {}

    /**
     * The list is a raw ArrayList, so an override must cast its elements to whatever type the
     * caller put in.
     */
    void onRecordListLoaded(int type, ArrayList list);

    default void onPlaySuccess() {}

    default void onChannelStateChanged(int channel, boolean enabled) {}

    default void onPlayError(int code) {}

    default void onRecordTimeChanged(int seconds) {}

    default void onRecordStarted() {}

    default void onWhiteLightChanged(boolean on) {}

    default void onRecordStopped() {}

    default void onSoundChanged(boolean on) {}

    default void onVoiceTalkChanged(boolean on) {}

    void onQualitySwitched(int quality, boolean soundOn);

    int getCurrentPosition();

    default IjkVideoView[] getVideoViews() {
        return null;
    }

    default void onVideoListLoaded(ArrayList list) {}

    default void onDisplayModeChanged(int mode) {}

    default void onLensChanged(int lens) {}

    default void onEventsLoaded(List events, boolean refresh) {}

    /**
     * getController and getPresenter both resolve here, so overriding this one method makes all
     * three return the listener's control mode.
     */
    default PlayVideoControlMode getPlayVideoControlMode() {
        return null;
    }

    default void onPlaybackToggled(boolean first, boolean second) {}

    default void onRecordToggled(boolean first, boolean second) {}

    default void onPtzEnabledChanged(boolean enabled) {}

    default void onSnapshotSaved(String path) {}

    default boolean isChannelOnline(int channel) {
        // False for every channel unless overridden, so the default listener treats each channel
        // as not online.
        return false;
    }

    /**
     * The temperature reaches only the float overload below. An int argument selects this one, so
     * a caller must pass a float for onSensorValueChanged(float) to run.
     */
    default void onSensorValueChanged(int value) {}

    /** The temperature read by the camera's sensor, in degrees Celsius (4168). */
    default void onSensorValueChanged(float value) {}

    default void onStreamTypeChanged(int type) {}

    default void onAlarmEnabledChanged(boolean enabled) {}

    default void onAlarmTriggered() {}

    default void onVideoSaved(String path) {}

    default void onCloudExpired() {}

    default void onCloudStateChanged(boolean enabled) {}

    default void onSdCardMissing() {}

    default void onSdCardFormatted() {}

    /**
     * Target of updateToolbar and updatePlayState; the no-argument onPlaybackPaused further down
     * receives neither call.
     */
    default void onPlaybackPaused(boolean paused) {}

    default void onMicrophoneChanged(boolean on) {}

    default void onReconnect() {}

    default void onSnapshotReady(Uri uri, int channel) {}

    default void onDeviceMessage(int code, String message) {}

    default void onDeviceNameChanged(String name, boolean success) {}

    default void onLiveStopped() {}

    default void onLiveStarted(int channel) {}

    default void onZoomRegionChanged(int left, int top, int right, int bottom) {}

    default void onRingStateChanged(boolean first, boolean second) {}

    default void onRingStopped() {}

    // A listener without a recording view is never recording
    default boolean isRecording() {
        return false;
    }

    default void onCommandResult(int code, String result) {}

    default void onPresetSelected(int preset) {}

    default void onPresetSaved() {}

    default void onChannelModeChanged(int channel, boolean first, boolean second) {}

    default void onPresetDeleted() {}

    // A listener without a tool panel has none; PlayVideoControlMode checks for null before using it
    default BasePlayToolFragment getToolFragment() {
        return null;
    }

    /**
     * The single video view, separate from getVideoViews, which gives null unless overridden; a
     * listener can supply this without supplying the array.
     */
    IjkVideoView getVideoView();

    default void onVideoViewReleased() {}

    default void onControlBarVisibilityChanged(boolean visible) {}

    default void onTitleBarVisibilityChanged(boolean visible) {}

    default void onNoticeShown(String notice) {}

    default void onScaleChanged(float scale) {}

    default void onPlaySpeedChanged(int speed) {}

    default void onDoorbellModeChanged(boolean enabled) {}

    default boolean isFullScreen() {
        // switchFullscreen reads this on every press, so a screen must keep it in step with its
        // current orientation.
        return false;
    }

    default void onLensStateChanged(int lens, boolean enabled) {}

    default boolean isTalking() {
        // False unless overridden, so a listener without a talk view never reports a talk in
        // progress.
        return false;
    }

    default void onLightToggled(boolean first, boolean second) {}

    default void onSettingsClicked() {}

    void showToast(int resId);

    // Events that RoiActivity's player screen overrides (no-ops for the other listeners).
    default void onRecordFilesLoaded(int page, ArrayList list) {}

    default void onPlaybackPaused() {}

    default void onPlaybackFinished() {}

    default void onSnapshotSaved() {}

    default void onRecordingChanged(boolean recording) {}

    default void onTalkingChanged(boolean talking) {}

    default void onSecondaryClicked(int channel, boolean selected) {}

    default void onRecordDaysLoaded(ArrayList days) {}

    default void onSdCardInaccessible(int errorCode) {}

    default void onPlaybackStarted(int channel) {}

    default void onPlayerStateChanged(int state) {}

    default void onCloudRecordsLoaded(List records, boolean hasMore) {}

    default void onNightVisionChanged(boolean enabled, boolean auto) {}

    default void onLightChanged(boolean enabled, boolean auto) {}

    default void onSnapshotTaken(String path) {}

    default void onResolutionChanged(int resolution) {}

    default void onConnectionLost() {}

    default void onRecordSaved(String path) {}

    default void onAlarmChanged(boolean enabled) {}

    default void onLedChanged(boolean enabled) {}

    default void onMediaSaved(Uri uri, int type) {}

    default void onPlayError(int code, String message) {}

    default void onVideoSizeChanged(int left, int top, int width, int height) {}

    default void onMotionChanged(boolean enabled, boolean alarm) {}

    default void onRefresh() {}

    default void onSpeedChanged(int speed, String label) {}

    default void onChannelSwitched(int channel, boolean success, boolean auto) {}

    default void onSleepModeExited() {}

    default void onSignalWeak(boolean weak) {}

    default void onRecordDurationChanged(String duration) {}

    /**
     * An int argument selects onZoomChanged(int) instead, so a fractional zoom reaches this one
     * only when it is passed as a float.
     */
    default void onZoomChanged(float scale) {}

    default void onDeviceSleep(int mode) {}

    default void onPtzStateChanged(int direction, boolean moving) {}

    default void onFloodlightChanged(boolean enabled, boolean auto) {}

    default void onStreamResumed() {}

    /** Shows or hides the dot that marks a pending firmware upgrade. */
    default void showUpgradeDot(boolean show) {}

    /** Shows or hides the talk (intercom) view. */
    default void showTalkView(boolean show) {}

    /** Moves the player view to the given bounds. */
    default void updateLayout(int left, int top, int right, int bottom) {}

    /** Shows the controls of the page that plays (SingleVideoPlayActivity keeps the state). */
    default void setPlayState(int state) {}

    default boolean isChannelPlaying(int channel) {
        // Returns false for every channel unless overridden.
        return false;
    }

    default boolean isPlaybackMode() {
        // False unless overridden, so by default a listener reports that it is not in playback
        // mode.
        return false;
    }

    default boolean interceptBackPressed() {
        // False unless overridden, so by default no back press is intercepted.
        return false;
    }

    /** Tells that the camera alarms too often (the frequent-alarm notice for that camera). */
    default void showAlarmDialog(CameraInfo cameraInfo) {}

    /** Redraws the player view (after the stream changed). */
    default void refresh() {}

    /** Redraws the page's views. */
    default void refreshView() {}

    /** Shows the stopped state of the player. */
    default void showStopState() {}

    /** Shows the playing state of the player. */
    default void showPlayingState() {}

    /** Marks the player busy (a request runs) or free. */
    default void setBusy(boolean busy) {}
}
