/*
 * Mirrors the property set a device reports, from network and detection switches to storage,
 * sleep, ONVIF, chime, power and firmware values, as one flat mutable bean. Each field has a
 * matching getter and setter that store and return it unchanged. No method reads another field, so
 * keeping related values consistent is up to whoever fills the bean. Switches and levels are ints,
 * lists and schedules are strings, and only temperature is a float; a fresh instance has every
 * number at 0 and every string null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The properties a device reports to the IoT platform.
 */
public class IotPropertyInfo implements Serializable {
    /**
     * Each *Enable value is an int, so any number can be stored; 0 is also the default, so an
     * unset switch and one reported as 0 read the same. No serialVersionUID is declared, so any
     * field change alters the derived stream id.
     */
    private int cloudUploadEnable;
    private int rotateEnable;
    private int ledEnable;
    private String wifiName;
    /**
     * wifiStrength is a bare int with no scale fixed here; ip and mac stay strings and are neither
     * parsed nor checked.
     */
    private int wifiStrength;
    private String ip;
    /**
     * netMode is an int code with no constants in this class.
     */
    private int netMode;
    private String mac;
    private int motionDetEnable;
    /**
     * Sensitivities are ints with no range check; the setters store whatever is passed.
     */
    private int motionDetSensitivity;
    private int soundDetEnable;
    private int soundDetSensitivity;
    /**
     * The human detection, tracking and frame switches are independent fields; turning detection
     * off does not clear tracking or framing.
     */
    private int humanDetEnable;
    private int humanTrackEnable;
    private int humanFrameEnable;
    private int cryDetEnable;
    /**
     * dayNightMode, sdRecordType and sdStatus are int codes whose meanings are not defined in this
     * class.
     */
    private int dayNightMode;
    private int sdRecordType;
    /**
     * A bare int; no unit is attached here.
     */
    private int sdRecordDuration;
    private int sdStatus;
    /**
     * Capacities are strings, so comparing them needs parsing first: compared as text, "9" sorts
     * after "16".
     */
    private String sdCapacity;
    private String sdRemainingCapacity;
    /**
     * sleepMode is an int; the sleep schedule and sleep Wi-Fi beside it are strings held as given.
     */
    private int sleepMode;
    /**
     * sleepTimeList and alarmPlanList are lists carried as single strings. This class does not
     * split or parse them, so their format is fixed by whoever produces and reads them.
     */
    private String sleepTimeList;
    private String sleepWifi;
    private String alarmPlanList;
    /**
     * The ONVIF switch, password, password status and URL are four independent fields; setting the
     * password does not change onvifPwdStatus.
     */
    private int onvifEnable;
    private String onvifPwd;
    private int onvifPwdStatus;
    private String onvifUrl;
    private int h265Enable;
    /**
     * temperature is the only float, so it keeps fractions such as 21.5, while humidity is an int
     * and cannot hold one.
     */
    private float temperature;
    private int humidity;
    /**
     * snoozeInterval and recordSwitch are bare ints; neither has a unit or allowed values defined
     * here.
     */
    private int snoozeInterval;
    private int recordSwitch;
    /**
     * Chime ring and chime motion each pair a URI string with an int volume; chimeRingType is a
     * separate int code.
     */
    private String chimeRingUri;
    private int chimeRingVolume;
    private String chimeMotionUri;
    private int chimeMotionVolume;
    private int chimeRingType;
    /**
     * Named oTAUpgradeStatus, but a JavaBeans introspector derives the property "OTAUpgradeStatus"
     * from its accessors, because a name whose first two letters are capitals keeps its case.
     * Tools that map by field and tools that map by accessor therefore use different names.
     */
    private int oTAUpgradeStatus;
    /**
     * The PIR switch and sensitivity are separate from the motion detection pair above; neither
     * setter touches the other.
     */
    private int pirDetEnable;
    private int pirDetSensitivity;
    private int speakVolume;
    /**
     * powerType, chargeStatus and the battery values are independent ints; batteryPercent is not
     * clamped to 0-100 and is not derived from batteryRemaining.
     */
    private int powerType;
    private int batteryPercent;
    private int batteryRemaining;
    private int chargeStatus;
    /**
     * The mechanical and wireless chime switches are separate fields, so both may be nonzero at
     * once.
     */
    private int mechanicalChimeEnable;
    private int wirelessChimeEnable;
    private int wirelessChimeVolume;
    /**
     * wirelessChimeSongs holds the whole song list as one string and wirelessChimeSelectSong holds
     * the chosen one; nothing checks that the choice is in the list.
     */
    private String wirelessChimeSongs;
    private String wirelessChimeSelectSong;
    /**
     * wakeAlertTime is kept as text, not as a parsed time.
     */
    private String wakeAlertTime;
    /**
     * The cover and down detection switches are ints like the other *Enable fields, with 0 as
     * their default.
     */
    private int coverDetEnable;
    private int downDetEnable;
    /**
     * deviceSimInfo is one string; any SIM details inside it are not split out here.
     */
    private String deviceSimInfo;
    /**
     * Identity and firmware values are strings; userId is a String here, unlike the long userID in
     * FenrofenFriend.
     */
    private String userId;
    private String deviceKey;
    /**
     * firmwareCode and firmwareVersion are kept apart, and no method here compares them; ordering
     * versions as text would rank "1.10" below "1.9".
     */
    private String firmwareCode;
    private String firmwareVersion;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public void setFirmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    public int getCloudUploadEnable() {
        return cloudUploadEnable;
    }

