package sign;

import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import app.device.SdkUtils;
import app.devicesetup.adapter.CommonHelper;

import http.HttpRequestBase;

/**
 * Signs the app's requests: puts the signed headers on a request and hands back the parameters
 * to send, and encrypts single fields for the API path they are sent to.
 */
public abstract class RequestSigner {

    /**
     * The common fields in headers, signed with the signed-in user's token, go on the request as
     * its headers (see SdkUtils.buildEncryptedParams); the parameters to send are returned.
     */
    public static Map<String, String> sign(Object owner, HashMap headers, HttpRequestBase request, RequestParams params) {
        UserInfo userInfo = CommonHelper.getUserInfo();
        String userToken = userInfo != null ? userInfo.getUserToken() : null;
        request.setHeaders(SdkUtils.buildEncryptedParams(headers, userToken));
        return params.getParams();
    }

    /** The signed headers of apiPath go on the request; the parameters to send are returned. */
    public static Map<String, String> sign(String apiPath, HttpRequestBase request, RequestParams params) {
        request.setSignedHeaders(SdkUtils.buildSignedHeaders(apiPath));
        return params.getParams();
    }

    public static Map<String, String> signParams(String apiPath, HttpRequestBase request, RequestParams params) {
        return sign(apiPath, request, params);
    }

    public static Map<String, String> signHeaders(String apiPath) {
        return SdkUtils.buildSignedHeaders(apiPath);
    }

    /** The value encrypted for apiPath at the given time (see SdkUtils.encryptParam). */
    public static String encryptData(long timestamp, String value, String apiPath) {
        return SdkUtils.encryptParam(timestamp, value, apiPath);
    }

    /** first + cause + second + stackTrace, as an error report line reads. */
    public static String concat(String first, String second, Object cause, String stackTrace) {
        return first + cause + second + stackTrace;
    }
}
