/*
 * Builds analytics event records and passes each one to StatInterface as JSON. The events cover
 * login and registration, adding devices, device sessions and playback, cloud storage orders, push
 * tokens, connectivity, the bell, and 4G SIM setup. Static templates each hold one event code.
 * Every record* helper either sends a template unchanged, or chains with(key, value) on a copy to
 * attach its per-call fields and then calls record. record serializes with toJson and hands the
 * result to StatInterface.getInstance().report. No state is kept between calls beyond the
 * templates, and no call needs to come before another.
 */
package com.fenrofen.base.statistic;

import android.text.TextUtils;

import com.fenrofen.base.util.statistic.CommonReportedData;
import com.dormelin.weeye.statistic.StatInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that turn app events into CommonReportedData records and pass them to StatInterface.
 * Each constant is a template keyed by a six-digit event code, and methods that add fields always
 * work on copy(), so the shared templates are never given per-call fields.
 */
public class EventRecorder {

    /**
     * The templates are built once when the class loads, and the helpers below only read them.
     * Codes in one flow share their first four digits, for example 010101 and 010102 for the login
     * enter and action events.
     */
    @Deprecated
    private static final CommonReportedData ENTER_LOGIN = CommonReportedData.create("010101");
    private static final CommonReportedData ACTION_LOGIN = CommonReportedData.create("010102");

    private static final CommonReportedData ENTER_REGISTER = CommonReportedData.create("010201");
    @Deprecated
    private static final CommonReportedData ACTION_GET_AUTH_CODE = CommonReportedData.create("010202");
    private static final CommonReportedData ACTION_REGISTER = CommonReportedData.create("010203");

    private static final CommonReportedData ACTION_LOGOUT = CommonReportedData.create("010301");

    /**
     * The 02 prefix groups the device-adding screens and actions. Some step numbers have no
     * constant, such as 020602 and 020902, so codes within a group are not contiguous.
     */
    private static final CommonReportedData ENTER_SELECT_DEVICE_ADD = CommonReportedData.create("020101");
    private static final CommonReportedData ACTION_SELECT_DEVICE_ADD = CommonReportedData.create("020102");

    private static final CommonReportedData ENTER_POWER_ON = CommonReportedData.create("020201");
    @Deprecated
    private static final CommonReportedData ACTION_WATCH_DEVICE_ADD_VIDEO = CommonReportedData.create("020202");
    private static final CommonReportedData ACTION_SELECT_DEVICE_ADD_WAY = CommonReportedData.create("020203");

    private static final CommonReportedData ENTER_RESET_DEVICE = CommonReportedData.create("020301");

    private static final CommonReportedData ENTER_ROUTER_WIFI = CommonReportedData.create("020401");
    private static final CommonReportedData ACTION_ROUTER_WIFI_NEXT = CommonReportedData.create("020402");

    private static final CommonReportedData ENTER_QR_SCAN_GUIDE = CommonReportedData.create("020501");

    private static final CommonReportedData ENTER_QR_SHOW_DEVICE_ADD = CommonReportedData.create("020601");
    private static final CommonReportedData ACTION_GET_QR_TOKEN_DEVICE_ADD = CommonReportedData.create("020603");

    /**
     * The 0207xx and 0208xx groups run in parallel, each with enter, search and add codes. Their
     * helpers attach identical keys, so only the event code tells the two flows apart. 020804 adds
     * an MQTT-received variant to the second group.
     */
    private static final CommonReportedData ENTER_DEVICE_ADD_ING = CommonReportedData.create("020701");
    private static final CommonReportedData ACTION_SEARCH_DEVICE = CommonReportedData.create("020702");
    private static final CommonReportedData ACTION_ADD_DEVICE = CommonReportedData.create("020703");
    private static final CommonReportedData ENTER_DEVICE_ADD_ING_1 = CommonReportedData.create("020801");
    private static final CommonReportedData ACTION_SEARCH_DEVICE_1 = CommonReportedData.create("020802");
    private static final CommonReportedData ACTION_ADD_DEVICE_1 = CommonReportedData.create("020803");
    private static final CommonReportedData ACTION_ADD_DEVICE_MQTT = CommonReportedData.create("020804");

    private static final CommonReportedData ENTER_AP_CONFIG = CommonReportedData.create("020901");
    private static final CommonReportedData ENTER_AP_CONFIG_FAIL = CommonReportedData.create("020903");

