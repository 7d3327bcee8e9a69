/*
 * Exposes methods that JavaScript in the third-party service web page can call. Each method logs
 * its payload through SettingsHelper.checkAndLog and then closes the activity, reports tracking
 * data, sends package info back to the page, or opens the cloud service list. pageInit reads the
 * activity's packageInfo field directly and answers the page with a callWebMethod script. The log
 * labels use the Discounts prefix, so lines from this bridge look the same as the pay-success
 * bridge's lines.
 */
package app.cloud.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.cloud.web.ThirdServicePageActivity;

import app.cache2.EventReporter;
import app.callback11.SettingsHelper;
import app.cloud.callback.CloudPackageUtils;
import app.device.FileLogger;
import app.hunting.listener.DispatchTask;
import app.text2.MiscUtils;

public final class ThirdServicePageJsBridge {
    /**
     * Activity that owns the web view. Its packageInfo field supplies the data for pageInit's
     * reply.
     */
    public final ThirdServicePageActivity activity;

    public ThirdServicePageJsBridge(ThirdServicePageActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void closePage(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--closePage: ", resData, "tag");
        this.activity.finish();
    }

    @JavascriptInterface
    public final void eventTracking(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--eventTracking: ", resData, "tag");
        EventReporter.reportRecordData(resData);
    }

    @JavascriptInterface
    public final void pageInit(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--pageInit: ", resData, "tag");
        ThirdServicePageActivity page = this.activity;
        // If packageInfo holds P, the script is
        // window.callWebMethod('appToWeb',{"event":"activePaySuccess","data":'P'}). The event name
        // is activePaySuccess here too.
        String script = MiscUtils.concat3("window.callWebMethod('appToWeb',",
                MiscUtils.concat3("{\"event\":\"activePaySuccess\",\"data\":'", page.packageInfo, "'}"), ")");
        FileLogger.log("tag", "--->Discounts--appToWeb--script: " + script);
        // Bridge methods run on a WebView thread, so the reply is posted to the UI thread as a
        // DispatchTask built with 25, the page and the script.
        page.runOnUiThread(new DispatchTask(25, page, script));
    }

    @JavascriptInterface
    public final void toMyService(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--toMyService: ", resData, "tag");
        Intent intent = new Intent(activity, CloudServiceListActivity.class);
        Bundle bundle = new Bundle();
        // Empty bundle; the intent carries no extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Called only after startActivity has requested the service list.
        CloudPackageUtils.finishAllActivities();
    }
}
