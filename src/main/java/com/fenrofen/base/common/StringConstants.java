/*
 * Gathers the app's fixed values in one place: server base endpoints, preference store names and
 * keys, bundle and data field names, connection-step codes and String.format patterns. Fields of
 * an interface are implicitly public static final, and every initializer here is a constant
 * expression. The compiler therefore copies each value into any class that reads it, so after a
 * value is edited every class that uses it must be recompiled. Nothing here holds mutable state or
 * needs calls in any order; string keys only match when they are exactly equal, including case.
 */
package com.fenrofen.base.common;

public interface StringConstants {

    /**
     * As a compile-time boolean constant, it lets the compiler leave out the dead branch of any if
     * (IS_TEST) test. Flipping it changes behaviour only in classes that are recompiled
     * afterwards.
     */
    boolean IS_TEST = true;
    // domain
    String SERVER_API_FENROFEN = "https://apis.vendor.example";
    String SERVER_API_HZ = "https://apis-cn-hangzhou.vendor.example";
    String SERVER_API_HZ_PRE = "https://pre-apis.vendor.example";
    String SERVER_API_HZ_DEVELOPMENT = "http://develop.vendor.example";
    String SERVER_API_USA = "https://apis-us-west.vendor.example";
    String SERVER_API_HK_PRE = "https://pre-apis.vendor.example";

    String IOTHUB = "iothub";

    /**
     * Picks the active base endpoint by referring to another constant rather than repeating its
     * text. Pointing it at a different environment constant switches every caller that reads
     * SERVER_API once they are recompiled.
     */
    String SERVER_API = SERVER_API_FENROFEN;

    /**
     * Keys for stored orderings, one for automatic scenes and one for manual scenes; the two need
     * distinct strings so that one ordering never overwrites the other.
     */
    String SP_AUTO_SCENE_SORT_LIST = "auto_scene_sort_list";
    String SP_MANUAL_SCENE_SORT_LIST = "manual_scene_sort_list";

    //preference 字段常量
    String SP_NAME_COMMON = "sp_common";
    String SP_KEY_LOGIN_TYPE = "login_type";
    String SP_KEY_POP_MSG = "pop_msg";
    String SP_KEY_ALERT_SCROE_WINDOW = "score_window";
    String SP_KEY_REMEMBER_PWD = "remember_password";
    String SP_KEY_LOGIN_PWD = "login_password";
    String SP_KEY_AGREE_POLICY = "agree_policy";
    String SP_KEY_COUNTRY_CODE = "country_code";
    String SP_KEY_PHONE_CODE = "phone_code";
    String SP_KEY_BASE_URL = "base_url";
    String SP_KEY_DOOR_EXSIT = "door_exsit";
    String SP_KEY_DOOR_FIRST = "door_first";
    String SP_KEY_HAS_ALARM = "has_alarm";

    String DB_NAME_LOGIN_INFO = "login_info.db";
    String TABLE_NAME_ACCOUNT_PWD = "ACCOUNT_PWD";
    String ACCOUNT_PREFERENCES = "pps_account";
    /**
     * Joins three values with colons: String.format(SAVE_ACCOUNT_FORMAT, "a", "b", "c") gives
     * "a:b:c". If any part itself contains a colon, splitting the result on colons no longer gives
     * back three parts.
     */
    String SAVE_ACCOUNT_FORMAT = "%s:%s:%s";

