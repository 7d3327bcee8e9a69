/*
 * Holds one device's configuration and status as a flat, mutable, serializable record that callers
 * fill and read field by field. Nearly every field is reached through a get/set pair (is/set for
 * booleans) whose body only returns or assigns the field. No method validates, converts or derives
 * anything, so related fields such as min/max pairs, enable flags and their settings, or a "1" and
 * "2" variant are never kept in step by this class. A few nested objects are created at
 * construction, exposed through accessors or as public fields, while the rest stay null until a
 * setter runs. Getters return the stored references themselves, no call order is needed and no
 * member is synchronized, so an instance shared between threads needs outside coordination.
 */
package com.fenrofen.sdk.bean;

import com.fenrofen.sdk.bean.iot.TimingModeTimeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so Java computes one from the class
 * shape. Adding, removing or retyping a member changes that value, and bytes written by the
 * earlier shape then fail to read back. Every non-transient field's runtime object must itself be
 * serializable, or writing an instance throws NotSerializableException. Apart from
 * TimingModeTimeInfo and the java.util types, every simple type name used here is resolved from
 * this same package.
 */
public class DeviceParams implements Serializable {

    /**
     * Starts at 1 rather than the int default 0, so getPairViewMode returns 1 on a fresh instance
     * until setPairViewMode runs. previewViewMode further down is a separate field that starts at
     * 0, and nothing links the two.
     */
    private int pairViewMode=1;
    /**
     * Null until set. Its accessors are named getMultipleVideo and setMultipleVideo, without the
     * trailing s, so search for those names when tracing reads and writes. Tools that map by
     * accessor see the property as multipleVideo, while tools that map by field see
     * multipleVideos.
     */
    private List<MultiVideoDevice> multipleVideos;
    /**
     * A plain int with no range check. A fresh instance reads 0 here, which cannot be told apart
     * from an explicitly stored 0.
     */
    private int baseChannelId;
    /**
     * The default is JSON-shaped text with keys enable and mode, both 1, and this class never
     * parses it. A caller who wants to change one key must read the string, rebuild it and pass
     * the whole text to setRemainGrainDetect. Passing null replaces the default.
     */
    private String remainGrainDetect="{\"enable\":1,\"mode\":1}";//余粮探测
    /**
     * The explicit 0 matches the int default. The value is stored apart from the enable key inside
     * remainGrainDetect, so turning either one off leaves the other as it was.
     */
    private int remainGrainDetectNotify=0;
    /**
     * Package-private with no modifier, like several other fields below. Classes in
     * com.fenrofen.sdk.bean can read and write it directly, bypassing the accessors.
     */
    String aiSmartDetect;

    /**
     * Null until setPairDeviceParams runs. The getter returns this same list object, so adding to
     * it changes this instance. pairSettingConfigString is a separate String that is never rebuilt
     * from this list.
     */
    private List<PairDeviceParams> pairDeviceParams;
    /**
     * Stored as an int, whereas wirelessChimeSelectSong further down is a String. The two song
     * selections share no storage, and neither is converted into the other.
     */
    private int lightSoundSelectSong;
    /**
     * Package-private, so classes in this package can write it without calling
     * setPirTriggerInterval. Its accessors sit near the end of the class. The Pir fields beginning
     * with an upper-case letter are unrelated fields.
     */
    int pirTriggerInterval;
    
    /**
     * Null until set. This field and heartrateDetection share the VitalSignsBean type but hold
     * separate objects, and babyVitalSignsData is a third field of another type. Assigning one
     * leaves the others untouched.
     */
    private VitalSignsBean breatheDetection;

    /**
     * Returns the stored object itself, so any change made through it changes this instance's
     * state. Its field is declared after this method, which Java allows because field references
     * inside method bodies are resolved at class level.
     */
    public VitalSignsBean getHeartrateDetection() {
        return heartrateDetection;
    }

    public void setHeartrateDetection(VitalSignsBean heartrateDetection) {
        this.heartrateDetection = heartrateDetection;
    }

    private VitalSignsBean heartrateDetection;

    public VitalSignsBean getBreatheDetection() {
        return breatheDetection;
    }

    public void setBreatheDetection(VitalSignsBean breatheDetection) {
        this.breatheDetection = breatheDetection;
    }

    public List<PairDeviceParams> getPairDeviceParams() {
        return pairDeviceParams;
    }

    public void setPairDeviceParams(List<PairDeviceParams> pairDeviceParams) {
        this.pairDeviceParams = pairDeviceParams;
    }

    /**
     * aiSmartDetect and smartAiDetection (further down) are two distinct String fields whose names
     * differ only in word order, and no accessor copies one into the other.
     */
    public String getAiSmartDetect() {
        return aiSmartDetect;
    }

    public void setAiSmartDetect(String aiSmartDetect) {
        this.aiSmartDetect = aiSmartDetect;
    }

    /**
     * One of several independent plan strings, together with soundLightAlarmPlanList,
     * chimePlanList, valviViaPlanList, newFeedPlan and teasePlan. None of them is parsed or
     * cross-checked here.
     */
    public String getAlarmPlanList() {
        return alarmPlanList;
    }

    public void setAlarmPlanList(String alarmPlanList) {
        this.alarmPlanList = alarmPlanList;
    }

    public int getLightSoundSelectSong() {
        return lightSoundSelectSong;
    }

    public void setLightSoundSelectSong(int lightSoundSelectSong) {
        this.lightSoundSelectSong = lightSoundSelectSong;
    }

    /**
     * The setting is kept as one opaque String. soundLightDuration, soundLightEnable and
     * soundLightType are separate ints that this class never derives from it.
     */
    public String getAlarmSoundLightSetting() {
        return alarmSoundLightSetting;
    }

    public void setAlarmSoundLightSetting(String alarmSoundLightSetting) {
        this.alarmSoundLightSetting = alarmSoundLightSetting;
    }

    /**
     * A plain int that starts at 0. Its field is declared further down, after the plan-list
     * fields.
     */
    public int getTimeBg() {
        return timeBg;
    }

    public void setTimeBg(int timeBg) {
        this.timeBg = timeBg;
    }

    /**
     * newFeedPlan and newTodayFeedPlan are two separate strings. Replacing one with setNewFeedPlan
     * or setNewTodayFeedPlan leaves the other unchanged, and nothing here checks that they agree.
     */
    public String getNewFeedPlan() {
        return newFeedPlan;
    }

    public void setNewFeedPlan(String newFeedPlan) {
        this.newFeedPlan = newFeedPlan;
    }

    public String getNewTodayFeedPlan() {
        return newTodayFeedPlan;
    }

    public void setNewTodayFeedPlan(String newTodayFeedPlan) {
        this.newTodayFeedPlan = newTodayFeedPlan;
    }

    private String newFeedPlan;
    private String newTodayFeedPlan;
    

    /**
     * Null until set. Its field sits directly below the accessors, and the value is stored exactly
     * as passed, including null or an empty string.
     */
    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    private String snNum;

    /**
     * imageQuantity (here) and imageQuality (near the end) differ by only a few letters but are
     * separate int fields with their own accessors. videoQuantity is a third field, so check each
     * name when wiring a setting.
     */
    public int getImageQuantity() {
        return imageQuantity;
    }

    public void setImageQuantity(int imageQuantity) {
        this.imageQuantity = imageQuantity;
    }

    private int imageQuantity;

    /**
     * Stored as given. Values such as negative numbers are accepted, because no bounds are
     * enforced.
     */
    public int getBaseChannelId() {
        return baseChannelId;
    }

    public void setBaseChannelId(int baseChannelId) {
        this.baseChannelId = baseChannelId;
    }

    /**
     * The selected song is a String, while wirelessChimeSongList holds an ArrayList and
     * wirelessChimeSongs holds another String. Nothing checks that the selection appears in either
     * list.
     */
    public String getWirelessChimeSelectSong() {
        return wirelessChimeSelectSong;
    }

    public void setWirelessChimeSelectSong(String wirelessChimeSelectSong) {
        this.wirelessChimeSelectSong = wirelessChimeSelectSong;
    }

    private String wirelessChimeSelectSong;

    /**
     * Replacing this string does not touch the pairDeviceParams list, and the list never rebuilds
     * this string.
     */
    public String getPairSettingConfigString() {
        return pairSettingConfigString;
    }

    public void setPairSettingConfigString(String pairSettingConfigString) {
        this.pairSettingConfigString = pairSettingConfigString;
    }

    private String pairSettingConfigString;

    private String alarmPlanList;

    private String alarmSoundLightSetting;
    private int timeBg;

    /**
     * Returns 1 on a fresh instance because of the field initializer at the top of the class.
     */
    public int getPairViewMode() {
        return pairViewMode;
    }

    public void setPairViewMode(int pairViewMode) {
        this.pairViewMode = pairViewMode;
    }

    /**
     * Hands back the stored list reference or null. Code that iterates it must handle null, and
     * changes made to it are visible through this instance.
     */
    public List<MultiVideoDevice> getMultipleVideo() {
        return multipleVideos;
    }

    public void setMultipleVideo(List<MultiVideoDevice> multipleVideos) {
        this.multipleVideos = multipleVideos;
    }

    /**
     * The field is declared further down next to sleepTimeList. Both hold time lists as plain
     * strings that are never parsed here.
     */
    public String getPatrolTimeList() {
        return patrolTimeList;
    }

    public void setPatrolTimeList(String patrolTimeList) {
        this.patrolTimeList = patrolTimeList;
    }

    /**
     * Its field, videoQuantity, is declared near the end of the class. A fresh instance reads 0.
     */
    public int getVideoQuantity() {
        return videoQuantity;
    }

    public void setVideoQuantity(int videoQuantity) {
        this.videoQuantity = videoQuantity;
    }

    /**
     * Backed by a package-private int, so code in this package may bypass the setter. The getter
     * still returns whatever was written last by either path.
     */
    public int getHuntingRecordDuration() {
        return huntingRecordDuration;
    }

    public void setHuntingRecordDuration(int huntingRecordDuration) {
        this.huntingRecordDuration = huntingRecordDuration;
    }

    int huntingRecordDuration;

    /**
     * Stored as a String, unlike most switch-like settings in this class, which are ints. Callers
     * compare text rather than numbers here.
     */
    public String getMealCallState() {
        return mealCallState;
    }

    public void setMealCallState(String mealCallState) {
        this.mealCallState = mealCallState;
    }

    /**
     * wakeAlertTime, wakeRemindSwitch and sleepRemindSwitch are independent. Turning a switch off
     * leaves the stored time as it was, and nothing clears it.
     */
    private String mealCallState;
    private String wakeAlertTime;
    private int wakeRemindSwitch;
    private int sleepRemindSwitch;

    public int getSleepRemindSwitch() {
        return sleepRemindSwitch;
    }

    public void setSleepRemindSwitch(int sleepRemindSwitch) {
        this.sleepRemindSwitch = sleepRemindSwitch;
    }

    /**
     * The backing field starts with an upper-case letter, so the setter assigns it without "this."
     * because the parameter differs in case. Field-based mapping sees the key PlugLowPowerMode,
     * while accessor-based mapping sees plugLowPowerMode.
     */
    public int getPlugLowPowerMode() {
        return PlugLowPowerMode;
    }

    public void setPlugLowPowerMode(int plugLowPowerMode) {
        PlugLowPowerMode = plugLowPowerMode;
    }

    private int PlugLowPowerMode;

    public int getWakeRemindSwitch() {
        return wakeRemindSwitch;
    }

    public void setWakeRemindSwitch(int wakeRemindSwitch) {
        this.wakeRemindSwitch = wakeRemindSwitch;
    }

    public String getWakeAlertTime() {
        return wakeAlertTime;
    }

    public void setWakeAlertTime(String wakeAlertTime) {
        this.wakeAlertTime = wakeAlertTime;
    }

    /**
     * sleepMode, sleepWifi and sleepTimeList are set one by one. Changing the mode does not reset
     * or check the other two.
     */
    public int getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    private int sleepMode;

    public String getSleepWifi() {
        return sleepWifi;
    }

    public void setSleepWifi(String sleepWifi) {
        this.sleepWifi = sleepWifi;
    }

    private String sleepWifi;

    public String getSleepTimeList() {
        return sleepTimeList;
    }

    public void setSleepTimeList(String sleepTimeList) {
        this.sleepTimeList = sleepTimeList;
    }

    private String sleepTimeList;
    private String  patrolTimeList;

    /**
     * The teasePlan field is declared much lower, alongside teaseMode and teaseDuration. All three
     * are written independently.
     */
    public String getTeasePlan() {
        return teasePlan;
    }

    public void setTeasePlan(String teasePlan) {
        this.teasePlan = teasePlan;
    }

