/*
 * Bridges the ResultCallback request layer to a NetworkClient by turning each outcome into a
 * ResponseData. load reads the whole body into a String and closes the DataCallback. onSuccess
 * casts its result object back to String, parses a body that starts with "{" for resultCode,
 * records the HTTP status, logs, and delivers a fresh ResponseData. onFailure writes the url and a
 * message into the currently held ResponseData, using the exception text when no status is known
 * and a localized string from resultCodeToString otherwise, then delivers it.
 */
package app.fenrofen.http;

import android.content.Context;
import android.text.TextUtils;

import com.velrizo.smarteye.R;

import java.io.IOException;

import app.core.ResultCallback;

import app.callback11.AppConfig2;
import app.callback11.LogHelper;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.request.DataCallback;
import app.request.Request;

import org.json.JSONObject;

public final class StringResponseHandler extends ResultCallback {
    /**
     * Current result; it is replaced by a new object on every success, while onFailure writes into
     * whichever instance is current, either the constructor's or the last success's.
     */
    public ResponseData response;
    /**
     * Gets one onResponse call at the end of each onSuccess and onFailure, after the fields are
     * filled.
     */
    public final NetworkClient callback;

    public StringResponseHandler(NetworkClient networkClient) {
        callback = networkClient;
        // Gives onFailure an object to fill even when no request has succeeded yet.
        response = new ResponseData();
    }

    @Override
    public final Object load(DataCallback dataCallback) throws IOException {
        // The whole body is read into memory as one String, and only then is the DataCallback
        // closed.
        String string = dataCallback.responseBody.string();
        dataCallback.close();
        return string;
    }

    @Override
    public final void onFailure(Request request, DataCallback dataCallback, Exception e, int i) {
        // Only url and message are written on failure; resultCode, httpStatus and body keep
        // whatever the current instance already held.
        response.url = request.url;
        // A missing DataCallback counts as status 0, meaning no HTTP answer at all.
        int i2 = dataCallback != null ? dataCallback.statusCode : 0;
        // With no status the exception text is used, which may be null, and getMessage then
        // substitutes its default. Otherwise the status goes through resultCodeToString: for
        // example, 408 gives the network-error string, while 404 or 500 match no case and give "",
        // which getMessage also replaces.
        if (i2 == 0) {
            response.message = e.getMessage();
        } else {
            response.message = resultCodeToString(i2);
        }
        // Logs the url, the status chosen above and the exception text before the callback fires.
        FileLogger.logWarn("tag", "请求返回异常--url: " + request.url + "; result code: " + i2 + "; Exception: " + e.getMessage());
        callback.onResponse(response);
    }

    @Override
    public final void onSuccess(Object obj, Request request, DataCallback dataCallback, int i) {
        // obj is cast to String, matching the type load returns.
        String string = (String) obj;
        ResponseData responseData = new ResponseData();
        // A fresh ResponseData replaces the field, so a response already handed to the callback is
        // not altered by this request; responseData2 is the same new object.
        this.response = responseData;
        responseData.url = request.url;
        ResponseData responseData2 = response;
        responseData2.body = string;
        // Null or empty bodies skip parsing, leaving resultCode 0 and message null.
        if (!TextUtils.isEmpty(string)) {
            try {
                String obj2 = responseData2.body.trim();
                // Only text that begins with "{" after trimming is parsed, so arrays or plain text
                // leave resultCode at 0; body itself stays untrimmed.
                if (obj2.startsWith("{")) {
                    JSONObject jSONObject = new SafeJsonObject(obj2, 0);
                    if (jSONObject.has("resultCode")) {
                        try {
                            // The code is read as text and then converted, so both 1017 and "1017"
                            // yield 1017 and the message "Incorrect password". A value such as
                            // "ok" throws NumberFormatException, which is caught below and leaves
                            // resultCode 0. The fallback "1001" has no case in setMessageFromCode.
                            int valueOf = Integer.valueOf(jSONObject.optString("resultCode", "1001"));
                            // resultCode is stored before setMessageFromCode runs, and url was set
                            // above, so the code-1023 notice sent from there carries this
                            // request's url.
                            responseData2.resultCode = valueOf;
                            responseData2.setMessageFromCode(valueOf);
                        } catch (Exception e) {
                            FileLogger.logError("ResponseData", "bind response data hanppen exception e = " + e);
                        }
                    }
                }
            } catch (Exception e2) {
                FileLogger.logError("ResponseData", "bind response data hanppen exception e = " + e2);
            }
        }
        // httpStatus stays 0 when the transport gave no DataCallback.
        if (dataCallback != null) {
            response.httpStatus = dataCallback.statusCode;
        }
        // Logs the url and the raw, untrimmed body before the callback receives the response.
        LogHelper.appendAndLog(new StringBuilder("请求--onSuccess--url地址: "), request.url,
                "; 返回结果: ", string, "StringCallback");
        // Delivery happens on the thread that called onSuccess; this class does no thread
        // switching.
        callback.onResponse(response);
    }