    // NetWork
    String ACCOUNT = "account";
    String PASSWORD = "password";
    String EMAIL = "email";
    String CHANGE_EMAIL = "change_email";
    String VERIFICATION_CODE = "verificationCode";
    String USER_INFO = "userInfo";
    String API_SERVER = "apiServer";
    String IOT_PROPERTY_INFO = "iotPropertyInfo";
    String MQTT_DATA = "mqttData";
    /**
     * Takes two %s arguments. For example, String.format(MQTT_TOPIC_FORMAT, "x", "y") gives
     * "/point/set/x/y/+". In an MQTT subscription the trailing "+" is the single-level wildcard,
     * so the filter matches exactly one more topic level below "/point/set/x/y/". It does not
     * match deeper levels or the bare prefix.
     */
    String MQTT_TOPIC_FORMAT = "/point/set/%s/%s/+";
    String USER_ACCOUNT = "userAccount";
    String SN_NUM = "snNum";
    String DEVICE_LIST = "device_list";
    String DEVICE_LIST_ORDER = "device_list_order";
    String MSG_TYPE = "msgType";
    String MSG = "msg";
    String MESSAGE = "message";
    String UPLOAD_STATUS = "uploadStatus";
    String LOG_INVALID_TYPE = "invalidtype";
    String LOG_LOGIN_TIME = "logintime";
    String LOG_REMOTE_LOGIN_URL = "url";
    String LOG_INVALID_TIME = "invalidtime";
    String DATA = "data";
    String TIME = "time";
    String TIME_STAMP = "timeStamp";
    String SLEEP = "sleep";
    String SLEEP_TIME = "sleep_time";
    String ENABLE = "enable";
    String OFF = "off";
    String MODE = "mode";
    String MOTION = "motion";
    String MOTION_DETECT = "motion_detect";
    String SOUNDINFOS = "SOUNDINFOS";
    String ADVINFOS = "advInfos";
    String URL_LIST = "urlList";
    String BELL_INFO = "bellInfo";
    String ALARM_TYPE = "alarmtype";
    String MSG_INFO = "msgInfo";
    String DEVICE_ID = "deviceID";
    String DEVICE_TYPE_ID = "deviceTypeID";
    String DEV_TYPE_ID = "devTypeID";
    String DEV_TYPE_4G_TYPE = "devType4GType";
    String SERIES_TYPE_ID = "seriesTypeID";
    String DEVICE_PARAMS = "deviceParams";
    String DEVICE_CONTROLLER = "deviceController";
    String DEVICE_VERSION = "device_version";
    String TYPE = "type";
    String DURATION = "duration";
    String NICKNAME = "nickname";
    String TOKEN = "token";
    String SHARE_CONTACT_INFO = "ShareUserInfo";
    String INTENT_EXTRA_KEY_NOTIFY_MSG = "key_notify_msg";
    String INTENT_EXTRA_KEY_HOME_ID = "key_home_id";
    String INTENT_EXTRA_KEY_SHARE_TYPE = "key_share_type";
    String INTENT_EXTRA_KEY_HOME_SHARE_DATA = "key_home_share_data";
    String SETTING_INFO = "settingInfo";

    String CHIME_INFO = "chimeInfo";
    String BELL_TYPE_ID = "bellTypeID";
    String BELL_VOLUME = "bellVolume";
    String CHIME_TYPE_ID = "chimeTypeID";


    String SETTING_PIR_INFO = "settingPirInfo";
    String SETTING_MOTION_INFO = "settingMotionInfo";
    String SETTING_DAY_NIGHT_INFO = "settingDayNightInfo";
    String SETTING_SOUND_INFO = "settingSoundInfo";
    String SETTING_ITEM_INFO = "settingItemInfo";
    String UPGRADE_INFO = "upgrade_info";
    /**
     * Two-letter lowercase ISO 639-1 language codes; checks against Locale.getLanguage() results
     * must compare them in lowercase.
     */
    String ENGLISH_LANGUAGE = "en";
    String CHINESE_LANGUAGE = "zh";
    String FRENCH_LANGUAGE = "fr";
    String GERMAN_LANGUAGE = "de";
    String JAPAN_LANGUAGE = "ja";
    String SPANISH_LANGUAGE = "es";
    String KOREAN_LANGUAGE = "ko";
    String APP_STORE_CHANNEL = "APP_STORE_CHANNEL";

    String COUNTRY_CODE = "countryCode";
    /**
     * Uppercase two-letter ISO 3166-1 country code, the same form Locale.getCountry() returns.
     */
    String US = "US";
    String UPGRADE_PLAN = "upgrade_plan";
    String SMART_CONFIG = "smartConfig";
    String APP_UPDATE_URL = "apk_url";

    String AP_MODE = "ApMode";
    String VERSION = "version";
    String IS_ADD_MODE = "isAddMode";
    String VIDEO_PATH = "videoPath";

    String VIDEO_TYPE_PREFERENCE = "videoType_Preference";
    String VIDEO_TYPE_EXT = "extend";

