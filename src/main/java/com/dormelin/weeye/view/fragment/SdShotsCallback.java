/*
 * Connects an SD shots fragment's refresh, result and selection events to its views and adapter.
 * Result callbacks post an SdShotsRunnable to the fragment's handler, kind 1 on success and 0 on
 * error. Selection values switch the adapter's select mode on or off.
 */
package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.adapter.SdShotsAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.IntBoolPair;
import app.callback.device.ResultCallback;
import app.device.FileLogger;
import app.util.function.ValueConsumer;

public final class SdShotsCallback implements SwipeRefreshLayout.OnRefreshListener, ResultCallback, ValueConsumer {
    public final SdShotsFragment fragment;

    public SdShotsCallback(SdShotsFragment sdShotsFragment) {
        this.fragment = sdShotsFragment;
    }

    @Override
    public void onError2(int i, String str) {
        this.fragment.handler.post(new SdShotsRunnable(this, 0));
    }

    @Override
    public void accept(Object obj) {
        IntBoolPair intBoolPair = (IntBoolPair) obj;
        FileLogger.logWarn("hunting", intBoolPair.flag + "         isshow");
        int i = intBoolPair.value;
        FileLogger.logWarn("hunting", i + "         tag");
        boolean z = intBoolPair.flag;
        // selectedIndex is stored for both flag values, before the mode switch.
        this.fragment.selectedIndex = i;
        if (z) {
            this.fragment.layoutDelete.setVisibility(0);
            SdShotsAdapter sdShotsAdapter = this.fragment.adapter;
            sdShotsAdapter.selectMode = true;
            sdShotsAdapter.notifyDataSetChanged();
            return;
        }
        // Leaving select mode hides both bar layouts, clears the adapter's mode and selected
        // count, and sets selectAll to false before toggleSelectAll runs.
        this.fragment.layoutSelectAll.setVisibility(8);
        this.fragment.layoutDelete.setVisibility(8);
        SdShotsAdapter sdShotsAdapter2 = this.fragment.adapter;
        sdShotsAdapter2.selectMode = false;
        sdShotsAdapter2.selectedCount = 0;
        sdShotsAdapter2.notifyDataSetChanged();
        this.fragment.selectAll = false;
        this.fragment.toggleSelectAll();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls loadHuntFiles with true.
        this.fragment.loadHuntFiles(true);
    }

    @Override
    public void onSuccess() {
        this.fragment.handler.post(new SdShotsRunnable(this, 1));
    }
}
