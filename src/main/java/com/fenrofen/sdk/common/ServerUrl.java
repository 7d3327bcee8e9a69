/*
 * Declares the fixed request paths that networking code elsewhere joins to a server origin, plus
 * one default origin and one absolute address, as String constants with no logic. Every field of
 * an interface is implicitly public static final, and each initializer here is a compile-time
 * constant that the compiler copies into referencing classes, so a changed value only reaches
 * callers once they are recompiled. Most values are literal paths starting with "/"; some are
 * java.util.Formatter templates whose %s slots must be filled by String.format in slot order, and
 * one ends in "=" for direct concatenation. Several names hold identical text, and just one pair
 * is linked by reference. The androidx Keep annotation tells the code shrinker to retain this
 * type.
 */
package com.fenrofen.sdk.common;

import androidx.annotation.Keep;

/**
 * server Url 接口
 * <p>
 */
@Keep
public interface ServerUrl {

    /**
     * This path and API_METHOD_USER_LOGIN_OLD share the prefix "/ppstrongs/app/user/" and differ
     * only in the last segment, "login2" versus "login.action", so editing the tail of one can
     * silently point it at the other route.
     */
    String API_METHOD_USER_LOGIN = "/ppstrongs/app/user/login2";
    String API_METHOD_USER_LOGIN1 = "/ppstrongs/login.action";
    /**
     * Shares the "/v2/third/sdk/" prefix with API_REDIRECT_SERVER3; no other path here starts that
     * way.
     */
    String API_METHOD_USER_LOGIN3 = "/v2/third/sdk/login";
    String API_METHOD_USER_LOGIN_OLD = "/ppstrongs/app/user/login.action";
    /**
     * Like API_DORMELIN_GETKOTEN and API_CHIME_GET_TOKEN, this path begins with "/app/" and
     * carries no version segment.
     */
    String API_METHOD_USER_LOGIN_OTHERS = "/app/user/third/login";
    /**
     * Has the same value as API_DORMELIN_REGISTER_OLD. Editing one does not change the other.
     */
    String API_DORMELIN_REGISTER = "/ppstrongs/app/user/register2";
    /**
     * The ".action" suffix on this family of "/ppstrongs/" paths is part of the route text, so
     * dropping it yields a different path.
     */
    String API_DORMELIN_ADDDEVICEBYUSERID = "/ppstrongs/addDeviceByUserID.action";
    String API_DORMELIN_SELECTDEVICESTATUS = "/ppstrongs/getDeviceStatus.action";
    /**
     * The _OLD variant reaches a token under "/ppstrongs/getToken" with no "/get" tail, and
     * API_CHIME_GET_TOKEN differs from this value only by "token-relay" in place of "token".
     */
    String API_DORMELIN_GETKOTEN = "/app/token/get";

    //***********************login & register*********************

    String API_DORMELIN_REGISTER_OLD = "/ppstrongs/app/user/register2";
    /**
     * Sits beside API_DORMELIN_QRSTATUS and API_QRCODE_AUTHORIZED_LOGIN, which involve QR in their
     * name or path but use different styles: a ".action" path and a "/v1/app/" path.
     */
    String API_DORMELIN_LOGINTV = "/ppstrongs/login/qr";

    /**
     * This ".action" route and API_DORMELIN_LOGOUT_V1 are unrelated strings; nothing here maps one
     * name to the other, so the caller's choice of name decides the route.
     */
    String API_DORMELIN_LOGOUT = "/ppstrongs/logOut.action";

    String API_DORMELIN_LOGOUT_V1 = "/v1/app/user/logout";
    String API_DORMELIN_INITFRIEND = "/ppstrongs/initFriend.action";

    /**
     * Shares "/fenrofen/app/" with API_DORMELIN_REGISTER_IOT and API_DORMELIN_UPDATEPASSWORD_IOT,
     * and API_DORMELIN_UID_LOGIN2 extends this exact path by "/sdk".
     */
    String API_METHOD_USER_LOGIN_IOT = "/fenrofen/app/login";
    String API_LOGIN_TY = "/ppstrongs/tyLogin.action";
    String API_DORMELIN_GETKOTEN_OLD = "/ppstrongs/getToken";
    String API_DORMELIN_QRSTATUS = "/ppstrongs/getQRStatus.action";
    String API_QRCODE_AUTHORIZED_LOGIN = "/v1/app/QRCode/login";
    /**
     * The three redirect constants end in "redirect" and are told apart only by their prefix:
     * "/ppstrongs/app/sdk/", bare "/ppstrongs/", and "/v2/third/sdk/".
     */
    String API_REDIRECT_SERVER = "/ppstrongs/app/sdk/redirect";
    String API_REDIRECT_SERVER2 = "/ppstrongs/redirect";
    String API_REDIRECT_SERVER3 = "/v2/third/sdk/redirect";
    /**
     * The phone code is fetched under ".../phone/verification/get" but checked under
     * ".../verification/check" with no "phone" segment, while the email code has its own fetch
     * path two lines below.
     */
    String API_VERIFICATION_GET = "/v1/app/phone/verification/get";
    String API_VERIFICATION_CHECK = "/v1/app/verification/check";
    /**
     * Uses "verify/code" where its neighbours use "verification", so the two spellings cannot be
     * swapped.
     */
    String API_IMG_VERIFICATION_GET = "/v1/app/image/verify/code/get";
    String API_EMAIL_SIGN = "/v1/app/email/check/status";
    String API_EMAIL_VERIFICATION_GET = "/v1/app/email/verification/get";
    String API_CHANGE_EMAIL_VERIFICATION_STATUS = "/v1/app/email/auth/flag/update";
    /**
     * The migration start and its status poll share "/v1/app/user/migration"; the status path
     * extends it with "/status/get".
     */
    String ACCOUNT_MOVE_EVENT = "/v1/app/user/migration";
    String ACCOUNT_MOVE_STATUS = "/v1/app/user/migration/status/get";
    /**
     * The check and get routes differ only in the final segment; the email send route uses
     * "email/send" under the same "/v1/app/user/info/" prefix.
     */
    String API_PRIVACY_POLICY_CODE_CHECK = "/v1/app/user/info/verify/code/check";
    String API_PRIVACY_POLICY_CODE_GET = "/v1/app/user/info/verify/code/get";
    String API_PRIVACY_POLICY_EMAIL_SEND = "/v1/app/user/info/email/send";

    //***********************phone api*********************
    String API_GET_DEVIDE_WEATHER = "/v1/app/weather/device/get";
    /**
     * Same prefix as the weather path above it, with "more" in place of "get" as the last segment.
     */
    String API_GET_DEVIDE_WEATHER_MORE = "/v1/app/weather/device/more";
    /**
     * Three flag paths differ only in the segments after "/v1/app/": "system" here, "alert/system"
     * in API_DORMELIN_MESSAGEBYUSERID, and "all" in API_GET_MESSAGE_HAS.
     */
    String API_DORMELIN_SELECTMESSAGEALLFLAG = "/v1/app/system/msg/flag/get";
    String API_DORMELIN_SYSMESSAGEBYUSERID = "/v1/app/system/msg/list";
    /**
     * Differs from API_DORMELIN_DELSYSMESSAGEBYUSERID only by "all" in place of "system".
     */
    String API_DORMELIN_DELETEMOREMESSAGE = "/v1/app/all/msg/remove";

    String API_DORMELIN_DELSYSMESSAGEBYUSERID = "/v1/app/system/msg/remove";
    /**
     * These friend routes are ".action" paths under "/ppstrongs/", separate from the
     * "/v1/app/share/" family further down.
     */
    String API_DORMELIN_ININT_DETAILFRIENDS = "/ppstrongs/initDetailFriend.action";
    String API_DORMELIN_DEALFRIENDSHIP = "/ppstrongs/dealFriendShip.action";
    String API_DORMELIN_DEALSAHREFRIENDSHIP = "/ppstrongs/dealShareFriend.action";
    /**
     * Device status has three distinct paths: the ".action" form, this "/v1/app/device/" form, and
     * API_GET_DEVICE_STATUS under "/v1/app/iot/device/".
     */
    String API_DORMELIN_SELECTDEVICESTATUS_NEW = "/v1/app/device/status/get";
    String API_DORMELIN_MESSAGE_DELETE = "/ppstrongs/deleteDeviceMsgByMsgID.action";
    String API_DORMELIN_MESSAGEBYUSERID = "/v1/app/alert/system/msg/flag/get";
    String API_GET_USER_LABEL_AND_CONFIG = "/v1/app/user/label";
    String API_GET_USER_INFO = "/v1/app/user/info/get";
    /**
     * The update constant for share permissions ends in "share/access/sign/update", not in a
     * sibling of this path, so neither can be derived from the other by changing a segment.
     */
    String API_SHARE_PERMISSION = "/v1/app/share/permission";
    String API_SET_USER_LANGUAGE = "/v1/app/user/language/update";
    String API_SHARE_DEVICE = "/v1/app/share/auth";
    String API_CANCEL_SHARE = "/v1/app/share/cancel";
    String API_DEAL_SHARE_ACCEPT = "/v1/app/share/message/deal";
    String API_DEAL_SHARE_PASSIVE = "/v1/app/share/passive";
    /**
     * The accepted-share list is PPS_SHARE_ACCEPT_LIST; its name drops the "API_" prefix although
     * its path follows the same "/v1/app/share/accept/" form as this one.
     */
    String API_DELETE_SHARE_ACCEPT = "/v1/app/share/accept/remove";
    String API_GET_SHARE_CONTACT_INFO = "/v1/app/share/user";
    String API_GET_SHARE_LIST = "/v1/app/share/list";
    String PPS_SHARE_ACCEPT_LIST = "/v1/app/share/accept/list";
    /**
     * Contact removal ends in "contact/cancel" while the contact listing ends in "contact/list".
     */
    String API_DELETE_HISTORICAL_SHARE_CONTACT = "/v1/app/share/contact/cancel";
    String API_GET_SHARE_DEVICE_LIST = "/v1/app/share/device/user";
    String API_GET_SHARE_CONTACT_LIST = "/v1/app/share/contact/list";

