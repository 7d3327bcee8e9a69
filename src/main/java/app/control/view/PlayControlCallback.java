package app.control.view;

import androidx.viewpager.widget.ViewPager;

import app.callback11.CallbackRouter;

/**
 * 控制快捷功能按钮点击的watch
 */
public interface PlayControlCallback {

    /**
     * The default methods do nothing, so an implementer overrides only the buttons it shows; the
     * abstract methods below must always be implemented.
     */
    default void onLayoutChanged() {

    }

    default void onPlayStarted() {

    }

    default void onAudioChanged(boolean enabled) {

    }

    default void onStateChanged(boolean state, boolean b) {

    }

    /** The relay button's confirm (RelayOnView). */
    default void startRelay() {

    }

    default void onSwipeIndex(int position) {

    }

    default void onSwipeStart() {

    }

    default void onSwipeEnd() {

    }

    default void onPageLoaded() {

    }

    default void onIndexChanged(int position) {

    }

    default void onPageReset() {

    }

    default void onMuteChanged(boolean isMute) {

    }

    default void onRecordToggle(boolean isRecording) {

    }

    default void onSoundTouch() {

    }

    /**
     * 获取当前显示的ViewPager
     */
    default ViewPager getPageView() {
        // Returns null unless overridden, so callers must allow for no ViewPager.
        return null;
    }

    /** Push-to-talk: a long press on an intercom button starts talking. */
    default void onIntercomLongClick() {

    }

    /** Push-to-talk: the press is released. */
    default void stopTalk() {

    }

    default void startRecordVideo() {

    }

    /**
     * A tap on the siren button while it is off (not checked). The default passes it to
     * onSirenToggle, which ControlLiveFragment answers with the "activate siren" dialog.
     */
    default void onSirenClick() {
        onSirenToggle();
    }

    /**
     * A tap on a checked button: the siren while it sounds, and the checked PTZ, hand-tracking,
     * light-switch and preset buttons. The default does nothing.
     */
    default void onCheckedClick() {

    }

    /** The lock's siren button: sound the siren. The default does nothing. */
    default void startSiren() {

    }

    /** The lock's siren button again: silence it. The default does nothing. */
    default void stopSiren() {

    }

    /** The siren button's option tap: opens the siren's options. */
    default void onSirenOptionClick() {

    }

    default void onEnabledChanged(boolean isEnable) {

    }

    // The buttons below are shown by some play-control views only; each implementer overrides
    // the ones its screen shows, as with the defaults above.
    default void stopIntercom() {

    }

    /**
     * Returns whether the talk was started; the click listeners redraw the button only then. The
     * default starts nothing.
     */
    default boolean startIntercom() {
        return false;
    }

    default void openDeviceAlbum() {

    }

    default void screenshot() {

    }

    default void openWeather() {

    }

    default void onTourClick() {

    }

    default void onScreenshotClick() {

    }

    default void onPtzControlClick() {

    }

    default void onPictureVideoClick() {

    }

    default void closeWeather() {

    }

    default void timeLapsePhotography() {

    }

    default void switchMotionAlarm() {

    }

    default void openVoiceChanger() {

    }

    default void openPlayBack() {

    }

    default void openMap() {

    }

    default void openCalendar() {

    }

    default void onTimeAlbumClick() {

    }

    default void onTeaseSetClick() {

    }

    default void onSmbVideoTypeClick() {

    }

    default void onQuickReplyClick() {

    }

    default void onPrefabricationPointClick() {

    }

    default void onPlayBackClick() {

    }

    default void onPirAlarmClick() {

    }

    default void onPetCallClick() {

    }

    default void onPanoramicDefenseClick() {

    }

    default void onMusicPlayClick() {

    }

    default void onMotionAlarmClick() {

    }

    default void onDownloadRecordClick() {

    }

    default void onDeleteSdRecordClick() {

    }

    default void onCalendarClick() {

    }

    default void onAutoCalibrateClick() {

    }

    default void onAlarmEventClick() {

    }