    // Maps an error code to a localized message; "" for unknown codes, null without a context
    private String resultCodeToString(int i) {
        // AppConfig2.app supplies the Context for string lookup; until it is set, every code
        // yields null, which getMessage later replaces with its default.
        Context context = AppConfig2.app;
        if (context == null) {
            return null;
        }
        // 408 arrives here as the HTTP status passed by onFailure and shares the network-error
        // string with 0.
        if (i == 0 || i == 408) {
            return context.getString(R.string.toast_network_error);
        }
        // Covers the same server codes as setMessageFromCode with localized text, plus 1065 to
        // 1069 and most codes from 2001 to 2060. Codes such as 1034, 2011 or 2051 have no case and
        // yield "". Both 1050 and 1065 map to toast_cancel_share.
        switch (i) {
            case 1002:
                return context.getString(R.string.toast_server_error);
            case 1003:
                return context.getString(R.string.toast_param_null);
            case 1004:
                return context.getString(R.string.toast_code_send);
            case 1005:
                return context.getString(R.string.toast_server_system_error);
            case 1006:
                return context.getString(R.string.toast_server_data_error);
            case 1007:
                return context.getString(R.string.toast_data_not_exist);
            case 1008:
                return context.getString(R.string.toast_code_error);
            case 1009:
                return context.getString(R.string.user_code_over_time);
            case 1010:
                return context.getString(R.string.toast_already_friend);
            case 1011:
                return context.getString(R.string.toast_friend_wait_deal);
            case 1012:
                return context.getString(R.string.toast_deal_success);
            case 1013:
                return context.getString(R.string.toast_device_had_add);
            case 1014:
                return context.getString(R.string.toast_has_msg);
            case 1015:
                return context.getString(R.string.toast_null_msg);
            case 1016:
                return context.getString(R.string.add_shared);
            case 1017:
                return context.getString(R.string.toast_account_password_error);
            case 1018:
                return context.getString(R.string.toast_account_no_exist);
            case 1019:
                return context.getString(R.string.toast_already_register);
            case 1020:
                return context.getString(R.string.toast_password_right);
            case 1021:
                return context.getString(R.string.toast_device_had_share);
            case 1022:
                return context.getString(R.string.toast_cannot_add_yourself);
            case 1023:
                return context.getString(R.string.toast_login_expire);
            case 1024:
                return context.getString(R.string.toast_send_request_to_you);
            case 1025:
                return context.getString(R.string.toast_order_amount_abnormal);
            case 1026:
                return context.getString(R.string.toast_order_over_time);
            case 1027:
                return context.getString(R.string.toast_order_data_error);
            case 1028:
                return context.getString(R.string.toast_not_pay);
            case 1029:
                return context.getString(R.string.toast_cant_try_again);
            case 1030:
                return context.getString(R.string.toast_cant_recognized);
            case 1031:
                return context.getString(R.string.toast_null_email);
            case 1032:
                return context.getString(R.string.toast_nvr_max);
            case 1033:
                return context.getString(R.string.toast_no_permission);
            case 1035:
                return context.getString(R.string.toast_device_offline);
            case 1036:
                return context.getString(R.string.toast_device_online);
            case 1037:
                return context.getString(R.string.toast_qrcode_over_time);
            case 1039:
                return context.getString(R.string.toast_operation_fast);
            case 1040:
                return context.getString(R.string.toast_not_your_friend);
            case 1048:
                return context.getString(R.string.toast_null_account_0);
            case 1050:
                return context.getString(R.string.toast_cancel_share);
            case 1051:
                return context.getString(R.string.toast_order_had_pay);
            case 1052:
                return context.getString(R.string.toast_pay_fail);
            case 1057:
                return context.getString(R.string.toast_device_not_certified);
            case 1065:
                return context.getString(R.string.toast_cancel_share);
            case 1066:
                return context.getString(R.string.toast_setting_failed_online);
            case 1067:
                return context.getString(R.string.device_cloud_activation_use);
            case 1068:
                return context.getString(R.string.device_cloud_activation_error);
            case 1069:
                return context.getString(R.string.toast_share_to_yourself);
            case 2001:
                return context.getString(R.string.toast_lock_user_exist);
            case 2002:
                return context.getString(R.string.toast_lock_pwd_exist);
            case 2003:
                return context.getString(R.string.toast_lock_finger_exist);
            case 2004:
                return context.getString(R.string.toast_lock_iccard_exist);
            case 2005:
                return context.getString(R.string.toast_lock_finger_timeout);
            case 2006:
                return context.getString(R.string.toast_lock_iccard_timeout);
            case 2007:
                return context.getString(R.string.toast_lock_finger_full);
            case 2008:
                return context.getString(R.string.toast_lock_iccard_full);
            case 2009:
                return context.getString(R.string.toast_lock_pwd_create_error);
            case 2010:
                return context.getString(R.string.toast_lock_iccard_no_recognized);
            case 2012:
                return context.getString(R.string.device_deadlocked);
            case 2013:
                return context.getString(R.string.toast_lock_pwd_too_many);
            case 2014:
                return context.getString(R.string.toast_lock_finger_too_many);
            case 2015:
                return context.getString(R.string.toast_lock_iccard_too_many);
            case 2016:
                return context.getString(R.string.toast_lock_admin_no_exist);
            case 2017:
                return context.getString(R.string.toast_lock_admin_has_exist);
            case 2018:
                return context.getString(R.string.toast_lock_admin_no_privileges);
            case 2019:
                return context.getString(R.string.toast_lock_admin_cant_delete_only);
            case 2020:
                return context.getString(R.string.toast_lock_user_full);
            case 2021:
                return context.getString(R.string.toast_lock_user_not_exist);
            case 2022:
                return context.getString(R.string.toast_lock_alias_exist);
            case 2023:
                return context.getString(R.string.toast_lock_admin_pwd_error);
            case 2024:
                return context.getString(R.string.toast_lock_no_user);
            case 2025:
                return context.getString(R.string.toast_lock_permission_illegal);
            case 2026:
                return context.getString(R.string.toast_lock_unlock_confirmation);
            case 2027:
                return context.getString(R.string.toast_lock_cant_locked_in);
            case 2028:
                return context.getString(R.string.toast_lock_not_locked_in);
            case 2029:
                return context.getString(R.string.toast_lock_illegal_pwd);
            case 2030:
                return context.getString(R.string.toast_lock_locked_in);
            case 2031:
                return context.getString(R.string.toast_lock_input_error);
            case 2032:
                return context.getString(R.string.toast_lock_pwd_verfication_error);
            case 2033:
                return context.getString(R.string.toast_lock_finger_no_exist);
            case 2034:
                return context.getString(R.string.toast_lock_iccard_no_exist);
            case 2035:
                return context.getString(R.string.toast_lock_no_pwd);
            case 2036:
                return context.getString(R.string.set_version_upgrading);
            case 2037:
                return context.getString(R.string.toast_lock_upgrade_fail);
            case 2038:
                return context.getString(R.string.toast_lock_finger_alias_exist);
            case 2039:
                return context.getString(R.string.toast_lock_unlocked);
            case 2040:
                return context.getString(R.string.toast_lock_unlock_fail);
            case 2041:
                return context.getString(R.string.toast_lock_locked_fail);
            case 2042:
                return context.getString(R.string.device_lock_not_calibrated);
            case 2043:
                return context.getString(R.string.device_fingerprint_not_inserted);
            case 2044:
                return context.getString(R.string.device_palmvein_already_exists);
            case 2045:
                return context.getString(R.string.device_palmvein_entry_timeout);
            case 2046:
                return context.getString(R.string.device_palmvein_full);
            case 2047:
                return context.getString(R.string.device_palmvein_entry_failed);
            case 2048:
                return context.getString(R.string.device_palmvein_not_exist);
            case 2049:
                return context.getString(R.string.device_palmvein_alias_exists);
            case 2050:
                return context.getString(R.string.device_palmvein_locked);
            case 2052:
                return context.getString(R.string.device_palmvein_not_inserted);
            case 2053:
                return context.getString(R.string.device_palmvein_detection_normal);
            case 2054:
                return context.getString(R.string.device_palmvein_too_far);
            case 2055:
                return context.getString(R.string.device_palmvein_too_close);
            case 2056:
                return context.getString(R.string.device_palmvein_too_high);
            case 2057:
                return context.getString(R.string.device_palmvein_too_low);
            case 2058:
                return context.getString(R.string.device_palmvein_too_left);
            case 2059:
                return context.getString(R.string.device_palmvein_too_right);
            case 2060:
                return context.getString(R.string.device_palmvein_not_detected);
            // Any other value, including ordinary HTTP statuses like 404 or 500, returns "" rather
            // than null.
            default:
                return "";
        }
    }
}