    /**
     * API_UPDATE_SHARE_PERMISSION below is initialised from this constant, so changing this text
     * changes both names.
     */
    String API_UPDATE_SHARE_PERMISSION_NEW = "/v1/app/share/access/sign/update";

    /**
     * An alias, not a copy: the initializer is a constant expression, so both names compile to the
     * same inlined string, and replacing it with a literal would decouple them.
     */
    String API_UPDATE_SHARE_PERMISSION = API_UPDATE_SHARE_PERMISSION_NEW;
    /**
     * Differs from API_GET_AVATAR_OSS_IMAGE_TOKEN, "/v3/app/cloud/sts/user/get", in the version
     * segment and the trailing "/get".
     */
    String API_GET_USER_OSS_TOKEN = "/v2/app/cloud/sts/user";

    //***********************phone api*********************

    //***********************device api*********************

    String API_DORMELIN_DEVICEUUID = "/ppstrongs/selectMessageByDeviceUUID.action";
    /**
     * The path is the generic "/v1/app/device/info/get"; API_NON_CORE_INFO inserts "noncore" into
     * the same prefix.
     */
    String API_DORMELIN_HOME_CAMERA = "/v1/app/device/info/get";
    String API_DORMELIN_GETDEVICE = "/ppstrongs/getOwnerDeviceByUserID.action";
    String API_DORMELIN_GETDEVICEONLINE = "/ppstrongs/getDeviceOnLine.action";
    /**
     * The NVR and baby monitor lists here are ".action" routes; the later "/v1/app/baby/" family
     * does not replace them in this file.
     */
    String API_DORMELIN_HOME_NVR = "/ppstrongs/getNVRList.action";
    String API_DORMELIN_HOME_BABY = "/ppstrongs/babyMonitorList.action";
    String API_DORMELIN_ADD_FRIEND = "/ppstrongs/insertFriend.action";
    /**
     * Version lookup exists as this ".action" path, as API_DORMELIN_SELECTVERSION_2 under
     * "/v2/app/version/device/get", and as API_GET_FIRMWARE_VERSION, a third route.
     */
    String API_DORMELIN_SELECTVERSION = "/ppstrongs/selectDeviceVersion.action";
    String API_DORMELIN_DELETE_FRIEND = "/ppstrongs/deleteMoreFriend.action";

    String API_DORMELIN_SELECTVERSION_2 = "/v2/app/version/device/get";
    String API_DORMELIN_FRIDENDSHAREDEVICE = "/ppstrongs/friendshareDeviceBySN.action";
    String API_DORMELIN_VERIFACTION = "/ppstrongs/getEmailVerifaction.action";
    String API_DORMELIN_DEVICE_SHARE_FRIEND = "/ppstrongs/shareFriendDevice.action";
    String API_DORMELIN_DEVICE_CANCEL_SHARE_FRIEND = "/ppstrongs/cancelFriendDevice.action";
    String API_DORMELIN_NVR_SHARE_FRIEND = "/ppstrongs/putShareNvr.action";
    String API_DORMELIN_DELETE_NVR_SHARE_FRIEND = "/ppstrongs/deleteShareNvr.action";
    String API_DORMELIN_UPDATEKLIGHT_NVR = "/ppstrongs/updateDayLightNVR.action";
    /**
     * Push settings are read here and switched through API_DORMELIN_CLOSEPUSH, which ends in
     * "push/ctrl" rather than sharing this path's middle segment.
     */
    String API_DORMELIN_GETPUSH = "/v1/app/push/custome-push/get";
    String API_DORMELIN_UPDATENAMEBYDEVICEID = "/v1/app/device/name/update";
    /**
     * The NVR form of this update is API_DORMELIN_UPDATEKLIGHT_NVR, a ".action" path; this one is
     * the "/v1/app/device/" form.
     */
    String API_DORMELIN_UPDATEKLIGHT = "/v1/app/device/day/light/update";
    String API_DORMELIN_CLOSEPUSH = "/v1/app/push/ctrl";

    /**
     * Single-device delete; API_DELETE_DEVICE_BATCH appends "/batch" and moves to "/v2/".
     */
    String API_DORMELIN_DELETEBYDEVICEID = "/v1/app/device/delete";
    String API_METHOD_POST_NVR = "/ppstrongs/postNVRName.action";
    String API_METHOD_GET_NVR = "/ppstrongs/getNvrListStatus.action";
    String API_METHOD__NVR = "/ppstrongs/putNVR.action";
    String API_METHOD_BINDINGDEV = "/ppstrongs/registerAndBindingDev.action";
    String API_METHOD_BINDINGDEVLIST = "/ppstrongs/getNVRDeviceList.action";
    String API_METHOD_MARKALARMSG = "/ppstrongs/markAlarmMsg.action";
    /**
     * The sound flag has this ".action" form and a "/v1/app/sound/flag/update" form in
     * API_METHOD_SOUND_V1.
     */
    String API_METHOD_SOUND = "/ppstrongs/updateSoundFlag.action";
    String API_METHOD_SOUND_V1 = "/v1/app/sound/flag/update";
    String API_METHOD_DELETE_NVR = "/ppstrongs/deleteNVR.action";
    String API_METHOD_POSTUNBIND = "/ppstrongs/postUnbindingNVR.action";
    /**
     * The pet image upload on the next line uses "pet/image/put" under the pet locator prefix, not
     * this generic "img/url/update".
     */
    String API_METHOD_UPPHOTO = "/v1/app/img/url/update";
    String API_PET_METHOD_UPPHOTO = "/v1/app/pet/locator/pet/image/put";
    String API_METHOD_EDIT_NAME = "/ppstrongs/updateNickName.action";
    String API_METHOD_EDIT_NAME_V1 = "/v1/app/nick/name/update";
    String API_METHOD_NVRSHARELIST = "/ppstrongs/getNvrShareList.action";

    String API_GET_DEVICE_SIGNATURE = "/v1/app/device/signature/get";
    /**
     * Belongs to the "/v3/app/.../logs" group with API_UPLOAD_APP_LOG, API_LOG_STORE_CLICK,
     * API_REPORT_ERROR and API_UPLOAD_UPGRADE_LOG, while API_UPLOAD_LOG uses "/log/putAppLog".
     */
    String API_DEVICES_ADD_SCAN = "/v3/app/add/logs";

    String APP_CONFIG_INFORMATION = "/v2/app/cfg";

    /**
     * The mark and has routes sit under different middle segments, "explore" versus "new/explore".
     */
    String API_NEW_SEARCH_MARK = "/v1/app/explore/mark";
    String API_NEW_SEARCH_HAS = "/v1/app/new/explore/has";

