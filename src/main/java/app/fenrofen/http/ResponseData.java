/*
 * Holds the outcome of one HTTP request: raw body text, the resultCode parsed from a JSON body,
 * the HTTP status, the request url and a user-facing message. StringResponseHandler fills these
 * fields and then passes the object to a NetworkClient. getJson parses the body anew on each call,
 * and getMessage supplies default text when no message was set. setMessageFromCode turns a server
 * result code into an English message, and for code 1023 it also forwards a session-invalidation
 * notice.
 */
package app.fenrofen.http;

import android.text.TextUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.callback11.AppManager;

import app.json.SafeJsonObject;

import app.mqtt.MqttMessageHandler;

import app.device.FileLogger;

import org.json.JSONException;

public final class ResponseData {
    /**
     * Raw response text as received, untrimmed; it is set only on the success path.
     */
    public String body;
    /**
     * Server result code; it stays 0 unless a JSON object body carried a resultCode that parsed as
     * an integer.
     */
    public int resultCode = 0;
    /**
     * Set only on the success path, and only when a DataCallback was present; otherwise it stays
     * 0.
     */
    public int httpStatus;

    public String url;
    /**
     * User-facing text; it may stay null when no case matched, so callers should read it through
     * getMessage.
     */
    public String message;

    public final String getMessage() {
        // TextUtils.isEmpty covers both null and "", so an unmapped code or a null exception
        // message both end in the generic busy text.
        if (TextUtils.isEmpty(message)) {
            return "The network or server is busy, please check your network settings.";
        }
        return message;
    }

    public final SafeJsonObject getJson() {
        // No body means no JSON, so callers must handle a null result.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            // A new object is parsed on every call, so callers that need it repeatedly should keep
            // the result.
            return new SafeJsonObject(this.body, 0);
        } catch (JSONException e2) {
            // Malformed JSON is logged under this class name and reported as null, not thrown.
            FileLogger.logError(ResponseData.class.getName(), e2.getMessage());
            return null;
        }
    }

    /**
     * Sets message from the server's resultCode through nested switches; a code with no case, such
     * as 1001, 1034 or 1058, leaves message as it was. For example, 1039 misses the first switch,
     * falls through the default of the second into the third, and matches there, giving the
     * retry-after-60-seconds text.
     */
    public final void setMessageFromCode(int resultCode) {
        switch (resultCode) {
            case 1002:
                message = "Server process failed, please try again later";
                break;
            case 1003:
                message = "The parameter is null";
                break;
            case 1004:
                message = "Verification code has been sent";
                break;
            case 1005:
                message = "System error";
                break;
            case 1006:
                message = "Database error";
                break;
            case 1007:
                message = "Data is not exist";
                break;
            case 1008:
                message = "Verification code is error";
                break;
            case 1009:
                message = "Verification code overtime";
                break;
            case 1010:
                message = "Is already friends";
                break;
            case 1011:
                message = "Wait for dealing";
                break;
            case 1012:
                message = "Deal OK.";
                break;
            case 1013:
                message = "Device is already exist";
                break;
            case 1014:
                message = "You have some messages unread";
                break;
            case 1015:
                message = "You have no messages unread";
                break;
            case 1016:
                message = "Share.";
                break;
            case 1017:
                message = "Incorrect password";
                break;
            case 1018:
                message = "This account is not exist";
                break;
            case 1019:
                message = "This account is already registered";
                break;
            case 1020:
                message = "Password is correct";
                break;
            case 1021:
                message = "Device is shared to you!";
                break;
            case 1022:
                message = "Can not add yourself";
                break;
            case 1023:
                // Session invalidated elsewhere: forward an invalidation message to the handler
                message = "Your account logined in other place, to ensure the security of the account, please login again!";
                FileLogger.logWarn("tag","接口返回1023");
                // The notice is JSON with msgid 104, a fixed invalidation type, the current time
                // twice (formatted to milliseconds, and as raw epoch milliseconds in t) and the
                // request url. The url therefore has to be set before this method runs; onSuccess
                // sets it first.
                SafeJsonObject safeJSONObject = new SafeJsonObject();
                Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
                long currentTimeMillis = System.currentTimeMillis();
                String format2 = format.format(Long.valueOf(currentTimeMillis));
                safeJSONObject.put("msgid", 104);
                safeJSONObject.put("invalidtype", "接口返回");
                safeJSONObject.put("invalidtime", format2);
                safeJSONObject.put("url", url);
                safeJSONObject.put("t", currentTimeMillis + "");
                // The notice is dropped when AppManager has no source; otherwise source is cast to
                // MqttMessageHandler, so it must be one or a ClassCastException is thrown.
                if (AppManager.getInstance().source != null) {
                    ((MqttMessageHandler) AppManager.getInstance().source).handleMessage(safeJSONObject.toString());
                }
                break;
            case 1024:
                message = "This friend have added you,Please check your friend message list";
                break;
            case 1025:
                message = "Money data is wrong";
                break;
            case 1026:
                message = "The order has expired";
                break;
            case 1027:
                message = "Order data error";
                break;
            case 1028:
                message = "Unpaid";
                break;
            case 1029:
                message = "In trial";
                break;
            case 1030:
                message = "The device is not recognized";
                break;
            case 1031:
                message = "The mailbox does not exist";
                break;
            case 1032:
                message = "Binding camera to NVR,Max support 8channels for each NVR";
                break;
            case 1033:
                message = "You do not have permission";
                break;
            default:
                switch (resultCode) {
                    case 1035:
                        message = "The device is offline";
                        break;
                    case 1036:
                        message = "The device is online";
                        break;
                    case 1037:
                        message = "Qr code is invalid, please retrieve it again";
                        break;
                    default:
                        switch (resultCode) {
                            case 1039:
                                message = "Operation is too frequent, please try again after 60 seconds";
                                break;
                            case 1040:
                                message = "It is not your friend";
                                break;
                            case 1048:
                                message = "This account is already registered in ";
                                break;
                            case 1050:
                                message = "Device has been unshared";
                                break;
                            case 1051:
                                message = "The order has been paid, do not repeat payment";
                                break;
                            case 1052:
                                message = "pay failed";
                                break;
                            default:
                                switch (resultCode) {
                                    case 1057:
                                        message = "Equipment information is not certified";
                                        break;
                                }
                        }
                        break;
                }
        }
    }
}
