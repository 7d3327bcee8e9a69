/*
 * Gathers page navigation route paths as public string constants, one per screen or service,
 * grouped by a leading segment such as /app, /module_device, /module_add_device or /module_family.
 * The class holds no state and no methods. Callers refer to the constants by name. Each is a
 * compile-time constant, so its value is copied into callers when they compile, and changing a
 * path needs those callers rebuilt. Values must stay distinct, or two constants could no longer
 * tell their routes apart.
 */
package com.fenrofen.base.route_name;

/**
 * 页面跳转路由
 */

public class AppSkip {
    //app
    //启动页
    public static final String SPLASH_ACTIVITY = "/app/splash/activity";
    //登录页
    public static final String LOGIN_ACTIVITY = "/app/login/activity";
    /**
     * Differs from LOGIN_ACTIVITY only by the letters is appended to its last segment with no
     * slash, so it is a separate path, not a child of it.
     */
    public static final String LOGIN_ACTIVITY_IS = "/app/login/activityis";

    //主页面
    public static final String MAIN_ACTIVITY = "/app/main/activity";
    /**
     * Sits under /app/app rather than /app/main, so it shares no prefix with MAIN_ACTIVITY_TAKE
     * despite the same take suffix.
     */
    public static final String APP_MODULE_TAKE = "/app/app/activity/take";
    public static final String CHIME_MAIN_ACTIVITY = "/app/chime/main/activity";


//设备

    public static final String DEVICE_NVR_QRCODE = "/module_device/nvr/qrcode";
    /**
     * Shares the /module_device/nvr prefix with DEVICE_NVR_QRCODE and DEVICE_NVR_MAIN.
     */
    public static final String DEVICE_NVR_SEARCH_RESULT = "/module_device/nvr/search/result";
    public static final String DEVICE_NVR_MAIN = "/module_device/nvr/main";
    /**
     * Starts with /device rather than /module_device like the NVR paths beside it, and ends in get
     * instead of a page name.
     */
    public static final String DEVICE_MODULE_NVR_SERVICE = "/device/nvr/service/get";
    //主页面
    public static final String MAIN_ACTIVITY_TAKE = "/app/main/activity/take";
    //设备设置页
    public static final String DEVICE_SET_MAIN_ACTIVITY = "/app/device/set/activity";
    /**
     * Its last segment holds a capital S, and Java string equality is case-sensitive, so any
     * comparison must keep that case.
     */
    public static final String PREVIEW_SERVICE_STOP = "/app/previewService/stop";
    //cloud video
    public static final String CLOUD_SHORT_VIDEO_ACTIVITY = "/app/message/cloud/activity";
    /**
     * The constant name mixes case, unlike its neighbours, and references must spell it exactly
     * this way.
     */
    public static final String Guide_Right_Place_ACTIVITY = "/app/device/guide/right/activity";
    public static final String MESSAGE_DEVICE_ACTIVITY = "/app/message/device";

    public static final String BELL_ACTIVITY = "/app/bell/activity";
    /**
     * Reuses the BELL_ACTIVITY path with one more /finish segment.
     */
    public static final String BELL_ACTIVITY_FINISH = "/app/bell/activity/finish";
    public static final String HUNT_PREVIEW_ACTIVITY = "/app/device/hunt/activity";
    /*单个设备直播放大界面*/
    public static final String SINGLE_VIDEO_PLAY_ACTIVITY = "/app/device/single/video/activity";
    /*客官服务界面*/
    public static final String CUSTOMER_ACTIVITY = "/app/customer/activity";
    public static final String SHARE_TYPE_ACTIVITY = "/app/share/type/activity";
    /**
     * Puts activity before webview, the reverse of most paths here, which end in activity.
     */
    public static final String COMMON_WEB_VIEW_ACTIVITY = "/app/activity/webview";
    public static final String PROBLEM_FEEDBACK_ACTIVITY = "/app/problem/feedback/activity";
    // 设备休眠列表界面
    public static final String SLEEP_TIME_LIST_ACTIVITY = "/app/device/sleep_time";
    // 添加设备休眠时间界面
    public static final String SLEEP_TIME_LIST_ADD_ACTIVITY = "/app/device/sleep_time_add";
    // 设备更新
    public static final String SET_DEVICE_UPDATE_ACTIVITY = "/app/device/update/activity";
    // 设备视频加密
    public static final String SET_DEVICE_VIDEO_ENCRYPT = "/app/device/video/encrypt";
    // 位置信息界面
    public static final String SET_LOCATION_MANAGER_ACTIVITY = "/app/location/manager/activity";
    // 流量信息
    public static final String TRAFFIC_MANAGER_ACTIVITY = "/app/traffic/activity";
    /*扩展存储ACTIVITY*/
    public static final String SETTING_CLOUD_STORAGE = "/app/setting/cloud/storage";
    /*云套餐GOOGLE ACTIVITY*/
    public static final String SETTING_CLOUD_STORAGE_GOOGLE = "/app/setting/cloud/storage_google";
    /*云套餐选择ACTIVITY*/
    public static final String SETTING_CLOUD_STORAGE_SELECT = "/app/setting/cloud/storage_select";
    /*我的订单选择ACTIVITY*/
    public static final String SETTING_CLOUD_ORDER = "/app/setting/cloud/order";
    // 选择设备
    public static final String CLOUD_SELECT_DEVICE = "/app/cloud/select/device";
    // 清除视频缓存
    public static final String CLOUD_VIDEO_CACHE_DELETE = "/app/cloud/video/cache/delete";
    /*转发管理ACTIVITY*/
    public static final String SETTING_RELAY_MANAGER_ACTIVITY = "/app/setting/relay/manager";
    /*切换WiFi*/
    public static final String SETTING_SWITCH_WIFI_ACTIVITY = "/app/setting/switch/wifi";
    /**
     * Opens the /module_add_device group. The failed path drops the trailing activity segment that
     * the power on path keeps.
     */
    public static final String ADD_POWER_ON_ACTIVITY = "/module_add_device/power/on/activity";
    public static final String ADD_ROUTER_WIFI = "/module_add_device/add/router/wifi";
    public static final String ADD_DEVICE_FAILED_ACTIVITY = "/module_add_device/add/failed";
    /*分享ACTIVITY*/
    public static final String SET_SHARE_DEVICE_ACTIVITY = "/app/device/share/activity";
    /*多画面播放ACTIVITY*/
    public static final String HOME_MULTI_VIDEO_ACTIVITY = "/app/home/multi/video/activity";
    /**
     * The generic bind sits under /module_device/common, while the jingle bind, receptacle and
     * main paths share /module_device/jingle.
     */
    public static final String IOT_DEVICE_BIND = "/module_device/common/bind";
    public static final String JINGLE_DEVICE_BIND = "/module_device/jingle/bind";
    public static final String IOT_DEVICE_MAIN_RECEPTACLE = "/module_device/jingle/receptacle";
    public static final String IOT_DEVICE_MAIN_JINGLE = "/module_device/jingle/main";
    public static final String IOT_DEVICE_PIC_DOOR_BELL_ADD = "/module_device/pic_door_bell/add";
    /**
     * These three family paths share the /module_family/home prefix.
     */
    public static final String HOME_MANAGER_ACTIVITY = "/module_family/home/manager";
    public static final String HOME_CREATE_ACTIVITY = "/module_family/home/create";
    public static final String HOME_SETTING_ACTIVITY = "/module_family/home/setting";
}