    String API_DORMELIN_BINDNVR = "/ppstrongs/bindNVR.action";
    String API_DORMELIN_UPDATE_NICKNAME = "/ppstrongs/updateFriendMark.action";
    String API_METHOD_GETSHAREINFO = "/ppstrongs/getDeviceShareInfo.action";
    /**
     * No ".action" suffix and no version segment, unlike API_DORMELIN_SELECTVERSION; the device
     * and app upgrade checks that follow sit under "/v3/app/" and "/v2/app/".
     */
    String API_GET_FIRMWARE_VERSION = "/ppstrongs/device/version";
    String API_CHECK_DEVICE_APP_VERSION = "/v3/app/device/upgrade/version/get";
    String API_CHECK_APP_VERSION_1 = "/v2/app/upgrade/version/get";
    /**
     * Read and update share "/v1/app/device/autoUpgrade/config/" and differ only in the last
     * segment, "info" versus "update".
     */
    String API_GET_AUTO_CONFIG = "/v1/app/device/autoUpgrade/config/info";
    String API_SET_AUTO_CONFIG = "/v1/app/device/autoUpgrade/config/update";
    String API_GET_DEVICE_SERVICE_STATUS_INFO = "/v1/app/valueAdded/list/info";
    String API_BATTERY_WIFI = "/v1/app/home/battery/wifi/list";
    /**
     * The notify list and its update share "/v1/app/device/notify/".
     */
    String API_ALARM_FREQUENTLY = "/v1/app/device/notify/list";
    String API_ALARM_FREQUENTLY_STATUS = "/v1/app/device/notify/update";
    String API_REMOTE_WAKE = "/v1/app/bell/remote/wake";
    /**
     * Two SIM paths: "link/get" here and "info/get" in API_SIM_INFO_NEW.
     */
    String API_SIM_INFO = "/v1/app/sim/link/get";
    String API_SIM_INFO_NEW = "/v1/app/sim/info/get";
    String API_GET_GUIDE_VIDEO_FILE_NAME = "/v1/app/install/guide/get";
    String API_CHECK_1023 = "/fenrofen/app/1023";
    String API_GET_VIDEO_URL = "/fenrofen/distribute/network";
    /**
     * The music list exists as "/ppstrongs/musicPlayList" here and "/v1/app/music/list/get" next;
     * the baby music list is a separate path at API_BABY_MUSIC_LIST.
     */
    String API_DORMELIN_MUSIC_LIST = "/ppstrongs/musicPlayList";
    String API_DORMELIN_MUSIC_LIST_NEW = "/v1/app/music/list/get";

    //***********************device api*********************

    //***********************iot*********************
    String API_GET_IOT_INFO = "/v1/app/config/pf/init";
    /**
     * Only the version segment separates this value from API_GET_IOT_INFO.
     */
    String API_GET_IOT_INFO_V2 = "/v2/app/config/pf/init";
    /**
     * Batch model reads appear in three forms: this "/v2/app/iot/" path, API_CAMERAS_IOT_GET with
     * an inline query, and NVR_GET_IOT_BATCH under "/v1/app/nvr/".
     */
    String API_GET_IOT_INFO_BATCH = "/v2/app/iot/model/get/batch";
    /**
     * A Formatter template with one %s for countryCode; the iotType value is fixed in the text.
     * String.format(API_GET_IOT_PROPERTY, "US") gives
     * "/fenrofen/app/iot/model/get?iotType=4&countryCode=US"; formatting with no argument throws
     * MissingFormatArgumentException, and a null argument is written as "null".
     */
    String API_GET_IOT_PROPERTY = "/fenrofen/app/iot/model/get?iotType=4&countryCode=%s";
    /**
     * Uses explicit indices, so %1$s always fills sn and %2$s fills countryCode;
     * String.format(API_SET_IOT_PROPERTY, "A1", "US") yields
     * "/fenrofen/app/iot/model/set?sn=A1&iotType=4&countryCode=US".
     */
    String API_SET_IOT_PROPERTY = "/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s";
    String API_GET_IOT_TOKEN = "/v1/app/iot/token/get";
    /**
     * Ends with "snIdentifier=" and has no placeholder, so the value is appended by concatenation
     * and becomes the query value exactly as given, with no encoding here; appending an empty
     * string sends an empty snIdentifier.
     */
    String API_CAMERAS_IOT_GET = "/fenrofen/app/iot/model/get/batch?snIdentifier=";
    /**
     * The matching batch set path carries no query string, unlike the single-item set template
     * above.
     */
    String API_CAMERAS_IOT_SET = "/fenrofen/app/iot/model/set/batch";
    String NVR_GET_IOT_BATCH = "/v1/app/nvr/iot/model/get/batch";
    /**
     * The certificate fetch has a "/pps/user/" form here and a "/v1/user/" form next; neither
     * contains the "app" segment used by most "/v1/" paths.
     */
    String API_GET_AWS_IOT_KEYSTORE = "/pps/user/aws/cert";
    String API_GET_AWS_IOT_KEYSTORE_V1 = "/v1/user/aws/cert";
    /**
     * These routes parallel API_GET_CONFIG and API_UPDATE_CONFIG, which use "/pps/user/ability/"
     * where these use "/v1/app/user/ability/".
     */
    String API_GET_CONFIG_V1 = "/v1/app/user/ability/get";
    String API_UPDATE_CONFIG_V1 = "/v1/app/user/ability/set";
    //***********************iot*********************

    //***********************merchant********************
    String API_CREATEPAYORDER = "/ppstrongs/createPayOrderNew.action";
    String API_GET_STORE_URL = "/v1/app/shop/mall/get";

    //**********************tools api********************

    String API_UPLOAD_LOG = "/log/putAppLog";

    //**********************tools api********************

    //***********************alert api*********************
    String API_GET_DAY_ALERT_MSG = "/v1/app/msg/alert/list";
    /**
     * The "/v3/app/event/point/list" counterpart of these date points is
     * API_METHOD_GET_ALERT_DATE_POINT_2.
     */
    String API_METHOD_GETALERTDATEPOINT = "/v1/app/msg/alert/date/point";
    String API_GET_ALERT_MSG_HAS = "/v1/app/msg/alert/list/has";
    String API_GET_NEW_CUSTOMER_MSG_LIST = "/v1/app/customer/work/order/list";
    /**
     * The newest-message path contains "latest/"; the all-day path on the next line drops it and
     * ends in "list/get".
     */
    String API_GET_DEVICE_NEWEST_MSG = "/v1/app/latest/history/message/get";
    String API_GET_DEVICE_ALL_DAY_MSG = "/v1/app/history/message/list/get";
    //***********************alert api*********************

    //***********************cloud api*********************
    String API_SELECTCLOUDINFOS = "/ppstrongs/selectCloudInfoNew.action";
    /**
     * Minutes, list and days have _AWS counterparts under "/pps/v2/cloudstorage/video/", where the
     * list call is named "detail", and "/v3/app/cloud/video/oss/" forms further down.
     */
    String API_METHOD_GETMINS = "/v1/app/cloud/video/min";
    String API_METHOD_GETVIDEOS = "/v1/app/cloud/video/list";
    String API_METHOD_GET_VIDEO_DAYS = "/v1/app/cloud/video/day";
    String API_METHOD_GETMINS_AWS = "/pps/v2/cloudstorage/video/min";
    String API_METHOD_GETVIDEOS_AWS = "/pps/v2/cloudstorage/video/detail";
    String API_METHOD_GET_VIDEO_DAYS_AWS = "/pps/v2/cloudstorage/video/day";
    String API_METHOD_TUYAFRISTMIN = "/ppstrongs/tuYaGetFirstMinutes.action";
    String API_DEVICES_ADD_4G = "/v2/app/device/4g/add";
    /**
     * Differs from API_DORMELIN_GETKOTEN only by the "/v1" prefix, so the two must not be swapped.
     */
    String API_DEVICES_ADD_TOKEN = "/v1/app/token/get";
    /**
     * The "/v1/third/customer/" prefix appears nowhere else in this interface.
     */
    String API_DEVICES_GET_4G_BIND_MSG = "/v1/third/customer/device/user/get";
    String API_DEVICES_WITH_NEWEST_MSG = "/v1/app/msg/alert/latest/list";
    /**
     * Identical text to API_GET_ALERT_VIDEO_NEW_MESSAGE; the two are separate literals, so editing
     * one leaves the other on the old route, although Java interns equal literals and == between
     * them is currently true.
     */
    String API_DEVICES_WITH_NEWEST_MSG_NEW = "/v3/app/event/new/get";
    String API_DELETE_DEVICE_BATCH = "/v2/app/device/delete/batch";
    String API_GET_ICCID_STATUS = "/v1/app/4g/iccid/status/get"; // sim card status

    String API_METHOD_GETVEDIODAYS = "/ppstrongs/getVedioDaysNew.action";
    /**
     * One %s fills the deviceID query value: String.format(API_GET_OSS_TOKEN, "42") gives
     * "/cloud/app/voice/token/get?deviceID=42"; the next constant takes its single argument the
     * same way.
     */
    String API_GET_OSS_TOKEN = "/cloud/app/voice/token/get?deviceID=%s";
    String API_GET_OSS_IMAGE_TOKEN = "/cloud/app/alert-img/oss-down-token?deviceID=%s";
    String API_GET_EVENT_VIDEO_LIST = "/v1/app/event/video/list";
    String API_GET_VLOG_LIST = "/v1/app/timeTrajectory/get";
    /**
     * Activity checks exist per service: this "/v4/cloud/order/" path, API_ACTIVITY_CHECK_AI under
     * "/v3/ai/order/", and API_ACTIVITY_CHECK_4G under "/v3/app/4g/traffic/".
     */
    String API_ACTIVITY_CHECK_CLOUD = "/v4/cloud/order/activity/check";
    /**
     * API_SERVICE_PACKAGE_TRIAL_2 holds "/v2/app/order/promotion/trial", the same tail one version
     * higher.
     */
    String API_TRIAL_PROMOTION = "/v1/app/order/promotion/trial";
    String API_ACTIVE_SERVICE_CODE = "/v1/app/act/code/active";
    String API_PAYPAL_TOKEN = "/ppstrongs/getPaypalClientToken.action";
    /**
     * Identical text to API_METHOD_FEEDBACK, so moving this route means editing both names.
     */
    String API_METHOD_UPLOAD_FEEDBACK = "/ppstrongs/feedBack.action";


