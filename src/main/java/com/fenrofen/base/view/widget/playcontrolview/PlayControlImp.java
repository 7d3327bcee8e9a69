/*
 * Declares the callbacks that a play-control screen's buttons can trigger: recording, intercom and
 * voice, siren and lights, alarm switches, pet feeding, and playback or album actions. Methods
 * with empty default bodies are optional, so an implementation overrides only the actions its
 * device supports. Every other method must be implemented.
 */
package com.fenrofen.base.view.widget.playcontrolview;

public interface PlayControlImp {

    void startRecordVideo();
    void stopRecordVideo();
    void setMicrophoneEnable(int typeId);
    /**
     * The empty default makes this a no-op unless overridden, like every other default method
     * here.
     */
    default void onSwitchCloudVersionClick(){}
    void startVoiceChanger();
    void stopVoiceChanger();
    void stopVoiceTalk();
    void startRecordVoice();
    void stopRecordVoice();
    default void updatePopVoiceView(boolean popViewShow, boolean isPlaying){}
    default void setRelayOn(){}
    void startOneWayIntercom();
    void stopOneWayIntercom();
    /**
     * Unlike the one-way pair, starting two-way intercom returns a boolean, so the implementation
     * reports an outcome back to the caller.
     */
    boolean startTwoWayIntercom();
    void stopTwoWayIntercom();
    /**
     * This also returns a boolean, unlike the other light and alarm switch setters.
     */
    boolean setFlightSwitch(boolean open);
    void setNightColorSwitchView();
    default void setTwoWayIntercomDialog() {}
    void setRgbLightSwitch(boolean open);
    void setSoundLightAlarmSwitch(boolean open);
    void onCloseSirenClick();//关闭警笛
    void startSiren();//开启警笛
    default void setPatrol(){}
    void showPtzControlView();
    void pirSetClick();

    void startMusicPlay();
    void startLightSchedule();
    void closeCamera(boolean isOpen);
    void showCalendarView();

    void onPictureVideoViewClick();
    void startScreenshot();

    default void showDeleteSdRecord(){}
    default void showDownload(){}

    void showLightBrightnessView();//亮度调节界面
    void showHumitureView();//温湿度
    void showAlarmEventList();//事件列表
    default void showPetFoodControlView(){}//宠物投食控制界面
    void updateControlView();//刷新布局
    void sendPirAlarmData(boolean isPirAlarm);//设置开关
    void sendTamperAlarmData(boolean isTamperAlarm);
    void sendChimeReminderData(boolean start);

    default void onDeleteCloudVideoClick(){}
    default void startValviViaSet(){}
    default void startPetCall(){}
    void setMotionAlarm(boolean isOpen);
}
