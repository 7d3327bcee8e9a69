/*
 * Defines the callbacks a player controller uses to talk to its screen. The tool section reads and
 * writes playback state (a date-time split into separate fields, alarm and record lists, and
 * device, setting and IoT info). The two toast sections push UI changes such as toasts, loading,
 * network, battery, sensor switches and play results. PlayVideo stores one implementation as its
 * view callback. The interface is package-private, so only types in com.dormelin.weeye.play can
 * implement or reference it.
 */
package com.dormelin.weeye.play;

import android.net.Uri;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.IotPropertyInfo;
import com.fenrofen.sdk.bean.SettingInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.List;

interface PlayOwner {

    ///////////////// tool function start /////////////////

    boolean isRecording(int video);

    void refreshAlarmList(int year, ArrayList<VideoTimeRecord> recordList);

    /**
     * The getters and setters from year down to second let callers read and overwrite a date-time
     * one field at a time; nothing in the interface keeps those fields consistent with each other.
     */
    int getYear();

    int getMonth();

    int getDay();

    int getHour();

    int getMinute();

    int getSecond();

    void setYear(int year);

    void setMonth(int month);

    void setDay(int day);

    void setHour(int hour);

    void setMinute(int minute);

    void setSecond(int second);

    int getType();

    void addAlarmTime(int alarmTimeCount, ArrayList<VideoTimeRecord> alarmTimeRecords);

    boolean isBackground();

    int getCurrentPosition();

    boolean isIotHub();

    void clearAlarmTime();

    void setIotPropertyInfo(IotPropertyInfo iotPropertyInfo);

    IotPropertyInfo getIotPropertyInfo();

    DeviceParams getCachedDeviceParams();

    boolean isEnableSound();

    void setSettingInfo(SettingInfo settingInfo);

    SettingInfo getSettingInfo();

    CameraInfo getCameraInfo();

    ///////////////// tool function end /////////////////


    ///////////////// toast function 1 start /////////////////

    void showToast(int msgID);

    /**
     * One flag both shows and hides the loading view, so there is no separate hide method.
     */
    void showLoadingView(boolean isShow);

    /**
     * Overloaded by showPlayToast(int, String) further down; the argument types pick which one
     * runs.
     */
    void showPlayToast(String msg);

    void showScreenShotImage(Uri imageUri, int fileType);

    void hiddenScreenShotImage();

    void loadScreenShotImage(String url);

    void startShowSirenTimeView(int cly);

    void stopSleepView();

    void resetRulerViewRecord();

    void clearVideoTime();

    void showAlarmList(int status,boolean animation);

    void showPlayRecordView(int type,  boolean isPlaying,boolean isSeek);

    void showRecordView(boolean isShow);

    void videoViewStatus(int status);

    void freshCurPlayTime(final int year, final int month, final int day, final int type);

    void showDoubleTalkView(boolean isShow, String inputText);

    void freshDoubleTalkView(String result);

    void setTalkVoiceVolume(int cly);

    void setNetworkStrengthView(int netType, String strength);

    void setNetworkStrengthViewIot(int netType);

    void setBatteryPercent(boolean isShow, boolean isCharging, int bat);

    void setBitRateView(String bitRate);

    void setSdcardStatus(int exist);

    /**
     * connectFailed and playFailed both report an int error code, while playSuccess receives an
     * int type instead.
     */
    void connectFailed(int error);

    void playFailed(int error);

    void playSuccess(int iType);

    void setPirAlarmView(boolean isShow, boolean isOpen);

    void setMotionView(boolean isShow, boolean isOpen);

    void setCharmView(boolean isShow, boolean isOpen);

    void setLightSwitchView(boolean isShow, boolean isOpen);

    ///////////////// toast function 1 end /////////////////


    ///////////////// toast function 2 start /////////////////


    void setVoiceView(int status,boolean isScreenHorizontal);

     void setVoiceTalkView(boolean isShow, boolean isEnable);

     void setPauseView(int status, boolean isScreenHorizontal);

     void setSleepView(int mode);

     void setVideoTime(List<VideoTimeRecord> list);

     void setTemperature(int temperature);

     void setHumidity(int humidity);

     /**
      * Same name as the String-only showPlayToast above; this form also carries an int result
      * code.
      */
     void showPlayToast(int result, final String msg);

     void onRefreshClick();

     void onReconnect();

     void postUpDataDevice(String ciphertext);

     void setDelayedChangeProgressRule();

     ///////////////// toast function 2 end /////////////////
}