    //cloud recording
    String API_CANCEL_PAYPAL_SUB = "/v1/app/paypal/sub/cancel";

    // cloud edge computing products
    String API_VELRIZO_PRODUCT_LIST = "/v3/app/product/list/get";
    /**
     * These three order routes match API_CAPTURE_PAYPAL_ORDER, API_CREATE_PAYPAL_ORDER and
     * API_CREATE_CLOUD_ORDER except for "/v4/" versus "/v3/".
     */
    String API_CAPTURE_PAYPAL_ORDER_V4 = "/v4/app/order/paypal/capture";
    String API_CREATE_PAYPAL_ORDER_V4 = "/v4/app/order/create/paypal";
    String API_CREATE_CLOUD_ORDER_V4 = "/v4/app/order/create";

    /**
     * The overview, calendar and single-summary routes share "/v1/app/ai/video/summary/".
     */
    String API_GET_AI_SUMMARY_LIST = "/v1/app/ai/video/summary/getoverview";
    String API_GET_AI_SUMMARY_CALENDAR = "/v1/app/ai/video/summary/calendar";
    String API_GET_AI_SUMMARY_DESC = "/v1/app/ai/video/summary/get";


    /**
     * This buy and capture pair has "/v3/" counterparts in API_CREATE_AI_PAYPAL_ORDER_V3 and
     * API_CAPTURE_AI_PAYPAL_ORDER_V3.
     */
    String API_CREATE_AI_PAYPAL_ORDER = "/v2/app/paypal/ai/order/buy";
    String API_CAPTURE_AI_PAYPAL_ORDER = "/v2/app/paypal/ai/order/capture";

    /**
     * The "/v2/" twin of API_GET_AI_PACKAGE_INFO_V3; API_AI_INFO_SWITCH appends "/get" to the
     * "/v3/" form.
     */
    String API_GET_AI_PACKAGE_INFO = "/v2/app/ai/order/package/info";
    /**
     * Matches API_GET_ALL_AI_INFO_V3 except for the version segment.
     */
    String API_GET_ALL_AI_INFO = "/v2/app/ai/order/status";
    /**
     * The cloud and 4G counterparts are API_GET_BIND_ORDER_DEVICE_LIST and
     * API_GET_BIND_ORDER_DEVICE_4G_LIST, each under its own prefix.
     */
    String API_GET_BIND_ORDER_DEVICE_AI_LIST = "/v2/app/ai/order/bind/devices/list";
    /**
     * Filter tag, feedback and switch share "/v1/app/ai/alarm/", as do the project get and update
     * routes further down.
     */
    String API_AI_FILTER_TAG_UPDATE = "/v1/app/ai/alarm/filter-tag/update";
    String API_AI_ALARM_FEEDBACK = "/v1/app/ai/alarm/feedback";
    String API_AI_TOTAL_SWITCH = "/v1/app/ai/alarm/switch/update";
    //ai
    String API_GET_AI_INFO = "/v1/app/ai/info/get";
    /**
     * The 4G counterpart of this code creation is API_GET_TRAFFIC_CODE under
     * "/v1/app/4g/traffic/order/".
     */
    String API_ACTIVATION_CODE_AI = "/v1/app/ai/order/code/create";
    String API_ACTIVITY_CHECK_AI = "/v3/ai/order/activity/check";
    String API_AI_CAPABILITY_STATUS = "/v1/app/ai/capability/getTag";
    String API_AI_PASSWORD_UPDATE = "/v1/app/ai/password/update";
    String API_AI_SEARCH_BOX_STATUS = "/v1/app/ai/search/box/status";
    /**
     * Sits under "/v3/app/event/delete/" with the event delete routes (index, day, part, device),
     * not under "/v1/app/ai/".
     */
    String API_AI_SEARCH_DELETE = "/v3/app/event/delete/devices/indexs";
    String API_AI_SEARCH_LIST = "/v1/app/ai/search/list";
    String API_GET_AI_TRIAL = "/v1/app/ai/trial";

    //ai custom
    String API_ADD_CUSTOM_AI = "/v1/app/ai/custom/tags/add";
    /**
     * Add, check, remove and get share "/v1/app/ai/custom/tags/".
     */
    String API_CHECK_CUSTOM_AI_TAGS = "/v1/app/ai/custom/tags/check";
    String API_REMOVE_CUSTOM_AI = "/v1/app/ai/custom/tags/remove";
    String API_GET_CUSTOM_AI_LIST = "/v1/app/ai/custom/tags/get";

    //***********************cloud api*********************

    //***********************msg********************
    String API_GET_CUSTOMER_MSG_LIST = "/fenrofen/app/customer/work-order/list";
    /**
     * List and judge live under "/fenrofen/app/customer/work-order/", while
     * API_GET_NEW_CUSTOMER_MSG_LIST writes the same words as "/v1/app/customer/work/order/list".
     */
    String API_GET_WORK_JUDGE = "/fenrofen/app/customer/work-order/judge";
    /**
     * Shares "/v1/app/customer/leave/" with the topic send, topic list, build and judge routes.
     */
    String API_SET_CUSTOMER_FINISH = "/v1/app/customer/leave/finish";
    String API_REMIND_CUSTOMER = "/fenrofen/app/customer/remind";
    /**
     * Transfer, info, chat and the "message/feedback" route share "/fenrofen/app/customer/".
     */
    String API_CUSTOMER_ADVERT_TRANSFER = "/fenrofen/app/customer/advert/transfer";
    String API_CUSTOMER_ADVERT_INFO = "/fenrofen/app/customer/advert/info";
    String API_CUSTOMER_ADVERT_FEEDBACK = "/fenrofen/app/customer/message/feedback";
    String API_CUSTOMER_ADVERT_CHAT = "/fenrofen/app/customer/advert/chat";

    /**
     * API_GET_ALERT_VIDEO_LIST_RED and API_GET_HISTORY_MESSAGE_LIST append "/warn" and "/history"
     * to this event list path.
     */
    String API_GET_ALERT_VIDEO_LIST = "/v3/app/event/list";
    /**
     * Its "/v4/" twin is API_GET_ALL_CLOUD_STORAGE_INFO_V4.
     */
    String API_GET_ALL_CLOUD_STORAGE_INFO = "/v3/app/cloud/device/all/info";
    String API_GET_APN_INFO = "/v1/app/apns/info/get";

    /**
     * Same text as API_METHOD_GET_SHORT_VIDEOS, and the next line equals
     * API_METHOD_GET_SHORT_VIDEO_MINS; with the calendar constant equal to
     * API_METHOD_GET_SHORT_VIDEO_DAYS, three duplicated pairs must be kept in step by hand.
     */
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_VIDEO = "/v3/app/cloud/video/oss/info";
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_TIEMLINE = "/v3/app/cloud/video/oss/min";
    /**
     * Bind and unbind sit under "/pps/relay/device/", whereas API_CHIME_ADD uses
     * "/v12/devices/relay/binding" and API_CHIME_REMOVE "/pps/relay/remove".
     */
    String API_CHIME_BIND_SUBDEVICES = "/pps/relay/device/binding/app";
    String API_CHIME_UNBIND_SUBDEVICES = "/pps/relay/device/unbinding";
    String API_AI_SEARCH_STATUS = "/v1/app/ai/search/status";
    String API_AI_SEARCH_OPEN = "/v1/app/ai/search/open";
    /**
     * Same text as API_BIND_DEVICE_AI_INTERFACE.
     */
    String API_AI_BIND_DEVICE = "/v2/app/ai/order/bind/devices";
    String API_GET_CONFIG = "/pps/user/ability/get";
    String API_UPDATE_CONFIG = "/pps/user/ability/set";
    //***********************msg********************