    private static final CommonReportedData ENTER_ADD_DEVICE_ROOM_SET = CommonReportedData.create("021101");
    private static final CommonReportedData ACTION_ADD_DEVICE_SET_ROOM = CommonReportedData.create("021102");

    /**
     * The 0301xx codes start at 030102. They cover the main screen, device messages, IoT
     * subscription and the pre-connect step.
     */
    private static final CommonReportedData ENTER_MAIN = CommonReportedData.create("030102");

    private static final CommonReportedData ENTER_DEVICE_MSG = CommonReportedData.create("030103");
    private static final CommonReportedData ACTION_SUBSCRIBE_IOT_DEVICE = CommonReportedData.create("030104");
    private static final CommonReportedData ACTION_BEFORE_CONNECT_DEVICE = CommonReportedData.create("030105");

    /**
     * The 07xx codes cover device sessions, SD playback, firmware update, login-elsewhere and the
     * cloud storage purchase steps from 070501 to 070507.
     */
    private static final CommonReportedData ACTION_CONNECT_DEVICE = CommonReportedData.create("070201");

    private static final CommonReportedData ACTION_PREVIEW_DEVICE = CommonReportedData.create("070202");

    private static final CommonReportedData ACTION_REPLAY_DEVICE_LOCAL = CommonReportedData.create("070203");

    private static final CommonReportedData ACTION_GET_SD = CommonReportedData.create("070204");

    private static final CommonReportedData ACTION_SEARCH_LOCAL_MONTH_VIDEO = CommonReportedData.create("070205");

    private static final CommonReportedData ACTION_SEARCH_LOCAL_DAY_VIDEO = CommonReportedData.create("070206");
    private static final CommonReportedData ACTION_START_SD_PLAYBACK_VIDEO = CommonReportedData.create("070207");
    private static final CommonReportedData ACTION_UPDATE_DEVICE_FIRMWARE = CommonReportedData.create("070208");

    private static final CommonReportedData ACTION_LOGIN_ON_OTHER_DEVICE = CommonReportedData.create("070301");

    private static final CommonReportedData ACTION_GET_CLOUD_STORAGE_STATE = CommonReportedData.create("070501");

    private static final CommonReportedData ACTION_TRY_OUT_CLOUD_STORAGE = CommonReportedData.create("070502");

    private static final CommonReportedData ACTION_ACTIVE_CLOUD_STORAGE = CommonReportedData.create("070503");

    private static final CommonReportedData ACTION_CLOUD_STORAGE_SELECT_SERVICE_TYPE = CommonReportedData.create("070504");
    private static final CommonReportedData ACTION_CLOUD_STORAGE_CREATE_ORDER = CommonReportedData.create("070505");
    private static final CommonReportedData ACTION_CLOUD_STORAGE_ORDER_PAY = CommonReportedData.create("070506");
    private static final CommonReportedData ACTION_CLOUD_STORAGE_ORDER_PAY_RESULT = CommonReportedData.create("070507");

    /**
     * The 08xx codes cover push tokens, MQTT and IoT connections, the bell, network changes and
     * app creation. The 09xx codes that follow cover code scanning and 4G SIM setup.
     */
    private static final CommonReportedData ACTION_GET_PUSH_TOKEN = CommonReportedData.create("080101");

    private static final CommonReportedData ACTION_UPLOAD_PUSH_TOKEN = CommonReportedData.create("080102");

    private static final CommonReportedData ACTION_ALIBABA_MQTT_CONNECT = CommonReportedData.create("080201");

    private static final CommonReportedData ACTION_RECEIVED_BELL_MSG = CommonReportedData.create("080401");
    private static final CommonReportedData ENTER_BELL_CALL = CommonReportedData.create("080402");

    private static final CommonReportedData ACTION_FENROFEN_IOT_CONNECT = CommonReportedData.create("080501");
    private static final CommonReportedData ACTION_NET_CHANGE = CommonReportedData.create("080502");
    private static final CommonReportedData ACTION_APP_CREATE = CommonReportedData.create("080601");

    private static final CommonReportedData ACTION_SCAN_DEVICE_CODE = CommonReportedData.create("090101");

    private static final CommonReportedData ACTION_4G_DEVICE_STATUS = CommonReportedData.create("090201");

