/*
 * On a 1001 reply, hands the reply JSON to a CloudShortVideoTask that runs on a fresh
 * single-thread executor and reports to the DetailCallback through a MultiCallbackAdapter; other
 * codes go straight to onFailure. The year, month and day only shape the day string given to the
 * task.
 */
package app.callback11;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.callback.device.DetailCallback;

// getCloudShortVideoTimeRecordInDay网络请求结果
public final class CloudTimeRecordCallback2 implements NetworkClient {

    public final int year;
    public final int month;
    public final int day;

    public final DetailCallback listener;

    public CloudTimeRecordCallback2(UserRequestManager manager, int year, int month, int day, DetailCallback listener) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.listener = listener;

    }

    @Override
    public final void onResponse(final ResponseData response) {
        StringBuilder builder = new StringBuilder("--->getCloudShortVideoTimeRecordInDay: ");
        CommonHelper.appendAndLog(response.body, "tag", builder);
        final DetailCallback detailCallback = listener;

        if (response.resultCode == 1001) {
            // A new one-thread pool per reply; calling shutdown() right after submitting lets the
            // queued task finish and then lets the thread end, so pools do not pile up across
            // calls.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
            // Zero-padded year, month and day joined by slashes, so month 3 and day 7 end in
            // /03/07; it is stored in the task's deviceSn field.
            String dayString = String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day);
            final SafeJsonObject json = response.getJson();
            MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(detailCallback, 5);
            CloudShortVideoTask task = new CloudShortVideoTask();
            // The task gets empty lists before it runs.
            task.videoTimeRecords = new ArrayList<>();
            task.alarmEvents = new ArrayList<>();
            task.deviceSn = dayString;
            task.response = json;
            task.sink = multiCallbackAdapter;
            FileLogger.logWarn("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 创建");
            task.executeOnExecutor(executor, new Void[0]);
            executor.shutdown();
        } else {
            detailCallback.onFailure(response.resultCode, response.getMessage());
        }
    }

}