    String VOICE_STATUS_PREFERENCE = "videoType_Preference";
    String PUSH_MESSAGE = "push_message";
    String IS_FROM_MESSAGE = "isFromMessage";
    String SCAN_DEVICE_STATUS = "SCAN_DEVICE_STATUS";
    String AUTO_BIND_SN_NUMS = "auto_bind_sn_nums";

    //ota 升级
    String EVT = "evt";
    String T = "t";
    String FQ = "fq";
    String FLD = "FALIDA";
    String FLDU = "FALIDAU";
    String TRAFFIC = "TRAFFIC";
    String COMMON_PREFERENCES = "com_preference";
    String FLAG_CHIME = "FLAG_CHIME";

    String REGION = "region";
    String REGIONS = "regions";
    String REGION_INFO = "regionInfo";
    String REGION_MAP = "region_map";
    /**
     * Joins two values with no separator, so ("ab", "c") and ("a", "bc") both give "abc". The
     * parts can only be told apart if one of them has a fixed length.
     */
    String REGION_FORMAT = "%s%s";
    String DISTRIBUTION_TYPE = "DistributionType";
    String DISTRIBUTION_ADD_TO_SERVER_LIST = "DistributionAddToServerList";
    String USER_QR_CODE_KEY = "WYQRCodeAccount";
    String UPLOAD = "upload";

    //IPC
    String DESIRED = "desired";
    String REPORTED = "reported";

    String CAMERA_INFO = "cameraInfo";
    String NVR_INFO = "NVRInfo";
    String CAMERAS = "cameras";
    String NOISE_TYPE = "noise_type";
    String BACK_HOME = "back_home";

    String ONLINE_HELP_URL = "onlineHelpUrl";

    String IS_ALARM_PLAN = "isAlarmPlan";
    String IS_LIGHTING_PLAN = "isLightingPlan";
    String IS_JINGLE_PLAN = "isJinglePlan";
    String IS_SOUND_LIGHT_ALARM_PLAN = "isSoundLightAlarmPlan";

    /**
     * Same uppercase two-letter country code form as US above.
     */
    String COUNTRY_CODE_CHINA = "CN";

    String SEARCH_MODE = "search_mode";
    String IS_SIMPLIFY_LIST = "is_simplify_list";
    String JINGLE_VOLUME = "jingle_volume";

    String MSG_TIME = "msgTime";

    String NVR = "NVR";
    /**
     * These three are one-character strings rather than chars. Passing CHARACTER_PLUS straight to
     * String.split or replaceAll throws PatternSyntaxException, because those methods read their
     * argument as a regex and "+" is a quantifier with nothing before it. Pattern.quote or
     * String.replace avoids this. The semicolon and colon have no special meaning in a regex.
     */
    String CHARACTER_PLUS = "+";
    String CHARACTER_SEMICOLON = ";";
    String CHARACTER_COLON = ":";

    String BELL_VOICE = "bellVoice";
    String SSID = "ssid";
    String BSSID = "bssid";
    String WIFI_NAME = "wifi_name";
    String WIFI_PWD = "wifi_pwd";
    /**
     * Band labels as plain text ("2.4G" and "5G"), not numbers, so they only match strings spelled
     * exactly this way.
     */
    String WLAN_2G = "2.4G";
    String WLAN_5G = "5G";

    String SPEAK_TIME = "speak_time";
    String SPEECH = "speed";
    String SENSITIVITY = "sensitivity";
    String BIND_SUCCESS = "bindSuccess";
    String DEVICE_NAME = "deviceName";
    String WIFI_DESC = "wifidesc";

    String PHONE_CODE = "phoneCode";

    String SCAN_CODE_UUID = "SCAN_CODE_UUID";
    String SCAN_CODE_RESULT = "SCAN_CODE_RESULT";
    String SCAN_CODE = "SCAN_CODE";

    //蓝牙扫描二维码内容 开始
    String UUID = "uuid";
    String DEVICE_UUID = "deviceUUID";
    String SCAN_RESULT = "ScanResult";
    String SCAN_SET_CODE = "SCAN_SET_CODE";
    String SIGN = "sign";
    String HAS_CONNECTED = "hasConnected";
    String ACTIVITY_TYPE = "activityType";
    String WIFI_MODE = "wifi_mode";
    String CHANNEL = "channel";
    String IS_BINDING_TY = "isBindingTY";
    String CHOOSE_BLE_DEV_INFO = "choose_ble_dev_info";
    String CONNECT_SET = "bellVolume";