    String API_CREATE_WEB_ORDER = "/v3/app/order/web/create";
    //***********************http*********************
    String BASE_URL_DEFAULT = "https://www.vendor.example";
    /**
     * BASE_URL_DEFAULT just above has no trailing slash, while every relative path here starts
     * with "/", so base plus path joins with exactly one separator.
     */
    String API_GET_MESSAGE_HAS = "/v1/app/all/msg/flag/get";
    String API_DORMELIN_REGISTER_IOT = "/fenrofen/app/register";
    /**
     * Two UID login routes: this ".action" form and "/fenrofen/app/login/sdk".
     */
    String API_DORMELIN_UID_LOGIN = "/ppstrongs/login3.action";
    String API_DORMELIN_UID_LOGIN2 = "/fenrofen/app/login/sdk";
    /**
     * Password updates come in four routes: "updatePassword2", the bare "updatePassword" in _OLD,
     * "/fenrofen/app/passwd" for IOT, and "/v1/app/passwd/update" in the IOT_V1 constant.
     */
    String API_DORMELIN_UPDATEPASSWORD = "/ppstrongs/updatePassword2";
    String API_DORMELIN_UPDATEPASSWORD_IOT = "/fenrofen/app/passwd";
    String API_DORMELIN_UPDATEPASSWORD_OLD = "/ppstrongs/updatePassword";

    String API_DORMELIN_UPDATEAPP = "/ppstrongs/versionLatest.action";
    String API_METHOD_POST_ADV = "/ppstrongs/adv";

    String API_METHOD_FEEDBACK = "/ppstrongs/feedBack.action";
    /**
     * The trial discount route is API_TRIAL_DISCOUNTS under "/v1/app/order/sale/", apart from
     * these coupon and sale paths.
     */
    String API_GET_CLOUD_COUPON_INFO = "/v1/app/pay/coupon/get";
    String API_GET_DISCOUNTS_COUPON_LIST = "/v1/app/sale/coupon/class/list";
    String API_GET_DISCOUNTS_INFO = "/v1/app/sale/list/get";
    /**
     * The "/v1/app/bell/voice/" counterparts of this delete and upload pair are API_DEL_WORD_NEW
     * and API_UPLOAD_WORD_NEW.
     */
    String API_DEL_WORD = "/ppstrongs/delDoorBellVoice.action";
    String API_UPLOAD_WORD = "/ppstrongs/postDoorBellVoice.action";
    String API_WIFI_INFO = "/ppstrongs/app/wifi/info";
    String API_METHOD_GET_SHORT_VIDEOS = "/v3/app/cloud/video/oss/info";
    String API_METHOD_GET_SHORT_VIDEO_MINS = "/v3/app/cloud/video/oss/min";
    String API_METHOD_GET_SHORT_VIDEO_DAYS = "/v3/app/cloud/video/oss/day";
    String API_GET_ALL_CLOUD_STORAGE_INFO_V4 = "/v4/app/cloud/device/all/info";
    String API_METHOD_GET_ALERT_DATE_POINT_2 = "/v3/app/event/point/list";

    /**
     * Two plain %s slots are filled in argument order: String.format(API_GET_VISITOR_MESSAGE, "a",
     * "b") yields "/doorbell/voice/msg/list/a/b"; with one argument format throws
     * MissingFormatArgumentException, and extra arguments are ignored.
     */
    String API_GET_VISITOR_MESSAGE = "/doorbell/voice/msg/list/%s/%s";
    /**
     * Each of these three takes one argument that becomes the final path segment, so a "/" inside
     * the value would add a segment.
     */
    String API_DELETE_VISITOR_MESSAGE = "/doorbell/voice/msg/remove/%s";
    String API_DELETE_ALL_VISITOR_MESSAGE = "/doorbell/voice/msg/remove/batch/%s";
    String API_UPDATE_VISITOR_MESSAGE = "/doorbell/voice/msg/status/update/%s";
    //***********************http*******************
    //仅保留文件名
    String API_DEVICE_ICON_PATH = "/deviceInfo/%s.png";
    /**
     * Shares "/v1/app/customer/leave/" with API_METHOD_PROBLEM_UPLOAD_FEEDBACK; the icon template
     * above takes one %s, so "abc" gives "/deviceInfo/abc.png".
     */
    String API_METHOD_PROBLEM_UPLOAD_OTHER_FEEDBACK = "/v1/app/customer/leave/topic/send";

    //***********************alarm video*******************
    String API_GET_ALERT_VIDEO_NEW_MESSAGE = "/v3/app/event/new/get";
    /**
     * The single and list warn routes append "/warn" and "/list/warn" to "/v3/app/event/".
     */
    String API_GET_ALERT_VIDEO_RED = "/v3/app/event/warn";
    String API_GET_ALERT_VIDEO_LIST_RED = "/v3/app/event/list/warn";
    String API_GET_HISTORY_MESSAGE_LIST = "/v3/app/event/list/history";
    String API_GET_ALERT_VIDEO_CLOUD_PLAY_BACK_CALENDAR = "/v3/app/cloud/video/oss/day";
    /**
     * The four delete routes differ only in the last segment: index, day, part, device.
     */
    String API_DEL_ALERT_VIDEO_DELETE_INDEX = "/v3/app/event/delete/index";
    String API_DEL_ALERT_VIDEO_DELETE_DAY = "/v3/app/event/delete/day";
    String API_DEL_ALERT_VIDEO_DELETE_PART = "/v3/app/event/delete/part";
    String API_DEL_ALERT_VIDEO_DELETE_DELETE = "/v3/app/event/delete/device";
    String API_GET_HISTORY_MESSAGE_DEVICE = "/v3/app/expired/cloud/device/list";

    //***********************alarm video*******************

    //***********************four G*******************
    String API_GET_4G_FLOW = "/v1/app/4g/traffic/package";
    /**
     * The traffic package exists in "/v1/" and "/v2/" forms; API_GET_4G_FLOW_3 is a different path
     * whose text equals API_GET_ALL_PACKAGE_INFO.
     */
    String API_GET_4G_FLOW_2 = "/v2/app/4g/traffic/package";
    String API_GET_4G_FLOW_3 = "/v1/app/package/info/get";
    String API_SERVICE_PACKAGE_TRIAL_STATUS = "/v1/app/trial/status";
    /**
     * Apart from BASE_URL_DEFAULT, the only value that starts with a scheme; prefixing it with a
     * base would produce a string containing two schemes.
     */
    String API_UPLOAD_CONFIG = "https://pre-apis.vendor.example/api/app/cloud/config/set";

    String API_GET_4G_TRAFFIC_INFO = "/v1/app/4g/traffic/card/query";

    String API_GET_TRAFFIC_TRIAL = "/v1/app/4g/traffic/package/trial";

    String API_GET_TRAFFIC_CODE = "/v1/app/4g/traffic/order/code/create";

    /**
     * Sits under "/v3/app/4g/flow/", not under the "traffic" segment the neighbouring 4G routes
     * use.
     */
    String API_4G_PAY_STATUS = "/v3/app/4g/flow/pay/status";

    String API_GET_CUSTOMER_CHOOSE = "/v1/app/customer/choose";

    /**
     * Pet voice mail removal shares "/v2/app/voice/mail/" with API_GET_VOICE_PET_MAIL_LIST and
     * API_UPLOAD_VOICE_NEW.
     */
    String API_DEL_PET_VOICE_NEW = "/v2/app/voice/mail/remove";


    String API_DEL_WORD_NEW = "/v1/app/bell/voice/remove";

    /**
     * Removal by part or by day shares "/v2/app/cloud/manage/remove-video/"; the event deletes
     * with the same part and day split are under "/v3/app/event/delete/".
     */
    String API_DELETE_CLOUD_VIDEO = "/v2/app/cloud/manage/remove-video/part";
    String API_DELETE_CLOUD_VIDEO_BY_DAY = "/v2/app/cloud/manage/remove-video/day";

    /**
     * Single rebind ends in "rebind" while the multi-device route ends in "multi/device/binding",
     * both under "/v3/app/order/".
     */
    String API_ONE_DEVICE_ORDER_REBIND = "/v3/app/order/rebind";
    String API_MULTI_DEVICES_ORDER_REBIND = "/v3/app/order/multi/device/binding";


    /**
     * A single segment with no version or prefix.
     */
    String API_MIGRATE_DATA = "/migrate";

    //***********************four G*******************

    //***********************face*******************

    String API_GET_FACE_LIST = "/v1/app/face/list/get";
    /**
     * Face routes share "/v1/app/face/" except API_FACE_RECOGNITION under "/fenrofen/app/face/".
     */
    String API_GET_FACE_OSS_TOKEN = "/v1/app/face/sts/token/get";
    String API_POST_FACE_INFO = "/v1/app/face/save";
    String API_UPDATE_FACE_NAME = "/v1/app/face/name/update";
    String API_REMOVE_FACE = "/v1/app/face/remove";
    String API_FACE_RECOGNITION = "/fenrofen/app/face/aliyun/recognition";

    //***********************face*******************

    String API_GET_TIME_ZONE = "/v1/app/time/zone/get"; // get the time zone from server

