/*
 * Serves both as the playback list's pull-to-refresh listener and as a CameraPlayerListener whose
 * messages depend on mode. Mode 1 reports stop results with a toast and an error log. Other modes
 * report network-setup request results; on success the response is also passed to AlarmPage and
 * logged.
 */
package com.dormelin.weeye.view.activity.debug;

import android.util.Log;

import com.dormelin.ppsplayer.CameraPlayerListener;

import java.nio.charset.StandardCharsets;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import params.AlarmPage;
import app.text2.MiscUtils;

public final class TestPlayerCallback implements OnRefreshListener, CameraPlayerListener {
    public final TestActivity activity;
    public final int mode;

    public TestPlayerCallback(TestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Passing true asks loadPlaybackPage for a refresh, unlike the false sent by
        // TestLoadMoreListener on load-more.
        TestActivity.loadPlaybackPage(activity, true);
    }

    @Override
    public void PPSuccessHandler(String str) {
        switch (mode) {
            case 1:
                String logs = "停止成功+" + str;
                activity.showToastMessage(logs);
                MiscUtils.logError("PPSuccessHandler: 停止成功+", str, activity.className);
                break;
            default:
                byte[] byteArray = str.getBytes(StandardCharsets.UTF_8);
                String logs2 = "配网成功request-".concat(str);
                activity.showToastMessage(logs2);
                // The raw response string is handed to AlarmPage.parse before being logged.
                AlarmPage.parse(str);
                Log.e(activity.className,"PPSuccessHandler: ".concat(str));
                break;
        }
    }

    @Override
    public void PPFailureError(String str) {
        switch (mode) {
            case 1:
                String logs = "停止失败——" + str;
                activity.showToastMessage(logs);
                MiscUtils.logError("PPFailureError: 停止失败——", str, activity.className);
                break;
            // Failures outside mode 1 are only shown as a toast and are not logged.
            default:
                String logs2 = "配网失败request-" + str;
                activity.showToastMessage(logs2);
                break;
        }
    }
}