    private static final CommonReportedData ACTION_4G_INPUT_SIM_ID = CommonReportedData.create("090301");

    private static final CommonReportedData ACTION_4G_QUERY_SIM_ID_RESULT = CommonReportedData.create("090302");

    private static final CommonReportedData ACTION_4G_TEST_SIM_IN_PONE_RESULT = CommonReportedData.create("090401");

    private static final CommonReportedData ACTION_4G_INPUT_APN = CommonReportedData.create("090501");

    /**
     * Single exit point for every helper. data.toJson() is built at call time, so any fields added
     * with with() beforehand are included. A null data throws NullPointerException here, before
     * anything is reported.
     */
    public static void record(CommonReportedData data) {
        StatInterface.getInstance().report(data.toJson());
    }

    /**
     * The phone is reported as one "code" string joined with a dash; countryCode "86" and phone
     * "1380000" give "86-1380000". Java string concatenation turns a null part into the text
     * "null", so a null countryCode gives "null-1380000". failMessage goes under the "token" key
     * and resultCode is added as an int.
     */
    public static void recordActionLogin(String loginType, String countryCode, String phone, String account, int resultCode, String failMessage) {
        CommonReportedData logForm = ACTION_LOGIN.copy().with("logintype", loginType)
                .with("code", countryCode + "-" + phone)
                .with("account", account)
                .with("resultCode", resultCode)
                .with("token", failMessage);
        record(logForm);
    }

    /**
     * Uses the same country-phone joining as recordActionLogin. tokenCode goes under
     * "verificationcode", failMessage under "token", and the int resultCode under "resultCode".
     */
    public static void recordActionRegister(String countryCode, String phone, String account, String failMessage, String tokenCode, int resultCode) {
        CommonReportedData regForm = ACTION_REGISTER.copy()
                .with("verificationcode", tokenCode)
                .with("code", countryCode + "-" + phone)
                .with("account", account)
                .with("token", failMessage)
                .with("resultCode", resultCode);
        record(regForm);
    }

    /**
     * Only the int resultCode is attached to the logout code.
     */
    public static void recordActionLogout(int resultCode) {
        CommonReportedData form = ACTION_LOGOUT.copy()
                .with("resultCode", resultCode);
        record(form);
    }

    /**
     * There are no per-call fields, so the shared template is passed without a copy. record calls
     * only toJson on it.
     */
    public static void recordEnterSelectDeviceToAdd() {
        record(ENTER_SELECT_DEVICE_ADD);
    }

    /**
     * deviceType is stored as an int under "selectdevicetype".
     */
    public static void recordActionSelectDeviceToAdd(int deviceType) {
        CommonReportedData form = ACTION_SELECT_DEVICE_ADD.copy().with("selectdevicetype", deviceType);
        record(form);
    }

    public static void recordEnterPowerOn() {
        record(ENTER_POWER_ON);
    }

    /**
     * The chosen way arrives as a string and is stored under "type".
     */
    public static void recordActionSelectDeviceAddWay(String type) {
        CommonReportedData form = ACTION_SELECT_DEVICE_ADD_WAY.copy().with("type", type);
        record(form);
    }

    public static void recordEnterResetDevice() {
        record(ENTER_RESET_DEVICE);
    }

    public static void recordEnterRouterWifi() {
        record(ENTER_ROUTER_WIFI);
    }

    /**
     * Ssid is reported as given. The ternary keeps a null or "" password as it is and replaces any
     * other value with six asterisks, so both "abc" and a 30-character password report "******".
     */
    public static void recordActionRouterWifiNext(String Ssid, String password) {
        // the password itself is never reported, only whether one was entered
        CommonReportedData form = ACTION_ROUTER_WIFI_NEXT.copy()
                .with("ssid", Ssid)
                .with("password", TextUtils.isEmpty(password) ? password : "******");
        record(form);
    }

    public static void recordEnterQRScanGuide() {
        record(ENTER_QR_SCAN_GUIDE);
    }

    public static void recordEnterQRShowToAddDevice() {
        record(ENTER_QR_SHOW_DEVICE_ADD);
    }

