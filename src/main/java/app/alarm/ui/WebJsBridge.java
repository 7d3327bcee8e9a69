/*
 * Object exposed to a WebView's JavaScript. Each annotated method logs its payload through
 * CommonHelper.sendConcat and then posts work to the activity's UI thread, because JavaScript
 * interface calls arrive on a WebView background thread rather than the main thread. Page scripts
 * call these methods by name, so renaming one breaks the calls from the page.
 */
package app.alarm.ui;

import android.webkit.JavascriptInterface;

import com.dormelin.weeye.view.CommonWebViewActivity;

import app.devicesetup.adapter.CommonHelper;

import analytics.upload.SignatureTask;
import analytics.upload.JsTask;

import app.json.SafeJsonObject;

import org.json.JSONException;

public final class WebJsBridge {
    public final CommonWebViewActivity activity;

    public WebJsBridge(CommonWebViewActivity commonWebViewActivity) {
        activity = commonWebViewActivity;
    }

    @JavascriptInterface
    public void JsToNativeGetOSSurl(String str) {
        CommonHelper.sendConcat("--->JsToNativeGetOSSurl--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        this.activity.runOnUiThread(new JsTask(10, this, str));
    }

    @JavascriptInterface
    public void getHIstorySign(String str) {
        CommonHelper.sendConcat("--->getHIstorySign--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        this.activity.runOnUiThread(new SignatureTask(8, this, str));
    }

    @JavascriptInterface
    public void photo(String str) {
        CommonHelper.sendConcat("--->photo--NativeAndroidBridgePaypalCallback--resData", str, "tag");
        // photo, take and video pass only a mode code to PickerTask (1, 0 and 2). Their string
        // payload is logged but not passed on.
        this.activity.runOnUiThread(new PickerTask(this, 1));
    }

    @JavascriptInterface
    public void sendCustomerMessage(String str) {
        CommonHelper.sendConcat("--->sendCustomerMessage--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        try {
            // The payload is JSON whose params field is itself a JSON string. msgId is read from
            // that inner object, and the UI task receives both the raw params string and msgId.
            SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
            String string = safeJsonObject.getString("params");
            String optString = new SafeJsonObject(string, 0).optString("msgId");
            CommonWebViewActivity commonWebViewActivity = this.activity;
            commonWebViewActivity.runOnUiThread(new androidx.core.provider.Oooo0_2(this, string, optString, 22));
        } catch (JSONException e) {
            // A JSONException is rethrown as an unchecked exception on the bridge thread instead
            // of being reported back to the page.
            throw new RuntimeException(e);
        }
    }

    @JavascriptInterface
    public void signatureWithNative(String str) {
        CommonHelper.sendConcat("--->signatureWithNative--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        // signatureWithNative and startNewWebView both use JsBridgeTask with the raw payload. The
        // two are told apart only by the last argument, 1 here and 0 in startNewWebView.
        this.activity.runOnUiThread(new JsBridgeTask(this, str, 1));
    }

    @JavascriptInterface
    public void startNewWebView(String str) {
        CommonHelper.sendConcat("--->startNewWebView--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        this.activity.runOnUiThread(new JsBridgeTask(this, str, 0));
    }

    @JavascriptInterface
    public void take(String str) {
        CommonHelper.sendConcat("--->take--NativeAndroidBridgePaypalCallback--resData", str, "tag");
        this.activity.runOnUiThread(new PickerTask(this, 0));
    }

    @JavascriptInterface
    public void video(String str) {
        CommonHelper.sendConcat("--->video--NativeAndroidBridgePaypalCallback--resData：", str, "tag");
        this.activity.runOnUiThread(new PickerTask(this, 2));
    }
}
