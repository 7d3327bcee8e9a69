/*
 * Handles a long press on a playback list item. It extracts the name the same way as the tap
 * handler and asks the connected prtp player to download it, reporting progress through a
 * DayRecordTask for that name.
 */
package com.dormelin.weeye.view.activity.debug;

import records.DayRecordTask;

import android.view.View;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class TestItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final TestActivity activity;

    public TestItemLongClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String item = activity.playbackAdapter.getItem(i);

        String name = item.substring(13).split("-")[0];

        if (activity.prtpPlayer.isConnected()) {
            activity.prtpPlayer.downloadSource(0,name, new DayRecordTask(activity, name));
        } else {
            activity.showToastMessage("清先登录一个设备");
        }
        // Returning true marks the long press as handled, even when only the login toast was
        // shown.
        return true;
    }
}