    /**
     * The scanned QR text is reported in full under "qrcode". The result goes under lowercase
     * "resultcode", while the login, register and logout helpers use "resultCode".
     */
    public static void recordActionGetQrTokenToAddDevice(String QRCode, int resultCode) {
        CommonReportedData form = ACTION_GET_QR_TOKEN_DEVICE_ADD.copy()
                .with("qrcode", QRCode)
                .with("resultcode", resultCode);
        record(form);
    }

    public static void recordEnterDeviceAdd() {
        record(ENTER_DEVICE_ADD_ING);
    }

    /**
     * bind is stored as an int under "autobind" next to the serial number under "sn".
     */
    public static void recordActionSearchDevice(String deviceSn, int bind) {
        CommonReportedData form = ACTION_SEARCH_DEVICE.copy()
                .with("sn", deviceSn)
                .with("autobind", bind);
        record(form);
    }

    /**
     * The time argument is stored under the key "type" and resultCode under "resultcode". Readers
     * of the reports must match by key, not by parameter name.
     */
    public static void recordActionAddDevice(String deviceSn, String time, int resultCode) {
        CommonReportedData form = ACTION_ADD_DEVICE.copy()
                .with("sn", deviceSn)
                .with("type", time)
                .with("resultcode", resultCode);
        record(form);
    }

    /**
     * Sends the 020801 enter event, the counterpart of recordEnterDeviceAdd in the second add
     * flow.
     */
    public static void recordEnterDeviceAdd1() {
        record(ENTER_DEVICE_ADD_ING_1);
    }

    /**
     * Attaches the same "sn" and "autobind" keys as recordActionSearchDevice, but under code
     * 020802.
     */
    public static void recordActionSearchDevice1(String deviceSn, int bind) {
        CommonReportedData form = ACTION_SEARCH_DEVICE_1.copy()
                .with("sn", deviceSn)
                .with("autobind", bind);
        record(form);
    }

    /**
     * Attaches the same keys as recordActionAddDevice, with time under "type", but under code
     * 020803.
     */
    public static void recordActionAddDevice1(String deviceSn, String time, int resultCode) {
        CommonReportedData form = ACTION_ADD_DEVICE_1.copy()
                .with("sn", deviceSn)
                .with("type", time)
                .with("resultcode", resultCode);
        record(form);
    }

    /**
     * Records the arrival of an MQTT add-device message, keyed by sn plus the message and request
     * ids.
     */
    public static void recordActionReceivedMqttAddDevice(String deviceSn, String msgId, String requestId) {
        CommonReportedData form = ACTION_ADD_DEVICE_MQTT.copy()
                .with("sn", deviceSn)
                .with("msgid", msgId)
                .with("requestid", requestId);
        record(form);
    }

    /**
     * Sends the AP-config screen code without extra fields.
     */
    public static void recordEnterApConfigToAddDevice() {
        record(ENTER_AP_CONFIG);
    }

    /**
     * Sends the AP-config failure code 020903 without extra fields.
     */
    public static void recordEnterApConfigFailToAddDevice() {
        record(ENTER_AP_CONFIG_FAIL);
    }

    /**
     * Sends the room-setting screen code without extra fields.
     */
    public static void recordEnterRoomSetInAddDevice() {
        record(ENTER_ADD_DEVICE_ROOM_SET);
    }

    /**
     * Three string ids and an int resultcode are attached in this order to code 021102.
     */
    public static void recordActionSetRoomInAddDevice(String sn, String roomId, String homeId, int resultCode) {
        CommonReportedData form = ACTION_ADD_DEVICE_SET_ROOM.copy()
                .with("sn", sn)
                .with("roomid", roomId)
                .with("homeid", homeId)
                .with("resultcode", resultCode);
        record(form);
    }

    /**
     * Keys differ from parameter names: type goes under "p2pfactory", p2pResource under "p2ptype",
     * networkType under "times" and connectResult under "result".
     */
    public static void recordActionConnectDevice(String sn, int type, int p2pResource, String networkType, String connectResult) {
        CommonReportedData form = ACTION_CONNECT_DEVICE.copy()
                .with("sn", sn)
                .with("p2pfactory", type)
                .with("p2ptype", p2pResource)
                .with("times", networkType)
                .with("result", connectResult);
        record(form);
    }

    /**
     * The int type goes under "mode", startTime under "times" and stopTime under "result".
     */
    public static void recordActionPreviewDevice(String sn, int type, String startTime, String stopTime) {
        CommonReportedData form = ACTION_PREVIEW_DEVICE.copy()
                .with("sn", sn)
                .with("mode", type)
                .with("times", startTime)
                .with("result", stopTime);
        record(form);
    }