    default void downloadSdRecord() {

    }

    default void deleteSdRecord() {

    }

    default void switchCloudVersion() {

    }

    default void closeVoiceChanger() {

    }

    default void closeMap() {

    }

    default void switchCamera(boolean open) {

    }

    default void setHandTrack(boolean enabled) {

    }

    default void setAovVideoType(int type) {

    }

    /**
     * Returns whether the light was switched; the button is redrawn only then. The default
     * switches nothing.
     */
    default boolean switchLight(boolean on) {
        return false;
    }

    default void showPlaySpeed(CallbackRouter callbackRouter) {

    }

    default void setSingleMode(boolean fixedMode) {

    }

    default void setPtzShow(boolean ptzShow) {

    }

    default void onMeowAlarmChanged(boolean enabled) {

    }

    default void onIntercomStateChanged(boolean enabled, boolean talking) {

    }

    default void onCallStart() {

    }

    default void onSwitchChanged(boolean checked) {

    }

    default void stopPlayBack() {

    }

    default void onMapStop() {

    }

    default void stopSound() {

    }

    default void onRecordChanged(boolean selected) {

    }

    default void onBindListener(CallbackRouter callbackRouter) {

    }

    default void onMapStart() {

    }

    default void onTapAction() {

    }

    default void stopNightColor() {

    }

    default void stopPlayBackSd() {

    }

    default void onFeedSelected(int position) {

    }

    default void onPtzChanged(boolean open) {

    }

    default void onTimeLapseStart() {

    }

    default void stopTimeLapse() {

    }

    default void onPlayBackSdStart() {

    }

    default void stopPlayBackCloud() {

    }

    default void onPirOff() {

    }

    default void onBarkChanged(boolean isChecked) {

    }

    default void stopMap() {

    }

    default void stopHumiture() {

    }

    default void onPlayBackCloudStart() {

    }

    default void stopRecordVoice() {

    }

    default void stopCall() {

    }

    default void onPanelClosed() {

    }

    default void onQuickReply() {

    }

    default void onExpandChanged(boolean expanded) {

    }

    default void onShareVideo() {

    }

    default void onPanelOpened() {

    }

    /** The feeder's add-meal button: asks for the portion to feed now. */
    default void onAddMeal() {

    }

    /** The feeder's watch-plate button: shows the food plate. */
    default void onWatchPlate() {

    }

    /**
     * The click listeners call these on button taps, for example stopLight for the light schedule
     * button and stopMusic for the music button.
     */
    void stopLight();

    void stopMusic();

    default void stopPreview() {

    }

    void onSoundLightAlarm();

    void onTamperAlarm(boolean isChecked);

    void stopPicture();

    void startRecordVoice();

    void onPirSet();

    default void onRefresh() {

    }

    void onScreenshot();

    void onPirAlarm();

    default void onSpeakerChanged(boolean enabled) {

    }

    /**
     * Reports whether a recording is in progress.
     */
    boolean isRecording();

    void onHumiture();

    default void onLightToggle() {

    }

    default void onSirenToggle() {

    }

    void stopPtz();

    default void onPtzReset() {

    }

    default void onZoom(boolean enable) {

    }

    default void onMirror() {

    }

    /**
     * The return value decides whether the light switch icon changes; false keeps the old state
     * shown.
     */
    boolean onNightModeToggle(boolean isChecked);

    /**
     * Called with mode 0 when the microphone tag was true before the click and mode 1 when it was
     * false.
     */
    void onMicrophoneMode(int mode);

    default void onCruise() {

    }

    void onLightBrightness();

    void onHangUp();

    void onRecordVoice();

    default void onRing() {

    }

    void onRgbToggle(boolean isChecked);

    default void onBatteryStatus() {

    }

    void onNightColor();

    default void onFillScreen() {

    }

    void onMotionAlarm();

    void stopRecordVideo();

    /** Asked by the feed intercom button before talk opens; false keeps it closed. */
    boolean isRecording2();

    void stopMicrophone();
}
