/*
 * Exposes methods that JavaScript in the pay-success web page can call. Each method first logs its
 * payload through SettingsHelper.checkAndLog and then does one thing: it closes the activity,
 * forwards tracking data to EventReporter, sends package info back to the page, or opens the cloud
 * service list. pageInit is a round trip: the page reports that it is ready, and the bridge
 * answers by running a callWebMethod script built from the activity's package info.
 */
package app.cloud.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsPaySuccessActivity;

import app.cache2.EventReporter;
import app.callback11.SettingsHelper;
import app.cloud.callback.CloudPackageUtils;
import app.device.FileLogger;
import app.hunting.listener.DispatchTask;
import app.text2.MiscUtils;

public final class DiscountsPaySuccessJsBridge {
    /**
     * The activity that owns the web view. Every bridge call acts on it, so the bridge is only
     * useful while that activity is alive.
     */
    public final DiscountsPaySuccessActivity activity;

    public DiscountsPaySuccessJsBridge(DiscountsPaySuccessActivity activity) {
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
        // The raw JSON string from the page is passed on unchanged; this class does no parsing.
        EventReporter.reportRecordData(resData);
    }

    @JavascriptInterface
    public final void pageInit(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--pageInit: ", resData, "tag");
        DiscountsPaySuccessActivity page = this.activity;
        // For package info P the script becomes
        // window.callWebMethod('appToWeb',{"event":"activePaySuccess","data":'P'}), where P sits
        // inside single quotes in the JSON-like object.
        String script = MiscUtils.concat3("window.callWebMethod('appToWeb',",
                MiscUtils.concat3("{\"event\":\"activePaySuccess\",\"data\":'", page.getPackageInfo(), "'}"), ")");
        FileLogger.log("tag", "--->Discounts--appToWeb--script: " + script);
        // WebView calls JavascriptInterface methods on its own background thread, so the script is
        // handed to runOnUiThread inside a DispatchTask built with 24, the page and the script.
        page.runOnUiThread(new DispatchTask(24, page, script));
    }

    @JavascriptInterface
    public final void toMyService(String resData) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--toMyService: ", resData, "tag");
        Intent intent = new Intent(activity, CloudServiceListActivity.class);
        Bundle bundle = new Bundle();
        // The bundle is empty, so the intent carries no extras.
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The service list is started before CloudPackageUtils.finishAllActivities runs.
        CloudPackageUtils.finishAllActivities();
    }
}
