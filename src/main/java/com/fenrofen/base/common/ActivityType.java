/*
 * Integer codes held as public static final constants with no behaviour. Together they cover every
 * value from 0 to 96, but several names share a value, so a comparison against one of them also
 * matches its partners and a switch can hold only one case label per shared value. Declaration
 * order does not follow value order, so check the whole list before choosing a new number.
 */
package com.fenrofen.base.common;

/**
 * 常量
 *
 */
public class ActivityType {
    public static final int ACTIVITY_REGISTER = 0;
    public static final int ACTIVITY_FRAMERATE = 1;
    public static final int ACTIVITY_MIRROR = 2;
    public static final int ACTIVITY_MOTION = 3;
    public static final int ACTIVITY_FORMATSD = 4;
    public static final int ACTIVITY_SHAREDEVICE = 5;
    public static final int ACTIVITY_MESSAGESYS = 6;
    public static final int ACTIVITY_MESSAGEDEVICE = 7;
    public static final int ACTIVITY_CAMERSSETINT = 8;
    public static final int ACTIVITY_WIFILIST = 9;
    public static final int ACTIVITY_SIGPLAY = 10;
    public static final int ACTIVITY_PWD = 11;
    public static final int ACTIVITY_TIMEZONR = 12;
    public static final int ACTIVITY_UPDATEDEVICE = 13;
    public static final int ACTIVITY_APSETTING = 14;
    public static final int ACTIVITY_USERACCOUNT = 15;
    public static final int ACTIVITY_EDITNICKNAME = 16;
    public static final int ACTIVITY_ADDMETHOD = 17;
    public static final int ACTIVITY_SCAN = 18;
    public static final int ACTIVITY_NVR_ADDMEDTHOD = 19;
    public static final int ACTIVITY_NVR_SETTING = 20;
    public static final int ACTIVITY_FORMATNVRSD = 21;
    public static final int ACTIVITY_CHANGE_ICON = 22;
    public static final int ACTIVITY_WELCOM = 23;
    public static final int ACTIVITY_ADV = 24;
    public static final int ACTIVITY_NVRSETTING = 25;
    public static final int ACTIVITY_ADD_NVR_CAMERA = 26;
    public static final int ACTIVITY_REMOVE_CAMERA = 27;
    public static final int ACTIVITY_SETSLEEPTIME = 28;
    public static final int ACTIVITY_HOMESETTING = 29;
    public static final int ACTIVITY_HOMEMODE = 30;
    public static final int ACTIVITY_NVRWIFI = 31;
    public static final int ACTICITY_LOCARION = 32;
    public static final int ACTIVITY_SLEEPMODE = 33;
    public static final int ACTIVITY_HPMODEMETHMODOMEMODE = 34;
    public static final int ACTIVITY_SEARCHCANERARESLUT = 35;
    public static final int ACTIVITY_QR_CODE = 36;
    public static final int ACTIVITY_APMODE = 37;
    public static final int ACTIVITY_ROISETTING = 38;
    public static final int ACTIVITY_FORCEUPDATEDEVICE = 39;
    public static final int ACTIVITY_ClOUD_PAY = 40;
    public static final int ACTIVITY_CLOUID = 41;
    public static final int ACTIVITY_DECIBEL = 42;
    public static final int ACTIVITY_FRIEND = 43;
    public static final int ACTIVITY_PIR = 44;
    public static final int ACTIVITY_WORD = 45;
    public static final int ACTIVITY_BELL_VOLUME = 46;
    public static final int ACTIVITY_BELL_POWER = 47;
    public static final int ACTIVITY_CHARM_SETTING = 48;
    public static final int ACTIVITY_BELL_LOCK = 49;
    public static final int ACTIVITY_BELL_SETTING = 50;
    public static final int ACTIVITY_BEG_PERMISSION = 51;
    public static final int ACTIVITY_REGION = 52;
    public static final int DISTRBUTION_ACTIVITY = 53;
    /**
     * 54 is also assigned to ACTIVITY_DAY_NIGHT below, so the two compare equal.
     */
    public static final int ACTIIVTY_ADD4GDEV = 54;
    public static final int ACTIIVTY_QR_HELP = 55;
    public static final int ACTIVITY_MESSAGE_SETTING = 56;
    public static final int ACTIVITY_SCAN_OPERATION = 57;
    public static final int ACTIVITY_ADD_SERIES_TYPE = 58;
    public static final int ACTIVITY_POWER_ON = 59;
    public static final int ACTIVITY_RESET_DEVICE = 60;
    /**
     * 61 is also assigned to ACTIVITY_LIGHT_SCHEDULE below.
     */
    public static final int ACTIVITY_CONFIG_WIFI = 61;
    /**
     * Same value as ACTIIVTY_ADD4GDEV, so a check for either also matches the other.
     */
    public static final int ACTIVITY_DAY_NIGHT = 54;
    /**
     * 62 is also assigned to ACTIVITY_SELECT_VISUAL_BELL below.
     */
    public static final int ACTIVITY_LIGHT_MOTION = 62;
    /**
     * 63 is also assigned to ACTIVITY_PREP_INSTALL_BELL below.
     */
    public static final int ACTIVITY_FLIGHT_LIGHT = 63;
    /**
     * Same value as ACTIVITY_CONFIG_WIFI.
     */
    public static final int ACTIVITY_LIGHT_SCHEDULE = 61;
    /**
     * 64 is also assigned to ACTIVITY_GUIDE_INSTALL_BELL on the next line.
     */
    public static final int Activity_INPUT_ACTIVITY = 64;
    public static final int ACTIVITY_GUIDE_INSTALL_BELL = 64;
    /**
     * 65 is also assigned to ACTIVITY_DONE_INSTALL_BELL on the next line.
     */
    public static final int Activity_DETECTION_ALARM = 65;
    public static final int ACTIVITY_DONE_INSTALL_BELL = 65;
    /**
     * 66 is used by three names: this one, ACTIVITY_DISTRIBUTION and ACTIVITY_LIGHT_DISTRIBUTION;
     * DISTRBUTION_ACTIVITY is a different code, 53.
     */
    public static final int Activity_BASIC_FEATURE = 66;
    public static final int ACTIVITY_DISTRIBUTION = 66;
    public static final int ACTIVITY_LIGHT_DISTRIBUTION = 66;
    public static final int Activity_ONVIF = 67;
    /**
     * Same value as ACTIVITY_FLIGHT_LIGHT.
     */
    public static final int ACTIVITY_PREP_INSTALL_BELL = 63;
    /**
     * Same value as ACTIVITY_LIGHT_MOTION.
     */
    public static final int ACTIVITY_SELECT_VISUAL_BELL = 62;
    /**
     * 68 closes the run declared so far; the codes that follow resume at 69, except the next
     * constant.
     */
    public static final int ACTIVITY_MY_INFORMATION = 68;