    /**
     * outFoodDuration starts at 0, while the unrelated outFoodInfo starts at 1. Keep the two
     * straight when reading defaults.
     */
    public int getOutFoodDuration() {
        return outFoodDuration;
    }

    public void setOutFoodDuration(int outFoodDuration) {
        this.outFoodDuration = outFoodDuration;
    }

    private int outFoodDuration;

    /**
     * promptToneSelected is separate from promptToneSwitchStatus and promptToneVolume further
     * down. Switching the tone off does not clear the selection.
     */
    public int getPromptToneSelected() {
        return promptToneSelected;
    }

    public void setPromptToneSelected(int promptToneSelected) {
        this.promptToneSelected = promptToneSelected;
    }

    private int promptToneSelected;

    /**
     * Package-private backing field. jingleVolume and jingleVoiceStatus are separate fields that
     * this value does not affect.
     */
    public int getJingleDisturbStatus() {
        return jingleDisturbStatus;
    }

    public void setJingleDisturbStatus(int jingleDisturbStatus) {
        this.jingleDisturbStatus = jingleDisturbStatus;
    }

    int jingleDisturbStatus;

    /**
     * A plain int with no check on the allowed values. A fresh instance reads 0.
     */
    public int getWifiFrequency() {
        return wifiFrequency;
    }

    public void setWifiFrequency(int wifiFrequency) {
        this.wifiFrequency = wifiFrequency;
    }

    private int wifiFrequency;

    /**
     * Because the getter uses the is prefix on a boolean, the bean property name is
     * restoreFactory. deviceIsReset, an int further down, is a separate field, and neither updates
     * the other.
     */
    public boolean isRestoreFactory() {
        return restoreFactory;
    }

    public void setRestoreFactory(boolean restoreFactory) {
        this.restoreFactory = restoreFactory;
    }

    boolean restoreFactory;
    /**
     * Declared here, but its accessors sit in the lower half of the class next to the battery work
     * mode accessors.
     */
    private int lensSwitchStatus;

    /**
     * Starts at 0 and accepts any int. Its field follows directly below.
     */
    public int getBaseSound() {
        return baseSound;
    }

    public void setBaseSound(int baseSound) {
        this.baseSound = baseSound;
    }

    private int baseSound;

    /**
     * Kept as a String and never checked against any other field.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public int getHomekitEnable() {
        return homekitEnable;
    }

    public void setHomekitEnable(int homekitEnable) {
        this.homekitEnable = homekitEnable;
    }

    private int homekitEnable;

    /**
     * solarConnectStatus is one of several separate solar-related ints, along with
     * solarPanelAlarmEnable, solarRechargeStatus and sunRechargeW. No method derives one from
     * another.
     */
    public int getSolarConnectStatus() {
        return solarConnectStatus;
    }

    public void setSolarConnectStatus(int solarConnectStatus) {
        this.solarConnectStatus = solarConnectStatus;
    }

    private int solarConnectStatus;
    /**
     * Declared before its accessors. It starts at 0, like every int field without an initializer.
     */
    private int relayEnable;

    public int getRelayEnable() {
        return relayEnable;
    }

    public void setRelayEnable(int relayEnable) {
        this.relayEnable = relayEnable;
    }

    /**
     * shotNum, shotType and shotResolution are package-private ints. photoNum, photoRatio and
     * recordResolution elsewhere are different fields that these accessors never touch.
     */
    public int getShotNum() {
        return shotNum;
    }

    public void setShotNum(int shotNum) {
        this.shotNum = shotNum;
    }

    int shotNum;


    public int getShotType() {
        return shotType;
    }

    public void setShotType(int shotType) {
        this.shotType = shotType;
    }

    int shotType;

    public int getShotResolution() {
        return shotResolution;
    }

    public void setShotResolution(int shotResolution) {
        this.shotResolution = shotResolution;
    }

    int shotResolution;

    /**
     * The from and to times are separate Strings. Nothing checks their format or that from comes
     * before to, and rgbLightTimingEnable further down is a separate switch.
     */
    public String getRgbLightTimingFrom() {
        return rgbLightTimingFrom;
    }

    public void setRgbLightTimingFrom(String rgbLightTimingFrom) {
        this.rgbLightTimingFrom = rgbLightTimingFrom;
    }

    public String getRgbLightTimingTo() {
        return rgbLightTimingTo;
    }

    public void setRgbLightTimingTo(String rgbLightTimingTo) {
        this.rgbLightTimingTo = rgbLightTimingTo;
    }

    private String rgbLightTimingFrom;
    private String rgbLightTimingTo;

    /**
     * Starts at 0. Its field is declared directly below the accessors.
     */
    public int getDangerAreaSwitch() {
        return dangerAreaSwitch;
    }

    public void setDangerAreaSwitch(int dangerAreaSwitch) {
        this.dangerAreaSwitch = dangerAreaSwitch;
    }

    private int dangerAreaSwitch;



    /**
     * longDistanceSwitch and longDistanceSwitch2 (further down) are independent ints. Setting one
     * never changes the other.
     */
    public int getLongDistanceSwitch() {
        return longDistanceSwitch;
    }

    public void setLongDistanceSwitch(int longDistanceSwitch) {
        this.longDistanceSwitch = longDistanceSwitch;
    }

    private int longDistanceSwitch;

    /**
     * Package-private backing int. A fresh instance reads 0, so 0 cannot show whether the value
     * was ever set.
     */
    public int getTurnOffWifiDuration() {
        return turnOffWifiDuration;
    }

    public void setTurnOffWifiDuration(int turnOffWifiDuration) {
        this.turnOffWifiDuration = turnOffWifiDuration;
    }

    int turnOffWifiDuration;

    /**
     * timingRecord is a String. timingShot, timingShotSwitch and timingModeTimeInfo near the end
     * are separate fields that this value does not affect.
     */
    public String getTimingRecord() {
        return timingRecord;
    }

    public void setTimingRecord(String timingRecord) {
        this.timingRecord = timingRecord;
    }

    private String timingRecord;
    /**
     * doublePirStatus is separate from the package-private huntingDoublePir further down, and the
     * two are never synchronized.
     */
    private int doublePirStatus;

    public int getDoublePirStatus() {
        return doublePirStatus;
    }

    public void setDoublePirStatus(int doublePirStatus) {
        this.doublePirStatus = doublePirStatus;
    }

    /**
     * The is prefix gives the bean property name haveSensor. A fresh instance reads false.
     */
    public boolean isHaveSensor() {
        return haveSensor;
    }

    public void setHaveSensor(boolean haveSensor) {
        this.haveSensor = haveSensor;
    }

    private boolean haveSensor;

    /**
     * Stored as an opaque String and not parsed here.
     */
    public String getDevicePacketIgnoreSet() {
        return devicePacketIgnoreSet;
    }

    public void setDevicePacketIgnoreSet(String devicePacketIgnoreSet) {
        this.devicePacketIgnoreSet = devicePacketIgnoreSet;
    }

    private String devicePacketIgnoreSet;

    /**
     * polygonRoi is one of several independent region strings, alongside smartPolygonRoi,
     * smartFrontPolygonRoi, polygonPrivacy and polygonStf, plus the public roiInfo object.
     * Updating one leaves the others as they were.
     */
    public String getPolygonRoi() {
        return polygonRoi;
    }

    public void setPolygonRoi(String polygonRoi) {
        this.polygonRoi = polygonRoi;
    }

    private String polygonRoi;



    /**
     * Accepts any int and starts at 0.
     */
    public int getWhistleTime() {
        return whistleTime;
    }

    public void setWhistleTime(int whistleTime) {
        this.whistleTime = whistleTime;
    }

    private int whistleTime;


    /**
     * musicVolume, musicCyclical, musicTime and petTrowSound are stored separately. The last three
     * are declared together below their accessors.
     */
    public int getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    private int musicVolume;

    public int getMusicCyclical() {
        return musicCyclical;
    }

    public void setMusicCyclical(int musicCyclical) {
        this.musicCyclical = musicCyclical;
    }

    public int getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(int musicTime) {
        this.musicTime = musicTime;
    }

    public int getPetTrowSound() {
        return petTrowSound;
    }

    public void setPetTrowSound(int petTrowSound) {
        this.petTrowSound = petTrowSound;
    }

    private int musicCyclical;
    private int musicTime;
    private int petTrowSound;



    /**
     * Kept separately from speakVolume, jingleVolume and the chime volumes. No master volume
     * scales these fields.
     */
    public int getComDeviceVolume() {
        return comDeviceVolume;
    }

    public void setComDeviceVolume(int comDeviceVolume) {
        this.comDeviceVolume = comDeviceVolume;
    }

    private int comDeviceVolume;


    /**
     * selectSim and simIndex further down are two distinct ints. Setting one does not update the
     * other, so callers must decide which one they read.
     */
    public int getSelectSim() {
        return selectSim;
    }

    public void setSelectSim(int selectSim) {
        this.selectSim = selectSim;
    }

    /**
     * deviceSimInfo, simMsg and simIsEsim are all Strings held side by side, and none is derived
     * from the others.
     */
    public String getDeviceSimInfo() {
        return deviceSimInfo;
    }

    public void setDeviceSimInfo(String deviceSimInfo) {
        this.deviceSimInfo = deviceSimInfo;
    }

    private String deviceSimInfo;

    private int selectSim;

    /**
     * Stored as passed, and never parsed or checked here.
     */
    public String getDeviceApnInfo() {
        return deviceApnInfo;
    }

    public void setDeviceApnInfo(String deviceApnInfo) {
        this.deviceApnInfo = deviceApnInfo;
    }

    private String deviceApnInfo;

    /**
     * deviceImei and deviceIccid are plain Strings. No length or digit check is applied.
     */
    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    private String deviceImei;

    public String getDeviceIccid() {
        return deviceIccid;
    }

    public void setDeviceIccid(String deviceIccid) {
        this.deviceIccid = deviceIccid;
    }

    private String deviceIccid;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getPetKeyLock() {
        return petKeyLock;
    }

    public void setPetKeyLock(int petKeyLock) {
        this.petKeyLock = petKeyLock;
    }

    private int petKeyLock;

    /**
     * petDogAlarm and petCatAlarm are separate from the upper-case PetAlarmEnable further down.
     * Turning that one off does not zero these two.
     */
    public int getPetDogAlarm() {
        return petDogAlarm;
    }

    public void setPetDogAlarm(int petDogAlarm) {
        this.petDogAlarm = petDogAlarm;
    }

    public int getPetCatAlarm() {
        return petCatAlarm;
    }

    public void setPetCatAlarm(int petCatAlarm) {
        this.petCatAlarm = petCatAlarm;
    }

    /**
     * deviceResolution and deviceResolution2 are independent ints, so writing one leaves the other
     * at its last value.
     */
    public int getDeviceResolution() {
        return deviceResolution;
    }

    public void setDeviceResolution(int deviceResolution) {
        this.deviceResolution = deviceResolution;
    }

    private int petDogAlarm;
    private int petCatAlarm;
    private int deviceResolution;

    /**
     * The switch and monitorTime are both package-private. Setting the switch to false does not
     * clear the stored time string.
     */
    public boolean isMonitorTimeSwitch() {
        return monitorTimeSwitch;
    }

    public void setMonitorTimeSwitch(boolean monitorTimeSwitch) {
        this.monitorTimeSwitch = monitorTimeSwitch;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }

    boolean monitorTimeSwitch;
    String monitorTime;


    /**
     * petSoundCalling and petSoundSetting are separate Strings, and neither is derived from the
     * other.
     */
    public String getPetSoundCalling() {
        return petSoundCalling;
    }

    public void setPetSoundCalling(String petSoundCalling) {
        this.petSoundCalling = petSoundCalling;
    }

    private String petSoundCalling;

    /**
     * cloudUploadEnable and cloudEnable (further down) are separate ints, and nothing keeps them
     * consistent.
     */
    public int getCloudUploadEnable() {
        return cloudUploadEnable;
    }

    public void setCloudUploadEnable(int cloudUploadEnable) {
        this.cloudUploadEnable = cloudUploadEnable;
    }

    private int cloudUploadEnable;

    /**
     * The speakVolume field is declared below deviceResolution2, a few lines after these
     * accessors.
     */
    public int getSpeakVolume() {
        return speakVolume;
    }

    public void setSpeakVolume(int speakVolume) {
        this.speakVolume = speakVolume;
    }

    public int getDeviceResolution2() {
        return deviceResolution2;
    }

    public void setDeviceResolution2(int deviceResolution2) {
        this.deviceResolution2 = deviceResolution2;
    }

    private int deviceResolution2;

    private int speakVolume;


    /**
     * Declared ahead of its accessors. It is separate from jingleDisturbStatus and
     * jingleVoiceStatus.
     */
    private int jingleVolume;