    /**
     * Uses the same "times" and "result" keys as the preview helper and adds the time argument
     * under "recordtime".
     */
    public static void recordReplayDeviceLocalVideo(String sn, String time, String startTime, String stopTime) {
        CommonReportedData form = ACTION_REPLAY_DEVICE_LOCAL.copy()
                .with("sn", sn)
                .with("recordtime", time)
                .with("times", startTime)
                .with("result", stopTime);
        record(form);
    }

    /**
     * The SD query outcome is passed as a string under "result".
     */
    public static void recordActionGetSDInfo(String sn, String result) {
        CommonReportedData form = ACTION_GET_SD.copy()
                .with("sn", sn)
                .with("result", result);
        record(form);
    }

    /**
     * Attaches the month request time under "reqtime" and its string result under "result".
     */
    public static void recordActionSearchLocalVideoByMonth(String sn, String reqTime, String result) {
        CommonReportedData form = ACTION_SEARCH_LOCAL_MONTH_VIDEO.copy()
                .with("sn", sn)
                .with("reqtime", reqTime)
                .with("result", result);
        record(form);
    }

    /**
     * Attaches the same keys as the month search, but under code 070206.
     */
    public static void recordActionSearchLocalVideoByDay(String sn, String reqTime, String result) {
        CommonReportedData form = ACTION_SEARCH_LOCAL_DAY_VIDEO.copy()
                .with("sn", sn)
                .with("reqtime", reqTime)
                .with("result", result);
        record(form);
    }

    /**
     * Only the serial number and the request time are attached, with no result field.
     */
    public static void recordActionStartPlaybackSD(String sn, String reqTime) {
        CommonReportedData form = ACTION_START_SD_PLAYBACK_VIDEO.copy()
                .with("sn", sn)
                .with("reqtime", reqTime);
        record(form);
    }

    /**
     * The int type goes under "invalidtype", with the login time and warning url as strings.
     */
    public static void recordActionLoginOnOtherDevice(int type, String eventLoginTime, String eventWarningUrl) {
        CommonReportedData form = ACTION_LOGIN_ON_OTHER_DEVICE.copy()
                .with("invalidtype", type)
                .with("logintime", eventLoginTime)
                .with("url", eventWarningUrl);
        record(form);
    }

    /**
     * nowTime is stored under "deviceid" and expiredTime under "expiredata".
     */
    public static void recordActionGetCloudStorageState(String state, String expiredTime, String nowTime) {
        CommonReportedData form = ACTION_GET_CLOUD_STORAGE_STATE.copy()
                .with("status", state)
                .with("expiredata", expiredTime)
                .with("deviceid", nowTime);
        record(form);
    }

    /**
     * Attaches the same three keys as recordActionGetCloudStorageState and adds the int result.
     */
    public static void recordActionTryOutCloudStorage(String state, String expiredTime, String nowTime, int result) {
        CommonReportedData form = ACTION_TRY_OUT_CLOUD_STORAGE.copy()
                .with("status", state)
                .with("expiredata", expiredTime)
                .with("deviceid", nowTime)
                .with("result", result);
        record(form);
    }

    /**
     * code goes under "activationcode", the string resultCode under "deviceid", and the int
     * nowTime under "resultcode".
     */
    public static void recordActionActiveCloudStorage(String code, String resultCode, int nowTime) {
        CommonReportedData form = ACTION_ACTIVE_CLOUD_STORAGE.copy()
                .with("activationcode", code)
                .with("deviceid", resultCode)
                .with("resultcode", nowTime);
        record(form);
    }

    /**
     * Uses mixed-case keys "serverTime" and "payMoney", with payType as an int under
     * "storagetype".
     */
    public static void recordActionSelectCloudStorageServiceType(String payServiceTime, String payMoney, int payType) {
        CommonReportedData form = ACTION_CLOUD_STORAGE_SELECT_SERVICE_TYPE.copy()
                .with("serverTime", payServiceTime)
                .with("payMoney", payMoney)
                .with("storagetype", payType);
        record(form);
    }