    public void setCloudUploadEnable(int cloudUploadEnable) {
        this.cloudUploadEnable = cloudUploadEnable;
    }

    public int getRotateEnable() {
        return rotateEnable;
    }

    public void setRotateEnable(int rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public int getLedEnable() {
        return ledEnable;
    }

    public void setLedEnable(int ledEnable) {
        this.ledEnable = ledEnable;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getMotionDetEnable() {
        return motionDetEnable;
    }

    public void setMotionDetEnable(int motionDetEnable) {
        this.motionDetEnable = motionDetEnable;
    }

    public int getMotionDetSensitivity() {
        return motionDetSensitivity;
    }

    public void setMotionDetSensitivity(int motionDetSensitivity) {
        this.motionDetSensitivity = motionDetSensitivity;
    }

    public int getSoundDetEnable() {
        return soundDetEnable;
    }

    public void setSoundDetEnable(int soundDetEnable) {
        this.soundDetEnable = soundDetEnable;
    }

    public int getSoundDetSensitivity() {
        return soundDetSensitivity;
    }

    public void setSoundDetSensitivity(int soundDetSensitivity) {
        this.soundDetSensitivity = soundDetSensitivity;
    }

    public int getHumanDetEnable() {
        return humanDetEnable;
    }

    public void setHumanDetEnable(int humanDetEnable) {
        this.humanDetEnable = humanDetEnable;
    }

    public int getHumanTrackEnable() {
        return humanTrackEnable;
    }

    public void setHumanTrackEnable(int humanTrackEnable) {
        this.humanTrackEnable = humanTrackEnable;
    }

    public int getHumanFrameEnable() {
        return humanFrameEnable;
    }

    public void setHumanFrameEnable(int humanFrameEnable) {
        this.humanFrameEnable = humanFrameEnable;
    }

    public int getCryDetEnable() {
        return cryDetEnable;
    }

    public void setCryDetEnable(int cryDetEnable) {
        this.cryDetEnable = cryDetEnable;
    }

    public int getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    public int getSdRecordType() {
        return sdRecordType;
    }

    public void setSdRecordType(int sdRecordType) {
        this.sdRecordType = sdRecordType;
    }

    public int getSdRecordDuration() {
        return sdRecordDuration;
    }

    public void setSdRecordDuration(int sdRecordDuration) {
        this.sdRecordDuration = sdRecordDuration;
    }

    public int getSdStatus() {
        return sdStatus;
    }

    public void setSdStatus(int sdStatus) {
        this.sdStatus = sdStatus;
    }

    public String getSdCapacity() {
        return sdCapacity;
    }

    public void setSdCapacity(String sdCapacity) {
        this.sdCapacity = sdCapacity;
    }

    public String getSdRemainingCapacity() {
        return sdRemainingCapacity;
    }

    public void setSdRemainingCapacity(String sdRemainingCapacity) {
        this.sdRemainingCapacity = sdRemainingCapacity;
    }

    public int getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public String getSleepTimeList() {
        return sleepTimeList;
    }

    public void setSleepTimeList(String sleepTimeList) {
        this.sleepTimeList = sleepTimeList;
    }

    public String getSleepWifi() {
        return sleepWifi;
    }

    public void setSleepWifi(String sleepWifi) {
        this.sleepWifi = sleepWifi;
    }

    public String getAlarmPlanList() {
        return alarmPlanList;
    }

    public void setAlarmPlanList(String alarmPlanList) {
        this.alarmPlanList = alarmPlanList;
    }

    public int getOnvifEnable() {
        return onvifEnable;
    }

    public void setOnvifEnable(int onvifEnable) {
        this.onvifEnable = onvifEnable;
    }

    public String getOnvifPwd() {
        return onvifPwd;
    }

    public void setOnvifPwd(String onvifPwd) {
        this.onvifPwd = onvifPwd;
    }

    public int getOnvifPwdStatus() {
        return onvifPwdStatus;
    }

    public void setOnvifPwdStatus(int onvifPwdStatus) {
        this.onvifPwdStatus = onvifPwdStatus;
    }

    public String getOnvifUrl() {
        return onvifUrl;
    }

    public void setOnvifUrl(String onvifUrl) {
        this.onvifUrl = onvifUrl;
    }

    public int getH265Enable() {
        return h265Enable;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
    }

    /**
     * Returns the float as stored; printing it may show binary rounding, so 0.1f widened to double
     * prints 0.10000000149011612.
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

    public int getSnoozeInterval() {
        return snoozeInterval;
    }

    public void setSnoozeInterval(int snoozeInterval) {
        this.snoozeInterval = snoozeInterval;
    }

    public int getRecordSwitch() {
        return recordSwitch;
    }

    public void setRecordSwitch(int recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    public String getChimeRingUri() {
        return chimeRingUri;
    }

    public void setChimeRingUri(String chimeRingUri) {
        this.chimeRingUri = chimeRingUri;
    }

    public int getChimeRingVolume() {
        return chimeRingVolume;
    }

    public void setChimeRingVolume(int chimeRingVolume) {
        this.chimeRingVolume = chimeRingVolume;
    }

    public String getChimeMotionUri() {
        return chimeMotionUri;
    }

    public void setChimeMotionUri(String chimeMotionUri) {
        this.chimeMotionUri = chimeMotionUri;
    }

    public int getChimeMotionVolume() {
        return chimeMotionVolume;
    }

    public void setChimeMotionVolume(int chimeMotionVolume) {
        this.chimeMotionVolume = chimeMotionVolume;
    }

    public int getChimeRingType() {
        return chimeRingType;
    }

    public void setChimeRingType(int chimeRingType) {
        this.chimeRingType = chimeRingType;
    }

    public int getOTAUpgradeStatus() {
        return oTAUpgradeStatus;
    }

    public void setOTAUpgradeStatus(int oTAUpgradeStatus) {
        this.oTAUpgradeStatus = oTAUpgradeStatus;
    }

    public int getPirDetEnable() {
        return pirDetEnable;
    }

    public void setPirDetEnable(int pirDetEnable) {
        this.pirDetEnable = pirDetEnable;
    }

    public int getPirDetSensitivity() {
        return pirDetSensitivity;
    }

    public void setPirDetSensitivity(int pirDetSensitivity) {
        this.pirDetSensitivity = pirDetSensitivity;
    }

    public int getSpeakVolume() {
        return speakVolume;
    }

    public void setSpeakVolume(int speakVolume) {
        this.speakVolume = speakVolume;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public int getBatteryRemaining() {
        return batteryRemaining;
    }

    public void setBatteryRemaining(int batteryRemaining) {
        this.batteryRemaining = batteryRemaining;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getMechanicalChimeEnable() {
        return mechanicalChimeEnable;
    }

    public void setMechanicalChimeEnable(int mechanicalChimeEnable) {
        this.mechanicalChimeEnable = mechanicalChimeEnable;
    }

    public int getWirelessChimeEnable() {
        return wirelessChimeEnable;
    }

    public void setWirelessChimeEnable(int wirelessChimeEnable) {
        this.wirelessChimeEnable = wirelessChimeEnable;
    }

    public int getWirelessChimeVolume() {
        return wirelessChimeVolume;
    }

    public void setWirelessChimeVolume(int wirelessChimeVolume) {
        this.wirelessChimeVolume = wirelessChimeVolume;
    }

    public String getWirelessChimeSongs() {
        return wirelessChimeSongs;
    }

    public void setWirelessChimeSongs(String wirelessChimeSongs) {
        this.wirelessChimeSongs = wirelessChimeSongs;
    }

    public String getWirelessChimeSelectSong() {
        return wirelessChimeSelectSong;
    }

    public void setWirelessChimeSelectSong(String wirelessChimeSelectSong) {
        this.wirelessChimeSelectSong = wirelessChimeSelectSong;
    }

    public String getWakeAlertTime() {
        return wakeAlertTime;
    }

    public void setWakeAlertTime(String wakeAlertTime) {
        this.wakeAlertTime = wakeAlertTime;
    }

    public int getCoverDetEnable() {
        return coverDetEnable;
    }

    public void setCoverDetEnable(int coverDetEnable) {
        this.coverDetEnable = coverDetEnable;
    }

    public int getDownDetEnable() {
        return downDetEnable;
    }

    public void setDownDetEnable(int downDetEnable) {
        this.downDetEnable = downDetEnable;
    }

    public String getDeviceSimInfo() {
        return deviceSimInfo;
    }

    public void setDeviceSimInfo(String deviceSimInfo) {
        this.deviceSimInfo = deviceSimInfo;
    }
}
