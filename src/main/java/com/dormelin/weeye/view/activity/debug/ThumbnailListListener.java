/*
 * Fills TestActivity's playback list from one page of a thumbnail listing reply. On success it
 * parses the reply, clears the list when refreshing, and appends a URL for each record name not
 * seen before. It then updates the load-more state and stops the refresh spinner. On failure it
 * also stops the spinner and shows a toast.
 */
package com.dormelin.weeye.view.activity.debug;

import com.dormelin.ppsplayer.CameraPlayerListener;

import java.util.ArrayList;
import java.util.List;

import app.text2.MiscUtils;

import app.device.FileLogger;

import params.CommandParams;
import params.AlarmPage;
import params.ParamsArray;

public final class ThumbnailListListener implements CameraPlayerListener {
    public final TestActivity activity;
    /**
     * True for a refresh load, which clears the adapter data and the seen names before adding.
     */
    public final boolean refresh;

    public ThumbnailListListener(TestActivity testActivity, boolean z) {
        this.activity = testActivity;
        this.refresh = z;
    }

    @Override
    public void PPSuccessHandler(String str) {
        TestActivity testActivity = this.activity;
        ArrayList itemList = testActivity.itemList;
        testActivity.showToastMessage("获取缩略图成功!");
        CommandParams params = AlarmPage.parse(str);
        int seq = params.getInt("seq");
        int fileCount = params.getInt("nfiles");
        int year = params.getInt("year");
        FileLogger.logError(testActivity.className, "PPSuccessHandler: " + year);
        List data = testActivity.playbackAdapter.getData();
        if (this.refresh) {
            data.clear();
            itemList.clear();
        }
        ParamsArray result = params.getDataArray();
        List items;
        ArrayList urls;
        if (result != null && (items = result.items).size() != 0) {
            urls = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                String recordName = result.getParams(i).getString("record_name");
                // itemList remembers every record name added, so a name repeated within one reply
                // or across pages appears only once.
                if (!itemList.contains(recordName)) {
                    itemList.add(recordName);
                    urls.add("https://prtp/" + recordName + "-" + seq);
                }
                // seq advances for every entry, skipped or not, so each URL keeps its position in
                // the reply: seq 5 with records A, A, B gives A-5 and B-7.
                seq++;
            }
        } else {
            urls = null;
        }
        if (urls != null) {
            data.addAll(urls);
            testActivity.playbackAdapter.notifyDataSetChanged();
        }
        // A short page means there is nothing more to load
        if (fileCount < testActivity.pageSize) {
            testActivity.playbackAdapter.loadMoreEnd();
        } else {
            testActivity.playbackAdapter.loadMoreComplete();
        }
        testActivity.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void PPFailureError(String str) {
        TestActivity testActivity = this.activity;
        testActivity.refreshLayout.setRefreshing(false);
        testActivity.showToastMessage("退出登录失败");
        MiscUtils.logError("PPFailureError: ", str, testActivity.className);
    }
}