    /**
     * The int payCode goes under "payType", activityId under "deviceid", and code under
     * "resultcode".
     */
    public static void recordActionCreateOrderCloudStorage(int payCode, String payMoney, String activityId,int code) {
        CommonReportedData form = ACTION_CLOUD_STORAGE_CREATE_ORDER.copy()
                .with("payType", payCode)
                .with("payMoney", payMoney)
                .with("deviceid",activityId)
                .with("resultcode",code);
        record(form);
    }

    /**
     * The four strings go, in order, under "payerror", "paynonce", "payToken" and "payaccount".
     */
    public static void recordActionPayCloudStorageOrder(String message, String payEnv, String deviceId, String orderSn) {
        CommonReportedData form = ACTION_CLOUD_STORAGE_ORDER_PAY.copy()
                .with("payerror", message)
                .with("paynonce", payEnv)
                .with("payToken", deviceId)
                .with("payaccount", orderSn);
        record(form);
    }

    /**
     * The payment result code and message go under "result" and "reason" as strings.
     */
    public static void recordActionPayResultCloudStorage(String payCode, String message) {
        CommonReportedData form = ACTION_CLOUD_STORAGE_ORDER_PAY_RESULT.copy()
                .with("result", payCode)
                .with("reason", message);
        record(form);
    }

    /**
     * The int nowTime is stored under "result", and providerUuid under "type".
     */
    public static void recordActionGetPushToken(String appId, String providerUuid, String appToken, int nowTime) {
        CommonReportedData form = ACTION_GET_PUSH_TOKEN.copy()
                .with("userid", appId)
                .with("type", providerUuid)
                .with("token", appToken)
                .with("result", nowTime);
        record(form);
    }

    /**
     * Attaches the same keys as recordActionGetPushToken, so only the code 080102 marks an upload.
     */
    public static void recordActionUploadPushToken(String appId, String providerUuid, String appToken, int nowTime) {
        CommonReportedData form = ACTION_UPLOAD_PUSH_TOKEN.copy()
                .with("userid", appId)
                .with("type", providerUuid)
                .with("token", appToken)
                .with("result", nowTime);
        record(form);
    }

    /**
     * The int count goes under "activityCount". The other fields are added in an order that
     * differs from the parameter order.
     */
    public static void recordActionAlibabaMqttConnect(String status, String iotId, String userId, int count, String result) {
        CommonReportedData form = ACTION_ALIBABA_MQTT_CONNECT.copy()
                .with("status", status)
                .with("result", result)
                .with("activityCount", count)
                .with("userid", userId)
                .with("iotid", iotId);
        record(form);
    }

    /**
     * Unwraps JSON that the payload carries as strings, so the reported "bellJson" is one nested
     * structure instead of escaped text.
     */
    public static void recordActionReceivedBellMsg(String payloadJson, String userId, int isUpdateScreenshot, int isExpire) {
        // A null or empty payload skips parsing and is reported as given.
        if (!TextUtils.isEmpty(payloadJson)) {
            try {
                JSONObject payloadJSON = new JSONObject(payloadJson);
                // getString throws JSONException when "capability" is missing, which sends control
                // to the catch.
                String capabilityString = payloadJSON.getString("capability");
                JSONObject capabilityJSON = new JSONObject(capabilityString);
                String capsString = capabilityJSON.getString("caps");
                JSONObject capsJSON = new JSONObject(capsString);
                // Replacing the string values with parsed objects makes toString emit nesting;
                // {"capability":"{\"caps\":\"{\\\"x\\\":1}\"}"} becomes
                // {"capability":{"caps":{"x":1}}}.
                capabilityJSON.put("caps", capsJSON);
                payloadJSON.put("capability", capabilityJSON);
                // payloadJson is reassigned only after every step succeeds, so a failure at any
                // step leaves the original text unchanged.
                payloadJson = payloadJSON.toString();
            } catch (JSONException e) {
                // A parse failure only prints the stack trace, and the event is still recorded
                // below with the unmodified payload.
                e.printStackTrace();
            }
        }
        CommonReportedData form = ACTION_RECEIVED_BELL_MSG.copy()
                .with("bellJson", payloadJson)
                .with("userid", userId)
                .with("isUpdateScreenshot", isUpdateScreenshot)
                .with("isExpire", isExpire);
        record(form);
    }