    /**
     * Declared out of value order: 94 fits between 93 and 95, yet 69 follows it here.
     */
    public static final int ACTIVITY_BT_SEARCH_DEVICE = 94;
    public static final int ACTIVITY_DEVICE_SHARE_TYPE = 69;
    public static final int ACTIVITY_SCAN_QR_CODE = 70;


    public static final int ACTIVITY_INPUT_SHARE_ACCOUNT = 71;

    public static final int ACTIVITY_SLEEP_TIME_LIST = 72;
    public static final int ACTIVITY_CONTACT_SEARCH_RESULT  = 73;

    public static final int ACTIVITY_CHIME_DEVICE_HEALTH  = 74;
    public static final int ACTIVITY_CHIME_DEVICE_LIST = 75;
    public static final int ACTIVITY_CHIME_NETWORK = 76;
    public static final int ACTIVITY_CHIME_SNOOZE  = 77;
    public static final int ACTIVITY_CHIME_MODIFY_NICKNAME = 78;
    public static final int ACTIVITY_CHIME_PLAN = 79;
    public static final int ACTIVITY_CHIME_AUDIO_SETTINGS = 80;
    public static final int ACTIVITY_CHIME_SD_MANAGE = 81;
    public static final int ACTIVITY_CHIME_FIRMWARE = 82;
    public static final int ACTIVITY_CHIME_SD_MANAGE_BASEINFO = 83;
    public static final int ACTIVITY_CHIME_SD_MANAGE_RECORD = 84;
    public static final int ACTIVITY_CHIME_SD_MANAGE_FORMAT = 85;
    public static final int ACTIVITY_VOICE_BELL_CALL = 86;
    public static final int ACTIVITY_VOICE_BELL_SETTING = 87;
    /**
     * The five COMMON codes take 88 through 92 in order.
     */
    public static final int ACTIVITY_COMMON_1 = 88;
    public static final int ACTIVITY_COMMON_2 = 89;
    public static final int ACTIVITY_COMMON_3 = 90;
    public static final int ACTIVITY_COMMON_4 = 91;
    public static final int ACTIVITY_COMMON_5 = 92;

    public static final int ACTIVITY_WIRED_OPERATION = 93;
    /**
     * 95 and 96 follow the out-of-order 94, making 96 the highest code.
     */
    public static final int ACTIVITY_TAKE_PHOTOS_PX = 95;
    public static final int ACTIVITY_TAKE_PHOTOS_SIZE = 96;

}