    public int getJingleVolume() {
        return jingleVolume;
    }

    public void setJingleVolume(int jingleVolume) {
        this.jingleVolume = jingleVolume;
    }

    /**
     * powerUpPasswordEnable and powerUpPassword are package-private and independent. Setting the
     * enable flag to false does not clear the stored password string.
     */
    public boolean isPowerUpPasswordEnable() {
        return powerUpPasswordEnable;
    }

    public void setPowerUpPasswordEnable(boolean powerUpPasswordEnable) {
        this.powerUpPasswordEnable = powerUpPasswordEnable;
    }

    public String getPowerUpPassword() {
        return powerUpPassword;
    }

    public void setPowerUpPassword(String powerUpPassword) {
        this.powerUpPassword = powerUpPassword;
    }

    /**
     * Language is held as an int, so callers need their own mapping to any language code.
     */
    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    boolean powerUpPasswordEnable;




    String powerUpPassword;

    int language;


    /**
     * Package-private boolean whose is prefix gives the bean property name keyVoiceSwitch.
     */
    public boolean isKeyVoiceSwitch() {
        return keyVoiceSwitch;
    }

    public void setKeyVoiceSwitch(boolean keyVoiceSwitch) {
        this.keyVoiceSwitch = keyVoiceSwitch;
    }

    boolean keyVoiceSwitch;

    /**
     * powerProtectionEnable and powerProtection are separate ints. Disabling one does not reset
     * the other.
     */
    public int getPowerProtectionEnable() {
        return powerProtectionEnable;
    }

    public void setPowerProtectionEnable(int powerProtectionEnable) {
        this.powerProtectionEnable = powerProtectionEnable;
    }

    private int powerProtectionEnable;

    public int getPowerProtection() {
        return powerProtection;
    }

    public void setPowerProtection(int powerProtection) {
        this.powerProtection = powerProtection;
    }

    private int powerProtection;


    /**
     * powerOnVoiceEnable is a package-private boolean, while powerOnVolume is a private int. A
     * volume can be stored while the voice is disabled.
     */
    public boolean isPowerOnVoiceEnable() {
        return powerOnVoiceEnable;
    }

    public void setPowerOnVoiceEnable(boolean powerOnVoiceEnable) {
        this.powerOnVoiceEnable = powerOnVoiceEnable;
    }

    public int getPowerOnVolume() {
        return powerOnVolume;
    }

    public void setPowerOnVolume(int powerOnVolume) {
        this.powerOnVolume = powerOnVolume;
    }

    boolean powerOnVoiceEnable;
    private int powerOnVolume;
    /**
     * Declared before its accessors and starts at 0.
     */
    private int screenConnectStatus;


    public int getScreenConnectStatus() {
        return screenConnectStatus;
    }

    public void setScreenConnectStatus(int screenConnectStatus) {
        this.screenConnectStatus = screenConnectStatus;
    }


    /**
     * Separate from cloudUploadEnable. Each one keeps the value last passed to its own setter.
     */
    public int getCloudEnable() {
        return cloudEnable;
    }

    public void setCloudEnable(int cloudEnable) {
        this.cloudEnable = cloudEnable;
    }

    private int cloudEnable;

    /**
     * The backing field starts with an upper-case letter, so the setter assigns it without
     * "this.". Field-based mapping sees PetAlarmEnable, while accessor-based mapping sees
     * petAlarmEnable.
     */
    public int getPetAlarmEnable() {
        return PetAlarmEnable;
    }

    public void setPetAlarmEnable(int petAlarmEnable) {
        PetAlarmEnable = petAlarmEnable;
    }

    private int PetAlarmEnable;
    /**
     * Declared before its accessors. Like other ints without an initializer, it starts at 0.
     */
    private int remoteAwakeAvailable;

    public int getRemoteAwakeAvailable() {
        return remoteAwakeAvailable;
    }

    public void setRemoteAwakeAvailable(int remoteAwakeAvailable) {
        this.remoteAwakeAvailable = remoteAwakeAvailable;
    }

    /**
     * Stored as an opaque String.
     */
    private String platformCode;



    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    /**
     * Starts at 0. The wireless chime fields are a separate group that this value does not affect.
     */
    public int getMechanicalChimeEnable() {
        return mechanicalChimeEnable;
    }

    public void setMechanicalChimeEnable(int mechanicalChimeEnable) {
        this.mechanicalChimeEnable = mechanicalChimeEnable;
    }

    private int mechanicalChimeEnable;

    /**
     * Accepts any int. No other field reacts when it changes.
     */
    public int getFaceRecognitionEnable() {
        return faceRecognitionEnable;
    }

    public void setFaceRecognitionEnable(int faceRecognitionEnable) {
        this.faceRecognitionEnable = faceRecognitionEnable;
    }

    private int faceRecognitionEnable;

    /**
     * eatDetection is separate from noEatDetEnable near the end, which starts at 1 rather than 0.
     */
    public int getEatDetection() {
        return eatDetection;
    }

    public void setEatDetection(int eatDetection) {
        this.eatDetection = eatDetection;
    }

    private int eatDetection;

    /**
     * The accessor names keep the underscore, so the bean property name is auto_update, matching
     * the field name.
     */
    public int getAuto_update() {
        return auto_update;
    }

    public void setAuto_update(int auto_update) {
        this.auto_update = auto_update;
    }

    private int auto_update;

    /**
     * babyHeadFrame is one of several independent baby-related ints, along with followBabySwitch,
     * babyStatus and babyMusicSoothes.
     */
    public int getBabyHeadFrame() {
        return babyHeadFrame;
    }

    public void setBabyHeadFrame(int babyHeadFrame) {
        this.babyHeadFrame = babyHeadFrame;
    }

    private int babyHeadFrame;

    public int getFollowBabySwitch() {
        return followBabySwitch;
    }

    public void setFollowBabySwitch(int followBabySwitch) {
        this.followBabySwitch = followBabySwitch;
    }

    private int followBabySwitch;

    /**
     * A package-private boolean. mirrorEnable further down is a separate int, and neither is
     * derived from the other.
     */
    public boolean isPictureReversalSwitch() {
        return pictureReversalSwitch;
    }

    public void setPictureReversalSwitch(boolean pictureReversalSwitch) {
        this.pictureReversalSwitch = pictureReversalSwitch;
    }

    boolean pictureReversalSwitch;

    /**
     * logoSwitch is separate from logEnable further down. The names are close, but the fields
     * share nothing.
     */
    public int getLogoSwitch() {
        return logoSwitch;
    }

    public void setLogoSwitch(int logoSwitch) {
        this.logoSwitch = logoSwitch;
    }

    private int logoSwitch;

    /**
     * Null until set, and the getter returns the stored object itself.
     */
    public SmartReplyBean getDeviceSmartReply() {
        return deviceSmartReply;
    }

    public void setDeviceSmartReply(SmartReplyBean deviceSmartReply) {
        this.deviceSmartReply = deviceSmartReply;
    }

    private SmartReplyBean deviceSmartReply;

    /**
     * These smartDet fields have a parallel smartDetFront group further down. Setting a field in
     * one group never copies it into the other.
     */
    public int getSmartDetNonVehicleEnable() {
        return smartDetNonVehicleEnable;
    }

    public void setSmartDetNonVehicleEnable(int smartDetNonVehicleEnable) {
        this.smartDetNonVehicleEnable = smartDetNonVehicleEnable;
    }

    public int getSmartDetSensitivity() {
        return smartDetSensitivity;
    }

    public void setSmartDetSensitivity(int smartDetSensitivity) {
        this.smartDetSensitivity = smartDetSensitivity;
    }

    public int getSmartDetEnable() {
        return smartDetEnable;
    }

    public void setSmartDetEnable(int smartDetEnable) {
        this.smartDetEnable = smartDetEnable;
    }

    private int smartDetNonVehicleEnable;
    private int smartDetSensitivity;
    private int smartDetEnable;

    /**
     * Kept apart from polygonRoi and smartFrontPolygonRoi. Each region string is replaced only by
     * its own setter.
     */
    public String getSmartPolygonRoi() {
        return smartPolygonRoi;
    }

    public void setSmartPolygonRoi(String smartPolygonRoi) {
        this.smartPolygonRoi = smartPolygonRoi;
    }

    private String smartPolygonRoi;

    /**
     * crySootheMusicStatus and crySootheMusicPlay are Strings, crySootheSetting is an object, and
     * cryDetEnable is an int. None of them updates another.
     */
    public String getCrySootheMusicStatus() {
        return crySootheMusicStatus;
    }

    public void setCrySootheMusicStatus(String crySootheMusicStatus) {
        this.crySootheMusicStatus = crySootheMusicStatus;
    }

    private String crySootheMusicStatus;


    public String getCrySootheMusicPlay() {
        return crySootheMusicPlay;
    }

    public void setCrySootheMusicPlay(String crySootheMusicPlay) {
        this.crySootheMusicPlay = crySootheMusicPlay;
    }

    private String crySootheMusicPlay;





    /**
     * Null until set. The getter exposes the stored object, so changes made through it affect this
     * instance.
     */
    public CrySootheSetting getCrySootheSetting() {
        return crySootheSetting;
    }

    public void setCrySootheSetting(CrySootheSetting crySootheSetting) {
        this.crySootheSetting = crySootheSetting;
    }

    private CrySootheSetting crySootheSetting;

    /**
     * Created empty at construction, so the getter returns a non-null list until
     * setWirelessChimeSongList is given null. The setter takes an ArrayList, so callers holding
     * another List type must copy it first.
     */
    private ArrayList<String> wirelessChimeSongList = new ArrayList<>();

    public int getWirelessChimeEnable() {
        return wirelessChimeEnable;
    }

    public void setWirelessChimeEnable(int wirelessChimeEnable) {
        this.wirelessChimeEnable = wirelessChimeEnable;
    }

    /**
     * Returns the live list rather than a copy, so adding to the result changes this instance
     * directly.
     */
    public ArrayList<String> getWirelessChimeSongList() {
        return wirelessChimeSongList;
    }

    public void setWirelessChimeSongList(ArrayList<String> wirelessChimeSongList) {
        this.wirelessChimeSongList = wirelessChimeSongList;
    }

    private int wirelessChimeEnable;

    /**
     * markTime, markTemperature and markMoon are independent ints, declared together below their
     * accessors.
     */
    public int getMarkTime() {
        return markTime;
    }

    public void setMarkTime(int markTime) {
        this.markTime = markTime;
    }

    public int getMarkTemperature() {
        return markTemperature;
    }

    public void setMarkTemperature(int markTemperature) {
        this.markTemperature = markTemperature;
    }

    public int getMarkMoon() {
        return markMoon;
    }

    public void setMarkMoon(int markMoon) {
        this.markMoon = markMoon;
    }

    private int markTime;
    private int markTemperature;
    private int markMoon;


    /**
     * The boolean soundSwitch and the int soundSwitchData near the end are different fields, and
     * neither is converted into the other.
     */
    public boolean isSoundSwitch() {
        return soundSwitch;
    }