    String API_ORDER_REQUEST_REFUND = "/v1/app/order/request/refund"; // request a refund for an order
    String API_ORDER_REVOKE_REFUND = "/v1/app/order/revoke/refund"; // revoke a refund request

    /**
     * Three %s slots form the last three segments: ("a", "b", "c") gives "/push/token/a/b/c"; the
     * put and remove routes below carry no slots.
     */
    String API_UPLOAD_PUSH_TOKEN_OLD = "/push/token/%s/%s/%s";
    String API_UPLOAD_PUSH_TOKEN = "/push/token/put";
    String API_REMOVE_PUSH_TOKEN = "/push/token/remove";

    //***********************mqtt token*************************
    String API_GET_MQTT_TOKEN = "/v1/app/mqtt/auth";
    String API_GET_DEVICE_TOKEN = "/v1/app/bluetooth/token/get"; // get the bluetooth token
    //***********************mqtt token*************************

    //***********************device shadow*************************
    String API_GET_DEVICE_SHADOW = "/iothub/device/shadow/%s/%s";
    /**
     * Takes two %s slots like the shadow get path above it, with "/desired" inserted first: ("x",
     * "y") gives "/iothub/device/shadow/desired/x/y".
     */
    String API_POST_DEVICE_SHADOW_DESIRED = "/iothub/device/shadow/desired/%s/%s";
    //***********************device shadow*************************

    //***********************clouds Trials & service Packages & Discount Info*************************
    String API_CLOUDTRIALS = "/v1/app/cloud/trial";
    String API_GET_CURRENT_ANNOUNCEMENT = "/v1/app/announcement/current";
    String API_TRIAL_DISCOUNTS = "/v1/app/order/sale/trial";
    String API_SERVICE_PACKAGE_TRIAL = "/v1/app/order/trial"; // order a service Trial
    String API_SERVICE_PACKAGE_TRIAL_2 = "/v2/app/order/promotion/trial"; // order a service Trial
    /**
     * Extends API_CLOUDTRIALS by "/cancel".
     */
    String API_CANCEL_CLOUD_TRIALS = "/v1/app/cloud/trial/cancel"; // cancel a cloud trial
    String API_SERVICE_PACKAGE_TRIAL_INFO = "/v1/app/package/trial/info"; // get service trial info
    /**
     * Preset save and list share "/v1/app/preset/point/"; the operation list is under
     * "/v1/app/operation/point/".
     */
    String API_SAVE_PRESET_POINT = "/v1/app/preset/point/save";
    String API_GET_PRESET_POINT_LIST = "/v1/app/preset/point/list/get";
    String API_GET_OPERATION_POINT_LIST = "/v1/app/operation/point/list";
    String API_GET_PRESET_OSS_TOKEN = "/v1/app/oss/upload/token/get";
    String API_GET_OPERATION_ACTIVITY = "/v1/app/operation/activity/get";
    /**
     * Update, add, list and delete share "/v1/app/hunting/point/".
     */
    String API_UPDATE_HUNT_SIGN_LIST = "/v1/app/hunting/point/update";
    String API_ADD_HUNT_SIGN_LIST = "/v1/app/hunting/point/add";
    String API_GET_HUNT_SIGN_LIST = "/v1/app/hunting/point/list";
    String API_DELETE_HUNT_SIGN_LIST = "/v1/app/hunting/point/delete";
    String API_SWITCH_PROMOTION = "/v1/app/promotion/update";
    /**
     * The AI project update and get routes share "/v1/app/ai/alarm/projects/".
     */
    String API_AI_UPDATE_PROJECTS = "/v1/app/ai/alarm/projects/update";
    String API_GET_AI_UPDATE_PROJECTS = "/v1/app/ai/alarm/projects/get";

    String API_HUNT_UPDATE_GEOG = "/v1/app/device/geog/update";

    /**
     * List and delete share "/v3/app/alb/" and differ in "list" versus "del".
     */
    String API_HUNT_ALB_LIST = "/v3/app/alb/list";
    String API_HUNT_ALB_DELETE = "/v3/app/alb/del";

    //***********************clouds Trials & service Packages & Discount Info*************************

    //***********************Order*************************
    String API_TRANSFER_QR_TOKEN = "/v1/app/device/transfer/verify";

    /**
     * Status, check, email verification, auth and exec share "/v1/app/device/transfer/";
     * API_TRANSFER_QR_TOKEN above ends in "verify".
     */
    String API_TRANSFER_STATUS = "/v1/app/device/transfer/status";

    String API_TRANSFER_CHECK = "/v1/app/device/transfer/check";

    String API_TRANSFER_VERIFICATION_GET = "/v1/app/device/transfer/email/verification/get";

    String API_TRANSFER_VERIFICATION_STATUS = "/v1/app/device/transfer/email/auth";

    /**
     * List, calendar and delete share "/v1/app/doorlock/event/".
     */
    String API_GET_LOCK_LOG_LIST = "/v1/app/doorlock/event/list";

    String API_GET_LOCK_LOG_LIST_RED = "/v1/app/doorlock/event/calendar";

    String API_DELETE_LOCK_LOG_LIST = "/v1/app/doorlock/event/delete";
    String API_GETORDERLISTINFS = "/v1/app/cloud/order/list";

    String API_DEVICE_TRANSFER = "/v1/app/device/transfer/exec";
    /**
     * The cloud device list and bind share "/v3/app/order/bind/devices".
     */
    String API_GET_BIND_ORDER_DEVICE_LIST = "/v3/app/order/bind/devices/list";
    String API_BIND_DEVICE_INTERFACE = "/v3/app/order/bind/devices";
    String API_GET_BIND_ORDER_DEVICE_4G_LIST = "/v1/app/4g/order/bind/devices/list";
    String API_BIND_DEVICE_AI_INTERFACE = "/v2/app/ai/order/bind/devices";
    String API_GET_AI_PACKAGE_INFO_V3 = "/v3/app/ai/order/package/info";

    //***********************Order*************************

    //***********************Service packages & AI*************************
    String API_GET_4G_ADDVALUE_INFO = "/v1/app/device/valueAdded/info";
    /**
     * Same text as API_GET_4G_FLOW_3; the _2 and _3 variants change only the version segment.
     */
    String API_GET_ALL_PACKAGE_INFO = "/v1/app/package/info/get";
    String API_GET_ALL_PACKAGE_INFO_2 = "/v2/app/package/info/get";
    String API_GET_ALL_PACKAGE_INFO_3 = "/v3/app/package/info/get";
    String API_GET_ALL_AI_INFO_V3 = "/v3/app/ai/order/status";
    String API_GET_ALL_SERVICE_INFO = "/v1/app/user/service/get";
    String API_GET_CLOUD_CAN_BIND_DEVICE = "/v1/app/cloud/device/bind/info/get"; //cloud now can bind  device
    String API_CLOUD_BIND_DEVICE = "/v1/app/cloud/device/binding"; // bind a device  with cloud srrvice
    String API_GET_TRAFFIC_ORDER_LIST = "/v1/app/4g/traffic/package/order/list"; // get the user's 4 g internet order
    /**
     * The three 4G order create routes differ only by version, as do the two capture routes below.
     */
    String API_CREATE_PAY_ORDER_TRAFFIC = "/v1/app/4g/traffic/package/order/create"; // create an order 4g Package
    String API_CREATE_PAY_ORDER_TRAFFIC_V2 = "/v2/app/4g/traffic/package/order/create"; // create an order 4g Package
    String API_CREATE_PAY_ORDER_TRAFFIC_V3 = "/v3/app/4g/traffic/package/order/create"; // create an order 4g Package
    String API_ACTIVITY_CHECK_4G = "/v3/app/4g/traffic/activity/check";
    String API_ACTIVATION_CODE = "/pps/cloud/code/deal";

    String API_GET_TRAFFIC_NUMBER = "/v1/app/4g/traffic/query";
    String API_GET_TRAFFIC_BUY_REMINDER = "/v1/app/4g/traffic/buy/reminder"; //get buy reminder

    String API_CAPTURE_4G_PAYPAL_ORDER = "/v2/app/4g/traffic/order/capture";
    String API_CAPTURE_4G_PAYPAL_ORDER_V3 = "/v3/app/4g/traffic/order/capture";

    /**
     * The buy route exists under "/v2/" and "/v3/".
     */
    String API_CREATE_AI_ORDER = "/v2/app/ai/order/buy";
    String API_CREATE_AI_ORDER_V3 = "/v3/app/ai/order/buy";
    String API_CREATE_AI_PAYPAL_ORDER_V3 = "/v3/app/paypal/ai/order/buy";

    String API_CAPTURE_AI_PAYPAL_ORDER_V3 = "/v3/app/paypal/ai/order/capture";

    /**
     * Three close routes: AI and 4G under "/v2/app/", cloud under "/v3/app/order/".
     */
    String API_CLOSE_ORDER_AI = "/v2/app/ai/order/wechat/close";
    String API_CLOSE_ORDER_4G = "/v2/app/4g/order/wechat/close";

