/*
 * Serves one request from the web page, parsed from a JSON message whose params object carries the
 * arguments. Type 0 opens the in-app web view route on the URL in params.url. Any other type signs
 * params.content with an HMAC keyed by AppConfig2.pushToken and Base64-encodes it. It then calls
 * window.JSBridge.getSignature with the request id, the signature and AppConfig2.sessionId. A
 * message that fails to parse ends the run with no navigation and no reply.
 */
package app.alarm.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;

import app.core.HmacUtil;

import app.util.CommonUtils3;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;

import app.json.SafeJsonObject;

import app.device.Base64Codec;
import app.device.FileLogger;

import org.json.JSONObject;

/** Handles a request that {@link WebJsBridge} received from the web page. */
public final class JsBridgeTask implements Runnable {

    public final int type;
    public final WebJsBridge owner;
    public final String payload;

    public JsBridgeTask(WebJsBridge owner, String payload, int type) {
        /*
          0 - open the customer service page
          any other - send a signature of the content back to the page
          */
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The signing branch calls WebView.evaluateJavascript, which must run on the UI thread, so
     * run() has to be executed on that thread.
     */
    @Override
    public final void run() {
        int type = this.type;
        String jsMsg = this.payload;
        WebJsBridge owner = this.owner;
        switch (type) {
            case 0:
                String url = "";
                try {
                    // A missing params object or url throws here, and the method returns before
                    // navigating, so a bad message opens nothing.
                    SafeJsonObject safeJsonObject = new SafeJsonObject(jsMsg, 0);
                    JSONObject params = safeJsonObject.getJSONObject("params");
                    url = params.getString("url");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("WEBVIEW_FILENAME", url);
                bundle.putString("WEBVIEW_TITLE", owner.activity.getString(R.string.com_customer_service));
                bundle.putInt("WEBVIEW_TYPE", 1);
                bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
                CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
                break;

            default:
                String requestId = "";
                String content = "";
                try {
                    SafeJsonObject safeJsonObject = new SafeJsonObject(jsMsg, 0);
                    JSONObject params = safeJsonObject.getJSONObject("params");
                    requestId = params.getString("requestId");
                    content = params.getString("content");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // The reply is built by OooOo00.OooOO0o from the request id; result and accid are
                // put into it below.
                SafeJsonObject returnParam = OooOo00.OooOO0o("requestId", requestId);

                String signature = "";
                // Empty content, or a failure while signing, leaves the result as an empty string,
                // so the page still gets a reply.
                if (!TextUtils.isEmpty(content)) {
                    FileLogger.logWarn("请求参数-content:", content);
                    DeviceManager.getInstance().getUserInfo();
                    try {
                        IotCloudManager.getInstance();
                        signature = Base64Codec.encode(HmacUtil.computeHmac(content, AppConfig2.pushToken));
                        FileLogger.log(4, "tag", "请求参数-signature--signature:", signature);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                returnParam.put("result", signature);
                IotCloudManager.getInstance();
                returnParam.put("accid", AppConfig2.sessionId);
                // 通过 evaluateJavascript 调用JS中回调函数
                owner.activity.webView.evaluateJavascript("window.JSBridge.getSignature(" + toJsStringLiteral(returnParam.toString()) + ")", null);
                break;
        }
    }

    /**
     * Turns the reply JSON into a quoted JavaScript string literal, so the page receives it as one
     * string argument. U+2028 and U+2029 are escaped because JSON allows them raw, but older
     * JavaScript engines treat them as line ends inside a string literal.
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