    /**
     * Marks whether a connection attempt is the first one (0) or a repeat (1). As plain ints, any
     * other value passes the type check just as well.
     */
    int CONNECT_FIRST = 0;
    int CONNECT_RETRY = 1;
    /**
     * Consecutive step codes from 1 to 5, one per stage of the connection setup.
     */
    int RETRY_CONNECT_SET_1 = 1;//get
    int RETRY_CONNECT_SET_2 = 2;//发送wifi配置
    /**
     * The only step code in this run with no stage noted beside it.
     */
    int RETRY_CONNECT_SET_3 = 3;
    int RETRY_CONNECT_SET_4 = 4;//发送Token
    int RETRY_CONNECT_SET_5 = 5;//发送域名

    //12小时制
    String SP_OPEN_12_HOUR_FORMAT = "open_12_hour_format";

    //app demo 定制化
    String SP_KEY_CUSTOM_UI_ENABLE = "custom_ui_enable";
    String SP_KEY_CUSTOM_UI_TYPE = "custom_ui_type";

    //首次点击预览
    String SP_KEY_FIRST_PREVIEW = "first_preview";

    //家庭ID
    String SP_HOME_ID = "home_id";
    String SP_MSG_ID = "msg_id";
    String FAMILY_ID = "family_id";
    String ROOM_ID = "room_id";

    //风铃声音
    String SP_PLAY_SOUND = "com_preference";
    String SP_PLAY_SOUND_ISPLAY = "isPlay";

    //是否需要保存日志
    String SP_BURIED_POINT_CONFIG = "buried_point_config";

    // Bundle Key
    String SCREEN_SHOT = "screenshot";
    String CLOSE_PREVIEW = "closePreview";
    String WIFINAME = "WIFINAME";
    String WIFIPWD = "WIFIPWD";
    String SHOW_OTHER = "show_other";
    String FROM_MY_INFOMATION = "from_my_information";
    String FRAGMENT_TYPE = "fragment_type";
    String FLOATING_BACK = "floating_back";

    String FROM_PREVIEW = "fromPreview";
    String ROOM_MANAGER_SOURCE = "room_manager_source";
    String IS_CANCEL = "is_cancel";
    String POSITION = "position";


    //模块灵敏度，缓存的模块信息
    String PIR_LEVEL = "PirLevel";

    //设备链接，端链接打点
    String TEST_CASE_TYPE = "test_case_type";
    String TEST_CASE_ENTITY = "test_case_entity";
    String TEST_CASE_INTERVAL = "test_case_interval";
    String TEST_CASE_TIMES = "test_case_times";
    String DEV_ADD_ERROR_MSG = "DEV_ADD_ERROR_MSG";

    //播放模式（休眠后）
    String SLEEP_TIME_INFO_LIST = "SleepTimeInfoList";
    String SLEEP_TIME_INFO = "SleepTimeInfo";
    String VERSION_IGNORE = "version_ignore";
    String TV_SIZE = "TV_SIZE";
    String TV_PX = "TV_PX";
    String TV_TAKE_PHOTOS = "TV_PX";

    //单选 widget
    //选中一个的时候返
    String MORE_CHOOSE_ONE = "MORE_CHOOSE_ONE_CALLBACK";
    String MORE_CHOOSE_ONE_SEND_LIST = "MORE_CHOOSE_ONE_SEND_LIST";
    String MORE_CHOOSE_ONE_SEND_TITLE = "MORE_CHOOSE_ONE_SEND_TITLE";
    String MORE_CHOOSE_ONE_SEND_INTRO = "MORE_CHOOSE_ONE_SEND_INTRO";
    String MORE_CHOOSE_ONE_SEND_INTRO_BOTTOM = "MORE_CHOOSE_ONE_SEND_INTRO_BOTTOM";
    String MORE_CHOOSE_ONE_DP = "MORE_CHOOSE_ONE_DP";

    //auth shared environment key
    String PARTNER_ID = "partnerId";