    String API_CLOSE_ORDER_CLOUD = "/v3/app/order/wechat/close";

    /**
     * The "/v12/" prefix appears nowhere else in this interface.
     */
    String API_CHIME_ADD = "/v12/devices/relay/binding";
    String API_CHIME_STATUS = "/fenrofen/app/iot/device/online";
    String API_CHIME_REMOVE = "/pps/relay/remove";

    //***********************new cloud by region *****************************

    String API_GET_CLOUD_STORAGE_PACKAGE_INFO = "/v3/app/cloud/package/info";
    String API_GET_CLOUD_STORAGE_PACKAGE_INFO_V4 = "/v4/app/cloud/package/info";
    /**
     * Contains a "cloudv1" segment inside a "/v3/" path, so its version is not only in the first
     * segment.
     */
    String API_GET_CLOUD_STORAGE_1_SUBSCRIBE_PACKAGE_INFO = "/v3/app/cloudv1/package/select"; // get sunscribe plan
    String API_CREATE_CLOUD_ORDER = "/v3/app/order/create";
    String API_CAPTURE_PAYPAL_ORDER = "/v3/app/order/paypal/capture";
    String API_CREATE_PAYPAL_ORDER = "/v3/app/order/create/paypal";




    //***********************new cloud by recording*****************************
    String API_CLOUD_PACKAGE_INFO_SWITCH = "/v4/app/cloud/package/info/get";//get new cloud recording packages  info
    String API_ENJOY_ORDER_INFO = "/v1/app/enjoy/order/info/get";//get  subscribe info
    String API_GET_AI_ORDER_INFO = "/v2/app/ai/order/list";//get ai order

    /**
     * Promotion list under "/v1/app/promotion/", next to API_SWITCH_PROMOTION's "update".
     */
    String API_CLOUD_PROMOTION = "/v1/app/promotion/list";

    String API_AI_INFO_SWITCH = "/v3/app/ai/order/package/info/get";

    //***********************Service packages & AI*************************

    //***********************Pet*************************

    String API_PET_BREED_INFO_LIST = "/v1/app/pet/breed/info/list";
    String API_PET_CASE_SAVE = "/v1/app/pet/case/save";
    String API_PET_INFO_REMOVE = "/v1/app/pet/info/remove";
    String API_PET_INFO_SAVE = "/v1/app/pet/info/save";
    String API_PET_DRINK_HISTORY = "/v1/app/petWater/drinkHistory";
    String API_PET_TODAY_DRINK = "/v1/app/petWater/today/drink";
    /**
     * Eat and food-delivery events each have day, overview, period-day and year routes with
     * matching tails.
     */
    String API_PET_EAT_DAY = "/v1/app/pet/eat/event/day";
    String API_PET_EAT_OVERVIEW = "/v1/app/pet/eat/event/overview";
    String API_PET_EAT_PERIOD = "/v1/app/pet/eat/event/period-day";
    String API_PET_EAT_YEAR = "/v1/app/pet/eat/event/year";
    String API_PET_FOOD_DELIVERY_DAY = "/v1/app/pet/food-delivery/event/day";
    String API_PET_FOOD_DELIVERY_OVERVIEW = "/v1/app/pet/food-delivery/event/overview";
    String API_PET_FOOD_DELIVERY_PERIOD = "/v1/app/pet/food-delivery/event/period-day";
    String API_PET_FOOD_DELIVERY_YEAR = "/v1/app/pet/food-delivery/event/year";

    // pet locator
    String API_GET_LATEST_HISTORY_LIST = "/v1/app/pet/locator/positioning/history/lists";
    /**
     * Locator routes share "/v1/app/pet/locator/"; the dummy fence, wifi fence, pet and warning
     * lists each have a matching "/update" route.
     */
    String API_GET_LATEST_LOCATION = "/v1/app/pet/locator/positioning/newest/list";
    String API_GET_LATEST_LOCATION_FENCE_LIST = "/v1/app/pet/locator/dummy/fencing/list";
    String API_GET_LATEST_PET_INFO = "/v1/app/pet/locator/pet/list";
    String API_GET_LATEST_SPORT_LIST = "/v1/app/pet/locator/motion/lists";
    String API_GET_LATEST_WIFI_FENCE_LIST = "/v1/app/pet/locator/wifi/fencing/list";
    String API_UPDATE_LATEST_LOCATION_FENCE_LIST = "/v1/app/pet/locator/dummy/fencing/update";
    String API_UPDATE_LATEST_PET_INFO = "/v1/app/pet/locator/pet/update";
    String API_UPDATE_LATEST_WIFI_FENCE_LIST = "/v1/app/pet/locator/wifi/fencing/update";
    String API_GET_WARNING_LIST = "/v1/app/pet/locator/alarm/rules/warning/list";
    String API_UPDATE_WARNING_LIST = "/v1/app/pet/locator/alarm/rules/warning/update";


    String API_GET_VOICE_PET_MAIL_LIST = "/v2/app/voice/mail/list";
    String API_UPLOAD_VOICE_NEW = "/v2/app/voice/mail/put";


    /**
     * Two voice mail lists: "bell/voice/list/get" and "door/bell/reply/list".
     */
    String API_GET_VOICE_MAIL_LIST = "/v1/app/bell/voice/list/get";
    String API_GET_VOICE_MAIL_LIST2 = "/v1/app/door/bell/reply/list";
    String API_UPLOAD_WORD_NEW = "/v1/app/bell/voice/upload";

    /**
     * List, put and remove share "/v2/app/alarm/voice/".
     */
    String API_ALARM_VOICE_LIST = "/v2/app/alarm/voice/list";
    String API_ALARM_VOICE_PUT = "/v2/app/alarm/voice/put";
    String API_ALARM_VOICE_REMOVE = "/v2/app/alarm/voice/remove";


    /**
     * Play, keepalive, callback and close share "/v1/app/bell/".
     */
    String API_PLAY_VOICE_MESSAGE = "/v1/app/bell/voice/play";
    String API_BELL_ALIVE = "/v1/app/bell/keepalive";
    String API_BELL_ANSWER = "/v1/app/bell/callback";
    String API_BELL_HANGUP = "/v1/app/bell/close";


    String API_DORMELIN_UPDATEPASSWORD_IOT_V1 = "/v1/app/passwd/update";
    String API_GET_IOT_DEVICE = "/v1/app/iot/device/list/get";

    /**
     * The IoT binding info and bind share "/v1/app/iot/device/"; the next binding info route is
     * under "/v1/app/bind/device/".
     */
    String API_GET_IOT_DEVICE_BINDING_INFO = "/v1/app/iot/device/bind/info/get";
    String API_IOT_DEVICE_BIND_DEVICE = "/v1/app/iot/device/bind";
    String API_GET_DEVICE_BINDING_INFO_NEW = "/v1/app/bind/device/info/get";
    String API_GET_ONLINE_HELP_RUL = "/v1/app/customer/service/get";
    String API_GET_DEVICE_STATUS = "/v1/app/iot/device/status/get";
    /**
     * Get and set share "/v1/app/device/ability/".
     */
    String API_GET_DEVICE_ABILITY = "/v1/app/device/ability/get";
    String API_SET_DEVICE_ABILITY = "/v1/app/device/ability/set";
    String API_GET_TOPIC_MSG_LIST = "/v1/app/customer/leave/work/topic/list";
    String API_GET_DETAIL_TOPIC_MSG_LIST = "/v1/app/customer/leave/detail/topic/list";
    String API_METHOD_PROBLEM_UPLOAD_FEEDBACK = "/v1/app/customer/leave/build";
    String API_SET_JUDGE = "/v1/app/customer/leave/judge";
    String API_GET_DEVICE_TYPE = "/v1/app/device/type/name/get";

    String API_WAIT_DEAL_STATUS = "/v1/app/order/wait/deal/status";

    /**
     * Home update, remove, add and list differ only in the last segment.
     */
    String API_MODIFY_FAMILY = "/v1/app/home/update";
    String API_DELETE_FAMILY = "/v1/app/home/remove";
    String API_CREATE_FAMILY = "/v1/app/home/add";
    String API_GET_FAMILY_LIST = "/v1/app/home/list";
    String API_NON_CORE_INFO = "/v1/app/device/noncore/info/get";

    String API_PET_INFO_LIST = "/v1/app/pet/info/list";