    public void setSoundSwitch(boolean soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    boolean soundSwitch;

    /**
     * Package-private and declared before its accessors. It is separate from doublePirStatus.
     */
    int huntingDoublePir;

    public int getHuntingDoublePir() {
        return huntingDoublePir;
    }

    public void setHuntingDoublePir(int huntingDoublePir) {
        this.huntingDoublePir = huntingDoublePir;
    }

    /**
     * A package-private boolean that reads false on a fresh instance.
     */
    public boolean isBleSwitch() {
        return bleSwitch;
    }

    public void setBleSwitch(boolean bleSwitch) {
        this.bleSwitch = bleSwitch;
    }

    boolean bleSwitch;

    /**
     * Stored as an opaque String and not parsed here.
     */
    public String getDesiccantInfo() {
        return desiccantInfo;
    }

    public void setDesiccantInfo(String desiccantInfo) {
        this.desiccantInfo = desiccantInfo;
    }

    private String desiccantInfo;

    public int getJingleVoiceStatus() {
        return jingleVoiceStatus;
    }

    public void setJingleVoiceStatus(int jingleVoiceStatus) {
        this.jingleVoiceStatus = jingleVoiceStatus;
    }

    int jingleVoiceStatus;

    /**
     * Kept as a String. Nothing here interprets its contents.
     */
    public String getStuckFeedRepair() {
        return stuckFeedRepair;
    }

    public void setStuckFeedRepair(String stuckFeedRepair) {
        this.stuckFeedRepair = stuckFeedRepair;
    }

    private String stuckFeedRepair;

    public String getPetSoundSetting() {
        return petSoundSetting;
    }

    public void setPetSoundSetting(String petSoundSetting) {
        this.petSoundSetting = petSoundSetting;
    }

    private String petSoundSetting;

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    private String tp;

    /**
     * simIndex, sim1Operators and sim2Operators are stored independently. Nothing here selects an
     * operator string based on the index.
     */
    public int getSimIndex() {
        return simIndex;
    }

    public void setSimIndex(int simIndex) {
        this.simIndex = simIndex;
    }

    public String getSim1Operators() {
        return sim1Operators;
    }

    public void setSim1Operators(String sim1Operators) {
        this.sim1Operators = sim1Operators;
    }

    public String getSim2Operators() {
        return sim2Operators;
    }

    public void setSim2Operators(String sim2Operators) {
        this.sim2Operators = sim2Operators;
    }

    private int simIndex;
    private String sim1Operators;
    private String sim2Operators;

    /**
     * The cloud record type, expire date and save cycle are all Strings. This class parses none of
     * them, so date handling is left to callers.
     */
    public String getCloudRecordType() {
        return cloudRecordType;
    }

    public void setCloudRecordType(String cloudRecordType) {
        this.cloudRecordType = cloudRecordType;
    }

    private String cloudRecordType;


    public String getCloudExpireDate() {
        return cloudExpireDate;
    }

    public void setCloudExpireDate(String cloudExpireDate) {
        this.cloudExpireDate = cloudExpireDate;
    }

    private String cloudExpireDate;

    public String getCloudSaveCycle() {
        return cloudSaveCycle;
    }

    public void setCloudSaveCycle(String cloudSaveCycle) {
        this.cloudSaveCycle = cloudSaveCycle;
    }

    private String cloudSaveCycle;

    /**
     * lockBatteryLimit is a String, while ptzBatteryLimit further down is an int. They are
     * separate values of different types.
     */
    public String getLockBatteryLimit() {
        return lockBatteryLimit;
    }

    public void setLockBatteryLimit(String lockBatteryLimit) {
        this.lockBatteryLimit = lockBatteryLimit;
    }

    private String lockBatteryLimit;

    /**
     * One more independent plan string, replaced whole by its setter.
     */
    public String getValviViaPlanList() {
        return valviViaPlanList;
    }

    public void setValviViaPlanList(String valviViaPlanList) {
        this.valviViaPlanList = valviViaPlanList;
    }

    private String valviViaPlanList;

    /**
     * Backed by a field that starts at 1, so a fresh instance returns 1 here rather than 0.
     */
    public int getOutFoodInfo() {
        return outFoodInfo;
    }

    public void setOutFoodInfo(int outFoodInfo) {
        this.outFoodInfo = outFoodInfo;
    }

    private int outFoodInfo = 1;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getLowThresholdNum() {
        return lowThresholdNum;
    }

    public void setLowThresholdNum(int lowThresholdNum) {
        this.lowThresholdNum = lowThresholdNum;
    }

    private int lowThresholdNum;


    /**
     * The accessors for phone are much further down, written on single lines. bellPhone is a
     * separate field.
     */
    private String phone;



    /**
     * The chimeRingVolume field is declared further down with the chime motion fields, not next to
     * these accessors.
     */
    public int getChimeRingVolume() {
        return chimeRingVolume;
    }

    public void setChimeRingVolume(int chimeRingVolume) {
        this.chimeRingVolume = chimeRingVolume;
    }

    /**
     * bellPhone and phone are stored separately. Setting one leaves the other as it was.
     */
    public String getBellPhone() {
        return bellPhone;
    }

    public void setBellPhone(String bellPhone) {
        this.bellPhone = bellPhone;
    }

    private String bellPhone;


    /**
     * Held as a plain String and never parsed into a URI object here.
     */
    public String getChimeRingUri() {
        return chimeRingUri;
    }

    public void setChimeRingUri(String chimeRingUri) {
        this.chimeRingUri = chimeRingUri;
    }

    private String chimeRingUri;

    /**
     * bellRingSwitch and chimeRingType are set independently of the ring volume and ring uri.
     */
    public int getBellRingSwitch() {
        return bellRingSwitch;
    }

    public void setBellRingSwitch(int bellRingSwitch) {
        this.bellRingSwitch = bellRingSwitch;
    }

    private int bellRingSwitch;

    public int getChimeRingType() {
        return chimeRingType;
    }

    public void setChimeRingType(int chimeRingType) {
        this.chimeRingType = chimeRingType;
    }

    private int chimeRingType;



    /**
     * The ring and motion chime settings form two parallel sets of volume and uri fields. Changing
     * one set leaves the other unchanged.
     */
    public int getChimeMotionVolume() {
        return chimeMotionVolume;
    }

    public void setChimeMotionVolume(int chimeMotionVolume) {
        this.chimeMotionVolume = chimeMotionVolume;
    }

    public String getChimeMotionUri() {
        return chimeMotionUri;
    }

    public void setChimeMotionUri(String chimeMotionUri) {
        this.chimeMotionUri = chimeMotionUri;
    }

    /**
     * Another plan string, independent of alarmPlanList and the other plan lists.
     */
    public String getChimePlanList() {
        return chimePlanList;
    }

    public void setChimePlanList(String chimePlanList) {
        this.chimePlanList = chimePlanList;
    }

    private int chimeMotionVolume;
    private String chimeMotionUri;
    private int chimeRingVolume;


    private String chimePlanList;



    /**
     * Declared here, but its accessors appear near the end of the class. It is separate from
     * timeZone, timeZoneInt and deviceTimeZone.
     */
    private String timeZoneTime;

    /**
     * sdRemainingCapacity and sdCapacity further down are both Strings. No arithmetic is done on
     * them here.
     */
    public String getSdRemainingCapacity() {
        return sdRemainingCapacity;
    }

    public void setSdRemainingCapacity(String sdRemainingCapacity) {
        this.sdRemainingCapacity = sdRemainingCapacity;
    }

    private String sdRemainingCapacity;


    /**
     * The matching setter comes after the osd accessors. currentSootheMusic is not checked against
     * this list.
     */
    public String getSootheMusicList() {
        return sootheMusicList;
    }

    /**
     * osdEnable and osdStyle are package-private. A style value stays stored while osdEnable is
     * false.
     */
    public boolean isOsdEnable() {
        return osdEnable;
    }

    public void setOsdEnable(boolean osdEnable) {
        this.osdEnable = osdEnable;
    }

    public int getOsdStyle() {
        return osdStyle;
    }

    public void setOsdStyle(int osdStyle) {
        this.osdStyle = osdStyle;
    }

    boolean osdEnable;
    int osdStyle;


    public void setSootheMusicList(String sootheMusicList) {
        this.sootheMusicList = sootheMusicList;
    }

    public String getCurrentSootheMusic() {
        return currentSootheMusic;
    }

    public void setCurrentSootheMusic(String currentSootheMusic) {
        this.currentSootheMusic = currentSootheMusic;
    }

    private String sootheMusicList;
    private String currentSootheMusic;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getSdMaxDays() {
        return sdMaxDays;
    }

    public void setSdMaxDays(int sdMaxDays) {
        this.sdMaxDays = sdMaxDays;
    }

    private int sdMaxDays;


    /**
     * imageRate and photoNum are declared here, but their accessors sit near the end of the class.
     */
    private int imageRate;
    private int photoNum;

    /**
     * frameRate is package-private. It is unrelated to fullTimeFrameRate and fullTimeFrameRate2
     * further down.
     */
    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    int frameRate;

    /**
     * A package-private String that is never parsed as a time here.
     */
    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    String syncTime;

    /**
     * motionDetEnable and motionDetSensitivity are set separately. Disabling detection leaves the
     * sensitivity value in place.
     */
    public int getMotionDetEnable() {
        return motionDetEnable;
    }

    public void setMotionDetEnable(int motionDetEnable) {
        this.motionDetEnable = motionDetEnable;
    }

    private int motionDetEnable;

    /**
     * teaseMode, teaseDuration and teasePlan are declared together just below these accessors.
     */
    public int getTeaseMode() {
        return teaseMode;
    }

    public void setTeaseMode(int teaseMode) {
        this.teaseMode = teaseMode;
    }

    public int getTeaseDuration() {
        return teaseDuration;
    }

    public void setTeaseDuration(int teaseDuration) {
        this.teaseDuration = teaseDuration;
    }


    private int teaseMode;
    private int teaseDuration;
    private String teasePlan;


    /**
     * sdRecordDuration is one of several separate SD fields, with sdRecordEnable, sdRecordType,
     * sdStatus, sdFormatProgress and sdMaxDays. None of them updates another.
     */
    public int getSdRecordDuration() {
        return sdRecordDuration;
    }

    public void setSdRecordDuration(int sdRecordDuration) {
        this.sdRecordDuration = sdRecordDuration;
    }

    private int sdRecordDuration;

    /**
     * Held as a plain String, stored exactly as passed.
     */
    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    private String deviceKey;

    /**
     * fullColorMode is separate from dayNightMode further down.
     */
    public int getFullColorMode() {
        return fullColorMode;
    }

    public void setFullColorMode(int fullColorMode) {
        this.fullColorMode = fullColorMode;
    }

    private int fullColorMode;

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }


    /**
     * These three fields start at -1, not the int default 0. Reading -1 shows that no setter has
     * run, and a stored 0 remains a distinct value. batteryRemaining further down still starts at
     * 0.
     */
    private int powerType=-1;
    private int batteryPercent=-1;
    private int chargeStatus=-1;
    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }


    /**
     * soundLightDuration, soundLightEnable and soundLightType are independent ints.
     * soundLightAlarmPlanList is a separate String.
     */
    public int getSoundLightDuration() {
        return soundLightDuration;
    }

    public void setSoundLightDuration(int soundLightDuration) {
        this.soundLightDuration = soundLightDuration;
    }

    public int getSoundLightEnable() {
        return soundLightEnable;
    }

    public void setSoundLightEnable(int soundLightEnable) {
        this.soundLightEnable = soundLightEnable;
    }

    public int getSoundLightType() {
        return soundLightType;
    }

    public void setSoundLightType(int soundLightType) {
        this.soundLightType = soundLightType;
    }

    private int soundLightDuration;
    private int soundLightEnable;
    private int soundLightType;
    private String soundLightAlarmPlanList;

    public String getSoundLightAlarmPlanList() {
        return soundLightAlarmPlanList;
    }

    public void setSoundLightAlarmPlanList(String soundLightAlarmPlanList) {
        this.soundLightAlarmPlanList = soundLightAlarmPlanList;
    }

    /**
     * The onvif fields are independent: enable, url, pwd, pwdSet, pwdStatus and, further down,
     * onvifIpConfig. Turning the enable value off does not clear the others.
     */
    public int getOnvifEnable() {
        return onvifEnable;
    }

    public void setOnvifEnable(int onvifEnable) {
        this.onvifEnable = onvifEnable;
    }

    private int onvifEnable;
    private String onvifUrl;
    private String onvifPwd;

    public String getOnvifPwd() {
        return onvifPwd;
    }

    public void setOnvifPwd(String onvifPwd) {
        this.onvifPwd = onvifPwd;
    }

    public String getOnvifPwdSet() {
        return onvifPwdSet;
    }

    public void setOnvifPwdSet(String onvifPwdSet) {
        this.onvifPwdSet = onvifPwdSet;
    }

    private String onvifPwdSet;

    public String getOnvifUrl() {
        return onvifUrl;
    }

    public void setOnvifUrl(String onvifUrl) {
        this.onvifUrl = onvifUrl;
    }

    public int getOnvifPwdStatus() {
        return onvifPwdStatus;
    }

    public void setOnvifPwdStatus(int onvifPwdStatus) {
        this.onvifPwdStatus = onvifPwdStatus;
    }

    private int onvifPwdStatus;

    /**
     * infraredLight is package-private, while the next four fields are private. The accessors for
     * all five appear below in reverse order of declaration.
     */
    int infraredLight;
    private int speaker;
    private int microphone;
    private int wifiStrength;
    private int allAlarmsEnable;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getAntiflicker() {
        return antiflicker;
    }

    public void setAntiflicker(int antiflicker) {
        this.antiflicker = antiflicker;
    }

    private int antiflicker;

    /**
     * allowedBeDiscovered is an int. The mask and gateway fields declared below it are Strings
     * with no format check.
     */
    public int getAllowedBeDiscovered() {
        return allowedBeDiscovered;
    }

    public void setAllowedBeDiscovered(int allowedBeDiscovered) {
        this.allowedBeDiscovered = allowedBeDiscovered;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    private int allowedBeDiscovered;
    private String mask;
    private String gateway;
    private String ip;

    /**
     * allAlarmsEnable is stored on its own. Setting it to 0 leaves each individual alarm or
     * detection switch unchanged.
     */
    public int getAllAlarmsEnable() {
        return allAlarmsEnable;
    }

    public void setAllAlarmsEnable(int allAlarmsEnable) {
        this.allAlarmsEnable = allAlarmsEnable;
    }

    /**
     * Starts at 0 on a fresh instance, like the speaker and microphone fields.
     */
    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getSpeaker() {
        return speaker;
    }

    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }

    public int getInfraredLight() {
        return infraredLight;
    }

    public void setInfraredLight(int infraredLight) {
        this.infraredLight = infraredLight;
    }

    /**
     * Declared here, but its accessors appear much further down, next to the laser brightness
     * accessors.
     */
    private int sdRecordType;

    /**
     * temperature is a float, while temperatureMax and temperatureMin further down are ints, so
     * comparing them needs a widening conversion. humidity is an int beside humidityMax and
     * humidityMin.
     */
    private float temperature;
    private int humidity;
    /**
     * rgbLightStatus, rgbLightMode, rgbLightColor, rgbLightSwitch and rgbLightTimingEnable are all
     * separate fields, and nothing keeps them consistent.
     */
    private int rgbLightStatus;

    public int getRgbLightMode() {
        return rgbLightMode;
    }

    public void setRgbLightMode(int rgbLightMode) {
        this.rgbLightMode = rgbLightMode;
    }

    private int rgbLightMode;

    public int getRgbLightStatus() {
        return rgbLightStatus;
    }

    public void setRgbLightStatus(int rgbLightStatus) {
        this.rgbLightStatus = rgbLightStatus;
    }

    /**
     * The accessors keep the upper-case prefix. Under the JavaBeans rule that leaves a name
     * unchanged when its first two letters are upper case, the property name is OTAUpgradeTotal.
     */
    public int getOTAUpgradeTotal() {
        return OTAUpgradeTotal;
    }

    public void setOTAUpgradeTotal(int OTAUpgradeTotal) {
        this.OTAUpgradeTotal = OTAUpgradeTotal;
    }

    private int OTAUpgradeTotal;

    /**
     * OTAUpgradeDownload, OTAUpgradeStatus and OTAUpgradeUpdate are set independently of
     * OTAUpgradeTotal. Nothing here computes any ratio from them.
     */
    public int getOTAUpgradeDownload() {
        return OTAUpgradeDownload;
    }

    public void setOTAUpgradeDownload(int OTAUpgradeDownload) {
        this.OTAUpgradeDownload = OTAUpgradeDownload;
    }

    public int getOTAUpgradeStatus() {
        return OTAUpgradeStatus;
    }

    public void setOTAUpgradeStatus(int OTAUpgradeStatus) {
        this.OTAUpgradeStatus = OTAUpgradeStatus;
    }

    public int getOTAUpgradeUpdate() {
        return OTAUpgradeUpdate;
    }

    public void setOTAUpgradeUpdate(int OTAUpgradeUpdate) {
        this.OTAUpgradeUpdate = OTAUpgradeUpdate;
    }

    private int OTAUpgradeDownload;
    private int OTAUpgradeStatus;
    private int OTAUpgradeUpdate;

    /**
     * Colour is a String that is never parsed into components here.
     */
    public String getRgbLightColor() {
        return rgbLightColor;
    }

    public void setRgbLightColor(String rgbLightColor) {
        this.rgbLightColor = rgbLightColor;
    }

    private String rgbLightColor;

    /**
     * Starts at 0. It is separate from sdRecordEnable and sdFormatProgress.
     */
    public int getSdStatus() {
        return sdStatus;
    }

    public void setSdStatus(int sdStatus) {
        this.sdStatus = sdStatus;
    }

    private int sdStatus;

    /**
     * Stored as a plain String, with no format check.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;

    /**
     * Returns the JSON-shaped "[]" text from the initializer until setDeviceSceneValue replaces
     * it. The setter accepts null, after which this getter returns null.
     */
    public String getDeviceSceneValue() {
       return deviceSceneValue;
    }


    public void setDeviceSceneValue(String deviceSceneValue){
        this.deviceSceneValue=deviceSceneValue;
    }

    /**
     * A public field created at construction, with no accessors. Callers read and reassign it
     * directly, so it can be replaced with null from outside.
     */
    public NvrNeutralParams nvrNeutralParams = new NvrNeutralParams();

    /**
     * The default is the two-character text for an empty array, which keeps the getter non-null on
     * a fresh instance.
     */
    private String deviceSceneValue="[]";


    /**
     * Capability is stored as one opaque String and not parsed here.
     */
    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    private String capability;

    /**
     * The accessors are named getIsVideoSetPwd and setIsVideoSetPwd, so the bean property name is
     * isVideoSetPwd. The flag is an int that starts at 0, separate from the videoPwd String.
     */
    public int getIsVideoSetPwd() {
        return isVideoSetPwd;
    }

    public void setIsVideoSetPwd(int isVideoSetPwd) {
        this.isVideoSetPwd = isVideoSetPwd;
    }

    private int isVideoSetPwd=0;
    /**
     * The explicit null matches the default for reference fields. getSimMsg returns null until
     * set.
     */
    private String simMsg=null;

    public String getSimMsg() {
        return simMsg;
    }

    public void setSimMsg(String simMsg) {
        this.simMsg = simMsg;
    }

    /**
     * privacyAreaEnable and polygonPrivacy are set separately. Disabling the area leaves the
     * stored polygon string in place.
     */
    private int privacyAreaEnable;
    public int getPrivacyAreaEnable() {
        return privacyAreaEnable;
    }

    public void setPrivacyAreaEnable(int privacyAreaEnable) {
        this.privacyAreaEnable = privacyAreaEnable;
    }

    public String getPolygonPrivacy() {
        return polygonPrivacy;
    }

    public void setPolygonPrivacy(String polygonPrivacy) {
        this.polygonPrivacy = polygonPrivacy;
    }

    private String polygonPrivacy;

    /**
     * Another independent polygon string, replaced whole by its setter.
     */
    public String getPolygonStf() {
        return polygonStf;
    }

    public void setPolygonStf(String polygonStf) {
        this.polygonStf = polygonStf;
    }

    private String polygonStf;

    /**
     * Created at construction, so the getter is non-null until setDeviceAiType is given null.
     */
    public DeviceAiType getDeviceAiType() {
        return deviceAiType;
    }

    public void setDeviceAiType(DeviceAiType deviceAiType) {
        this.deviceAiType = deviceAiType;
    }

    private DeviceAiType deviceAiType=new DeviceAiType();


    /**
     * The alarm tone, prompt tone and wireless chime settings below are plain ints and Strings. A
     * switch at 0 does not zero its matching volume.
     */
    public int getAlarmToneSwitchStatus() {
        return alarmToneSwitchStatus;
    }

    public void setAlarmToneSwitchStatus(int alarmToneSwitchStatus) {
        this.alarmToneSwitchStatus = alarmToneSwitchStatus;
    }

    public int getAlarmToneVolume() {
        return alarmToneVolume;
    }

    public void setAlarmToneVolume(int alarmToneVolume) {
        this.alarmToneVolume = alarmToneVolume;
    }

    public int getPromptToneSwitchStatus() {
        return promptToneSwitchStatus;
    }

    public void setPromptToneSwitchStatus(int promptToneSwitchStatus) {
        this.promptToneSwitchStatus = promptToneSwitchStatus;
    }

    public int getPromptToneVolume() {
        return promptToneVolume;
    }

    public void setPromptToneVolume(int promptToneVolume) {
        this.promptToneVolume = promptToneVolume;
    }

    public int getWirelessChimeRepeat() {
        return wirelessChimeRepeat;
    }

    public void setWirelessChimeRepeat(int wirelessChimeRepeat) {
        this.wirelessChimeRepeat = wirelessChimeRepeat;
    }

    /**
     * wirelessChimeSongs is a String, separate from the ArrayList in wirelessChimeSongList, and
     * neither is built from the other.
     */
    public String getWirelessChimeSongs() {
        return wirelessChimeSongs;
    }

    public void setWirelessChimeSongs(String wirelessChimeSongs) {
        this.wirelessChimeSongs = wirelessChimeSongs;
    }

    public int getWirelessChimeVolume() {
        return wirelessChimeVolume;
    }

    public void setWirelessChimeVolume(int wirelessChimeVolume) {
        this.wirelessChimeVolume = wirelessChimeVolume;
    }

    private int alarmToneSwitchStatus;
    private int alarmToneVolume;
    private int promptToneSwitchStatus;
    private int promptToneVolume;
    private int wirelessChimeRepeat;
    private String wirelessChimeSongs;
    private int wirelessChimeVolume;


    /**
     * Starts at 0. Disabling it does not change sdRecordType or sdRecordDuration.
     */
    public int getSdRecordEnable() {
        return sdRecordEnable;
    }

    public void setSdRecordEnable(int sdRecordEnable) {
        this.sdRecordEnable = sdRecordEnable;
    }

    private int sdRecordEnable;

    /**
     * Stored as given. No range is enforced, so values outside any expected progress scale are
     * accepted.
     */
    public int getSdFormatProgress() {
        return sdFormatProgress;
    }

    public void setSdFormatProgress(int sdFormatProgress) {
        this.sdFormatProgress = sdFormatProgress;
    }

    private int sdFormatProgress;


    /**
     * The field was declared near the top of the class, beside restoreFactory.
     */
    public int getLensSwitchStatus() {
        return lensSwitchStatus;
    }

    public void setLensSwitchStatus(int lensSwitchStatus) {
        this.lensSwitchStatus = lensSwitchStatus;
    }

    /**
     * batteryWorkMode, workMode, aovWorkMode and locatorWorkMode are four independent ints.
     * Setting one leaves the others at their own values.
     */
    public int getBatteryWorkMode() {
        return batteryWorkMode;
    }

    public void setBatteryWorkMode(int batteryWorkMode) {
        this.batteryWorkMode = batteryWorkMode;
    }

    private int batteryWorkMode;

    /**
     * A String, separate from the other onvif fields.
     */
    public String getOnvifIpConfig() {
        return onvifIpConfig;
    }

    public void setOnvifIpConfig(String onvifIpConfig) {
        this.onvifIpConfig = onvifIpConfig;
    }

    private String onvifIpConfig;

    /**
     * cameraLinkage is a String, while ptzLinkage further down is an int. They share nothing.
     */
    public String getCameraLinkage() {
        return cameraLinkage;
    }

    public void setCameraLinkage(String cameraLinkage) {
        this.cameraLinkage = cameraLinkage;
    }

    private String cameraLinkage;

    /**
     * Starts at 0. It is separate from babyVitalSignsData.
     */
    public int getBabyStatus() {
        return babyStatus;
    }

    public void setBabyStatus(int babyStatus) {
        this.babyStatus = babyStatus;
    }

    private int babyStatus;
    /**
     * Null until set. Its setter is named setBabyVitalSignData, without the s after Sign, so
     * search for that name when tracing writes.
     */
    private BabyVitalSignsData babyVitalSignsData;

    public BabyVitalSignsData getBabyVitalSignsData() {
        return babyVitalSignsData;
    }

    /**
     * A public field created at construction, read and replaced directly by callers, with no
     * accessors.
     */
    public FlightParams flightParams =new FlightParams();

    public void setBabyVitalSignData(BabyVitalSignsData babyVitalSignsData) {
        this.babyVitalSignsData = babyVitalSignsData;
    }

    /**
     * Stored as an opaque String.
     */
    public String getCameraZoomHez() {
        return cameraZoomHez;
    }

    public void setCameraZoomHez(String cameraZoomHez) {
        this.cameraZoomHez = cameraZoomHez;
    }

    private String cameraZoomHez;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getPanoramicDefense() {
        return panoramicDefense;
    }

    public void setPanoramicDefense(int panoramicDefense) {
        this.panoramicDefense = panoramicDefense;
    }

    private int panoramicDefense;

    /**
     * A public field created at construction and used directly, since it has no accessors.
     * firmwareVersion and firmwareCode below it are separate Strings.
     */
    public IxneLixParams ixneLixParams=new IxneLixParams();
    private String firmwareVersion;
    private String firmwareCode;

    /**
     * firmwareVersion and firmwareCode are never compared or parsed here. support_version further
     * down is an int that neither of them updates.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public void setFirmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }


    /**
     * Starts at 0. No other encoding field is tied to it.
     */
    public int getH265Enable() {
        return h265Enable;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
    }

    private int h265Enable;

    /**
     * Stored as an int with no allowed set of values enforced.
     */
    public int getTimeFormatEnable() {
        return timeFormatEnable;
    }

    public void setTimeFormatEnable(int timeFormatEnable) {
        this.timeFormatEnable = timeFormatEnable;
    }

    private int timeFormatEnable;


    /**
     * The laser and mirror accessors are interleaved, and the laserBrightness field is declared
     * further down. laserSwitch at 0 does not reset the brightness.
     */
    public int getLaserSwitch() {
        return laserSwitch;
    }

    public int getMirrorEnable() {
        return mirrorEnable;
    }

    public void setMirrorEnable(int mirrorEnable) {
        this.mirrorEnable = mirrorEnable;
    }

    public void setLaserSwitch(int laserSwitch) {
        this.laserSwitch = laserSwitch;
    }

    public int getLaserBrightness() {
        return laserBrightness;
    }
    private int mirrorEnable;
    private int laserSwitch;

    /**
     * Held in an int, so any value larger than Integer.MAX_VALUE cannot be stored here.
     * lastEatTime is the only long field in the class.
     */
    public int getDeviceOnlineTime() {
        return deviceOnlineTime;
    }

    public void setDeviceOnlineTime(int deviceOnlineTime) {
        this.deviceOnlineTime = deviceOnlineTime;
    }

    private int deviceOnlineTime;

    public void setLaserBrightness(int laserBrightness) {
        this.laserBrightness = laserBrightness;
    }

    private int laserBrightness;

    public int getSdRecordType() {
        return sdRecordType;
    }

    public void setSdRecordType(int sdRecordType) {
        this.sdRecordType = sdRecordType;
    }

    /**
     * The backing field starts with an upper-case letter, so the setter assigns without "this.".
     * PirDetSensitivity, PirDetEnable and PirDetLevel are separate fields, and none of them is
     * pirTriggerInterval.
     */
    public int getPirDetSensitivity() {
        return PirDetSensitivity;
    }

    public void setPirDetSensitivity(int pirDetSensitivity) {
        PirDetSensitivity = pirDetSensitivity;
    }

    private int PirDetSensitivity;

    /**
     * The workMode field is declared a little further down, after the time-lapse object.
     */
    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    /**
     * blueLed and ledEnable further down are separate ints.
     */
    public int getBlueLed() {
        return blueLed;
    }

    public void setBlueLed(int blueLed) {
        this.blueLed = blueLed;
    }

    private int blueLed;

    /**
     * Unrelated to rgbLightStatus and rgbLightMode, which have their own setters.
     */
    public int getRgbLightSwitch() {
        return rgbLightSwitch;
    }

    public void setRgbLightSwitch(int rgbLightSwitch) {
        this.rgbLightSwitch = rgbLightSwitch;
    }

    private int rgbLightSwitch;

    /**
     * The accessors are named getWatchSlot and setWatchSlot, but they read and write
     * watchPosition. That field is created at construction and is not placed into
     * watchPositionList.
     */
    public WatchPosition getWatchSlot() {
        return watchPosition;
    }

    public void setWatchSlot(WatchPosition watchPosition) {
        this.watchPosition = watchPosition;
    }

    private WatchPosition watchPosition = new WatchPosition();


    /**
     * The list starts as an empty ArrayList. The setter accepts any List, including null, and the
     * getter returns the live list.
     */
    public void setWatchPositionList(List<WatchPosition> watchPositionList) {
        this.watchPositionList = watchPositionList;
    }

    public List<WatchPosition> getWatchPositionList(){
        return watchPositionList;
    }

    private List<WatchPosition> watchPositionList = new ArrayList<>();


    /**
     * Created at construction, so the getter is non-null until the setter is given null. This type
     * is the one imported from the iot subpackage.
     */
    public TimingModeTimeInfo getTimingModeTimeInfo() {
        return timingModeTimeInfo;
    }

    public void setTimingModeTimeInfo(TimingModeTimeInfo timingModeTimeInfo) {
        this.timingModeTimeInfo = timingModeTimeInfo;
    }

    private TimingModeTimeInfo timingModeTimeInfo = new TimingModeTimeInfo();

    /**
     * timingShot and timingShotSwitch are package-private and independent. Switching off keeps the
     * stored timingShot value.
     */
    public int getTimingShot() {
        return timingShot;
    }

    public void setTimingShot(int timingShot) {
        this.timingShot = timingShot;
    }

    public boolean isTimingShotSwitch() {
        return timingShotSwitch;
    }

    public void setTimingShotSwitch(boolean timingShotSwitch) {
        this.timingShotSwitch = timingShotSwitch;
    }

    int timingShot;
    boolean timingShotSwitch;


    /**
     * The accessors are named with Config, while the field is timeLapseRecordingInfo. The object
     * is created at construction and stays non-null until set to null.
     */
    public TimeLapseRecordingInfo getTimeLapseRecordingConfig() {
        return timeLapseRecordingInfo;
    }

    public void setTimeLapseRecordingConfig(TimeLapseRecordingInfo timeLapseRecordingInfo) {
        this.timeLapseRecordingInfo = timeLapseRecordingInfo;
    }

    private TimeLapseRecordingInfo timeLapseRecordingInfo = new TimeLapseRecordingInfo();


    private int workMode;

    /**
     * timeZoneInt and timeZone (the fields just below) are set separately. Changing one never
     * recomputes the other, and deviceTimeZone is a third, independent field.
     */
    public int getTimeZoneInt() {
        return timeZoneInt;
    }

    public void setTimeZoneInt(int timeZoneInt) {
        this.timeZoneInt = timeZoneInt;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    private String timeZone;  // 时区id
    private int timeZoneInt; // 时区

    /**
     * Named getIsTimeZoneAuto, so the bean property name is isTimeZoneAuto. Setting it does not
     * change any time zone value.
     */
    public int getIsTimeZoneAuto() {
        return isTimeZoneAuto;
    }

    public void setIsTimeZoneAuto(int isTimeZoneAuto) {
        this.isTimeZoneAuto = isTimeZoneAuto;
    }

    private int isTimeZoneAuto; // 是否自动获取时区

    /**
     * Starts at 0. Its field is declared further down, after photoNum's accessors.
     */
    public int getUploadVideo() {
        return uploadVideo;
    }

    public void setUploadVideo(int uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    /**
     * The imageRate field sits near frameRate in the middle of the class. The setter stores any
     * int.
     */
    public int getImageRate() {
        return imageRate;
    }

    public void setImageRate(int imageRate) {
        this.imageRate = imageRate;

    }

    /**
     * photoRatio and imageQuality are declared together just below. photoNum's field is up near
     * imageRate.
     */
    public int getPhotoRatio() {
        return photoRatio;
    }

    public void setPhotoRatio(int photoRatio) {
        this.photoRatio = photoRatio;
    }

    private int photoRatio;
    private int imageQuality;

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    private int uploadVideo;

    /**
     * wifiName is independent of deviceWifiInfo, sleepWifi and wifiAccountAndPassword, each of
     * which is a separate String.
     */
    private String wifiName;

    /**
     * deviceName and deviceModel are separate Strings, and neither defaults to the other.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private String deviceName;


    /**
     * Stored as a plain String, with no format check.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private String mac;

    /**
     * A package-private int, separate from deviceResolution and shotResolution.
     */
    public int getRecordResolution() {
        return recordResolution;
    }

    public void setRecordResolution(int recordResolution) {
        this.recordResolution = recordResolution;
    }

    int recordResolution;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * Returns a float, the only float field in the class. 0.0 is returned until set.
     */
    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    /**
     * nightEyeStrong and staticEyeStrong are independent ints that both start at 0.
     */
    public int getNightEyeStrong() {
        return nightEyeStrong;
    }

    public void setNightEyeStrong(int nightEyeStrong) {
        this.nightEyeStrong = nightEyeStrong;
    }

    private int nightEyeStrong;



    public int getStaticEyeStrong() {
        return staticEyeStrong;
    }

    public void setStaticEyeStrong(int staticEyeStrong) {
        this.staticEyeStrong = staticEyeStrong;
    }

    private int staticEyeStrong;

    /**
     * Package-private, so code in this package can read or write it directly. Its setter is
     * declared before its getter.
     */
    String wifiAccountAndPassword;

    public void setWifiAccountAndPassword(String wifiAccountAndPassword) {
        this.wifiAccountAndPassword = wifiAccountAndPassword;
    }

    public String getWifiAccountAndPassword() {
        return wifiAccountAndPassword;
    }

    /**
     * Starts at 0 and accepts any int.
     */
    public int getSafeFenceSwitch() {
        return safeFenceSwitch;
    }

    public void setSafeFenceSwitch(int safeFenceSwitch) {
        this.safeFenceSwitch = safeFenceSwitch;
    }

    private int safeFenceSwitch;

    /**
     * soundDetSensitivity is separate from soundDetEnable further down. Disabling detection leaves
     * the sensitivity stored.
     */
    public int getSoundDetSensitivity() {
        return soundDetSensitivity;
    }

    public void setSoundDetSensitivity(int soundDetSensitivity) {
        this.soundDetSensitivity = soundDetSensitivity;
    }

    private int soundDetSensitivity;


    /**
     * A distinct int from workMode and the other work-mode fields.
     */
    public int getLocatorWorkMode() {
        return locatorWorkMode;
    }

    public void setLocatorWorkMode(int locatorWorkMode) {
        this.locatorWorkMode = locatorWorkMode;
    }

    private int locatorWorkMode;

    /**
     * The setter and getter sit above the field with no blank lines between them.
     */
    public void setBabyMusicSoothes(int babyMusicSoothes) {
        this.babyMusicSoothes =babyMusicSoothes;
    }
    public int getBabyMusicSoothes() {
        return babyMusicSoothes;
    }
    private int babyMusicSoothes;

    /**
     * The accessors for the timeZoneTime field declared in the middle of the class.
     */
    public void setTimeZoneTime(String timeZoneTime) {
        this.timeZoneTime = timeZoneTime;
    }

    public String getTimeZoneTime() {
        return timeZoneTime;
    }

    /**
     * The setter's parameter is named phoneString. Both accessors read and write the phone field
     * declared in the middle of the class.
     */
    public void setPhone(String phoneString){this.phone=phoneString;}
    public String getPhone(){return phone;}

    /**
     * Starts at 0 and accepts any int.
     */
    public int getAntiJamming() {
        return antiJamming;
    }

    public void setAntiJamming(int antiJamming) {
        this.antiJamming = antiJamming;
    }

    private int antiJamming;

    /**
     * The backing field starts with an upper-case letter, so field-based mapping sees
     * AlarmFrequency, while accessor-based mapping sees alarmFrequency.
     */
    public int getAlarmFrequency() {
        return AlarmFrequency;
    }

    public void setAlarmFrequency(int alarmFrequency) {
        AlarmFrequency = alarmFrequency;
    }

    private int AlarmFrequency;

    /**
     * Another upper-case PIR field. Enable and level are stored separately, so disabling keeps the
     * level.
     */
    public int getPirDetEnable() {
        return PirDetEnable;
    }

    public void setPirDetEnable(int pirDetEnable) {
        PirDetEnable = pirDetEnable;
    }

    private int PirDetEnable;

    public int getPirDetLevel() {
        return PirDetLevel;
    }

    public void setPirDetLevel(int pirDetLevel) {
        PirDetLevel = pirDetLevel;
    }

    private int PirDetLevel;

    /**
     * Starts at 0. No other detection flag changes with it.
     */
    public int getAbnormalNoiseEnable() {
        return abnormalNoiseEnable;
    }

    public void setAbnormalNoiseEnable(int abnormalNoiseEnable) {
        this.abnormalNoiseEnable = abnormalNoiseEnable;
    }

    private int abnormalNoiseEnable;

    /**
     * Separate from allAlarmsEnable and the individual alarm switches.
     */
    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    private int alarmMode;

    /**
     * animalDetEnable and animalDetLevel are independent of smartDetAnimalEnable and
     * smartDetFrontAnimalEnable. No method copies one into another.
     */
    public int getAnimalDetEnable() {
        return animalDetEnable;
    }

    public void setAnimalDetEnable(int animalDetEnable) {
        this.animalDetEnable = animalDetEnable;
    }

    public int getAnimalDetLevel() {
        return animalDetLevel;
    }

    public void setAnimalDetLevel(int animalDetLevel) {
        this.animalDetLevel = animalDetLevel;
    }

    private int animalDetEnable;
    private int animalDetLevel;

    /**
     * The five aov fields are set one by one. aovMode2 is a separate field, not a second value of
     * aovWorkMode.
     */
    public int getAovComplementaryDistance() {
        return aovComplementaryDistance;
    }

    public void setAovComplementaryDistance(int aovComplementaryDistance) {
        this.aovComplementaryDistance = aovComplementaryDistance;
    }

    public int getAovMode2() {
        return aovMode2;
    }

    public void setAovMode2(int aovMode2) {
        this.aovMode2 = aovMode2;
    }

    public int getAovNightMode() {
        return aovNightMode;
    }

    public void setAovNightMode(int aovNightMode) {
        this.aovNightMode = aovNightMode;
    }

    public int getAovRecordDelay() {
        return aovRecordDelay;
    }

    public void setAovRecordDelay(int aovRecordDelay) {
        this.aovRecordDelay = aovRecordDelay;
    }

    public int getAovWorkMode() {
        return aovWorkMode;
    }

    public void setAovWorkMode(int aovWorkMode) {
        this.aovWorkMode = aovWorkMode;
    }

    private int aovComplementaryDistance;
    private int aovMode2;
    private int aovNightMode;
    private int aovRecordDelay;
    private int aovWorkMode;

    /**
     * batteryColdEnable, batteryHeatingEnable, batteryHeatingState, batteryLowEnable and
     * batteryRemaining start at 0, while batteryPercent starts at -1. None of them updates the
     * others.
     */
    public int getBatteryColdEnable() {
        return batteryColdEnable;
    }

    public void setBatteryColdEnable(int batteryColdEnable) {
        this.batteryColdEnable = batteryColdEnable;
    }

    public int getBatteryHeatingEnable() {
        return batteryHeatingEnable;
    }

    public void setBatteryHeatingEnable(int batteryHeatingEnable) {
        this.batteryHeatingEnable = batteryHeatingEnable;
    }

    public int getBatteryHeatingState() {
        return batteryHeatingState;
    }

    public void setBatteryHeatingState(int batteryHeatingState) {
        this.batteryHeatingState = batteryHeatingState;
    }

    public int getBatteryLowEnable() {
        return batteryLowEnable;
    }

    public void setBatteryLowEnable(int batteryLowEnable) {
        this.batteryLowEnable = batteryLowEnable;
    }

    public int getBatteryRemaining() {
        return batteryRemaining;
    }

    public void setBatteryRemaining(int batteryRemaining) {
        this.batteryRemaining = batteryRemaining;
    }

    private int batteryColdEnable;
    private int batteryHeatingEnable;
    private int batteryHeatingState;
    private int batteryLowEnable;
    private int batteryRemaining;

    /**
     * Stored as an opaque String and not parsed here.
     */
    public String getCameraControl() {
        return cameraControl;
    }

    public void setCameraControl(String cameraControl) {
        this.cameraControl = cameraControl;
    }

    private String cameraControl;

    /**
     * coverDetEnable and downDetEnable further down are independent ints.
     */
    public int getCoverDetEnable() {
        return coverDetEnable;
    }

    public void setCoverDetEnable(int coverDetEnable) {
        this.coverDetEnable = coverDetEnable;
    }

    private int coverDetEnable;

    /**
     * cryDetEnable is separate from the cry soothe Strings and objects above.
     */
    public int getCryDetEnable() {
        return cryDetEnable;
    }

    public void setCryDetEnable(int cryDetEnable) {
        this.cryDetEnable = cryDetEnable;
    }

    private int cryDetEnable;

    /**
     * Separate from fullColorMode. Changing one leaves the other unchanged.
     */
    public int getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    private int dayNightMode;

    /**
     * A String that is never decoded or loaded here.
     */
    public String getDeviceHdPhoto() {
        return deviceHdPhoto;
    }

    public void setDeviceHdPhoto(String deviceHdPhoto) {
        this.deviceHdPhoto = deviceHdPhoto;
    }

    private String deviceHdPhoto;

    /**
     * An int, separate from the boolean restoreFactory field. The two can disagree.
     */
    public int getDeviceIsReset() {
        return deviceIsReset;
    }

    public void setDeviceIsReset(int deviceIsReset) {
        this.deviceIsReset = deviceIsReset;
    }

    private int deviceIsReset;

    /**
     * Stored as given and never checked against deviceName.
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    private String deviceModel;

    /**
     * A third time zone field, separate from timeZone and timeZoneInt.
     */
    public String getDeviceTimeZone() {
        return deviceTimeZone;
    }

    public void setDeviceTimeZone(String deviceTimeZone) {
        this.deviceTimeZone = deviceTimeZone;
    }

    private String deviceTimeZone;

    /**
     * Independent of wifiName and the other wifi Strings.
     */
    public String getDeviceWifiInfo() {
        return deviceWifiInfo;
    }

    public void setDeviceWifiInfo(String deviceWifiInfo) {
        this.deviceWifiInfo = deviceWifiInfo;
    }

    private String deviceWifiInfo;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getDownDetEnable() {
        return downDetEnable;
    }

    public void setDownDetEnable(int downDetEnable) {
        this.downDetEnable = downDetEnable;
    }

    private int downDetEnable;

    /**
     * Null until set, and the getter returns the stored object. It is separate from the
     * remainGrainDetect string.
     */
    public FoodShortageDetectionData getFoodShortageDetection() {
        return foodShortageDetection;
    }

    public void setFoodShortageDetection(FoodShortageDetectionData foodShortageDetection) {
        this.foodShortageDetection = foodShortageDetection;
    }

    private FoodShortageDetectionData foodShortageDetection;

    /**
     * fullTimeFrameRate and fullTimeFrameRate2 are two independent ints. frameRate is a third.
     */
    public int getFullTimeFrameRate() {
        return fullTimeFrameRate;
    }

    public void setFullTimeFrameRate(int fullTimeFrameRate) {
        this.fullTimeFrameRate = fullTimeFrameRate;
    }

    public int getFullTimeFrameRate2() {
        return fullTimeFrameRate2;
    }

    public void setFullTimeFrameRate2(int fullTimeFrameRate2) {
        this.fullTimeFrameRate2 = fullTimeFrameRate2;
    }

    private int fullTimeFrameRate;
    private int fullTimeFrameRate2;

    /**
     * The seven human detection and tracking fields are set one by one. Turning humanDetEnable off
     * leaves the day, night, level, frame and track values as stored.
     */
    public int getHumanDetDayEnable() {
        return humanDetDayEnable;
    }

    public void setHumanDetDayEnable(int humanDetDayEnable) {
        this.humanDetDayEnable = humanDetDayEnable;
    }

    public int getHumanDetEnable() {
        return humanDetEnable;
    }

    public void setHumanDetEnable(int humanDetEnable) {
        this.humanDetEnable = humanDetEnable;
    }

    public int getHumanDetLevel() {
        return humanDetLevel;
    }

    public void setHumanDetLevel(int humanDetLevel) {
        this.humanDetLevel = humanDetLevel;
    }

    public int getHumanDetNightEnable() {
        return humanDetNightEnable;
    }

    public void setHumanDetNightEnable(int humanDetNightEnable) {
        this.humanDetNightEnable = humanDetNightEnable;
    }

    public int getHumanFrameEnable() {
        return humanFrameEnable;
    }

    public void setHumanFrameEnable(int humanFrameEnable) {
        this.humanFrameEnable = humanFrameEnable;
    }

    public int getHumanTrackAutoEnable() {
        return humanTrackAutoEnable;
    }

    public void setHumanTrackAutoEnable(int humanTrackAutoEnable) {
        this.humanTrackAutoEnable = humanTrackAutoEnable;
    }

    public int getHumanTrackEnable() {
        return humanTrackEnable;
    }

    public void setHumanTrackEnable(int humanTrackEnable) {
        this.humanTrackEnable = humanTrackEnable;
    }

    private int humanDetDayEnable;
    private int humanDetEnable;
    private int humanDetLevel;
    private int humanDetNightEnable;
    private int humanFrameEnable;
    private int humanTrackAutoEnable;
    private int humanTrackEnable;

    /**
     * humidityMax and humidityMin are stored as given, and nothing keeps min at or below max. For
     * example, storing max 30 and min 60 is accepted as is.
     */
    public int getHumidityMax() {
        return humidityMax;
    }

    public void setHumidityMax(int humidityMax) {
        this.humidityMax = humidityMax;
    }

    public int getHumidityMin() {
        return humidityMin;
    }

    public void setHumidityMin(int humidityMin) {
        this.humidityMin = humidityMin;
    }

    private int humidityMax;
    private int humidityMin;

    /**
     * An int, unlike lastEatTime, which is a long. Mixing the two in arithmetic widens the int.
     */
    public int getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(int lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    private int lastCheckTime;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getLedEnable() {
        return ledEnable;
    }

    public void setLedEnable(int ledEnable) {
        this.ledEnable = ledEnable;
    }

    private int ledEnable;

    /**
     * Stored independently of the other light switches.
     */
    public int getLightShineEnable() {
        return lightShineEnable;
    }

    public void setLightShineEnable(int lightShineEnable) {
        this.lightShineEnable = lightShineEnable;
    }

    private int lightShineEnable;

    /**
     * Separate from logoSwitch despite the similar name.
     */
    public int getLogEnable() {
        return logEnable;
    }

    public void setLogEnable(int logEnable) {
        this.logEnable = logEnable;
    }

    private int logEnable;

    /**
     * A second long-distance switch that never mirrors longDistanceSwitch.
     */
    public int getLongDistanceSwitch2() {
        return longDistanceSwitch2;
    }

    public void setLongDistanceSwitch2(int longDistanceSwitch2) {
        this.longDistanceSwitch2 = longDistanceSwitch2;
    }

    private int longDistanceSwitch2;

    /**
     * Kept apart from motionDetEnable. Changing one does not touch the other.
     */
    public int getMotionDetSensitivity() {
        return motionDetSensitivity;
    }

    public void setMotionDetSensitivity(int motionDetSensitivity) {
        this.motionDetSensitivity = motionDetSensitivity;
    }

    private int motionDetSensitivity;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    private int netMode;

    /**
     * Reads the package-private field declared at the top of the class.
     */
    public int getPirTriggerInterval() {
        return pirTriggerInterval;
    }

    public void setPirTriggerInterval(int pirTriggerInterval) {
        this.pirTriggerInterval = pirTriggerInterval;
    }

    /**
     * Starts at 0, unlike pairViewMode, which starts at 1.
     */
    public int getPreviewViewMode() {
        return previewViewMode;
    }

    public void setPreviewViewMode(int previewViewMode) {
        this.previewViewMode = previewViewMode;
    }

    private int previewViewMode;

    /**
     * The ptz fields mix Strings, ints and one nested object, all declared together below.
     * Changing ptzMode does not adjust the preset, speed or limit values.
     */
    public String getPtzAiTrace() {
        return ptzAiTrace;
    }

    public void setPtzAiTrace(String ptzAiTrace) {
        this.ptzAiTrace = ptzAiTrace;
    }

    public int getPtzBatteryLimit() {
        return ptzBatteryLimit;
    }

    public void setPtzBatteryLimit(int ptzBatteryLimit) {
        this.ptzBatteryLimit = ptzBatteryLimit;
    }

    /**
     * Null until set. The type is a nested class inside PrefabricationPointBean.
     */
    public PrefabricationPointBean.PtzDTO getPtzInfo() {
        return ptzInfo;
    }

    public void setPtzInfo(PrefabricationPointBean.PtzDTO ptzInfo) {
        this.ptzInfo = ptzInfo;
    }

    public int getPtzLinkage() {
        return ptzLinkage;
    }

    public void setPtzLinkage(int ptzLinkage) {
        this.ptzLinkage = ptzLinkage;
    }

    public int getPtzMode() {
        return ptzMode;
    }

    public void setPtzMode(int ptzMode) {
        this.ptzMode = ptzMode;
    }

    public int getPtzMultiple() {
        return ptzMultiple;
    }

    public void setPtzMultiple(int ptzMultiple) {
        this.ptzMultiple = ptzMultiple;
    }

    public String getPtzPreset() {
        return ptzPreset;
    }

    public void setPtzPreset(String ptzPreset) {
        this.ptzPreset = ptzPreset;
    }

    public String getPtzPresetSetting() {
        return ptzPresetSetting;
    }

    public void setPtzPresetSetting(String ptzPresetSetting) {
        this.ptzPresetSetting = ptzPresetSetting;
    }

    public int getPtzSpeedLevel() {
        return ptzSpeedLevel;
    }

    public void setPtzSpeedLevel(int ptzSpeedLevel) {
        this.ptzSpeedLevel = ptzSpeedLevel;
    }

    private String ptzAiTrace;
    private int ptzBatteryLimit;
    private PrefabricationPointBean.PtzDTO ptzInfo;
    private int ptzLinkage;
    private int ptzMode;
    private int ptzMultiple;
    private String ptzPreset;
    private String ptzPresetSetting;
    private int ptzSpeedLevel;

    /**
     * The underscore name is kept in the accessors, so the bean property name is rec_audio_en.
     */
    public int getRec_audio_en() {
        return rec_audio_en;
    }

    public void setRec_audio_en(int rec_audio_en) {
        this.rec_audio_en = rec_audio_en;
    }

    private int rec_audio_en;

    /**
     * Returns the JSON-shaped default text on a fresh instance until the setter replaces it.
     */
    public String getRemainGrainDetect() {
        return remainGrainDetect;
    }

    public void setRemainGrainDetect(String remainGrainDetect) {
        this.remainGrainDetect = remainGrainDetect;
    }

    public int getRemainGrainDetectNotify() {
        return remainGrainDetectNotify;
    }

    public void setRemainGrainDetectNotify(int remainGrainDetectNotify) {
        this.remainGrainDetectNotify = remainGrainDetectNotify;
    }

    /**
     * Starts at 0 and accepts any int.
     */
    public int getRemoveProtectEnable() {
        return removeProtectEnable;
    }

    public void setRemoveProtectEnable(int removeProtectEnable) {
        this.removeProtectEnable = removeProtectEnable;
    }

    private int removeProtectEnable;

    /**
     * Separate from rgbLightTimingFrom and rgbLightTimingTo, which are Strings and stay stored
     * while this value is 0.
     */
    public int getRgbLightTimingEnable() {
        return rgbLightTimingEnable;
    }

    public void setRgbLightTimingEnable(int rgbLightTimingEnable) {
        this.rgbLightTimingEnable = rgbLightTimingEnable;
    }

    private int rgbLightTimingEnable;

    /**
     * A public field with no initializer and no accessors, so it is null until assigned directly.
     * It is the only eager-looking object field left null.
     */
    public RoiInfo roiInfo;

    /**
     * Another String capacity, separate from sdRemainingCapacity. No arithmetic is done on it
     * here.
     */
    public String getSdCapacity() {
        return sdCapacity;
    }

    public void setSdCapacity(String sdCapacity) {
        this.sdCapacity = sdCapacity;
    }

    private String sdCapacity;

    /**
     * Distinct from aiSmartDetect, and neither is copied into the other.
     */
    public String getSmartAiDetection() {
        return smartAiDetection;
    }

    public void setSmartAiDetection(String smartAiDetection) {
        this.smartAiDetection = smartAiDetection;
    }

    private String smartAiDetection;

    /**
     * The smartDet per-target switches are independent of smartDetEnable. Turning that one to 0
     * leaves each per-target value stored.
     */
    public int getSmartDetAnimalEnable() {
        return smartDetAnimalEnable;
    }

    public void setSmartDetAnimalEnable(int smartDetAnimalEnable) {
        this.smartDetAnimalEnable = smartDetAnimalEnable;
    }

    public int getSmartDetCarEnable() {
        return smartDetCarEnable;
    }

    public void setSmartDetCarEnable(int smartDetCarEnable) {
        this.smartDetCarEnable = smartDetCarEnable;
    }

    public String getSmartDetDeploymentTime() {
        return smartDetDeploymentTime;
    }

    public void setSmartDetDeploymentTime(String smartDetDeploymentTime) {
        this.smartDetDeploymentTime = smartDetDeploymentTime;
    }

    public int getSmartDetFireEnable() {
        return smartDetFireEnable;
    }

    public void setSmartDetFireEnable(int smartDetFireEnable) {
        this.smartDetFireEnable = smartDetFireEnable;
    }

    public int getSmartDetFrameEnable() {
        return smartDetFrameEnable;
    }

    public void setSmartDetFrameEnable(int smartDetFrameEnable) {
        this.smartDetFrameEnable = smartDetFrameEnable;
    }

    public int getSmartDetPackageEnable() {
        return smartDetPackageEnable;
    }

    public void setSmartDetPackageEnable(int smartDetPackageEnable) {
        this.smartDetPackageEnable = smartDetPackageEnable;
    }

    public int getSmartDetPersonEnable() {
        return smartDetPersonEnable;
    }

    public void setSmartDetPersonEnable(int smartDetPersonEnable) {
        this.smartDetPersonEnable = smartDetPersonEnable;
    }

    public int getSmartDetPetEnable() {
        return smartDetPetEnable;
    }

    public void setSmartDetPetEnable(int smartDetPetEnable) {
        this.smartDetPetEnable = smartDetPetEnable;
    }

    private int smartDetAnimalEnable;
    private int smartDetCarEnable;
    private String smartDetDeploymentTime;
    private int smartDetFireEnable;
    private int smartDetFrameEnable;
    private int smartDetPackageEnable;
    private int smartDetPersonEnable;
    private int smartDetPetEnable;

    /**
     * The Front group mirrors the smartDet group field by field. The two groups never copy values
     * between them.
     */
    public int getSmartDetFrontAnimalEnable() {
        return smartDetFrontAnimalEnable;
    }

    public void setSmartDetFrontAnimalEnable(int smartDetFrontAnimalEnable) {
        this.smartDetFrontAnimalEnable = smartDetFrontAnimalEnable;
    }

    public int getSmartDetFrontCarEnable() {
        return smartDetFrontCarEnable;
    }

    public void setSmartDetFrontCarEnable(int smartDetFrontCarEnable) {
        this.smartDetFrontCarEnable = smartDetFrontCarEnable;
    }

    public String getSmartDetFrontDeploymentTime() {
        return smartDetFrontDeploymentTime;
    }

    public void setSmartDetFrontDeploymentTime(String smartDetFrontDeploymentTime) {
        this.smartDetFrontDeploymentTime = smartDetFrontDeploymentTime;
    }

    public int getSmartDetFrontEnable() {
        return smartDetFrontEnable;
    }

    public void setSmartDetFrontEnable(int smartDetFrontEnable) {
        this.smartDetFrontEnable = smartDetFrontEnable;
    }

    public int getSmartDetFrontFireEnable() {
        return smartDetFrontFireEnable;
    }

    public void setSmartDetFrontFireEnable(int smartDetFrontFireEnable) {
        this.smartDetFrontFireEnable = smartDetFrontFireEnable;
    }

    public int getSmartDetFrontFrameEnable() {
        return smartDetFrontFrameEnable;
    }

    public void setSmartDetFrontFrameEnable(int smartDetFrontFrameEnable) {
        this.smartDetFrontFrameEnable = smartDetFrontFrameEnable;
    }

    public int getSmartDetFrontNonVehicleEnable() {
        return smartDetFrontNonVehicleEnable;
    }

    public void setSmartDetFrontNonVehicleEnable(int smartDetFrontNonVehicleEnable) {
        this.smartDetFrontNonVehicleEnable = smartDetFrontNonVehicleEnable;
    }

    public int getSmartDetFrontPackageEnable() {
        return smartDetFrontPackageEnable;
    }

    public void setSmartDetFrontPackageEnable(int smartDetFrontPackageEnable) {
        this.smartDetFrontPackageEnable = smartDetFrontPackageEnable;
    }

    public int getSmartDetFrontPersonEnable() {
        return smartDetFrontPersonEnable;
    }

    public void setSmartDetFrontPersonEnable(int smartDetFrontPersonEnable) {
        this.smartDetFrontPersonEnable = smartDetFrontPersonEnable;
    }

    public int getSmartDetFrontPetEnable() {
        return smartDetFrontPetEnable;
    }

    public void setSmartDetFrontPetEnable(int smartDetFrontPetEnable) {
        this.smartDetFrontPetEnable = smartDetFrontPetEnable;
    }

    public int getSmartDetFrontSensitivity() {
        return smartDetFrontSensitivity;
    }

    public void setSmartDetFrontSensitivity(int smartDetFrontSensitivity) {
        this.smartDetFrontSensitivity = smartDetFrontSensitivity;
    }

    private int smartDetFrontAnimalEnable;
    private int smartDetFrontCarEnable;
    private String smartDetFrontDeploymentTime;
    private int smartDetFrontEnable;
    private int smartDetFrontFireEnable;
    private int smartDetFrontFrameEnable;
    private int smartDetFrontNonVehicleEnable;
    private int smartDetFrontPackageEnable;
    private int smartDetFrontPersonEnable;
    private int smartDetFrontPetEnable;
    private int smartDetFrontSensitivity;

    /**
     * Kept apart from smartPolygonRoi, and updated only by its own setter.
     */
    public String getSmartFrontPolygonRoi() {
        return smartFrontPolygonRoi;
    }

    public void setSmartFrontPolygonRoi(String smartFrontPolygonRoi) {
        this.smartFrontPolygonRoi = smartFrontPolygonRoi;
    }

    private String smartFrontPolygonRoi;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getSnoozeInterval() {
        return snoozeInterval;
    }

    public void setSnoozeInterval(int snoozeInterval) {
        this.snoozeInterval = snoozeInterval;
    }

    private int snoozeInterval;

    /**
     * solarPanelAlarmEnable and solarRechargeStatus are separate from solarConnectStatus and
     * sunRechargeW.
     */
    public int getSolarPanelAlarmEnable() {
        return solarPanelAlarmEnable;
    }

    public void setSolarPanelAlarmEnable(int solarPanelAlarmEnable) {
        this.solarPanelAlarmEnable = solarPanelAlarmEnable;
    }

    public int getSolarRechargeStatus() {
        return solarRechargeStatus;
    }

    public void setSolarRechargeStatus(int solarRechargeStatus) {
        this.solarRechargeStatus = solarRechargeStatus;
    }

    private int solarPanelAlarmEnable;
    private int solarRechargeStatus;

    /**
     * Separate from soundDetSensitivity and the boolean soundSwitch.
     */
    public int getSoundDetEnable() {
        return soundDetEnable;
    }

    public void setSoundDetEnable(int soundDetEnable) {
        this.soundDetEnable = soundDetEnable;
    }

    private int soundDetEnable;

    /**
     * A package-private int, unrelated to the boolean soundSwitch.
     */
    public int getSoundSwitchData() {
        return soundSwitchData;
    }

    public void setSoundSwitchData(int soundSwitchData) {
        this.soundSwitchData = soundSwitchData;
    }

    int soundSwitchData;

    /**
     * Stored as an int, so any fractional value is lost before it reaches this setter.
     */
    public int getSunRechargeW() {
        return sunRechargeW;
    }

    public void setSunRechargeW(int sunRechargeW) {
        this.sunRechargeW = sunRechargeW;
    }

    private int sunRechargeW;

    /**
     * An int, with no link to the firmwareVersion or firmwareCode Strings.
     */
    public int getSupport_version() {
        return support_version;
    }

    public void setSupport_version(int support_version) {
        this.support_version = support_version;
    }

    private int support_version;

    /**
     * This enable flag does not check or adjust the temperature and humidity bounds.
     */
    public int getTempHumidityAlarmEnable() {
        return tempHumidityAlarmEnable;
    }

    public void setTempHumidityAlarmEnable(int tempHumidityAlarmEnable) {
        this.tempHumidityAlarmEnable = tempHumidityAlarmEnable;
    }

    private int tempHumidityAlarmEnable;

    /**
     * temperatureMax and temperatureMin are ints stored as given. Nothing enforces min at or below
     * max, and the float temperature is never compared against them here.
     */
    public int getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public int getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    private int temperatureMax;
    private int temperatureMin;

    /**
     * A String, separate from the int isVideoSetPwd flag, and neither updates the other.
     */
    public String getVideoPwd() {
        return videoPwd;
    }

    public void setVideoPwd(String videoPwd) {
        this.videoPwd = videoPwd;
    }

    private String videoPwd;

    /**
     * The backing field for getVideoQuantity near the top of the class.
     */
    private int videoQuantity;

    /**
     * Starts at 0 and accepts any int.
     */
    public int getWarmLightBri() {
        return warmLightBri;
    }

    public void setWarmLightBri(int warmLightBri) {
        this.warmLightBri = warmLightBri;
    }

    private int warmLightBri;

    /**
     * noEatDetEnable, lastEatTime and noEatWaitTime are stored independently. No method here
     * compares lastEatTime against the wait time.
     */
    public int getNoEatDetEnable() {
        return noEatDetEnable;
    }

    public void setNoEatDetEnable(int noEatDetEnable) {
        this.noEatDetEnable = noEatDetEnable;
    }

    public long getLastEatTime() {
        return lastEatTime;
    }

    public void setLastEatTime(long lastEatTime) {
        this.lastEatTime = lastEatTime;
    }

    public int getNoEatWaitTime() {
        return noEatWaitTime;
    }

    public void setNoEatWaitTime(int noEatWaitTime) {
        this.noEatWaitTime = noEatWaitTime;
    }

    /**
     * Non-zero defaults: noEatDetEnable reads 1 and noEatWaitTime reads 6 on a fresh instance.
     * lastEatTime is a long, initialized explicitly to 0L.
     */
    private int noEatDetEnable = 1;
    private long lastEatTime = 0L;
    private int noEatWaitTime = 6;

    /**
     * Held as a String rather than a boolean, so callers compare text to read it.
     */
    private String simIsEsim;

    public String getSimIsEsim() {
        return simIsEsim;
    }

    public void setSimIsEsim(String simIsEsim) {
        this.simIsEsim = simIsEsim;
    }
}