    /**
     * Unlike recordActionReceivedBellMsg, the payload is attached as raw text without unwrapping.
     */
    public static void recordEnterZaldaVo(String payloadJson, String userId) {
        CommonReportedData form = ENTER_BELL_CALL.copy()
                .with("bellJson", payloadJson)
                .with("userid", userId);
        record(form);
    }

    /**
     * The int result goes under "activityCount" and account under "userid".
     */
    public static void recordActionFenrofenIotConnect(String account, String state, int result) {
        CommonReportedData form = ACTION_FENROFEN_IOT_CONNECT.copy()
                .with("userid", account)
                .with("status", state)
                .with("activityCount",result);
        record(form);
    }

    /**
     * Records one "net" string describing the new network state.
     */
    public static void recordActionNetChanged(String state) {
        CommonReportedData form = ACTION_NET_CHANGE.copy()
                .with("net", state);
        record(form);
    }

    /**
     * Sends the app-created code 080601 without extra fields.
     */
    public static void recordActionAppCreated() {
        record(ACTION_APP_CREATE);
    }

    /**
     * Sends the main-screen code 030102 without extra fields.
     */
    public static void recordEnterMain() {
        record(ENTER_MAIN);
    }

    /**
     * Sends the device-message screen code 030103 without extra fields.
     */
    public static void recordEnterDeviceMsg() {
        record(ENTER_DEVICE_MSG);
    }

    /**
     * The message argument is stored under "sn".
     */
    public static void recordActionSubscribeIoTDevices(String message) {
        CommonReportedData form = ACTION_SUBSCRIBE_IOT_DEVICE.copy().with("sn", message);
        record(form);
    }

    /**
     * deviceId is stored under "sn" together with the connection status.
     */
    public static void recordActionBeforeConnectDevice(String deviceId, String state) {
        CommonReportedData form = ACTION_BEFORE_CONNECT_DEVICE.copy()
                .with("sn", deviceId)
                .with("status", state);
        record(form);
    }

    /**
     * Uses code 070208 from the device-session group, with firmware version and status strings.
     */
    public static void recordActionUpdateDeviceFirmware(String deviceId, String firmwareVersion, String status) {
        CommonReportedData form = ACTION_UPDATE_DEVICE_FIRMWARE.copy()
                .with("sn", deviceId)
                .with("firmware", firmwareVersion)
                .with("status", status);
        record(form);
    }

    /**
     * The scanned content and its result are both strings attached to code 090101.
     */
    public static void recordActionScanDeviceCode(String content, String result) {
        CommonReportedData form = ACTION_SCAN_DEVICE_CODE.copy().with("content", content).with("result", result);
        record(form);
    }

    /**
     * Every 4G helper puts its first argument under "licenseId". Here the second argument goes
     * under "status".
     */
    public static void recordAction4GDeviceStatus(String mAccount, String el) {
        CommonReportedData form = ACTION_4G_DEVICE_STATUS.copy().with("licenseId", mAccount).with("status", el);
        record(form);
    }

    /**
     * The first argument goes under "licenseId" and the iccid is attached as given.
     */
    public static void recordAction4GInputSimId(String mimeType, String iccid) {
        CommonReportedData form = ACTION_4G_INPUT_SIM_ID.copy().with("licenseId", mimeType)
                .with("iccid", iccid);
        record(form);
    }

    /**
     * The first argument goes under "licenseId" and the query result under "result".
     */
    public static void recordAction4GQuerySimIdResult(String gsmEstablishmentCause, String querySimInfo) {
        CommonReportedData form = ACTION_4G_QUERY_SIM_ID_RESULT.copy().with("licenseId", gsmEstablishmentCause).with("result", querySimInfo);
        record(form);
    }

    /**
     * Attaches the same "licenseId" and "result" keys as the query helper, but under code 090401.
     */
    public static void recordActionUpdate4GTestSimInPhoneResult(String gsmEstablishmentCause, String results) {
        CommonReportedData form = ACTION_4G_TEST_SIM_IN_PONE_RESULT.copy().with("licenseId", gsmEstablishmentCause)
                .with("result", results);
        record(form);
    }

    /**
     * The first argument goes under "licenseId" and the entered APN under "apn".
     */
    public static void recordAction4GInputAPN(String account, String aPNId) {
        CommonReportedData form = ACTION_4G_INPUT_APN.copy().with("licenseId", account)
                .with("apn", aPNId);
        record(form);
    }
}