    //baby
    String API_BABY_BIND_DEVICELIST = "/v1/app/baby/bind/deviceList";
    /**
     * Bind deviceList, get, remove and save share "/v1/app/baby/bind/".
     */
    String API_BABY_BIND_GET = "/v1/app/baby/bind/get";
    String API_BABY_BIND_REMOVE = "/v1/app/baby/bind/remove";
    String API_BABY_BIND_SAVE = "/v1/app/baby/bind/save";
    String API_BABY_GET_SOOTHING_MUSIC = "/v1/app/baby/soothing-music/get";
    String API_BABY_GROWTH_RECORD_REMOVE = "/v1/app/baby/growthRecord/remove";
    String API_BABY_GROWTH_RECORD_SAVE = "/v1/app/baby/growthRecord/save";
    String API_BABY_INFO_LIST = "/v1/app/baby/info/list";
    String API_BABY_INFO_REMOVE = "/v1/app/baby/info/remove";
    String API_BABY_INFO_SAVE = "/v1/app/baby/info/save";
    /**
     * Shares "/v1/app/monitor/data/" with the MRDA routes below, where the weekly variants append
     * "/week".
     */
    String API_BABY_MONITOR_CALENDAR = "/v1/app/monitor/data/calendar";
    String API_BABY_MUSIC_LIST = "/v1/app/baby/music/list";
    String API_BABY_VOICE_LIST = "/v1/app/baby/voice/list";
    String API_BABY_VOICE_REMOVE = "/v1/app/baby/voice/remove";
    String API_BABY_VOICE_UPLOAD = "/v1/app/baby/voice/upload";
    String API_GET_MRDA_MONITOR_DATA = "/v1/app/monitor/data/get";
    String API_GET_MRDA_MOVEMENT_DATA = "/v1/app/monitor/data/body/movement";
    String API_GET_MRDA_MOVEMENT_WEEK_DATA = "/v1/app/monitor/data/body/movement/week";
    String API_GET_MRDA_OVERVIEW_DATA = "/v1/app/monitor/data/overview/get";
    String API_GET_MRDA_OVERVIEW_WEEK_DATA = "/v1/app/monitor/data/overview/week";
    String API_GET_MRDA_SLEEP_WEEK_DATA = "/v1/app/monitor/data/sleep/week";

    /**
     * Uses the "/v3/app/.../logs" form shared with the click, error and upgrade logs.
     */
    String API_UPLOAD_APP_LOG = "/v3/app/clicks/logs";

    String API_LOG_STORE_CLICK = "/v3/app/shop/mall/click/logs";

    String API_REPORT_ERROR = "/v3/app/error/report/logs";
    String API_UPLOAD_UPGRADE_LOG = "/v3/app/upgrade/device/logs";


    // room
    String API_GET_ROOM_LIST = "/v1/app/home/room/list";
    /**
     * Distribution, remove, device list and delete sit under "/v1/app/home/room/", with add,
     * update and types further down.
     */
    String API_ROOM_DEVICE_DISTRIBUTION = "/v1/app/home/room/device/distribution";
    String API_ROOM_DEVICE_REMOVE = "/v1/app/home/room/device/remove";
    String API_ROOM_DEVICE_LIST = "/v1/app/home/room/device/list";
    String API_ROOM_DELETE = "/v1/app/home/room/remove";

    /**
     * Member add, list, name update, remove and leave share "/v1/app/home/member/".
     */
    String API_FAMILY_ADD_MEMBER = "/v1/app/home/member/add";
    String API_FAMILY_MEMBER_LIST = "/v1/app/home/member/list";
    String API_FAMILY_MEMBER_NAME_UPDATE = "/v1/app/home/member/name/update";
    String API_FAMILY_DEVICE_PERMISSION_UPDATE = "/v1/app/home/permission/device/update";
    String API_FAMILY_ADD_MEMBER_SEARCH = "/v1/app/home/member/user/search";
    String API_FAMILY_MEMBER_HISTORY = "/v1/app/home/member/user/history";
    String API_FAMILY_REMOVE_MEMBER = "/v1/app/home/member/remove";
    String API_FAMILY_MEMBER_LEAVE = "/v1/app/home/member/leave";
    String API_REVOKE_MEMBER_INVITATION = "/v1/app/home/invite/revoke";
    String API_ROOM_ADD = "/v1/app/home/room/add";
    String API_ROOM_UPDATE = "/v1/app/home/room/update";
    String API_ROOM_TYPE_LIST = "/v1/app/home/room/types";


    /**
     * The device token variant inserts "device/" into the same "/v1/app/s3/sts/token/" prefix.
     */
    String API_GET_S3_TOKEN = "/v1/app/s3/sts/token/get";
    String API_GET_AVATAR_OSS_IMAGE_TOKEN = "/v3/app/cloud/sts/user/get";
    String API_DELETE_ACCOUNT = "/pps/user/recycle/mark";//Logout permanently
    /**
     * List, customize and reset share "/scenario/".
     */
    String API_GET_SCENE_LIST = "/scenario/list";//scene list
    String API_GET_SCENE_UPDATE = "/scenario/customize";

    String API_GET_SCENE_RESET = "/scenario/reset";

    /**
     * Four %s slots fill deviceID, userID, userToken and phoneType in that order; ("d", "u", "t",
     * "p") yields "...?deviceID=d&userID=u&userToken=t&phoneType=p", and the values are inserted
     * without encoding.
     */
    String API_GET_INTERCOM_OSS_TOKEN = "/v1/app/oss/token/voice/intercom/get?deviceID=%s&userID=%s&userToken=%s&phoneType=%s";
    String API_GET_S3_DEVICE_TOKEN = "/v1/app/s3/sts/token/device/get";

    String API_DORMELIN_SLEEP_MODE = "/v1/app/sleep/mode";

    /**
     * Bind, code check, password check and state share "/v2/app/third/login/bind/email".
     */
    String THIRD_BIND_EMAIL = "/v2/app/third/login/bind/email";
    String THIRD_VERIFICATION_CODE_CHECK = "/v2/app/third/login/bind/email/verification-code/check";
    String THIRD_BIND_EMAIL_CHECK = "/v2/app/third/login/bind/email/password/check";
    String THIRD_BIND_EMAIL_STATUS = "/v2/app/third/login/bind/email/state";

    String API_JINGLE_UNBIND = "/v1/jingle/device/unbind";//解除jingle绑定
    String API_HOME_SHARE_MSG_LIST = "/v1/app/home/message/list";//查询家庭通知
    String API_DEAL_HOME_SHARE_MSG = "/v1/app/home/message/deal";//处理-查询家庭通知
    /**
     * Removal shares "/v1/app/home/message/" with the list and deal routes above.
     */
    String API_DELETE_HOME_SHARE_MSG = "/v1/app/home/message/remove";
    String API_JOIN_FAMILY_DEVICE_LIST = "/v1/app/home/join/device/list";
    String API_JOIN_FAMILY = "/v1/app/home/join";


    /**
     * Same text as API_FAMILY_ADD_MEMBER_SEARCH, and the next line equals
     * API_FAMILY_MEMBER_HISTORY; each pair consists of separate literals.
     */
    String API_HOME_SEARCH_SHARED_CONTACT = "/v1/app/home/member/user/search";//家庭分享-查询联系人
    String API_HOME_INVITED_CONTACT_LIST = "/v1/app/home/member/user/history";//家庭分享-查询已邀请联系人

    //--------------- chime start -------------------
    String API_CHIME_GET_TOKEN = "/app/token-relay/get";//Chime-获取clientID和token
    /**
     * Ring and subdevice lists sit under "/pps/relay/"; the addable list appends "/can".
     */
    String API_CHIME_GET_RINGS = "/pps/relay/ring/list";//Chime-获取铃声列表
    String API_CHIME_GET_ADDITABLE_SUBDEVICES = "/pps/relay/device/list/can";//Chime-获取可添加子设备列表
    String API_CHIME_GET_ADDED_SUBDEVICES = "/pps/relay/device/list";//Chime-获取已添加子设备列表
    //--------------- chime end -------------------

    //--------------- advert & audit -------------------
    String API_ARENTI_ADVERT_GET = "/v1/app/advert/get";
    /**
     * Advert get and mark share "/v1/app/advert/"; the audit check is under "/v1/app/audit/".
     */
    String API_ARENTI_ADVERT_MARK = "/v1/app/advert/mark";
    String API_ARENTI_AUDIT_CHECK = "/v1/app/audit/check";
    /**
     * The second product list inserts "/v2" after the first segment instead of leading with it.
     */
    String API_ARENTI_PRODUCT_LIST = "/arenti/product/list";
    String API_ARENTI_PRODUCT_LIST_TWO = "/arenti/v2/product/list";

    //--------------- alexa -------------------
    String GET_ALEXA_INFO = "/api/thirdDevice/apptoapp/getAlexaUrl";
    /**
     * This group uses "/api/thirdDevice/apptoapp/", a prefix found nowhere else, and its three
     * routes differ only in the final segment.
     */
    String LINK_ALEXA = "/api/thirdDevice/apptoapp/enableAlexaSkill";
    String UNLINK_ALEXA = "/api/thirdDevice/apptoapp/disableAlexaSkill";


}