    String SP_KEY_PREVIEW_COUNT = "preview_count";
    String SP_KEY_HARD_DECODING = "hard_decoding";
    String SP_KEY_KEEP_ALIVE = "keep_alive";
    String SP_KEY_WINDOW_PREVIEW = "window_preview";
    String SP_KEY_WINDOW_SCALE = "window_scale";
    String SP_KEY_FIRST_ENTER_CHARM = "firstEnterCharm";

    //视频在监控画面提示开关
    String SP_VOICE_BELL_FLOATING = "voice_bell_floating";

    //用于判断添加设备时是有网线还是无网线 2.5hz判断
    String SP_HAVE_BELL = "have_bell";
    String DEVICE_SUPPORT_2_5HZ = "DEVICE_SUPPORT_2_5HZ";
    String OPPO_KEY = "com.oppo.push.api_key";
    String OPPO_SECRET = "com.oppo.push.app_secret";

    String SOURCEAPP = "SOURCEAPP";

    //小米推送
    String XIAOMI_APPID = "XIAOMI_APPID";

    String XIAOMI_APPKEY = "XIAOMI_APPKEY";

    /**
     * A numeric-looking value kept as a String; comparing it with an int never matches.
     */
    String CHANNEL_ID_UPDATE = "11111";

    String CURRENT_FAMILY_ID = "current_family_id";

    String IS_DELAY_INIT = "IS_DELAY_INIT";

    //连接IPC成功后再提示连接云
    String CONNECT_IPC_SUCCESS = "connect_ipc_success";

    //第一次添加的逻辑
    String SP_FIRST_SHOW_SETUP_HINT = "first_show_setup_hint";
    String SP_FIRST_ENTER_GUIDE = "first_enter_guide";

    String SP_SHOW_HOME_GUIDE = "show_home_guide";
    String SP_SHOW_MINE_GUIDE = "show_mine_guide";
    String SP_SHOW_MSG_GUIDE = "show_msg_guide";
    String SP_OPEN_PREVIEW_GUIDE = "open_preview_guide";
    String SP_OPEN_PREVIEW_GUIDE_SLIDING = "open_preview_guide_sliding";
    String SP_OPEN_MULTI_VIEW_GUIDE = "open_multi_view_guide";

    //展示连接失败WiFi配置页面
    String SP_SHOW_SETUP_HINT = "show_setup_hint";

    String VERSION_IGNORE_1 = "version_ignore_1";

    //门铃门锁弹窗
    String SP_SHOW_DOORBELL_SCREEN_LOCK_GUIDE = "show_doorbell_screen_lock_guide";

    //通知提醒
    String SP_OPEN_NOTIFICATION = "open_notification";
    String SP_OPEN_NOTIFICATION_OPPO = "open_notification_oppo";
    //引导评分
    String SP_OPEN_RATE = "open_rate";
    //门锁指纹和密码锁开关
    String SP_OPEN_FINGERPRINT_LOCK = "open_fingerprint_lock";

    //call ring开关
    String SP_OPEN_CALL_RING = "open_call_ring";

    // format strings
    String PRICE_FORMAT = "%s";
    /**
     * Puts the single character U+FFE5 in front of the amount with no space. The escape keeps the
     * source file plain ASCII while still producing that one character.
     */
    String PRICE_RMB_FORMAT = "\uffe5%s";
    /**
     * Puts a dollar sign in front of the amount with no space: "12.50" becomes "$12.50". Because
     * this is a format string, a literal percent sign would have to be written as %%.
     */
    String PRICE_US_FORMAT = "$%s";
    /**
     * Needs three int arguments, each padded to at least two digits. For example, (1, 5, 9) gives
     * "01:05:09". Values of 100 or more print in full, so (100, 0, 0) gives "100:00:00". Passing a
     * long works, but a String or Double argument throws IllegalFormatConversionException.
     */
    String TIME_FORMAT = "%02d:%02d:%02d";
    /**
     * Pads three ints to widths 4, 2 and 2 with no separators, so (5, 3, 4) gives "00050304".
     * In-range values always give eight digits, which makes results sort correctly as plain
     * strings. Wider numbers break that fixed width.
     */
    String YEAR_MONTH_DAY = "%04d%02d%02d";

}
